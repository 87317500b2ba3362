/*
 * Checks the house and journey screens under Robolectric: the level menu's route from each level
 * through an interstitial to its screen, the wizard-name, wand, sorting and patronus quizzes, and
 * the wizard hub with its points dialog. State is seeded and read directly through the app's
 * shared preferences file. Each quiz is played by tapping one fixed answer position throughout,
 * which makes its result fixed. Started activities are only recorded, so tests check the target
 * class instead of running the next screen. The main looper is idled wherever a screen posts work
 * before it is ready.
 */
package dev.the.zaltavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.potter.sortinghat.hogwarts.express.CertificateActivity;
import android.potter.sortinghat.hogwarts.express.Exam1Activity;
import android.potter.sortinghat.hogwarts.express.Exam2Activity;
import android.potter.sortinghat.hogwarts.express.Exam3Activity;
import android.potter.sortinghat.hogwarts.house.HouseActivity;
import android.potter.sortinghat.hogwarts.house.PatronusActivity;
import android.potter.sortinghat.hogwarts.house.StartGameActivity;
import android.potter.sortinghat.hogwarts.house.WandActivity;
import android.potter.sortinghat.hogwarts.house.WizardActivity;
import android.potter.zaltavan.hogwarts.express.Exam4Activity;
import android.potter.zaltavan.hogwarts.express.Exam5Activity;
import android.potter.zaltavan.hogwarts.express.HogwartsExpressActivity;
import android.potter.zaltavan.hogwarts.express.QualifyActivity;
import android.potter.zaltavan.hogwarts.express.ShoppingsActivity;
import android.potter.zaltavan.hogwarts.express.Year4Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zaltavan.ads.InterstitialAdManager;

@RunWith(RobolectricTestRunner.class)
public class HouseScreensTest {

    /**
     * Opens the same preferences file the app writes, so tests can seed values before a screen is
     * built and read what it stored.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("example-pottermore", Context.MODE_PRIVATE);
    }

    /** Taps the answer at position answer of each question in turn, while answers show. */
    private static void answerAll(Activity activity, int answer) {
        // Each tap moves the quiz on. The loop stops once the answer row is hidden, and the cap of
        // 20 ends it even if the row never hides, so a stuck quiz fails on its result instead of
        // hanging.
        ViewGroup answers = activity.findViewById(R.id.layoutGameButtons);
        for (int taps = 0; taps < 20 && answers.isShown(); taps++) {
            // answer is a child index, so it must be below the number of answer buttons.
            answers.getChildAt(answer).performClick();
        }
    }

    /**
     * Every quiz writes its outcome into txtResult.
     */
    private static String result(Activity activity) {
        return ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
    }

