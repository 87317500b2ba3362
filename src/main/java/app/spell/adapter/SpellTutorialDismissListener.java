/*
 * Closes the dialog given at construction when the view is clicked; of its two constructor
 * arguments, only the dialog is kept.
 */
package app.spell.adapter;

import android.app.Dialog;
import android.potter.zaltavan.hogwarts.tutorial.SpellTutorialActivity;
import android.view.View;

public class SpellTutorialDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public SpellTutorialDismissListener(SpellTutorialActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }
}
