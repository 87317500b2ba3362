// Stand-in for the Google Mobile Ads SDK's rewarded ad: watched to its end, it gives 10 points.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        post(callback, new RewardedAd());
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        show(() -> listener.onUserEarnedReward(new RewardItem() {
            @Override
            public int getAmount() {
                // This value is fixed here, whereas the real SDK takes the amount and type from
                // the ad unit's settings.
                return 10;
            }

            @Override
            public String getType() {
                return "points";
            }
        }));
    }
}
