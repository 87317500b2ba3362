/*
 * Closes the dialog, then asks the activity's rewarded-ad manager to show its ad; if no ad is
 * loaded yet, that call only starts a load.
 */
package app.exam.listeners;

import android.app.Dialog;
import android.potter.zaltavan.hogwarts.express.Exam5Activity;
import android.view.View;

public final class Exam5ContinueListener implements View.OnClickListener {
    public final Exam5Activity activity;
    public final Dialog dialog;

    public Exam5ContinueListener(Exam5Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        this.activity.rewardedAdManager.showRewardedAd();
    }
}
