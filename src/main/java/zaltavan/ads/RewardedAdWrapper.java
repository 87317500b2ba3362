package zaltavan.ads;

/**
 * Wraps the manager; showRewardedAd passes a new one with each show call.
 */
public final class RewardedAdWrapper {

    public final RewardedAdManager manager;

    public RewardedAdWrapper(RewardedAdManager manager) {
        this.manager = manager;
    }
}
