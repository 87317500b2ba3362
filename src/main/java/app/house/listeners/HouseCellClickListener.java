/*
 * Turns a tap on an answer cell into house points for the sorting quiz. It reads the
 * answer-to-house table, the question list and the score array straight from the activity's
 * fields, adds points to the houses the answer maps to, and may call back into the activity near
 * the end of the quiz. It then advances the question counter and asks the activity to show the
 * next question.
 */
package app.house.listeners;

import android.potter.sortinghat.hogwarts.house.HouseActivity;
import android.util.Log;
import android.view.View;

public final class HouseCellClickListener
        implements View.OnClickListener {

    public final HouseActivity activity;
    public final int column;
    public final int row;

    public HouseCellClickListener(HouseActivity activity, int column, int row) {
        this.activity = activity;
        this.column = column;
        this.row = row;
    }

    @Override
    public void onClick(View v) {

        Log.d("HomeActivity", "click: " + column);
        if (activity.soundEnabled) {
            activity.clickSound.playCoin();
        }
        int[][] answerHouses = activity.answerHouses;
        // Column is 1-based and the table holds 1-based house numbers, so both are shifted down:
        // for column 2 holding 3, house becomes 2.
        int house = answerHouses[row][column - 1] - 1;
        int[] houseScores = activity.houseScores;
        houseScores[house]++;
        String[][] questions = activity.questions;
        // Questions with fewer than four answers also credit a second house
        if (questions[row].length < 4) {
            // Picks the second credited column from the house index, falling back to column 0 when
            // out of range: house 0 gives -1, so column 0; house 2 gives 3, which on a three-entry
            // row is also column 0.
            int extraIndex = house * 2 - 1;
            int extraColumn = extraIndex >= answerHouses[row].length || extraIndex < 0 ? 0 : extraIndex;
            houseScores[answerHouses[row][extraColumn] - 1]++;
        }
        // Fires only for the second-to-last question, and only when its second column is chosen.
        if (row == questions.length - 2 && column == 2) {
            activity.onPenultimateAnswer();
        }
        // Read again after the callback above, so the last-row check uses whatever array the
        // activity holds now.
        String[][] currentQuestions = activity.questions;
        // The last answer weighs more than all earlier ones
        if (row == currentQuestions.length - 1) {
            int[] scores = activity.houseScores;
            int score = scores[house];
            // With 10 questions, the chosen house gains 20 on top of its current score.
            scores[house] = currentQuestions.length * 2 + score;
        }
        activity.currentQuestion++;
        activity.showQuestion();
    }
}
