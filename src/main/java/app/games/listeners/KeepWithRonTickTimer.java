package app.games.listeners;

import android.os.CountDownTimer;
import android.potter.zaltavan.hogwarts.games.KeepWithRonActivity;

/**
 * Replays activity.bounceAnimation on adsButton at every tick. onFinish is empty, so the replays
 * simply stop once the time runs out.
 */
public class KeepWithRonTickTimer extends CountDownTimer {
   public final KeepWithRonActivity activity;

    public KeepWithRonTickTimer(KeepWithRonActivity activity, long millisInFuture, long countDownInterval) {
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
