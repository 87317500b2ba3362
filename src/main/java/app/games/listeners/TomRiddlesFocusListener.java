/*
 * Calls activity.onInputFocused() when the watched view gains focus.
 */
package app.games.listeners;

import android.potter.zaltavan.hogwarts.games.TomRiddlesDiaryActivity;
import android.view.View;

public final class TomRiddlesFocusListener implements View.OnFocusChangeListener {
    public final TomRiddlesDiaryActivity activity;

    public TomRiddlesFocusListener(TomRiddlesDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        // Losing focus (focused false) triggers nothing, so the call happens once per focus gain.
        if (focused) {
            activity.onInputFocused();
        }
    }
}
