/*
 * Smoothly scrolls activity.scrollView down to the bottom edge of contentLayout when run.
 */
package app.games.listeners;

import android.potter.zaltavan.hogwarts.games.TomRiddlesDiaryActivity;

public final class TomRiddlesScrollRunnable implements Runnable {
    public final TomRiddlesDiaryActivity activity;

    public TomRiddlesScrollRunnable(TomRiddlesDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // x stays 0; getBottom() is read when run() executes, so it reflects the layout at that
        // moment.
        activity.scrollView.smoothScrollTo(0, activity.contentLayout.getBottom());
    }
}
