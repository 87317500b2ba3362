/*
 * Closes the dialog, then asks the shopping activity's rewarded-ad manager to show its ad; with no
 * ad loaded, that call only begins loading one.
 */
package app.exam.listeners;

import android.app.Dialog;
import android.potter.zaltavan.hogwarts.express.ShoppingsActivity;
import android.view.View;

public final class ShoppingContinueListener implements View.OnClickListener {
    public final ShoppingsActivity activity;
    public final Dialog dialog;

    public ShoppingContinueListener(ShoppingsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        this.activity.rewardedAdManager.showRewardedAd();
    }
}
