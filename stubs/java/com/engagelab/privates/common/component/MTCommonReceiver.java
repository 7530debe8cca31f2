// Stand-in for the push service's MTCommonReceiver: a broadcast receiver that turns the stand-in push intents into the on...() callbacks the app overrides.
package com.engagelab.privates.common.component;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.engagelab.privates.core.api.WakeMessage;
import com.engagelab.privates.push.api.AliasMessage;
import com.engagelab.privates.push.api.CustomMessage;
import com.engagelab.privates.push.api.MobileNumberMessage;
import com.engagelab.privates.push.api.NotificationMessage;
import com.engagelab.privates.push.api.PlatformTokenMessage;
import com.engagelab.privates.push.api.TagMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in push service (MTPushPrivatesApi) sends explicit broadcasts to every receiver of the
 * app's manifest that extends this class; onReceive maps each action to its callback.
 */
public class MTCommonReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIFICATION_ARRIVED = "com.engagelab.privates.action.NOTIFICATION_ARRIVED";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.engagelab.privates.action.NOTIFICATION_CLICKED";
    public static final String ACTION_NOTIFICATION_DELETED = "com.engagelab.privates.action.NOTIFICATION_DELETED";
    public static final String ACTION_CONNECT_STATUS = "com.engagelab.privates.action.CONNECT_STATUS";
    public static final String ACTION_NOTIFICATION_STATUS = "com.engagelab.privates.action.NOTIFICATION_STATUS";
    public static final String ACTION_ALIAS = "com.engagelab.privates.action.ALIAS";
    public static final String EXTRA_MESSAGE = "com.engagelab.privates.extra.MESSAGE";
    public static final String EXTRA_STATUS = "com.engagelab.privates.extra.STATUS";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // This stub dispatches only six actions, so onCustomMessage, onTagMessage,
        // onPlatformToken, onMobileNumber and onWake are never called here, whereas the push
        // service's own receiver is meant to deliver those messages to the app as well.
        switch (action) {
            case ACTION_NOTIFICATION_ARRIVED:
                onNotificationArrived(context, NotificationMessage.fromBundle(intent.getBundleExtra(EXTRA_MESSAGE)));
                break;
            case ACTION_NOTIFICATION_CLICKED:
                onNotificationClicked(context, NotificationMessage.fromBundle(intent.getBundleExtra(EXTRA_MESSAGE)));
                break;
            case ACTION_NOTIFICATION_DELETED:
                onNotificationDeleted(context, NotificationMessage.fromBundle(intent.getBundleExtra(EXTRA_MESSAGE)));
                break;
            case ACTION_CONNECT_STATUS:
                onConnectStatus(context, intent.getBooleanExtra(EXTRA_STATUS, false));
                break;
            case ACTION_NOTIFICATION_STATUS:
                onNotificationStatus(context, intent.getBooleanExtra(EXTRA_STATUS, false));
                break;
            case ACTION_ALIAS:
                onAliasMessage(context, AliasMessage.fromBundle(intent.getBundleExtra(EXTRA_MESSAGE)));
                break;
            default:
                break;
        }
    }

    public void onNotificationStatus(Context context, boolean isOpen) {
    }

    public void onConnectStatus(Context context, boolean isConnectSuccess) {
    }

    public void onNotificationArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotificationClicked(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotificationDeleted(Context context, NotificationMessage notificationMessage) {
    }

    public void onCustomMessage(Context context, CustomMessage customMessage) {
    }

    public void onTagMessage(Context context, TagMessage tagMessage) {
    }

    public void onAliasMessage(Context context, AliasMessage aliasMessage) {
    }

    public void onPlatformToken(Context context, PlatformTokenMessage platformTokenMessage) {
    }

    public void onMobileNumber(Context context, MobileNumberMessage mobileNumberMessage) {
    }

    public void onWake(Context context, WakeMessage wakeMessage) {
    }

    /** The app's manifest receivers that extend MTCommonReceiver. */
    public static List<ComponentName> findReceivers(Context context) {
        List<ComponentName> found = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_RECEIVERS | PackageManager.MATCH_DISABLED_COMPONENTS);
            if (info.receivers != null) {
                for (ActivityInfo receiver : info.receivers) {
                    try {
                        Class<?> cls = Class.forName(receiver.name, false, context.getClassLoader());
                        if (MTCommonReceiver.class.isAssignableFrom(cls)) {
                            found.add(new ComponentName(receiver.packageName, receiver.name));
                        }
                    } catch (ClassNotFoundException | LinkageError ignored) {
                        // not one of ours
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no manifest information
        }
        return found;
    }

    /**
     * Sends the intent to each manifest receiver found by findReceivers; when there is none, sends
     * it once within the app's package for receivers registered at run time.
     */
    public static void send(Context context, Intent intent) {
        List<ComponentName> receivers = findReceivers(context);
        if (receivers.isEmpty()) {
            context.sendBroadcast(new Intent(intent).setPackage(context.getPackageName()));
            return;
        }
        for (ComponentName component : receivers) {
            context.sendBroadcast(new Intent(intent).setComponent(component));
        }
    }
}
