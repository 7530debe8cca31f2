/*
 * Binds each DeviceListItemBean into a recycled list row that shows name, serial, warranty, update
 * time, status and a type-specific icon, and lets the row expand to list its child devices.
 * onBindItemHolder fills the main row through renderContent, then rebuilds the child rows through
 * dealChildContent, which reuses renderContent for each child, and last sets up the cooling entry
 * in dealCooling. The expanded state lives on the bean's isExpand flag, so it outlives view
 * recycling and each rebind restores it. Tapping a child row or the cooling label opens a detail
 * activity, with the device serial passed in a Bundle.
 */
package com.jaldatia.enerview.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jaldatia.common_base.base.BaseRecycleAdapter
import com.jaldatia.common_base.base.BaseViewHolder
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.DeviceListItemBean
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.NewDeviceDetailActivity
import com.jaldatia.enerview.activity.SingleDeviceDetailActivity
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.StationDeviceContentUtil
import com.jaldatia.enerview.utils.ThemeUtil

/**
description:设备列表adapter
 */
class DeviceListAdapter(context: Context):BaseRecycleAdapter<DeviceListItemBean>(context) {

    override fun getLayoutId(): Int {
        return R.layout.item_device_list
    }

    /**
     * Each helper sets every view it changes again, because the holder may have been bound to a
     * different item before.
     */
    override fun onBindItemHolder(holder: BaseViewHolder, position: Int) {
        val item = mDataList[position]
        val txt_device_name = holder.getView<TextView>(R.id.txt_device_name)
        val txt_sn_value = holder.getView<TextView>(R.id.txt_sn_value)
        val txt_period = holder.getView<TextView>(R.id.txt_period)
        val img_thumb = holder.getView<ImageView>(R.id.img_thumb)
        val txt_status = holder.getView<TextView>(R.id.txt_status)
        val txt_update_time = holder.getView<TextView>(R.id.txt_update_time)
        val txt_bms_label = holder.getView<TextView>(R.id.txt_bms_label)
        renderContent(item,txt_device_name,txt_sn_value,txt_period,txt_update_time,txt_status,img_thumb,txt_bms_label)
        dealChildContent(item,holder)
        dealCooling(item,holder)
    }

