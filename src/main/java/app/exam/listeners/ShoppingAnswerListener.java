/*
 * Handles a tap on an answer button in the shopping quiz. It compares the answer text of the
 * tapped row with the current question's answer and updates the activity's correct or incorrect
 * tally. It then moves QNo forward and asks the activity for the next question.
 */
package app.exam.listeners;

import android.potter.zaltavan.hogwarts.express.ShoppingsActivity;
import android.view.View;
import android.widget.Button;

import dev.the.zaltavan.R;

// Listener for choosing an answer to a question
public final class ShoppingAnswerListener implements View.OnClickListener {
    /**
     * Row of activity.questions whose column 1 holds this button's answer.
     */
    public final int index;
    public final Button button;
    public final ShoppingsActivity activity;

    public ShoppingAnswerListener(ShoppingsActivity activity, int index, Button button) {
        this.activity = activity;
        this.index = index;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
            String[][] questions = this.activity.questions;

            // Compares by text; a null column 1 in the current row throws.
            if (questions[activity.QNo][1].equals(questions[index][1])) {
                if (this.activity.soundOn) {
                    this.activity.player.playCoin();
                }
                this.activity.correct++;
                // A correct button stays in the layout but is painted black on black and made
                // unclickable, so it cannot be scored twice.
                this.button.setBackgroundResource(R.color.colorBlack);
                this.button.setTextColor(this.activity.getResources().getColor(R.color.colorBlack));
                this.button.setClickable(false);
            } else {
                if (this.activity.soundOn) {
                    this.activity.player.playBeep();
                }
                this.activity.incorrect++;
                // A wrong answer only blinks; the button stays clickable for later questions.
                this.button.startAnimation(
                        this.activity.blinkAns
                );
            }
            // QNo changes after the tally, so nextQuestion sees both.
            this.activity.QNo += 1;
            this.activity.nextQuestion();
    }
}
