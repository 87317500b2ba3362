package android.potter.sortinghat.hogwarts.express;

import app.exam.listeners.Exam3AnswerListener;
import app.exam.listeners.Exam3CountdownTimer;
import app.exam.listeners.Exam3DialogDismissListener;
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

import dev.the.zaltavan.R;

import java.util.Arrays;
import java.util.Collections;

/**
 * Charms exam: one question at a time, every answer a shuffled button; +2 per right answer and -1
 * per wrong one, stored under "Exam3" and added to "total_points".
 */
public class Exam3Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each row is {question, answer}; each answer appears once.
     */
    public String[][] questions = new String[][] {
            {"Which charm makes things fly?", "Wingardium Leviosa"},
            {"Which charm lights the tip of the wand?", "Lumos"},
            {"Which charm opens locked doors?", "Alohomora"},
            {"Which charm summons an object to you?", "Accio"},
            {"Which charm mends broken things?", "Reparo"},
            {"Which charm disarms your opponent?", "Expelliarmus"},
            {"Which charm drives away Dementors?", "Expecto Patronum"},
            {"Which charm puts out the wand's light?", "Nox"},
            {"Which charm makes water spring from the wand?", "Aguamenti"},
            {"Which charm makes a person forget?", "Obliviate"}
    };
    public boolean soundEnabled;
    public SoundPlayer soundPlayer;
    public PrefsStore prefs;
    public int currentIndex = 0, correctCount = 0, incorrectCount = 0;
    public int questionCount = 10;
    public ProgressBar progressBar;
    public Animation bounceAnimation;
    public RewardedAdManager rewardedAdManager;
    public ImageButton adsButton;
    public TextView questionText, qnoText;
    public Integer[] shuffledIndices;
    public FlexboxLayout buttonsLayout;
    public AdView adView;

    /**
     * Shows the next question, or the results once currentIndex reaches questionCount.
     */
    public void nextQuestion() {
        if (currentIndex >= questionCount) {
            buttonsLayout.removeAllViews();
            findViewById(R.id.scrollGameButtons).setVisibility(View.GONE);
            findViewById(R.id.layoutGameResult).setVisibility(View.VISIBLE);
            adView.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.txtCorrect)).setText("Correct : " + correctCount);
            ((TextView) findViewById(R.id.txtCorrectPoints)).setText("" + correctCount * 2);
            ((TextView) findViewById(R.id.txtInCorrect)).setText("Incorrect : " + incorrectCount);
            ((TextView) findViewById(R.id.txtInCorrectPoints)).setText("-" + incorrectCount);
            int totalCorrect = Math.max(0, correctCount - incorrectCount);
            int totalPoints = Math.max(0, correctCount * 2 - incorrectCount);
            questionText.setText(totalCorrect >= questionCount / 2 ? "Congratulations! You have passed the test." : "Sorry! You didn't pass the test. Try Again!");
            ((TextView) findViewById(R.id.txtTCorrect)).setText("Total : " + totalCorrect);
            ((TextView) findViewById(R.id.txtTCorrectPoints)).setText(totalPoints + "");
            if (totalPoints > 0) {
                prefs.editor.putInt("Exam3", totalPoints);
                prefs.editor.putInt("total_points", prefs.preferences.getInt("total_points", 0) + totalPoints);
                prefs.editor.commit();
            }
            new Exam3CountdownTimer(this, 15000L, 3000L).start();
            return;
        }
        int qno = currentIndex + 1;
        qnoText.setText(qno + "/" + questionCount);
        questionText.setText(questions[currentIndex][0]);
        progressBar.setProgress(qno);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnAds) {
            rewardedAdManager.showRewardedAd();
        } else if (id == R.id.btnHome) {
            onBackPressed();
        } else if (id == R.id.btnInfo) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.activity_levelsinfo);
            ((TextView) dialog.findViewById(R.id.txtInstructions)).setText("Charms exam! Select appropriate charms for given questions.\n2 points will be awarded for correct answer.\n1 point will be deducted for incorrect answer.\n\nLet the magic begin!");
            dialog.findViewById(R.id.btnClose).setOnClickListener(new Exam3DialogDismissListener(dialog));
            dialog.findViewById(R.id.btnVidAds).setOnClickListener(view -> {
                dialog.dismiss();
                rewardedAdManager.showRewardedAd();
            });
            dialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_game);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        prefs = new PrefsStore(this);
        soundPlayer = new SoundPlayer(this);
        soundEnabled = prefs.preferences.getInt("GameSound", 0) != 0;
        bounceAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        rewardedAdManager = new RewardedAdManager(this);
        rewardedAdManager.loadRewardedAd();
        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        questionText = findViewById(R.id.txtGameQuestion);
        qnoText = findViewById(R.id.txtQno);
        buttonsLayout = findViewById(R.id.layoutGameButtons);
        adsButton = findViewById(R.id.btnAds);
        adsButton.setOnClickListener(this);
        findViewById(R.id.btnInfo).setOnClickListener(this);
        findViewById(R.id.btnHome).setOnClickListener(this);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setMax(questionCount);
        shuffledIndices = new Integer[questions.length];
        for (int i = 0; i < shuffledIndices.length; i++) {
            shuffledIndices[i] = i;
        }
        Collections.shuffle(Arrays.asList(shuffledIndices));
        for (int i = 0; i < questions.length; i++) {
            int qno = shuffledIndices[i];
            Button button = new Button(this);
            button.setTextColor(getResources().getColor(R.color.orange));
            button.setText(questions[qno][1]);
            button.setPadding(10, 0, 10, 0);
            button.setBackgroundResource(R.drawable.bg_games);
            button.setAllCaps(false);
            button.setOnClickListener(new Exam3AnswerListener(this, qno, button));
            buttonsLayout.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_up);
            animation.setStartOffset(qno * 200 + 200);
            button.startAnimation(animation);
        }
        nextQuestion();
        setTitle("Charms Exam");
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
