/*
 * Shows a quote and edits the daily-quote settings kept in PrefsStore. onCreate fills the quote
 * text, then sets both switches and the time button from stored values before attaching their
 * listeners. It also prepares the alarm handles for AlarmReceiver. scheduleDailyQuote turns the
 * stored hour and minute into a repeating wake-up alarm. The static hour and minute are where the
 * time picker starts; saveSelectedTime copies them into prefs and showSelectedTime displays them.
 */
package android.potter.sortinghat.hogwarts.quotes;

import app.media.PrefsStore;
import app.quote.listeners.DailyQuoteToggleListener;
import app.quote.listeners.GameSoundToggleListener;
import app.quote.listeners.QuoteButtonClickListener;
import app.quote.listeners.QuoteDialogDismissListener;
import app.quote.listeners.QuoteTimeSetListener;
import app.zaltavan.common.features.quotes.Quotes;
import zaltavan.ads.RewardedAdManager;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.potter.sortinghat.MainActivity;
import android.potter.zaltavan.hogwarts.quotes.AlarmReceiver;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.ui.view.helpers.UiHelper;

import dev.the.zaltavan.R;

import java.util.Calendar;

/**
 * Shows the daily quote and its settings: the daily switch, the game sound switch and the time
 * the quote arrives.
 */
public class QuoteActivity extends AppCompatActivity {

    /**
     * Static, so the handles set by onCreate or scheduleDailyQuote are shared by every instance
     * and static caller, and the last one set wins.
     */
    public static PrefsStore prefsStore;
    public static AlarmManager alarmManager;
    public static PendingIntent alarmIntent;
    public static int hour, minute;

    public RewardedAdManager rewardedAdManager;
    public Button timeButton;

    /**
     * With QuoteSwitch on, broadcasts to AlarmReceiver every day at QuoteTimeHour:QuoteTimeMin,
     * from the next time that hour comes.
     */
    public static void scheduleDailyQuote(Context context, PrefsStore prefs) {
        // With the switch off, nothing is scheduled and any existing alarm is left as it is.
        if (prefs.getInt("QuoteSwitch") != 1) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, prefs.getInt("QuoteTimeHour"));
        calendar.set(Calendar.MINUTE, prefs.getInt("QuoteTimeMin"));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // A time not later than now moves to tomorrow. At 10:00 with 09:30 stored, the first alarm
        // is tomorrow at 09:30. Because seconds are zeroed, a stored 10:00 also moves a day.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Request code 0, the same target and FLAG_UPDATE_CURRENT give the same PendingIntent that
        // onCreate builds, so both handles refer to one alarm.
        alarmIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC_WAKEUP fires at wall-clock time even if the device sleeps, and INTERVAL_DAY repeats
        // the broadcast every 24 hours after the first.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntent);
    }

    public void showSelectedTime() {
        // Zero-padded 24-hour form: hour 7 and minute 5 show as "07:05".
        timeButton.setText(String.format("%02d:%02d", hour, minute));
    }

    public void saveSelectedTime() {
        prefsStore.editor.putInt("QuoteTimeHour", hour);
        prefsStore.editor.putInt("QuoteTimeMin", minute);
        // Both keys are written together and synchronously by one commit.
        prefsStore.editor.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setTitle("Daily Quote");

        prefsStore = new PrefsStore(this);
        // The alarm that an earlier launch set, so that turning the switch off cancels it.
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        rewardedAdManager = new RewardedAdManager(this);
        rewardedAdManager.loadRewardedAd();

        // The notification brings its quote along; the main menu sends "" for the current one.
        String quote = getIntent().getStringExtra("Quote");
        // The stored "QuoteTimeLaunch" index picks from the shared Quotes table, so it must lie
        // inside Quotes.quotes or the lookup throws.
        if (quote == null || quote.isEmpty()) {
            quote = Quotes.quotes[prefsStore.getInt("QuoteTimeLaunch")];
        }
        ((TextView) findViewById(R.id.txtQuote)).setText(quote);

        // The states are set before the listeners, so opening the screen changes nothing.
        Switch quoteSwitch = findViewById(R.id.switchQuote);
        quoteSwitch.setChecked(prefsStore.getInt("QuoteSwitch") == 1);
        quoteSwitch.setOnCheckedChangeListener(new DailyQuoteToggleListener(this));
        Switch soundSwitch = findViewById(R.id.switchSound);
        soundSwitch.setChecked(prefsStore.getInt("GameSound") == 1);
        soundSwitch.setOnCheckedChangeListener(new GameSoundToggleListener(this));

        // Loaded before the button text is set and before the picker can open, so both start from
        // the saved time.
        hour = prefsStore.getInt("QuoteTimeHour");
        minute = prefsStore.getInt("QuoteTimeMin");
        timeButton = findViewById(R.id.btnQuoteTime);
        showSelectedTime();
        timeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens in 24-hour mode at the static hour and minute; the chosen time goes to
                // QuoteTimeSetListener.
                new TimePickerDialog(QuoteActivity.this, new QuoteTimeSetListener(QuoteActivity.this), hour, minute, true).show();
            }
        });
    }

    /**
     * The main menu finished itself when it opened this screen, so Back starts it again.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.game_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_points:
                Dialog dialog = new Dialog(this);
                // The total is read through prefsStore.getInt, and the video and close buttons get
                // listeners built from this activity.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ((TextView) UiHelper.inflateDialogText(Color.TRANSPARENT, dialog.getWindow(), dialog, R.layout.activity_pointsinfo, R.id.txtTotalPoins)).setText("" + prefsStore.getInt("total_points"));
                ((ImageButton) dialog.findViewById(R.id.btnVidAds)).setOnClickListener(new QuoteButtonClickListener(this));
                ((ImageButton) dialog.findViewById(R.id.btnClose)).setOnClickListener(new QuoteDialogDismissListener(this, dialog));
                dialog.show();
                break;
            case android.R.id.home:
                // The up arrow goes through onBackPressed, so it too restarts the main menu.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
