/*
 * Closes the dialog it was built with when tapped; only the dialog is held.
 */
package app.games.listeners;

import android.app.Dialog;
import android.view.View;

public final class SortEmAllDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public SortEmAllDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
