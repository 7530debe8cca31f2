/*
 * Shows a swipeable gallery of the image urls in the IMG_LIST_URL extra, opening at the
 * IMG_LIST_CURRENT_POS extra, with a "current/total" title. initView reads both extras, gives the
 * list to PictureViewerDetailAdapter on the ViewPager and moves to the starting page. A
 * page-change listener then keeps the title in step with swiping. If the list is missing or empty,
 * no adapter is set and the title is never written. Back only finishes the screen.
 */
package com.jaldatia.enerview.activity

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.util.StatusBarUtils
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.adapter.PictureViewerDetailAdapter
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityPhotoViewerBinding
import com.jaldatia.enerview.vm.PhotoViewModel
import java.util.ArrayList

/**
 * 图片预览页面
 */
class PhotoViewerActivity : BaseViewBindActivity<ActivityPhotoViewerBinding, PhotoViewModel>(),
    View.OnClickListener {

    var imageUrl: ArrayList<String>? = null
    /**
     * Zero-based page to open, 0 when the extra is absent. It is not checked against the list size
     * here.
     */
    var currentIndex = 0
    override fun initialize(savedInstanceState: Bundle?) {
        StatusBarUtils.statusBarColor(this, R.color.black)
        initClick()
        initView()

    }

    private fun initView() {
        imageUrl = intent.getStringArrayListExtra(Common.IMG_LIST_URL)
        currentIndex = intent.getIntExtra(Common.IMG_LIST_CURRENT_POS, 0);

        // Guards against a missing or empty list; every !! on imageUrl below relies on this check.
        if (imageUrl != null && imageUrl!!.size > 0) {
            binding?.viewPage?.adapter = PictureViewerDetailAdapter(this, imageUrl)//图片viewPage
            // Gap in pixels between adjacent pages while swiping.
            binding?.viewPage?.pageMargin = 20;
            // Set after the adapter, since the pager needs its pages before it can select one.
            binding?.viewPage?.currentItem = currentIndex
            setText(currentIndex, imageUrl!!.size)

            binding?.viewPage?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Only a completed page selection updates the title; scroll progress is ignored.
                override fun onPageSelected(position: Int) {
                    //页面选中
                    setText(position, imageUrl!!.size);
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })

        }

    }

    /**
     * Turns the zero-based index into a one-based label, e.g. current 0 and total 3 gives "1/3".
     */
    private fun setText(current: Int, total: Int) {
        binding?.tvTitle?.let {
            it.text = "${current + 1}/${total}"
        }
    }

    private fun initClick() {
        binding?.imgBack?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                finish()
            }

        }
    }

    override fun toast(content: String?) {
        ToastUtils.showToast(this, content)
    }

    override fun getViewBinding(): ActivityPhotoViewerBinding {
        return ActivityPhotoViewerBinding.inflate(layoutInflater);
    }

    override fun createViewModel(): PhotoViewModel {
        return PhotoViewModel();
    }

    override fun showLoadingUI(isShow: Boolean?) {

    }

    override fun showEmptyUI(isShow: Boolean?) {

    }

    override fun showError(isShow: String?) {

    }

    override fun backPress(o: Any?) {

    }

    override fun navigate(path: String?) {

    }
}
