/*
 * Handles a tap on an answer button in the fourth-year quiz. It compares the tapped row's answer
 * text with the current question's, updates the activity's correct or incorrect count, and plays
 * sound only when soundOn is set. It then moves QNo forward and asks for the next question.
 */
package app.exam.listeners;

import android.potter.zaltavan.hogwarts.express.Year4Activity;
import android.view.View;
import android.widget.Button;

// Listener for choosing an answer to a question
public final class Year4AnswerListener implements View.OnClickListener {
    /**
     * Row of activity.questions whose column 1 holds this button's answer.
     */
    public final int index;
    public final Button button;
    public final Year4Activity activity;

    public Year4AnswerListener(Year4Activity activity, int index, Button button) {
        this.activity = activity;
        this.index = index;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        String[][] questions = this.activity.questions;

        // Text equality of column 1; a correct button is removed with View.GONE, a wrong one
        // blinks and stays.
        if (questions[activity.QNo][1].equals(questions[index][1])) {
            if (this.activity.soundOn) {
                this.activity.player.playCoin();
            }
            this.activity.correct++;
            this.button.setVisibility(View.GONE);
        } else {
            if (this.activity.soundOn) {
                this.activity.player.playBeep();
            }
            this.activity.incorrect++;
            this.button.startAnimation(this.activity.blinkAns);
        }
        // QNo changes before nextQuestion, so it reads the following row.
        this.activity.QNo += 1;
        this.activity.nextQuestion();
    }
}
