/*
 * Restarts activity.animation on animatedView at each tick, so it replays once per
 * countDownInterval until time runs out; onFinish does nothing.
 */
package app.games.listeners;

import android.os.CountDownTimer;
import android.potter.zaltavan.hogwarts.games.WandDuelActivity;

public class WandDuelTickTimer extends CountDownTimer {
    public final WandDuelActivity activity;

    public WandDuelTickTimer(WandDuelActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {
        // E.g. 10000 ms with a 1000 ms interval gives roughly ten replays.
        activity.animatedView.startAnimation(activity.animation);
    }

    @Override
    public void onFinish() {
    }
}
