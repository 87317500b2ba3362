package android.potter.zaltavan.hogwarts.quotes;

import app.zaltavan.common.features.quotes.Quotes;
import app.media.PrefsStore;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.potter.sortinghat.MainActivity;
import android.potter.sortinghat.hogwarts.quotes.QuoteActivity;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import dev.the.zaltavan.R;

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
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so the tap always carries the newest quote.
        PendingIntent mPendingIntent = TaskStackBuilder.create(context)
                .addParentStack(MainActivity.class)
                .addNextIntent(resultIntent)
                .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        // Now prepare the Notification Big View
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();

        style.bigText(quoteToPush);

        builderX.setColor(ContextCompat.getColor(context, R.color.orange));
        // set the intent to send when user clicks the notification
        builderX.setContentIntent(mPendingIntent);

        builderX.setSmallIcon(R.drawable.ic_notification_hat);
        builderX.setContentTitle(context.getResources().getString(R.string.message_box_title));
        builderX.setContentText(quoteToPush);
        builderX.setPriority(NotificationCompat.PRIORITY_MAX);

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
