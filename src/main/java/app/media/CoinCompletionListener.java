/*
 * Stateless shared completion listener: it stops and releases each MediaPlayer once its playback
 * ends.
 */
package app.media;

import android.media.MediaPlayer;

public final class CoinCompletionListener implements MediaPlayer.OnCompletionListener {

    public static final CoinCompletionListener instance = new CoinCompletionListener();

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.stop();
        mp.release();
    }

}
