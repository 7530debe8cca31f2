/*
 * Keeps a process-wide list of activities in registration order, held by weak references, so the
 * last entry acts as the top of the stack. attachActivity appends an activity once, popActivity
 * finishes one and drops its entries, and finishActivity finishes every live one and empties the
 * list. The getters read the last two slots. Entries whose activity was collected stay in the list
 * until a pop or a clear removes them.
 */
package com.jaldatia.common_base.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class ActivityManager {
    /**
     * Weak references let an activity be collected even if it is never popped. The list is shared
     * by all callers through this static field.
     */
    private static ArrayList<WeakReference<Activity>> activityStack = new ArrayList<WeakReference<Activity>>();
    private static ActivityManager instance;

    private ActivityManager() {

    }

    /**
     * Creates the instance lazily on first call; the list itself is static.
     */
    public static ActivityManager getScreenManager() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void attachActivity(Activity activity) {
        // Compares by identity, so attaching the same activity twice leaves one entry. A null
        // activity matches a cleared reference and is then not added.
        for (WeakReference<Activity> reference : activityStack) {
            if (reference != null && reference.get() == activity) {
                return;
            }
        }
        activityStack.add(new WeakReference<>(activity));
    }

    // 关闭指定Activity并移出栈
    public void popActivity(Activity activity) {
        if (activity != null) {
            // The activity is finished even when it was never attached.
            activity.finish();
            Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                WeakReference<Activity> weakReference = iterator.next();
                if (weakReference != null && weakReference.get() == activity) {
                    iterator.remove();
                }
            }
        }
    }

    // 获得当前栈顶Activity
    public Activity currentActivity() {
        if (activityStack == null || activityStack.isEmpty()) {
            return null;
        } else {
            // Returns null when the top reference has been cleared, even if older entries still
            // hold live activities.
            WeakReference<Activity> weakReference = activityStack.get(activityStack.size() - 1);
            Activity activity = null;
            if (weakReference != null) {
                activity = weakReference.get();
            }
            return activity;
        }

    }
    // 获得栈中倒数第二个Activity
    public Activity getSecondLastActivity() {
        if (activityStack == null || activityStack.isEmpty() || activityStack.size() < 2) {
            return null;
        } else {
            Activity activity = null;
            for (int i = 0; i < activityStack.size(); i++) {
                WeakReference<Activity> weakReference = activityStack.get(activityStack.size() - 2);
                if (weakReference != null) {
                    activity = weakReference.get();
                }
            }
            return activity;
        }
    }
    // 将在堆栈中的Activity全部关闭
    public void finishActivity() {
        for (WeakReference<Activity> activityReference : activityStack) {
            if (activityReference != null) {
                Activity activity = activityReference.get();
                if (activity != null) {
                    activityReference.get().finish();
                }
            }
        }
        activityStack.clear();
    }

    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }
}
