package android.potter.zaltavan.hogwarts.quotes;

import app.zaltavan.common.features.quotes.Quotes;
import app.media.PrefsStore;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.potter.sortinghat.MainActivity;
import android.potter.sortinghat.hogwarts.quotes.QuoteActivity;
import android.util.Log;

import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import dev.the.zaltavan.R;

import java.util.ArrayList;

/**
 * On each alarm, moves to the next quote and posts it as a notification that opens QuoteActivity.
 */
public class AlarmReceiver extends BroadcastReceiver {

    public PrefsStore prefs;


    @Override
    public void onReceive(Context context, Intent intent) {


        prefs = new PrefsStore(context);
        //  we want the next quote to be fetched
        int alarmIndex = prefs.preferences.getInt("QuoteTimeLaunch", 0) + 1;

        //validate to be within the bounds of the Quotes array size
        alarmIndex = alarmIndex % Quotes.quotes.length;

        //write the validated index
        prefs.editor.putInt("QuoteTimeLaunch", alarmIndex);
        // commit writes synchronously, so the index moves on even if building the notification
        // fails later.
        prefs.editor.commit();

        //get the quote that will be pushed
        String quoteToPush = Quotes.quotes[alarmIndex %= Quotes.quotes.length].trim();


        final String CHANNEL_ID = "sorting_hat_101"; // The id of the channel.
        final String CHANNEL_NAME = "sorting_hat_101";

        NotificationCompat.Builder builderX = new NotificationCompat.Builder(context.getApplicationContext(), CHANNEL_ID);


        Intent resultIntent = new Intent (context, QuoteActivity.class);

        resultIntent.putExtra("Quote", quoteToPush);

        // Now Build a PendingIntent from resultIntent, with the parent activities of MainActivity as back stack
        ArrayList<Intent> stack = new ArrayList<>();
        ComponentName parent = new ComponentName(context, MainActivity.class);
        // insertAt stays fixed, so each intent returned by getParentActivityIntent goes in front of the earlier
        // ones. The loop stops on null.
        int insertAt = stack.size();
        try {
            while (true) {
                Intent parentIntent = NavUtils.getParentActivityIntent(context, parent);
                if (parentIntent == null) {
                    break;
                }
                stack.add(insertAt, parentIntent);
                parent = parentIntent.getComponent();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            throw new IllegalArgumentException(e);
        }
        // Added last so QuoteActivity sits on top of the back stack.
        stack.add(resultIntent);
        if (stack.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        Intent[] stackIntents = stack.toArray(new Intent[stack.size()]);
        // Starting from a receiver needs a new task. This also clears any existing task and puts
        // home behind it.
        stackIntents[0] = new Intent(stackIntents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so the tap always carries the newest quote.
        PendingIntent mPendingIntent = PendingIntent.getActivities(context, 0, stackIntents,
                PendingIntent.FLAG_UPDATE_CURRENT, null);

        // Now prepare the Notification Big View
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();

        style.bigText(quoteToPush);

        builderX.setColor(ContextCompat.getColor(context, R.color.orange));
        // set the intent to send when user clicks the notification
        builderX.setContentIntent(mPendingIntent);

        builderX.setSmallIcon(R.drawable.ic_notification_hat);
        builderX.setContentTitle(context.getResources().getString(R.string.message_box_title));
        builderX.setContentText(quoteToPush);
        builderX.setPriority(2);

        // attach the style to the builder and the builder to the style
        builderX.setStyle(style);
        builderX.setAutoCancel(true);

        Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Plays on the default stream with the notification sound's audio attributes.
        builderX.setSound(alert);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        int importance = NotificationManager.IMPORTANCE_HIGH;
        // Notification channels exist only from API 26 on. Creating a channel with an existing ID
        // does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            mNotificationManager.createNotificationChannel(mChannel);

            // Set the Notification Channel for the Notification Manager.
            builderX.setChannelId(CHANNEL_ID);

        }

        // The fixed ID 0 makes each new quote replace the previous notification.
        mNotificationManager.notify(0, builderX.build());
    }

}
