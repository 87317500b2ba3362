package zaltavan.ads;

import c.b.b.c.a.k;

// Callback to define interstitial ad behavior
public class InterstitialAdCallback extends k {
    public final InterstitialAdManager.Holder owner;

    public InterstitialAdCallback(InterstitialAdManager.Holder owner) {
        this.owner = owner;
    }

    @Override
    public void b(c.b.b.c.a.a_2 adError) {
        InterstitialAdManager manager = this.owner.outer;
        // Allows only one reload per failed show; showAd resets the flag the next time it shows an
        // ad.
        if (manager.retryScheduled) {
            return;
        }
        manager.retryScheduled = true;
        manager.loadAd();
    }

    @Override
    public void a() {
        // Notifies the caller first, then requests the next ad.
        InterstitialAdManager.AdCompleteListener callback = this.owner.outer.callback;
        if (callback != null) {
            callback.onAdComplete();
        }
        this.owner.outer.loadAd();
    }

    @Override
    public void c() {

    }

    @Override
    public void d() {
    }
}
