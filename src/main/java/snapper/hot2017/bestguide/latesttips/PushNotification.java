/*
 * Builds and posts the reminder notification from the stored NotificationModel row. It creates the
 * channel that Android 8 and up needs first, and each post replaces the last.
 */
package snapper.hot2017.bestguide.latesttips;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import snapper.hot2017.bestguide.latesttips.database_tables.NotificationModel;

public class PushNotification {

    static final String CHANNEL_ID = "reminder";
    static final int NOTIFICATION_ID = 1;

    /**
     * Posts the reminder built from the first NotificationModel row; a tap opens the main screen.
     */
    public static void notifyUser(Context context) {
        // get(0) throws IndexOutOfBoundsException on an empty table; SnapchatGuide saves a default
        // row on first start.
        NotificationModel model = NotificationModel.listAll(NotificationModel.class).get(0);
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Channels are required from API 26; creating an existing channel id again does not add a
        // second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel),
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, MainActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(model.title)
                .setContentText(model.content)
                .setTicker(model.ticker)
                .setContentIntent(open)
                .setAutoCancel(true);
        // A fixed id makes a new reminder replace the one still shown instead of stacking.
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
