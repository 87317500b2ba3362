/*
 * Countdown with no per-tick work; when it ends it saves activity.score under the
 * "PicToWordActivity" key and leaves the screen.
 */
package app.games.listeners;

import android.os.CountDownTimer;
import android.potter.zaltavan.hogwarts.games.PicToWordActivity;

public class PicToWordFinishTimer extends CountDownTimer {
    public final PicToWordActivity activity;

    public PicToWordFinishTimer(PicToWordActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {
    }

    @Override
    public void onFinish() {
        activity.prefs.editor.putInt("PicToWordActivity", activity.score);
        // The commit comes before onBackPressed(), so the score is written before the screen is
        // left.
        activity.prefs.editor.commit();
        activity.onBackPressed();
    }
}
