/*
 * Closes the one dialog passed at construction whenever its view is tapped; the game's counters
 * and question position stay unchanged.
 */
package app.games.listeners;

import android.app.Dialog;
import android.potter.zaltavan.hogwarts.games.KeepWithRonActivity;
import android.view.View;

public class KeepWithRonDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public KeepWithRonDismissListener(KeepWithRonActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Nothing else runs on this tap.
        dialog.dismiss();
    }
}
