// Stand-in for the Google Mobile Ads SDK: the reward that a rewarded ad gives.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
