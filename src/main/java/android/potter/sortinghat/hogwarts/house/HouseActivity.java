package android.potter.sortinghat.hogwarts.house;

import app.house.listeners.HouseCellClickListener;
import app.house.listeners.HouseDialogDismissListener;
import app.house.listeners.VideoCompletionListener;
import app.media.PrefsStore;
import app.media.SoundPlayer;

import android.app.Dialog;
import android.net.Uri;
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
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import common.ui.view.helpers.UiHelper;

import dev.the.zaltavan.R;

/**
 * Level 5, the sorting. Answers are bound to HouseCellClickListener, which adds to houseScores;
 * after the last answer the sorting video plays, and VideoCompletionListener reveals the house
 * that scored most.
 */
public class HouseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each row is {question, answer 1, answer 2, ...}; answer n is column n of the listener.
     */
    public String[][] questions = {
            {"How do you face a problem?", "Head on", "With hard work", "With a clever idea", "Any way that wins"},
            {"Where would you rather spend the evening?", "By the common room fire", "In the kitchens"},
            {"Which would you rather be called?", "Brave", "Loyal", "Clever", "Great"},
            {"A classmate cheats in an exam. What do you do?", "Tell them to stop", "Say nothing"},
            {"The Sorting Hat hesitates. Anything to say?", "No, I trust the hat.", "Not Slytherin, please!"},
            {"What do you value most?", "Courage", "Loyalty", "Wisdom", "Ambition"}
    };
    /**
     * answerHouses[row][column - 1] is the 1-based house (index into houses plus one) that answer
     * credits.
     */
    public int[][] answerHouses = {{1, 2, 3, 4}, {1, 2}, {1, 2, 3, 4}, {3, 4}, {2, 1}, {1, 2, 3, 4}};
    public String[] houses = {"Gryffindor", "Hufflepuff", "Ravenclaw", "Slytherin"};
    public int[] houseScores = new int[4];
    public int currentQuestion = 0;
    public boolean soundEnabled;
    public SoundPlayer clickSound;
    public PrefsStore prefs;
    public TextView questionText, questionNumberText;
    public LinearLayout answersLayout;
    public ProgressBar progressBar;
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        prefs = new PrefsStore(this);
        clickSound = new SoundPlayer(this);
        soundEnabled = prefs.preferences.getInt("GameSound", 0) != 0;
        questionText = (TextView) findViewById(R.id.txtQues);
        questionNumberText = (TextView) findViewById(R.id.txtQno);
        answersLayout = (LinearLayout) findViewById(R.id.layoutGameButtons);
        videoView = (VideoView) findViewById(R.id.videoSorting);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setMax(questions.length);
        findViewById(R.id.btnHome).setOnClickListener(this);
        findViewById(R.id.btnInfo).setOnClickListener(this);
        showQuestion();
        setTitle("Sorting House");
    }

    /**
     * The hat heeds the player's wish: Slytherin's score so far is cleared.
     */
    public void onPenultimateAnswer() {
        houseScores[3] = 0;
        Toast.makeText(this, "Not Slytherin, eh? The Sorting Hat has heard you.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the question at currentQuestion; once every question is answered, it sets the house
     * that scored most (the first one on a tie) and plays the sorting video.
     */
    public void showQuestion() {
        if (currentQuestion >= questions.length) {
            int best = 0;
            for (int house = 1; house < houseScores.length; house++) {
                if (houseScores[house] > houseScores[best]) {
                    best = house;
                }
            }
            findViewById(R.id.scrollGameButtons).setVisibility(View.GONE);
            findViewById(R.id.layoutZaltaVan).setVisibility(View.VISIBLE);
            questionText.setText("The Sorting Hat is thinking...");
            ((TextView) findViewById(R.id.txtResult)).setText(houses[best] + "!");
            videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.sorting_hat));
            videoView.setOnCompletionListener(new VideoCompletionListener(this));
            videoView.start();
            return;
        }
        questionNumberText.setText((currentQuestion + 1) + "/" + questions.length);
        progressBar.setProgress(currentQuestion + 1);
        questionText.setText(questions[currentQuestion][0]);
        answersLayout.removeAllViews();
        for (int column = 1; column < questions[currentQuestion].length; column++) {
            Button button = new Button(this);
            button.setTextColor(getResources().getColor(R.color.orange));
            button.setText(questions[currentQuestion][column]);
            button.setBackgroundResource(R.drawable.bg_games);
            button.setAllCaps(false);
            button.setOnClickListener(new HouseCellClickListener(this, column, currentQuestion));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 15);
            answersLayout.addView(button, params);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_up);
            animation.setStartOffset(column * 200);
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
                ((TextView) UiHelper.inflateDialogText(0, dialog.getWindow(), dialog, R.layout.activity_levelsinfo, R.id.txtInstructions)).setText("Get Sorted into one of the Hogwarts House.\nRemember, Sorting hat also considers your opinion while sorting into a House.\nSelect the best answer that describes you.\n\nLet the magic begin!");
                dialog.findViewById(R.id.btnClose).setOnClickListener(new HouseDialogDismissListener(dialog));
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
