/*
 * Drives a quiz screen that lays out the answers to all questions at once as shuffled buttons,
 * while the question text above them changes with a counter and a progress bar. onCreate builds
 * the buttons, starts a banner and a rewarded ad loading, then calls nextQuestion for the first
 * question. This class never changes currentIndex or the two counts itself; nextQuestion reads
 * them to choose between the next question and the results, and on the results it stores any
 * positive score and starts the subclass's timer.
 */
package android.potter.sortinghat.hogwarts.express;

import app.media.PrefsStore;
import app.media.SoundPlayer;
import zaltavan.ads.RewardedAdManager;

import android.app.Dialog;
import android.graphics.Color;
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
 * An exam: one question at a time, every answer a shuffled button; +2 per right answer and -1 per
 * wrong one, stored under the exam's key and added to "total_points". Each exam gives its key,
 * title, instructions and questions, and its own listeners. The Keeping with Ron game is played
 * the same way and overrides the result line and what is stored.
 */
public abstract class ExamActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * key is both the preference key for this exam's score and the key CertificateActivity reads;
     * title becomes the screen title and instructions the info dialog's text.
     */
    public final String key, title, instructions;
    /**
     * Each row is {question, answer}; each answer appears once.
     */
    public final String[][] questions;
    public boolean soundEnabled;
    public SoundPlayer soundPlayer;
    public PrefsStore prefs;
    public int currentIndex = 0, correctCount = 0, incorrectCount = 0;
    /**
     * Fixed at construction from questions.length; it sets the progress bar's maximum and the end
     * test in nextQuestion.
     */
    public final int questionCount;
    public ProgressBar progressBar;
    public Animation bounceAnimation;
    public RewardedAdManager rewardedAdManager;
    public ImageButton adsButton;
    public TextView questionText, qnoText;
    /**
     * A permutation of 0 to questionCount - 1 that gives the order of the answer buttons; it is
     * boxed Integer so that Arrays.asList views this very array and shuffling reorders it in
     * place.
     */
    public Integer[] shuffledIndices;
    public FlexboxLayout buttonsLayout;
    public AdView adView;

    public ExamActivity(String key, String title, String instructions, String[][] questions) {
        this.key = key;
        this.title = title;
        this.instructions = instructions;
        this.questions = questions;
        this.questionCount = questions.length;
    }

    public abstract View.OnClickListener answerListener(int index, Button button);

    public abstract View.OnClickListener closeListener(Dialog dialog);

    /**
     * The info dialog's video button: closes the dialog and shows the rewarded video.
     */
    public View.OnClickListener videoListener(Dialog dialog) {
        return view -> {
            dialog.dismiss();
            rewardedAdManager.showRewardedAd();
        };
    }

    /**
     * Starts the timer that bounces the ads button once the results show.
     */
    public abstract void startTimer();

    /**
     * The line over the results: an exam is passed with at least half the questions right, net.
     */
    public String resultText(int totalCorrect) {
        // Integer division: 10 questions need totalCorrect >= 5, and 9 questions need >= 4.
        return totalCorrect >= questionCount / 2 ? "Congratulations! You have passed the test." : "Sorry! You didn't pass the test. Try Again!";
    }

    /**
     * Puts the points under key and adds them to "total_points"; the caller commits.
     */
    public void storePoints(int totalPoints) {
        // The exam's own key is overwritten but total_points is added to, so scoring 11 and then 8
        // on a retake leaves 8 under the key and raises the total by 19.
        prefs.editor.putInt(key, totalPoints);
        prefs.editor.putInt("total_points", prefs.preferences.getInt("total_points", 0) + totalPoints);
    }

    /**
     * Shows the next question, or the results once currentIndex reaches questionCount.
     */
    public void nextQuestion() {
        // Reaching questionCount ends the exam; a currentIndex beyond it also lands here rather
        // than indexing past the array.
        if (currentIndex >= questionCount) {
            buttonsLayout.removeAllViews();
            findViewById(R.id.scrollGameButtons).setVisibility(View.GONE);
            findViewById(R.id.layoutGameResult).setVisibility(View.VISIBLE);
            adView.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.txtCorrect)).setText("Correct : " + correctCount);
            ((TextView) findViewById(R.id.txtCorrectPoints)).setText("" + correctCount * 2);
            ((TextView) findViewById(R.id.txtInCorrect)).setText("Incorrect : " + incorrectCount);
            ((TextView) findViewById(R.id.txtInCorrectPoints)).setText("-" + incorrectCount);
            // Example: 7 right and 3 wrong give totalCorrect 4 and totalPoints 14 - 3 = 11; 2
            // right and 6 wrong clamp both to 0.
            int totalCorrect = Math.max(0, correctCount - incorrectCount);
            int totalPoints = Math.max(0, correctCount * 2 - incorrectCount);
            questionText.setText(resultText(totalCorrect));
            ((TextView) findViewById(R.id.txtTCorrect)).setText("Total : " + totalCorrect);
            ((TextView) findViewById(R.id.txtTCorrectPoints)).setText(totalPoints + "");
            // A zero score stores nothing, so an earlier score stays.
            if (totalPoints > 0) {
                storePoints(totalPoints);
                prefs.editor.commit();
            }
            startTimer();
            return;
        }
        // The counter and progress are 1-based, so the first of ten questions shows 1/10 and fills
        // one tenth of the bar set up in onCreate.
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
            // A fresh dialog is made on each tap, so each one gets close and video listeners bound
            // to it.
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ((TextView) UiHelper.inflateDialogText(Color.TRANSPARENT, dialog.getWindow(), dialog, R.layout.activity_levelsinfo, R.id.txtInstructions)).setText(instructions);
            dialog.findViewById(R.id.btnClose).setOnClickListener(closeListener(dialog));
            dialog.findViewById(R.id.btnVidAds).setOnClickListener(videoListener(dialog));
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
        // Loading starts here, before any button that shows the rewarded ad is wired.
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
        // Set before nextQuestion so that the first setProgress(1) is measured against
        // questionCount.
        progressBar.setMax(questionCount);
        shuffledIndices = new Integer[questions.length];
        for (int i = 0; i < shuffledIndices.length; i++) {
            shuffledIndices[i] = i;
        }
        // Arrays.asList is backed by shuffledIndices, so this shuffles the array itself.
        Collections.shuffle(Arrays.asList(shuffledIndices));
        for (int i = 0; i < questions.length; i++) {
            // qno is the question this button answers: its text and listener follow the question,
            // while its place in the row follows the shuffle.
            int qno = shuffledIndices[i];
            Button button = new Button(this);
            button.setTextColor(getResources().getColor(R.color.orange));
            button.setText(questions[qno][1]);
            button.setPadding(10, 0, 10, 0);
            button.setBackgroundResource(R.drawable.bg_games);
            button.setAllCaps(false);
            button.setOnClickListener(answerListener(qno, button));
            buttonsLayout.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_up);
            // The delay follows the question index, not the button's position: the answer to
            // question 0 starts at 200 ms and the answer to question 9 at 2000 ms, wherever each
            // one sits.
            animation.setStartOffset(qno * 200 + 200);
            button.startAnimation(animation);
        }
        // Runs after every view field is set, since it writes to qnoText, questionText and
        // progressBar.
        nextQuestion();
        setTitle(title);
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
        // Reverses the entry slide used in onCreate.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
