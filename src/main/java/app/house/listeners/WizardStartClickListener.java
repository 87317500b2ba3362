package app.house.listeners;

import android.potter.sortinghat.hogwarts.house.WizardActivity;
import android.view.View;

/**
 * Hands the click to the activity's rewardedAdManager and keeps no state of its own.
 */
public final class WizardStartClickListener
        implements View.OnClickListener {

    public final WizardActivity activity;

    public WizardStartClickListener(WizardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.rewardedAdManager.showRewardedAd();
    }
}
