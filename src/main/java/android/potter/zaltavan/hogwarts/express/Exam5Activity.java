/*
 * Runs a timed herbology quiz: each question in the fixed questions table is shown in order, while
 * its answers appear as a shuffled grid of buttons built once in onCreate. Each answer button gets
 * an Exam5AnswerListener that holds this activity, the row index of its answer and the button
 * itself, so the public counters and updateQuestion stay reachable from outside. updateQuestion
 * either shows the question at questionIndex or, once questionIndex reaches questionCount, shows
 * the score, saves it to preferences and starts an Exam5TickTimer. The toolbar buttons open a
 * rewarded ad, leave the screen or show an instructions dialog.
 */
package android.potter.zaltavan.hogwarts.express;

import app.exam.listeners.Exam5AnswerListener;
import app.exam.listeners.Exam5ContinueListener;
import app.exam.listeners.Exam5DialogDismissListener;
import app.exam.listeners.Exam5TickTimer;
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

public class Exam5Activity extends AppCompatActivity implements View.OnClickListener {
    public static final int INITIAL_VALUE = 0;
    /**
     * Each row is {question, answer}; the row index ties a question to its answer button, so
     * reordering rows changes which button matches which question.
     */
    public String[][] questions = new String[][] {
            {"In which condition does the Devil's Snare thrive?","Damp"},
            {"Name an effective spell against Devil's Snare.","Bluebell Flames"},
            {"Name a key ingredient in a Restorative Solution.","Mandrake"},
            {"What kind of gloves should you wear to protect yourself from Bubotuber Pus?","Dragon Hide"},
            {"Bubotuber Pus part of an excellent remedy for?","Acne"},
            {"Which of these were used as weapons in the Battle of Hogwarts?","Snargaluff Pods"},
            {"Which spell conjures a bunch of flowers from the end of the wand?","Orchideous"},
            {"Essence of which plant will heal shallow wounds?","Dittany"},
            {"What is the stem color of the Moly plant?","Black"},
            {"What are the other names of the plant Aconite?","Monkshood and Wolfsbane"},
            {"What happens to a person who hears a Mandrake's cry?","Death"},
            {"Where does gillyweed originate from?","The Mediterranean"},
            {"What does Devil's Snare hates?","Sunlight"},
            {"What happens if you eat leaves of the Alihotsy tree","Uncontrollable laughter"},
            {"What is the main food source of a Venomous Tentacula?","Chizpurfles"},
            {"What tree will protect anyone touching its trunk from the attack of dark creatures?","Wiggentree"},
            {"What does a Snargaluff look like?","A gnarled stump"},
            {"Which of these plants is poisonous?","Venomous Tentacula "},
            {"What does gillyweed do when eaten?","Makes one grow gill"},
            {"What is the use of stinksap?","Nurshing ill animals"},
            {"Which potion uses Fluxweed?","Polyjuice Potion"}
    };
    /**
     * True when the stored "GameSound" preference is non-zero; read once in onCreate.
     */
    public boolean soundOn;
    public SoundPlayer soundPlayer;
    public PrefsStore prefs;
    /**
     * questionIndex is the row being asked; correctCount and incorrectCount feed the result
     * screen.
     */
    public int questionIndex = 0, correctCount = 0, incorrectCount = 0;
    public ProgressBar progressBar;
    public Animation bounceAnimation;
    public RewardedAdManager rewardedAdManager;
    public ImageButton adsButton;
    public TextView questionText, qnoText;
    /**
     * Must not exceed questions.length, because updateQuestion reads questions[questionIndex] for
     * every index below it; here it equals all 21 rows.
     */
    public int questionCount = 21;
    /**
     * Holds a random order of the row indices 0..questions.length-1, used only to lay out the
     * answer buttons.
     */
    public  Integer[] shuffledIndices;
    public  FlexboxLayout buttonsLayout;
    public   AdView adView;

    /**
     * Called once from onCreate; the questions are asked in table order, and only the answer
     * buttons are shuffled.
     */
    public void updateQuestion(){
        // All questions answered: show the result screen and store the score
        if (questionIndex >= questionCount) {
            // Removing the answer buttons means no further answers can be tapped once the results
            // are shown.
            buttonsLayout.removeAllViews();
            findViewById(R.id.scrollGameButtons).setVisibility(View.GONE);
            findViewById(R.id.layoutGameResult).setVisibility(View.VISIBLE);
            adView.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.txtCorrect)).setText(new StringBuilder("Correct : ").append(correctCount).toString());
            ((TextView) findViewById(R.id.txtCorrectPoints)).setText(new StringBuilder("").append(correctCount*2).toString());
            ((TextView) findViewById(R.id.txtInCorrect)).setText(new StringBuilder("Incorrect : ").append(incorrectCount).toString());
            ((TextView) findViewById(R.id.txtInCorrectPoints)).setText(new StringBuilder("-").append(incorrectCount).toString());
            // Example: 15 correct and 6 incorrect give totalcorrect 9 and totalpoints 15*2-6 = 24;
            // both are clamped below at 0.
            int totalcorrect = correctCount - incorrectCount;
            int totalpoints = correctCount * 2 - incorrectCount;
            totalcorrect = totalcorrect<0?0:totalcorrect;
            totalpoints = totalpoints<0?0:totalpoints;
            // questionCount/2 is integer division, so 21 questions need at least 10 net correct
            // answers; the 9 in the example above fails.
            questionText.setText(totalcorrect >= questionCount/2?"Congratulations! You have passed the test.":"Sorry! You didn't pass the test. Try Again!");

