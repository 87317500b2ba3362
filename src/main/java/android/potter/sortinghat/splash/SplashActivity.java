package android.potter.sortinghat.splash;

import android.content.Intent;
import android.os.Bundle;
import android.potter.sortinghat.MainActivity;
import android.potter.sortinghat.ads.AppOpenAdUtils;

import app.splash.ads.SplashAdsCallback;

import b.b.c.j;

import d.a.a.f.e.a.d_2;
import d.a.a.f.g.m;

import dev.the.zaltavan.R;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Activity for showing splash screen.
 */
public final class SplashActivity extends j {

  /** Set to {@code true} whenever the splash screen is created. */
  public static boolean splashShown = true;
  /**
   * Holds the tick subscription. Ticks dispose it once a decision is made, and onDestroy releases
   * it.
   */
  public final d.a.a.c.a_2 disposables = new d.a.a.c.a_2();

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
    TimeUnit unit = TimeUnit.SECONDS;
    d.a.a.b.e_2 intervalScheduler = d.a.a.h.a_2.a;
    Objects.requireNonNull(unit, "unit is null");
    Objects.requireNonNull(intervalScheduler, "scheduler is null");
    // Math.max clamps a negative delay to 0. Both the initial delay and the period are 3 seconds,
    // so the first tick comes after 3 seconds, not immediately.
    d.a.a.f.e.a.c_2 interval =
        new d.a.a.f.e.a.c_2(Math.max(0L, 3L), Math.max(0L, 3L), unit, intervalScheduler);
    d.a.a.b.e_2 subscribeScheduler = d.a.a.h.a_2.b;
    Objects.requireNonNull(subscribeScheduler, "scheduler is null");
    d.a.a.b.b_2 source = new d.a.a.f.e.a.e_2<>(interval, subscribeScheduler);
    d.a.a.b.e_2 observeScheduler = d.a.a.a.a.b_2.a;
    Objects.requireNonNull(observeScheduler, "scheduler == null");
    int bufferSize = d.a.a.b.a_2.a;
    // The buffer size must be positive before the observe-side queue is built.
    if (bufferSize <= 0) {
      throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
    }
    d.a.a.e.b_2 onTick =
        new d.a.a.e.b_2() {
          @Override
          public void a(Object value) {
            Long tick = (Long) value;
            AppOpenAdUtils utils = AppOpenAdUtils.getInstance();
            if (utils.appOpenAd != null && utils.isAdValid()) {
              // Stops ticking before showing the ad so no later tick can launch MainActivity or
              // show the ad again.
              disposables.b();

              AppOpenAdUtils adUtils = AppOpenAdUtils.getInstance();
              SplashAdsCallback callback = new SplashAdsCallback(this);
              if (adUtils.appOpenAd != null && adUtils.isAdValid()) {
                adUtils.adCallback = callback;
                adUtils.showAd();
              } else {
                adUtils.loadAd();
                adUtils.adCallback.onAdFinished();
              }
            } else if (tick < 2) {
              AppOpenAdUtils.getInstance().loadAd();
            } else {
              // Disposing first keeps a later tick from starting a second MainActivity.
              disposables.b();
              launchMainActivity(SplashActivity.this);
            }
          }
        };
    d.a.a.e.b_2 defaultConsumer = d.a.a.f.b.a_2.c;
    d.a.a.e.a_2 defaultAction = d.a.a.f.b.a_2.b;
    d.a.a.e.b_2 errorConsumer = d.a.a.f.b.a_2.d_4;
    d.a.a.f.d.b_2 observer =
        new d.a.a.f.d.b_2<>(defaultConsumer, errorConsumer, defaultAction, defaultConsumer);
    Objects.requireNonNull(observer, "observer is null");
    try {
      d.a.a.f.e.a.b_2 tickObserver =
          new d.a.a.f.e.a.b_2<>(observer, onTick, defaultConsumer, defaultAction, defaultAction);
      Objects.requireNonNull(tickObserver, "observer is null");
      try {
        // For an m scheduler, ticks are delivered directly. Any other scheduler gets a worker and
        // a queue of bufferSize.
        if (observeScheduler instanceof m) {
          source.a(tickObserver);
        } else {
          d.a.a.b.e_2.c_2 worker = observeScheduler.a();
          source.a(new d_2<>(tickObserver, worker, false, bufferSize));
        }
      } catch (NullPointerException e) {
        throw e;
      } catch (Throwable e) {
        c.b.b.d.a_2.z(e);
        d.a.a.g.a_2.d(e);
        NullPointerException npe =
            new NullPointerException("Actually not, but can't throw other exceptions due to RS");
        npe.initCause(e);
        throw npe;
      }
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable e) {
      c.b.b.d.a_2.z(e);
      d.a.a.g.a_2.d(e);
      NullPointerException npe =
          new NullPointerException("Actually not, but can't throw other exceptions due to RS");
      npe.initCause(e);
      throw npe;
    }
    // Registered after subscribing so onDestroy can dispose the observer.
    disposables.d(observer);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases the subscriptions held in disposables.
    d.a.a.c.a_2 disposables = this.disposables;
    // The lock is taken only if not yet disposed. The flag is checked again inside because another
    // thread may have disposed in between. Resources are detached under the lock and released
    // outside it.
    if (!disposables.m) {
      d.a.a.f.h.b_2<d.a.a.c.b_2> resources;
      synchronized (disposables) {
        if (disposables.m) {
          return;
        }
        resources = disposables.l;
        disposables.l = null;
      }
      disposables.e(resources);
    }
  }
}
