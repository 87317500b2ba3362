/*
 * Feeds the Magical Creatures questions and its own listener and timer classes into ExamActivity,
 * where all of the question flow, scoring and storing happens.
 */
package android.potter.sortinghat.hogwarts.express;

import app.exam.listeners.Exam2AnswerListener;
import app.exam.listeners.Exam2CountdownTimer;
import app.exam.listeners.Exam2DialogDismissListener;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

/**
 * Magical Creatures exam: one question at a time, every answer a shuffled button; +2 per right
 * answer and -1 per wrong one, stored under "Exam2" and added to "total_points".
 */
public class Exam2Activity extends ExamActivity {

    public Exam2Activity() {
        // The key "Exam2" matches the Magical Creatures row in CertificateActivity. With ten
        // questions, 7 right and 3 wrong gives a net of 4, below 10 / 2 = 5, so the exam is failed
        // while 11 points are still stored.
        super("Exam2", "Magical Creatures Exam",
                "Magical Creatures exam! Select appropriate magical creatures for given questions.\n2 points will be awarded for correct answer.\n1 point will be deducted for incorrect answer.\n\nLet the magic begin!",
                new String[][] {
                        {"Which huge winged creature breathes fire?", "Dragon"},
                        {"Which half horse, half eagle creature wants a bow before you come near?", "Hippogriff"},
                        {"Which creature can only be seen by those who have seen death?", "Thestral"},
                        {"Which small black creature loves shiny things?", "Niffler"},
                        {"Which three headed dog falls asleep to music?", "Fluffy"},
                        {"Which creature sucks the happiness out of people?", "Dementor"},
                        {"Which bird bursts into flames and is reborn from the ashes?", "Phoenix"},
                        {"Which giant serpent kills with its look?", "Basilisk"},
                        {"Which creature takes the shape of what you fear most?", "Boggart"},
                        {"Which little house servant is freed by a gift of clothes?", "House Elf"}
                });
    }

    @Override
    public View.OnClickListener answerListener(int index, Button button) {
        // Built once per answer button in ExamActivity.onCreate, with the index of the question
        // whose answer the button shows.
        return new Exam2AnswerListener(this, index, button);
    }

    @Override
    public View.OnClickListener closeListener(Dialog dialog) {
        // This dismiss listener gets only the dialog, with no reference to the activity.
        return new Exam2DialogDismissListener(dialog);
    }

    @Override
    public void startTimer() {
        // Takes the same 15000 and 3000 arguments as the other exams and starts once the results
        // appear.
        new Exam2CountdownTimer(this, 15000L, 3000L).start();
    }
}