    /**
     * Shared by the main row and every child row, so both follow the same status, icon and BMS
     * label rules. Status text and color come from StationDeviceContentUtil.getDeviceStatusByType
     * for bean.status. The color string is parsed only when it is non-empty, because
     * Color.parseColor throws on text it cannot parse.
     */
    fun renderContent(
        bean:DeviceListItemBean,
        txt_device_name: TextView,
        txt_sn_value: TextView,
        txt_period: TextView,
        txt_update_time: TextView,
        txt_status: TextView,
        img_thumb: ImageView,
        txt_bms_label: TextView
    ) {
        // A name that is null, empty or the literal text "null" in any letter case shows the
        // placeholder instead.
        txt_device_name.text = if (TextUtils.isEmpty(bean.deviceName)|| bean.deviceName.equals("null", true)) "一 一" else bean.deviceName
        txt_sn_value.text = bean.deviceSn
        txt_period.text = bean.warrantyPeriod
        txt_update_time.text = bean.updateTime
        // Hidden first because rows are recycled; only the BMS branch below makes it visible
        // again.
        txt_bms_label.visibility = View.GONE
        val deviceStatus = StationDeviceContentUtil.getDeviceStatusByType(mContext, bean.status)
        txt_status.text = deviceStatus.name
        if (!TextUtils.isEmpty(deviceStatus.color)){
            txt_status.setTextColor(Color.parseColor(deviceStatus.color))
        }
        when(bean.type){
            "HPS"-> img_thumb.setImageDrawable(mContext.resources.getDrawable(if(ThemeUtil.isBlackTheme()) R.mipmap.black_device_hps else R.mipmap.device_hps))
            "PBD"-> img_thumb.setImageDrawable(mContext.resources.getDrawable(if(ThemeUtil.isBlackTheme()) R.mipmap.black_device_pbd else R.mipmap.device_pbd))
            "PCS"-> img_thumb.setImageDrawable(mContext.resources.getDrawable(if(ThemeUtil.isBlackTheme())  R.mipmap.black_device_pcs else R.mipmap.device_pcs))
            "RTF"-> img_thumb.setImageDrawable(mContext.resources.getDrawable(if(ThemeUtil.isBlackTheme()) R.mipmap.black_device_rtf else R.mipmap.device_rtf))
            "EnerCon"-> img_thumb.setImageDrawable(mContext.resources.getDrawable(if(ThemeUtil.isBlackTheme()) R.mipmap.black_device_enercon else R.mipmap.device_enercon))
            "ATS"-> img_thumb.setImageDrawable(mContext.resources.getDrawable(if(ThemeUtil.isBlackTheme()) R.mipmap.black_device_ats else R.mipmap.device_ats))
            "Data Logger"-> img_thumb.setImageDrawable(mContext.resources.getDrawable(if(ThemeUtil.isBlackTheme()) R.mipmap.black_device_data_logger else R.mipmap.device_data_logger))
            "Combiner "-> img_thumb.setImageDrawable(mContext.resources.getDrawable(if(ThemeUtil.isBlackTheme()) R.mipmap.black_device_combiner else R.mipmap.device_combiner))
            "BMS"-> {
                txt_bms_label.visibility = View.VISIBLE
                img_thumb.setImageDrawable(mContext.resources.getDrawable(if(ThemeUtil.isBlackTheme()) R.mipmap.black_device_bms else R.mipmap.device_bms))
                //设备子类型为bcu
                if (bean.deviceType== "182"){
                    // A deviceNo above -1 is appended, so 3 gives "BCU_3" while -1 gives just
                    // "BCU".
                    txt_bms_label.text = "BCU${if(bean.deviceNo>-1) "_"+bean.deviceNo else ""}"
                    txt_bms_label.setTextColor(ThemeUtil.getBCUStatusColor(mContext))
                }     else if (bean.deviceType== "183"){
                    txt_bms_label.text = "MBMS"
                    txt_bms_label.setTextColor(ThemeUtil.getBMSStatusColor(mContext))
                }
            }
            "Bypass"-> img_thumb.setImageDrawable(mContext.resources.getDrawable(if(ThemeUtil.isBlackTheme()) R.mipmap.black_device_by_pass else R.mipmap.device_by_pass))
        }

    }

