/*
 * Reacts to a rewarded ad being shown, dismissed or failing to show by logging it through the
 * manager's tag. After a failed show or a dismissal, it clears the manager's ad and starts a new
 * load. A shown ad is therefore never reused, and isReady stays false until the new load arrives.
 */
package zaltavan.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class RewardedFullScreenCallback extends FullScreenContentCallback {
    public final RewardedAdLoadCallback loadCallback;

    public RewardedFullScreenCallback(RewardedAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d(loadCallback.manager.tag, "Ad failed to show.");
        loadCallback.manager.rewardedAd = null;
        loadCallback.manager.loadRewardedAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d(loadCallback.manager.tag, "Ad was shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d(loadCallback.manager.tag, "Ad was dismissed.");
        loadCallback.manager.rewardedAd = null;
        loadCallback.manager.loadRewardedAd();
    }
}
