/*
 * Records one tap on an answer of the qualifying quiz. It plays the coin sound for every tap,
 * right or wrong, when sound is enabled. It adds a point only when the tapped answer number
 * matches the current question's answer.
 */
package app.exam.listeners;

import android.potter.zaltavan.hogwarts.express.QualifyActivity;
import android.view.View;

public final class QualifyAnswerListener implements View.OnClickListener {
    /**
     * Position of this answer among the question's choices; compared with the number stored in
     * column 0.
     */
    public final int answerIndex;
    public final int questionIndex;
    public final QualifyActivity activity;

    public QualifyAnswerListener(QualifyActivity activity, int answerIndex, int questionIndex) {
        this.activity = activity;
        this.answerIndex = answerIndex;
        this.questionIndex = questionIndex;
    }

    // Plays a sound if enabled, counts a correct answer and shows the next question
    @Override final public void onClick(View v) {
        if (this.activity.soundEnabled) {
            this.activity.soundPlayer.playCoin();
        }

        // Column 0 must hold a decimal integer, or parseInt throws NumberFormatException; for
        // example, "2" with answerIndex 2 scores.
        if (this.answerIndex == Integer.parseInt(this.activity.questions[this.questionIndex][0])) {
            this.activity.score++;
        }

        // Advances the activity's own questionIndex, not this listener's fixed field.
        this.activity.questionIndex++;
        this.activity.showNextOrResult();
    }
}
