/*
 * Applies a time picked in the time picker: stores it in QuoteActivity's static fields, then
 * refreshes the shown time, saves it and schedules the daily quote again.
 */
package app.quote.listeners;

import android.app.TimePickerDialog;
import android.potter.sortinghat.hogwarts.quotes.QuoteActivity;
import android.widget.TimePicker;

public class QuoteTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final QuoteActivity activity;

    public QuoteTimeSetListener(QuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker localView, int hourOfDay, int minute) {

        // Set before the three calls below, which take no time arguments, so any of them needing
        // the new time must read it from these statics.
        QuoteActivity.hour = hourOfDay;
        QuoteActivity.minute = minute;
        activity.showSelectedTime();
        activity.saveSelectedTime();
        QuoteActivity.scheduleDailyQuote(activity.getApplicationContext(), QuoteActivity.prefsStore);
    }
}
