/*
 * Lists each level's stored score as one text row under the player's name, then a last row with
 * the running total. onCreate reads every value once and builds the rows in the order of records,
 * so a score saved later only appears when this screen is opened again. The home button, the
 * action bar's up item and the back key all just finish the activity.
 */
package android.potter.sortinghat.hogwarts.express;

import app.media.PrefsStore;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import dev.the.zaltavan.R;

/**
 * Level 12: the player's records, one row per scored level, then the total points.
 */
public class CertificateActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each row is {preference key the level stores its score under, level title}.
     */
    public String[][] records = {
            {"Shopping", "Shopping"},
            {"Exam1", "Potion Exam"},
            {"Exam2", "Magical Creatures Exam"},
            {"Exam3", "Charms Exam"},
            {"Exam4", "Apparition Exam"},
            {"Triwizard", "Triwizard Tournament"},
            {"Exam5", "Herbology Exam"}
    };
    public PrefsStore prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Created before any read below, because the player name, each level's score and the total
        // all come from it.
        prefs = new PrefsStore(this);
        findViewById(R.id.btnHome).setOnClickListener(this);
        ((TextView) findViewById(R.id.txtPlayerName)).setText("Records of " + prefs.getString("playerName"));
        LinearLayout layoutRecords = findViewById(R.id.layoutRecords);
        // A level stores nothing until it scores above 0, so a 0 reads as not taken.
        for (String[] record : records) {
            int points = prefs.getInt(record[0]);
            addRow(layoutRecords, record[1] + " : " + (points > 0 ? points + " points" : "Not taken yet"));
        }
        // ExamActivity.storePoints overwrites an exam's own key but adds to total_points, so the
        // total can exceed the sum of the rows above.
        addRow(layoutRecords, "Total points : " + prefs.getInt("total_points"));
        setTitle("Certificates");
    }

    /**
     * Appends a new TextView with 8 px padding on every side to the end of layout.
     */
    public void addRow(LinearLayout layout, String text) {
        TextView row = new TextView(this);
        row.setText(text);
        row.setPadding(8, 8, 8, 8);
        layout.addView(row);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnHome) {
            onBackPressed();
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
