/*
 * Holds the single rewarded ad of one activity and shows it on request. It also holds the
 * preferences store and sound player used when a reward is earned. loadRewardedAd must run before
 * showRewardedAd can show anything: the first show with nothing loaded only starts a load. After
 * each show or failed show, the ad is cleared and reloaded by the full screen callback.
 */
package zaltavan.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.media.PrefsStore;
import app.media.SoundPlayer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import dev.the.zaltavan.R;

public class RewardedAdManager {
    public String tag;
    public String adUnitId;
    public Activity activity;
    public RewardedAd rewardedAd;

    public PrefsStore prefsStore;
    public SoundPlayer soundPlayer;

    public void loadRewardedAd() {
        Log.d(this.tag, "Loading Rewarded ads...");

        RewardedAd.load(this.activity, this.adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback(this));
    }

    public RewardedAdManager(Context context) {
        this.tag = RewardedAdManager.class.getSimpleName();
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
        this.prefsStore = new PrefsStore(this.activity);
        // Ad unit id comes from the admob_reward_id string resource.
        this.adUnitId = this.activity.getResources().getString(R.string.admob_reward_id);

        this.soundPlayer = new SoundPlayer(this.activity);
    }

    public boolean isReady() {
        return this.rewardedAd != null;
    }

    public void showRewardedAd() {
        if (this.rewardedAd != null) {
            // The reward listener adds points and plays a sound when the user earns the reward.
            this.rewardedAd.show(this.activity, new RewardedAdWrapper(this));
        } else {
            Log.d(this.tag, "The rewarded ad wasn't ready yet.");
            loadRewardedAd();
        }
    }

}
