/*
 * Closes the held dialog when its view is tapped and does nothing more, leaving the activity's own
 * state as it was.
 */
package app.exam.listeners;

import android.app.Dialog;
import android.potter.zaltavan.hogwarts.express.Year4Activity;
import android.view.View;

public class Year4DismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public Year4DismissListener(Year4Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the stored dialog is closed.
        dialog.dismiss();
    }
}
