package android.potter.sortinghat.hogwarts.house;

import app.house.listeners.HouseCellClickListener;
import app.house.listeners.HouseDialogDismissListener;
import app.house.listeners.VideoCompletionListener;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import dev.the.zaltavan.R;

/**
 * Level 5, the sorting. Answers are bound to HouseCellClickListener, which adds to houseScores;
 * after the last answer the sorting video plays, and VideoCompletionListener reveals the house
 * that scored most.
 */
public class HouseActivity extends HouseLevelActivity {
    /**
     * answerHouses[row][column - 1] is the 1-based house (index into houses plus one) that answer
     * credits.
     */
    public int[][] answerHouses = {{1, 2, 3, 4}, {1, 2}, {1, 2, 3, 4}, {3, 4}, {2, 1}, {1, 2, 3, 4}};
    public String[] houses = {"Gryffindor", "Hufflepuff", "Ravenclaw", "Slytherin"};
    public int[] houseScores = new int[4];
    public VideoView videoView;

    public HouseActivity() {
        super("Sorting House",
                "Get Sorted into one of the Hogwarts House.\nRemember, Sorting hat also considers your opinion while sorting into a House.\nSelect the best answer that describes you.\n\nLet the magic begin!",
                new String[][] {
                        {"How do you face a problem?", "Head on", "With hard work", "With a clever idea", "Any way that wins"},
                        {"Where would you rather spend the evening?", "By the common room fire", "In the kitchens"},
                        {"Which would you rather be called?", "Brave", "Loyal", "Clever", "Great"},
                        {"A classmate cheats in an exam. What do you do?", "Tell them to stop", "Say nothing"},
                        {"The Sorting Hat hesitates. Anything to say?", "No, I trust the hat.", "Not Slytherin, please!"},
                        {"What do you value most?", "Courage", "Loyalty", "Wisdom", "Ambition"}
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = (VideoView) findViewById(R.id.videoSorting);
    }

    /**
     * The hat heeds the player's wish: Slytherin's score so far is cleared.
     */
    public void onPenultimateAnswer() {
        houseScores[3] = 0;
        Toast.makeText(this, "Not Slytherin, eh? The Sorting Hat has heard you.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public View.OnClickListener answerListener(int column) {
        return new HouseCellClickListener(this, column, currentQuestion);
    }

    @Override
    public View.OnClickListener closeListener(Dialog dialog) {
        return new HouseDialogDismissListener(dialog);
    }

    /**
     * Sets the house that scored most (the first one on a tie) and plays the sorting video.
     */
    @Override
    public void showResult() {
        int best = 0;
        for (int house = 1; house < houseScores.length; house++) {
            if (houseScores[house] > houseScores[best]) {
                best = house;
            }
        }
        findViewById(R.id.layoutZaltaVan).setVisibility(View.VISIBLE);
        questionText.setText("The Sorting Hat is thinking...");
        ((TextView) findViewById(R.id.txtResult)).setText(houses[best] + "!");
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.sorting_hat));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.start();
    }
}
