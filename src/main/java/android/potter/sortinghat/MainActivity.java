/*
 * Main menu screen. On the very first launch, onCreate seeds default preferences and schedules the
 * daily quote. It then makes this activity the click listener for nine buttons, loads one shared
 * bounce animation and starts a staggered slide-in of five menu buttons, which onResume repeats.
 * onClick branches on the clicked view's id: it bounces most buttons, then opens the store page, a
 * share chooser, the policy page, an interstitial ad or one of the feature activities. The back
 * key opens a confirmation dialog in place of the default behavior.
 */
package android.potter.sortinghat;

import zaltavan.main.ExitDialogListener;
import zaltavan.main.MenuLauncher;
import zaltavan.ads.InterstitialAdManager;
import app.media.PrefsStore;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.potter.zaltavan.hogwarts.express.HogwartsExpressActivity;
import android.potter.zaltavan.hogwarts.games.GamesActivity;
import android.potter.sortinghat.hogwarts.house.WizardActivity;
import android.potter.sortinghat.hogwarts.quotes.QuoteActivity;
import android.potter.zaltavan.hogwarts.tutorial.SpellTutorialActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import dev.the.zaltavan.R;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Loaded once in onCreate and reused by every button's bounce.
     */
    public Animation bounceAnimation;
    public Button hogwartsButton, wizardButton, spellTutorialButton, quoteButton, playButton, rateUsButton, shareUsButton, policyButton, secretButton;
    /**
     * Opened in onCreate, where it is used to detect the first launch and seed defaults.
     */
    public PrefsStore prefs;

    @Override
    public void onBackPressed() {
        // Does not call super, so the back key never closes the screen by itself; only the Yes
        // listener acts, while No, with a null listener, just dismisses the dialog.
        final AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
        alertbox.setPositiveButton("Yes", new ExitDialogListener(this));
        alertbox.setNegativeButton("No", null);
        alertbox.setMessage("Do you want to exit?");
        alertbox.setTitle("Sorting Hat");
        alertbox.show();
    }

    @Override
    public void onClick(View v) {

        Intent i;
        // Ids not listed fall to default and are ignored; the policy case is the only one that
        // opens something without bouncing its button.
        switch (v.getId()) {
            case R.id.btnSecret:
                secretButton.startAnimation(bounceAnimation);
                // The interstitial manager is the process-wide singleton whose ad unit id and
                // context ProjectApplication sets at startup.
                InterstitialAdManager.getInstance().showAd(this, new MenuLauncher(this));
                break;
            case R.id.btnRateUs:
                rateUsButton.startAnimation(bounceAnimation);
                // The market scheme needs an installed store app to handle it; without one,
                // startActivity throws ActivityNotFoundException, and the catch opens the same
                // package id as a web URL instead.
                i = new Intent("android.intent.action.VIEW", Uri
                        .parse("market://details?id=" + this.getPackageName()));

                try {
                    this.startActivity(i);

                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + this.getPackageName())));
                }
                break;
            case R.id.btnPolicy:
                i = new Intent("android.intent.action.VIEW", Uri
                        .parse("https://www.privacypolicytemplate.net/live.php?token=POLICY_TOKEN_PLACEHOLDER"));
                startActivity(i);
                break;
            case R.id.btnShareUs:
                shareUsButton.startAnimation(bounceAnimation);
                String message;
                i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "Sorting Hat");
                // The share text ends with a store link built from this app's package name.
                message = "Must for every Potterheads! \n" + "Let the Magic begin!\n\n"
                        + "http://play.google.com/store/apps/details?id="
                        + this.getPackageName();
                i.putExtra(Intent.EXTRA_TEXT, message);
                // createChooser asks the user to pick a target app for the text/plain send intent.
                this.startActivity(Intent.createChooser(i, "Share via"));
                break;
            case R.id.btnPlay:
                playButton.startAnimation(bounceAnimation);
                i = new Intent(this, GamesActivity.class);
                startActivity(i);
                break;
            case R.id.btnHogwarts:
                hogwartsButton.startAnimation(bounceAnimation);
                i = new Intent(this, HogwartsExpressActivity.class);
                startActivity(i);
                break;
            case R.id.btnQuote:
                quoteButton.startAnimation(bounceAnimation);
                i = new Intent(this, QuoteActivity.class);
                // Passes an empty string under the "Quote" extra.
                i.putExtra("Quote", "");
                startActivity(i);
                // finish() removes this menu from the back stack, so going back from the quote
                // screen does not return here.
                finish();
                break;
            case R.id.btnWizard:
                wizardButton.startAnimation(bounceAnimation);
                i = new Intent(this, WizardActivity.class);
                startActivity(i);
                break;
            case R.id.btnSpellTutorial:
                spellTutorialButton.startAnimation(bounceAnimation);
                i = new Intent(this, SpellTutorialActivity.class);
                startActivity(i);
                break;
            default:
                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs = new PrefsStore(this);
        // getInt returns 0 for a missing key, so 0 means this block has never run; writing 1 first
        // keeps it from running again while the stored data lasts.
        if (prefs.getInt("IsFirstTime") == 0) {
            prefs.editor.putInt("IsFirstTime", 1);
            prefs.editor.commit();
            // A new user starts with 100 points and game sound set to 1.
            prefs.editor.putInt("total_points", 100);
            prefs.editor.commit();
            prefs.editor.putInt("GameSound", 1);
            prefs.editor.commit();

            prefs.editor.putInt("IsQuoteFirstTime", 1);
            prefs.editor.commit();
            prefs.editor.putInt("QuoteSwitch", 1);
            prefs.editor.commit();
            // 07 and 00 are octal literals with the values 7 and 0, so the quote time is stored as
            // hour 7, minute 0.
            prefs.editor.putInt("QuoteTimeHour", 07);
            prefs.editor.commit();
            prefs.editor.putInt("QuoteTimeMin", 00);
            prefs.editor.commit();
            // Runs after the quote settings are committed and receives the same prefs that now
            // hold them.
            QuoteActivity.scheduleDailyQuote(this, prefs);
        }

        rateUsButton = (Button) findViewById(R.id.btnRateUs);
        shareUsButton = (Button) findViewById(R.id.btnShareUs);
        playButton = (Button) findViewById(R.id.btnPlay);
        quoteButton = (Button) findViewById(R.id.btnQuote);
        wizardButton = (Button) findViewById(R.id.btnWizard);
        hogwartsButton = (Button) findViewById(R.id.btnHogwarts);
        policyButton = (Button) findViewById(R.id.btnPolicy);
        spellTutorialButton = (Button) findViewById(R.id.btnSpellTutorial);
        secretButton = findViewById(R.id.btnSecret);

        rateUsButton.setOnClickListener(this);
        shareUsButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        quoteButton.setOnClickListener(this);
        wizardButton.setOnClickListener(this);
        hogwartsButton.setOnClickListener(this);
        policyButton.setOnClickListener(this);
        spellTutorialButton.setOnClickListener(this);
        secretButton.setOnClickListener(this);
        // load the animation
        bounceAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.bounce);

        // onResume also calls this, so on a fresh start the slide-in is set up twice, and the
        // later call replaces the earlier one.
        animateButtons();
    }

    /**
     * Slides five buttons in, one after another. Each button gets its own animation instance so
     * that its duration can differ.
     */
    public void animateButtons() {
        Button[] b = new Button[5];
        b[0] = wizardButton;
        b[1] = hogwartsButton;
        b[2] = playButton;
        b[3] = spellTutorialButton;
        b[4] = quoteButton;
        int j = 0;
        for (int i = 0; i < b.length; i++) {
            Animation slide_in_left = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
            // j always equals i, so the durations are 200, 400, 600, 800 and 1000 ms, and later
            // buttons in the array arrive later.
            slide_in_left.setDuration((j * 200) + 200);
            Button ii = b[i];
            ii.setAnimation(slide_in_left);
            slide_in_left.start();
            j++;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        animateButtons();
    }

}
