/*
 * Receives the app-open ad's dismissal and moves on from the splash screen by launching the main
 * activity from the activity held in the handler.
 */
package app.splash.ads;

import android.potter.sortinghat.ads.AppOpenAdUtils;
import android.potter.sortinghat.splash.SplashActivity;

public final class SplashAdsCallback
        implements AppOpenAdUtils.AdCallback {

    public final SplashActivity.AdHandler handler;

    public SplashAdsCallback(SplashActivity.AdHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAdDismissed() {

        // Continue only once, even if the callback fires again
        if (SplashActivity.splashShown) {
            // Cleared before launching, and since splashShown is static, the flag is shared by
            // every splash instance in the process.
            SplashActivity.splashShown = false;
            SplashActivity.launchMainActivity(handler.activity);
        }
    }
}
