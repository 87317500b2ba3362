/*
 * Robolectric tests for question screens, the games and spell lists, the points dialogs, and the
 * interstitial and app-open ad helpers. open writes GameSound and total_points through a throwaway
 * activity, then builds a fresh one so its startup sees them. answer taps a right or wrong option
 * by comparing button text with a question table. assertResults checks the result panel and the
 * stored points against the 100 that open seeds for those tests. The ad tests drive the shared
 * singletons and their callback classes directly, using idle to let posted reloads run.
 */
package dev.the.zaltavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.potter.sortinghat.ads.AppOpenAdUtils;
import android.potter.zaltavan.hogwarts.express.Exam5Activity;
import android.potter.zaltavan.hogwarts.express.QualifyActivity;
import android.potter.zaltavan.hogwarts.express.ShoppingsActivity;
import android.potter.zaltavan.hogwarts.express.Year4Activity;
import android.potter.zaltavan.hogwarts.games.GamesActivity;
import android.potter.zaltavan.hogwarts.tutorial.SpellTutorialActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.media.PrefsStore;

import com.google.android.gms.ads.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import zaltavan.ads.InterstitialAdManager;

@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    @Before
    public void setUp() {
        Sounds.enable();
        idle();
    }

    static void idle() {
        // Runs every task already due on the main looper, such as work posted during startup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static PrefsStore prefs(Activity activity) {
        return new PrefsStore(activity);
    }

    static void put(Activity activity, String key, int value) {
        PrefsStore prefs = prefs(activity);
        prefs.editor.putInt(key, value);
        prefs.editor.commit();
    }

    static <T extends Activity> T open(Class<T> type, int gameSound, int totalPoints) {
        // Only created, not started, since it is needed just as a context for PrefsStore.
        T activity = Robolectric.buildActivity(type).create().get();
        put(activity, "GameSound", gameSound);
        put(activity, "total_points", totalPoints);
        // Finished right away; the screen under test is the second activity, whose onCreate runs
        // after the values are committed.
        activity.finish();
        T started = Robolectric.buildActivity(type).setup().get();
        idle();
        return started;
    }

    /**
     * When right is false, the first visible, clickable button whose text differs from text is
     * clicked. It throws if no button qualifies, so the test fails at the missing answer.
     */
    static Button answer(ViewGroup buttons, String text, boolean right) {
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button button = (Button) buttons.getChildAt(i);
            if (button.getText().toString().equals(text) == right && button.isClickable()
                    && button.getVisibility() == View.VISIBLE) {
                button.performClick();
                return button;
            }
        }
        throw new AssertionError("no answer " + text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void assertResults(Activity activity, int correct, int incorrect, String key, int points) {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutGameResult).getVisibility());
        assertEquals("Correct : " + correct, text(activity, R.id.txtCorrect));
        assertEquals("Incorrect : " + incorrect, text(activity, R.id.txtInCorrect));
        assertEquals(points + "", text(activity, R.id.txtTCorrectPoints));
        assertEquals(points, prefs(activity).getInt(key));
        // open seeds total_points with 100, so the total must be 100 plus this run's points.
        assertEquals(100 + points, prefs(activity).getInt("total_points"));
    }

    @Test
    public void qualifyRightAnswersMakeAWizard() {
        QualifyActivity activity = open(QualifyActivity.class, 0, 100);
        // The name is committed after the screen has started, so the "Dear Ann" check relies on it
        // being read when the result shows.
        activity.preferences.editor.putString("playerName", "Ann").commit();
        // Each click must advance questionIndex, or this loop never ends.
        while (activity.questionIndex < activity.questionCount) {
            String[] row = activity.questions[activity.questionOrder[activity.questionIndex]];
            // Treats row[0] as the 1-based position of the right answer, capped at row.length - 2;
            // e.g. row[0] "3" in a five-entry row gives min(3, 3) = 3 and a click on child 2.
            int right = Math.min(Integer.parseInt(row[0]), row.length - 2);
            activity.answersLayout.getChildAt(right - 1).performClick();
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutGameResultWizard).getVisibility());
        assertEquals("Dear Ann", text(activity, R.id.txtWizardName));
        activity.findViewById(R.id.btnLetter).performClick();
        assertEquals(View.VISIBLE, activity.letterLayout.getVisibility());
    }

    @Test
    public void qualifyWrongAnswersMakeAMuggle() {
        QualifyActivity activity = open(QualifyActivity.class, 0, 100);
        while (activity.questionIndex < activity.questionCount) {
            String[] row = activity.questions[activity.questionOrder[activity.questionIndex]];
            // Child 1 when row[0] is 1, otherwise child 0, so a click never lands on the position
            // row[0] names.
            activity.answersLayout.getChildAt(Integer.parseInt(row[0]) == 1 ? 1 : 0).performClick();
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutGameResultMuggle).getVisibility());
    }

    @Test
    public void shoppingCountsRightAndWrongAndStoresItsScore() {
        ShoppingsActivity activity = open(ShoppingsActivity.class, 0, 100);
        for (int q = 0; q < activity.QTotal; q++) {
            // The first two questions are answered wrong and the rest right; 11 right and 2 wrong
            // means QTotal is 13, worth 20 points.
            answer(activity.mQAHolder, activity.questions[activity.QNo][1], q >= 2);
        }
        assertResults(activity, 11, 2, "Shopping", 20);
        // Not every item was bought, so the closing text is the try-again message.
        assertEquals("Try Again! You didn't buy all the school supplies.", activity.txtQuestion.getText().toString());
    }

    @Test
    public void triwizardCountsRightAndWrongAndStoresItsScore() {
        Year4Activity activity = open(Year4Activity.class, 0, 100);
        for (int q = 0; q < activity.QTotal; q++) {
            // Only the fourth question (q 3) is wrong: 25 right plus 1 wrong makes 26 questions
            // and 49 points.
            answer(activity.mQAHolder, activity.questions[activity.QNo][1], q != 3);
        }
        assertResults(activity, 25, 1, "Triwizard", 49);
    }

    @Test
    public void herbologyPlaysSoundsCountsAndStoresItsScore() {
        Exam5Activity activity = open(Exam5Activity.class, 1, 100);
        // With GameSound 1, this right tap and the wrong one below record two sounds.
        answer(activity.buttonsLayout, activity.questions[activity.questionIndex][1], true);
        answer(activity.buttonsLayout, activity.questions[activity.questionIndex][1], false);
        assertEquals(2, Sounds.played.size());
        // Starts at 2 because two questions are already answered; 20 right and 1 wrong make 21
        // questions and 39 points.
        for (int q = 2; q < activity.questionCount; q++) {
            answer(activity.buttonsLayout, activity.questions[activity.questionIndex][1], true);
        }
        assertResults(activity, 20, 1, "Exam5", 39);
        assertEquals("Congratulations! You have passed the test.", activity.questionText.getText().toString());
    }

    @Test
    public void noSoundWhenGameSoundIsOff() {
        Exam5Activity activity = open(Exam5Activity.class, 0, 100);
        answer(activity.buttonsLayout, activity.questions[activity.questionIndex][1], true);
        answer(activity.buttonsLayout, activity.questions[activity.questionIndex][1], false);
        // The same two taps with GameSound 0 record nothing.
        assertEquals(0, Sounds.played.size());
    }

    @Test
    public void infoDialogClosesAndItsVideoEarnsPoints() {
        ShoppingsActivity activity = open(ShoppingsActivity.class, 0, 100);
        activity.findViewById(R.id.btnInfo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The close button hides the dialog; a second info tap then opens a new one whose video
        // adds 10 to the seeded 100.
        dialog.findViewById(R.id.btnClose).performClick();
        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.btnInfo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnVidAds).performClick();
        assertEquals(110, prefs(activity).getInt("total_points"));
    }

    @Test
    public void gamesListShowsStreaksAndPoints() {
        GamesActivity activity = open(GamesActivity.class, 0, 40);
        // Streaks are written after the first screen opened, so a fresh GamesActivity is built to
        // read them.
        put(activity, "KeepWithRonActivity", 3);
        put(activity, "SortEmAllActivity", 5);
        activity = Robolectric.buildActivity(GamesActivity.class).setup().get();
        LinearLayout rows = activity.findViewById(R.id.layoutPlay);
        assertEquals(5, rows.getChildCount());
        // Only the second row shows a score, the 5 stored under "SortEmAllActivity"; rows 0 and 2
        // keep theirs hidden even though a 3 is stored under "KeepWithRonActivity".
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.txtScore).getVisibility());
        TextView score = rows.getChildAt(1).findViewById(R.id.txtScore);
        assertEquals(View.VISIBLE, score.getVisibility());
        assertEquals("5", score.getText().toString());
        assertEquals(View.INVISIBLE, rows.getChildAt(2).findViewById(R.id.txtScore).getVisibility());

        // Idle before the menu click so posted startup work has finished.
        idle();
        shadowOf(activity).clickMenuItem(R.id.menu_points);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("40", ((TextView) dialog.findViewById(R.id.txtTotalPoins)).getText().toString());
        // The points dialog shows the seeded 40, and its video adds 10: 40 → 50.
        dialog.findViewById(R.id.btnVidAds).performClick();
        assertEquals(50, prefs(activity).getInt("total_points"));
        dialog.findViewById(R.id.btnClose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void spellListShowsEverySpellAndItsVideoEarnsPoints() {
        SpellTutorialActivity activity = open(SpellTutorialActivity.class, 0, 0);
        ListView list = activity.findViewById(R.id.list);
        assertEquals(activity.spellData.length, list.getAdapter().getCount());
        // Row 1 is rendered straight from the adapter with no recycled view; its description must
        // begin with the spell type line.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Accio", ((TextView) row.findViewById(R.id.txtSpell)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.txtSpellDesc)).getText().toString().startsWith("Type: Charm\n"));

        idle();
        shadowOf(activity).clickMenuItem(R.id.menu_points);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnVidAds).performClick();
        // Seeded with 0 points, so one video gives exactly 10.
        assertEquals(10, prefs(activity).getInt("total_points"));
    }

    @Test
    public void interstitialShowsThenHandsOnAndReloads() {
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        // The singleton already holds an ad when the test starts.
        assertNotNull(manager.interstitialAd);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> done = new ArrayList<>();
        // The completion callback runs at once here and the shown ad is dropped, so the idle below
        // must load a replacement.
        manager.showAd(activity, () -> done.add("done"));
        assertEquals(1, done.size());
        assertNull(manager.interstitialAd);
        idle();
        assertNotNull(manager.interstitialAd);

        manager.callback = () -> done.add("failed");
        // Builds the callback class around a new inner Holder of the manager and fires a show
        // failure directly; the stored callback still runs and the ad is cleared.
        new zaltavan.ads.InterstitialAdCallback(manager.new Holder()).onAdFailedToShowFullScreenContent(new AdError("failed"));
        assertEquals("failed", done.get(1));
        assertNull(manager.interstitialAd);
    }

    @Test
    public void appOpenAdShowsOverTheCurrentActivityAndRetriesFailedShows() {
        AppOpenAdUtils utils = AppOpenAdUtils.getInstance();
        assertTrue(utils.isAdValid());
        // A set-up activity gives showAd a current screen to show over.
        Robolectric.buildActivity(Activity.class).setup();
        List<String> done = new ArrayList<>();
        utils.adCallback = () -> done.add("done");
        // Showing runs adCallback and drops the ad; idle then makes it valid again.
        utils.showAd();
        assertEquals(1, done.size());
        assertNull(utils.appOpenAd);
        idle();
        assertTrue(utils.isAdValid());

        zaltavan.ads.AppOpenAdCallback callback = new zaltavan.ads.AppOpenAdCallback(utils.new Holder());
        utils.appOpenAd = null;
        // A failed show with no ad counts one load attempt.
        callback.onAdFailedToShowFullScreenContent(new AdError("failed"));
        assertEquals(1, utils.loadAttempts);
        utils.loadAttempts = 5;
        // With loadAttempts at 5 the failure hands on to adCallback instead, making two calls.
        callback.onAdFailedToShowFullScreenContent(new AdError("failed"));
        assertEquals(2, done.size());
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBackToTheForeground() {
        // Registers the process lifecycle provider so the app's moves to background and foreground
        // are reported in the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "dev.the.zaltavan.lifecycle-process");
        AppOpenAdUtils utils = AppOpenAdUtils.getInstance();
        utils.appOpenAd = null;
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        idle();
        List<String> done = new ArrayList<>();
        utils.adCallback = () -> done.add("done");
        // Going to the background and waiting a second calls nothing; coming back with start runs
        // the callback once.
        screen.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, done.size());
        screen.start();
        assertEquals(1, done.size());
    }
}
