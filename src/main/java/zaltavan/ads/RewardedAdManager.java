package zaltavan.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import app.media.PrefsStore;
import app.media.SoundPlayer;

import c.b.b.c.e.a.aq;
import c.b.b.c.e.a.dc0;
import c.b.b.c.e.a.gc0;
import c.b.b.c.e.a.nt;
import c.b.b.c.e.a.ot;
import c.b.b.c.e.a.ub0;

import dev.the.zaltavan.R;

/**
 * Holds at most one loaded rewarded ad for the activity; the show callback reloads it after each
 * dismissal.
 */
public class RewardedAdManager {
    public String tag;
    public String adUnitId;
    public Activity activity;
    public c.b.b.c.a.d0.a_2 rewardedAd;

    public PrefsStore activityHelper;
    public SoundPlayer logHelper;

    public void loadRewardedAd() {
        Log.d(this.tag, "Loading Rewarded ads...");

        nt builder = new nt();
        builder.d.add("YOUR_TEST_DEVICE_ID");
        ot requestConfiguration = new ot(builder);
        Activity activity = this.activity;
        String adUnitId = this.adUnitId;
        RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback(this);
        c.b.b.a.e.e_2.g(activity, "Context cannot be null.");
        c.b.b.a.e.e_2.g(adUnitId, "AdUnitId cannot be null.");
        c.b.b.a.e.e_2.g(loadCallback, "LoadCallback cannot be null.");
        // Request the rewarded ad through the ad service, if it is available
        dc0 loader = new dc0(activity, adUnitId);
        try {
            ub0 service = loader.a;
            // Without the service nothing is requested, and rewardedAd keeps its current value.
            if (service != null) {
                service.a1(aq.a.a(loader.b, requestConfiguration), new gc0(loadCallback, loader));
            }
        } catch (RemoteException e) {
            c.b.b.a.e.e_2.G1("#007 Could not call remote method.", e);
        }
    }

    public RewardedAdManager(Context context) {
        this.tag = RewardedAdManager.class.getSimpleName();
        // The context must be an Activity; any other Context fails here with a ClassCastException.
        this.activity = (Activity) context;
        this.activityHelper = new PrefsStore(this.activity);
        this.adUnitId = this.activity.getResources().getString(R.string.admob_reward_id);

        this.logHelper = new SoundPlayer(this.activity);
    }

    public boolean isReady() {
        return this.rewardedAd != null;
    }

    public void showRewardedAd() {
        // With no ad loaded nothing is shown; a load starts so that a later call can show one.
        if (this.rewardedAd != null) {
            this.rewardedAd.b(this.activity, new RewardedAdWrapper(this));
        } else {
            Log.d(this.tag, "The rewarded ad wasn't ready yet.");
            loadRewardedAd();
        }
    }

}
