/*
 * Opens the app's popups from one place. Each method that is handed an XPopup view first dismisses
 * it. It then builds a new XPopup.Builder configuration (anchor view, width, offsets, shadow,
 * dismissal rules, and in most cases a zero animation time) and shows that same instance as a
 * custom popup. Two methods build a BottomSheetDialog directly instead: a searchable single-choice
 * list and a camera/album picker, both of which report back through ICallBack. compressImage runs
 * Luban compression on one path, and showPop wraps a BMSModulePop in showDetailAttachPop. No state
 * is kept between calls; everything lives in the views and closures each call creates.
 */
package com.jaldatia.enerview.utils

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.common_base.base.BaseRecycleAdapter
import com.jaldatia.common_base.base.CountryBean
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.adapter.CountryAdapter
import com.jaldatia.enerview.view.BMSModulePop
import com.jaldatia.enerview.view.GlideEngine
import com.meldara.xpopup.XPopup
import com.meldara.xpopup.core.AttachPopupView
import com.meldara.xpopup.core.BottomPopupView
import com.meldara.xpopup.core.CenterPopupView
import com.meldara.xpopup.core.DrawerPopupView
import com.meldara.xpopup.enums.PopupPosition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.util.ArrayList
import java.util.Locale

/**
 * Holds no fields, so every call builds its configuration from the Context it is given.
 */
object PopUtils {
    fun showBottomPop(content: Context, pop: BottomPopupView) {
        // The instance is dismissed before it goes to the builder, so calling this on a popup that
        // is already open closes it first.
        pop.dismiss()
        // Blocking mode with drag and animation turned off. A back press and an outside tap both
        // close the popup, and isDestroyOnDismiss frees it afterwards.
        XPopup.Builder(content)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .hasShadowBg(true)
            .isDarkTheme(false)
            .enableDrag(false)
            .hasNavigationBar(true)
            .animationDuration(0)
            .asCustom(pop)
            .show()
    }

    /**
     * 从右侧滑出
     */
    fun showBottomPopHorizontalDraw(content: Context, pop: DrawerPopupView) {
        // Unlike the other builders, this one sets no animationDuration, so the drawer keeps the
        // library's default slide timing.
        pop.dismiss()
        XPopup.Builder(content)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .popupPosition(PopupPosition.Right) //右边
            .hasShadowBg(true) // 半透明背景
            .isDarkTheme(false)
            .enableDrag(false)
            .hasBlurBg(false) // 不使用高斯模糊背景
            .hasNavigationBar(false)
            .isViewMode(true)
            .asCustom(pop)
            .show()
    }

    /**
     * 正中间弹出
     */
    fun showBottomPopOut(
        content: Context,
        pop: CenterPopupView,
        canDismissOutSide: Boolean = true
    ) {
        // canDismissOutSide controls both back-press and outside-tap dismissal, so passing false
        // means neither gesture closes the popup.
        pop.dismiss()
        XPopup.Builder(content)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(canDismissOutSide)
            .dismissOnTouchOutside(canDismissOutSide)
            .hasShadowBg(true)
            .isDarkTheme(false)
            .animationDuration(0) //动画时间，设置为0屏蔽动画
            .enableDrag(false)
            .asCustom(pop)
            .show()
    }

    /**
     * popWidth has no default and comes after a defaulted parameter, so callers that want the
     * default must name it, e.g. showBottomPopOut(ctx, pop, popWidth = 300) keeps
     * canDismissOutSide true.
     */
    fun showBottomPopOut(
        content: Context,
        pop: CenterPopupView,
        canDismissOutSide: Boolean = true,
        popWidth: Int
    ) {
        pop.dismiss()
        XPopup.Builder(content)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(canDismissOutSide)
            .popupWidth(popWidth)
            .dismissOnTouchOutside(canDismissOutSide)
            .hasShadowBg(true)
            .isDarkTheme(false)
            .animationDuration(0)
            .enableDrag(false)
            .asCustom(pop)
            .show()
    }

