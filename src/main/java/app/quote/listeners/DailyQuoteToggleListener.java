/*
 * Reacts to the daily-quote switch. Turned on, it shows a toast, stores QuoteSwitch as 1 in
 * QuoteActivity's static PrefsStore and asks QuoteActivity to schedule the quote; turned off, it
 * stores 0 and cancels the pending alarm. The preferences, alarm manager and alarm intent all live
 * in QuoteActivity's static fields, so the listener keeps only the activity, used for toasts and
 * the application context.
 */
package app.quote.listeners;

import android.app.AlarmManager;
import android.potter.sortinghat.hogwarts.quotes.QuoteActivity;
import android.widget.CompoundButton;
import android.widget.Toast;

import app.media.PrefsStore;

public final class DailyQuoteToggleListener
        implements CompoundButton.OnCheckedChangeListener {

    public final QuoteActivity activity;

    public DailyQuoteToggleListener(QuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            Toast.makeText(activity, "Daily Quote enabled!", Toast.LENGTH_SHORT).show();
            PrefsStore prefsStore = QuoteActivity.prefsStore;
            prefsStore.editor.putInt("QuoteSwitch", 1);
            // Committed before scheduling, so the stored flag already reads 1 when the schedule
            // call runs.
            prefsStore.editor.commit();
            QuoteActivity.scheduleDailyQuote(activity.getApplicationContext(), QuoteActivity.prefsStore);
        } else {
            Toast.makeText(activity, "Daily Quote disabled!", Toast.LENGTH_SHORT).show();
            PrefsStore prefsStore = QuoteActivity.prefsStore;
            prefsStore.editor.putInt("QuoteSwitch", 0);
            prefsStore.editor.commit();
            AlarmManager alarmManager = QuoteActivity.alarmManager;
            // The static alarm manager can be null, and then there is nothing to cancel.
            if (alarmManager != null) {
                alarmManager.cancel(QuoteActivity.alarmIntent);
            }
        }
    }
}
