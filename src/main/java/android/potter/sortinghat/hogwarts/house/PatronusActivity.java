package android.potter.sortinghat.hogwarts.house;

import app.house.listeners.PatronusDialogDismissListener;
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
 * Level 6. Each answer adds its position (0-3) to score; after the last question the patronus at
 * score modulo the number of patronuses is shown.
 */
public class PatronusActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each row is {question, answer 0, answer 1, answer 2, answer 3}.
     */
    public String[][] questions = {
            {"Think of your happiest memory. Where are you?", "At home", "Outdoors", "With friends", "Somewhere new"},
            {"What calms you down?", "Music", "A walk", "A good book", "Sleep"},
            {"Which time of day do you like best?", "Dawn", "Noon", "Dusk", "Midnight"},
            {"What do you do when you feel afraid?", "Stand my ground", "Call a friend", "Think it through", "Run"}
    };
    public String[] patronuses = {"Stag", "Otter", "Hare", "Wolf", "Swan", "Phoenix", "Doe", "Horse"};
    public int score = 0, currentQuestion = 0;
    public boolean soundEnabled;
    public SoundPlayer soundPlayer;
    public PrefsStore prefs;
    public TextView questionText, questionNumberText;
    public LinearLayout answersLayout;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patronus);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        prefs = new PrefsStore(this);
        soundPlayer = new SoundPlayer(this);
        soundEnabled = prefs.preferences.getInt("GameSound", 0) != 0;
        questionText = (TextView) findViewById(R.id.txtQues);
        questionNumberText = (TextView) findViewById(R.id.txtQno);
        answersLayout = (LinearLayout) findViewById(R.id.layoutGameButtons);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setMax(questions.length);
        findViewById(R.id.btnHome).setOnClickListener(this);
        findViewById(R.id.btnInfo).setOnClickListener(this);
        showQuestion();
        setTitle("Discover your Patronus");
    }

    /**
     * Shows the question at currentQuestion, or the patronus once every question is answered.
     */
    public void showQuestion() {
        if (currentQuestion >= questions.length) {
            findViewById(R.id.scrollGameButtons).setVisibility(View.GONE);
            findViewById(R.id.layoutGameResult).setVisibility(View.VISIBLE);
            questionText.setText("Expecto Patronum! Your patronus is:");
            ((TextView) findViewById(R.id.txtResult)).setText(patronuses[score % patronuses.length]);
            return;
        }
        questionNumberText.setText((currentQuestion + 1) + "/" + questions.length);
        progressBar.setProgress(currentQuestion + 1);
        questionText.setText(questions[currentQuestion][0]);
        answersLayout.removeAllViews();
        for (int answer = 0; answer < 4; answer++) {
            final int points = answer;
            Button button = new Button(this);
            button.setTextColor(getResources().getColor(R.color.orange));
            button.setText(questions[currentQuestion][answer + 1]);
            button.setBackgroundResource(R.drawable.bg_games);
            button.setAllCaps(false);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (soundEnabled) {
                        soundPlayer.playCoin();
                    }
                    score += points;
                    currentQuestion++;
                    showQuestion();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 15);
            answersLayout.addView(button, params);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_up);
            animation.setStartOffset(answer * 200 + 200);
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
                ((TextView) UiHelper.inflateDialogText(0, dialog.getWindow(), dialog, R.layout.activity_levelsinfo, R.id.txtInstructions)).setText("Always remember the happiest memory before casting the Patronus charm.\nSelect the best answer that describes you.\n\nLet the magic begin!");
                dialog.findViewById(R.id.btnClose).setOnClickListener(new PatronusDialogDismissListener(this, dialog));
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
