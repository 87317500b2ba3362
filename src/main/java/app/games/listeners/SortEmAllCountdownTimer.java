/*
 * Drives the game clock: each tick puts the remaining whole seconds on the progress bar and as
 * text; at the end it shows STOP and calls endGame().
 */
package app.games.listeners;

import android.os.CountDownTimer;
import android.potter.zaltavan.hogwarts.games.SortEmAllActivity;

public class SortEmAllCountdownTimer extends CountDownTimer {
    public final SortEmAllActivity activity;

    public SortEmAllCountdownTimer(SortEmAllActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {
        // Integer division drops the fraction, e.g. 125900 ms gives 125 s, shown as 02:05.
        long seconds = l / 1000L;
        activity.progressBar.setProgress((int) seconds);
        // Remaining time shown as mm:ss
        activity.timerText.setText(String.format("%02d", seconds / 60L) + ":" + String.format("%02d", seconds % 60L));
    }

    @Override
    public void onFinish() {
        // The text is set before endGame() runs.
        activity.timerText.setText("STOP");
        activity.endGame();
    }
}
