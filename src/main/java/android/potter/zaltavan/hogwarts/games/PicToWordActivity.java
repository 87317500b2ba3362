/*
 * Runs a spelling game over the questions table. onCreate shuffles the row order and calls
 * loadQuestion, which builds one underscore slot and one shuffled letter button per letter. Each
 * button gets a PicToWordLetterListener with its index, the word and the shuffle. Filling the last
 * slot in placeLetter scores the word, and revealLetters undoes placed letters before filling the
 * first n from the word. The state in questionIndex, letterCount, revealed and score is shared
 * with the listeners and timers that receive this activity.
 */
package android.potter.zaltavan.hogwarts.games;

import app.games.listeners.PicToWordCancelListener;
import app.games.listeners.PicToWordContinueListener;
import app.games.listeners.PicToWordDismissListener;
import app.games.listeners.PicToWordExitListener;
import app.games.listeners.PicToWordFinishTimer;
import app.games.listeners.PicToWordHintListener;
import app.games.listeners.PicToWordLetterListener;
import app.games.listeners.PicToWordLevel1Listener;
import app.games.listeners.PicToWordLevel3Listener;
import app.games.listeners.PicToWordTimeoutTimer;
import app.media.PrefsStore;
import app.media.SoundPlayer;
import zaltavan.ads.RewardedAdManager;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.flexbox.FlexboxLayout;

import dev.the.zaltavan.R;

import java.util.Arrays;
import java.util.Collections;

/**
 * Shows a picture and the letters of its word as shuffled buttons; the player taps them in order.
 * A right word scores one point for each letter the player placed, hints' letters not counted.
 * After the last picture the score is stored under "PicToWordActivity".
 */
