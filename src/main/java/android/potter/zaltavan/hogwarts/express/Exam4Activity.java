package android.potter.zaltavan.hogwarts.express;

import app.exam.listeners.Exam4AnswerListener;
import app.exam.listeners.Exam4DialogDismissListener;
import app.exam.listeners.Exam4ExitListener;
import app.exam.listeners.Exam4TickTimer;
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
 * Apparition exam: one question at a time, every answer a shuffled button; +2 per right answer
 * and -1 per wrong one, stored under "Exam4" and added to "total_points".
 */
public class Exam4Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each row is {question, place}; each answer appears once.
     */
    public String[][] items = new String[][] {
            {"Where do you apparate to buy a wand?", "Ollivanders"},
            {"Where do you apparate to take money from your vault?", "Gringotts"},
            {"Where do you apparate for a butterbeer in Hogsmeade?", "The Three Broomsticks"},
            {"Where do you apparate to visit the Weasleys?", "The Burrow"},
            {"Where do you apparate to catch the Hogwarts Express?", "King's Cross"},
            {"Where do you apparate to buy jokes and tricks in Diagon Alley?", "Weasleys' Wizard Wheezes"},
            {"Where do you apparate to find the Ministry's telephone box?", "London"},
            {"Where do you apparate to visit Hagrid's brother, the giant?", "The Forbidden Forest"},
            {"Where do you apparate to see the Quidditch World Cup?", "The Stadium"},
            {"Where can you never apparate inside?", "Hogwarts"}
    };
    public boolean soundOn;
    public SoundPlayer sounds;
    public PrefsStore prefs;
    public int currentIndex = 0, correctCount = 0, wrongCount = 0;
    public int questionCount = 10;
    public ProgressBar progressBar;
    public Animation animation;
    public RewardedAdManager ads;
    public ImageButton animatedView;
    public TextView questionText, qnoText;
    public Integer[] shuffledIndices;
    public FlexboxLayout buttonsLayout;
    public AdView adView;

    /**
     * Shows the next item, or the results once currentIndex reaches questionCount.
     */
    public void showNext() {
        if (currentIndex >= questionCount) {
            buttonsLayout.removeAllViews();
            findViewById(R.id.scrollGameButtons).setVisibility(View.GONE);
            findViewById(R.id.layoutGameResult).setVisibility(View.VISIBLE);
            adView.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.txtCorrect)).setText("Correct : " + correctCount);
            ((TextView) findViewById(R.id.txtCorrectPoints)).setText("" + correctCount * 2);
            ((TextView) findViewById(R.id.txtInCorrect)).setText("Incorrect : " + wrongCount);
            ((TextView) findViewById(R.id.txtInCorrectPoints)).setText("-" + wrongCount);
            int totalCorrect = Math.max(0, correctCount - wrongCount);
            int totalPoints = Math.max(0, correctCount * 2 - wrongCount);
            questionText.setText(totalCorrect >= questionCount / 2 ? "Congratulations! You have passed the test." : "Sorry! You didn't pass the test. Try Again!");
            ((TextView) findViewById(R.id.txtTCorrect)).setText("Total : " + totalCorrect);
            ((TextView) findViewById(R.id.txtTCorrectPoints)).setText(totalPoints + "");
            if (totalPoints > 0) {
                prefs.editor.putInt("Exam4", totalPoints);
                prefs.editor.putInt("total_points", prefs.preferences.getInt("total_points", 0) + totalPoints);
                prefs.editor.commit();
            }
            new Exam4TickTimer(this, 15000L, 3000L).start();
            return;
        }
        int qno = currentIndex + 1;
        qnoText.setText(qno + "/" + questionCount);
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
            ((TextView) UiHelper.inflateDialogText(0, dialog.getWindow(), dialog, R.layout.activity_levelsinfo, R.id.txtInstructions)).setText("Apparition exam! Select appropriate places for apparition for given questions.\n2 points will be awarded for correct answer.\n1 point will be deducted for incorrect answer.\n\nLet the magic begin!");
            dialog.findViewById(R.id.btnClose).setOnClickListener(new Exam4DialogDismissListener(this, dialog));
            dialog.findViewById(R.id.btnVidAds).setOnClickListener(new Exam4ExitListener(this, dialog));
            dialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_game);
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
        progressBar.setMax(questionCount);
        shuffledIndices = new Integer[items.length];
        for (int i = 0; i < shuffledIndices.length; i++) {
            shuffledIndices[i] = i;
        }
        Collections.shuffle(Arrays.asList(shuffledIndices));
        for (int i = 0; i < items.length; i++) {
            int qno = shuffledIndices[i];
            Button button = new Button(this);
            button.setTextColor(getResources().getColor(R.color.orange));
            button.setText(items[qno][1]);
            button.setPadding(10, 0, 10, 0);
            button.setBackgroundResource(R.drawable.bg_games);
            button.setAllCaps(false);
            button.setOnClickListener(new Exam4AnswerListener(this, qno, button));
            buttonsLayout.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_out_up);
            slideUp.setStartOffset(qno * 200 + 200);
            button.startAnimation(slideUp);
        }
        showNext();
        setTitle("Apparition Exam");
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
