/*
 * Countdown with no per-tick work that leaves the diary screen through activity.onBackPressed()
 * when time runs out.
 */
package app.games.listeners;

import android.os.CountDownTimer;
import android.potter.zaltavan.hogwarts.games.TomRiddlesDiaryActivity;

public class TomRiddlesTimeoutTimer extends CountDownTimer {
    public final TomRiddlesDiaryActivity activity;

    public TomRiddlesTimeoutTimer(TomRiddlesDiaryActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {
    }

    @Override
    public void onFinish() {
        // Whatever the activity's back-press handling does also runs on this timeout.
        activity.onBackPressed();
    }
}
