/*
 * Builds a platform countdown from a total duration and a tick interval, both in milliseconds,
 * which the constructor passes to CountDownTimer unchanged.
 */
package app.house.listeners;

import android.os.CountDownTimer;
import android.potter.sortinghat.hogwarts.house.WandActivity;

public class WandCountdownTimer extends CountDownTimer {

    public WandCountdownTimer(WandActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {

    }
}
