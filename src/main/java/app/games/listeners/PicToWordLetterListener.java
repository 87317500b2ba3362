/*
 * Handles a tap on one letter button: when the activity accepts another letter, the button hides
 * and its letter goes to placeLetter.
 */
package app.games.listeners;

import android.potter.zaltavan.hogwarts.games.PicToWordActivity;
import android.view.View;
import android.widget.Button;

import common.ui.view.helpers.UiHelper;

public final class PicToWordLetterListener implements View.OnClickListener {
    public final PicToWordActivity activity;
    public final Button button;
    public final int index;
    public final String word;
    public final Integer[] letterIndexes;

    public PicToWordLetterListener(PicToWordActivity activity, Button button, int index, String word, Integer[] letterIndexes) {
        this.activity = activity;
        this.button = button;
        this.index = index;
        this.word = word;
        this.letterIndexes = letterIndexes;
    }

    @Override
    public final void onClick(View v) {
        // If canPlaceLetter() is false the tap is ignored and the button stays visible.
        if (activity.canPlaceLetter()) {
            // INVISIBLE keeps the button's space in the layout, so the other buttons do not shift.
            button.setVisibility(View.INVISIBLE);
            // letterIndexes maps this button to a position in word, e.g. index 2 with
            // letterIndexes[2] = 4 places word.charAt(4), tagged 2 + 99 = 101.
            activity.placeLetter(index + 99, UiHelper.builder("").append(word.charAt(letterIndexes[index])).toString());
        }
    }
}
