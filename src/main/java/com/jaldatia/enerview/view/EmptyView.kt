/*
 * Placeholder view for empty content that inflates layout_empty into itself and fills in a text
 * and a centre image. These come from the empty_view XML attributes, or later from setEmptyText
 * and setEmptyImg. Both constructors set mContext before initView, because inflation needs it.
 */
package com.jaldatia.enerview.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jaldatia.enerview.R

class EmptyView : RelativeLayout{

    private var ll_container: LinearLayout? = null
    private var title: String? = null
    private var backGroundId = 0
    private var centerImgId: Drawable? = null
    var img_empty: ImageView? = null
    private var txt_name: TextView? = null
    private lateinit var mContext: Context

    /**
     * This constructor inflates the layout without any XML attributes.
     */
    constructor(context: Context) : super(context) {
        // With no attributes, title and centerImgId stay null, so the inflated text and image are
        // set to nothing.
        mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        val a = context.obtainStyledAttributes(attrs, R.styleable.empty_view)
        title = a.getString(R.styleable.empty_view_emptyText)
        centerImgId = a.getDrawable(R.styleable.empty_view_emptyCenterImg)
        // Falls back to color_F6F6F6 when emptyBg is not given.
        backGroundId = a.getResourceId(R.styleable.empty_view_emptyBg, R.color.color_F6F6F6)
        a.recycle()
        initView()
    }

    private fun initView() {

        val root = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, this, true)
        txt_name = root.findViewById(R.id.txt_name)
        img_empty = root.findViewById(R.id.img_empty)
        ll_container = root.findViewById(R.id.ll_container)
        if (txt_name != null)
            txt_name!!.text = title
        if (img_empty != null)
            img_empty!!.setImageDrawable(centerImgId)
        if (ll_container != null){
            // Even an empty listener makes the container clickable, so taps on it are consumed
            // here and do not reach views behind it.
            ll_container!!.setOnClickListener {

            }
        }
    }

    /**
     * set center img
     *
     * @param drawable
     */
    fun setEmptyImg(drawable: Drawable?) {
        // Throws if the layout had no img_empty view, because initView then leaves the field null;
        // setEmptyText has the same requirement for txt_name.
        img_empty!!.setImageDrawable(drawable)
    }

    /**
     * set center text
     *
     * @param emptyContent
     */
    fun setEmptyText(emptyContent: String?) {
        txt_name!!.text = emptyContent
    }
}
