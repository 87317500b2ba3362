package zaltavan.ads;

import android.potter.sortinghat.ads.AppOpenAdUtils;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Callback to define app open ad behavior
public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenAdUtils.Holder utilsHolder;

    public AppOpenAdCallback(AppOpenAdUtils.Holder utilsHolder) {
        this.utilsHolder = utilsHolder;
    }

    // Called when an app open ad has failed to show full screen content.
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Retry loading unless the attempt limit is reached.
        Log.e("AppOpenAdUtils", adError.getMessage());
        AppOpenAdUtils utils = utilsHolder.owner;
        // The failed ad is dropped, else loadAd would keep it and load nothing.
        utils.appOpenAd = null;
        // Retries only while fewer than 5 attempts are recorded; after that the callback runs so
        // the flow continues without the ad.
        if (utils.loadAttempts < 5 /* 5 tries */) {
            utils.loadAd();
        } else {
            if (utils.adCallback != null) {
                this.utilsHolder.owner.adCallback.onAdDismissed();
            }
        }
    }

    // Called when an app open ad has been dismissed.
    @Override
    public void onAdDismissedFullScreenContent() {
        // Reset the app open ad object and load a new one.
        final AppOpenAdUtils utils = utilsHolder.owner;
        utils.appOpenAd = null;
        // Cleared before the callback runs so code it triggers sees no ad on screen.
        AppOpenAdUtils.isShowingAd = false;
        if (utils.adCallback != null) {
            utils.adCallback.onAdDismissed();
        }
        this.utilsHolder.owner.loadAd();
    }

    // Called when an app open ad has been shown.
    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenAdUtils.isShowingAd = true;
    }
}
