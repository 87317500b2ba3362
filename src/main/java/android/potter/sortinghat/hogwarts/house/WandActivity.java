package android.potter.sortinghat.hogwarts.house;

import app.house.listeners.WandCountdownTimer;
import app.house.listeners.WandDialogDismissListener;
import app.house.listeners.WandOptionClickListener;
import app.media.PrefsStore;
import app.media.SoundPlayer;

import android.app.Dialog;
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
 * Level 3, Ollivander's wand shop. Each question offers four options bound to
 * WandOptionClickListener; after the last one the wand that score, secondChoiceValue and
 * thirdChoiceValue pick from the tables below is shown.
 */
public class WandActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each row is {question, option 0, option 1, option 2, option 3}.
     */
    public String[][] questions = {
            {"Where would you rather spend a free afternoon?", "In the library", "On the Quidditch pitch", "In the greenhouses", "By the lake"},
            {"Which lesson do you look forward to most?", "Charms", "Potions", "Care of Magical Creatures", "Defence Against the Dark Arts"},
            {"A friend is in trouble. What do you do?", "Think of a plan", "Rush to help", "Fetch a teacher", "Ask what happened first"},
            {"Pick a season.", "Spring", "Summer", "Autumn", "Winter"},
            {"What would you like to be remembered for?", "Wisdom", "Courage", "Kindness", "Ambition"}
    };
    /**
     * The score picks the wood and the length; secondChoiceValue (0 or 1) plus thirdChoiceValue
     * (0 or 2) picks the core.
     */
    public String[] woods = {"Holly", "Oak", "Willow", "Yew", "Vine", "Cherry", "Ash"};
    public String[] cores = {"Unicorn hair", "Phoenix feather", "Dragon heartstring", "Thestral tail hair"};
    public String[] lengths = {"9 inches", "10 inches", "11 inches", "12 inches", "13 inches"};
    public int score = 0, secondChoiceValue = 0, thirdChoiceValue = 0, currentQuestion = 0;
    public boolean soundEnabled;
    public SoundPlayer clickSound;
    public PrefsStore prefs;
    public TextView questionText, questionNumberText;
    public LinearLayout answersLayout;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wand);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        prefs = new PrefsStore(this);
        clickSound = new SoundPlayer(this);
        soundEnabled = prefs.preferences.getInt("GameSound", 0) != 0;
        questionText = (TextView) findViewById(R.id.txtQues);
        questionNumberText = (TextView) findViewById(R.id.txtQno);
        answersLayout = (LinearLayout) findViewById(R.id.layoutGameButtons);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setMax(questions.length);
        findViewById(R.id.btnHome).setOnClickListener(this);
        findViewById(R.id.btnInfo).setOnClickListener(this);
        showQuestion();
        setTitle("Ollivander's Wand Shop");
    }

    /**
     * Shows the question at currentQuestion, or the wand once every question is answered.
     */
    public void showQuestion() {
        if (currentQuestion >= questions.length) {
            findViewById(R.id.scrollGameButtons).setVisibility(View.GONE);
            findViewById(R.id.layoutGameResult).setVisibility(View.VISIBLE);
            questionText.setText("The wand chooses the wizard. This one has chosen you:");
            ((TextView) findViewById(R.id.txtResult)).setText(woods[score % woods.length] + " wood, "
                    + cores[secondChoiceValue + thirdChoiceValue] + " core, " + lengths[score % lengths.length]);
            new WandCountdownTimer(this, 15000L, 3000L).start();
            return;
        }
        questionNumberText.setText((currentQuestion + 1) + "/" + questions.length);
        progressBar.setProgress(currentQuestion + 1);
        questionText.setText(questions[currentQuestion][0]);
        answersLayout.removeAllViews();
        for (int option = 0; option < 4; option++) {
            Button button = new Button(this);
            button.setTextColor(getResources().getColor(R.color.orange));
            button.setText(questions[currentQuestion][option + 1]);
            button.setBackgroundResource(R.drawable.bg_games);
            button.setAllCaps(false);
            button.setOnClickListener(new WandOptionClickListener(this, option));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 15);
            answersLayout.addView(button, params);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_up);
            animation.setStartOffset(option * 200 + 200);
            button.startAnimation(animation);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnHome:
                onBackPressed();
                break;
            case R.id.btnInfo:
                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ((TextView) UiHelper.inflateDialogText(0, dialog.getWindow(), dialog, R.layout.activity_levelsinfo, R.id.txtInstructions)).setText("Find your wand from Ollivander's wand shop.\nSelect the best answer that describes you.\n\nLet the magic begin!");
                dialog.findViewById(R.id.btnClose).setOnClickListener(new WandDialogDismissListener(this, dialog));
                // This level gives no points, so the dialog's video area is hidden.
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
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
