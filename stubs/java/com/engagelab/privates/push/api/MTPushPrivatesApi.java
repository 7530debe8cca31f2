// Stand-in for the push service's push API: init, alias, and a deliverNotification entry point that posts a notification and reports it to the app's receiver.
package com.engagelab.privates.push.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.engagelab.privates.common.component.MTCommonReceiver;
import com.engagelab.privates.core.api.MTCorePrivatesApi;

import java.util.List;

/**
 * init() creates the registration id and tells the app's receiver(s) (manifest receivers extending
 * MTCommonReceiver) onConnectStatus(true) and onNotificationStatus(enabled). setAlias() answers
 * with onAliasMessage. deliverNotification() plays the part of an incoming push: it posts a system
 * notification and sends onNotificationArrived; tapping the notification sends
 * onNotificationClicked, swiping it away onNotificationDeleted. All callbacks arrive as broadcasts
 * on the main thread.
 */
public final class MTPushPrivatesApi {

    private static final String CHANNEL_ID = "mt_push_default";
    private static int nextNotificationId = 1000;

    private MTPushPrivatesApi() {
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        MTCorePrivatesApi.getRegistrationId(app);
        MTCommonReceiver.send(app, new Intent(MTCommonReceiver.ACTION_CONNECT_STATUS)
                .putExtra(MTCommonReceiver.EXTRA_STATUS, true));
        MTCommonReceiver.send(app, new Intent(MTCommonReceiver.ACTION_NOTIFICATION_STATUS)
                .putExtra(MTCommonReceiver.EXTRA_STATUS, NotificationManagerCompat.from(app).areNotificationsEnabled()));
    }

    /** Binds the alias to this device; answered with onAliasMessage(sequence, alias, code 0). */
    public static void setAlias(Context context, int sequence, String alias) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AliasMessage answer = new AliasMessage(sequence, alias, 0);
        MTCommonReceiver.send(app, new Intent(MTCommonReceiver.ACTION_ALIAS)
                .putExtra(MTCommonReceiver.EXTRA_MESSAGE, answer.toBundle()));
    }

    /**
     * Delivers a push as the service would: posts a notification (when the app may post one) whose
     * tap calls the receiver's onNotificationClicked, and calls onNotificationArrived now.
     */
    public static void deliverNotification(Context context, NotificationMessage message) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        postNotification(app, message);
        MTCommonReceiver.send(app, new Intent(MTCommonReceiver.ACTION_NOTIFICATION_ARRIVED)
                .putExtra(MTCommonReceiver.EXTRA_MESSAGE, message.toBundle()));
    }

    private static void postNotification(Context context, NotificationMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        int id;
        synchronized (MTPushPrivatesApi.class) {
            id = nextNotificationId++;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                : android.R.drawable.ic_dialog_info;
        builder.setSmallIcon(icon)
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setAutoCancel(true);
        List<ComponentName> receivers = MTCommonReceiver.findReceivers(context);
        if (!receivers.isEmpty()) {
            ComponentName receiver = receivers.get(0);
            builder.setContentIntent(receiverIntent(context, receiver, MTCommonReceiver.ACTION_NOTIFICATION_CLICKED, message, id * 2));
            builder.setDeleteIntent(receiverIntent(context, receiver, MTCommonReceiver.ACTION_NOTIFICATION_DELETED, message, id * 2 + 1));
        }
        try {
            manager.notify(id, builder.build());
        } catch (SecurityException ignored) {
            // not allowed to post notifications: the arrival callback is still sent
        }
    }

    private static PendingIntent receiverIntent(Context context, ComponentName receiver, String action,
                                                NotificationMessage message, int requestCode) {
        Intent intent = new Intent(action).setComponent(receiver)
                .putExtra(MTCommonReceiver.EXTRA_MESSAGE, message.toBundle());
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
