/*
 * Shows one image taken from the STATION_IMG_URL extra and lets the user replace it with a new
 * upload. Tapping img_right opens PopUtils.showBottomPicture, and its result string goes to
 * PopUtils.compressImage with a Luban OnCompressListener. That listener opens the loading dialog,
 * then passes the compressed file path to PhotoViewModel.uploadImg, flagged by whether fromType is
 * "station". The view model's uploadStationImgResult then closes the dialog, redraws the image
 * from the returned url and posts an EventBus message. fromType is read once in initView, and both
 * the upload call and the observer depend on it.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EventMessage
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.common_base.util.StatusBarUtils
import com.jaldatia.common_base.util.Store
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityPhotoBinding
import com.jaldatia.enerview.utils.ICallBack
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.view.GlideUtil
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.PhotoViewModel
import org.greenrobot.eventbus.EventBus
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * 图片预览页面
 */
class PhotoActivity : BaseViewBindActivity<ActivityPhotoBinding, PhotoViewModel>(), View.OnClickListener {

    /**
     * Created on first use by showDialog and reused after that. It is closed by the upload
     * observer, by toast and by a compression error, and stays null until the first compression
     * starts.
     */
    @JvmField
    internal var mDialog: Dialog? = null
    /**
     * Starts as "" but becomes null when the intent has no STATION_IMG_URL extra.
     */
    var imageUrl: String? = ""//上传图片地址
    /**
     * "station" selects station placeholders and MSG_UP_STATION_PHOTO_URL. Any other value is
     * handled as the user's head image. A missing extra falls back to "station".
     */
    var fromType: String = "station"

    override fun initialize(savedInstanceState: Bundle?) {
        StatusBarUtils.statusBarColor(this, R.color.black)
        initClick()
        initView()
        initObserver()

    }

    private fun initView() {
        imageUrl = intent.getStringExtra(Common.STATION_IMG_URL)//自定义key
        fromType = intent.getStringExtra("fromType") ?: "station"//自定义key
        //设置正方形图片
        val screenWidth: Int = DeviceUtil.getScreenWidth(this, false)
        binding?.imgPhoto?.minimumHeight = screenWidth
        binding?.let {
            binding?.imgPhoto?.let {
                // Before an upload the station placeholder is icon_station_default, while the
                // observer uses icon_big_station_defalut afterwards.
                val defaultImg = if (fromType == "station") {
                    R.mipmap.icon_station_default
                } else {
                    R.mipmap.icon_photo_default
                }
                GlideUtil.loadImage(this, imageUrl, it, defaultImg)
            }

        }
    }

    private fun initClick() {
        binding?.imgBack?.setOnClickListener(this)
        binding?.imgRight?.setOnClickListener(this)
    }

    private fun initObserver() {
        // Fires once for each upload result. The result is nullable, so the url passed to Glide,
        // Store and EventBus may be null.
        viewModel?.uploadStationImgResult?.observe(this) {
            mDialog?.dismiss()
            val isStationPhoto = fromType.equals("station")
            binding?.imgPhoto?.let { imgPhoto ->
                val defaultImg = if (isStationPhoto) {
                    R.mipmap.icon_big_station_defalut
                } else {
                    R.mipmap.icon_photo_default
                }
                GlideUtil.loadImage(this, it?.url, imgPhoto, defaultImg)
            }
            // A station url is only broadcast. A head image url is also saved under
            // login_user_head before the message is posted.
            if (isStationPhoto) {
                //电站图片
                EventBus.getDefault().post(EventMessage(Common.MSG_UP_STATION_PHOTO_URL, it?.url));
            } else {
                //头像
                Store.getInstance(this).putString(Common.login_user_head, it?.url)
                EventBus.getDefault().post(
                    EventMessage(Common.MSG_UP_USER_PHOTO_URL, it?.url)
                )
            }

        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                finish()
            }
            R.id.img_right -> {
                // Nothing happens until the callback delivers a result, which is handed on to
                // compression unchanged.
                PopUtils.showBottomPicture(this, object : ICallBack {
                    override fun onResult(result: String?) {
                        PopUtils.compressImage(
                            this@PhotoActivity,
                            result,
                            object : OnCompressListener {
                                override fun onStart() {
                                    //压缩开始前调用，启动 loading UI
                                    showDialog()
                                }

                                // index is ignored because only one image is compressed. Without a
                                // file path no upload is started.
                                override fun onSuccess(index: Int, file: File?) {
                                    //压缩成功后调用，返回压缩后的图片文件
                                    file?.path?.let {
                                        viewModel?.uploadImg(it, fromType.equals("station"))
                                    }

                                }

                                // Only closes the loading dialog; the user gets no message.
                                override fun onError(index: Int, e: Throwable?) {
                                    //当压缩过程出现问题时调用
                                    LoadDialogUtils.closeDialog(mDialog)
                                }
                            })
                    }
                }
                )
            }
        }
    }

    /**
     * Reuses one dialog instance, so repeated uploads do not stack dialogs.
     */
    internal fun showDialog() {
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(this);
        }
        mDialog?.show()
    }

    /**
     * Any toast also ends the loading dialog, so a message never shows behind the spinner.
     */
    override fun toast(content: String?) {
        mDialog?.dismiss();
        ToastUtils.showToast(this, content)
    }

    override fun getViewBinding(): ActivityPhotoBinding {
        return ActivityPhotoBinding.inflate(layoutInflater);
    }

    override fun createViewModel(): PhotoViewModel {
        return PhotoViewModel();
    }

    /**
     * These base-class hooks are left empty, so loading, empty, error, back and navigate callbacks
     * have no visible effect on this screen.
     */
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
