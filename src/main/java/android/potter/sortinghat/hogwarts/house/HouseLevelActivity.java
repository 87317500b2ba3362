/*
 * Runs a screen that asks one question at a time: each call to showQuestion rebuilds the answer
 * buttons for the current row, and once currentQuestion reaches the number of rows it hides the
 * answer area and hands over to showResult. Subclasses supply the button listeners;
 * PatronusActivity's, for example, adds to its score, increments currentQuestion and calls
 * showQuestion again, which moves the level on. onCreate wires the views and shows the first
 * question, and the info button opens an instructions dialog whose close listener the subclass
 * makes.
 */
package android.potter.sortinghat.hogwarts.house;

import app.media.PrefsStore;
import app.media.SoundPlayer;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.ui.view.helpers.UiHelper;

import dev.the.zaltavan.R;

/**
 * A level of the wand, sorting and patronus screens: one question at a time, each answer a button,
 * and the level's result once every question is answered. Each level gives its title,
 * instructions and questions, its answer and close listeners, and its result.
 */
public abstract class HouseLevelActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * title becomes the screen title; instructions fill the info dialog.
     */
    public final String title, instructions;
    /**
     * Each row is {question, answer 1, answer 2, ...}; answer n is column n of answerListener.
     */
    public final String[][] questions;
    /**
     * Index of the row on screen; this class only reads it, and showQuestion treats
     * questions.length or more as finished.
     */
    public int currentQuestion = 0;
    /**
     * A nonzero GameSound value turns sound on; a missing value counts as off.
     */
    public boolean soundEnabled;
    public SoundPlayer clickSound;
    public PrefsStore prefs;
    public TextView questionText, questionNumberText;
    public LinearLayout answersLayout;
    public ProgressBar progressBar;

    public HouseLevelActivity(String title, String instructions, String[][] questions) {
        this.title = title;
        this.instructions = instructions;
        this.questions = questions;
    }

    public abstract View.OnClickListener answerListener(int column);

    public abstract View.OnClickListener closeListener(Dialog dialog);

    /**
     * Shows the level's result; the answers are already hidden.
     */
    public abstract void showResult();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every level of this kind shares the activity_house layout, so it has to hold each view
        // found below.
        setContentView(R.layout.activity_house);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        prefs = new PrefsStore(this);
        clickSound = new SoundPlayer(this);
        soundEnabled = prefs.preferences.getInt("GameSound", 0) != 0;
        questionText = (TextView) findViewById(R.id.txtQues);
        questionNumberText = (TextView) findViewById(R.id.txtQno);
        answersLayout = (LinearLayout) findViewById(R.id.layoutGameButtons);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Set before showQuestion so that the first progress of 1 is measured against the row
        // count.
        progressBar.setMax(questions.length);
        findViewById(R.id.btnHome).setOnClickListener(this);
        findViewById(R.id.btnInfo).setOnClickListener(this);
        // Called after the view setup because it uses questionText, questionNumberText,
        // answersLayout and progressBar.
        showQuestion();
        setTitle(title);
    }

    /**
     * Shows the question at currentQuestion, or the result once every question is answered.
     */
    public void showQuestion() {
        if (currentQuestion >= questions.length) {
            findViewById(R.id.scrollGameButtons).setVisibility(View.GONE);
            showResult();
            return;
        }
        questionNumberText.setText((currentQuestion + 1) + "/" + questions.length);
        progressBar.setProgress(currentQuestion + 1);
        questionText.setText(questions[currentQuestion][0]);
        // The old buttons are cleared each time, so only the current row's answers remain.
        answersLayout.removeAllViews();
        // Column 0 is the question text, so a row with four answers yields buttons for columns 1
        // to 4, and each listener is told its column.
        for (int column = 1; column < questions[currentQuestion].length; column++) {
            Button button = new Button(this);
            button.setTextColor(getResources().getColor(R.color.orange));
            button.setText(questions[currentQuestion][column]);
            button.setBackgroundResource(R.drawable.bg_games);
            button.setAllCaps(false);
            button.setOnClickListener(answerListener(column));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 15);
            answersLayout.addView(button, params);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_up);
            // Staggers the buttons: columns 1 to 4 start at 200, 400, 600 and 800 ms.
            animation.setStartOffset(column * 200);
            button.startAnimation(animation);
        }
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view falls to default and does nothing.
        switch (v.getId()) {
            case R.id.btnHome:
                onBackPressed();
                break;
            case R.id.btnInfo:
                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ((TextView) UiHelper.inflateDialogText(Color.TRANSPARENT, dialog.getWindow(), dialog, R.layout.activity_levelsinfo, R.id.txtInstructions)).setText(instructions);
                // closeListener is asked for a listener bound to this particular dialog.
                dialog.findViewById(R.id.btnClose).setOnClickListener(closeListener(dialog));
                // These levels give no points, so the dialog's video area is hidden.
                dialog.findViewById(R.id.layoutAds).setVisibility(View.GONE);
                dialog.show();
                break;
            default:
                break;
        }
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
        // The back key, the home button and the up item all just finish.
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Plays the reverse of the slide set in onCreate.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
