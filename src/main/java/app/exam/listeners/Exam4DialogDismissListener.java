/*
 * Closes the dialog handed to the constructor when the attached view is clicked; the activity
 * argument is not stored.
 */
package app.exam.listeners;

import android.app.Dialog;
import android.potter.zaltavan.hogwarts.express.Exam4Activity;
import android.view.View;

// Listener for dialog dismissal
public class Exam4DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public Exam4DialogDismissListener(Exam4Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
