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
        // Notifies the caller first, then requests the next ad.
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
