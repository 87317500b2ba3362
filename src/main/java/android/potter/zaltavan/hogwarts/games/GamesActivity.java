/*
 * Shows a list of games built from the games table, one inflated row per entry, marked with a tick
 * and its stored score from PrefsStore under the entry's first column. Tapping a row starts the
 * activity whose class name is in the second column, loaded by reflection. The options menu opens
 * a points dialog that reads "total_points" and hands its two buttons to listeners. onCreate must
 * create scores before populateGames runs, and onResume runs populateGames again so the rows are
 * rebuilt each time the screen comes back.
 */
package android.potter.zaltavan.hogwarts.games;

import zaltavan.ads.RewardedAdManager;
import app.games.listeners.GamesActionListener;
import app.games.listeners.GamesDismissListener;
import app.media.PrefsStore;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import dev.the.zaltavan.R;

public class GamesActivity extends AppCompatActivity {

    public PrefsStore scores;

    public RewardedAdManager ads;

    /**
     * Column 0 is the PrefsStore key for the game's score, column 1 the fully qualified class name
     * given to Class.forName, and column 3 the name shown in the row.
     */
    public String[][] games = {

            {"KeepWithRonActivity",    "android.potter.zaltavan.hogwarts.games.KeepWithRonActivity",     "40", "Keeping with Ron"},
            {"SortEmAllActivity",      "android.potter.zaltavan.hogwarts.games.SortEmAllActivity",       "40", "Sort 'em all"},
            {"PicToWordActivity",      "android.potter.zaltavan.hogwarts.games.PicToWordActivity",       "40", "Picture to Word"},
            {"TomRiddlesDiaryActivity","android.potter.zaltavan.hogwarts.games.TomRiddlesDiaryActivity", "40", "Tom Riddle's Diary"},
            {"WandDuelActivity",       "android.potter.zaltavan.hogwarts.games.WandDuelActivity",        "40", "Wand Duel"}
    

    };


    @Override
    public void onBackPressed (){
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            case R.id.menu_points:

                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                // transparent background behind the dialog layout
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.activity_pointsinfo);



                TextView total = (TextView) dialog.findViewById(R.id.txtTotalPoins);

                // Read straight from the underlying preferences, so a total that was never saved
                // shows as 0.
                int points     =  scores.preferences.getInt("total_points", 0);
                // Concatenating with "" makes a String; passing the int alone would pick the
                // setText overload that treats it as a string resource id.
                total.setText (""+ points);


                ImageButton btnGetAdded = (ImageButton) dialog.findViewById(R.id.btnVidAds);

                btnGetAdded.setOnClickListener (new GamesActionListener (this));


                ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btnClose);

                btnClose.setOnClickListener (new GamesDismissListener (this, dialog));


                dialog.show();

                break;
            case android.R.id.home:
                onBackPressed();
                break;

        }

        // Both handled cases still fall through to the superclass, and its result is what gets
        // returned.
        return super.onOptionsItemSelected (item);
    }


    /*
    adds game rows from the array of games into the layout
     */
    public final void populateGames (){
        final LinearLayout layoutPlay = (LinearLayout) findViewById (R.id.layoutPlay);


        // Clearing first keeps repeated calls from onCreate and onResume from stacking duplicate
        // rows.
        if(layoutPlay.getChildCount() > 0) {
            layoutPlay.removeAllViews ();

        }

        for (int i = 0; i < games.length; i++) {

            // The parent is passed only so the row gets its layout params; attachToRoot is false
            // because the row is added by hand further down.
            final ViewGroup inflatedGame = (ViewGroup) LayoutInflater.from (this).inflate (R.layout.activity_playrows, layoutPlay, false);

            final ImageView levelImage = (ImageView) inflatedGame.findViewById (R.id.imgLevel);
            final ImageView coinImg    = (ImageView) inflatedGame.findViewById (R.id.imgCoin);
            TextView        gameScore  = (TextView)  inflatedGame.findViewById (R.id.txtScore);
            TextView        gameName   = (TextView)  inflatedGame.findViewById (R.id.txtLevelName);


            // A value of zero or less is treated as not yet done: the row shows an empty circle
            // and hides both the score and the coin.
            final int STREAK = scores.getInt (this.games[i][0]);

            gameName.setText (games[i][3]);


            if (STREAK  <= 0 ) {

                levelImage.setImageResource (R.drawable.ic_circle);
                gameScore.setVisibility (View.INVISIBLE);
                coinImg.setVisibility (View.INVISIBLE);

            } else {

                levelImage.setImageResource (R.drawable.ic_tickd);

                // the first game shows no score
                if(i > 0) {
                    gameScore.setVisibility (View.VISIBLE);
                    coinImg.setVisibility (View.VISIBLE);
                    gameScore.setText ("" + STREAK);
                }else {
                    gameScore.setVisibility (View.INVISIBLE);
                    coinImg.setVisibility (View.INVISIBLE);
                }
            }


            // The loop variable changes on each pass, so an effectively final copy is what the
            // anonymous listener captures.
            final int index = i;
            inflatedGame.setOnClickListener (new View.OnClickListener () {

                @Override
                public void onClick(View view) {

                    try {

                        // If the stored class name cannot be found, the stack trace is printed and
                        // no screen opens.
                        startActivity (new Intent( GamesActivity.this, Class.forName (games[index][1])));

                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }

                }
            });

            // add the inflated layout of the Game to the PlayRow.
            layoutPlay.addView (inflatedGame);
            Animation slideInRight = AnimationUtils.loadAnimation (this, R.anim.slide_in_right);
            // Durations are staggered by position: row 0 takes 200 ms, row 1 takes 400 ms and row
            // 4 takes 1000 ms, so the rows finish sliding in one after another.
            slideInRight.setDuration (200 + (i*200));
            inflatedGame.setAnimation (slideInRight);
            slideInRight.start ();

        }

    }



    @Override
    public void onCreate (Bundle savedInstanceState) {

        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_games);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        overridePendingTransition (R.anim.slide_in_right, R.anim.slide_out_left);

        // Must be set before populateGames and the points dialog, since both dereference scores.
        scores = new PrefsStore (this);

        ads = new RewardedAdManager (this);
        ads.loadRewardedAd ();

        populateGames();

        setTitle ("Games");

    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu) {

        MenuInflater inflater = getMenuInflater();

        inflater.inflate (R.menu.game_menu, menu);

        return true;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();

        // Swaps in the reverse slide animations for the transition that happens as this screen
        // leaves.
        overridePendingTransition (R.anim.slide_in_left, R.anim.slide_out_right);

    }

    @Override
    public void onResume () {

        // Rebuilding here, before super.onResume, means a score saved by a game that was just
        // closed shows up when the player returns.
        populateGames();

        super.onResume ();
    }

}
