/*
 * Runs a wizard-or-muggle quiz that asks the questions from a fixed table in a shuffled order.
 * Each answer appears as a generated button, and its listener is given the activity, a 1-based
 * answer number and the question's row. The shared state is questionIndex, score and
 * questionOrder. showNextOrResult either redraws the current question with its progress or, once
 * questionIndex reaches questionCount, clamps score and shows either the wizard letter or the
 * muggle result. onCreate must fill questionOrder before any question is drawn.
 */
package android.potter.zaltavan.hogwarts.express;

import app.exam.listeners.QualifyAnswerListener;
import app.exam.listeners.QualifyDismissListener;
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.ui.view.helpers.UiHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import dev.the.zaltavan.R;

import java.util.Arrays;
import java.util.Collections;

public class QualifyActivity extends AppCompatActivity implements View.OnClickListener {
    public boolean soundEnabled;
    public SoundPlayer soundPlayer;
    public PrefsStore preferences;
    public LinearLayout answersLayout, letterLayout;
    public int score = 0;
    public TextView questionNumberText, questionText;
    public AdView adView;
    /**
     * Each row holds a number in column 0, the question in column 1 and two to four answers after
     * that. Column 0 is not read in this class, and showQuestion numbers the answers from 1.
     */
    public String[][] questions = {{"3", "Do you believe in magic?", "There is no such thing as magic", "Absolutely not.", "Yes", "Sometimes"}, {"2", "Have you ever felt like you are little different than others?", "No, I am not different.", "May be sometimes.", "Absolutely not."}, {"3", "Have you encountered any unexplainable things or events?", "No, Never.", "Not sure."}, {"2", "Have you ever done unexplainable things when you are in danger?", "Nope", "Yes"}, {"2", "Do you know the difference between muggle and squib?", "What are those?", "Ofcourse, I know.", " No and I don’t care."}, {"2", "Do you like pets?", "No", "Yes"}, {"2", "Do you have strange dreams?", "Does nightmare counts?", "Sometimes", "Never"}, {"3", "Do you believe your life is meant to be more than \"normal\" boring life?", "My life is not boring.", "My life is amazing.", "Sometimes.", "My life, my rules."}, {"2", "If you have to choose between what is easy and what is right, what would you choose?", ".. what is easy.", ".. what is right."}, {"2", "When you talk to the animal, have they ever talk back to you?", "No, that’s weird.", "Omg. Did it happen to you too?"}, {"2", "How good is your intuition?", "What is that?", "Is it same as guessing? I am pretty good actually.", "I am terrible at it.", "Intuition is nonsense."}, {"2", "What would you rather be?", "Muggle", "Squib", "Again, what are those?"}, {"3", "\"Magic is for those who believe in it.\" Do you think it’s true?", "There’s no such thing.", "Magic is just a trick.", "Totally agree with it."}, {"3", "Do you believe mythical creatures like vampire, werewolf, trolls.. Exists?", "Yeah, in children’s book.", "Only in films and novels.", "Kinda.", "Only in imagination."}};
    public ProgressBar progressBar;
    public Integer[] questionOrder;
    /**
     * questionCount starts at 8, but onCreate overwrites it with questions.length, so all fourteen
     * questions are asked.
     */
    public int questionIndex = 0, questionCount = 8;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualify);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        preferences = new PrefsStore(this);
        soundPlayer = new SoundPlayer(this);
        // Any nonzero GameSound value enables sound; a missing key reads as 0, which means off.
        soundEnabled = preferences.preferences.getInt("GameSound", 0) != 0;
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        questionNumberText = (TextView) findViewById(R.id.txtQno);
        answersLayout = (LinearLayout) findViewById(R.id.layoutGameButtons);
        questionText = (TextView) findViewById(R.id.txtQues);
        letterLayout = (LinearLayout) findViewById(R.id.layoutLetter);
        ((ImageButton) findViewById(R.id.btnInfo)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.btnHome)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.btnLetter)).setOnClickListener(this);
        questionCount = questions.length;
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setMax(questionCount);
        // The array is Integer rather than int so that Arrays.asList wraps the array itself. That
        // list is backed by the array, so Collections.shuffle permutes questionOrder in place.
        questionOrder = new Integer[questions.length];
        for (int x = 0; x < questionOrder.length; x++)
            questionOrder[x] = x;
        Collections.shuffle(Arrays.asList(questionOrder));
        // showNextOrResult clears answersLayout and calls showQuestion again. The buttons built by
        // the line above are therefore replaced, leaving one set of answers plus the progress
        // label and bar for question 1.
        showQuestion();
        showNextOrResult();
        setTitle("Qualify Exam");
    }

    /**
     * Reads questionIndex and score but never changes questionIndex, so it redraws the same
     * question until questionIndex is advanced elsewhere.
     */
    public void showNextOrResult() {
        if (questionIndex >= questionCount) {
            findViewById(R.id.viewImage).setVisibility(View.GONE);
            findViewById(R.id.scrollGameButtons).setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
            // Negative scores become 0, and scores above the question count wrap around. With 14
            // questions, a score of 20 becomes 6 and shows the muggle result, while 7 to 14 show
            // the wizard result.
            score = score < 0 ? 0 : score;
            score = score > questions.length ? score % questions.length : score;
            if (score > 6) {
                findViewById(R.id.layoutGameResultWizard).setVisibility(View.VISIBLE);
                // The same greeting fills both the letter and the wizard result view.
                String wName = "Dear " + preferences.preferences.getString("playerName", "");
                ((TextView) findViewById(R.id.txtLetterName)).setText(wName);
                ((TextView) findViewById(R.id.txtWizardName)).setText(wName);
            } else {
                findViewById(R.id.layoutGameResultMuggle).setVisibility(View.VISIBLE);
            }
        } else {
            // The label and progress are 1-based: questionIndex 0 shows as question 1 and sets the
            // bar to 1 of 14.
            UiHelper.setProgressLabel(new StringBuilder().append(questionIndex + 1).append("/"), questionCount, questionNumberText);
            answersLayout.removeAllViews();
            showQuestion();
            progressBar.setProgress(questionIndex + 1);
        }
    }

    public final void showQuestion() {
        // Maps the position in the quiz to a shuffled row. questionIndex must stay below
        // questions.length, or this throws ArrayIndexOutOfBoundsException.
        int index = questionOrder[questionIndex];
        questionText.setText(questions[index][1]);
        // Answers start at column 2, and the listener gets i - 1, so the first answer is numbered
        // 1.
        int i = 2;
        while (i < questions[index].length) {
            Button button = new Button(this);
            button.setTextColor(getResources().getColor(R.color.orange));
            button.setTextColor(getResources().getColor(R.color.orange));
            button.setText(questions[index][i]);
            button.setPadding(10, 25, 10, 25);
            button.setBackgroundResource(R.drawable.bg_games);
            button.setAllCaps(false);
            button.setOnClickListener(new QualifyAnswerListener(this, i - 1, index));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 15);
            answersLayout.addView(button, params);
            float targetY = 200;
            final Animation startAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_up);
            // The loop advances only through the value animateAndAdvance returns. The int argument
            // grows by 200 per answer: 600 for the first answer at i = 2, then 800 for the next.
            i = UiHelper.animateAndAdvance(startAnim, (int) (i * 200 + targetY), button, startAnim, i, 1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLetter:
                // Swaps the wizard result view for the letter view.
                letterLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.layoutGameResultWizard).setVisibility(View.GONE);
                break;
            case R.id.btnInfo:
                Dialog levelInfo = new Dialog(this);
                // Requested before the layout is inflated into the dialog, because Android accepts
                // window features only before a dialog's content is set.
                levelInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
                TextView infoText = (TextView) UiHelper.inflateDialogText(Color.TRANSPARENT, levelInfo.getWindow(), levelInfo, R.layout.activity_levelsinfo, R.id.txtInstructions);
                infoText.setText("Wizard or Muggle?\nSelect the best answer that describes you.And find out if you are a Wizard or a muggle.\n\nLet the magic begin!");
                ((ImageButton) levelInfo.findViewById(R.id.btnClose)).setOnClickListener(new QualifyDismissListener(this, levelInfo));
                LinearLayout adViewLayout = (LinearLayout) levelInfo.findViewById(R.id.layoutAds);
                adViewLayout.setVisibility(View.GONE);
                levelInfo.show();
                break;
            case R.id.btnHome:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        int id = item.getItemId();
        // Home in the action bar finishes the activity; super is still called and its result is
        // returned.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
