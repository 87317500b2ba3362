/*
 * Receives the result of a rewarded-ad load and stores it on the manager that asked for it. A
 * failure is logged and clears the manager's ad, so isReady reports false. A success keeps the ad
 * and attaches a full screen callback that reaches back to the manager through this object.
 */
package zaltavan.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class RewardedAdLoadCallback extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {
    public final RewardedAdManager manager;

    public RewardedAdLoadCallback(RewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d(this.manager.tag, loadAdError.getMessage());
        this.manager.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        this.manager.rewardedAd = rewardedAd;
        Log.d(this.manager.tag, "Ad was loaded.");
        // The callback is attached before the ad can be shown, so a show or a dismissal always
        // reaches the manager.
        this.manager.rewardedAd.setFullScreenContentCallback(
                new RewardedFullScreenCallback(this)
        );
    }
}
