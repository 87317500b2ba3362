/*
 * Closes the dialog, then, when activity.ads reports a loaded ad, shows it and credits 100 through
 * activity.reward.
 */
package app.games.listeners;

import android.app.Dialog;
import android.potter.zaltavan.hogwarts.games.PicToWordActivity;
import android.view.View;

public class PicToWordContinueListener implements View.OnClickListener {
    public final PicToWordActivity activity;
    public final Dialog dialog;

    public PicToWordContinueListener(PicToWordActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Without a ready ad the tap only closes the dialog; the reward is added in the same tap,
        // right after showRewardedAd() returns.
        if (activity.ads.isReady()) {
            activity.ads.showRewardedAd();
            activity.reward(100);
        }
    }
}
