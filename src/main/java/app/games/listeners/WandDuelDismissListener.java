/*
 * Closes the held dialog when its view is tapped, leaving the duel's state as it was.
 */
package app.games.listeners;

import android.app.Dialog;
import android.potter.zaltavan.hogwarts.games.WandDuelActivity;
import android.view.View;

public class WandDuelDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public WandDuelDismissListener(WandDuelActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing the dialog is the only effect.
        dialog.dismiss();
    }
}
