package app.games.listeners;

import android.potter.zaltavan.hogwarts.games.KeepWithRonActivity;
import android.view.View;
import android.widget.Button;

/**
 * Answer-button handler. index names the row of activity.questions this button stands for, and it
 * is checked against the row at activity.currentIndex.
 */
public final class KeepWithRonAnswerListener implements View.OnClickListener {
    public final KeepWithRonActivity activity;
    public final int index;
    public final Button button;

    public KeepWithRonAnswerListener(KeepWithRonActivity activity, int index, Button button) {
        this.activity = activity;
        this.index = index;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        // The tapped entry matches when it shares the current entry's second column.
        if (activity.questions[activity.currentIndex][1] == activity.questions[index][1]) {
            if (activity.soundEnabled) activity.soundPlayer.playCoin();
            activity.correctCount = activity.correctCount + 1;
            button.setVisibility(View.GONE);
        } else {
            if (activity.soundEnabled) activity.soundPlayer.playBeep();
            activity.incorrectCount = activity.incorrectCount + 1;
            button.startAnimation(activity.bounceAnimation);
        }
        // Both branches reach this step, so each tap moves on one entry, right or wrong, before
        // nextQuestion() runs.
        activity.currentIndex = activity.currentIndex + 1;
        activity.nextQuestion();
    }
}