    /**
     * The cooling label shows only when coolingSystemFlag is exactly "1"; putting the literal on
     * the left sends a null flag to the hidden branch. A tap opens SingleDeviceDetailActivity for
     * this same serial with DEVICE_TYPE fixed to "Cooling"; a missing serial is sent as an empty
     * string.
     */
    fun dealCooling(bean:DeviceListItemBean, holder: BaseViewHolder) {
        val tvCooling = holder.getView<TextView>(R.id.txt_cooling)
        tvCooling.visibility = if ("1"==bean.coolingSystemFlag) View.VISIBLE else View.GONE
        tvCooling.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(Common.DEVICE_SN, bean.deviceSn?:"")
            bundle.putString(Common.DEVICE_TYPE, "Cooling")
            ActivityUtil.jumpPage(mContext, SingleDeviceDetailActivity::class.java, bundle)
        }
    }

    /**
     * Builds the expandable child list. llBottom acts as the toggle and is shown only when
     * childDeviceList has entries, so its click handler runs only for items that have children.
     */
    fun dealChildContent(bean:DeviceListItemBean, holder: BaseViewHolder){
        val llExpand = holder.getView<LinearLayout>(R.id.ll_expand)
        val llBottom = holder.getView<LinearLayout>(R.id.ll_bottom)
        val rlContent = holder.getView<RelativeLayout>(R.id.rl_content)
        val imgArrow = holder.getView<ImageView>(R.id.img_arrow)
        imgArrow.setImageResource(ThemeUtil.getExpandOrShrinkIcon(bean.isExpand))
        //绑定点击事件
        llBottom.setOnClickListener {
            // Made visible before animating so that a collapse is seen shrinking rather than
            // vanishing; a collapsed section stays at height 0 until the next bind sets it to
            // GONE.
            llExpand.visibility = View.VISIBLE
            val isExpand = bean.isExpand
            // The target height is estimated as one main-row height plus 4dp for each child,
            // measured at tap time. Example: rlContent at 100px and 4dp as 8px at density 2, with
            // three children, give 108 * 3 = 324px.
            val height = rlContent.height+DeviceUtil.dip2px(mContext,4F)
            val  targetHeight = height * bean.childDeviceList.size
            LogUtil.e("是否展开","$isExpand==$targetHeight")
            // Runs from 324 to 0 when the section is expanded and from 0 to 324 when it is
            // collapsed; the update listener clamps any negative value to 0 and writes it into
            // llExpand's layout height.
            val valueAnimator = ValueAnimator.ofInt(if (isExpand) targetHeight else 0, if (isExpand) 0 else  targetHeight)
            valueAnimator.addUpdateListener {
                val layoutParams = llExpand?.layoutParams
                layoutParams?.height =  if((it.animatedValue as Int) <0) 0  else it.animatedValue as Int
                llExpand?.layoutParams = layoutParams
            }
            //动画时间
            valueAnimator.duration = 200
            valueAnimator.start()
            // The arrow and the bean flag flip at once, not when the animation ends, so a rebind
            // during the 200ms animation already sees the new state.
            imgArrow.setImageResource(ThemeUtil.getExpandOrShrinkIcon(!isExpand))
            bean.isExpand = !isExpand
        }
        if (bean.childDeviceList!=null && bean.childDeviceList.size>0){
            llExpand.visibility = if (bean.isExpand) View.VISIBLE else View.GONE
            // An expanded item gets WRAP_CONTENT, which replaces any fixed height an earlier
            // animation left on this recycled view.
            if (bean.isExpand) llExpand.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            llBottom.visibility = View.VISIBLE
            //循环添加子项
            llExpand.removeAllViews()
            for (i in bean.childDeviceList) {
                val childView = LayoutInflater.from(mContext).inflate(R.layout.item_device_list_child, null)
                val txt_device_name = childView.findViewById<TextView>(R.id.txt_device_name)
                val ll_root = childView.findViewById<LinearLayout>(R.id.ll_root)
                val txt_sn_value = childView.findViewById<TextView>(R.id.txt_sn_value)
                val txt_period = childView.findViewById<TextView>(R.id.txt_period)
                val img_thumb = childView.findViewById<ImageView>(R.id.img_thumb)
                val txt_status = childView.findViewById<TextView>(R.id.txt_status)
                val txt_update_time = childView.findViewById<TextView>(R.id.txt_update_time)
                val txt_bms_label = childView.findViewById<TextView>(R.id.txt_bms_label)
                renderContent(i,txt_device_name,txt_sn_value,txt_period,txt_update_time,txt_status,img_thumb,txt_bms_label)
                // The target activity depends on the parent's type, not the child's: ATS, Bypass,
                // Data Logger and EnerCon parents open SingleDeviceDetailActivity, and all others
                // open NewDeviceDetailActivity. A null serial, type or subtype is sent as an empty
                // string.
                ll_root.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString(Common.DEVICE_SN,i.deviceSn?:"")
                    bundle.putString(Common.DEVICE_TYPE,i.type?:"")
                    bundle.putString(Common.SUB_DEVICE_TYPE, i.deviceType?:"")
                    if (bean.type == "ATS"||bean.type == "Bypass"
                        ||bean.type == "Data Logger"||bean.type == "EnerCon"
                        )
                    ActivityUtil.jumpPage(mContext, SingleDeviceDetailActivity::class.java, bundle)
                    else
                    ActivityUtil.jumpPage(mContext, NewDeviceDetailActivity::class.java, bundle)
                }
                llExpand.addView(childView)
            }
        }else{
            llExpand.visibility = View.GONE
            llBottom.visibility = View.GONE
        }
    }


}
