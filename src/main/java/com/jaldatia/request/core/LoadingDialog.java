/*
 * Shows a modal loading dialog built from a fixed layout and keeps it in a static field so later
 * calls can cancel it or ask whether it is visible. Each show call builds a new dialog and
 * overwrites that field. cancelDialogForLoading and isShow therefore act only on the most recent
 * dialog. Cancelling is delayed by one second on a Timer.
 */
package com.jaldatia.request.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jaldatia.request.R;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingDialog {
    /**
     * Holds only the last dialog created, and that dialog is bound to the Activity passed in.
     */
    private static Dialog mLoadingDialog;
    /**
     * Unlike the one-argument overload, this shows the dialog without checking whether the
     * activity is finishing.
     */
    public static Dialog showDialogLoading(Activity context, String msg, boolean cancel) {
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog, null);
        mLoadingDialog = new Dialog(context, R.style.CustomProgressDialog);
        mLoadingDialog.setCancelable(cancel);
        // A touch outside never closes the dialog. Whether the back key closes it depends on
        // cancel here and is always true in the other overload.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(view,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        mLoadingDialog.show();
        return mLoadingDialog;
    }
    public static Dialog showDialogLoading(Activity context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog, null);
        mLoadingDialog = new Dialog(context, R.style.CustomProgressDialog);
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(view,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        // Skips showing when the activity is finishing, because adding a window for a finishing
        // activity can fail.
        if(!context.isFinishing() && !mLoadingDialog.isShowing()){
            mLoadingDialog.show();
        }
        return mLoadingDialog;
    }
    public static void cancelDialogForLoading() {
        // The field is read when the task runs, so a dialog shown within that second is the one
        // cancelled. The task runs on the Timer's own thread.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (mLoadingDialog != null) mLoadingDialog.cancel();
            }
        };
        Timer timer = new Timer();
        timer.schedule(task, 1000);
    }
    public static boolean isShow(){
        // Returns false when no dialog has been shown yet.
        if (mLoadingDialog != null){
            return mLoadingDialog.isShowing();
        }else {
            return false;
        }
    }
}
