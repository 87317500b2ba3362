/*
 * Runs a quiz screen in which each row of the questions table pairs a prompt with a place name,
 * and every place name becomes a brick-styled button placed in shuffled order. onCreate builds the
 * views, loads the banner and rewarded ads, and calls nextQuestion once to show the first prompt;
 * each button gets a ShoppingAnswerListener holding its row index. nextQuestion reads the public
 * QNo, correct and incorrect fields without changing them, so they must be advanced from outside
 * before each further call. When QNo reaches QTotal it swaps the button area for a results panel,
 * stores the score in preferences and starts a ShoppingsTickTimer.
 */
package android.potter.zaltavan.hogwarts.express;

import app.exam.listeners.ShoppingAnswerListener;
import app.exam.listeners.ShoppingContinueListener;
import app.exam.listeners.ShoppingDialogDismissListener;
import app.exam.listeners.ShoppingsTickTimer;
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

public class ShoppingsActivity extends AppCompatActivity implements View.OnClickListener
{
    public static final int ZERO = 0;

    /**
     * QNo is the zero-based index of the prompt on screen and also its row in questions. QTotal is
     * 13 while the table has 15 rows, so only rows 0 to 12 are ever asked and the last two rows
     * only add extra answer buttons.
     */
    public int correct = 0, incorrect = 0, QNo = 0, QTotal = 13;

    public boolean soundOn;
    /**
     * Column 0 is the prompt and column 1 the text put on an answer button; the row index is what
     * links a button to its prompt.
     */
    public String[][] questions =
            {
                    {"You have been accepted at Hogwarts! Congrats! Yer a wizard now. First thing you need to do is shopping. First stop Diagon alley.","Diagon Alley"},
                    {"You need to withdraw few galleons first from the wizard bank.","Gringotts"},
                    {"You can find your money in the vault. ","Vault 687"},
                    {"Do you fancy to be a seeker? If yes then You will need Nimbus 2000. It's the fastest model yet.","Quality Quidditch Supplies"},
                    {"Next on the list: books loads of 'em. You know where to find them.","Flourish and Blotts"},
                    {"Also you need new sets of uniforms. Get a name tag as well.","Madam Malkins"},
                    {"For potion class you need 1 couldron, 1 set of glass or crystal phials, 1 telescope and 1 set of brass scales.","Potages Cauldrons"},
                    {"My cabbage farm has been ruined by flesh-eating slugs. Come along. You know where to find some repellant?","Knockturn Alley"},
                    {"Are you tired of shopping all day? Let's have some ice-cream then.","Florean Fortescue's"},
                    {"If you love dogs then you will be delighted to meet Fang. Better get him some treat though.","Magical Menagerie"},
                    {"If you wanna know what's happening in wizarding world, better to get some news paper.","Daily Prophet Office"},
                    {"Do you know the best thing about this place? Butterbeers. You won't get this kind in muggle world. Let’s get some. *grin* ","The Leaky Cauldron"},
                    {"Finally the list is done. Wait, am I forgetting something? Oh yeah! You need tickets for Hogwarts Express.","King’s Cross Ticketing"},
                    {"Congratulations! Shopping is done. Blimey! Almost forgot. You need to buy a wand and you are ready to go.)","Wiseacres"},
                    {"","Gambol and Japes"}
            };

