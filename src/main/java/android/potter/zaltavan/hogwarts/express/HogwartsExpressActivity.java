/*
 * Shows a level-select screen for fourteen quiz levels. The level buttons map through onClick to
 * rows of the levels table, whose columns are a preference key, a title and a description.
 * openLevel checks the stored value under the previous row's key and then either hands the level
 * to showLevel or shows a locked message. The start button skips that check and calls showLevel
 * directly. showLevel fills the shared title and description views and rewires the Play button, so
 * a tap shows an interstitial ad and then passes the level to ExpressNavigator. onCreate must run
 * first, because it seeds the first-run preferences and binds every view the other methods use.
 */
package android.potter.zaltavan.hogwarts.express;

import app.media.PrefsStore;
import zaltavan.ads.InterstitialAdManager;
import app.exam.listeners.ExpressNavigator;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import dev.the.zaltavan.R;

public class HogwartsExpressActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The row index is the level number used by onClick, showLevel and openLevel. Column 0 is the
     * key that openLevel reads when gating the next row, so reordering rows changes which level
     * unlocks which. Row 12 is the certificate row that showLevel labels Check, and row 13
     * (Herbology) is gated on the certificate key.
     */
    public String levels[][] = {{"level-start", "Generate your wizard name", "Enter the details and generate your wizard name. Then choose your wizard name or actual name for the game."},
            {"level-Qualify", "Wizard or Muggle?", "Select the best answer that describes you.\nAnd find out if you are a Wizard or a muggle.\n\nLet the magic begin!"},
            {"level-shopping", "Shopping", "Buy all the essentials mentioned in the list before going to Hogwarts\nSelect appropriate places for given questions.\n2 points will be awarded for correct answer.\n1 point will be deducted for incorrect answer.\n\nLet the magic begin!"},
            {"level-wand", "Ollivander's Wand Shop", "Find your wand from Ollivander's wand shop.\nSelect the best answer that describes you.\n\nLet the magic begin!"},
            {"level-train", "Train Title", "train desc"},
            {"level-house", "Sorting House", "Get Sorted into one of the Hogwarts House.\nRemember, Sorting hat also considers your opinion while sorting into a House.\nSelect the best answer that describes you.\n\nLet the magic begin!"},
            {"level-patronus", "Discover your Patronus", "Always remember the happiest memory before casting the Patronus charm.\nSelect the best answer that describes you.\n\nLet the magic begin!"},
            {"level-exam1", "Potion Exam", "Select appropriate potions for given questions.\n2 points will be awarded for correct answer.\n1 point will be deducted for incorrect answer.\n\nLet the magic begin!"},
            {"level-exam2", "Magical Creatures Exam", "Select appropriate magical creatures for given questions.\n2 points will be awarded for correct answer.\n1 point will be deducted for incorrect answer.\n\nLet the magic begin!"},
            {"level-exam3", "Charms Exam", "Select appropriate charms for given questions.\n2 points will be awarded for correct answer.\n1 point will be deducted for incorrect answer.\n\nLet the magic begin!"},
            {"level-exam4", "Apparition Exam", " Select appropriate places for apparition for given questions.\n2 points will be awarded for correct answer.\n1 point will be deducted for incorrect answer.\n\nLet the magic begin!"},
            {"level-year4", "Triwizard Tournament", " Select appropriate options for given questions.\n2 points will be awarded for correct answer.\n1 point will be deducted for incorrect answer.\n\nLet the magic begin!"},
            {"level-certificate", "Certificates", "View all your records and certificates."},
            {"level-exam5", "Herbology Exam", "Select appropriate answers for the given questions.\n2 points will be awarded for correct answer.\n1 point will be deducted for incorrect answer.\n\nLet the magic begin!"}};
    /**
     * playButton gets no listener in onCreate; showLevel installs a fresh one each time it shows a
     * level.
     */
    public Button startButton, qualifyButton, shoppingButton, exam1Button, exam2Button, exam3Button, exam4Button, exam5Button, houseButton, wandButton, patronusButton, year4Button, certificateButton, playButton;
    public ImageButton homeButton;
    public PrefsStore preferences;
    public LinearLayout trainLayout;
    public TextView descriptionText, titleText;
    /**
     * One Animation is shared by every description slide-in; showLevel and openLevel reattach and
     * restart it instead of loading a new one.
     */
    public Animation slideInAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hogwarts_express);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        preferences = new PrefsStore(this);
        // A stored 0, or a missing key, marks the first launch. Setting IsFirstTime to 1 keeps the
        // starting 100 points and the sound flag from being reset on later launches.
        if (preferences.preferences.getInt("IsFirstTime", 0) == 0) {
            preferences.editor.putInt("IsFirstTime", 1);
            preferences.editor.commit();
            preferences.editor.putInt("total_points", 100);
            preferences.editor.commit();
            preferences.editor.putInt("GameSound", 1);
            preferences.editor.commit();
        }
        // The casts assume the layout's view types. A missing id makes findViewById return null,
        // and the setOnClickListener calls below would then throw NullPointerException.
        startButton = (Button) findViewById(R.id.btnStart);
        qualifyButton = (Button) findViewById(R.id.btnQualify);
        shoppingButton = (Button) findViewById(R.id.btnShopping);
        exam1Button = (Button) findViewById(R.id.btnExam1);
        exam2Button = (Button) findViewById(R.id.btnExam2);
        exam3Button = (Button) findViewById(R.id.btnExam3);
        exam4Button = (Button) findViewById(R.id.btnExam4);
        exam5Button = (Button) findViewById(R.id.btnExam5);
        houseButton = (Button) findViewById(R.id.btnHouse);
        wandButton = (Button) findViewById(R.id.btnWand);
        patronusButton = (Button) findViewById(R.id.btnPatronus);
        year4Button = (Button) findViewById(R.id.btnYear4);
        homeButton = (ImageButton) findViewById(R.id.btnHome);
        certificateButton = (Button) findViewById(R.id.btnCertificate);
        titleText = (TextView) findViewById(R.id.txtGameTitle);
        descriptionText = (TextView) findViewById(R.id.txtGameDesc);
        playButton = (Button) findViewById(R.id.btnPlay);
        trainLayout = (LinearLayout) findViewById(R.id.layoutTrain);
        // Every level button and the home button route to this activity's onClick.
        startButton.setOnClickListener(this);
        shoppingButton.setOnClickListener(this);
        qualifyButton.setOnClickListener(this);
        certificateButton.setOnClickListener(this);
        exam1Button.setOnClickListener(this);
        exam2Button.setOnClickListener(this);
        exam3Button.setOnClickListener(this);
        exam4Button.setOnClickListener(this);
        exam5Button.setOnClickListener(this);
        year4Button.setOnClickListener(this);
        houseButton.setOnClickListener(this);
        wandButton.setOnClickListener(this);
        patronusButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        // 1500 replaces the duration from the animation resource, so the description finishes
        // sliding in before the train layout's 2000 animation started just below.
        slideInAnimation.setDuration(1500);
        descriptionText.setAnimation(slideInAnimation);
        slideInAnimation.start();
        Animation slideInHogExpressAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        slideInHogExpressAnim.setDuration(2000);
        trainLayout.setAnimation(slideInHogExpressAnim);
        slideInHogExpressAnim.start();
        setTitle("Hogwarts Express");
    }

    @Override
    public void onResume() {
        // This runs after onCreate as well as on each return to the screen, so the train slides in
        // again every time. The new animation replaces the one onCreate attached.
        Animation startSlideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        startSlideIn.setDuration(2000);
        trainLayout.setAnimation(startSlideIn);
        startSlideIn.start();
        super.onResume();
    }

    /**
     * Accepts 0 to 13; any other value leaves the screen unchanged. No lock check is made here, so
     * callers that need gating go through openLevel.
     */
    public void showLevel(final int level) {
        if (level >= 0 && level < levels.length) {
            titleText.setText(levels[level][1]);
            descriptionText.setText(levels[level][2]);
            // Row 12 is the certificate screen, which is checked rather than played.
            if (level == 12) {
                playButton.setText("Check");
            } else {
                playButton.setText("Play");
            }
            playButton.setVisibility(View.VISIBLE);
            // A new listener replaces the previous one on every call, so Play always launches the
            // level shown most recently.
            playButton.setOnClickListener(new ItemClickListener() {
                @Override
                public void onClick(View view) {
                    // Inside the anonymous class, this is the listener, not the activity.
                    // ExpressNavigator receives the listener and the captured level, and can reach
                    // the activity through the listener's outer field.
                    InterstitialAdManager.getInstance().showAd(HogwartsExpressActivity.this, new ExpressNavigator(this, level));
                }
            });
            // Reattaching the shared animation restarts the slide-in, so each newly shown level
            // animates even after an earlier run has finished.
            descriptionText.setAnimation(slideInAnimation);
            slideInAnimation.start();
        }
    }

    /**
     * The Play listener; ExpressNavigator starts the level from its outer activity.
     */
    public abstract class ItemClickListener implements View.OnClickListener {
        public final HogwartsExpressActivity outer = HogwartsExpressActivity.this;
    }

    /**
     * Accepts 1 to 13. Level 0 is rejected because it has no previous row, which is why btnStart
     * calls showLevel instead. For example, level 7 reads the key level-patronus from row 6: a
     * stored 0 shows the Potion Exam, and any other value shows the locked message.
     */
    public void openLevel(int level) {
        if (level > 0 && level < levels.length) {
            int previousLevelKey = preferences.getInt(levels[level - 1][0]);
            if (previousLevelKey == 0) {
                showLevel(level);
            } else {
                titleText.setText("Level Locked");
                descriptionText.setText("Clear the previous levels to unlock this level.");
                // Hiding Play keeps the listener left by an earlier showLevel from launching a
                // level while the locked text is shown.
                playButton.setVisibility(View.GONE);
                descriptionText.setAnimation(slideInAnimation);
                slideInAnimation.start();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Just finishes the activity; the home button in onClick also ends up here.
        finish();
    }

    @Override
    public void onClick(View v) {
        // The numbers passed here are row indices into levels and do not follow button order. For
        // example, btnExam5 maps to 13 because row 12 holds the certificate.
        switch (v.getId()) {
            case R.id.btnShopping:
                openLevel(2);
                break;
            case R.id.btnStart:
                showLevel(0);
                break;
            case R.id.btnQualify:
                openLevel(1);
                break;
            case R.id.btnCertificate:
                openLevel(12);
                break;
            case R.id.btnTicket:
                openLevel(4);
                break;
            case R.id.btnHouse:
                openLevel(5);
                break;
            case R.id.btnWand:
                openLevel(3);
                break;
            case R.id.btnPatronus:
                openLevel(6);
                break;
            case R.id.btnExam1:
                openLevel(7);
                break;
            case R.id.btnExam2:
                openLevel(8);
                break;
            case R.id.btnExam3:
                openLevel(9);
                break;
            case R.id.btnExam4:
                openLevel(10);
                break;
            case R.id.btnYear4:
                openLevel(11);
                break;
            case R.id.btnExam5:
                openLevel(13);
                break;
            case R.id.btnHome:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the forward slide set in onCreate, this plays the reverse transition when
        // the screen is left.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
