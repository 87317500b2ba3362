/*
 * When the countdown ends, swaps the game layout for the result layout and moves to the next
 * question; ticks do nothing.
 */
package app.games.listeners;

import android.os.CountDownTimer;
import android.potter.zaltavan.hogwarts.games.PicToWordActivity;
import android.view.View;

public class PicToWordTimeoutTimer extends CountDownTimer {
    public final PicToWordActivity activity;

    public PicToWordTimeoutTimer(PicToWordActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {
    }

    @Override
    public void onFinish() {
        activity.gameLayout.setVisibility(View.GONE);
        activity.resultLayout.setVisibility(View.VISIBLE);
        // questionIndex is bumped and letterCount cleared before loadQuestion() runs, so the new
        // question starts with no placed letters.
        activity.questionIndex = activity.questionIndex + 1;
        activity.letterCount = 0;
        activity.actionButton.setEnabled(true);
        activity.loadQuestion();
        // Progress follows the new index, e.g. 3 once the third question has timed out.
        activity.progressBar.setProgress(activity.questionIndex);
    }
}
