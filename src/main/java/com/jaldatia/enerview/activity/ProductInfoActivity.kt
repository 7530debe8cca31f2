/*
 * Builds a two-tab screen, "User Manual" and "Installation Video", where each tab has a
 * ProductUserFragment page in a ViewPager. tabNames is filled at construction and drives both the
 * adapter's page count and the custom tab views. initTabLayout links the TabLayout to the pager,
 * swaps in custom tab views, and adds a listener that recolors tabs and moves the pager on
 * selection. The header's left click finishes the screen.
 */
package com.jaldatia.enerview.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityProductInfoBinding
import com.jaldatia.enerview.fragment.ProductUserFragment
import com.jaldatia.enerview.vm.ProductInfoVM
import com.google.android.material.tabs.TabLayout

class ProductInfoActivity : BaseViewBindActivity<ActivityProductInfoBinding, ProductInfoVM>() {

    /**
     * Its order fixes each tab's pager position and the number passed to its fragment.
     */
    private val tabNames = arrayListOf<String>()

    /**
     * Runs at construction, so the list is filled before initialize builds the adapter and tabs.
     */
    init {
        tabNames.add("User Manual")
        tabNames.add("Installation Video")
    }

    override fun initialize(savedInstanceState: Bundle?) {
        initTabLayout()
        binding?.header?.setLeftClick { finish() }
    }


    private fun initTabLayout() {
        // With this behavior only the visible fragment reaches the resumed state.
        val adapter1 = ViewPagerAdapter(supportFragmentManager)
        binding?.viewpager?.adapter = adapter1
        binding?.viewpager?.currentItem = 0
        binding?.tabLayout?.setupWithViewPager(binding?.viewpager)
        // The adapter has no page titles, so the tabs that setupWithViewPager builds are cleared
        // and replaced by the custom views below.
        binding?.tabLayout?.removeAllTabs()
        for (i in tabNames.indices) {
            // Throws if binding is null at this point.
            val tab = binding?.tabLayout?.newTab()!!
            val view = View.inflate(this, R.layout.view_product_tab, null)
            val layout: LinearLayout = view.findViewById(R.id.ll_container)
            val tabName: TextView = view.findViewById(R.id.txt_tab_name)
            tabName.apply {
                text = tabNames[i]
                // The first tab is styled as selected by hand to match currentItem 0. Adding a tab
                // to an empty TabLayout selects it before the listener below exists, so no
                // callback styles it.
                setTabTextColor(i == 0, this, layout)
            }
            tab.customView = view
            binding?.tabLayout?.addTab(tab)
        }
        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    setTabTextColor(
                        select = true,
                        it.customView?.findViewById(R.id.txt_tab_name),
                        it.customView?.findViewById(R.id.ll_container)
                    )
                    binding?.viewpager?.let {
                        // Jumps straight to the page with no scroll animation.
                        it.setCurrentItem(tab.position, false)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabTextColor(
                    select = false,
                    tab?.customView?.findViewById(R.id.txt_tab_name),
                    tab?.customView?.findViewById(R.id.ll_container)
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }


    /**
     * A selected tab gets color_white text on bg_16_d3111b. An unselected tab gets color_8C9198 on
     * bg_16_f6f6f6. A null view is skipped.
     */
    private fun setTabTextColor(select: Boolean, tab: TextView?, tabContainer: LinearLayout?) {
        val color =
            resources.getColor(if (select) R.color.color_white else R.color.color_8C9198)
        tab?.setTextColor(color)
        tabContainer?.setBackgroundDrawable(
            resources.getDrawable(
                if (select) {
                    R.drawable.bg_16_d3111b
                } else {
                    R.drawable.bg_16_f6f6f6
                }
            )
        )
    }

    override fun getViewBinding(): ActivityProductInfoBinding {
        return ActivityProductInfoBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): ProductInfoVM {
        return ProductInfoVM()
    }

    override fun showLoadingUI(isShow: Boolean?) {
    }

    override fun showEmptyUI(isShow: Boolean?) {
    }

    override fun showError(isShow: String?) {
    }

    override fun backPress(o: Any?) {
    }

    override fun toast(msg: String?) {
    }

    override fun navigate(path: String?) {
    }

    /**
     * Inner class so it can read the activity's tabNames.
     */
    private inner class ViewPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            // The second argument is one-based, e.g. position 0 gives 1 for "User Manual" and
            // position 1 gives 2 for "Installation Video".
            return ProductUserFragment.Instance(tabNames[position], position + 1)
        }

        override fun getCount(): Int {
            return tabNames.size
        }

        /**
         * Only delegates to the superclass.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            super.setPrimaryItem(container, position, `object`)
        }
    }
}
