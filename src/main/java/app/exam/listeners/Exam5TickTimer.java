package app.exam.listeners;

import android.os.CountDownTimer;
import android.potter.zaltavan.hogwarts.express.Exam5Activity;

/**
 * Replays activity.bounceAnimation on adsButton at every tick. onFinish is empty, so the replays
 * simply stop when time runs out.
 */
public class Exam5TickTimer extends CountDownTimer {
    public final Exam5Activity activity;

    public Exam5TickTimer(Exam5Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {
        activity.adsButton.startAnimation(activity.bounceAnimation);
    }

    @Override
    public void onFinish() {
    }
}
