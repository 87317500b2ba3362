package app.spell.adapter;

import android.potter.zaltavan.hogwarts.tutorial.SpellTutorialActivity;
import android.view.View;

/**
 * Hands the tutorial button click to the activity's rewardedAdManager and keeps no state of its own.
 */
public class SpellTutorialButtonListener implements View.OnClickListener {

    public final SpellTutorialActivity activity;

    public SpellTutorialButtonListener(SpellTutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rewardedAdManager.showRewardedAd();
    }
}
