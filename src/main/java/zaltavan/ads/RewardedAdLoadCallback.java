package zaltavan.ads;

import android.util.Log;

import c.b.b.c.a.l;

public class RewardedAdLoadCallback extends c.b.b.c.a.d0.b_2 {
    public final RewardedAdManager manager;

    public RewardedAdLoadCallback(RewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(l loadAdError) {
        Log.d(this.manager.tag, loadAdError.b);
        // A failed load leaves no ad, so showRewardedAd will request another.
        this.manager.rewardedAd = null;
    }

    @Override
    public void b(Object loadedAd) {
        c.b.b.c.a.d0.a_2 rewardedAd = (c.b.b.c.a.d0.a_2) loadedAd;
        this.manager.rewardedAd = rewardedAd;
        Log.d(this.manager.tag, "Ad was loaded.");
        // Attaches the show callback so that dismissal triggers the next load.
        this.manager.rewardedAd.a(
                new RewardedFullScreenCallback(this)
        );
    }
}
