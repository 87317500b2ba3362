package app.exam.listeners;

import android.potter.sortinghat.hogwarts.express.Year4Activity;
import android.view.View;
import android.widget.Button;

// Listener for choosing an answer to a question
public final class Year4AnswerListener implements View.OnClickListener {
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

        // Compares the chosen row's second field with the current row's by value; a null field at
        // the current row throws.
        if (questions[activity.currentIndex][1].equals(questions[index][1])) {
            if (this.activity.soundEnabled) {
                this.activity.soundPlayer.playCoin();
            }
            this.activity.correctCount++;
            // Hidden so that a correct answer cannot be chosen again.
            this.button.setVisibility(View.GONE);
        } else {
            if (this.activity.soundEnabled) {
                this.activity.soundPlayer.playBeep();
            }
            this.activity.incorrectCount++;
            this.button.startAnimation(this.activity.bounceAnimation);
        }
        // Advances on every click before nextQuestion is called.
        this.activity.currentIndex += 1;
        this.activity.nextQuestion();
    }
}
