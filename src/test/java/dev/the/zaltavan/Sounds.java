package dev.the.zaltavan;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Lets MediaPlayer.create play the app's raw sounds under Robolectric, and records each one.
 */
public final class Sounds {
    public static final List<DataSource> played = new ArrayList<>();

    public static void enable() {
        played.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
    }
}
