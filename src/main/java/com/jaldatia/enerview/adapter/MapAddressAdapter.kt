/*
 * Binds address results into list rows that show the address and its longitude and latitude,
 * formatted through string resources. Only the row whose index equals lastClickPos gets the
 * theme's highlight background; the others get the plain theme background. The divider line
 * depends on how many results there are.
 */
package com.jaldatia.enerview.adapter

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.jaldatia.common_base.base.BaseRecycleAdapter
import com.jaldatia.common_base.base.BaseViewHolder
import com.jaldatia.common_base.base.MapAddressBean
import com.jaldatia.enerview.R
import com.jaldatia.enerview.utils.ThemeUtil

class MapAddressAdapter(context: Context) : BaseRecycleAdapter<MapAddressBean>(context) {

    /**
     * Index of the highlighted row. The value -1 matches no position, so no row is highlighted.
     * Code that changes it must make the adapter rebind its rows, or the backgrounds keep their
     * old state.
     */
    var lastClickPos = -1

    override fun onBindItemHolder(holder: BaseViewHolder, position: Int) {
        val bean = mDataList[position]
        val txtAddress = holder.getView<TextView>(R.id.txt_name)
        val txtLon = holder.getView<TextView>(R.id.txt_long)
        val txtLat = holder.getView<TextView>(R.id.txt_lat)
        val viewLine = holder.getView<View>(R.id.view_line)
        val llContainer = holder.getView<RelativeLayout>(R.id.ll_container)
        txtAddress.text = bean.address
        txtLon.text = mContext.resources.getString(R.string.map_lon,bean.lon)
        txtLat.text = mContext.resources.getString(R.string.map_lat,bean.lat)

        if (lastClickPos == position) {
            if (ThemeUtil.isBlackTheme()){
                llContainer.setBackgroundColor(mContext.resources.getColor(R.color.color_32363E))
            }else{
                llContainer.setBackgroundColor(mContext.resources.getColor(R.color.color_14D3111B))
            }
        } else {
            if (ThemeUtil.isBlackTheme()){
                llContainer.setBackgroundColor(mContext.resources.getColor(R.color.color_272B32))
            }else{
                llContainer.setBackgroundColor(mContext.resources.getColor(R.color.color_white))
            }

        }
        // This depends on list size, not position. With one result no row shows the line; with two
        // or more, every row shows it.
        if (mDataList.size<=1){
            viewLine.visibility = View.GONE
        }else{
            viewLine.visibility = View.VISIBLE
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.item_map_address
    }


}
