/*
 * Opens the menu screen from the main activity when the interstitial manager reports completion.
 * That report comes at once when no ad is loaded, and otherwise after the ad is dismissed or fails
 * to show.
 */
package zaltavan.main;

import zaltavan.ads.InterstitialAdManager;

import android.content.Intent;
import android.potter.sortinghat.MainActivity;

import com.dmn.secretofmagic.Activity_menu;

// Opens the menu once the interstitial ad has finished
public final class MenuLauncher implements InterstitialAdManager.AdCompleteListener {
    public final MainActivity activity;

    public MenuLauncher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdComplete() {
        this.activity.startActivity(
                new Intent(this.activity, Activity_menu.class)
        );
    }
}
