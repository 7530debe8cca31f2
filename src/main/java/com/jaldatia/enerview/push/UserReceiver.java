/*
 * Handles callbacks from the EngageLab push SDK by extending its MTCommonReceiver. Most callbacks
 * only write a debug log line. When a notification arrives, a bare EventMessage is posted on the
 * default EventBus. A click builds a launch intent carrying the push extras and picks its target
 * from the stored login state and the messageType extra: the message detail screen for notices,
 * the main screen for faults, the station list otherwise, and the login screen when not logged in.
 */
package com.jaldatia.enerview.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jaldatia.common_base.base.Common;
import com.jaldatia.common_base.base.EventMessage;
import com.jaldatia.common_base.base.MsgDetailListBean;
import com.jaldatia.common_base.util.LogUtil;
import com.jaldatia.common_base.util.Store;
import com.jaldatia.enerview.activity.LoginActivity;
import com.jaldatia.enerview.activity.MainActivity;
import com.jaldatia.enerview.activity.MessageDetailActivity;
import com.jaldatia.enerview.activity.PowerStationListActivity;
import com.engagelab.privates.common.component.MTCommonReceiver;
import com.engagelab.privates.core.api.MTCorePrivatesApi;
import com.engagelab.privates.core.api.WakeMessage;
import com.engagelab.privates.push.api.AliasMessage;
import com.engagelab.privates.push.api.CustomMessage;
import com.engagelab.privates.push.api.MobileNumberMessage;
import com.engagelab.privates.push.api.NotificationMessage;
import com.engagelab.privates.push.api.PlatformTokenMessage;
import com.engagelab.privates.push.api.TagMessage;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class UserReceiver extends MTCommonReceiver {

    /**
     * Debug log tag used by every callback in this receiver.
     */
    private static final String TAG = "UserReceiver";

    @Override
    public void onNotificationStatus(Context context, boolean isOpen) {
        LogUtil.INSTANCE.d(TAG, "onNotificationStatus:" + isOpen);
    }

    @Override
    public void onConnectStatus(Context context, boolean isConnectSuccess) {
        LogUtil.INSTANCE.d(TAG, "onConnectState:" + isConnectSuccess);
        if (isConnectSuccess) {
            // The registration id is read only after a successful connection, and it is only
            // logged.
            String registrationId = MTCorePrivatesApi.getRegistrationId(context);
            LogUtil.INSTANCE.d(TAG, "registrationId:" + registrationId);
        }
    }

    @Override
    public void onNotificationArrived(Context context, NotificationMessage notificationMessage) {
        LogUtil.INSTANCE.d(TAG, "onNotificationArrived:" + notificationMessage.toString());
        // The event carries the PUSH_MESSAGE_RECEIVER code and a null payload, so subscribers
        // learn that a push arrived but not its contents.
        EventBus.getDefault().post(new EventMessage(Common.PUSH_MESSAGE_RECEIVER,null));
    }

    @Override
    public void onNotificationClicked(Context context, NotificationMessage notificationMessage) {
        LogUtil.INSTANCE.d(TAG, "onNotificationClicked:" + notificationMessage.toString());
        // The notification's extras are copied wholesale into the launch intent, so the chosen
        // activity receives every push field, not only the ones read below.
        Bundle bundle = notificationMessage.getExtras();
        notificationMessage.getIntentUri().split(";");
        Intent localIntent = new Intent();
        // Starting an activity from a receiver's Context rather than an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.putExtras(bundle);
        //登录了就检测到指定页面，没登录就到登录页面
        if (Store.getInstance(context).getBoolean(Common.login_state)) {
            // Station list is the default target when logged in; the branches below replace it for
            // notice and fault pushes.
            localIntent.setClass(context, PowerStationListActivity.class);
            // A push without a messageType keeps the default target.
            String messageType = bundle.getString("messageType");
            // Calling equalsIgnoreCase on the constant means a null messageType simply fails to
            // match instead of throwing.
            if (Common.Companion.getMSG_NOTICE().equalsIgnoreCase(messageType)) {
                String jsonBean = bundle.getString("content");
                // The content extra holds JSON that Gson parses into a MsgDetailListBean, which is
                // passed on under the key "msgBean".
                MsgDetailListBean msgBean = new Gson().fromJson(jsonBean, MsgDetailListBean.class);
                localIntent.putExtra("msgBean", msgBean);
                localIntent.setClass(context, MessageDetailActivity.class);
            }else if(Common.Companion.getMSG_FAULT().equalsIgnoreCase(messageType)){
                String stationId = bundle.getString("stationId");
                String faultType = bundle.getString("faultType");
                // Fault pushes mark the launch as coming from a push and forward stationId and
                // faultType under the shared Common keys.
                localIntent.putExtra(Common.Companion.getENTER_TYPE(), Common.Companion.getENTER_FROM_PUSH());
                localIntent.putExtra(Common.Companion.getENTER_STATION_ID(),stationId);
                localIntent.putExtra(Common.Companion.getENTER_FAULT_TYPE(),faultType);
                localIntent.setClass(context, MainActivity.class);
            }
        } else {
            // When logged out, the extras are still attached, but messageType is never read.
            localIntent.setClass(context, LoginActivity.class);
        }
        // Every branch reaches this launch; only the target class and added extras differ.
        context.startActivity(localIntent);
    }

    @Override
    public void onNotificationDeleted(Context context, NotificationMessage notificationMessage) {
        LogUtil.INSTANCE.d(TAG, "onNotificationDeleted:" + notificationMessage.toString());
    }

    @Override
    public void onCustomMessage(Context context, CustomMessage customMessage) {
        // This and the remaining callbacks to the end of the class only log the received message.
        LogUtil.INSTANCE.d(TAG, "onCustomMessage:" + customMessage.toString());
    }

    @Override
    public void onTagMessage(Context context, TagMessage tagMessage) {
        LogUtil.INSTANCE.d(TAG, "onTagMessage:" + tagMessage.toString());
    }

    @Override
    public void onAliasMessage(Context context, AliasMessage aliasMessage) {
        LogUtil.INSTANCE.d(TAG, "onAliasMessage:" + aliasMessage.toString());
    }

    @Override
    public void onPlatformToken(Context context, PlatformTokenMessage platformTokenMessage) {
        LogUtil.INSTANCE.d(TAG, "onPlatformToken:" + platformTokenMessage.toString());
    }

    @Override
    public void onMobileNumber(Context context, MobileNumberMessage mobileNumberMessage) {
        LogUtil.INSTANCE.d(TAG, "onMobileNumber:" + mobileNumberMessage.toString());
    }

    @Override
    public void onWake(Context context, WakeMessage wakeMessage) {
        LogUtil.INSTANCE.d(TAG, "onWake:" + wakeMessage.toString());
    }
}
