/*
 * Sets up ads when the process starts. It gives the app-open ad helper this application and
 * registers it for activity callbacks and process lifecycle events before starting its first load.
 * It then gives the interstitial singleton its ad unit id and context, initializes the Mobile Ads
 * SDK and starts the first interstitial load.
 */
package android.potter.sortinghat;

import zaltavan.ads.EmptyAdListener;
import zaltavan.ads.InterstitialAdManager;

import android.app.Application;
import android.potter.sortinghat.ads.AppOpenAdUtils;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;

import dev.the.zaltavan.R;

public final class ProjectApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        AppOpenAdUtils openAdUtils = AppOpenAdUtils.getInstance();
        openAdUtils.application = this;

        registerActivityLifecycleCallbacks(openAdUtils);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(openAdUtils);
        openAdUtils.loadAd();

        InterstitialAdManager adManager = InterstitialAdManager.getInstance();
        adManager.adUnitId = getString(R.string.admob_instertitial_id);
        adManager.context = this;

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, EmptyAdListener.INSTANCE);
        adManager.loadAd();
    }

}
