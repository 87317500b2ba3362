/*
 * Runs a Triwizard Tournament quiz on the shared game layout: each prompt and answer row of
 * questions becomes an answer button in shuffled position, tied to its row index through a
 * Year4AnswerListener. onCreate wires the ads, header buttons and progress bar, builds the buttons
 * and shows the first prompt through nextQuestion. nextQuestion only reads the public QNo, correct
 * and incorrect counters; once QNo reaches QTotal it replaces the buttons with a results panel,
 * saves the score under Triwizard and into total_points, and starts a Year4CountdownTimer. The
 * info button opens an instructions dialog whose two buttons get their own listeners.
 */
package android.potter.zaltavan.hogwarts.express;

import app.exam.listeners.Year4AnswerListener;
import app.exam.listeners.Year4ContinueListener;
import app.exam.listeners.Year4CountdownTimer;
import app.exam.listeners.Year4DismissListener;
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

public class Year4Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * QTotal is 26 against a table of 28 rows: rows 0 to 25 are the ones asked, row 26 supplies
     * the closing message, and rows 26 and 27 otherwise serve only as extra answer buttons.
     */
    public int correct = 0, incorrect = 0, QNo = 0, QTotal = 26;
    /**
     * Column 0 is the prompt and column 1 the answer label. Some labels repeat: rows 0 and 25 both
     * read Barty Crouch Jr. and rows 5 and 14 both read Viktor Krum, so pairs of identical-looking
     * buttons exist that differ only in the row index their listener holds.
     */
    public String[][] questions = {
            {
                "Who kept Harry's name in Goblet of fire?",
                "Barty Crouch Jr."},
            {
                "Name the reporter who was  assigned by Daily Prophet to cover news on tournament.",
                "Rita Skeeter"},
            {
                "Who was the last champion to be chosen in 1994 Triwizard Tournament?",
                "Harry Potter"},
            {
                "Harry was the last champion to pick a dragon and he was left with ...",
                "Hungarian Horntail"},
            {
                "In first task, Harry summoned broomstick using this spell ...    ",
                "Accio Firebolt"},
            {
                "The scores are in and Harry was tied for first place with which champion...?",
                "Viktor Krum"},
            {
                "Next clue is in the golden egg but when Harry opened it, it produced wailing and screeching whine. Cedric advised Harry to take bath in ...",
                "Prefects bathroom"},
            {
                "Cedric told Harry the password for the prefects bathroom, what was it again...?",
                "Pine Fresh"},
            {
                "On christmas night, Yule Ball was held and Harry went to the Ball with this person ...",
                "Parvati Patil"},
            {
                "Who gave gillyweed to Harry for second task?",
                "Dobby"},
            {
                "Cedric and Viktor free their hostages, Harry however decided to save the remaining two and they are...",
                "Ron Weasley and Gabrielle Delacour"},
            {
                "Although Harry arrived last to come on the surface, Fleur was not able to complete the task. After final result, Harry was awarded this position...",
                "Second place"},
            {
                "Harry and Cedric set off into the maze first, the first obstacle is a dementor so Harry used the spell...?",
                "Expecto Patronum"},
            {
                "The Dementor did not flee and Harry realised it was a bogart so Harry used this spell...?",
                "Riddikulus"},
            {
                "This champion was under the Imperius Curse and attacked Cedric with the Cruciatus Curse...",
                "Viktor Krum"},
            {
                "Harry stunned Krum with this spell ...",
                "Stupefy"},
            {"Your next obstacle gave Harry a riddle, which animal stood in his path...?",
                    "Sphinx"},
            {
                "The sphinx gave the riddle and Harry's answer was ...",
                "Spider"},
            {
                "Harry and Cedric arrive at the Triwizard Cup, they touch it together and it was a portkey, they were taken to the village of...",
                "Little Hangleton"},
            {
                "Lord Voldemort ordered this death eater to kill the spare (Cedric).?",
                "Wormtail"},
            {
                "Lord Voldemort is brought back to a body and Harry was forced to duel. Harry used this spell...",
                "Expelliarmus"},
            {
                "A connection is formed between Harry's and Voldemort's wands, what effect is this... ?",
                "Priori Incantatem"},
            {
                "Echos of the people Voldemort has killed appear, who is the first woman to appear...?",
                "Bertha Jorkins"},
            {
                "Harry summons the portkey (Triwizard cup), before he could leave, this person ask Harry to take his body to his family...",
                "Cedric Diggory"},
            {
                "Snape used this potion to reveal true identity of Mad-eye Moody...",
                "Veritaserum"},
            {
                "Who was the person impersonating Mad-eye Moody?",
                "Barty Crouch Jr."},

            {"Well Done! I am impressed with your knowledge on Triwizard Tournament.",
                    "Ron Weasley"},

            {"",
                    "Fleur Delacour"}
    };
    public RewardedAdManager rewardedAdManager;
    public AdView adviewTriwizardTo;
    public FlexboxLayout mQAHolder;
    public Animation blinkAns;
    public ImageButton btnAds;
    public SoundPlayer player;
    public PrefsStore prefsStore;
    public TextView txtQuestionNo, txtQuestion;
    public ProgressBar mProgressBar;
    public boolean soundOn;
    public Integer[] mQuesOrder;
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_level_game);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        prefsStore = new PrefsStore(Year4Activity.this);
        player = new SoundPlayer(Year4Activity.this);
        // A non-zero GameSound turns sound on; the default of 0 leaves it off when nothing is
        // stored.
        soundOn = prefsStore.preferences.getInt("GameSound", 0) != 0;

        blinkAns = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);

        // Loading of the rewarded ad starts here; the ad button itself only calls showRewardedAd.
        rewardedAdManager = new RewardedAdManager(this);
        rewardedAdManager.loadRewardedAd();

        // The banner gets a default request and is hidden again on the results path.
        adviewTriwizardTo = (AdView) findViewById(R.id.adView);
        final AdRequest.Builder builder = new AdRequest.Builder();
        adviewTriwizardTo.loadAd(builder.build());

        txtQuestion = (TextView) findViewById(R.id.txtGameQuestion);
        txtQuestionNo = (TextView) findViewById(R.id.txtQno);
        mQAHolder = (FlexboxLayout) findViewById(R.id.layoutGameButtons);

        final ImageButton imagePerson = (ImageButton) findViewById(R.id.imgGamePerson);
        imagePerson.setImageResource(R.drawable.ic_triwizards);

        btnAds = (ImageButton) findViewById(R.id.btnAds);
        btnAds.setOnClickListener(this);
        ((ImageButton) findViewById(R.id.btnInfo)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.btnHome)).setOnClickListener(this);

        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        // nextQuestion sets a 1-based progress value against this max, so the bar is full on the last
        // question (26/26).
        mProgressBar.setMax(QTotal);

        // Filled with 0 to 27 and shuffled through a list view of the same Integer array, so the
        // new order lands in mQuesOrder itself. Only button placement depends on it; the prompt
        // shown is always questions[QNo].
        mQuesOrder = new Integer[questions.length];
        for (int j = 0; j < mQuesOrder.length; j++)
            mQuesOrder[j] = j;
        Collections.shuffle(Arrays.asList(mQuesOrder));

        Animation anim = null;
        // Each of the 28 rows gets a button at its shuffled position. The captured qNo is the row
        // number, so a button keeps its link to its own prompt wherever the flexbox places it.
        for (int y = 0; y < questions.length; y++) {
            final int qNo = mQuesOrder[y];

            final Button btnOpt = new Button(this);
            btnOpt.setTextColor(getResources().getColor(R.color.orange));
            btnOpt.setText(questions[qNo][1]);
            btnOpt.setPadding(10, 0, 10, 0);
            btnOpt.setBackgroundResource(R.drawable.bg_games);
            btnOpt.setAllCaps(false);

            btnOpt.setOnClickListener(new Year4AnswerListener(this, qNo, btnOpt));
            final LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            mQAHolder.addView(btnOpt, flp);

            // A separate Animation per button is needed because the start offset is set on the
            // instance. Offsets run from 200 ms for row 0 to 5600 ms for row 27, so the last
            // buttons appear several seconds after the screen opens.
            anim = AnimationUtils.loadAnimation(this, R.anim.slide_out_up);
            // stagger each button's animation by its question index
            anim.setStartOffset(qNo * 200 + 200);
            btnOpt.startAnimation(anim);
        }
        nextQuestion();

        setTitle("Triwizard Tournament");
    }

    // Shows the current question, or the results once all questions are done.
    public void nextQuestion() {
        int qNo = QNo;

        // Results path once QNo is 26 or more: buttons are removed, the scroll area and banner
        // hidden, and the result layout shown.
        if (qNo >= QTotal) {
            mQAHolder.removeAllViews();
            findViewById(R.id.scrollGameButtons).setVisibility(View.GONE);
            findViewById(R.id.layoutGameResult).setVisibility(View.VISIBLE);
            adviewTriwizardTo.setVisibility(View.GONE);


            ((TextView) findViewById(R.id.txtCorrect)).setText("Correct : " + correct);
            ((TextView) findViewById(R.id.txtCorrectPoints)).setText("" + (correct * 2));
            ((TextView) findViewById(R.id.txtInCorrect)).setText("Incorrect : " + incorrect);
            TextView txtIncorrectPoints = (TextView) findViewById(R.id.txtInCorrectPoints);
            txtIncorrectPoints.setText(new StringBuilder().append("-").append(incorrect).toString());
            // Example: 20 correct and 6 incorrect give a net of 14 and 34 points; 3 correct and 10
            // incorrect give -7 and -4, both shown as 0.
            int quesCorrect = correct - incorrect;
            int points = correct * 2 - incorrect;
            if (quesCorrect < 0)
                quesCorrect = 0;
            if (points < 0)
                points = 0;
            // The closing text always comes from row 26, whatever the score, so this screen has no
            // pass threshold.
            txtQuestion.setText(questions[26][0]);


            ((TextView) findViewById(R.id.txtTCorrect)).setText("Total : " + quesCorrect);
            ((TextView) findViewById(R.id.txtTCorrectPoints)).setText("" + (points));
            // With zero points nothing is written. A positive score overwrites Triwizard with this
            // run's points and adds them to total_points, so every replay keeps raising the total.
            if (points > 0) {
                prefsStore.editor.putInt("Triwizard", points);
                prefsStore.editor.commit();
                int totalPoints = prefsStore.preferences.getInt("total_points", 0) + points;
                prefsStore.editor.putInt("total_points", totalPoints);
                prefsStore.editor.commit();
            }

            // Created and started only after the results panel is showing, with this activity and
            // 15000 and 3000 as its two long arguments.
            new Year4CountdownTimer(Year4Activity.this, 15000L, 3000L).start();

        } else {
            // The label and bar use a one-based copy: QNo 25 shows "26/26" and fills the bar,
            // since its max is QTotal.
            ++qNo;
            txtQuestionNo.setText(qNo + "/" + QTotal);

            txtQuestion.setText(questions[QNo][0]);
            mProgressBar.setProgress(qNo);
        }
    }


    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btnAds:
                rewardedAdManager.showRewardedAd();
                break;
            case R.id.btnHome:
                onBackPressed();
                break;
            case R.id.btnInfo:
                // A new Dialog is built on every tap; the no-title feature is requested before
                // setContentView because Android rejects window features after content is added.
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.activity_levelsinfo);
                final TextView txtInfo = (TextView) dialog.findViewById(R.id.txtInstructions);
                // These rules match the scoring in nextQuestion: +2 per correct answer and -1 per
                // incorrect one.
                txtInfo.setText("Test your knowledge on Triwizard Tournament! Select appropriate options for given questions." +
                        "\n2 points will be awarded for correct answer." +
                        "\n1 point will be deducted for incorrect answer." +
                        "\n\nLet the magic begin!");
                ((ImageButton) dialog.findViewById(R.id.btnClose)).setOnClickListener(new Year4DismissListener(this, dialog));
                ((ImageButton) dialog.findViewById(R.id.btnVidAds)).setOnClickListener(new Year4ContinueListener(this, dialog));
                // Both dialog buttons already have their listeners, which each receive this
                // activity and the dialog, before show() is called.
                dialog.show();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The reverse slide pair is set on pause, so leaving mirrors the entry transition from
        // onCreate.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home arrow closes the screen, and the item is still handed to the
            // superclass afterwards.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // finish() replaces the default back handling, so back always closes this screen directly.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
