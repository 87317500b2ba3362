package app.exam.listeners;

import android.app.Dialog;
import android.potter.sortinghat.hogwarts.express.Exam1Activity;
import android.view.View;

/**
 * Closes the dialog given at construction when the view this listener is attached to is clicked,
 * and does nothing else.
 */
public class Exam1DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public Exam1DialogDismissListener(Exam1Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
