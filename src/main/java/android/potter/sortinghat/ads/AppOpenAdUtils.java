package android.potter.sortinghat.ads;

import zaltavan.ads.AppOpenAdCallback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import dev.the.zaltavan.R;

/**
 * Loads the app-open ad and shows it over the current activity when the app comes back to the
 * foreground.
 */
public class AppOpenAdUtils implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static AppOpenAdUtils instance;
    public static boolean isShowingAd = false;

    public Application application;
    public AppOpenAd appOpenAd;
    public AdCallback adCallback;
    public Activity currentActivity;
    public int loadAttempts = 0;
    public long loadTime = 0;

    public static AppOpenAdUtils getInstance() {
        if (instance == null) {
            instance = new AppOpenAdUtils();
        }
        return instance;
    }

    public void loadAd() {
        if (isAdValid()) {
            return;
        }
        loadAttempts++;
        AppOpenAd.load(application, application.getString(R.string.admob_app_open_id),
                new AdRequest.Builder().build(), new Holder());
    }

    /**
     * An ad is shown at most four hours after it was loaded.
     */
    public boolean isAdValid() {
        return appOpenAd != null && System.currentTimeMillis() - loadTime < 4 * 3600 * 1000L;
    }

    public void showAd() {
        if (isShowingAd || !isAdValid() || currentActivity == null) {
            loadAd();
            return;
        }
        appOpenAd.show(currentActivity);
    }

    // On a cold start no activity has started yet, so the splash screen shows the ad itself.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAd();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    // Keeps the loaded ad and attaches its full screen callback
    public class Holder extends AppOpenAd.AppOpenAdLoadCallback {
        public final AppOpenAdUtils owner = AppOpenAdUtils.this;

        @Override
        public void onAdLoaded(AppOpenAd ad) {
            ad.setFullScreenContentCallback(new AppOpenAdCallback(this));
            owner.appOpenAd = ad;
            owner.loadTime = System.currentTimeMillis();
            owner.loadAttempts = 0;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Log.e("AppOpenAdUtils", loadAdError.getMessage());
        }
    }

    // Told when the app-open ad is done, shown or not
    public interface AdCallback {
        void onAdDismissed();
    }
}
