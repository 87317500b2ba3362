package app.exam.listeners;

import android.os.CountDownTimer;
import android.potter.sortinghat.hogwarts.express.Exam1Activity;

/**
 * Bounces the activity's adsButton with bounceAnimation on every tick, for example about ten times
 * for a 10000 ms span with a 1000 ms interval; when the span ends, nothing happens.
 */
public class Exam1CountdownTimer extends CountDownTimer {
    public final Exam1Activity activity;

    public Exam1CountdownTimer(Exam1Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    // Animate the advertising button
    @Override
    public void onTick(long millisUntilFinished) {
        this.activity.adsButton.startAnimation(
                this.activity.bounceAnimation
        );
    }

    @Override
    public void onFinish() {
    }
}
