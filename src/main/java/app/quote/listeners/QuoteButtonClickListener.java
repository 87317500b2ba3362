package app.quote.listeners;

import android.potter.sortinghat.hogwarts.quotes.QuoteActivity;
import android.view.View;

/**
 * Hands the click to the activity's rewardedAdManager and keeps no state of its own.
 */
public class QuoteButtonClickListener implements View.OnClickListener {

    public final QuoteActivity activity;

    public QuoteButtonClickListener(QuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rewardedAdManager.showRewardedAd();
    }
}
