/*
 * Hint choice that reveals as many letters as the current answer has, then closes the dialog.
 */
package app.games.listeners;

import android.app.Dialog;
import android.potter.zaltavan.hogwarts.games.PicToWordActivity;
import android.view.View;

public class PicToWordHintListener implements View.OnClickListener {
    public final PicToWordActivity activity;
    public final Dialog dialog;

    public PicToWordHintListener(PicToWordActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The current row is questions[questionOrder[questionIndex]]; its third column's length
        // sets the count, e.g. a 5-character entry reveals 5.
        activity.revealLetters(activity.questions[activity.questionOrder[activity.questionIndex]][2].length());
        dialog.dismiss();
    }
}
