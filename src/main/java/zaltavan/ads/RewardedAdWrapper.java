/*
 * Credits an earned reward to the stored total_points and plays the coin sound through the
 * manager's player.
 */
package zaltavan.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.media.PrefsStore;

public final class RewardedAdWrapper implements OnUserEarnedRewardListener {

    public final RewardedAdManager manager;

    public RewardedAdWrapper(RewardedAdManager manager) {
        this.manager = manager;
    }

    /**
     * Adds the reward to total_points and plays the coin sound.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        PrefsStore prefs = manager.prefsStore;
        // Read-modify-write: 50 stored plus an amount of 10 writes 60.
        prefs.editor.putInt("total_points", prefs.getInt("total_points") + rewardItem.getAmount());
        // commit writes synchronously before the sound plays.
        prefs.editor.commit();
        manager.soundPlayer.playCoin();
    }
}
