package app.exam.listeners;

import android.os.CountDownTimer;
import android.potter.sortinghat.hogwarts.express.Exam3Activity;

/**
 * Bounces the activity's adsButton with bounceAnimation on each tick of the countdown, for example
 * about three times over 3000 ms at 1000 ms, and does nothing when it ends.
 */
public class Exam3CountdownTimer extends CountDownTimer {

    public final Exam3Activity activity;

    public Exam3CountdownTimer(Exam3Activity activity, long millisInFuture, long countDownInterval) {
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
    public void onFinish() { }
}
