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
        // Every tap calls ads.show(), and nothing else happens.
        activity.ads.showRewardedAd();
    }
}
