// Stand-in for the push service's core API: debug switch and the device's registration id (a random id kept in the app's preferences).
package com.engagelab.privates.core.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class MTCorePrivatesApi {

    private static final String PREFS = "mt_push_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static volatile boolean debugMode;

    private MTCorePrivatesApi() {
    }

    /** Stored only. */
    public static void configDebugMode(Context context, boolean enable) {
        debugMode = enable;
    }

    /** A random id created on first use and then kept. */
    public static synchronized String getRegistrationId(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }
}
