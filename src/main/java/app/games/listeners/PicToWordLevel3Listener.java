/*
 * Hint choice that reveals three letters of the current answer and then closes the dialog it was
 * shown in.
 */
package app.games.listeners;

import android.app.Dialog;
import android.potter.zaltavan.hogwarts.games.PicToWordActivity;
import android.view.View;

public class PicToWordLevel3Listener implements View.OnClickListener {
    public final PicToWordActivity activity;
    public final Dialog dialog;

    public PicToWordLevel3Listener(PicToWordActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Same flow as the one-letter hint, with the count fixed at 3.
        activity.revealLetters(3);
        dialog.dismiss();
    }
}
