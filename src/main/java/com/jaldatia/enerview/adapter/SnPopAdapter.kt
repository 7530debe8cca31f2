/*
 * Renders a popup list of devices from SnOrTypeBean rows, each showing a name, a serial in
 * parentheses and a selection icon. A type 0 row has a tappable header that expands or collapses
 * an inline list of child stations. The children are re-inflated into ll_child_content on every
 * bind from childStationList. Any selection icon tap goes to onCurrentClickListener with the
 * serial, selectBean and type. Expand and collapse report through expandListener. The open state
 * is kept on the bean in needShowChild, so it survives rebinding.
 */
package com.jaldatia.enerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jaldatia.common_base.base.BaseRecycleAdapter
import com.jaldatia.common_base.base.BaseViewHolder
import com.jaldatia.common_base.base.SnOrTypeBean
import com.jaldatia.common_base.base.StationSnBean
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.utils.ThemeUtil

class SnPopAdapter(context: Context): BaseRecycleAdapter<SnOrTypeBean>(context) {
    /**
     * Receives icon taps from both parent and child rows; while null, taps do nothing.
     */
    var onCurrentClickListener:OnCurrentClickListener?=null
    var expandListener:ExpandListener?=null
    override fun onBindItemHolder(holder: BaseViewHolder, position: Int) {
        val bean = mDataList[position]
        val tv_name = holder.getView(R.id.tv_name) as TextView
        val tv_sn = holder.getView(R.id.tv_sn) as TextView
        val tv_type = holder.getView(R.id.tv_type) as TextView
        val img_select = holder.getView(R.id.img_select) as ImageView
        val view_bottom_line = holder.getView(R.id.view_bottom_line)
        val ll_child_content = holder.getView(R.id.ll_child_content) as LinearLayout
        val rl_main = holder.getView(R.id.rl_main) as RelativeLayout
        tv_name.text = bean?.name
        tv_sn.text = "("+bean?.deviceSn +")"
        setImgCheck(img_select,bean?.isSelect!!)

        val lineColor = if(ThemeUtil.isBlackTheme()){
            R.color.color_313438
        }else{
            R.color.color_EBEDF0
        }
        // Clears any listener left on a recycled holder, so only type 0 rows react to header taps.
        rl_main.setOnClickListener(null)
        when(bean?.type){
            0->{
                tv_type.text = mContext.resources.getString(R.string.parallal)
                tv_type.visibility = View.VISIBLE
                tv_type.setTextColor(if(ThemeUtil.isBlackTheme())mContext.resources.getColor(R.color.color_0DE697) else mContext.resources.getColor(R.color.color_5CA881))
                // The toggle flips needShowChild and sets visibility directly, without rebinding.
                // A bean with three children reports expand(3, sn) on opening and expand(0, sn) on
                // closing.
                rl_main.setOnClickListener { v ->
                    if (bean.needShowChild){//收起
                        bean.needShowChild = false
                        ll_child_content.visibility = View.GONE
                        expandListener?.expand(0,bean.deviceSn)
                    }else{//展开
                        bean.needShowChild = true
                        expandListener?.expand(bean.childStationList?.size?:0,bean.deviceSn)
                        ll_child_content.visibility = View.VISIBLE
                    }

                }
            }
            // Type 3 hides the label and caps the serial's width at 150dp converted to pixels.
            3->{
                tv_type.visibility = View.GONE
                tv_sn.maxWidth = DeviceUtil.dip2px(mContext,150f)
            }
            else->{

            }
        }
        // Only the last parent row loses its divider; every other row has its divider recoloured
        // for the theme on each bind.
        if (position==dataList.size-1){
            view_bottom_line.visibility = View.GONE
        }else{
            view_bottom_line.visibility = View.VISIBLE
            view_bottom_line.setBackgroundColor(mContext.resources.getColor(lineColor))
        }

        //child
        renderChildItem(ll_child_content,bean)

        img_select.setOnClickListener { v ->
            onCurrentClickListener?.click(bean.deviceSn,bean.selectBean,bean.type)
        }
    }

    /**
     * Rebuilds the child container from scratch; removing all views first stops a recycled holder
     * from stacking children from an earlier bean. With no children the container is hidden
     * whatever needShowChild says.
     */
    private fun renderChildItem(ll_child_content: LinearLayout?, bean: SnOrTypeBean) {
        ll_child_content?.removeAllViews()
        if (bean.childStationList != null && bean.childStationList?.size!! > 0){
            if (bean.needShowChild){
                ll_child_content?.visibility = View.VISIBLE
            }else{
                ll_child_content?.visibility = View.GONE
            }
            bean.childStationList?.forEachIndexed { index, it ->
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_home_sn_child,null)
                val tv_name = view.findViewById<TextView>(R.id.tv_name)
                val tv_sn = view.findViewById<TextView>(R.id.tv_sn)
                val tv_type = view.findViewById<TextView>(R.id.tv_type)
                val img_select = view.findViewById<ImageView>(R.id.img_select)
                val view_bottom_line = view.findViewById<View>(R.id.view_bottom_line)
                tv_name.text = it.name
                tv_sn.text = "("+it.deviceSn +")"
                setImgCheck(img_select,it.isSelect)
                when(it.type){
                    1->{
                        tv_type.text = mContext.resources.getString(R.string.master)
                        tv_type.visibility = View.VISIBLE
                        tv_type.setTextColor(if(ThemeUtil.isBlackTheme())mContext.resources.getColor(R.color.color_0DE697) else mContext.resources.getColor(R.color.color_5CA881))
                    }
                    2->{
                        tv_type.visibility = View.VISIBLE
                        tv_type.text = mContext.resources.getString(R.string.slave)
                        tv_type.setTextColor(if(ThemeUtil.isBlackTheme())mContext.resources.getColor(R.color.color_FFCE46) else mContext.resources.getColor(R.color.color_FF9A2E))
                    }
                    else->{

                    }
                }
                // The last child hides its divider, so with two children only index 0 shows a
                // line.
                view_bottom_line.visibility = if (index == bean.childStationList?.size!!-1) View.GONE else View.VISIBLE
                // Each child's icon reports that child's own serial, selectBean and type, not the
                // parent's.
                img_select.setOnClickListener { v ->
                    onCurrentClickListener?.click(it.deviceSn,it.selectBean,it.type)
                }
                ll_child_content?.addView(view)
            }
        }else{
            ll_child_content?.visibility = View.GONE
        }
    }

    /**
     * Both states take their icon resource from ThemeUtil, so the check mark follows the active
     * theme.
     */
    private fun setImgCheck(img_select: ImageView, select: Boolean) {
        if (select){
            img_select.setImageResource(ThemeUtil.getSelectIcon())
        }else{
            img_select.setImageResource(ThemeUtil.getUnSelectIcon())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_pop_home_sn
    }

    /**
     * stationBean and snType are passed straight from the tapped parent or child bean.
     */
    interface OnCurrentClickListener{
        fun click(deviceSn:String,stationBean:StationSnBean?,snType:Int)
    }

    /**
     * Fired only by type 0 header taps; childCount is 0 on collapse and the child list size on
     * expand.
     */
    interface ExpandListener{
        fun expand(childCount:Int,deviceSn:String)
    }

}
