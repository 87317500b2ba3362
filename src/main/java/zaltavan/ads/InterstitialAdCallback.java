package zaltavan.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Callback to define interstitial ad behavior
public class InterstitialAdCallback extends FullScreenContentCallback {
    public final InterstitialAdManager.Holder owner;

    public InterstitialAdCallback(InterstitialAdManager.Holder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        InterstitialAdManager manager = this.owner.outer;
        // The failed ad is dropped and the caller carries on, as when no ad is loaded.
        manager.interstitialAd = null;
        if (manager.callback != null) {
            manager.callback.onAdComplete();
        }
        // Allows only one reload per failed show; showAd resets the flag the next time it shows an
        // ad.
        if (manager.retryScheduled) {
            return;
        }
        manager.retryScheduled = true;
        manager.loadAd();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Drops the shown ad and notifies the caller, then requests the next ad.
        this.owner.outer.interstitialAd = null;
        InterstitialAdManager.AdCompleteListener callback = this.owner.outer.callback;
        if (callback != null) {
            callback.onAdComplete();
        }
        this.owner.outer.loadAd();
    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
