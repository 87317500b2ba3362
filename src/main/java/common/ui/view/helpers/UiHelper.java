package common.ui.view.helpers;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * Small view steps that several screens share.
 */
public final class UiHelper {

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Completes a "n/" label with the total and shows it.
     */
    public static void setProgressLabel(StringBuilder label, int total, TextView view) {
        view.setText(label.append(total).toString());
    }

    /**
     * Starts the animation on the view after the given offset, and returns the next loop index.
     */
    public static int animateAndAdvance(Animation animation, int startOffset, View view, Animation started, int index, int step) {
        animation.setStartOffset(startOffset);
        view.startAnimation(started);
        return index + step;
    }

    /**
     * Gives the dialog the layout on a window background of the given colour, and returns the
     * layout's view with the given id.
     */
    public static View inflateDialogText(int backgroundColor, Window window, Dialog dialog, int layoutId, int viewId) {
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        dialog.setContentView(layoutId);
        return dialog.findViewById(viewId);
    }
}
