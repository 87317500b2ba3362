package app.exam.listeners;

import android.potter.zaltavan.hogwarts.express.Exam4Activity;
import android.view.View;
import android.widget.Button;

/**
 * Click handler for one answer button. index is the row of activity.questions that this button stands
 * for.
 */
public class Exam4AnswerListener implements View.OnClickListener {
    public final Exam4Activity activity;
    public final int index;
    public final Button button;

    public Exam4AnswerListener(Exam4Activity activity, int index, Button button) {
        this.activity = activity;
        this.index = index;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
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
        // Both branches reach this step, so every tap uses up one entry, right or wrong.
        activity.currentIndex = activity.currentIndex + 1;
        activity.nextQuestion();
    }
}