    /**
     * The default width of 220dp and the left shift of 90dp are both converted to pixels through
     * DeviceUtil.dip2px before reaching the builder. A back press leaves the popup open, while an
     * outside tap closes it.
     */
    fun showAttachPop(
        content: Context,
        attachView: View,
        attachPopupView: AttachPopupView,
        popWith: Int = DeviceUtil.dip2px(content, 220f)
    ) {
        attachPopupView.dismiss()
        XPopup.Builder(content)
            .isDestroyOnDismiss(true)
            .atView(attachView)
            .borderRadius(DeviceUtil.dip2px(content, 8f))
            .popupWidth(popWith)
            .offsetX(DeviceUtil.dip2px(content, -90f))
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(true)
            .hasShadowBg(true)
            .isDarkTheme(false)
            .enableDrag(false)
            .animationDuration(0)
            .borderRadius(8f)
            .asCustom(attachPopupView)
            .show()

    }

    /**
     * Same setup as showAttachPop, but the default width is 180dp and the horizontal shift is a
     * parameter (default -90dp), so callers can move the popup without changing its width.
     */
    fun showHpsSmallTypeAttachPop(
        content: Context,
        attachView: View,
        attachPopupView: AttachPopupView,
        popWith: Int = DeviceUtil.dip2px(content, 180f),
        offSetX: Int = DeviceUtil.dip2px(content, -90f)
    ) {
        attachPopupView.dismiss()
        XPopup.Builder(content)
            .isDestroyOnDismiss(true)
            .atView(attachView)
            .borderRadius(DeviceUtil.dip2px(content, 8f))
            .popupWidth(popWith)
            .offsetX(offSetX)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(true)
            .hasShadowBg(true)
            .isDarkTheme(false)
            .enableDrag(false)
            .animationDuration(0)
            .borderRadius(8f)
            .asCustom(attachPopupView)
            .show()
    }

    /**
     * Uses a fixed 200dp width with no horizontal offset, and rounder 16 corners than the other
     * attach popups.
     */
    fun showEnvironmentAttachPop(
        content: Context,
        attachView: View,
        attachPopupView: AttachPopupView
    ) {
        attachPopupView.dismiss()
        XPopup.Builder(content)
            .isDestroyOnDismiss(true)
            .atView(attachView)
            .borderRadius(DeviceUtil.dip2px(content, 16f))
            .popupWidth(DeviceUtil.dip2px(content, 200f))
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(true)
            .hasShadowBg(true)
            .isDarkTheme(false)
            .enableDrag(false)
            .animationDuration(0)
            .borderRadius(16f)
            .asCustom(attachPopupView)
            .show()

    }

    /**
     * 错峰设置弹窗
     */
    fun showOffPeakAttachPop(
        content: Context,
        attachView: View,
        attachPopupView: AttachPopupView
    ) {
        // Sets no popupWidth, so the popup keeps the width the builder picks. It is pushed 10dp
        // right and 10dp down from the anchor.
        attachPopupView.dismiss()
        XPopup.Builder(content)
            .isDestroyOnDismiss(true)
            .atView(attachView)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(true)
            .offsetX(DeviceUtil.dip2px(content, 10f))
            .offsetY(DeviceUtil.dip2px(content, 10f))
            .hasShadowBg(true)
            .isDarkTheme(false)
            .enableDrag(false)
            .animationDuration(0)
            .borderRadius(16f)
            .asCustom(attachPopupView)
            .show()

    }

    /**
     * A 200dp wide popup nudged 3dp left and 2dp down from the anchor. showPop relies on this
     * layout.
     */
    fun showDetailAttachPop(
        content: Context,
        attachView: View,
        attachPopupView: AttachPopupView
    ) {
        attachPopupView.dismiss()
        XPopup.Builder(content)
            .isDestroyOnDismiss(true)
            .atView(attachView)
            .popupWidth(DeviceUtil.dip2px(content, 200f))
            .offsetX(DeviceUtil.dip2px(content, -3f))
            .offsetY(DeviceUtil.dip2px(content, 2f))
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(true)
            .hasShadowBg(true)
            .isDarkTheme(false)
            .enableDrag(false)
            .animationDuration(0)
            .borderRadius(12f)
            .asCustom(attachPopupView)
            .show()
    }