    @Test
    public void levelMenuOpensEachLevelThroughTheInterstitial() {
        HogwartsExpressActivity menu = Robolectric.buildActivity(HogwartsExpressActivity.class).setup().get();
        // Lets the menu finish work it posted during setup, such as loading the interstitial,
        // before any level is opened.
        shadowOf(Looper.getMainLooper()).idle();
        // Level 4 has no button here, marked 0, and is opened through openLevel directly; its
        // screens entry is null because pressing play on it starts no activity.
        int[] buttons = {R.id.btnStart, R.id.btnQualify, R.id.btnShopping, R.id.btnWand, 0, R.id.btnHouse,
                R.id.btnPatronus, R.id.btnExam1, R.id.btnExam2, R.id.btnExam3, R.id.btnExam4, R.id.btnYear4,
                R.id.btnCertificate, R.id.btnExam5};
        Class<?>[] screens = {StartGameActivity.class, QualifyActivity.class, ShoppingsActivity.class,
                WandActivity.class, null, HouseActivity.class, PatronusActivity.class, Exam1Activity.class,
                Exam2Activity.class, Exam3Activity.class, Exam4Activity.class, Year4Activity.class,
                CertificateActivity.class, Exam5Activity.class};
        for (int level = 0; level < buttons.length; level++) {
            if (buttons[level] == 0) {
                menu.openLevel(level);
            } else {
                menu.findViewById(buttons[level]).performClick();
            }
            // Opening a level first fills in its description from the third column of levels,
            // before play is pressed.
            assertEquals(menu.levels[level][2], menu.descriptionText.getText().toString());
            // An interstitial must be loaded at each step, so pressing play goes through the ad
            // path.
            assertNotNull(InterstitialAdManager.getInstance().interstitialAd);
            menu.playButton.performClick();
            String opened = screens[level] == null ? null : screens[level].getName();
            android.content.Intent next = shadowOf(menu).getNextStartedActivity();
            // For level 4 no activity may start; for every other level, the started activity must
            // be the expected screen.
            assertEquals(opened, next == null ? null : next.getComponent().getClassName());
            // Running posted work between levels lets the ad flow settle before the next level is
            // opened.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // With level-start stored as 1, the qualify level is reported locked and offers no play
        // button.
        prefs().edit().putInt("level-start", 1).commit();
        menu.findViewById(R.id.btnQualify).performClick();
        assertEquals("Level Locked", menu.titleText.getText().toString());
        assertEquals(View.GONE, menu.playButton.getVisibility());
    }

    @Test
    public void wizardNameIsGeneratedChosenAndStored() {
        StartGameActivity activity = Robolectric.buildActivity(StartGameActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtName)).setText("Harry");
        ((EditText) activity.findViewById(R.id.edtFavourite)).setText("owl");
        // From the name Harry and the favourite owl, the generator gives the fixed wizard name
        // checked below.
        activity.findViewById(R.id.btnGenerate).performClick();
        assertEquals("Albus Griffinclaw", ((TextView) activity.findViewById(R.id.txtWizardName)).getText().toString());
        activity.findViewById(R.id.btnWizardName).performClick();
        // Choosing the generated name stores it as playerName and closes the screen.
        assertEquals("Albus Griffinclaw", prefs().getString("playerName", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyNameIsRefusedThenActualNameChosen() {
        StartGameActivity activity = Robolectric.buildActivity(StartGameActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtName)).setText("  ");
        // A name of only spaces counts as empty: a toast asks for the name, the name choices stay
        // hidden and nothing is stored.
        activity.findViewById(R.id.btnGenerate).performClick();
        assertEquals("Please enter your name.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutNames).getVisibility());
        assertFalse(prefs().contains("playerName"));

        ((EditText) activity.findViewById(R.id.edtName)).setText("Hermione");
        activity.findViewById(R.id.btnGenerate).performClick();
        // The actual-name button stores the typed name unchanged.
        activity.findViewById(R.id.btnActualName).performClick();
        assertEquals("Hermione", prefs().getString("playerName", null));
    }

    @Test
    public void wandFollowsTheOptionsTapped() {
        // The recording starts empty and game sounds are switched on, so one sound per question
        // can be counted.
        Sounds.enable();
        prefs().edit().putInt("GameSound", 1).commit();
        WandActivity first = Robolectric.buildActivity(WandActivity.class).setup().get();
        answerAll(first, 0);
        // One sound is played for each answer tapped.
        assertEquals(first.questions.length, Sounds.played.size());
        // Always taking the first option gives Holly and unicorn hair; always taking the fourth
        // gives Oak and dragon heartstring, with 9 inches in both runs.
        assertEquals("Holly wood, Unicorn hair core, 9 inches", result(first));

        WandActivity last = Robolectric.buildActivity(WandActivity.class).setup().get();
        answerAll(last, 3);
        assertEquals("Oak wood, Dragon heartstring core, 9 inches", result(last));
    }

    @Test
    public void sortingPlaysTheVideoThenShowsTheHouse() {
        HouseActivity first = Robolectric.buildActivity(HouseActivity.class).setup().get();
        answerAll(first, 0);
        // After the last answer the sorting video panel shows while the result stays hidden.
        assertEquals(View.VISIBLE, first.findViewById(R.id.layoutZaltaVan).getVisibility());
        assertFalse(first.findViewById(R.id.layoutGameResult).isShown());
        VideoView video = first.findViewById(R.id.videoSorting);
        // The end of the video is simulated by calling its completion listener, which hides the
        // video and reveals the house.
        shadowOf(video).getOnCompletionListener().onCompletion(new MediaPlayer());
        assertEquals(View.GONE, first.findViewById(R.id.layoutZaltaVan).getVisibility());
        assertTrue(first.findViewById(R.id.layoutGameResult).isShown());
        assertEquals("Gryffindor!", result(first));

        // The second answers ask the hat for "Not Slytherin", which it heeds.
        HouseActivity second = Robolectric.buildActivity(HouseActivity.class).setup().get();
        answerAll(second, 1);
        // Always taking the second answer makes the hat acknowledge the request with a toast and
        // sort into Hufflepuff.
        assertEquals("Not Slytherin, eh? The Sorting Hat has heard you.", ShadowToast.getTextOfLatestToast());
        assertEquals("Hufflepuff!", result(second));
    }

    @Test
    public void patronusFollowsTheAnswersTapped() {
        PatronusActivity first = Robolectric.buildActivity(PatronusActivity.class).setup().get();
        // Always the first answer gives a Stag, and always the fourth gives a Swan.
        answerAll(first, 0);
        PatronusActivity last = Robolectric.buildActivity(PatronusActivity.class).setup().get();
        answerAll(last, 3);
        assertEquals("Stag", result(first));
        assertEquals("Swan", result(last));
    }

    @Test
    public void wizardScreenOpensTheFourScreensAndItsPoints() {
        Sounds.enable();
        // Seeding 40 points lets both the shown value and the added reward be checked exactly.
        prefs().edit().putInt("total_points", 40).commit();
        WizardActivity activity = Robolectric.buildActivity(WizardActivity.class).setup().get();
        // Runs the screen's posted setup work before its buttons are tapped.
        shadowOf(Looper.getMainLooper()).idle();
        int[] buttons = {R.id.btnStart, R.id.btnWand, R.id.btnHouse, R.id.btnPatronus};
        Class<?>[] screens = {StartGameActivity.class, WandActivity.class, HouseActivity.class, PatronusActivity.class};
        // Each of the four buttons must start its matching screen, checked in the same order as
        // screens.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        // Clicking the points menu item opens the points dialog.
        shadowOf(activity).clickMenuItem(R.id.menu_points);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("40", ((TextView) dialog.findViewById(R.id.txtTotalPoins)).getText().toString());
        dialog.findViewById(R.id.btnVidAds).performClick();
        // The video reward adds 10, taking 40 to 50.
        assertEquals(50, prefs().getInt("total_points", 0));
        dialog.findViewById(R.id.btnClose).performClick();
        // Close dismisses the dialog.
        assertFalse(dialog.isShowing());
    }
}
