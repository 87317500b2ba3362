package zaltavan.main;

import android.content.DialogInterface;
import android.potter.sortinghat.MainActivity;

// Finishes the main activity when the dialog button is clicked
public final class ExitDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignores which button was pressed; every click finishes the activity and closes its screen.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
