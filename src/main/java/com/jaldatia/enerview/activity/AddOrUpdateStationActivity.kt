/*
 * Lets the user create a new power station or edit an existing one, depending on an intent extra.
 * In edit mode the station is loaded through the view model and its fields fill the form. In add
 * mode the screen asks for location permission and prefills latitude, longitude and address from
 * the device's last known position. The country and time zone pickers share one map of countries
 * to time zones, fetched on first use, and the time zone id that is submitted lives in
 * selectTimeZoneId rather than in the visible text. Map picks and photo changes arrive through
 * EventBus, which is registered in initialize and unregistered in onDestroy.
 */
package com.jaldatia.enerview.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EventMessage
import com.jaldatia.common_base.base.MapAddressBean
import com.jaldatia.common_base.base.TimeZoneBean
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityAddOrUpdateStationBinding
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.ICallBack
import com.jaldatia.enerview.utils.MapUtil
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.utils.TextUtil
import com.jaldatia.enerview.view.CommonBottomPop
import com.jaldatia.enerview.view.DatePopView
import com.jaldatia.enerview.view.GlideUtil
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.view.SelectZonePop
import com.jaldatia.enerview.vm.AddOrUpdateStationVM
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.zibin.luban.OnCompressListener

/**
 * 描述　:创建电站、编辑电站页面
 */
