/*
 * Closes the dialog handed to the constructor when its view is clicked; the dialog is the only
 * state this listener holds.
 */
package app.house.listeners;

import android.app.Dialog;
import android.potter.sortinghat.hogwarts.house.WandActivity;
import android.view.View;

public class WandDialogDismissListener
        implements View.OnClickListener {

    public final Dialog dialog;

    public WandDialogDismissListener(WandActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }
}
