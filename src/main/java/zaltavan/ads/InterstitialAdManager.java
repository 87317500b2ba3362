package zaltavan.ads;

import android.app.Activity;
import android.content.Context;

import c.b.b.c.a.l;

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

    public c.b.b.c.a.z.a_2 interstitialAd;
    /**
     * context and adUnitId must be set before loadAd, which passes them straight to the load call.
     */
    public Context context;
    public AdCompleteListener callback;

    public String adUnitId = "";

    // Loads the ad
    public final void loadAd() {
        c.b.b.c.a.z.a_2.a(
                this.context,
                this.adUnitId,
                new c.b.b.c.a.f_2(new c.b.b.c.a.f_2.a_2()),
                new Holder()
        );
    }

    public void showAd(Activity activity, AdCompleteListener callback) {
        // Stores the callback only when an ad will be shown; it runs on dismissal.
        if (this.interstitialAd != null) {
            this.retryScheduled = false;
            this.callback = callback;
            this.interstitialAd.d(activity);
        } else {
            // With no ad loaded the callback runs at once, so callers carry on without waiting for
            // one.
            this.loadAd();
            callback.onAdComplete();
        }
    }

    // Keeps the loaded ad and attaches its full screen callback
    public class Holder extends c.b.b.c.a.z.b_2 {
        public final InterstitialAdManager outer = InterstitialAdManager.this;

        @Override
        public void a(l loadAdError) {
            InterstitialAdManager.this.interstitialAd = null;
        }

        @Override
        public void b(Object loadedAd) {
            c.b.b.c.a.z.a_2 interstitialAd = (c.b.b.c.a.z.a_2) loadedAd;
            interstitialAd.b(new InterstitialAdCallback(this));
            InterstitialAdManager.this.interstitialAd = interstitialAd;
        }
    }

    // Listener for ad completion
    public interface AdCompleteListener {
        void onAdComplete();
    }
}
