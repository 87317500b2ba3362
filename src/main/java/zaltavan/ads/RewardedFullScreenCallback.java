package zaltavan.ads;

import android.util.Log;

import c.b.b.c.a.k;

public class RewardedFullScreenCallback extends k {
    public final RewardedAdLoadCallback loadCallback;

    public RewardedFullScreenCallback(RewardedAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void b(c.b.b.c.a.a_2 adError) {
        Log.d(loadCallback.manager.tag, "Ad failed to show.");
    }

    @Override
    public void d() {
        Log.d(loadCallback.manager.tag, "Ad was shown.");
    }

    /**
     * Clears the dismissed ad first so isReady reports false until the replacement requested next
     * has loaded.
     */
    @Override
    public void a() {
        Log.d(loadCallback.manager.tag, "Ad was dismissed.");
        loadCallback.manager.rewardedAd = null;
        loadCallback.manager.loadRewardedAd();
    }
}
