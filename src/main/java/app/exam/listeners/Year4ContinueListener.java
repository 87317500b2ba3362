/*
 * Closes the dialog and then asks the activity's rewarded-ad manager to show its ad; if none is
 * loaded, that call starts a load instead.
 */
package app.exam.listeners;

import android.app.Dialog;
import android.potter.zaltavan.hogwarts.express.Year4Activity;
import android.view.View;

public class Year4ContinueListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Year4Activity activity;

    public Year4ContinueListener(Year4Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.rewardedAdManager.showRewardedAd();
    }
}
