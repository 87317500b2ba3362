/*
 * Runs a one-minute quiz over twelve characters. onCreate builds one button per house, shuffles
 * the row order, shows the first name and starts the countdown. Each house tap is judged in
 * onClick against the shown name's house, advances current and calls showName. showName either
 * shows the next name or, once every name has been used, ends the game. endGame freezes the
 * buttons and writes the score under the "SortEmAllActivity" key, and onDestroy cancels the timer
 * when the screen closes.
 */
package android.potter.zaltavan.hogwarts.games;

import app.games.listeners.SortEmAllCountdownTimer;
import app.games.listeners.SortEmAllDismissListener;
import app.media.PrefsStore;
import app.media.SoundPlayer;
import zaltavan.ads.RewardedAdManager;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.ui.view.helpers.UiHelper;

import dev.the.zaltavan.R;

import java.util.Arrays;
import java.util.Collections;

/**
 * Shows one name at a time, to be sorted into its house before the clock runs out. Each right
 * sort scores a point; the score is stored under "SortEmAllActivity" when the game ends.
 */
public class SortEmAllActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Length of a game in seconds. The timer gets SECONDS * 1000 = 60,000 ms, the progress bar's
     * max is set to it, and the info dialog quotes it.
     */
    public static final int SECONDS = 60;

    /**
     * Each entry is both a button label and that button's tag, so it must match the second column
     * of names exactly for a tap to count as right.
     */
    public String[] houses = {"Gryffindor", "Hufflepuff", "Ravenclaw", "Slytherin"};

    /**
     * Each row is {name, house}.
     */
    public String[][] names = {
            {"Harry Potter", "Gryffindor"},
            {"Hermione Granger", "Gryffindor"},
            {"Neville Longbottom", "Gryffindor"},
            {"Cedric Diggory", "Hufflepuff"},
            {"Hannah Abbott", "Hufflepuff"},
            {"Ernie Macmillan", "Hufflepuff"},
            {"Luna Lovegood", "Ravenclaw"},
            {"Cho Chang", "Ravenclaw"},
            {"Padma Patil", "Ravenclaw"},
            {"Draco Malfoy", "Slytherin"},
            {"Pansy Parkinson", "Slytherin"},
            {"Gregory Goyle", "Slytherin"}
    };

    /**
     * A permutation of the indexes 0..names.length-1; position current holds the row of names now
     * on screen. It is boxed Integer so Arrays.asList wraps the array itself and
     * Collections.shuffle reorders it in place; an int[] would become a one-element list and stay
     * unshuffled.
     */
    public Integer[] order;
    /**
     * current counts the names answered so far (0 to 12) and score the right ones among them, so
     * score never exceeds current.
     */
    public int current = 0, score = 0;
    /**
     * True when the "GameSound" preference is non-zero; a missing key reads as 0, so sound is off
     * by default.
     */
    public boolean soundOn;
    public SoundPlayer sounds;
    public PrefsStore prefs;
    public RewardedAdManager ads;
    public ProgressBar progressBar;
    public TextView timerText, nameText, scoreText;
    public LinearLayout housesLayout;
    public SortEmAllCountdownTimer timer;

    /**
     * Stops the game, shows the score and stores it.
     */
    public void endGame() {
        // Cancelled here because a game can also end by sorting every name before the 60 seconds
        // are up.
        timer.cancel();
        // Disabling every house button stops further taps, which would otherwise read
        // order[current] past the end of the array.
        for (int i = 0; i < housesLayout.getChildCount(); i++) {
            housesLayout.getChildAt(i).setEnabled(false);
        }
        nameText.setText("Score: " + score);
        scoreText.setText("You sorted " + score + " of " + names.length + " correctly.");
        // Overwrites any score an earlier game stored under this key, so only the last result is
        // kept.
        prefs.editor.putInt("SortEmAllActivity", score);
        prefs.editor.commit();
    }

    public void showName() {
        // After the last tap current equals names.length (12), so this check must come before the
        // array lookup below.
        if (current >= names.length) {
            timerText.setText("STOP");
            endGame();
            return;
        }
        nameText.setText(names[order[current]][0]);
        scoreText.setText("Sorted right: " + score);
    }

    @Override
    public void onClick(View v) {
        // The house buttons built in onCreate have no id set, so getId returns View.NO_ID and they
        // fall through to the last branch.
        int id = v.getId();
        if (id == R.id.btnHome) {
            onBackPressed();
        } else if (id == R.id.btnVidAds) {
            ads.showRewardedAd();
        } else if (id == R.id.btnInfo) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ((TextView) UiHelper.inflateDialogText(Color.TRANSPARENT, dialog.getWindow(), dialog, R.layout.activity_levelsinfo, R.id.txtInstructions)).setText("Sort 'em all! Tap the house of each name shown." +
                    "\n1 point for each right house." +
                    "\nYou have " + SECONDS + " seconds.\n\nLet the magic begin!");
            // The close button gets a dismiss listener, while the dialog's video button is routed
            // back into this onClick, where its id selects the rewarded ad.
            dialog.findViewById(R.id.btnClose).setOnClickListener(new SortEmAllDismissListener(dialog));
            dialog.findViewById(R.id.btnVidAds).setOnClickListener(this);
            dialog.show();
        } else {
            // A house button: its tag is the house.
            if (v.getTag().equals(names[order[current]][1])) {
                // Right tap: coin sound if enabled, then one point.
                if (soundOn) sounds.playCoin();
                score++;
            } else if (soundOn) {
                sounds.playBeep();
            }
            // Moves on whether the tap was right or wrong, so each name gets exactly one try; with
            // current at 11, the twelfth tap makes it 12 and showName ends the game.
            current++;
            showName();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_em_all);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        prefs = new PrefsStore(this);
        sounds = new SoundPlayer(this);
        soundOn = prefs.preferences.getInt("GameSound", 0) != 0;
        ads = new RewardedAdManager(this);
        // The ad is loaded up front; showRewardedAd is only called later from onClick.
        ads.loadRewardedAd();

        findViewById(R.id.btnHome).setOnClickListener(this);
        findViewById(R.id.btnInfo).setOnClickListener(this);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setMax(SECONDS);
        timerText = findViewById(R.id.txtTimer);
        nameText = findViewById(R.id.txtSortName);
        scoreText = findViewById(R.id.txtSortScore);
        housesLayout = findViewById(R.id.layoutHouses);
        for (String house : houses) {
            Button button = new Button(this);
            button.setText(house);
            button.setTag(house);
            button.setTextColor(getResources().getColor(R.color.orange));
            button.setBackgroundResource(R.drawable.bg_games);
            button.setAllCaps(false);
            button.setOnClickListener(this);
            housesLayout.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        // Builds the identity order 0..11 before it is shuffled.
        order = new Integer[names.length];
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        Collections.shuffle(Arrays.asList(order));
        // The first name is shown with current at 0, then the timer is built with this activity,
        // 60,000 ms in total and 1,000 ms ticks.
        showName();
        timer = new SortEmAllCountdownTimer(this, SECONDS * 1000L, 1000L);
        timer.start();
        setTitle("Sort 'em all");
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
        // Both the home button and the action bar's up item end up here and simply finish the
        // screen.
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Plays the reverse of the slide used on entry.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onDestroy() {
        // Leaving early stops the clock, so endGame never runs on a closed screen.
        timer.cancel();
        super.onDestroy();
    }
}
