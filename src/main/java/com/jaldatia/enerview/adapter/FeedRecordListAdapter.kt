/*
 * Binds feedback records into list rows. Each row shows a solved or no-reply status label and a
 * strip of thumbnail images. The status text and color come from the record's status code. Each
 * thumbnail is inflated from its own layout and loaded through GlideUtil. Tapping a thumbnail
 * opens PhotoViewerActivity with the whole image list and the tapped index, so the viewer starts
 * on that image.
 */
package com.jaldatia.enerview.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.jaldatia.common_base.base.BaseRecycleAdapter
import com.jaldatia.common_base.base.BaseViewHolder
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.StationListInfoBean
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.PhotoViewerActivity
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.view.GlideUtil

class FeedRecordListAdapter(context: Context) : BaseRecycleAdapter<StationListInfoBean>(context) {

    override fun onBindItemHolder(holder: BaseViewHolder, position: Int) {
        val bean = mDataList[position]
        val llImg = holder.getView<LinearLayout>(R.id.linear_img)
        val txtIssueType = holder.getView<TextView>(R.id.txt_issue_type)
        val txtIssueContent = holder.getView<TextView>(R.id.txt_issue_content)
        val txtIssueContact = holder.getView<TextView>(R.id.txt_issue_contact)
        val tvStatus = holder.getView<TextView>(R.id.txt_status)
        // Only status "1" counts as solved. Any other value, a null status or a null bean falls to
        // the no-reply branch, because the safe call then yields null and null never equals "1".
        if ("1" == bean?.status) {
            val solvedColor = mContext.resources.getColor(R.color.color_00B42A)
            setStatusColor(solvedColor, tvStatus)
            tvStatus.text = mContext.resources.getString(R.string.feed_record_solved)
        } else {
            val noAnswerColor = mContext.resources.getColor(R.color.color_BBBBBB)
            setStatusColor(noAnswerColor, tvStatus)
            tvStatus.text = mContext.resources.getString(R.string.feed_record_no_reply)
        }

        // The image strip is rebuilt on every bind, in the same pass as the status.
        renderImg(llImg)

    }

    /**
     * Hides the container when the list is empty. Otherwise it clears the container and adds one
     * inflated thumbnail view per URL, in list order.
     */
    private fun renderImg(llImg: LinearLayout) {

        val imgList = ArrayList<String>()
        imgList.add("https://cdn.example/charger/head_portrait_uat/1710844346397260.jpeg")
        imgList.add("https://cdn.example/charger/head_portrait_uat/1710844346397260.jpeg")
        imgList.add("https://cdn.example/charger/head_portrait_uat/1710844346397260.jpeg")
        if (imgList.size == 0) {
            llImg.visibility = View.GONE
        } else {
            llImg.visibility = View.VISIBLE
            // recycled rows still hold the images of their previous binding
            llImg.removeAllViews()
            imgList.forEachIndexed { pos, _ ->
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_feed_record_img_layout, null)
                val imgView = view.findViewById<ImageView>(R.id.img)
                // The lambda captures pos and imgList, so each thumbnail sends its own index. For
                // example, tapping the third thumbnail passes position 2 together with all three
                // URLs under the Common keys.
                view.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putStringArrayList(Common.IMG_LIST_URL,imgList)
                    bundle.putInt(Common.IMG_LIST_CURRENT_POS,pos)
                    ActivityUtil.jumpPage(mContext, PhotoViewerActivity::class.java, bundle)
                }
                GlideUtil.loadImageWithBorder(mContext, imgList[pos], imgView, R.mipmap.icon_big_station_defalut, 5)
                llImg.addView(view)
            }

        }

    }

    //设置状态的颜色
    private fun setStatusColor(color: Int, txtStatus: TextView) {
        txtStatus.setTextColor(color)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_feed_record_list
    }

}
