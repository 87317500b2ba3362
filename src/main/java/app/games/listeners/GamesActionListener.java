package app.games.listeners;

import android.potter.zaltavan.hogwarts.games.GamesActivity;
import android.view.View;

public class GamesActionListener implements View.OnClickListener {
    public final GamesActivity activity;

    public GamesActionListener(GamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every tap shows the rewarded video when one is loaded (its reward adds points), or
        // starts loading one.
        activity.ads.showRewardedAd();
    }
}
