/*
 * Gives ExamActivity the Charms exam's key, title, instructions and ten questions, plus the
 * listener and timer classes it builds per button, per info dialog and at the end.
 */
package android.potter.sortinghat.hogwarts.express;

import app.exam.listeners.Exam3AnswerListener;
import app.exam.listeners.Exam3CountdownTimer;
import app.exam.listeners.Exam3DialogDismissListener;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

/**
 * Charms exam: one question at a time, every answer a shuffled button; +2 per right answer and -1
 * per wrong one, stored under "Exam3" and added to "total_points".
 */
public class Exam3Activity extends ExamActivity {

    public Exam3Activity() {
        // The score is stored under "Exam3", which is also the key CertificateActivity reads for
        // the Charms Exam row; every answer is distinct, as ExamActivity's one-button-per-answer
        // layout expects.
        super("Exam3", "Charms Exam",
                "Charms exam! Select appropriate charms for given questions.\n2 points will be awarded for correct answer.\n1 point will be deducted for incorrect answer.\n\nLet the magic begin!",
                new String[][] {
                        {"Which charm makes things fly?", "Wingardium Leviosa"},
                        {"Which charm lights the tip of the wand?", "Lumos"},
                        {"Which charm opens locked doors?", "Alohomora"},
                        {"Which charm summons an object to you?", "Accio"},
                        {"Which charm mends broken things?", "Reparo"},
                        {"Which charm disarms your opponent?", "Expelliarmus"},
                        {"Which charm drives away Dementors?", "Expecto Patronum"},
                        {"Which charm puts out the wand's light?", "Nox"},
                        {"Which charm makes water spring from the wand?", "Aguamenti"},
                        {"Which charm makes a person forget?", "Obliviate"}
                });
    }

    @Override
    public View.OnClickListener answerListener(int index, Button button) {
        // The index is that of the question whose answer this button shows, not the button's place
        // in the shuffled row.
        return new Exam3AnswerListener(this, index, button);
    }

    @Override
    public View.OnClickListener closeListener(Dialog dialog) {
        // Gets only the dialog, like Exam2's.
        return new Exam3DialogDismissListener(dialog);
    }

    @Override
    public void startTimer() {
        // Runs once the results show, with 15000 and 3000.
        new Exam3CountdownTimer(this, 15000L, 3000L).start();
    }
}
