/*
 * Closes the dialog passed to the constructor whenever the attached view is clicked.
 */
package app.exam.listeners;

import android.app.Dialog;
import android.view.View;

// Dismisses the dialog
public final class ShoppingDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public ShoppingDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
