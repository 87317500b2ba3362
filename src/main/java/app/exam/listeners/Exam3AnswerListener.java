/*
 * Handles a tap on one answer button in the third exam. It compares the tapped row's answer with
 * the current question's answer, updates the activity's correct or incorrect count, and plays a
 * sound if sound is enabled. It then advances the activity's current index and asks the activity
 * for the next question.
 */
package app.exam.listeners;

import android.potter.sortinghat.hogwarts.express.Exam3Activity;
import android.view.View;
import android.widget.Button;

// Listener for choosing an answer to a question
public final class Exam3AnswerListener implements View.OnClickListener {
    /**
     * Row of activity.questions whose column 1 holds this button's answer.
     */
    public final int index;
    public final Button button;
    public final Exam3Activity activity;

    public Exam3AnswerListener(Exam3Activity activity, int index, Button button) {
        this.activity = activity;
        this.index = index;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
            String[][] questions = this.activity.questions;

            // Column 1 of both rows is compared with ==. On a match the button is removed with
            // View.GONE; otherwise it bounces and stays visible.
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
                this.button.startAnimation(
                        this.activity.bounceAnimation
                );
            }

            // Counters and currentIndex are updated before nextQuestion, so it sees the new
            // values.
            this.activity.currentIndex += 1;
            this.activity.nextQuestion();
    }
}
