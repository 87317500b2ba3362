/*
 * Supplies the potion exam's key, title, instructions and questions, plus its own answer,
 * dialog-close and timer classes, to ExamActivity, which runs the whole exam.
 */
package android.potter.sortinghat.hogwarts.express;

import app.exam.listeners.Exam1AnswerListener;
import app.exam.listeners.Exam1CountdownTimer;
import app.exam.listeners.Exam1DialogDismissListener;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

/**
 * Potion exam: one question at a time, every answer a shuffled button; +2 per right answer and -1
 * per wrong one, stored under "Exam1" and added to "total_points".
 */
public class Exam1Activity extends ExamActivity {

    public Exam1Activity() {
        // "Exam1" is also the key CertificateActivity reads for the Potion Exam row. Ten rows make
        // questionCount 10, so the most an exam can score is 20 points and a pass needs 5 net
        // right answers.
        super("Exam1", "Potion Exam",
                "Potion exam! Select appropriate potions for given questions.\n2 points will be awarded for correct answer.\n1 point will be deducted for incorrect answer.\n\nLet the magic begin!",
                new String[][] {
                        {"Which potion brings luck for a while?", "Felix Felicis"},
                        {"Which potion lets you take another person's looks?", "Polyjuice Potion"},
                        {"Which potion forces the drinker to tell the truth?", "Veritaserum"},
                        {"Which potion makes a strong false love?", "Amortentia"},
                        {"Which potion brings a dreamless sleep?", "Draught of Living Death"},
                        {"Which potion cures common colds?", "Pepperup Potion"},
                        {"Which potion makes the drinker grow smaller?", "Shrinking Solution"},
                        {"Which potion calms a restless mind?", "Calming Draught"},
                        {"Which stone from a goat's stomach saves from most poisons?", "Bezoar"},
                        {"Which potion lets a werewolf keep its mind?", "Wolfsbane Potion"}
                });
    }

    @Override
    public View.OnClickListener answerListener(int index, Button button) {
        // Each shuffled answer button gets its own listener, built with the index of the question
        // that answer belongs to and with the button itself.
        return new Exam1AnswerListener(this, index, button);
    }

    @Override
    public View.OnClickListener closeListener(Dialog dialog) {
        // Unlike the dismiss listeners of the other two exams shown, this one is also given the
        // activity.
        return new Exam1DialogDismissListener(this, dialog);
    }

    @Override
    public void startTimer() {
        // Called from nextQuestion once the results show; each call makes a new timer with 15000
        // and 3000.
        new Exam1CountdownTimer(this, 15000L, 3000L).start();
    }
}
