/*
 * Drives each game in the games list under Robolectric through a full round. Each test then checks
 * the on-screen result, the score stored in PrefsStore under the game activity's simple name, and
 * the row's tick and score back on the list. A fresh list activity is built before every test.
 * open taps a row, checks the target of the started intent and builds the game from that intent;
 * assertListed pauses and resumes the list so it redraws from stored scores. Games are played by
 * tapping buttons by their visible text, and timed steps are reached by advancing the main
 * looper's clock rather than by waiting.
 */
package dev.the.zaltavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.potter.zaltavan.hogwarts.games.GamesActivity;
import android.potter.zaltavan.hogwarts.games.KeepWithRonActivity;
import android.potter.zaltavan.hogwarts.games.PicToWordActivity;
import android.potter.zaltavan.hogwarts.games.SortEmAllActivity;
import android.potter.zaltavan.hogwarts.games.TomRiddlesDiaryActivity;
import android.potter.zaltavan.hogwarts.games.WandDuelActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.media.PrefsStore;

import java.time.Duration;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    /**
     * Controller for the games list, rebuilt by openList before every test; open and assertListed
     * both work on this one instance, so it must be set up before either is called.
     */
    private ActivityController<GamesActivity> list;

    @Before
    public void openList() {
        // setup runs the list through create, start and resume, so its rows exist when a test taps
        // them.
        list = Robolectric.buildActivity(GamesActivity.class).setup();
    }

    /** Taps the game's row in the games list and opens the activity it starts. */
    private <T extends Activity> T open(int row, Class<T> game) {
        ((ViewGroup) list.get().findViewById(R.id.layoutPlay)).getChildAt(row).performClick();
        // Robolectric records started activities instead of launching them; this takes the one the
        // row click asked for, and it is null if nothing was started, which would fail on the next
        // line.
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(game.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent hands the game whatever extras the list put into it.
        return Robolectric.buildActivity(game, intent).setup().get();
    }

    /** Back on the games list, the row shows a tick and, unless number is null, the number. */
    private void assertListed(int row, String number) {
        // Pausing and resuming lets the list rebuild its rows after a game has stored a score;
        // without it the row would still show its state from before the game.
        list.pause().resume();
        View game = ((ViewGroup) list.get().findViewById(R.id.layoutPlay)).getChildAt(row);
        ImageView level = game.findViewById(R.id.imgLevel);
        // Compares the resource the tick drawable was created from, since the drawables themselves
        // can't be compared directly.
        assertEquals(R.drawable.ic_tickd, shadowOf(level.getDrawable()).getCreatedFromResId());
        TextView score = game.findViewById(R.id.txtScore);
        // A null number means the game shows no score on its row, so the score view must be
        // invisible rather than merely empty.
        assertEquals(number == null ? View.INVISIBLE : View.VISIBLE, score.getVisibility());
        if (number != null) assertEquals(number, score.getText().toString());
    }

    /**
     * Clicks the first visible child whose text equals text exactly; hidden buttons are skipped so
     * a stale answer can't be hit. Every child is cast to TextView, so the group must hold only
     * text buttons.
     */
    private static void tap(ViewGroup buttons, String text) {
        for (int i = 0; i < buttons.getChildCount(); i++) {
            TextView button = (TextView) buttons.getChildAt(i);
            if (button.getVisibility() == View.VISIBLE && button.getText().toString().equals(text)) {
                button.performClick();
                return;
            }
        }
        // Failing here turns a missing answer into an explicit test failure instead of a silent
        // no-op.
        throw new AssertionError("no button " + text);
    }

    private static void idle(int millis) {
        // Advances the main looper's simulated clock and runs every task due within that span,
        // which is how timers and delayed moves fire in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private int stored(String key) {
        // Reads through the app's own PrefsStore, so the test sees the same key and file the game
        // wrote to.
        return new PrefsStore(list.get()).getInt(key);
    }

    @Test
    public void keepWithRonIsPlayedWithSounds() {
        Sounds.enable();
        // GameSound set to 1 turns game sounds on, so each answer plays a sound that Sounds
        // records.
        new PrefsStore(list.get()).editor.putInt("GameSound", 1).commit();
        KeepWithRonActivity game = open(0, KeepWithRonActivity.class);
        ViewGroup answers = game.findViewById(R.id.layoutGameButtons);
        // While the first question shows, this taps the second question's answer text, a
        // deliberate miss unless both questions share it; the loop then answers each later
        // question with its own second column.
        tap(answers, game.questions[1][1]);
        for (int i = 1; i < game.questions.length; i++) tap(answers, game.questions[i][1]);

        // One miss leaves 7 correct, with eight recorded sounds; 13 is the game's point total for
        // this run, and the same value is saved under the game's name.
        assertEquals("Correct : 7", ((TextView) game.findViewById(R.id.txtCorrect)).getText().toString());
        assertEquals("13", ((TextView) game.findViewById(R.id.txtTCorrectPoints)).getText().toString());
        assertEquals(8, Sounds.played.size());
        assertEquals(13, stored("KeepWithRonActivity"));
        // Keep With Ron shows only the tick on its row, with no number.
        assertListed(0, null);
    }

    @Test
    public void sortEmAllEndsWhenTheClockRunsOut() {
        SortEmAllActivity game = open(1, SortEmAllActivity.class);
        ViewGroup houses = game.findViewById(R.id.layoutHouses);
        // The first two names go to their right house, taken from the second column of names.
        tap(houses, game.names[game.order[0]][1]);
        tap(houses, game.names[game.order[1]][1]);
        // Picks a house that is surely wrong for the third name: Gryffindor when the answer is
        // Slytherin, Slytherin otherwise.
        tap(houses, game.names[game.order[2]][1].equals("Slytherin") ? "Gryffindor" : "Slytherin");
        // A full minute of simulated time runs the round's timer out; two right answers and one
        // wrong one give a score of 2.
        idle(60000);

        assertEquals("STOP", game.timerText.getText().toString());
        assertEquals("Score: 2", game.nameText.getText().toString());
        assertEquals(2, stored("SortEmAllActivity"));
        assertListed(1, "2");
    }

    @Test
    public void picToWordIsSpelledWithAHintAndOneMistake() {
        PicToWordActivity game = open(2, PicToWordActivity.class);
        ViewGroup letters = game.findViewById(R.id.layoutLetters);
        // Running total of the score the game should reach: each correctly spelled word counts its
        // letters, less any letter the hint gave away.
        int expected = 0;
        for (int q = 0; q < game.questions.length; q++) {
            String word = game.questions[game.questionOrder[q]][2];
            // Each question must show a picture before it is spelled.
            assertTrue(game.picture.getDrawable() != null);
            int first = 0;
            if (q == 0) {
                // On the first word a hint is bought and its first option chosen; the word is then
                // typed from its second letter, so first marks one letter as already given.
                game.findViewById(R.id.btnHint).performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.btnHint1).performClick();
                first = 1;
            }
            // The second word is typed backwards, a misspelling for any non-palindrome, so it adds
            // nothing to expected. Example: a five-letter first word with the hint adds 4, and a
            // seven-letter third word adds 7.
            if (q == 1) word = new StringBuilder(word).reverse().toString();
            else expected += word.length() - first;
            for (int i = first; i < word.length(); i++) tap(letters, "" + word.charAt(i));
            // After the last letter the game waits before showing the result panel; 1.5 seconds of
            // simulated time let that run before the next button is pressed.
            idle(1500);
            assertEquals(View.VISIBLE, game.resultLayout.getVisibility());
            game.actionButton.performClick();
        }
        // After the last question, a further 3 seconds let the game show the final score and
        // finish itself.
        idle(3000);

        assertTrue(game.resultText.getText().toString().endsWith("Game over! Your score: " + expected));
        assertTrue(game.isFinishing());
        assertEquals(expected, stored("PicToWordActivity"));
        assertListed(2, "" + expected);
    }

    @Test
    public void tomRiddlesDiaryAnswersUntilGoodbye() {
        TomRiddlesDiaryActivity game = open(3, TomRiddlesDiaryActivity.class);
        EditText input = game.findViewById(R.id.editDiary);
        // The blank entry is written too, and the closing line's count of 3 shows it is not
        // counted as an entry.
        for (String entry : new String[] {"Hello", "  ", "What is your name?", "Goodbye"}) {
            input.setText(entry);
            game.findViewById(R.id.btnWrite).performClick();
        }
        ViewGroup diary = game.contentLayout;
        // Seven rows in all: the reply to the name question sits at index 3, and the diary's
        // closing line is last.
        assertEquals(7, diary.getChildCount());
        assertEquals("My name is Tom Riddle.", ((TextView) diary.getChildAt(3)).getText().toString());
        assertEquals("The diary closes. You wrote 3 entries.", ((TextView) diary.getChildAt(6)).getText().toString());
        // Closing is delayed; 5 seconds of simulated time let the activity finish.
        idle(5000);

        assertTrue(game.isFinishing());
        assertEquals(3, stored("TomRiddlesDiaryActivity"));
        assertListed(3, "3");
    }

    @Test
    public void wandDuelIsWonInThreeRounds() {
        WandDuelActivity game = open(4, WandDuelActivity.class);
        // Replacing the game's random source with one that always returns 1 fixes every random
        // choice, so the same five spells always end 3 : 1.
        game.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return 1;
            }
        };
        ViewGroup spells = game.findViewById(R.id.layoutSpells);
        // Five rounds are cast and three are won, and the result text must report the duel as won.
        for (String spell : new String[] {"Protego", "Stupefy", "Expelliarmus", "Expelliarmus", "Expelliarmus"}) {
            tap(spells, spell);
        }

        assertEquals("You 3 : 1 Opponent", game.scoreText.getText().toString());
        assertTrue(game.resultText.getText().toString().endsWith("You won the duel!"));
        assertEquals(3, stored("WandDuelActivity"));
        // The duel's row shows the stored score of 3.
        assertListed(4, "3");
    }
}
