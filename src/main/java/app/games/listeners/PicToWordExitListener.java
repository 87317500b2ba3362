package app.games.listeners;

import android.app.Dialog;
import android.potter.zaltavan.hogwarts.games.PicToWordActivity;
import android.view.View;

public class PicToWordExitListener implements View.OnClickListener {
    public final PicToWordActivity activity;
    public final Dialog dialog;

    public PicToWordExitListener(PicToWordActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The dialog closes on every tap. ads.showRewardedAd() and reward(100) run only when an ad is
        // loaded.
        if (activity.ads.isReady()) {
            activity.ads.showRewardedAd();
            activity.reward(100);
        }
    }
}
