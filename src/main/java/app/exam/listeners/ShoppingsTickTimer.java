package app.exam.listeners;

import android.os.CountDownTimer;
import android.potter.zaltavan.hogwarts.express.ShoppingsActivity;

/**
 * Replays activity.blinkAns on btnAds at every tick. onFinish is empty, so the replays just
 * stop when time runs out.
 */
public class ShoppingsTickTimer extends CountDownTimer {
    public final ShoppingsActivity activity;

    public ShoppingsTickTimer(ShoppingsActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {
        activity.btnAds.startAnimation(activity.blinkAns);
    }

    @Override
    public void onFinish() {
    }
}
