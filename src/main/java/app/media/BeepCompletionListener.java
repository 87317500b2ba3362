/*
 * Stateless shared completion listener: it stops and releases each MediaPlayer once its playback
 * ends.
 */
package app.media;

import android.media.MediaPlayer;

public final class BeepCompletionListener implements MediaPlayer.OnCompletionListener {

    public static final BeepCompletionListener instance = new BeepCompletionListener();

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.stop();
        mp.release();
    }

}