    public RewardedAdManager rewardedAdManager;
    public AdView adviewShopping;
    public FlexboxLayout mQAHolder;
    public Animation blinkAns;
    public ImageButton btnAds;
    public SoundPlayer player;
    public PrefsStore prefsStore;
    public TextView txtQuestionNo, txtQuestion;
    public ProgressBar mProgressBar;
    public Integer[] mQuesOrder;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_level_game);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        prefsStore = new PrefsStore(ShoppingsActivity.this);
        player = new SoundPlayer(ShoppingsActivity.this);
        // Sound counts as on only for a stored non-zero GameSound; a missing key reads as 0, so
        // sound starts off.
        soundOn = prefsStore.preferences.getInt("GameSound", 0) != 0;

        blinkAns = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);

        rewardedAdManager = new RewardedAdManager(this);
        rewardedAdManager.loadRewardedAd();

        adviewShopping = (AdView) findViewById(R.id.adView);
        final AdRequest.Builder builder = new AdRequest.Builder();
        adviewShopping.loadAd(builder.build());
        txtQuestion = (TextView) findViewById(R.id.txtGameQuestion);
        txtQuestionNo = (TextView) findViewById(R.id.txtQno);

        mQAHolder = (FlexboxLayout) findViewById(R.id.layoutGameButtons);

        final ImageButton imagePerson = (ImageButton) findViewById(R.id.imgGamePerson);
        imagePerson.setImageResource(R.drawable.ic_hagrid_min);

        btnAds = (ImageButton) findViewById(R.id.btnAds);
        btnAds.setOnClickListener(this);
        ((ImageButton) findViewById(R.id.btnInfo)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.btnHome)).setOnClickListener(this);

        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        // nextQuestion sets a 1-based progress value against this max, so the bar is full on the last
        // question (13/13).
        mProgressBar.setMax(QTotal);

        // The array holds Integer rather than int so Arrays.asList returns a list backed by this
        // same array, and shuffling that list reorders mQuesOrder in place; an int[] would become
        // a one-element list and nothing would move.
        mQuesOrder = new Integer[questions.length];
        for (int j = 0; j < mQuesOrder.length; j++)
            mQuesOrder[j] = j;
        Collections.shuffle(Arrays.asList(mQuesOrder));

        mQAHolder.setBackgroundResource(R.drawable.bg_wall);
        mQAHolder.setPadding(5, 125, 5, 100);
        Animation anim = null;
        // One button per table row, 15 in all, added in shuffled order. The index captured for the
        // listener is the row number, not the display position, so a button stays tied to its own
        // prompt wherever it lands.
        for (int y = 0; y < questions.length; y++)
        {
            final int qNo = mQuesOrder[y];

            final Button btnOpt = new Button(this);
            btnOpt.setTextColor(getResources().getColor(R.color.orange));
            btnOpt.setText(questions[qNo][1]);
            btnOpt.setPadding(20, 0, 20, 0);
            btnOpt.setBackgroundResource(R.drawable.ic_brick);
            btnOpt.setTextColor(getResources().getColor(R.color.colorWhite));
            btnOpt.setAllCaps(false);

            btnOpt.setOnClickListener(new ShoppingAnswerListener(this, qNo, btnOpt));
            final LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            mQAHolder.addView(btnOpt, flp);

            // A new Animation is loaded per button because setStartOffset changes that instance;
            // one shared object would give every button the same offset. By the formula below, row
            // 0 starts after 200 ms and row 14 after 3000 ms, whatever their place in the layout.
            anim = AnimationUtils.loadAnimation(this, R.anim.slide_out_up);
            // stagger each button's animation by its question index
            anim.setStartOffset(qNo * 200 + 200);
            btnOpt.startAnimation(anim);
        }

        nextQuestion();

        setTitle("Shopping");
    }

    // Shows the current question, or the results once all questions are done.
    public void nextQuestion()
    {
        int qNo = QNo;

        // Results path, taken once QNo is 13 or more; the buttons are removed and the scroll area
        // and banner are hidden so only the result layout shows.
        if (qNo >= QTotal)
        {
            mQAHolder.removeAllViews();
            findViewById(R.id.scrollGameButtons).setVisibility(View.GONE);
            findViewById(R.id.layoutGameResult).setVisibility(View.VISIBLE);
            adviewShopping.setVisibility(View.GONE);

            ((TextView) findViewById(R.id.txtCorrect)).setText("Correct : " + correct);
            ((TextView) findViewById(R.id.txtCorrectPoints)).setText("" + (correct * 2));
            ((TextView) findViewById(R.id.txtInCorrect)).setText("Incorrect : " + incorrect);
            ((TextView) findViewById(R.id.txtInCorrectPoints)).setText(new StringBuilder().append("-").append(incorrect).toString());

            // Example: 12 correct and 3 incorrect give a net of 9 and 21 points; 1 correct and 5
            // incorrect would make both negative, so both are clamped to 0.
            int quesCorrect = correct - incorrect;
            int points = correct * 2 - incorrect;
            if (quesCorrect < 0)
                quesCorrect = 0;
            if (points < 0)
                points = 0;

            ((TextView) findViewById(R.id.txtTCorrect)).setText("Total : " + quesCorrect);

            // Success needs a net count of at least QTotal - 2, that is 11: 13 correct and 2
            // incorrect gives 11 and shows the congratulation, while 12 correct and 2 incorrect
            // gives 10 and shows the retry text.
            txtQuestion.setText(quesCorrect >= QTotal - 2 ?
                    "Congratulations! Shopping is done. Blimey! Almost forgot. You need to buy a new wand and you are ready to go." :

                    "Try Again! You didn't buy all the school supplies.");

            ((TextView) findViewById(R.id.txtTCorrectPoints)).setText("" + points);

            // Nothing is saved for a zero score. Otherwise the Shopping key is overwritten with
            // this run's points while total_points is read and increased, so every finished run
            // adds to the running total, replays included.
            if (points > 0)
            {
                prefsStore.editor.putInt("Shopping", points);
                prefsStore.editor.commit();
                int totalPoints = prefsStore.preferences.getInt("total_points", 0) + points;
                prefsStore.editor.putInt("total_points", totalPoints);
                prefsStore.editor.commit();
            }

            // The timer is created only on the results path, with this activity and the values
            // 15000 and 3000.
            ShoppingsTickTimer mTickTimer = new ShoppingsTickTimer(ShoppingsActivity.this, 15000L, 3000L);
            mTickTimer.start();
        }
        else
        {
            // The local qNo is a one-based copy for the label and progress bar, while QNo stays
            // zero-based and picks the prompt: QNo 0 shows "1/13" with the bar at 1 of 13.
            ++qNo;
            txtQuestionNo.setText(qNo + "/" + QTotal);
            txtQuestion.setText(questions[QNo][0]);
            mProgressBar.setProgress(qNo);
        }
    }

    @Override
    public void onClick(final View v)
    {
        switch (v.getId())
        {
            case R.id.btnAds:
                rewardedAdManager.showRewardedAd();
                break;
            case R.id.btnHome:
                onBackPressed();
                break;
            case R.id.btnInfo:
                // A fresh Dialog is built on each tap. requestWindowFeature must come before
                // setContentView, since Android refuses window features once content is added; the
                // transparent background lets the layout's own shape show.
                final Dialog dialog = new Dialog(ShoppingsActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.activity_levelsinfo);
                final TextView txtInfo = (TextView) dialog.findViewById(R.id.txtInstructions);
                // These rules match the scoring in nextQuestion: +2 per correct answer and -1 per
                // incorrect one.
                txtInfo.setText("Take Mrs. Weasley to adventurous shopping! Select appropriate places for given questions." +
                        "\n2 points will be awarded for correct answer." +
                        "\n1 point will be deducted for incorrect answer." +
                        "\n\nLet the magic begin!");

                // The close and video-ads buttons each get their own listener object that holds
                // this dialog.
                dialog.findViewById(R.id.btnClose).setOnClickListener(new ShoppingDialogDismissListener(dialog));
                dialog.findViewById(R.id.btnVidAds).setOnClickListener(new ShoppingContinueListener(this, dialog));
                dialog.show();
                break;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // The reverse slide pair is set on pause, so leaving plays the mirror of the entry
        // transition chosen in onCreate.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The toolbar home arrow closes the screen the same way as the home button, and the
            // item is still passed on to the superclass afterwards.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        // finish() is called without super.onBackPressed(), so back, the home button and the
        // toolbar arrow all close this screen the same way.
        finish();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }
}
