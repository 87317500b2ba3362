/*
 * Closes the dialog given to the constructor whenever the view this listener is set on is clicked.
 */
package app.house.listeners;

import android.app.Dialog;
import android.view.View;

public final class WizardDialogDismissListener
        implements View.OnClickListener {

    public final Dialog dialog;

    public WizardDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }
}
