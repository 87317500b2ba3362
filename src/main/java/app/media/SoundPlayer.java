/*
 * Plays short sound resources and forgets them. Each call creates a new MediaPlayer, starts it and
 * attaches a singleton listener that stops and releases it when playback completes, so this class
 * keeps no reference to any player.
 */
package app.media;

import android.content.Context;
import android.media.MediaPlayer;

import dev.the.zaltavan.R;

public class SoundPlayer {

    public Context context;

    public SoundPlayer(Context context) {
        this.context = context;
    }

    public void playBeep() {
        MediaPlayer mp = MediaPlayer.create(context, R.raw.s_beep);
        mp.start();

        mp.setOnCompletionListener(BeepCompletionListener.instance);
    }

    public void playCoin() {
        MediaPlayer mp = MediaPlayer.create(context, R.raw.s_coin);
        mp.start();

        mp.setOnCompletionListener(CoinCompletionListener.instance);
    }

}