    /**
     * x is given in dp and converted with dip2px. The popup is lifted 150dp above its attached
     * position, so it appears over attachView rather than below it.
     */
    fun showAttachTopPop(
        content: Context,
        attachView: View,
        attachPopupView: AttachPopupView,
        x: Float
    ) {
        attachPopupView.dismiss()
        XPopup.Builder(content)
            .isDestroyOnDismiss(true)
            .atView(attachView)
            .offsetY(DeviceUtil.dip2px(content, -150f))
            .offsetX(DeviceUtil.dip2px(content, x))
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(true)
            .hasShadowBg(true)
            .isDarkTheme(false)
            .enableDrag(false)
            .animationDuration(0)
            .asCustom(attachPopupView)
            .show()
    }

    /**
     * Shows a bottom sheet listing listData with a search box. The user picks exactly one entry,
     * and it is passed to callBack.onResult only on confirm.
     */
    fun showBottomWithEdit(
        context: Context,
        selectString: String?,
        listData: ArrayList<String>,
        callBack: ICallBack?
    ) {
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
        dialog.setCancelable(true)
        val view = LayoutInflater.from(context).inflate(R.layout.pop_select_country, null)
        dialog.setContentView(view)

        val window = dialog.window
        // ADJUST_RESIZE lets the keyboard shrink the sheet, so the list and buttons stay reachable
        // while typing in the search box.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val recyclerView: RecyclerView = view.findViewById(R.id.rv_country)
        val btnCancel: TextView = view.findViewById(R.id.tv_cancel)
        val btnConfirm: TextView = view.findViewById(R.id.tv_confirm)
        val edittext: EditText = view.findViewById(R.id.input_ed)
        val deleteImg: ImageView = view.findViewById(R.id.img_delete)
        val viewLine: View = view.findViewById(R.id.view_line)
        // Starts out non-empty only when selectString is an element of listData. Otherwise confirm
        // refuses until a row is tapped.
        var selectItemValue = ""
        // This is the master list. Its CountryBean objects are reused whenever the search is empty
        // or matches nothing, and their flags carry the current selection.
        val dataList = java.util.ArrayList<CountryBean>()
        // Marks every entry equal to selectString, so duplicates are all flagged. Example:
        // listData ["China","Chile"] with selectString "Chile" gives rows (China,false),
        // (Chile,true) and selectItemValue "Chile".
        for (current in listData) {
            val isSelect = (current == selectString)
            if (isSelect) {
                selectItemValue = current
            }
            dataList.add(CountryBean(1, current, isSelect))
        }
        val adapter = CountryAdapter(context)
        recyclerView.adapter = adapter
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = manager

        // The underline below the input turns one colour while the field has focus and another
        // when it loses focus.
        edittext.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                viewLine.setBackgroundColor(context.resources.getColor(R.color.color_D3111B))
            } else {
                viewLine.setBackgroundColor(context.resources.getColor(R.color.color_BDC4CE))
            }
        }
        edittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Filters by case-insensitive substring: typing "ch" keeps both "China" and "Chile".
            // Filtered rows are new beans with isSelect false, so the current choice is not
            // highlighted in a filtered list. When nothing matches, the full list is shown instead
            // of an empty one.
            override fun afterTextChanged(content: Editable?) {
                if (!(TextUtils.isEmpty(content.toString()))) {
                    deleteImg.visibility = View.VISIBLE
                    val tempDataList = java.util.ArrayList<CountryBean>()
                    for (current in listData) {
                        if (current.contains(content.toString(), true)) {
                            tempDataList.add(CountryBean(1, current, false))
                        }
                    }
                    LogUtil.e("来来来==" + tempDataList.size)
                    for (item in tempDataList) {
                        LogUtil.e("来来来222==" + item.country)
                    }

                    if (tempDataList.size > 0) {
                        adapter.setDataList(tempDataList)
                    } else {
                        adapter.setDataList(dataList)
                    }
                } else {
                    // An empty query hides the clear icon and restores the master list with its
                    // selection flags.
                    deleteImg.visibility = View.GONE
                    adapter.setDataList(dataList)
                }
            }
        })
        // setText("") also fires afterTextChanged with empty text, which repeats the list reset
        // and hides the icon again.
        deleteImg.setOnClickListener {
            adapter.setDataList(dataList)
            deleteImg.visibility = View.GONE
            edittext.setText("")
        }

        btnCancel.setOnClickListener { dialog.dismiss() }
        // Only a non-empty selection is delivered and closes the sheet. Otherwise a toast asks the
        // user to choose, and the sheet stays open.
        btnConfirm.setOnClickListener {
            if (!TextUtils.isEmpty(selectItemValue)) {
                callBack?.onResult(selectItemValue)
                dialog.dismiss()
            } else {
                ToastUtils.showToastBottom(context, context.resources.getString(R.string.reg_tips_country))
            }
        }

        // Loads the full list as the initial content. Later changes go through setDataList.
        adapter.addAll(dataList)
        adapter.setAdapterClickListener(object : BaseRecycleAdapter.IClickListener {
            override fun clickItem(pos: Int) {
                // pos refers to the list currently shown, which may be filtered
                adapter.getDataList().let {
                    // Clears every flag in the shown list so that only the tapped row ends up
                    // highlighted.
                    for (item in it) {
                        item.isSelect = false
                    }
                    // Filtered rows are copies, so the flags of dataList are updated as well to
                    // match the tapped country once the search is cleared.
                    it[pos].isSelect = true
                    adapter.notifyDataSetChanged()
                    // The value is read from the shown list, so it names the tapped country even
                    // while a filter is active.
                    selectItemValue = it[pos].country
                    for (item in dataList) {
                        item.isSelect = item.country == selectItemValue
                    }
                }
            }
        })
        dialog.show()
    }

    /**
     * Reuses dialog_layout and relabels its two option buttons as camera and album.
     */
    fun showBottomPicture(context: Context, callBack: ICallBack) {
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
        dialog.setCancelable(true)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null)
        dialog.setContentView(view)
        val btnCamera: TextView = view.findViewById(R.id.tv_male)
        val btnAlbum: TextView = view.findViewById(R.id.tv_female)
        val btnCancel: TextView = view.findViewById(R.id.tv_cancel)
        btnCamera.text = context.resources.getString(R.string.take_photo)
        btnAlbum.text = context.resources.getString(R.string.choose_from_album)
        //拍照
        btnCamera.setOnClickListener {
            PictureSelector.create(context)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(ImageFileCropEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        // cutPath is the path of the cropped file. callBack receives null when the
                        // result list, its first item or that path is null. onCancel does nothing,
                        // so a cancelled pick never calls back.
                        val resultPath = result?.get(0)?.cutPath
                        callBack.onResult(resultPath)
                    }

                    override fun onCancel() {

                    }
                })
            // The sheet closes as soon as the picker is launched. The result still arrives through
            // the listener above.
            dialog.dismiss()
        }
        //相册选择
        btnAlbum.setOnClickListener {
            PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .isPreviewImage(true)
                .setCropEngine(ImageFileCropEngine())
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        callBack.onResult(result?.get(0)?.cutPath)
                    }

                    override fun onCancel() {

                    }
                })
            dialog.dismiss()
        }
        btnCancel.setOnClickListener {
            //取消按钮
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Files under 100 KB are left uncompressed. Lowercasing makes the .png check case-insensitive,
     * so "icon.PNG" is also skipped while "photo.JPG" is compressed. Results and errors reach
     * listener.
     */
    fun compressImage(content: Context, path: String?, listener: OnCompressListener) {
        Luban.with(content)
            .load(path) // 传人要压缩的图片
            .ignoreBy(100) // 设置不压缩的阈值，单位为K
            .filter { p0 ->
                !(TextUtils.isEmpty(p0) || p0.lowercase(Locale.getDefault())
                    .endsWith(".png"))
            } //跳过空路径和png图片
            .setCompressListener(listener) //设置回调
            .launch()
    }

    /**
     * The popup anchors to the tv_right child found inside view, not to view itself. BMSModulePop
     * receives content and two false flags as shown.
     */
    fun showPop(content: String, context: Context, view: View) {
        val pop = BMSModulePop(context, content, false, false)
        showDetailAttachPop(context, view.findViewById<View>(R.id.tv_right), pop)
    }
}
