/*
 * Handles the end of the sorting video by stopping and releasing the media player, then hiding the
 * video layout and showing the result layout on the activity it holds.
 */
package app.house.listeners;

import android.media.MediaPlayer;
import android.potter.sortinghat.hogwarts.house.HouseActivity;
import android.view.View;

import dev.the.zaltavan.R;

public final class VideoCompletionListener
        implements MediaPlayer.OnCompletionListener {

    public final HouseActivity activity;

    public VideoCompletionListener(HouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

        mediaPlayer.stop();
        // After release the player object can't be used again, so replaying the video needs a new
        // MediaPlayer.
        mediaPlayer.release();
        // Hide the sorting hat video and reveal the result
        activity.findViewById(R.id.layoutZaltaVan).setVisibility(View.GONE);
        activity.findViewById(R.id.layoutGameResult).setVisibility(View.VISIBLE);
    }
}
