/*
 * Shows toasts with a custom layout, short or long, centred or at the bottom. Each call builds a
 * new Toast, inflates a fresh layout, writes the message into tv_message, and sets the gravity and
 * view before calling show. The resource-id overloads resolve the string through the context and
 * then delegate to the text versions.
 */
package com.jaldatia.common_base.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.jaldatia.common_base.R

object ToastUtils {
    fun showToast(ctx: Context?, message: String?) {
        val toast =
            Toast.makeText(ctx, message, Toast.LENGTH_SHORT)
        // Inflates with no parent, so each toast gets its own new view.
        val view = LayoutInflater.from(ctx).inflate(R.layout.toast_view, null)
        // The root of toast_view must be a LinearLayout, or this cast throws ClassCastException.
        val layout = view as LinearLayout
        val text = layout.findViewById<TextView>(R.id.tv_message)
        text.text = message
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.setView(layout)
        toast.show()
    }

    /**
     * Same flow as showToast, but with the toast_success layout.
     */
    fun showSuccessToast(ctx: Context?, message: String?) {
        val toast =
            Toast.makeText(ctx, message, Toast.LENGTH_SHORT)
        val view = LayoutInflater.from(ctx).inflate(R.layout.toast_success, null)
        val layout = view as LinearLayout
        val text = layout.findViewById<TextView>(R.id.tv_message)
        text.text = message
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.setView(layout)
        toast.show()
    }

    fun showToastLong(ctx: Context?, message: String?) {
        val toast =
            Toast.makeText(ctx, message, Toast.LENGTH_LONG)
        val view = LayoutInflater.from(ctx).inflate(R.layout.toast_view, null)
        val layout = view as LinearLayout
        val text = layout.findViewById<TextView>(R.id.tv_message)
        text.text = message
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.setView(layout)
        toast.show()
    }

    fun showToastBottom(ctx: Context?, message: String?) {
        val toast =
            Toast.makeText(ctx, message, Toast.LENGTH_SHORT)
        val view = LayoutInflater.from(ctx).inflate(R.layout.toast_view, null)
        val layout = view as LinearLayout
        val text = layout.findViewById<TextView>(R.id.tv_message)
        text.text = message
        // Bottom gravity with zero x and y offsets.
        toast.setGravity(Gravity.BOTTOM, 0, 0)
        toast.setView(layout)
        toast.show()
    }

    fun showToastBottom(ctx: Context?, resId: Int) {
        // A null ctx yields a null message, which is passed on unchanged.
        showToastBottom(ctx, ctx?.getString(resId))
    }

    fun showToast(ctx: Context?, resId: Int) {
        showToast(ctx, ctx?.getString(resId))
    }
}
