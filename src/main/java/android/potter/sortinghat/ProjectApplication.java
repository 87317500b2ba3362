package android.potter.sortinghat;

import zaltavan.ads.EmptyAdListener;
import zaltavan.ads.InterstitialAdManager;

import android.app.Application;
import android.os.RemoteException;
import android.potter.sortinghat.ads.AppOpenAdUtils;

import b.p.s;

import c.b.b.a.e.e_2;
import c.b.b.c.e.a.dr;
import c.b.b.c.e.a.ff0;
import c.b.b.c.e.a.hv;
import c.b.b.c.e.a.i50;
import c.b.b.c.e.a.m50;
import c.b.b.c.e.a.rt;
import c.b.b.c.e.a.st;
import c.b.b.c.e.a.tt;
import c.b.b.c.e.a.ut;
import c.b.b.c.e.a.yu;

import dev.the.zaltavan.R;

public final class ProjectApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // The application is assigned before the utility is registered for callbacks and before
        // its first loadAd.
        AppOpenAdUtils openAdUtils = AppOpenAdUtils.getInstance();
        openAdUtils.application = this;

        registerActivityLifecycleCallbacks(openAdUtils);
        s.t.q.a(openAdUtils);
        openAdUtils.loadAd();

        // The interstitial manager gets its unit id and the application context now, but it loads
        // only at the end of onCreate.
        InterstitialAdManager adManager = InterstitialAdManager.getInstance();
        adManager.adUnitId = getString(R.string.admob_instertitial_id);
        adManager.context = this;

        // Initialize the Mobile Ads SDK
        EmptyAdListener listener = EmptyAdListener.instance;
        ut manager = ut.a();
        // All branches run under manager.b. When d is already set, the listener is only added to
        // the list. Otherwise d is set before the init calls, so later callers just queue.
        synchronized (manager.b) {
            if (manager.d) {
                ut.a().a.add(listener);
            } else if (manager.e) {
                manager.c();
            } else {
                manager.d = true;
                ut.a().a.add(listener);
                try {
                    // The i50 singleton is created here on first use.
                    if (i50.b == null) {
                        i50.b = new i50();
                    }
                    i50.b.a(this, null);
                    manager.d(this);
                    manager.c_4.q2(new tt(manager));
                    manager.c_4.F3(new m50());
                    manager.c_4.b();
                    manager.c_4.d2(null, new c.b.b.c.c.b_2<>(null));
                    hv.a(this);
                    yu<Boolean> initFlag = hv.j3;
                    if (!dr.d.c.a(initFlag).booleanValue() && !manager.b().endsWith("0")) {
                        e_2.v1("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        manager.g = new st(manager);
                        ff0.b.post(new rt(manager, listener));
                    }
                } catch (RemoteException e) {
                    e_2.D1("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // Runs whichever branch above was taken, including after a failed initialization.
        adManager.loadAd();
    }

}
