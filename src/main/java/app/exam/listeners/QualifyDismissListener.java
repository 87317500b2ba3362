/*
 * Closes the dialog it was built with whenever the attached view is tapped; no other state on the
 * activity changes.
 */
package app.exam.listeners;

import android.app.Dialog;
import android.potter.zaltavan.hogwarts.express.QualifyActivity;
import android.view.View;

public class QualifyDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public QualifyDismissListener(QualifyActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing is the whole action.
        dialog.dismiss();
    }
}
