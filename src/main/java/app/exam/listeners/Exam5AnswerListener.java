/*
 * Handles a tap on one answer button in the fifth exam. It compares the answer in the tapped row
 * with the current question's answer and updates the activity's correct or incorrect count, with
 * sound only when soundOn is set. It then moves questionIndex forward and calls updateQuestion.
 */
package app.exam.listeners;

import android.potter.zaltavan.hogwarts.express.Exam5Activity;
import android.view.View;
import android.widget.Button;

// Listener for choosing an answer to a question
public final class Exam5AnswerListener implements View.OnClickListener {
    /**
     * Row of activity.questions whose column 1 holds this button's answer.
     */
    public final int index;
    public final Button button;
    public final Exam5Activity activity;

    public Exam5AnswerListener(Exam5Activity activity, int index, Button button) {
        this.activity = activity;
        this.index = index;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        String[][] questions = this.activity.questions;

        // Column 1 of the two rows is compared with ==. A correct button is removed from the
        // layout; a wrong one bounces.
        if (questions[activity.questionIndex][1] == questions[index][1]) {
            if (this.activity.soundOn) {
                this.activity.soundPlayer.playCoin();
            }
            this.activity.correctCount++;
            this.button.setVisibility(View.GONE);
        } else {
            if (this.activity.soundOn) {
                this.activity.soundPlayer.playBeep();
            }
            this.activity.incorrectCount++;
            this.button.startAnimation(this.activity.bounceAnimation);
        }
        // questionIndex changes before updateQuestion, so that call sees the next position.
        this.activity.questionIndex += 1;
        this.activity.updateQuestion();
    }
}
