/*
 * Scores a tap on an answer button of the second exam against the activity's question table and
 * gives sound and visual feedback. It then advances the activity's shared question position and
 * asks it for the next question.
 */
package app.exam.listeners;

import android.potter.sortinghat.hogwarts.express.Exam2Activity;
import android.view.View;
import android.widget.Button;

// Listener for choosing an answer to a question
public final class Exam2AnswerListener implements View.OnClickListener {
    /**
     * Row of activity.questions whose column 1 holds this button's answer.
     */
    public final int index;
    public final Button button;
    public final Exam2Activity activity;

    public Exam2AnswerListener(Exam2Activity activity, int index, Button button) {
        this.activity = activity;
        this.index = index;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        String[][] questions = this.activity.questions;

        // Compares by text, so a null column 1 in the current row throws here. A correct button
        // leaves the layout; a wrong one bounces and stays usable.
        if (questions[activity.currentIndex][1].equals(questions[index][1])) {
            if (this.activity.soundEnabled) {
                this.activity.soundPlayer.playCoin();
            }
            this.activity.correctCount++;
            this.button.setVisibility(View.GONE);
        } else {
            if (this.activity.soundEnabled) {
                this.activity.soundPlayer.playBeep();
            }
            this.activity.incorrectCount++;
            this.button.startAnimation(this.activity.bounceAnimation);
        }
        // The position moves before nextQuestion runs, so that call reads the next row.
        this.activity.currentIndex += 1;
        this.activity.nextQuestion();
    }
}
