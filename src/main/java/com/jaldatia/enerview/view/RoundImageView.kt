/*
 * Draws an ImageView clipped to a rounded rectangle that covers the whole view, with a corner
 * radius that defaults to 12 and can be changed through setRadius.
 */
package com.jaldatia.enerview.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RoundImageView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context!!, attrs, defStyleAttr) {

    private var radius: Int = 12

    /**
     * The new radius is used on the next onDraw; this setter does not itself request a redraw.
     */
    fun setRadius(radius: Int) {
        this.radius = radius
    }

    override fun onDraw(canvas: Canvas) {
        val path = Path()
        val rect = RectF(0F, 0F, this.width.toFloat(), this.height.toFloat())
        path.addRoundRect(rect, radius.toFloat(), radius.toFloat(), Path.Direction.CW)
        // Clipping before super.onDraw makes the image content draw only inside the rounded path.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
