package android.potter.zaltavan.hogwarts.games;

import app.games.listeners.KeepWithRonAnswerListener;
import app.games.listeners.KeepWithRonDismissListener;
import app.games.listeners.KeepWithRonExitListener;
import app.games.listeners.KeepWithRonTickTimer;
import app.media.PrefsStore;
import app.media.SoundPlayer;
import zaltavan.ads.RewardedAdManager;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import common.ui.view.helpers.UiHelper;

import dev.the.zaltavan.R;

import java.util.Arrays;
import java.util.Collections;

/**
 * Quiz about Ron: one question at a time, every answer a shuffled button. When all are asked, it
 * shows the score and stores it under "KeepWithRonActivity".
 */
public class KeepWithRonActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each row is {question, answer}.
     */
    public String[][] items = {
            {"What is Ron's family name?", "Weasley"},
            {"What is the name of Ron's pet rat?", "Scabbers"},
            {"Which house is Ron sorted into?", "Gryffindor"},
            {"Which creatures is Ron most afraid of?", "Spiders"},
            {"What colour is Ron's hair?", "Red"},
            {"Which sport does Ron play for his house?", "Quidditch"},
            {"Who is Ron's little sister?", "Ginny"},
            {"What is the name of Ron's owl?", "Pigwidgeon"}
    };

    public int currentIndex = 0, correctCount = 0, wrongCount = 0;
    public boolean soundOn;
    public SoundPlayer sounds;
    public PrefsStore prefs;
    public RewardedAdManager ads;
    public Animation animation;
    public ImageButton animatedView;
    public FlexboxLayout buttonsLayout;
    public TextView questionText, qnoText;
    public ProgressBar progressBar;
    public AdView adView;

    /**
     * Shows the question at currentIndex, or the result once every question is asked.
     */
    public void showNext() {
        if (currentIndex >= items.length) {
            buttonsLayout.removeAllViews();
            findViewById(R.id.scrollGameButtons).setVisibility(View.GONE);
            findViewById(R.id.layoutGameResult).setVisibility(View.VISIBLE);
            adView.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.txtCorrect)).setText("Correct : " + correctCount);
            ((TextView) findViewById(R.id.txtCorrectPoints)).setText("" + correctCount * 2);
            ((TextView) findViewById(R.id.txtInCorrect)).setText("Incorrect : " + wrongCount);
            ((TextView) findViewById(R.id.txtInCorrectPoints)).setText("-" + wrongCount);
            // 2 points a right answer, 1 off a wrong one, never below zero.
            int points = Math.max(0, correctCount * 2 - wrongCount);
            ((TextView) findViewById(R.id.txtTCorrect)).setText("Total : " + Math.max(0, correctCount - wrongCount));
            ((TextView) findViewById(R.id.txtTCorrectPoints)).setText("" + points);
            questionText.setText(correctCount == items.length ? "Bloody brilliant! You know Ron as well as Harry does." : "Not bad, but Ron expected better. Try again!");
            // A zero score stores nothing, so an earlier score stays.
            if (points > 0) {
                prefs.editor.putInt("KeepWithRonActivity", points);
                prefs.editor.commit();
            }
            new KeepWithRonTickTimer(this, 15000L, 3000L).start();
            return;
        }
        int qno = currentIndex + 1;
        qnoText.setText(qno + "/" + items.length);
        questionText.setText(items[currentIndex][0]);
        progressBar.setProgress(qno);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnAds) {
            ads.showRewardedAd();
        } else if (id == R.id.btnHome) {
            onBackPressed();
        } else if (id == R.id.btnInfo) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ((TextView) UiHelper.inflateDialogText(0, dialog.getWindow(), dialog, R.layout.activity_levelsinfo, R.id.txtInstructions)).setText("Keep up with Ron! Select the right answer for each question about him." +
                    "\n2 points will be awarded for correct answer." +
                    "\n1 point will be deducted for incorrect answer." +
                    "\n\nLet the magic begin!");
            dialog.findViewById(R.id.btnClose).setOnClickListener(new KeepWithRonDismissListener(this, dialog));
            dialog.findViewById(R.id.btnVidAds).setOnClickListener(new KeepWithRonExitListener(this));
            dialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_game);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        prefs = new PrefsStore(this);
        sounds = new SoundPlayer(this);
        soundOn = prefs.preferences.getInt("GameSound", 0) != 0;
        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);

        ads = new RewardedAdManager(this);
        ads.loadRewardedAd();
        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        questionText = findViewById(R.id.txtGameQuestion);
        qnoText = findViewById(R.id.txtQno);
        buttonsLayout = findViewById(R.id.layoutGameButtons);
        animatedView = findViewById(R.id.btnAds);
        animatedView.setOnClickListener(this);
        findViewById(R.id.btnInfo).setOnClickListener(this);
        findViewById(R.id.btnHome).setOnClickListener(this);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setMax(items.length);

        Integer[] order = new Integer[items.length];
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        Collections.shuffle(Arrays.asList(order));
        for (int row : order) {
            Button button = new Button(this);
            button.setTextColor(getResources().getColor(R.color.orange));
            button.setText(items[row][1]);
            button.setPadding(10, 0, 10, 0);
            button.setBackgroundResource(R.drawable.bg_games);
            button.setAllCaps(false);
            // The listener gets the row, so the shuffle never changes which answer a button is.
            button.setOnClickListener(new KeepWithRonAnswerListener(this, row, button));
            buttonsLayout.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            Animation slide = AnimationUtils.loadAnimation(this, R.anim.slide_out_up);
            slide.setStartOffset(row * 200 + 200);
            button.startAnimation(slide);
        }
        showNext();
        setTitle("Keeping with Ron");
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
