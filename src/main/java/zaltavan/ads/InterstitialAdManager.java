package zaltavan.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

// Loads and shows interstitial ads through a single shared instance
public class InterstitialAdManager {
    public static InterstitialAdManager instance;

    // Set once a reload has been started after the ad failed to show
    public boolean retryScheduled = false;

    /**
     * Creates the shared instance on the first call; later calls return the same object.
     */
    public static InterstitialAdManager getInstance() {
        if (InterstitialAdManager.instance == null) {
            InterstitialAdManager.instance = new InterstitialAdManager();
        }

        return InterstitialAdManager.instance;
    }

    public InterstitialAd interstitialAd;
    /**
     * context and adUnitId must be set before loadAd, which passes them straight to the load call.
     */
    public Context context;
    public AdCompleteListener callback;

    public String adUnitId = "";

    // Loads the ad
    public final void loadAd() {
        InterstitialAd.load(
                this.context,
                this.adUnitId,
                new AdRequest.Builder().build(),
                new Holder()
        );
    }

    public void showAd(Activity activity, AdCompleteListener callback) {
        // Stores the callback only when an ad will be shown; it runs on dismissal or a failed show.
        if (this.interstitialAd != null) {
            this.retryScheduled = false;
            this.callback = callback;
            this.interstitialAd.show(activity);
        } else {
            // With no ad loaded the callback runs at once, so callers carry on without waiting for
            // one.
            this.loadAd();
            callback.onAdComplete();
        }
    }

    // Keeps the loaded ad and attaches its full screen callback
    public class Holder extends InterstitialAdLoadCallback {
        public final InterstitialAdManager outer = InterstitialAdManager.this;

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            InterstitialAdManager.this.interstitialAd = null;
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(this));
            InterstitialAdManager.this.interstitialAd = interstitialAd;
        }
    }

    // Listener for ad completion
    public interface AdCompleteListener {
        void onAdComplete();
    }
}
