/*
 * Handles a tap on one answer button in the first exam. It scores the tap against the activity's
 * question table and plays the coin or beep sound when sound is enabled. It then moves the
 * activity's shared question position forward and asks it for the next question.
 */
package app.exam.listeners;

import android.potter.sortinghat.hogwarts.express.Exam1Activity;
import android.view.View;
import android.widget.Button;

// Listener for choosing an answer to a question
public class Exam1AnswerListener implements View.OnClickListener {
    /**
     * Row of activity.questions whose column 1 holds this button's answer.
     */
    public final int index;
    public final Button button;
    public final Exam1Activity activity;

    public Exam1AnswerListener(Exam1Activity activity, int index, Button button) {
        this.activity = activity;
        this.index = index;
        this.button = button;
    }

    // Check whether the answer is correct
    @Override
    public void onClick(View v) {
        String[][] questions = this.activity.questions;

        // A match between column 1 of the current question's row and column 1 of the row at index,
        // checked with ==, counts as correct. A correct button is removed from the layout; a wrong
        // one only bounces.
        if (questions[activity.currentIndex][1] == questions[index][1]) {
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

        // The counters and the position both change before nextQuestion is called, so it sees the
        // updated values.
        this.activity.currentIndex += 1;
        this.activity.nextQuestion();
    }
}
