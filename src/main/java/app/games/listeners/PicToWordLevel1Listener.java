/*
 * Hint choice that reveals a single letter of the current answer and then closes the dialog.
 */
package app.games.listeners;

import android.app.Dialog;
import android.potter.zaltavan.hogwarts.games.PicToWordActivity;
import android.view.View;

public class PicToWordLevel1Listener implements View.OnClickListener {
    public final PicToWordActivity activity;
    public final Dialog dialog;

    public PicToWordLevel1Listener(PicToWordActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The reveal runs before the dismiss, so the letter is placed even as the dialog closes.
        activity.revealLetters(1);
        dialog.dismiss();
    }
}