public class PicToWordActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each row is {picture, clue, word}.
     */
    public String[][] questions = {
            {"pic_owl", "It brings the post.", "OWL"},
            {"pic_wand", "Every wizard needs one to cast spells.", "WAND"},
            {"pic_broom", "Ride it to fly.", "BROOM"},
            {"pic_snitch", "Catch it to win at Quidditch.", "SNITCH"}
    };

    /**
     * A shuffled permutation of row indexes, so each launch shows every picture once in random
     * order; questionIndex is the position in it.
     */
    public Integer[] questionOrder;
    /**
     * letterCount is how many slots are filled, revealed is how many leading letters a hint
     * placed, and score is the running total across words.
     */
    public int questionIndex = 0, letterCount = 0, revealed = 0, score = 0;
    public String word;
    /**
     * Button i shows letter letterIndexes[i] of word, so for "OWL" with {2, 0, 1} the buttons read
     * L, O, W.
     */
    public Integer[] letterIndexes;
    public boolean soundOn;
    public SoundPlayer sounds;
    public PrefsStore prefs;
    public RewardedAdManager ads;
    public View gameLayout, resultLayout;
    public Button actionButton;
    public ProgressBar progressBar;
    public ImageView picture;
    public TextView clueText, resultText;
    public LinearLayout slotsLayout;
    public FlexboxLayout lettersLayout;

    /**
     * Shows the question at questionIndex, or the final score once all are done.
     */
    public void loadQuestion() {
        // Past the last row the game ends: Next is disabled, the final score is appended after the
        // last word's result, and PicToWordFinishTimer runs with 3000 and 1000.
        if (questionIndex >= questions.length) {
            actionButton.setEnabled(false);
            resultText.append("\n\nGame over! Your score: " + score);
            new PicToWordFinishTimer(this, 3000L, 1000L).start();
            return;
        }
        String[] question = questions[questionOrder[questionIndex]];
        word = question[2];
        // Reset so hints used on the previous word do not reduce this word's points.
        revealed = 0;
        // Looks up the drawable by the name in column 0 at runtime; getIdentifier returns 0 when
        // no drawable has that name.
        picture.setImageResource(getResources().getIdentifier(question[0], "drawable", getPackageName()));
        clueText.setText(question[1]);
        slotsLayout.removeAllViews();
        lettersLayout.removeAllViews();
        letterIndexes = new Integer[word.length()];
        for (int i = 0; i < letterIndexes.length; i++) {
            letterIndexes[i] = i;
        }
        // Arrays.asList wraps the array itself, so shuffling the list reorders letterIndexes in
        // place; this is why it is an Integer array.
        Collections.shuffle(Arrays.asList(letterIndexes));
        for (int i = 0; i < letterIndexes.length; i++) {
            TextView slot = new TextView(this);
            slot.setText("_");
            slot.setTextSize(24);
            slot.setPadding(8, 0, 8, 0);
            slotsLayout.addView(slot);

            Button button = new Button(this);
            // Letter button i has id i + 99, the id PicToWordLetterListener hands to placeLetter.
            button.setId(i + 99);
            button.setText("" + word.charAt(letterIndexes[i]));
            button.setTextColor(getResources().getColor(R.color.orange));
            button.setBackgroundResource(R.drawable.bg_games);
            button.setOnClickListener(new PicToWordLetterListener(this, button, i, word, letterIndexes));
            lettersLayout.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    public boolean canPlaceLetter() {
        return letterCount < word.length();
    }

    /**
     * Writes the letter in the next empty slot; slotId, the id of the letter's button, stays on
     * the slot so that a hint can give the letter back. The last slot decides the word.
     */
    public void placeLetter(int slotId, String letter) {
        // Slots fill left to right, so letterCount is the index of the next empty one.
        TextView slot = (TextView) slotsLayout.getChildAt(letterCount);
        slot.setText(letter);
        slot.setTag(slotId);
        letterCount++;
        // Only the call that fills the last slot goes on to judge the word.
        if (letterCount < word.length()) return;
        StringBuilder answer = new StringBuilder();
        for (int i = 0; i < letterCount; i++) {
            answer.append(((TextView) slotsLayout.getChildAt(i)).getText());
        }
        // The answer is compared as letters, so in "BROOM" either O button fits either O slot.
        if (answer.toString().equals(word)) {
            if (soundOn) sounds.playCoin();
            // Letters placed by a hint earn nothing: "BROOM" with one revealed letter scores 5 - 1
            // = 4, and a fully revealed word scores 0. A wrong word leaves the score unchanged.
            score += word.length() - revealed;
            resultText.setText("Right! " + word + "\nScore: " + score);
        } else {
            if (soundOn) sounds.playBeep();
            resultText.setText("Wrong! The word was " + word + "\nScore: " + score);
        }
        new PicToWordTimeoutTimer(this, 1500L, 1500L).start();
    }

    /**
     * Gives back the letters placed so far, then places the first n letters of the word.
     */
    public void revealLetters(int n) {
        // Does nothing once the word is complete, so a hint cannot change a word already judged.
        if (!canPlaceLetter()) return;
        // Each filled slot's tag is the id of the button it came from; showing that button again
        // returns its letter to the pool.
        for (int i = 0; i < letterCount; i++) {
            TextView slot = (TextView) slotsLayout.getChildAt(i);
            findViewById((Integer) slot.getTag()).setVisibility(View.VISIBLE);
            slot.setText("_");
        }
        letterCount = 0;
        // Set before the hint letters are placed, so if the hint completes the word, placeLetter
        // already deducts them.
        revealed = Math.min(n, word.length());
        for (int i = 0; i < revealed; i++) {
            for (int b = 0; b < letterIndexes.length; b++) {
                View button = findViewById(b + 99);
                // Takes the first still-visible button whose letter matches word[i]; hiding it
                // keeps one button from filling two slots.
                if (button.getVisibility() == View.VISIBLE && word.charAt(letterIndexes[b]) == word.charAt(i)) {
                    // INVISIBLE rather than GONE keeps the button's space, so the other buttons do
                    // not shift.
                    button.setVisibility(View.INVISIBLE);
                    // For "WAND" with n = 3, this places W, A and N in slots 0 to 2 and leaves D
                    // for the player, worth 1 point.
                    placeLetter(b + 99, "" + word.charAt(i));
                    break;
                }
            }
        }
    }

    /**
     * Adds the points to the player's total.
     */
    public void reward(int points) {
        // Reads the stored total, adds the points and commits, so negative points lower the total.
        prefs.editor.putInt("total_points", prefs.getInt("total_points") + points);
        prefs.editor.commit();
    }

    /**
     * Builds a titleless dialog with a transparent window for the given layout; callers wire its
     * buttons and call show.
     */
    public Dialog dialog(int layout) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(layout);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnHome) {
            onBackPressed();
        } else if (id == R.id.btnNext) {
            // Next disables itself and swaps the result panel for the game panel.
            actionButton.setEnabled(false);
            resultLayout.setVisibility(View.GONE);
            gameLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.btnInfo) {
            Dialog dialog = dialog(R.layout.activity_levelsinfo);
            ((TextView) dialog.findViewById(R.id.txtInstructions)).setText("Picture to Word! Tap the letters in the right order to spell what the picture shows." +
                    "\n1 point for each letter of a right word." +
                    "\nLetters shown by a hint don't count.\n\nLet the magic begin!");
            dialog.findViewById(R.id.btnClose).setOnClickListener(new PicToWordDismissListener(this, dialog));
            dialog.findViewById(R.id.btnVidAds).setOnClickListener(new PicToWordContinueListener(this, dialog));
            dialog.show();
        } else if (id == R.id.btnHint) {
            Dialog dialog = dialog(R.layout.activity_pictoword_hints);
            dialog.findViewById(R.id.btnHint1).setOnClickListener(new PicToWordLevel1Listener(this, dialog));
            dialog.findViewById(R.id.btnHint3).setOnClickListener(new PicToWordLevel3Listener(this, dialog));
            dialog.findViewById(R.id.btnHintWord).setOnClickListener(new PicToWordHintListener(this, dialog));
            dialog.findViewById(R.id.btnClose).setOnClickListener(new PicToWordCancelListener(this, dialog));
            dialog.findViewById(R.id.btnVidAds).setOnClickListener(new PicToWordExitListener(this, dialog));
            dialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_to_word);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        prefs = new PrefsStore(this);
        sounds = new SoundPlayer(this);
        // Read once here; any non-zero "GameSound" turns on the coin and beep sounds.
        soundOn = prefs.preferences.getInt("GameSound", 0) != 0;
        ads = new RewardedAdManager(this);
        ads.loadRewardedAd();

        findViewById(R.id.btnHome).setOnClickListener(this);
        findViewById(R.id.btnInfo).setOnClickListener(this);
        findViewById(R.id.btnHint).setOnClickListener(this);
        gameLayout = findViewById(R.id.layoutGame);
        resultLayout = findViewById(R.id.layoutResult);
        actionButton = findViewById(R.id.btnNext);
        actionButton.setOnClickListener(this);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setMax(questions.length);
        picture = findViewById(R.id.imgPicture);
        clueText = findViewById(R.id.txtClue);
        resultText = findViewById(R.id.txtResult);
        slotsLayout = findViewById(R.id.layoutSlots);
        lettersLayout = findViewById(R.id.layoutLetters);

        questionOrder = new Integer[questions.length];
        for (int i = 0; i < questionOrder.length; i++) {
            questionOrder[i] = i;
        }
        Collections.shuffle(Arrays.asList(questionOrder));
        // Runs last because loadQuestion uses the views and the questionOrder set above.
        loadQuestion();
        setTitle("Picture to Word");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
