package android.potter.sortinghat.splash;

import android.content.Intent;
import android.os.Bundle;
import android.potter.sortinghat.MainActivity;
import android.potter.sortinghat.ads.AppOpenAdUtils;

import app.splash.ads.SplashAdsCallback;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import dev.the.zaltavan.R;

import java.util.concurrent.TimeUnit;

/**
 * Activity for showing splash screen.
 */
public final class SplashActivity extends AppCompatActivity {

  /** Set to {@code true} whenever the splash screen is created. */
  public static boolean splashShown = true;
  /**
   * Holds the tick subscription. Ticks dispose it once a decision is made, and onDestroy releases
   * it.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Clears activities above MainActivity in the task and finishes the splash, so back navigation
   * does not return to it.
   */
  public static final void launchMainActivity(SplashActivity activity) {
    Intent intent = new Intent(activity, MainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
    activity.finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.splash_activity);

    // Reassigned on every creation because the static value outlives the activity and may have
    // changed since the last splash.
    splashShown = true;
    // Ticks every 3 seconds: shows the app-open ad once it is available, otherwise keeps
    // loading it and opens MainActivity from the third tick on.
    // Both the initial delay and the period are 3 seconds, so the first tick comes after 3
    // seconds, not immediately.
    Disposable ticks = Observable.interval(3L, 3L, TimeUnit.SECONDS, Schedulers.computation())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(new AdHandler())
        .subscribe();
    // Registered after subscribing so onDestroy can dispose the observer.
    disposables.add(ticks);
  }

  /** Handles each tick of the splash timer. */
  public final class AdHandler implements Consumer<Long> {
    public final SplashActivity activity = SplashActivity.this;

          @Override
          public void accept(Long tick) {
            AppOpenAdUtils utils = AppOpenAdUtils.getInstance();
            if (utils.appOpenAd != null && utils.isAdValid()) {
              // Stops ticking before showing the ad so no later tick can launch MainActivity or
              // show the ad again.
              disposables.dispose();

              AppOpenAdUtils adUtils = AppOpenAdUtils.getInstance();
              SplashAdsCallback callback = new SplashAdsCallback(this);
              if (adUtils.appOpenAd != null && adUtils.isAdValid()) {
                adUtils.adCallback = callback;
                adUtils.showAd();
              } else {
                adUtils.loadAd();
                adUtils.adCallback.onAdDismissed();
              }
            } else if (tick < 2) {
              AppOpenAdUtils.getInstance().loadAd();
            } else {
              // Disposing first keeps a later tick from starting a second MainActivity.
              disposables.dispose();
              launchMainActivity(SplashActivity.this);
            }
          }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases the subscriptions held in disposables.
    disposables.dispose();
  }
}
