/*
 * Closes the dialog handed to the constructor when its view is clicked; the dialog is the only
 * state this listener holds.
 */
package app.house.listeners;

import android.app.Dialog;
import android.potter.sortinghat.hogwarts.house.PatronusActivity;
import android.view.View;

public class PatronusDialogDismissListener
        implements View.OnClickListener {

    public final Dialog dialog;

    public PatronusDialogDismissListener(PatronusActivity activity, Dialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }
}
