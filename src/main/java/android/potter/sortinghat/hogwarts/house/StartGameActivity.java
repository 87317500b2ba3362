/*
 * Builds a wizard name from the typed name and favourite, then saves the name the player picks.
 * onCreate wires five buttons to onClick, which dispatches by view id. Generate runs generateName,
 * which checks the name, keeps it in actualName and builds wizardName from the two tables. The two
 * choice buttons then pass one of those fields to chooseName, which writes it to preferences and
 * closes the screen. The sound flag is read once at creation, so a change made elsewhere while
 * this screen is open has no effect here.
 */
package android.potter.sortinghat.hogwarts.house;

import app.house.listeners.StartGameDialogDismissListener;
import app.media.PrefsStore;
import app.media.SoundPlayer;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import common.ui.view.helpers.UiHelper;

import dev.the.zaltavan.R;

/**
 * Level 0: the player types a first name and a favourite animal, generates a wizard name from
 * them, and plays with that name or the actual one. The choice is stored as "playerName".
 */
public class StartGameActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The first letter of the typed name picks the given name; the length of the favourite animal
     * picks the family name, so the same details always give the same wizard name.
     */
    public String[] givenNames = {"Albus", "Bathilda", "Cornelius", "Dorcas", "Elphias", "Fenella", "Godric", "Helga"};
    public String[] familyNames = {"Wandwright", "Moonwhistle", "Thistlewood", "Griffinclaw", "Owlfeather", "Starbrook", "Emberquill", "Mistvale"};
    /**
     * Both stay null until generateName succeeds; actualName holds the trimmed typed name.
     */
    public String actualName, wizardName;
    /**
     * Set in onCreate from the int "GameSound": any non-zero value turns sounds on, and a missing
     * key counts as off.
     */
    public boolean soundEnabled;
    public SoundPlayer soundPlayer;
    public PrefsStore prefs;
    public EditText nameText, favouriteText;
    public TextView wizardNameText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_game);
        // Slides this screen in from the right; onPause plays the mirror pair when the screen
        // leaves.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        prefs = new PrefsStore(this);
        soundPlayer = new SoundPlayer(this);
        soundEnabled = prefs.preferences.getInt("GameSound", 0) != 0;
        nameText = (EditText) findViewById(R.id.edtName);
        favouriteText = (EditText) findViewById(R.id.edtFavourite);
        wizardNameText = (TextView) findViewById(R.id.txtWizardName);
        findViewById(R.id.btnHome).setOnClickListener(this);
        findViewById(R.id.btnInfo).setOnClickListener(this);
        findViewById(R.id.btnGenerate).setOnClickListener(this);
        findViewById(R.id.btnWizardName).setOnClickListener(this);
        findViewById(R.id.btnActualName).setOnClickListener(this);
        setTitle("Generate your wizard name");
    }

    public void generateName() {
        // Trimming makes a name of only spaces count as empty and keeps a leading space from
        // becoming the initial.
        String name = nameText.getText().toString().trim();
        if (name.isEmpty()) {
            if (soundEnabled) {
                soundPlayer.playBeep();
            }
            Toast.makeText(this, "Please enter your name.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (soundEnabled) {
            soundPlayer.playCoin();
        }
        actualName = name;
        // The upper-cased first char is used as its code modulo 8, so "harry" gives 'H' = 72, 72 %
        // 8 = 0, "Albus". Favourite "owl" has length 3, giving "Griffinclaw", and an empty
        // favourite gives 0, "Wandwright". Since a char is never negative, any initial, letter or
        // not, lands on one of the eight entries.
        wizardName = givenNames[Character.toUpperCase(name.charAt(0)) % givenNames.length] + " "
                + familyNames[favouriteText.getText().toString().trim().length() % familyNames.length];
        wizardNameText.setText(wizardName);
        // The panel with the two choice buttons appears only after a name has been generated.
        findViewById(R.id.layoutNames).setVisibility(View.VISIBLE);
    }

    public void chooseName(String name) {
        prefs.editor.putString("playerName", name);
        // commit writes synchronously, so the name is stored before finish closes the screen.
        prefs.editor.commit();
        Toast.makeText(this, "Welcome, " + name + "!", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGenerate:
                generateName();
                break;
            case R.id.btnWizardName:
                chooseName(wizardName);
                break;
            case R.id.btnActualName:
                chooseName(actualName);
                break;
            case R.id.btnHome:
                onBackPressed();
                break;
            case R.id.btnInfo:
                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ((TextView) UiHelper.inflateDialogText(Color.TRANSPARENT, dialog.getWindow(), dialog, R.layout.activity_levelsinfo, R.id.txtInstructions)).setText("Enter the details and generate your wizard name. Then choose your wizard name or actual name for the game.");
                // The close button's listener receives both this activity and the dialog it
                // closes.
                dialog.findViewById(R.id.btnClose).setOnClickListener(new StartGameDialogDismissListener(this, dialog));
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
        // The home item is handled like Back, and the item still goes on to the superclass.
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
