/*
 * Supplies the Apparition exam's data and callbacks to ExamActivity. The constructor passes a
 * preference key, a title, the instructions and ten question rows to the base class. Each override
 * returns this level's own listener or timer.
 */
package android.potter.zaltavan.hogwarts.express;

import app.exam.listeners.Exam4AnswerListener;
import app.exam.listeners.Exam4DialogDismissListener;
import app.exam.listeners.Exam4ExitListener;
import app.exam.listeners.Exam4TickTimer;

import android.app.Dialog;
import android.potter.sortinghat.hogwarts.express.ExamActivity;
import android.view.View;
import android.widget.Button;

/**
 * Apparition exam: one question at a time, every answer a shuffled button; +2 per right answer
 * and -1 per wrong one, stored under "Exam4" and added to "total_points".
 */
public class Exam4Activity extends ExamActivity {

    /**
     * "Exam4" is the key the score is stored under; each row is {question, right answer}.
     */
    public Exam4Activity() {
        super("Exam4", "Apparition Exam",
                "Apparition exam! Select appropriate places for apparition for given questions.\n2 points will be awarded for correct answer.\n1 point will be deducted for incorrect answer.\n\nLet the magic begin!",
                new String[][] {
                        {"Where do you apparate to buy a wand?", "Ollivanders"},
                        {"Where do you apparate to take money from your vault?", "Gringotts"},
                        {"Where do you apparate for a butterbeer in Hogsmeade?", "The Three Broomsticks"},
                        {"Where do you apparate to visit the Weasleys?", "The Burrow"},
                        {"Where do you apparate to catch the Hogwarts Express?", "King's Cross"},
                        {"Where do you apparate to buy jokes and tricks in Diagon Alley?", "Weasleys' Wizard Wheezes"},
                        {"Where do you apparate to find the Ministry's telephone box?", "London"},
                        {"Where do you apparate to visit Hagrid's brother, the giant?", "The Forbidden Forest"},
                        {"Where do you apparate to see the Quidditch World Cup?", "The Stadium"},
                        {"Where can you never apparate inside?", "Hogwarts"}
                });
    }

    /**
     * Each answer button gets its own listener, built from its row index and the button itself.
     */
    @Override
    public View.OnClickListener answerListener(int index, Button button) {
        return new Exam4AnswerListener(this, index, button);
    }

    @Override
    public View.OnClickListener closeListener(Dialog dialog) {
        return new Exam4DialogDismissListener(this, dialog);
    }

    /**
     * The dialog's video button is bound to Exam4ExitListener, which also receives the dialog.
     */
    @Override
    public View.OnClickListener videoListener(Dialog dialog) {
        return new Exam4ExitListener(this, dialog);
    }

    /**
     * Each call makes and starts a new Exam4TickTimer with the values 15000 and 3000.
     */
    @Override
    public void startTimer() {
        new Exam4TickTimer(this, 15000L, 3000L).start();
    }
}
