package app.exam.listeners;

import android.app.Dialog;
import android.potter.zaltavan.hogwarts.express.Exam4Activity;
import android.view.View;

/**
 * Closes the dialog, then calls rewardedAdManager.showRewardedAd() on the activity. Nothing else runs on a tap.
 */
public class Exam4ExitListener implements View.OnClickListener {
    public final Exam4Activity activity;
    public final Dialog dialog;

    public Exam4ExitListener(Exam4Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.rewardedAdManager.showRewardedAd();
    }
}
