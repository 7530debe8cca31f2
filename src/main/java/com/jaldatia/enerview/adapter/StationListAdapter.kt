/*
 * Fills each station row from a StationListInfoBean. It sets a status label and colour, a
 * thumbnail, the name, seven energy figures formatted with kWh, MWh and GWh unit strings, the
 * address and the installation date. Two click listeners each put values into a Bundle and open a
 * page through ActivityUtil: the edit page with the station id and an update marker, or the photo
 * page with the image URL. The edit icon is hidden for demo or browse logins and for the two share
 * authorities. The share area is shown for exactly those same two authorities.
 */
package com.jaldatia.enerview.adapter

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jaldatia.common_base.base.BaseRecycleAdapter
import com.jaldatia.common_base.base.BaseViewHolder
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.StationListInfoBean
import com.jaldatia.common_base.util.IntegerUtil
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.AddOrUpdateStationActivity
import com.jaldatia.enerview.activity.PhotoActivity
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.CommonUtil
import com.jaldatia.enerview.utils.ThemeUtil
import com.jaldatia.enerview.view.GlideUtil

class StationListAdapter (context: Context) :
    BaseRecycleAdapter<StationListInfoBean>(context) {

    override fun onBindItemHolder(holder: BaseViewHolder, position: Int) {
        val bean = mDataList[position]
        val viewTopLine = holder.getView<View>(R.id.view_top_line)
        val imgThumb = holder.getView<ImageView>(R.id.img_thumb)
        val txtStationName = holder.getView<TextView>(R.id.txt_station_name)
        val txtInfo1 = holder.getView<TextView>(R.id.txt_info1)
        val txtInfo2 = holder.getView<TextView>(R.id.txt_info2)
        val txtInfo3 = holder.getView<TextView>(R.id.txt_info3)
        val txtInfo4 = holder.getView<TextView>(R.id.txt_info4)
        val txtInfo5 = holder.getView<TextView>(R.id.txt_info5)
        val txtInfo6 = holder.getView<TextView>(R.id.txt_info6)
        val txtInfo7 = holder.getView<TextView>(R.id.txt_info7)
        val txtLocation = holder.getView<TextView>(R.id.txt_location)
        val imgUpdate = holder.getView<ImageView>(R.id.img_update)
        val txtStatus = holder.getView<TextView>(R.id.txt_status)
        val txtDate = holder.getView<TextView>(R.id.txt_date)
        val llShare = holder.getView<LinearLayout>(R.id.ll_share)
        // Only the status codes "1", "2" and "3" are handled. Any other value, including null,
        // leaves the status text and colour untouched, so a recycled row can keep an old status.
        when (bean?.status) {
            "1" -> {
                val color = ThemeUtil.getStationOnlineColor(
                    mContext
                )
                setStatusColor(color, txtStatus)
                txtStatus.text = mContext.resources.getString(R.string.status_online)
            }

            "2" -> {
                val color = ThemeUtil.getStationOffLineColor(
                    mContext
                )
                setStatusColor(color, txtStatus)
                txtStatus.text = mContext.resources.getString(R.string.status_offline)
            }

            "3" -> {
                val color = ThemeUtil.getStationFaultColor(
                    mContext
                )
                setStatusColor(color, txtStatus)
                txtStatus.text = mContext.resources.getString(R.string.status_fault)
            }
        }
        // Loads the station image into the thumbnail, with R.mipmap.icon_station_default passed as
        // the fallback drawable.
        GlideUtil.loadImageWithBorderWithOverSize(
            mContext, bean.stationImageUrl, imgThumb,
            R.mipmap.icon_station_default, 12
        )
        // The three unit strings are read once per bind and passed to every getEmptyValueWithUnit
        // call, which formats each figure with them.
        val kwh = mContext.resources.getString(R.string.kwh)
        val mkwh = mContext.resources.getString(R.string.mkwh)
        val gkwh = mContext.resources.getString(R.string.gkwh)
        txtStationName.text = bean.stationName
        txtInfo1.text = StringUtil.getEmptyValueWithUnit(bean.epv, kwh, mkwh, gkwh)
        // For example, if eload is "0" and nonCriticalLoad is "5.2", the second branch shows the
        // non-critical load. If both are empty or zero, the else branch still formats eload.
        val val4 = // 如果有负载数据则显示负载数据，否则显示非关键负载数据
            if (TextUtils.isEmpty(bean.eload) == false && IntegerUtil.parseFloat(bean.eload) != 0f) {
                StringUtil.getEmptyValueWithUnit(bean.eload, kwh, mkwh, gkwh)
            } else if (TextUtils.isEmpty(bean.nonCriticalLoad) == false && IntegerUtil.parseFloat(
                    bean.nonCriticalLoad
                ) != 0f
            ) {
                StringUtil.getEmptyValueWithUnit(bean.nonCriticalLoad, kwh, mkwh, gkwh)
            } else {
                StringUtil.getEmptyValueWithUnit(bean.eload, kwh, mkwh, gkwh)
            }
        txtInfo2.text = val4
        txtInfo3.text = StringUtil.getEmptyValueWithUnit(bean.echarge, kwh, mkwh, gkwh)
        txtInfo4.text = StringUtil.getEmptyValueWithUnit(bean.edischarge, kwh, mkwh, gkwh)
        txtInfo5.text = StringUtil.getEmptyValueWithUnit(bean.importGrid, kwh, mkwh, gkwh)
        txtInfo6.text = StringUtil.getEmptyValueWithUnit(bean.exportGrid, kwh, mkwh, gkwh)
        txtInfo7.text = StringUtil.getEmptyValueWithUnit(bean.dg, kwh, mkwh, gkwh)
        txtLocation.text = bean.address
        txtDate.text = bean.installationDate

        // The listener is set again on every bind, so a reused row opens the edit page for the
        // bean it currently shows.
        imgUpdate?.setOnClickListener(View.OnClickListener {
            val bundle = Bundle()
            bundle.putString(Common.STATION_ID, bean.stationId)
            bundle.putString(Common.STATION_FROM_TYPE, Common.station_from_update)
            ActivityUtil.jumpPage(
                mContext,
                AddOrUpdateStationActivity::class.java,
                bundle
            )
        })
        // Only the first row shows the top divider. Every other position hides it with GONE.
        viewTopLine?.visibility = if (position == 0) View.VISIBLE else View.GONE

        // The edit icon is shown only when the user is neither in demo or browse login nor holding
        // a share_browse or share_browse_operate authority.
        imgUpdate?.visibility =
            if (CommonUtil.isLoginDemoOrBrowse(mContext) || isShareNoOperate(bean)) View.GONE else View.VISIBLE
        imgThumb?.setOnClickListener(View.OnClickListener {
            val bundle = Bundle()
            bundle.putString(Common.STATION_IMG_URL, bean.stationImageUrl)
            ActivityUtil.jumpPage(mContext, PhotoActivity::class.java, bundle)
        })
        // The share area is visible for exactly the authorities that isShareNoOperate also
        // matches, so it appears on every row whose edit icon is hidden for sharing.
        if (isShowShare(bean)) {
            llShare.visibility = View.VISIBLE
        } else {
            llShare.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_station_list
    }

    /**
     * This returns true for both share_browse and share_browse_operate. Any other authority
     * string, including null, gives false.
     */
    private fun isShareNoOperate(bean: StationListInfoBean): Boolean {
        return bean.authority == "share_browse" || bean.authority == "share_browse_operate"
    }

    /**
     * 显示share
     */
    private fun isShowShare(bean: StationListInfoBean): Boolean {
        return bean.authority == "share_browse_operate" || bean.authority == "share_browse"
    }

    /**
     * This changes only the text colour; the label text is set separately by each status branch.
     */
    private fun setStatusColor(color: Int, txtStatus: TextView) {
        txtStatus.setTextColor(color)
    }
}
