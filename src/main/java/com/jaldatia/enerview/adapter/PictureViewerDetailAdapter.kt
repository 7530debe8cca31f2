/*
 * Supplies ViewPager pages that each show one image URL. instantiateItem inflates a page, adds it
 * to the container and returns that same view as the page key. isViewFromObject matches by
 * identity and destroyItem removes the key as a view, so the key and the view must stay one
 * object.
 */
package com.jaldatia.enerview.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.view.GlideUtil

class PictureViewerDetailAdapter(private val mContext: Context, private val dataList: ArrayList<String>?) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = View.inflate(mContext, R.layout.item_photo_viewer_img_layout, null)
        val imageView = view.findViewById<ImageView>(R.id.image_view)
        val item = dataList!![position]
        imageView.minimumHeight = DeviceUtil.getScreenWidth(mContext, false) //设置图片高度
        GlideUtil.loadImage(mContext, item, imageView, R.mipmap.icon_photo_default)
        container.addView(view)
        return view
    }


    override fun getCount(): Int {
        // A null list yields zero pages, so the pager never calls instantiateItem and its non-null
        // assertion is not reached.
        return dataList?.size ?: 0
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View?)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

}
