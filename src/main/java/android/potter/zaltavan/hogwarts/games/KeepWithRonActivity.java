/*
 * Supplies the Ron quiz's key, title, instructions and eight question rows to ExamActivity. It
 * overrides only the steps that differ: the result text, how points are stored, and which
 * listeners and timer are used.
 */
package android.potter.zaltavan.hogwarts.games;

import app.games.listeners.KeepWithRonAnswerListener;
import app.games.listeners.KeepWithRonDismissListener;
import app.games.listeners.KeepWithRonExitListener;
import app.games.listeners.KeepWithRonTickTimer;

import android.app.Dialog;
import android.os.Bundle;
import android.potter.sortinghat.hogwarts.express.ExamActivity;
import android.view.View;
import android.widget.Button;

/**
 * Quiz about Ron, played as an exam: one question at a time, every answer a shuffled button. When
 * all are asked, it shows the score and stores it under "KeepWithRonActivity" only; it adds nothing
 * to "total_points".
 */
public class KeepWithRonActivity extends ExamActivity {

    /**
     * The class name serves as the preference key; each row is {question, answer}.
     */
    public KeepWithRonActivity() {
        super("KeepWithRonActivity", "Keeping with Ron",
                "Keep up with Ron! Select the right answer for each question about him." +
                        "\n2 points will be awarded for correct answer." +
                        "\n1 point will be deducted for incorrect answer." +
                        "\n\nLet the magic begin!",
                new String[][] {
                        {"What is Ron's family name?", "Weasley"},
                        {"What is the name of Ron's pet rat?", "Scabbers"},
                        {"Which house is Ron sorted into?", "Gryffindor"},
                        {"Which creatures is Ron most afraid of?", "Spiders"},
                        {"What colour is Ron's hair?", "Red"},
                        {"Which sport does Ron play for his house?", "Quidditch"},
                        {"Who is Ron's little sister?", "Ginny"},
                        {"What is the name of Ron's owl?", "Pigwidgeon"}
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The up arrow is enabled after super.onCreate, so the base setup has already run.
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public String resultText(int totalCorrect) {
        return correctCount == questionCount ? "Bloody brilliant! You know Ron as well as Harry does." : "Not bad, but Ron expected better. Try again!";
    }

    @Override
    public void storePoints(int totalPoints) {
        // Only this level's own key is written, through the shared prefs.editor.
        prefs.editor.putInt(key, totalPoints);
    }

    @Override
    public View.OnClickListener answerListener(int index, Button button) {
        // The listener gets the row, so the shuffle never changes which answer a button is.
        return new KeepWithRonAnswerListener(this, index, button);
    }

    @Override
    public View.OnClickListener closeListener(Dialog dialog) {
        return new KeepWithRonDismissListener(this, dialog);
    }

    /**
     * Built from the activity alone; the dialog argument is not passed on.
     */
    @Override
    public View.OnClickListener videoListener(Dialog dialog) {
        return new KeepWithRonExitListener(this);
    }

    /**
     * Each call makes and starts a new KeepWithRonTickTimer with the values 15000 and 3000.
     */
    @Override
    public void startTimer() {
        new KeepWithRonTickTimer(this, 15000L, 3000L).start();
    }
}
