/*
 * Runs a short chat: each tap of the write button adds the typed text as a black line, picks a
 * reply by keyword and adds that reply in the primary colour. The diary ends on a reply to "bye"
 * or when entryCount reaches ENTRY_LIMIT. It then disables input, stores the count under
 * "TomRiddlesDiaryActivity" and starts a 5-second timer. Both writing and focusing the input post
 * a scroll runnable on the scroll view.
 */
package android.potter.zaltavan.hogwarts.games;

import app.games.listeners.TomRiddlesDismissListener;
import app.games.listeners.TomRiddlesFocusListener;
import app.games.listeners.TomRiddlesScrollRunnable;
import app.games.listeners.TomRiddlesTimeoutTimer;
import app.media.PrefsStore;
import zaltavan.ads.RewardedAdManager;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.ui.view.helpers.UiHelper;

import dev.the.zaltavan.R;

/**
 * The player writes into the diary and the diary answers. It closes after a goodbye or after
 * ENTRY_LIMIT entries, and the number of entries is stored under "TomRiddlesDiaryActivity".
 */
public class TomRiddlesDiaryActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * With 5, the fifth non-empty entry closes the diary even if it holds no keyword.
     */
    public static final int ENTRY_LIMIT = 5;

    /**
     * Each row is {keyword, answer}: the first keyword found in an entry picks the answer.
     */
    public String[][] answers = {
            {"bye", "Goodbye."},
            {"hello", "Hello. How did you come by my diary?"},
            {"name", "My name is Tom Riddle."},
            {"chamber", "I can show you the Chamber, if you like."},
            {"harry", "Harry Potter... tell me more about him."}
    };
    /**
     * Used when no keyword matches; the blank keyword it is paired with in write can never equal
     * "bye".
     */
    public String defaultAnswer = "Tell me more.";

    /**
     * Counts only non-empty entries, since write returns before the increment on empty input.
     */
    public int entryCount = 0;
    public PrefsStore prefs;
    public RewardedAdManager ads;
    public ScrollView scrollView;
    public LinearLayout contentLayout;
    public EditText input;

    public void onInputFocused() {
        // Posted rather than run directly, so the runnable runs on a later pass of the UI thread's
        // queue.
        scrollView.post(new TomRiddlesScrollRunnable(this));
    }

    /**
     * colour is a colour resource id resolved here, not a colour value; the padding is 8 pixels
     * above and below each line.
     */
    public void addLine(String text, int colour) {
        TextView line = new TextView(this);
        line.setText(text);
        line.setTextColor(getResources().getColor(colour));
        line.setPadding(0, 8, 0, 8);
        contentLayout.addView(line);
    }

    /**
     * Writes the entry and the diary's answer; an empty entry is not written.
     */
    public void write() {
        String entry = input.getText().toString().trim();
        // The text is trimmed first, so whitespace-only text also returns here and counts as no
        // entry.
        if (entry.isEmpty()) return;
        input.setText("");
        // Incremented before the limit check, so with ENTRY_LIMIT 5 the check passes on the fifth
        // entry (count 5).
        entryCount++;
        addLine(entry, R.color.colorBlack);
        String[] reply = {"", defaultAnswer};
        // The first row, in table order, whose keyword appears in the lower-cased entry wins.
        // "Hello Harry" gets the hello answer, and "Goodbye" contains "bye" and so closes the
        // diary.
        for (String[] row : answers) {
            if (entry.toLowerCase().contains(row[0])) {
                reply = row;
                break;
            }
        }
        addLine(reply[1], R.color.colorPrimary);
        if (reply[0].equals("bye") || entryCount >= ENTRY_LIMIT) {
            addLine("The diary closes. You wrote " + entryCount + " entries.", R.color.colorPrimary);
            input.setEnabled(false);
            findViewById(R.id.btnWrite).setEnabled(false);
            prefs.editor.putInt("TomRiddlesDiaryActivity", entryCount);
            prefs.editor.commit();
            // Starts a timer given this activity, running 5,000 ms in 1,000 ms ticks.
            new TomRiddlesTimeoutTimer(this, 5000L, 1000L).start();
        }
        // Queued after the new lines are added, so the scroll runs once they are part of the
        // layout.
        scrollView.post(new TomRiddlesScrollRunnable(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnHome) {
            onBackPressed();
        } else if (id == R.id.btnWrite) {
            write();
        } else if (id == R.id.btnVidAds) {
            ads.showRewardedAd();
        } else if (id == R.id.btnInfo) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ((TextView) UiHelper.inflateDialogText(Color.TRANSPARENT, dialog.getWindow(), dialog, R.layout.activity_levelsinfo, R.id.txtInstructions)).setText("Tom Riddle's Diary! Write in the diary and it will answer." +
                    "\nSay goodbye, or write " + ENTRY_LIMIT + " entries, and the diary closes.\n\nLet the magic begin!");
            dialog.findViewById(R.id.btnClose).setOnClickListener(new TomRiddlesDismissListener(dialog));
            dialog.findViewById(R.id.btnVidAds).setOnClickListener(this);
            dialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tom_riddles_diary);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        prefs = new PrefsStore(this);
        ads = new RewardedAdManager(this);
        ads.loadRewardedAd();

        findViewById(R.id.btnHome).setOnClickListener(this);
        findViewById(R.id.btnInfo).setOnClickListener(this);
        findViewById(R.id.btnWrite).setOnClickListener(this);
        scrollView = findViewById(R.id.scrollDiary);
        contentLayout = findViewById(R.id.layoutDiary);
        input = findViewById(R.id.editDiary);
        // Focus changes go to a listener holding this activity; onInputFocused is the method here
        // that posts the scroll.
        input.setOnFocusChangeListener(new TomRiddlesFocusListener(this));
        setTitle("Tom Riddle's Diary");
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
