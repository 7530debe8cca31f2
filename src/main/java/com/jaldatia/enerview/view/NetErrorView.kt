/*
 * Shows a network-error placeholder made of an image and a caption inflated into this layout. Only
 * the attribute constructor reads the styleable values and inflates the layout. With the
 * one-argument constructor the child views stay null, and setEmptyImg and setEmptyText then throw
 * on their non-null assertions.
 */
package com.jaldatia.enerview.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jaldatia.enerview.R

class NetErrorView : RelativeLayout {

    private var title: String? = null
    private var backGroundId: Int = 0
    var img_empty: ImageView? = null
    var ll_container: LinearLayout? = null
    private var txt_name: TextView? = null
    private val mContext: Context
    private var centerImgId: Drawable? = null


    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        // Attributes are read by position: 0 is the background resource, with a light gray
        // default, 1 is the center drawable, and 2 is the title. The array is recycled once they
        // are copied.
        val array = context.obtainStyledAttributes(attrs, R.styleable.empty_view)
        title = array.getString(2)
        centerImgId = array.getDrawable(1)
        backGroundId = array.getResourceId(0, R.color.color_F6F6F6)
        array.recycle()
        initView()
    }

    private fun initView() {
        val view: View = LayoutInflater.from(mContext)
            .inflate(R.layout.layout_net_error, this, true)
        txt_name = view.findViewById(R.id.txt_name)
        img_empty = view.findViewById(R.id.img_empty)
        ll_container = view.findViewById(R.id.ll_container)
        txt_name?.text = title
        // When no drawable attribute is given, the image from the inflated layout stays as it is.
        if (centerImgId!=null)
        img_empty?.setImageDrawable(centerImgId)
        // An empty listener makes the container clickable, so taps are consumed here and do not
        // reach views beneath it.
        ll_container?.setOnClickListener {  }
    }

    fun setEmptyImg(drawable : Drawable?){
        img_empty!!.setImageDrawable(drawable)
    }

    fun setEmptyText(emptyContent : String?){
        txt_name!!.text = emptyContent
    }

}
