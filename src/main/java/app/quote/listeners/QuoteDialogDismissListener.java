/*
 * Closes the dialog handed to the constructor when its view is clicked; the dialog is the only
 * state this listener holds.
 */
package app.quote.listeners;

import android.app.Dialog;
import android.potter.sortinghat.hogwarts.quotes.QuoteActivity;
import android.view.View;

public class QuoteDialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public QuoteDialogDismissListener(QuoteActivity activity, Dialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }
}
