/*
 * Closes the dialog handed to the constructor when the attached view is clicked.
 */
package app.exam.listeners;

import android.app.Dialog;
import android.view.View;

// Dismiss dialog listener
public final class Exam3DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public Exam3DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
