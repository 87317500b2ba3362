package app.exam.listeners;

import android.os.CountDownTimer;
import android.potter.zaltavan.hogwarts.express.Year4Activity;

/**
 * Blinks the activity's btnAds with blinkAns on every tick, for example about six times over 6000
 * ms at 1000 ms intervals, and does nothing when the countdown ends.
 */
public class Year4CountdownTimer extends CountDownTimer {
    public final Year4Activity activity;

    public Year4CountdownTimer(Year4Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.activity.btnAds.startAnimation(
                this.activity.blinkAns
        );
    }

    @Override
    public void onFinish() {
    }
}