            ((TextView) findViewById(R.id.txtTCorrect)).setText("Total : "+totalcorrect);
            ((TextView) findViewById(R.id.txtTCorrectPoints)).setText(totalpoints+"");
            // A zero score saves nothing; otherwise "Exam5" is overwritten with the latest score
            // and the score is added to the running "total_points". Each passing run adds to that
            // total again.
            if (totalpoints>0) {
                this.prefs.editor.putInt("Exam5",totalpoints);
                this.prefs.editor.commit();
                this.prefs.editor.putInt("total_points",this.prefs.preferences.getInt("total_points",0)+totalpoints);
                this.prefs.editor.commit();
            }
            // Passes this activity with 15000 and 3000 millisecond values to the timer that runs
            // after the results are shown.
            new Exam5TickTimer(this ,15000L, 3000L).start();
            return;
        }

        // Shown and used for progress as 1-based, so the first question reads "1/21".
        int qno = questionIndex+1;
        qnoText.setText(new StringBuilder().append(qno).append("/").append(questionCount).toString());
        questionText.setText(questions[questionIndex][0]);
        // Progress runs from 1 up to the bar's maximum, which onCreate sets to questionCount.
        progressBar.setProgress(qno);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // All three toolbar buttons share this listener, so the view id picks the action.
        if (id == R.id.btnAds) {
            rewardedAdManager.showRewardedAd();
        } else if (id == R.id.btnHome) {
            onBackPressed();
        } else if (id == R.id.btnInfo) {
            Dialog dialog = new Dialog(this);
            // It must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background lets the dialog layout's own background set its
            // shape.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.activity_levelsinfo);
            TextView textView = dialog.findViewById(R.id.txtInstructions);
            textView.setText("Herbology exam! Select appropriate answers for the given questions.\n2 points will be awarded for correct answer.\n1 point will be deducted for incorrect answer.\n\nLet the magic begin!");
            // The close and continue listeners each get the dialog so they can act on it; the
            // continue listener also gets this activity.
            dialog.findViewById(R.id.btnClose).setOnClickListener(new Exam5DialogDismissListener(dialog));
            dialog.findViewById(R.id.btnVidAds).setOnClickListener(new Exam5ContinueListener(this , dialog));
            dialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_game);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        this.prefs = new PrefsStore(this);
        this.soundPlayer = new SoundPlayer(this);
        // Any stored value other than 0 turns sound on; a missing key counts as off.
        this.soundOn = this.prefs.preferences.getInt("GameSound",0)!=0;
        this.bounceAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        this.rewardedAdManager = new RewardedAdManager(this);
        this.rewardedAdManager.loadRewardedAd();
        this.adView = findViewById(R.id.adView);
        this.adView.loadAd(new AdRequest.Builder().build());
        this.questionText = findViewById(R.id.txtGameQuestion);
        this.qnoText = findViewById(R.id.txtQno);
        this.buttonsLayout = findViewById(R.id.layoutGameButtons);
        ((ImageButton)findViewById(R.id.imgGamePerson)).setImageResource(R.drawable.sprot2_min);
        this.adsButton = findViewById(R.id.btnAds);
        this.adsButton.setOnClickListener(this);
        findViewById(R.id.btnInfo).setOnClickListener(this);
        findViewById(R.id.btnHome).setOnClickListener(this);
        this.progressBar = findViewById(R.id.progressBar);
        // Sized to questionCount so the bar is full on the last question.
        this.progressBar.setMax(this.questionCount);
        this.shuffledIndices = new Integer[this.questions.length];
        for (int i = 0; i < shuffledIndices.length; i++) {
            shuffledIndices[i] = i;
        }
        // Arrays.asList is backed by the array, so shuffling the list reorders shuffledIndices in
        // place.
        Collections.shuffle(Arrays.asList(shuffledIndices));
        for (int i = 0; i < this.questions.length; i++)
        {
            // qno is the question row whose answer this button shows, not the button's position in
            // the layout.
            int qno = this.shuffledIndices[i];
            Button button = new Button(this);
            button.setTextColor(getResources().getColor(R.color.orange));
            button.setText(this.questions[qno][1]);
            button.setPadding(10, 0, 10, 0);
            button.setBackgroundResource(R.drawable.bg_games);
            button.setAllCaps(false);
            // The listener receives the row index, so a tap can be checked against questionIndex
            // no matter where the button sits.
            button.setOnClickListener(new Exam5AnswerListener(this ,qno, button));
            this.buttonsLayout.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_up);
            // Start offset in milliseconds, based on the answer's question index
            animation.setStartOffset(qno * 200 + 200);
            button.startAnimation(animation);
        }
        // Must run after the views, progress bar and buttons are set up, since it writes to them.
        this.updateQuestion();
        this.setTitle("Herbology Exam");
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
        // Closing the activity simply finishes it, with no confirmation and no saved score.
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets the reverse slide so leaving this screen mirrors the transition applied in
        // onCreate.
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
