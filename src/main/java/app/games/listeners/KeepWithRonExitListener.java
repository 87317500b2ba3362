package app.games.listeners;

import android.potter.zaltavan.hogwarts.games.KeepWithRonActivity;
import android.view.View;

public class KeepWithRonExitListener implements View.OnClickListener {
    public final KeepWithRonActivity activity;

    public KeepWithRonExitListener(KeepWithRonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A tap only calls rewardedAdManager.showRewardedAd() on the activity. Nothing else runs
        // here.
        activity.rewardedAdManager.showRewardedAd();
    }
}
