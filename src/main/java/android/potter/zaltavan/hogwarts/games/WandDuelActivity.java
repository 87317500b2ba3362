/*
 * Plays a rock-paper-scissors duel in rounds. Spell buttons built in onCreate carry their index as
 * tag, and onClick passes it to cast. cast draws a random opponent spell, updates record and
 * opponentWins, and refreshes the score line. When either side reaches WINS_NEEDED, cast marks the
 * record finished and labels it, then disables the spell buttons, stores the player's round wins
 * and starts a 15-second timer.
 */
package android.potter.zaltavan.hogwarts.games;

import app.games.listeners.GameRecord;
import app.games.listeners.WandDuelDismissListener;
import app.games.listeners.WandDuelTickTimer;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.ui.view.helpers.UiHelper;

import dev.the.zaltavan.R;

import java.util.Random;

/**
 * Each round the player and the opponent cast a spell; each spell beats the one after it in
 * spells, and the last beats the first. The first to WINS_NEEDED rounds wins the duel, and the
 * player's round wins are stored under "WandDuelActivity".
 */
public class WandDuelActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Three round wins end the duel; draws count for neither side, so a duel can last any number
     * of rounds.
     */
    public static final int WINS_NEEDED = 3;

    /**
     * The order defines the cycle: index i beats index (i + 1) % 3. So Expelliarmus (0) beats
     * Stupefy (1), Stupefy beats Protego (2), and Protego beats Expelliarmus because (2 + 1) % 3 =
     * 0.
     */
    public String[] spells = {"Expelliarmus", "Stupefy", "Protego"};

    /**
     * score is the player's round wins, attempts the rounds cast.
     */
    public GameRecord record = new GameRecord();
    /**
     * Rounds the opponent has won, paired with record.score in the score line and the end check.
     */
    public int opponentWins = 0;
    public Random random = new Random();
    public boolean soundOn;
    public SoundPlayer sounds;
    public PrefsStore prefs;
    public RewardedAdManager ads;
    public Animation animation;
    public ImageButton animatedView;
    public TextView scoreText, resultText;
    public LinearLayout spellsLayout;

    public void cast(int spell) {
        // Uniform draw from 0 to spells.length - 1, independent of the player's choice.
        int opponent = random.nextInt(spells.length);
        // attempts counts every round, draws included.
        record.attempts++;
        String round = "You cast " + spells[spell] + ", the opponent cast " + spells[opponent] + ": ";
        // The player wins when the opponent's spell is the one after theirs in the cycle, e.g.
        // spell 2 (Protego) against opponent 0.
        if (opponent == (spell + 1) % spells.length) {
            if (soundOn) sounds.playCoin();
            record.score++;
            round += "you win the round.";
        } else if (spell == (opponent + 1) % spells.length) {
            if (soundOn) sounds.playBeep();
            opponentWins++;
            round += "the opponent wins the round.";
        } else {
            round += "a draw.";
        }
        scoreText.setText("You " + record.score + " : " + opponentWins + " Opponent");
        resultText.setText(round);
        // Only one side can score per round, so both cannot reach WINS_NEEDED at once, and the
        // label below can be decided by record.score alone.
        if (record.score < WINS_NEEDED && opponentWins < WINS_NEEDED) return;

        record.finished = true;
        record.label = record.score == WINS_NEEDED ? "You won the duel!" : "You lost the duel.";
        resultText.append("\n\n" + record.label);
        // Disabling the spell buttons stops further casts once the duel is decided.
        for (int i = 0; i < spellsLayout.getChildCount(); i++) {
            spellsLayout.getChildAt(i).setEnabled(false);
        }
        // Stores the player's round wins, 0 to 3, overwriting any earlier duel's value.
        prefs.editor.putInt("WandDuelActivity", record.score);
        prefs.editor.commit();
        // Timer given this activity, running 15,000 ms with a tick every 3,000 ms.
        new WandDuelTickTimer(this, 15000L, 3000L).start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnHome) {
            onBackPressed();
        } else if (id == R.id.btnAds || id == R.id.btnVidAds) {
            ads.showRewardedAd();
        } else if (id == R.id.btnInfo) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ((TextView) UiHelper.inflateDialogText(Color.TRANSPARENT, dialog.getWindow(), dialog, R.layout.activity_levelsinfo, R.id.txtInstructions)).setText("Wand Duel! Pick a spell each round." +
                    "\nExpelliarmus beats Stupefy, Stupefy beats Protego, Protego beats Expelliarmus." +
                    "\nThe first to win " + WINS_NEEDED + " rounds wins the duel.\n\nLet the magic begin!");
            dialog.findViewById(R.id.btnClose).setOnClickListener(new WandDuelDismissListener(this, dialog));
            dialog.findViewById(R.id.btnVidAds).setOnClickListener(this);
            dialog.show();
        } else {
            // A spell button: its tag is the spell's index.
            cast((Integer) v.getTag());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wand_duel);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        prefs = new PrefsStore(this);
        sounds = new SoundPlayer(this);
        soundOn = prefs.preferences.getInt("GameSound", 0) != 0;
        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        ads = new RewardedAdManager(this);
        ads.loadRewardedAd();

        findViewById(R.id.btnHome).setOnClickListener(this);
        findViewById(R.id.btnInfo).setOnClickListener(this);
        animatedView = findViewById(R.id.btnAds);
        animatedView.setOnClickListener(this);
        scoreText = findViewById(R.id.txtDuelScore);
        resultText = findViewById(R.id.txtDuelResult);
        spellsLayout = findViewById(R.id.layoutSpells);
        for (int i = 0; i < spells.length; i++) {
            Button button = new Button(this);
            button.setText(spells[i]);
            // setTag(i) autoboxes the index to Integer, which onClick casts back. These buttons
            // have no id, so getId is View.NO_ID and onClick reaches its final branch.
            button.setTag(i);
            button.setTextColor(getResources().getColor(R.color.orange));
            button.setBackgroundResource(R.drawable.bg_games);
            button.setAllCaps(false);
            button.setOnClickListener(this);
            spellsLayout.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // Same format that cast writes, starting both counts at 0.
        scoreText.setText("You 0 : 0 Opponent");
        resultText.setText("Pick a spell.");
        setTitle("Wand Duel");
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
