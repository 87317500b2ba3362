/*
 * Collects answers through an inline listener built per button, which plays a coin sound when
 * sound is enabled, adds to score and moves to the next question; after the fourth answer
 * HouseLevelActivity calls showResult. Choosing the first answer every time scores 0 and shows
 * "Stag"; choosing the last every time scores 12, and 12 % 8 = 4 shows "Swan".
 */
package android.potter.sortinghat.hogwarts.house;

import app.house.listeners.PatronusDialogDismissListener;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import dev.the.zaltavan.R;

/**
 * Level 6. Each answer adds its position (0-3) to score; after the last question the patronus at
 * score modulo the number of patronuses is shown.
 */
public class PatronusActivity extends HouseLevelActivity {
    public String[] patronuses = {"Stag", "Otter", "Hare", "Wolf", "Swan", "Phoenix", "Doe", "Horse"};
    /**
     * Starts at 0 with each new activity and can reach at most 12 with these four rows.
     */
    public int score = 0;

    public PatronusActivity() {
        super("Discover your Patronus",
                "Always remember the happiest memory before casting the Patronus charm.\nSelect the best answer that describes you.\n\nLet the magic begin!",
                new String[][] {
                        {"Think of your happiest memory. Where are you?", "At home", "Outdoors", "With friends", "Somewhere new"},
                        {"What calms you down?", "Music", "A walk", "A good book", "Sleep"},
                        {"Which time of day do you like best?", "Dawn", "Noon", "Dusk", "Midnight"},
                        {"What do you do when you feel afraid?", "Stand my ground", "Call a friend", "Think it through", "Run"}
                });
    }

    @Override
    public View.OnClickListener answerListener(int column) {
        // Computed once when the button is built, so each listener keeps its own value; column 3,
        // for example, gives 2.
        final int points = column - 1;
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (soundEnabled) {
                    clickSound.playCoin();
                }
                score += points;
                // Incremented before showQuestion, so after the fourth answer currentQuestion is 4
                // and the result shows instead of a fifth question.
                currentQuestion++;
                showQuestion();
            }
        };
    }

    @Override
    public View.OnClickListener closeListener(Dialog dialog) {
        return new PatronusDialogDismissListener(this, dialog);
    }

    /**
     * Shows the patronus.
     */
    @Override
    public void showResult() {
        findViewById(R.id.layoutGameResult).setVisibility(View.VISIBLE);
        questionText.setText("Expecto Patronum! Your patronus is:");
        ((TextView) findViewById(R.id.txtResult)).setText(patronuses[score % patronuses.length]);
    }
}
