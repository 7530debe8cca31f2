// Stand-in for the permission library's XXPermissions: asks Android for permissions and answers the callback with what was granted.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * with(ctx).permission(p)...request(cb): when every permission is already granted the callback is
 * answered at once with onGranted(all, true). Otherwise a headless fragment requests the missing
 * ones and, from the result, calls onGranted(granted, false-if-any-denied) when some were granted
 * and onDenied(denied, never) when some were denied.
 */
public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        if (permission != null && !permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> requested = new ArrayList<>(permissions);
        List<String> missing = new ArrayList<>();
        for (String p : requested) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted(requested, true);
            }
            return;
        }
        Activity activity = findActivity(context);
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            PermissionFragment.request((FragmentActivity) activity, requested, callback);
        } else {
            deliver(context, activity, requested, callback);
        }
    }

    /** Opens the app's system settings page so the user can grant the permissions there. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /** Answers the callback from the current grant state of the requested permissions. */
    static void deliver(Context context, Activity activity, List<String> requested, OnPermissionCallback callback) {
        if (callback == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : requested) {
            if (ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED) {
                granted.add(p);
            } else {
                denied.add(p);
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean never = false;
            if (activity != null) {
                for (String p : denied) {
                    if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                        never = true;
                        break;
                    }
                }
            }
            callback.onDenied(denied, never);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
