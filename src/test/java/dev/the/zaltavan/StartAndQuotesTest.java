/*
 * Covers the app's launch path and quote features under Robolectric. On the launch side it checks
 * the splash screen handing over to the main menu, and the main menu's exit prompt, outside links,
 * screen buttons and first-launch defaults. On the quote side it checks the daily quote, its
 * alarm, settings, time picker, points dialog and notification. Every test reads the same
 * preferences file the app writes and checks alarms through the shadow AlarmManager, where
 * assertAlarmAt fixes what a quote alarm must look like. Most tests call mainMenu first, because
 * building the main menu seeds the defaults and the first alarm that later steps rely on.
 */
package dev.the.zaltavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.potter.sortinghat.MainActivity;
import android.potter.sortinghat.ads.AppOpenAdUtils;
import android.potter.sortinghat.hogwarts.quotes.QuoteActivity;
import android.potter.sortinghat.splash.SplashActivity;
import android.potter.zaltavan.hogwarts.quotes.AlarmReceiver;
import android.widget.Switch;
import android.widget.TextView;

import app.splash.ads.SplashAdsCallback;
import app.zaltavan.common.features.quotes.Quotes;
import zaltavan.ads.InterstitialAdManager;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class StartAndQuotesTest {

    /**
     * Both fields come from the Robolectric application, so they address the same context and
     * preferences file the activities use.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("example-pottermore", Context.MODE_PRIVATE);

    private static void idle() {
        // Runs every task already queued on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity mainMenu() {
        // Building the menu triggers first-launch setup; the idle lets its posted work finish
        // before the test looks at anything.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /**
     * Clicks the view, lets posted work run, then returns the next recorded activity start, or
     * null if none was started.
     */
    private static Intent click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    private static void assertAlarmAt(ShadowAlarmManager.ScheduledAlarm alarm, int hour, int minute) {
        // Converts the trigger time to hour and minute in the default time zone.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
        // The trigger must lie in the future, so a time already passed today has to fall on a
        // later day.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        // The alarm must repeat once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The pending intent must deliver to AlarmReceiver.
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void startShowsTheAppOpenAdThenTheMainMenu() {
        // Timers on the computation scheduler now fire only when ticks is advanced, and io work
        // runs inline on the calling thread, so the splash flow can be driven step by step.
        TestScheduler ticks = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> ticks);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            idle();
            // Three seconds on the test scheduler fire the splash delay, and the idle then runs
            // whatever that posted to the main thread.
            ticks.advanceTimeBy(3, TimeUnit.SECONDS);
            idle();
            // The app-open ad helper must now hold a SplashAdsCallback.
            assertTrue(AppOpenAdUtils.getInstance().adCallback instanceof SplashAdsCallback);
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            // The plugin hooks are global, so they are reset even when the test fails, keeping
            // other tests on the normal schedulers.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void backAsksBeforeExiting() {
        MainActivity main = mainMenu();
        // Back opens a confirmation dialog: its negative button keeps the menu open, and its
        // positive button finishes it.
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateShareAndPolicyOpenTheirLinks() {
        MainActivity main = mainMenu();
        // Rate opens the app's store page through the market scheme.
        assertEquals("market://details?id=dev.the.zaltavan", click(main, R.id.btnRateUs).getDataString());
        // Share goes through a chooser that wraps the actual send intent, whose text ends with the
        // app's web store address.
        Intent chooser = click(main, R.id.btnShareUs);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://play.google.com/store/apps/details?id=dev.the.zaltavan"));
        // The policy button opens the policy page over https.
        assertTrue(click(main, R.id.btnPolicy).getDataString().startsWith("https://www.privacypolicytemplate.net/"));
    }

    @Test
    public void rateFallsBackToTheWebWithoutAStore() throws Exception {
        // A browser activity is registered to handle plain http views.
        ComponentName browser = new ComponentName("web.browser", "web.browser.Browser");
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(browser, web);
        // With activity checking on, starting an intent that resolves to no activity throws, so
        // the market link can't open and rate must fall back to the http store page the browser
        // handles.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity main = mainMenu();
        assertEquals("http://play.google.com/store/apps/details?id=dev.the.zaltavan", click(main, R.id.btnRateUs).getDataString());
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        MainActivity main = mainMenu();
        // Each button must start the screen at the same index; classes are compared by name as
        // strings.
        int[] buttons = {R.id.btnPlay, R.id.btnHogwarts, R.id.btnWizard, R.id.btnSpellTutorial};
        String[] screens = {"android.potter.zaltavan.hogwarts.games.GamesActivity",
                "android.potter.zaltavan.hogwarts.express.HogwartsExpressActivity",
                "android.potter.sortinghat.hogwarts.house.WizardActivity",
                "android.potter.zaltavan.hogwarts.tutorial.SpellTutorialActivity"};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(screens[i], click(main, buttons[i]).getComponent().getClassName());
        }
        // Opening these screens leaves the menu running.
        assertFalse(main.isFinishing());
    }

    @Test
    public void secretMenuWaitsForTheInterstitial() {
        // With no interstitial loaded the menu opens at once; here the stand-in has loaded one.
        MainActivity main = mainMenu();
        // The secret button targets an activity outside this app's packages, checked by its class
        // name.
        assertNotNull(InterstitialAdManager.getInstance().interstitialAd);
        assertEquals("com.dmn.secretofmagic.Activity_menu", click(main, R.id.btnSecret).getComponent().getClassName());
    }

    @Test
    public void firstLaunchSeedsDefaultsAndSchedulesTheQuoteAtSeven() {
        mainMenu();
        // First launch marks itself done and seeds 100 points, sound on, the daily quote on and a
        // quote time of 7:00; the -1 defaults make a missing key fail instead of passing as 0 for
        // the minute.
        assertEquals(1, prefs.getInt("IsFirstTime", 0));
        assertEquals(100, prefs.getInt("total_points", 0));
        assertEquals(1, prefs.getInt("GameSound", 0));
        assertEquals(1, prefs.getInt("QuoteSwitch", 0));
        assertEquals(7, prefs.getInt("QuoteTimeHour", -1));
        assertEquals(0, prefs.getInt("QuoteTimeMin", -1));
        // Exactly one alarm is scheduled, and it is set for 7:00.
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertAlarmAt(alarms().peekNextScheduledAlarm(), 7, 0);
    }

    @Test
    public void quoteButtonShowsTheCurrentQuoteAndBackReturnsToTheMenu() {
        MainActivity main = mainMenu();
        // The quote button also finishes the main menu, and the quote screen built from its intent
        // shows the first quote.
        Intent open = click(main, R.id.btnQuote);
        assertTrue(main.isFinishing());
        QuoteActivity quote = Robolectric.buildActivity(QuoteActivity.class, open).setup().get();
        assertEquals(Quotes.quotes[0], ((TextView) quote.findViewById(R.id.txtQuote)).getText().toString());
        // Back from the quote screen starts the main menu again and finishes the quote screen.
        quote.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(quote).getNextStartedActivity().getComponent().getClassName());
        assertTrue(quote.isFinishing());
    }

    @Test
    public void quoteSwitchesStoreTheirSettings() {
        mainMenu();
        // A later launch: a new process, with the alarm that the first one set still scheduled.
        QuoteActivity.prefsStore = null;
        QuoteActivity.alarmManager = null;
        QuoteActivity.alarmIntent = null;
        // Clearing those static fields makes this activity obtain its store, alarm manager and
        // pending intent anew, as a fresh process would.
        QuoteActivity quote = Robolectric.buildActivity(QuoteActivity.class).setup().get();
        Switch daily = quote.findViewById(R.id.switchQuote);
        Switch sound = quote.findViewById(R.id.switchSound);
        // Both switches start on, from the defaults seeded at first launch.
        assertTrue(daily.isChecked() && sound.isChecked());
        daily.performClick();
        sound.performClick();
        assertEquals(0, prefs.getInt("QuoteSwitch", -1));
        assertEquals(0, prefs.getInt("GameSound", -1));
        // Turning the daily quote off stores 0 and cancels the alarm set at first launch; turning
        // sound off stores 0 under GameSound, the same key the games read.
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        daily.performClick();
        sound.performClick();
        assertEquals(1, prefs.getInt("QuoteSwitch", -1));
        assertEquals(1, prefs.getInt("GameSound", -1));
        // Turning both back on stores 1 and schedules the alarm again at the stored 7:00.
        assertAlarmAt(alarms().peekNextScheduledAlarm(), 7, 0);
    }

    @Test
    public void newQuoteTimeIsShownStoredAndRescheduled() {
        mainMenu();
        QuoteActivity quote = Robolectric.buildActivity(QuoteActivity.class).setup().get();
        TextView time = quote.findViewById(R.id.btnQuoteTime);
        // The button shows the stored time zero-padded as hours and minutes.
        assertEquals("07:00", time.getText().toString());
        time.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets 21:30 on the picker and confirms it.
        picker.updateTime(21, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("21:30", time.getText().toString());
        assertEquals(21, prefs.getInt("QuoteTimeHour", -1));
        assertEquals(30, prefs.getInt("QuoteTimeMin", -1));
        // Still a single alarm: the new time replaces the old one instead of adding a second.
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertAlarmAt(alarms().peekNextScheduledAlarm(), 21, 30);
    }

    @Test
    public void pointsDialogShowsPointsAndItsVideoAddsSome() {
        Sounds.enable();
        mainMenu();
        QuoteActivity quote = Robolectric.buildActivity(QuoteActivity.class).setup().get();
        idle();
        shadowOf(quote).clickMenuItem(R.id.menu_points);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The 100 seeded by first launch is shown, and the video reward adds 10, giving 110.
        assertEquals("100", ((TextView) dialog.findViewById(R.id.txtTotalPoins)).getText().toString());
        dialog.findViewById(R.id.btnVidAds).performClick();
        assertEquals(110, prefs.getInt("total_points", 0));
        dialog.findViewById(R.id.btnClose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void alarmPostsTheNextQuoteThatOpensTheQuoteScreen() {
        // The receiver is called directly with nothing seeded, so QuoteTimeLaunch starts at 0 and
        // is moved to 1.
        new AlarmReceiver().onReceive(context, new Intent(context, AlarmReceiver.class));
        assertEquals(1, prefs.getInt("QuoteTimeLaunch", 0));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted with id 0 and carries the quote at the new launch index, here
        // quotes[1].
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals(Quotes.quotes[1], shadowOf(notification).getContentText().toString());
        Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
        // The pending intent may hold a stack of intents; the last one is the screen opened on
        // top, and it must be QuoteActivity.
        Intent open = opened[opened.length - 1];
        assertEquals(QuoteActivity.class.getName(), open.getComponent().getClassName());
        QuoteActivity quote = Robolectric.buildActivity(QuoteActivity.class, open).setup().get();
        // Opened from that intent, the quote screen shows the same quote as the notification.
        assertEquals(Quotes.quotes[1], ((TextView) quote.findViewById(R.id.txtQuote)).getText().toString());
    }
}