class AddOrUpdateStationActivity : BaseViewBindActivity<ActivityAddOrUpdateStationBinding, AddOrUpdateStationVM>(),
    View.OnClickListener {
    //获取是创建电站还是编辑电站
    private var fromType = Common.station_from_add
    /**
     * Stays empty in add mode; it is only read when fromType is the update value, by
     * getStationInfo and updateStation.
     */
    private var stationId = ""
    /**
     * Remembers which picker started the time zone fetch, so the timeZonResult observer knows
     * whether to reopen the time zone picker or the country picker.
     */
    private var isSelectTimeZone = false
    /**
     * Set when a new photo URL event arrives; finishAct then opens the station list instead of
     * only finishing.
     */
    private var needRefreshPowerList = false
    /**
     * Taken from the intent; it adds a skip button and, like needRefreshPowerList, makes finishAct
     * open the station list.
     */
    private var needShowSkip = false
    /**
     * Server-side type keys: the first entry of typeList maps to commercial and any other text
     * maps to residential, both when loading and when submitting.
     */
    var TYPE_COMMERCIAL = "commercial"
    var TYPE_RESIDENTIAL = "residential"
    /**
     * Created only in add mode, the only mode that asks for the device location.
     */
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    var REQUEST_GPS_CODE = 100

    //当前时区id
    private var selectTimeZoneId = 0
    /**
     * Read lazily because resources are not available while the activity is being constructed;
     * index 0 is shown for commercial and index 1 for residential.
     */
    val typeList by lazy { resources.getStringArray(R.array.array_station_type) }
    /**
     * Filled from the keys of the time zone map; an empty list means the map has not been fetched
     * yet, and that is what makes the pickers start a fetch.
     */
    private val countryList = ArrayList<String>()
    /**
     * The delayed jump to the station list after an add; onDestroy cancels it.
     */
    private var jumpJob: Job? = null
    /**
     * Keyed by country name and looked up with the exact text of the country field, so a country
     * typed differently from a key finds no zones.
     */
    private val timeZoneList = HashMap<String, ArrayList<TimeZoneBean>>()
    /**
     * A single loading dialog reused for every request; showDialog creates it on first use and
     * each result observer dismisses it.
     */
    var mDialog: Dialog? = null
    /**
     * An empty value means the station has no picture of its own; whatever is here is sent on
     * submit.
     */
    private var stationImgUrl = ""
    /**
     * The intent extras are read first because initView, initClick and initData all branch on
     * fromType or needShowSkip.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        fromType = intent.getStringExtra(Common.STATION_FROM_TYPE) ?: Common.station_from_add
        stationId = intent.getStringExtra(Common.STATION_ID) ?: ""
        needShowSkip = intent.getBooleanExtra(Common.station_from_need_skip, false)
        EventBus.getDefault().register(this)
        initView()
        initClick()
        initData()
        initObserver()

    }


    private fun initView() {
        // Both coordinate fields get a phone-style keypad instead of the full keyboard.
        binding?.evLat?.eidtView?.inputType = InputType.TYPE_CLASS_PHONE
        binding?.evLon?.eidtView?.inputType = InputType.TYPE_CLASS_PHONE

        if (fromType == Common.station_from_update) {
            binding?.header?.tvTitle?.text = resources.getString(R.string.station_update)
        } else {
            binding?.header?.tvTitle?.text = resources.getString(R.string.station_add)
            // Edit mode never reaches this, so loaded coordinates are not overwritten by the
            // device position.
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this@AddOrUpdateStationActivity)
            enableLocationPermission()
        }

    }

    private fun initClick() {

        binding?.header?.setLeftClick {
            finishAct()
        }

        binding?.txtAddPic?.setOnClickListener(this)
        binding?.txtOk?.setOnClickListener(this)
        binding?.imgStation?.setOnClickListener(this)
        binding?.imgClose?.setOnClickListener(this)

        if (needShowSkip){
            binding?.header?.setRightTxt(resources.getString(R.string.skip))
            binding?.header?.setRightTxtClick {
                finishAct()
            }
        }

        // The current coordinates are handed to MapActivity; the picked place comes back as a
        // MapAddressBean event handled by onEvent.
        binding?.evAddress?.imageSecondRight?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("longitude", binding?.evLon?.eidtView?.text.toString())
            bundle.putString("latitude", binding?.evLat?.eidtView?.text.toString())
            ActivityUtil.jumpPage(this, MapActivity::class.java, bundle)
        }
        binding?.evDate?.apply {
            eidtView?.setOnClickListener { showDateDialog() }
            imageSecondRight?.setOnClickListener { showDateDialog() }
        }


        binding?.evTimeZone?.apply {
            eidtView?.setOnClickListener { showTimeZonePop() }
            imageSecondRight?.setOnClickListener { showTimeZonePop() }
        }

        //国家
        binding?.evCountry?.apply {
            eidtView?.setOnClickListener { showCountryPop() }
            imageSecondRight?.setOnClickListener { showCountryPop() }
        }

        //电站类型
        binding?.etStationType?.apply {
            eidtView?.setOnClickListener { showStationTypePop() }
            imageSecondRight?.setOnClickListener { showStationTypePop() }
        }

    }

    /**
     * Only edit mode loads data; add mode starts empty apart from the location prefill.
     */
    private fun initData() {
        if (fromType == Common.station_from_update) {
            showDialog()
            viewModel?.getStationInfo(stationId)
        }


    }

    private fun initObserver() {
        //电站信息
        viewModel?.stationInfoResult?.observe(this) {
            mDialog?.dismiss()
            binding?.apply {
                etStationName?.eidtView?.setText(it.stationName)
                // Any type that is not the commercial key is shown as the second entry,
                // typeList[1].
                etStationType?.eidtView?.setText(if (it.stationType == TYPE_COMMERCIAL) typeList[0] else typeList[1])
                evDate?.eidtView?.setText(it.installationDate)
                evCountry?.eidtView?.setText(it.country)
                // The time zone field shows city and zone together, for example city Paris with
                // zone GMT+1 becomes Paris(GMT+1).
                evTimeZone?.eidtView?.setText("${it.city}(${it.timezone})")
                // Empty coordinates from the server leave whatever the fields already hold.
                if (!TextUtils.isEmpty(it.latitude)) {
                    evLat?.eidtView?.setText(it.latitude)
                }
                if (!TextUtils.isEmpty(it.longitude)) {
                    evLon?.eidtView?.setText(it.longitude)
                }
                evAddress?.eidtView?.setText(it.address)
                // An image URL containing googleMapImg counts as no custom picture, so the add
                // button is shown and stationImgUrl is left as it was.
                if (TextUtils.isEmpty(it.stationImageUrl) || it.stationImageUrl.contains("googleMapImg")) {
                    txtAddPic?.visibility = View.VISIBLE
                    rlImg?.visibility = View.INVISIBLE
                } else {
                    stationImgUrl = it.stationImageUrl
                    txtAddPic?.visibility = View.GONE
                    rlImg?.visibility = View.VISIBLE
                    imgStation?.let { img ->
                        GlideUtil.loadImageWithBorder(
                            this@AddOrUpdateStationActivity,
                            it.stationImageUrl,
                            img,
                            R.mipmap.icon_station_default,
                            0
                        )
                    }
                    imgClose?.visibility = View.VISIBLE
                }
            }

            // Keeping the loaded id means an edit that does not touch the time zone resubmits the
            // same id.
            selectTimeZoneId = it.timezoneId
        }

        //时区、国家列表
        viewModel?.timeZonResult?.observe(this) { it ->
            mDialog?.dismiss()
            // Clearing first keeps a second fetch from adding every country twice.
            countryList.clear()
            for (key in it.keys) {
                countryList.add(key)
                // A country whose value is null still enters countryList but gets no zones, so
                // showTimeZonePop opens nothing for it.
                it[key]?.let {
                    timeZoneList[key] = it
                }
                LogUtil.d("时区", "key:$key")
            }
            LoadDialogUtils.closeDialog(mDialog)

            // The country/zone list is fetched lazily by whichever picker was tapped first. This
            // flag records which picker to reopen once the list arrives; an empty list opens none.
            if (countryList.isEmpty()) return@observe
            if (isSelectTimeZone) {
                showTimeZonePop()
            } else {
                showCountryPop()
            }
        }
        //上传电站头像
        viewModel?.uploadStationImgResult?.observe(this) {
            mDialog?.dismiss()
            // A missing URL is stored as empty, which the rest of the screen treats as no picture.
            stationImgUrl = it.url ?: ""
            binding?.txtAddPic?.visibility = View.GONE
            binding?.rlImg?.visibility = View.VISIBLE
            binding?.imgStation?.let { img ->
                GlideUtil.loadImageWithBorder(
                    this@AddOrUpdateStationActivity,
                    it.url,
                    img,
                    R.mipmap.icon_station_default,
                    0
                )
            }
            binding?.imgClose?.visibility = View.VISIBLE
        }

        //创建电站
        viewModel?.addStationResult?.observe(this) {
            // The result value is the message shown to the user.
            ToastUtils.showToast(this, it)
            mDialog?.dismiss()

            // The 1000 ms delay lets the toast be seen before the list opens. The jump is posted
            // back with runOnUiThread because the coroutine does not run on the main thread. This
            // activity is not finished here; leaving it first cancels the jump.
            jumpJob = GlobalScope.launch {
                delay(1000)
                runOnUiThread {
                    //跳转
                    ActivityUtil.jumpPage(
                        this@AddOrUpdateStationActivity,
                        PowerStationListActivity::class.java
                    )
                }
            }
        }

    }


    /**
     * 开启定位权限，获取权限之后定位
     */
    private fun enableLocationPermission() {
        //判断有无定位权限
        XXPermissions.with(this)
            .permission(Permission.ACCESS_FINE_LOCATION)
            .permission(Permission.ACCESS_COARSE_LOCATION)
            .request(object : OnPermissionCallback {
                // all is false when only some of the requested permissions were granted, for
                // example coarse but not fine; then the user is told and no location is read.
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (!all) {
                        ToastUtils.showToast(application.baseContext, getString(R.string.location_per_fail))
                        return
                    }
                    //定位
                    getDeviceLocation()
                }

                // When never is true the permission has been denied permanently and nothing is
                // shown; otherwise the failure message appears.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        return
                    } else {
                        ToastUtils.showToast(application.baseContext, getString(R.string.location_per_fail))
                    }
                }

            })
    }

    /**
     * 定位
     */
    @SuppressLint("SuspiciousIndentation")
    private fun getDeviceLocation() {
        // Tries the fused provider's last location first and falls back to the network provider's
        // last known location; if both are null or the task fails, the fields stay as they are.
        // SecurityException is caught because these calls need the location permission.
        try {
            val locationResult: Task<Location?>? = fusedLocationProviderClient?.lastLocation
            locationResult?.addOnCompleteListener { task ->

                if (task.isSuccessful) {
                    val lastKnownLocation = task.result
                    if (lastKnownLocation == null) {
                        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                        val location =
                            manager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                        if (location != null) {
                            getAddressByLat(StringUtil.formatString2(location.latitude), StringUtil.formatString2(location.longitude))
                        }
                    } else {
                        LogUtil.d("mapCurrentLocation", " : " + lastKnownLocation.latitude + "==" + lastKnownLocation.longitude)
                        getAddressByLat(StringUtil.formatString2(lastKnownLocation.latitude), StringUtil.formatString2(lastKnownLocation.longitude))
                    }
                }
            }

        } catch (exception: SecurityException) {
            LogUtil.d("Exception: %s",  exception.message.toString())
        }
    }

    /**
     * 根据经纬度获取地址信息
     */
    private fun getAddressByLat(lat: String, lon: String) {
        // The coordinates are written before the address lookup, so they appear even when no
        // address comes back.
        binding?.evLon?.eidtView?.setText(lon)
        binding?.evLat?.eidtView?.setText(lat)
        MapUtil.getAddress(this, lat, lon, object :
            MapUtil.MapAddressResultListener {
            override fun addressReult(
                lon: String,
                lan: String,
                address: String?
            ) {

                // An empty address leaves any text already in the address field.
                if (!TextUtils.isEmpty(address)) {
                    binding?.evAddress?.eidtView?.setText(address)
                }
            }
        })
    }


    override fun onClick(v: View?) {

        when (v?.id) {
            // PhotoActivity gets the current URL; a replaced picture comes back as a
            // MSG_UP_STATION_PHOTO_URL event.
            R.id.img_station -> {//头像
                val bundle = Bundle()
                bundle.putString(Common.STATION_IMG_URL, stationImgUrl)
                bundle.putString("fromType", "station")
                ActivityUtil.jumpPage(this, PhotoActivity::class.java, bundle)
            }
            R.id.img_close -> {//删除
                // Only the URL and the views are cleared, so the next submit sends an empty image
                // URL.
                stationImgUrl = ""
                binding?.rlImg?.visibility = View.INVISIBLE
                binding?.txtAddPic?.visibility = View.VISIBLE
            }
            R.id.txt_ok -> {//确定


                //电站名字
                val stationName = binding?.etStationName?.eidtView?.text?.toString()
                //电站类型
                val stationType = binding?.etStationType?.eidtView?.text?.toString()
                //安装日期
                val installDate = binding?.evDate?.eidtView?.text?.toString()
                //国家
                val country = binding?.evCountry?.eidtView?.text?.toString()

                //时区
                val timeZone = binding?.evTimeZone?.eidtView?.text?.toString()

                //经度
                val lon = binding?.evLon?.eidtView?.text?.toString()
                //纬度
                val lat = binding?.evLat?.eidtView?.text?.toString()
                //地址
                val address = binding?.evAddress?.eidtView?.text?.toString()
                // Fields are checked in a fixed order, and the first empty one shows its own
                // message and stops the submit.
                if (TextUtils.isEmpty(stationName)) {
                    ToastUtils.showToast(this, R.string.tips_station_name)
                    return
                }

                if (TextUtils.isEmpty(stationType)) {
                    ToastUtils.showToast(this, R.string.tips_station_type)
                    return
                }

                if (TextUtils.isEmpty(installDate)) {
                    ToastUtils.showToast(this, R.string.tips_station_date)
                    return
                }

                if (TextUtils.isEmpty(country)) {
                    ToastUtils.showToast(this, R.string.tips_station_country)
                    return
                }

                if (TextUtils.isEmpty(timeZone)) {
                    ToastUtils.showToast(this, R.string.tips_station_timezone)
                    return
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast(this, R.string.tips_station_enter_address)
                    return
                }
                if (TextUtils.isEmpty(lon)) {
                    ToastUtils.showToast(this, R.string.tips_station_enter_lon)
                    return
                }
                if (TextUtils.isEmpty(lat)) {
                    ToastUtils.showToast(this, R.string.tips_station_enter_lat)
                    return
                }

                // Longitude is checked against a limit of 180 and latitude below against 90, both
                // through TextUtil.isCorrectLonOrLat.
                if (!TextUtils.isEmpty(lon) && !TextUtil.isCorrectLonOrLat(lon, 180)) {
                    ToastUtils.showToast(this, R.string.tips_station_lon)
                    return
                }

                if (!TextUtils.isEmpty(lat) && !TextUtil.isCorrectLonOrLat(lat, 90)) {
                    ToastUtils.showToast(this, R.string.tips_station_lat)
                    return
                }

                // The displayed type text is turned back into a key; only an exact match with
                // typeList[0] gives commercial.
                val typeKey = if (stationType == typeList[0]) TYPE_COMMERCIAL else  TYPE_RESIDENTIAL

                // Both branches send selectTimeZoneId, the id from the picker or the loaded
                // station, not the text in the time zone field.
                if (fromType == Common.station_from_update) {
                    showDialog()
                    //更新电站信息
                    viewModel?.updateStation(
                        stationName!!,
                        typeKey,
                        installDate!!,
                        selectTimeZoneId.toString(),
                        lat ?: "",
                        lon ?: "",
                        address ?: "",
                        stationImgUrl,
                        stationId
                    )
                } else {
                    showDialog()
                    //添加电站信息
                    viewModel?.addStation(
                        stationName!!,
                        typeKey,
                        installDate!!,
                        selectTimeZoneId.toString(),
                        lat ?: "",
                        lon ?: "",
                        address ?: "",
                        stationImgUrl
                    )
                }


            }
            R.id.txt_add_pic -> {

                // The path runs pick, compress, then upload; the dialog opens in onStart and is
                // closed by the upload observer or by onError.
                PopUtils.showBottomPicture(this, object : ICallBack {
                    override fun onResult(path: String?) {

                        //首先压缩路径
                        PopUtils.compressImage(this@AddOrUpdateStationActivity, path, object : OnCompressListener {
                            override fun onStart() {
                                showDialog()
                            }

                            override fun onSuccess(index: Int, file: File?) {
                                file?.path?.let {
                                    //压缩成功后进行接口上传
                                    viewModel?.uploadStationImg(it)
                                }
                            }

                            override fun onError(index: Int, e: Throwable?) {
                                LoadDialogUtils.closeDialog(mDialog)
                            }
                        })
                    }

                })
            }
        }
    }

    //地图数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(addressBean: MapAddressBean) {
        // setSelection puts the cursor at the end of the new address and longitude text.
        binding?.evAddress?.eidtView?.setText(addressBean.address)
        binding?.evAddress?.eidtView?.setSelection(addressBean.address.length)

        binding?.evLat?.eidtView?.setText(addressBean.lat)
        binding?.evLon?.eidtView?.setText(addressBean.lon)
        binding?.evLon?.eidtView?.setSelection(addressBean.lon.length)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventMessage: EventMessage) {

        // Only photo URL events with a non-empty value are handled; they also set
        // needRefreshPowerList so leaving the screen reopens the list.
        if (eventMessage.type == Common.MSG_UP_STATION_PHOTO_URL) {
            if (!TextUtils.isEmpty(eventMessage.extraValue)) {

                needRefreshPowerList = true

                stationImgUrl = eventMessage.extraValue!!
                binding?.imgStation?.let { img ->
                    GlideUtil.loadImageWithBorder(
                        this,
                        eventMessage.extraValue,
                        img,
                        R.mipmap.icon_station_default,
                        0
                    )
                }
                binding?.imgClose?.visibility = View.VISIBLE

            }
        }
    }


    /**
     * The date pop writes the chosen date straight into the installation date field.
     */
    private fun showDateDialog() {

        val title = resources.getString(R.string.installation_date)
        DatePopView.showDateDialog(binding?.evDate?.eidtView, this, title, true)
    }

    /**
     * The dialog is created once and reused, so repeated requests do not stack dialogs.
     */
    fun showDialog() {
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(this)
        }
        mDialog?.show()
    }

    /**
     * The result reaches the timeZonResult observer, which fills both lists and reopens the picker
     * that asked.
     */
    private fun getCityTime() {
        showDialog()
        viewModel?.getTimeZoneList()
    }


    //国家选择页面
    private fun showCountryPop() {
        // On the first tap the list is still empty, so this starts the fetch and the observer
        // opens the picker afterwards.
        if (countryList.size == 0) {
            isSelectTimeZone = false
            getCityTime()
        } else {
            val country = binding?.evCountry?.eidtView?.text?.toString()
            PopUtils.showBottomWithEdit(this, country,countryList, object : ICallBack {
                override fun onResult(valueRes: String?) {
                    // The time zone is cleared because zones belong to the old country; the empty
                    // field then blocks submit until a new zone is chosen.
                    binding?.evTimeZone?.eidtView?.setText("")
                    binding?.evCountry?.eidtView?.setText(valueRes)
                }

            })
        }
    }

    //时区选择
    private fun showTimeZonePop() {
        // Like the country picker, the first tap only starts the fetch; a country must be chosen
        // before zones can be listed.
        if (countryList.size == 0) {
            isSelectTimeZone = true
            getCityTime()
        } else {
            val countryName = binding?.evCountry?.eidtView?.text?.toString()
            if (!countryName.isNullOrEmpty()) {

                //获取当前国家的城市列表
                val data = timeZoneList[countryName]
                //处理当前国家没有城市或者没有所选择的国家城市列表
                data?.let {

                    // The current text is passed so the pop can show which zone is already chosen.
                    val selectZoneName = binding?.evTimeZone?.eidtView?.text?.toString()

                    val selectTimeZonePop = SelectZonePop(this, selectZoneName, it)
                    selectTimeZonePop.setClick(object : SelectZonePop.ItemClick {
                        override fun click(timeZoneName: String, selectId: Int?) {
                            //选择的id
                            selectTimeZoneId = selectId ?: 0
                            // The pop returns both the display name and the id; a null id is
                            // stored as 0.
                            binding?.evTimeZone?.eidtView?.setText(timeZoneName)
                        }

                    })
                    PopUtils.showBottomPop(this, selectTimeZonePop)
                }
            } else {
                ToastUtils.showToast(this, resources.getString(R.string.reg_tips_country))
            }
        }

    }


    /**
     * The current text is passed so the pop can mark the type already chosen.
     */
    private fun showStationTypePop() {
        val selectString = binding?.etStationType?.eidtView?.text?.toString()

        val title = resources.getString(R.string.station_type)
        val typeStationPop = CommonBottomPop(this,typeList, title, selectString)
        typeStationPop.setPopClick(object : CommonBottomPop.IPopClick {
            override fun confirm(str: String) {
                binding?.etStationType?.eidtView?.setText(str)
            }
        })
        PopUtils.showBottomPop(this, typeStationPop)
    }

    /**
     * Cancelling first stops the delayed jump from opening the list once this screen is gone.
     */
    override fun onDestroy() {
        jumpJob?.cancel()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Closes the loading dialog so that a message also ends the wait.
     */
    override fun toast(content: String?) {
        mDialog?.dismiss()
        ToastUtils.showToast(this, content)
    }

    override fun backPress(bean: Any?) {

    }

    override fun navigate(path: String?) {

    }

    override fun showLoadingUI(isShow: Boolean?) {

    }

    override fun showError(isShow: String?) {

    }

    override fun showEmptyUI(isShow: Boolean?) {
    }
    override fun getViewBinding(): ActivityAddOrUpdateStationBinding {
        return ActivityAddOrUpdateStationBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): AddOrUpdateStationVM {
        return AddOrUpdateStationVM()
    }


    /**
     * After the default back handling, finishAct decides whether to open the station list.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAct()
    }

    /**
     * If the screen was opened with the skip option or a new photo arrived, the station list is
     * opened before finishing; otherwise the screen only finishes.
     */
    private fun finishAct(){
        if (needShowSkip || needRefreshPowerList){
            ActivityUtil.jumpPage(this, PowerStationListActivity::class.java)
            finish()
        }else{
            finish()
        }

    }


}
