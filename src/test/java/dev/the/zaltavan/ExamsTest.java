/*
 * Robolectric tests that drive the exam screens and the certificate screen through their views and
 * check the shown results and the stored preferences. setUp calls Sounds.enable and seeds the
 * "example-pottermore" preferences with sound on and 100 total points. play answers an exam's ten
 * questions by looking up the shown question in the exam's own table.
 */
package dev.the.zaltavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.potter.sortinghat.hogwarts.express.CertificateActivity;
import android.potter.sortinghat.hogwarts.express.Exam1Activity;
import android.potter.sortinghat.hogwarts.express.Exam2Activity;
import android.potter.sortinghat.hogwarts.express.Exam3Activity;
import android.potter.zaltavan.hogwarts.express.Exam4Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExamsTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Sounds.enable();
        // The checks below read this file, so they hold only if the screens store their results in
        // it too.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("example-pottermore", Context.MODE_PRIVATE);
        prefs.edit().putInt("GameSound", 1).putInt("total_points", 100).commit();
    }

    /** Answers the first three questions wrong and the other seven right. */
    private void play(Activity exam, String[][] table, String key) {
        ViewGroup buttons = exam.findViewById(R.id.layoutGameButtons);
        TextView question = exam.findViewById(R.id.txtGameQuestion);
        // The total before this exam, so the final check holds however many exams ran earlier in
        // the same test.
        int start = prefs.getInt("total_points", 0);
        // Cleared so the sound checks see only this exam's taps.
        Sounds.played.clear();
        for (int tap = 0; tap < 10; tap++) {
            String answer = null;
            for (String[] row : table) {
                // There is no break, so if two rows share a question the last one wins; if none
                // matches, answer stays null.
                if (row[0].equals(question.getText().toString())) answer = row[1];
            }
            for (int i = 0; i < buttons.getChildCount(); i++) {
                TextView button = (TextView) buttons.getChildAt(i);
                // Taps 0 to 2 click the first visible button whose text differs from the answer,
                // and taps 3 to 9 the one that matches, giving 3 wrong then 7 right.
                if (button.getVisibility() == View.VISIBLE && button.getText().toString().equals(answer) == tap >= 3) {
                    button.performClick();
                    break;
                }
            }
        }
        assertEquals(View.VISIBLE, exam.findViewById(R.id.layoutGameResult).getVisibility());
        assertEquals("Correct : 7", ((TextView) exam.findViewById(R.id.txtCorrect)).getText().toString());
        assertEquals("Incorrect : 3", ((TextView) exam.findViewById(R.id.txtInCorrect)).getText().toString());
        // Seven right and three wrong must score 11 points.
        assertEquals("11", ((TextView) exam.findViewById(R.id.txtTCorrectPoints)).getText().toString());
        assertEquals(11, prefs.getInt(key, 0));
        assertEquals(start + 11, prefs.getInt("total_points", 0));
        // Assumes one sound per tap in tap order. Entry 0 is the wrong-answer sound and must occur
        // 3 times; entry 9 is the right-answer sound and must occur 7 times.
        assertEquals(3, Collections.frequency(Sounds.played, Sounds.played.get(0)));
        assertEquals(7, Collections.frequency(Sounds.played, Sounds.played.get(9)));
    }

    @Test
    public void examsEndOnTheirResults() {
        Exam1Activity exam1 = Robolectric.buildActivity(Exam1Activity.class).setup().get();
        play(exam1, exam1.questions, "Exam1");
        Exam2Activity exam2 = Robolectric.buildActivity(Exam2Activity.class).setup().get();
        play(exam2, exam2.questions, "Exam2");
        Exam3Activity exam3 = Robolectric.buildActivity(Exam3Activity.class).setup().get();
        play(exam3, exam3.questions, "Exam3");
        Exam4Activity exam4 = Robolectric.buildActivity(Exam4Activity.class).setup().get();
        play(exam4, exam4.questions, "Exam4");
        // Each of the four exams adds 11 to the seeded 100: 100 + 4 × 11 = 144.
        assertEquals(144, prefs.getInt("total_points", 0));
    }

    @Test
    public void infoDialogVideoEarnsPoints() {
        Exam4Activity exam4 = Robolectric.buildActivity(Exam4Activity.class).setup().get();
        // Runs posted startup work before the info click.
        shadowOf(Looper.getMainLooper()).idle();
        exam4.findViewById(R.id.btnInfo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnVidAds).performClick();
        assertFalse(dialog.isShowing());
        // The video tap closes the dialog and adds 10 points: 100 → 110.
        assertEquals(110, prefs.getInt("total_points", 0));
    }

    @Test
    public void certificateShowsRecordsAndUntakenLevels() {
        prefs.edit().putString("playerName", "Luna").putInt("Exam1", 11).putInt("Triwizard", 20).commit();
        CertificateActivity certificate = Robolectric.buildActivity(CertificateActivity.class).setup().get();
        assertTrue(((TextView) certificate.findViewById(R.id.txtPlayerName)).getText().toString().contains("Luna"));
        ViewGroup rows = certificate.findViewById(R.id.layoutRecords);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.append(((TextView) rows.getChildAt(i)).getText()).append('\n');
        }
        // Rows come in a fixed level order, and only the keys seeded above show points. The total
        // line shows total_points (100) rather than the sum 11 + 20.
        assertEquals("Shopping : Not taken yet\nPotion Exam : 11 points\nMagical Creatures Exam : Not taken yet\n"
                + "Charms Exam : Not taken yet\nApparition Exam : Not taken yet\nTriwizard Tournament : 20 points\n"
                + "Herbology Exam : Not taken yet\nTotal points : 100\n", shown.toString());
    }
}
