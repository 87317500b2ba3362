/*
 * Closes the dialog passed to the constructor whenever the attached view is clicked.
 */
package app.exam.listeners;

import android.app.Dialog;
import android.view.View;

// Listener for dialog dismissal
public final class Exam5DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public Exam5DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
