/*
 * Saves the game-sound switch as GameSound 1 when on and 0 when off in QuoteActivity's static
 * PrefsStore, with a toast each time. It only records the flag; nothing here plays or mutes any
 * sound.
 */
package app.quote.listeners;

import android.potter.sortinghat.hogwarts.quotes.QuoteActivity;
import android.widget.CompoundButton;
import android.widget.Toast;

import app.media.PrefsStore;

public class GameSoundToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final QuoteActivity activity;

    public GameSoundToggleListener(QuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            Toast.makeText(activity, "Game sound enabled!", Toast.LENGTH_SHORT).show();
            PrefsStore prefsStore = QuoteActivity.prefsStore;
            prefsStore.editor.putInt("GameSound", 1);
            prefsStore.editor.commit();
            // Returning here keeps the disabled branch below from running and overwriting the 1
            // just written.
            return;
        }
        Toast.makeText(activity, "Game sound disabled!", Toast.LENGTH_SHORT).show();
        PrefsStore prefsStore = QuoteActivity.prefsStore;
        prefsStore.editor.putInt("GameSound", 0);
        prefsStore.editor.commit();
    }
}
