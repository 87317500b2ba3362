package app.exam.listeners;

import android.os.CountDownTimer;
import android.potter.sortinghat.hogwarts.express.Exam2Activity;

/**
 * Bounces the activity's adsButton with bounceAnimation once per interval until the span ends, for
 * example about five times over 5000 ms at 1000 ms; onFinish does nothing.
 */
public class Exam2CountdownTimer extends CountDownTimer {
    public final Exam2Activity activity;

    public Exam2CountdownTimer(Exam2Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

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
