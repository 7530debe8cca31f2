/*
 * Shows a repeating strip of energy statistic tiles, one per StaticRecycleItemBean in mDataList.
 * getItemCount reports Int.MAX_VALUE whenever there is data, and onBindItemHolder folds each
 * position back into the list with a modulo, so the tiles cycle without end. Each tile's value
 * text is copied straight from the bean. Its icon and title are chosen by the bean's type, and a
 * dark-theme icon is used when ThemeUtil reports the black theme.
 */
package com.jaldatia.enerview.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.jaldatia.common_base.base.BaseRecycleAdapter
import com.jaldatia.common_base.base.BaseViewHolder
import com.jaldatia.common_base.base.StaticRecycleItemBean
import com.jaldatia.enerview.R
import com.jaldatia.enerview.fragment.StaticsFragment
import com.jaldatia.enerview.utils.ThemeUtil

class StaticRecycleListAdapter(context: Context) :
    BaseRecycleAdapter<StaticRecycleItemBean>(
        context
    ) {
    override fun getItemCount(): Int {
        // Lets the list scroll as if endless; an empty mDataList reports no items, so the modulo
        // below never divides by zero.
        return if (mDataList.isEmpty()) 0 else Int.MAX_VALUE
    }

    override fun onBindItemHolder(holder: BaseViewHolder, position: Int) {
        val imgLogo = holder.getView<ImageView>(R.id.img_logo)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvValue = holder.getView<TextView>(R.id.tv_value)
        // Maps the huge virtual position onto a real item. For example, with 3 items, position 7
        // gives index 7 % 3 = 1, and position 9 gives index 0.
        val staticRecycleBean = mDataList[position % mDataList.size]
        // The value is set before the type switch, so it is shown even when the type matches no
        // branch.
        tvValue?.text = staticRecycleBean.showValues

        // A type that matches no branch sets neither the icon nor the title in this call. A reused
        // row view therefore keeps whatever it showed before.
        when (staticRecycleBean.type) {
            StaticsFragment.TYPE_SOLAR -> {
                imgLogo?.setImageResource(if (ThemeUtil.isBlackTheme()) R.mipmap.black_icon_static_solar else R.mipmap.icon_static_solar)
                tvTitle?.text = mContext.resources.getString(R.string.solar)
            }

            StaticsFragment.TYPE_LOAD -> {
                imgLogo?.setImageResource(if (ThemeUtil.isBlackTheme()) R.mipmap.black_icon_static_load else R.mipmap.icon_static_load)
                tvTitle?.text = mContext.resources.getString(R.string.load)
            }

            StaticsFragment.TYPE_GRID_EXPORT -> {
                imgLogo?.setImageResource(if (ThemeUtil.isBlackTheme()) R.mipmap.black_icon_static_grid_export else R.mipmap.icon_static_grid_export)
                tvTitle?.text = mContext.resources.getString(R.string.grid_export)
            }

            StaticsFragment.TYPE_GRID_IMPORT -> {
                imgLogo?.setImageResource(if (ThemeUtil.isBlackTheme()) R.mipmap.black_icon_static_grid_import else R.mipmap.icon_static_grid_import)
                tvTitle?.text = mContext.resources.getString(R.string.grid_import)
            }

            StaticsFragment.TYPE_CHARGED -> {
                imgLogo?.setImageResource(if (ThemeUtil.isBlackTheme()) R.mipmap.black_icon_static_charge else R.mipmap.icon_static_charge)
                tvTitle?.text = mContext.resources.getString(R.string.charged)
            }

            StaticsFragment.TYPE_DISCHARGED -> {
                imgLogo?.setImageResource(if (ThemeUtil.isBlackTheme()) R.mipmap.black_icon_static_discharge else R.mipmap.icon_static_discharge)
                tvTitle?.text = mContext.resources.getString(R.string.discharged)
            }

            StaticsFragment.TYPE_DG -> {
                imgLogo?.setImageResource(if (ThemeUtil.isBlackTheme()) R.mipmap.black_icon_static_dg else R.mipmap.icon_static_dg)
                tvTitle?.text = mContext.resources.getString(R.string.dg)
            }

            StaticsFragment.TYPE_NC_LOAD -> {
                imgLogo?.setImageResource(if (ThemeUtil.isBlackTheme()) R.mipmap.black_icon_static_nc_load else R.mipmap.icon_static_nc_load)
                tvTitle?.text = mContext.resources.getString(R.string.static_nc_load)
            }

            // The PV inverter tile reuses the solar icons in both themes, and only its title
            // differs.
            StaticsFragment.TYPE_PV_INV -> {
                imgLogo?.setImageResource(if (ThemeUtil.isBlackTheme()) R.mipmap.black_icon_static_solar else R.mipmap.icon_static_solar)
                tvTitle?.text = mContext.resources.getString(R.string.pv_inv)
            }
        }
    }

    /**
     * Every tile inflates this one row layout, whatever its type.
     */
    override fun getLayoutId(): Int {
        return R.layout.item_static_energy
    }
}
