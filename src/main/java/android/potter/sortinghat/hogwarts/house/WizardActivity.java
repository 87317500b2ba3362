/*
 * Menu screen that opens the other wizard screens and shows the stored point total. onCreate
 * enables the up arrow, starts loading a rewarded ad and routes four buttons to onClick. onClick
 * opens one activity per button id and leaves this screen underneath, so Back from those screens
 * returns here. The toolbar's points item builds a dialog, and its video button is handed this
 * activity through WizardStartClickListener.
 */
package android.potter.sortinghat.hogwarts.house;

import app.house.listeners.WizardDialogDismissListener;
import app.house.listeners.WizardStartClickListener;
import app.media.PrefsStore;
import zaltavan.ads.RewardedAdManager;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.ui.view.helpers.UiHelper;

import dev.the.zaltavan.R;

/**
 * The main menu's Wizard screen: opens the wizard name, wand, sorting and patronus screens outside
 * the journey, and shows the points with a video button in its toolbar menu.
 */
public class WizardActivity extends AppCompatActivity implements View.OnClickListener {
    public PrefsStore prefs;
    /**
     * Created and asked to load in onCreate, before the points dialog and its video button can be
     * opened.
     */
    public RewardedAdManager rewardedAdManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wizard);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        prefs = new PrefsStore(this);
        rewardedAdManager = new RewardedAdManager(this);
        rewardedAdManager.loadRewardedAd();
        findViewById(R.id.btnStart).setOnClickListener(this);
        findViewById(R.id.btnWand).setOnClickListener(this);
        findViewById(R.id.btnHouse).setOnClickListener(this);
        findViewById(R.id.btnPatronus).setOnClickListener(this);
        setTitle("Wizard");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnStart:
                startActivity(new Intent(this, StartGameActivity.class));
                break;
            case R.id.btnWand:
                startActivity(new Intent(this, WandActivity.class));
                break;
            case R.id.btnHouse:
                startActivity(new Intent(this, HouseActivity.class));
                break;
            case R.id.btnPatronus:
                startActivity(new Intent(this, PatronusActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates game_menu, which holds the points item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.game_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_points:
                Dialog dialog = new Dialog(this);
                // The dialog shows "total_points" read straight from the preferences, with 0 when
                // unset and turned into text by string concatenation. Its close button gets a
                // listener built from the dialog alone.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ((TextView) UiHelper.inflateDialogText(Color.TRANSPARENT, dialog.getWindow(), dialog, R.layout.activity_pointsinfo, R.id.txtTotalPoins)).setText("" + prefs.preferences.getInt("total_points", 0));
                ((ImageButton) dialog.findViewById(R.id.btnVidAds)).setOnClickListener(new WizardStartClickListener(this));
                ((ImageButton) dialog.findViewById(R.id.btnClose)).setOnClickListener(new WizardDialogDismissListener(dialog));
                dialog.show();
                break;
            // The up arrow goes through onBackPressed, which only finishes; after the switch the
            // item still reaches the superclass.
            case android.R.id.home:
                onBackPressed();
                break;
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
