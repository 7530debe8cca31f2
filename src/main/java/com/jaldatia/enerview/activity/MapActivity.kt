/*
 * Lets the user pick an address on a map and hands the picked address back to the app. Starting
 * coordinates from the launching intent, or the device's location once permission is granted,
 * center the map. Each time the camera stops, the center is reverse-looked-up into a single list
 * entry. Typed text is sent as an HTTP text search whose results fill the same list. Tapping an
 * entry moves the camera and sets isFromClickAddress so the next camera-idle lookup is skipped. OK
 * posts the chosen MapAddressBean on EventBus and closes the screen.
 */
package com.jaldatia.enerview.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.MapAddressBean
import com.jaldatia.common_base.base.MapResultData
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.adapter.MapAddressAdapter
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityMapBinding
import com.jaldatia.enerview.utils.MapUtil
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.utils.TextUtil
import com.jaldatia.enerview.view.CommonTipsPop
import com.jaldatia.enerview.vm.AddOrUpdateStationVM
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import java.io.IOException
import java.net.URLEncoder

/**
 * Receives the map from the SupportMapFragment and its my-location events. The map, the fused
 * location client, the adapter and the isFromClickAddress flag form the shared state that the
 * click handlers, the camera-idle listener and the network callbacks read and write, all on the
 * main thread.
 */
class MapActivity: BaseViewBindActivity<ActivityMapBinding, AddOrUpdateStationVM>(), OnMapReadyCallback,
        GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationClickListener  {

    /**
     * Null until onMapReady runs. Every use goes through a safe call, so camera moves requested
     * before the map is ready do nothing.
     */
    private var mMap: GoogleMap? = null

    private var mapView: View? = null
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Kept so that onActivityResult can unregister an earlier callback before registering a new
     * one, and so onDestroy can unregister it.
     */
    private var locationCallback: LocationCallback? = null
    /**
     * Its dataList holds the current results. lastClickPos is -1 when no row is selected.
     */
    var addressAdapter: MapAddressAdapter? = null

    private var COUNTRY_TAIWAN = "Taiwan"
    private val COUNTRY_HONG_KONG = "Hong Kong"
    private val COUNTRY_MA_CAO = "Macao"

    /**
     * A missing extra is stored as an empty string, which getDeviceLocation treats as "no starting
     * point".
     */
    private var preLongitude = ""
    private var preLatitude = ""


    /**
     * The extras are read before initView starts the asynchronous map load, so they are set before
     * onMapReady can reach getDeviceLocation.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        preLongitude = intent.getStringExtra("longitude") ?: ""
        preLatitude = intent.getStringExtra("latitude") ?: ""

        initView()
        initClick()
    }

    private fun initView() {
        // getMapAsync calls onMapReady later. If the fragment is not found, the map stays null and
        // only the list and search parts work.
        val mapFragment = supportFragmentManager
                .findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)

        if (mapFragment != null) {
            if (mapFragment.view != null) {
                mapView = mapFragment.view
            }
        }

        // Used by getDeviceLocation for the last known fix and by onActivityResult for one-shot
        // updates.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        initRecycleView()
    }


    private fun initClick() {
        binding?.imgSearch?.setOnClickListener { v -> startSearchAddress() }

        // The keyboard's search key runs the same search as the search icon. Returning true
        // consumes that action, while any other action falls through to the default handling.
        binding?.evAddress?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearchAddress()
                    return true
                }
                return false
            }
        })
        // Posts the tapped entry, or the first one when nothing was tapped. For example, with
        // three results and lastClickPos -1, index 0 is posted. The screen closes whether or not
        // anything was posted.
        binding?.txtOk?.setOnClickListener { view ->
            if (addressAdapter?.dataList?.isNotEmpty() == true) {
                val index = if (addressAdapter!!.lastClickPos > -1) addressAdapter!!.lastClickPos else 0
                val bean: MapAddressBean? = addressAdapter?.dataList?.get(index)
                if (bean != null) {
                    EventBus.getDefault().post(bean)
                }
            }
            finish()
        }
        binding?.imgBack?.setOnClickListener { finish() }
    }

    private fun initRecycleView() {
        var layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding?.recycleView?.setLayoutManager(layoutManager)
        addressAdapter = MapAddressAdapter(this)
        binding?.recycleView?.setAdapter(addressAdapter)

        // Both the old and the new selected rows are notified, so the old row redraws unselected
        // and the new one selected.
        addressAdapter?.setAdapterClickListener(fun(position: Int) {
            var uiList = addressAdapter!!.dataList
            if (addressAdapter!!.lastClickPos >= 0) {
                addressAdapter?.notifyItemChanged(addressAdapter!!.lastClickPos)
            }

            // Setting isFromClickAddress before the camera moves makes the following camera-idle
            // event skip the reverse lookup, which would otherwise replace this list with a single
            // entry.
            addressAdapter?.lastClickPos = position
            addressAdapter?.notifyItemChanged(position)


            //move the map to the adress location
            isFromClickAddress = true
            try {
                moveMapCamera(uiList.get(position).lat.toDouble(), uiList.get(position).lon.toDouble())
            } catch (e: Exception) {
            }
        })
    }

    /**
     * Called once the map is available: registers the my-location listeners,
     * requests location permissions and looks up the address at the camera
     * center whenever the camera stops moving.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        googleMap?.setOnMyLocationButtonClickListener(this)
        if (mMap != null) {
            mMap!!.setOnMyLocationClickListener(this)
        }

        enableMyLocation()

        // moveCamera in moveMapCamera also ends in an idle event, so list taps, the initial
        // centering and the user's drags all pass through this listener.
        mMap?.setOnCameraIdleListener {
            // Skip the lookup when the camera was moved by picking an address from the list.
            if (!isFromClickAddress) {
                val cameraPosition: CameraPosition? = mMap?.cameraPosition
                val centerPosition: LatLng? = cameraPosition?.target

                if (centerPosition != null) {
                    LogUtil.e("mapDrag", "DragEnd : ${centerPosition.latitude}==${centerPosition.longitude}===")
                    getAddress(StringUtil.formatString2(centerPosition.latitude),
                            StringUtil.formatString2(centerPosition.longitude))
                }
            }
            // The flag is cleared after every idle event, so only the single idle that follows a
            // list tap is skipped, and later drags trigger lookups again.
            isFromClickAddress = false

        }
    }


    /**
     * Picks the starting center in order. Intent coordinates come first if both are non-empty and
     * pass TextUtil.isCorrectLonOrLat with bounds 180 and 90. Next comes the fused client's last
     * location, and then the network provider's last known location. For example, a missing
     * latitude extra gives "", which skips straight to the fused lookup.
     */
    private fun getDeviceLocation() { /*
         * Get the best and most recent location of the device, which may be null in rare
         * cases when a location is not available.
         */
        try {
            if ( !TextUtils.isEmpty(preLongitude) && !TextUtils.isEmpty(preLatitude)
                    && TextUtil.isCorrectLonOrLat(preLongitude,180)
                    && TextUtil.isCorrectLonOrLat(preLatitude,90)) {

                moveMapCamera(preLatitude.toDouble(),preLongitude.toDouble())
            } else {
                val locationResult =
                    fusedLocationProviderClient?.lastLocation
                // The callback runs later on the main thread. If the task fails, the camera is
                // left unchanged.
                locationResult?.addOnCompleteListener { task ->
                    if (task.isSuccessful) { // Set the map's camera position to the current location of the device.
                        val lastKnownLocation = task.result
                        if (lastKnownLocation == null) {
                            // Fallback for when the fused client has no cached fix. If the network
                            // provider also returns null, the camera does not move.
                            val lm =
                                getSystemService(LOCATION_SERVICE) as LocationManager?
                            @SuppressLint("MissingPermission") val location =
                                lm?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                            location?.let { moveMapCamera(it.latitude, it.longitude) }
                        } else {
                            LogUtil.e("mapCurrentLocation", " : " + lastKnownLocation.latitude + "==" + lastKnownLocation.longitude)
                            moveMapCamera(lastKnownLocation.latitude, lastKnownLocation.longitude)
                        }
                    }
                }
            }
        } catch (e: SecurityException) {
            // Location calls made without granted permission throw SecurityException, which is
            // logged here instead of crashing the screen.
            LogUtil.e("Exception: %s", e.message.toString())
        }
    }

    /**
     * Jumps without animation to a fixed zoom of 13. The jump then raises a camera-idle event.
     */
    private fun moveMapCamera(latitude: Double, longitude: Double) {
        mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(
                LatLng(latitude, longitude), 13.toFloat()
        ))
    }

    override fun onMyLocationButtonClick(): Boolean {
        // Return false so that we don't consume the event and the default behavior still occurs
        // (the camera animates to the user's current position).
        return false
    }

    override fun onMyLocationClick(location: Location) {
    }

    /**
     * Asks for fine and coarse location through XXPermissions. The my-location layer is enabled
     * only when every requested permission is granted and GPS is on. If GPS is off, a bottom pop
     * offers the location settings screen under REQUEST_GPS_CODE, and onActivityResult takes over
     * from there.
     */
    private fun enableMyLocation() {

        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {

                        // A partial grant, such as coarse only, counts as a failure: a toast is
                        // shown and the map gets no location layer.
                        if (!all) {
                            ToastUtils.showToast(application.baseContext, resources.getString(R.string.location_per_fail))
                        } else {

                            if (!MapUtil.checkGPSIsOpen(this@MapActivity)) { //gps是否開啟

                                var pop = CommonTipsPop(this@MapActivity, resources.getString(R.string.gps_tips),null)
                                pop.setPopClick(object : CommonTipsPop.PopClick {
                                    override fun confirm() {
                                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                        startActivityForResult(intent, REQUEST_GPS_CODE)
                                    }
                                })
                                PopUtils.showBottomPop(this@MapActivity,pop)
                            } else {
                                // The my-location layer needs a location permission, which is why
                                // it is switched on only inside the all-granted branch.
                                mMap?.isMyLocationEnabled = true
                                getDeviceLocation()
                                getDeviceLocation()
                            }
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // never is true when the permission was permanently denied. The dialog can
                        // then only send the user to the app's permission settings. Otherwise a
                        // failure toast is shown.
                        if (never) {
                            var pop = CommonTipsPop(this@MapActivity, resources.getString(R.string.gps_tips),null)
                            pop.setPopClick(object : CommonTipsPop.PopClick {
                                override fun confirm() {
                                    XXPermissions.startPermissionActivity(this@MapActivity, permissions)
                                }
                            })
                            PopUtils.showBottomPop(this@MapActivity,pop)
                        } else {
                            ToastUtils.showToast(application.baseContext, resources.getString(R.string.location_per_fail))
                        }
                    }
                })

    }

    /**
     * Inflate and pass the binding to BaseActivity
     * @return ViewBinding object
     */
    override fun getViewBinding(): ActivityMapBinding {
        return ActivityMapBinding.inflate(layoutInflater)
    }

    /**
     * Pass the ViewModel to BaseActivity
     * @return ViewModel to be used in the activity
     */
    override fun createViewModel(): AddOrUpdateStationVM {
        return AddOrUpdateStationVM()
    }

    /**
     * Reverse-looks-up a map-center coordinate through MapUtil. A non-empty address replaces the
     * whole list with one entry and clears the selection. An empty or null address leaves the list
     * as it was.
     */
    fun getAddress(lat: String, lon: String) {
        //feed and connect to get the map data
        MapUtil.getAddress(this, lat, lon, object : MapUtil.MapAddressResultListener {
            // The callback's lon parameter shadows getAddress's lon. So the bean below takes lon
            // from the callback and lat from getAddress's own argument.
            override fun addressReult(lon: String, lan: String, address: String?) {
                if (!TextUtils.isEmpty(address)) {
                    LogUtil.e("GPS", "address json result = " + address + " ===lat=" + lat + "==" + lon)
                    addressAdapter?.clear()

                    addressAdapter?.lastClickPos = -1
                    var dataList: ArrayList<MapAddressBean> = ArrayList()
                    dataList.add(
                            MapAddressBean(address!!,
                                    lon,
                                    lat,
                                    false)
                    )

                    // The height is set before the items are added. With a single entry, the list
                    // wraps its content.
                    measureRecycleHeight(dataList)
                    addressAdapter?.addAll(dataList)

                    binding?.recycleView?.visibility = View.VISIBLE
                    binding?.imgLabel?.visibility = View.VISIBLE

                }
            }
        })
    }


    /**
     * Written by the list click handler and read and cleared by the camera-idle listener. Both run
     * on the main thread, so no synchronization is used.
     */
    private var isFromClickAddress = false
    /**
     * Blank input only shows a toast. Otherwise the keyboard is hidden before the request so the
     * list is not covered.
     */
    fun startSearchAddress() {
        var content = binding?.evAddress?.text?.toString()
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, resources.getString(R.string.map_empty_address))
        } else {
            closeInputMethod()
            getAddressByQuery(content!!)
        }
    }

    /**
     * The query is URL-encoded as UTF-8 and sent with the key from Common. enqueue runs the call
     * off the main thread. The body is read there, and parsing and all list and view updates
     * happen inside runOnUiThread. A network failure is only logged, and the current list stays.
     */
    fun getAddressByQuery(address: String) {
        val client = OkHttpClient()
        val request = Request.Builder()
                .url("${Common.GOOGLE_TEXT_SEARCH_URL}?query=${URLEncoder.encode(address, "UTF-8")}&language=en_us&sensor=true&key=${Common.GOOGLE_MAP_KEY}")
                .build()
        client.newCall(request).enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                LogUtil.e("getAsyncfail", "fail")
            }

            override fun onResponse(call: Call, response: Response) {
                val isSuccessful = response.isSuccessful
                // use closes the response. That is why the body is read into a string here, before
                // switching threads, because it cannot be read after closing. A non-success
                // response yields "" and nothing is parsed.
                val result = response.use { if (isSuccessful) it.body!!.string() else "" }
                runOnUiThread {
                    if (isSuccessful) {
                        try {
                            LogUtil.e("getAsync", "${result}")
                            var data = Gson().fromJson<MapResultData>(result, MapResultData::class.java)
                            // The status is compared to "ok" ignoring case. Any other status text
                            // is shown as a toast, and the list is kept.
                            if ("ok".equals(data.status, true)) {
                                val dataList: ArrayList<MapAddressBean> = ArrayList()
                                for (adr in data.results) {
                                    var desaddress  = adr.formatted_address
                                    // Trims the comma-separated address. Example: "AB12+CD, Main
                                    // St, 10001" splits into three parts. The first contains "+",
                                    // so "AB12+CD," is removed. If StringUtil.isAllNumber accepts
                                    // "10001", then ", 10001" is removed too, and the final trim
                                    // leaves "Main St".
                                    var addressArr = adr.formatted_address.split(",");
                                    // Drop a leading plus code and a trailing postal code
                                    if(addressArr[0].contains("+")){
                                        desaddress = desaddress.replace("${addressArr[0]},","")
                                    }

                                    if(StringUtil.isAllNumber(addressArr[addressArr.size-1].trim().toString())){
                                        desaddress = desaddress.replace(",${addressArr[addressArr.size-1]}","")
                                    }

                                    // The coordinates go through StringUtil.formatString2, in the
                                    // same lon-then-lat order as the entry built in getAddress.
                                    dataList.add(
                                            MapAddressBean(desaddress.trim().toString(),
                                                    StringUtil.formatString2(adr.geometry.location.lng),
                                                    StringUtil.formatString2(adr.geometry.location.lat),
                                                    false)
                                    )
                                }
                                binding?.recycleView?.visibility = View.VISIBLE
                                // The old results are dropped and the selection is reset, so OK
                                // falls back to the first new result until a row is tapped.
                                addressAdapter?.clear()
                                addressAdapter?.lastClickPos = -1
                                measureRecycleHeight(dataList)
                                addressAdapter?.addAll(dataList)
                            } else {
                                ToastUtils.showToast(this@MapActivity, data.status)
                            }

                        } catch (e: JSONException) {
                            // Parse errors are logged and leave the list unchanged.
                            e.printStackTrace()
                            LogUtil.i("GPS", "address json result error")
                        } catch (e: JsonParseException) {
                            e.printStackTrace()
                            LogUtil.i("GPS", "address json result error")
                        }
                    }
                }
            }

        })
    }

    /**
     * Two or more entries get a fixed 220 dp height, converted to pixels, so the list scrolls
     * instead of covering the map. Zero or one entry wraps its content. Example: 5 results give
     * 220 dp, and 1 result gives wrap content.
     */
    fun measureRecycleHeight(dataList: ArrayList<MapAddressBean>) {
        val recycleLp = binding?.recycleView?.layoutParams
        if (dataList.size >= 2) {
            if (recycleLp != null) {
                recycleLp.height = DeviceUtil.dip2px(this, 220f)
            }
        } else {
            if (recycleLp != null) {
                recycleLp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        binding?.recycleView?.layoutParams = recycleLp

    }

    private fun closeInputMethod() {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden only when the input method reports itself active, using the
        // search field's window token.
        val isOpen: Boolean = imm.isActive // check if input method is open

        if (isOpen) {
            imm.hideSoftInputFromWindow(binding?.evAddress?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun toast(content: String?) {

    }

    override fun navigate(path: String?) {

    }

    override fun showLoadingUI(show: Boolean?) {

    }

    override fun showEmptyUI(isEmpty: Boolean?) {

    }

    override fun showError(message: String?) {
    }

    /**
     * Runs when the user returns from the location settings opened by enableMyLocation. If GPS is
     * now on, a single fresh fix is requested. If not, a toast says GPS is still off.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_GPS_CODE) {
            if (MapUtil.checkGPSIsOpen(this)) {
                // Asks for a fix every 2000 ms at high accuracy and stops after the first one. That
                // fix moves the camera, and the idle after it runs a reverse lookup because
                // isFromClickAddress is false.
                val locationRequest = LocationRequest()
                        .setInterval(2000).setFastestInterval(2000)
                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                // Without either location permission, the method returns and no updates are
                // requested.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                // Any earlier callback is unregistered first, so repeated returns from settings
                // never leave two callbacks moving the camera.
                locationCallback?.let { fusedLocationProviderClient?.removeLocationUpdates(it) }
                locationCallback = object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        super.onLocationResult(locationResult)

                        val locations = locationResult.locations
                        // If several fixes arrive in one batch, each one moves the camera, and the
                        // last one decides where the map ends up.
                        for (location in locations) {
                            if (location != null) {
                                // moving camera to current location when getting location
                                moveMapCamera(location.latitude, location.longitude)
                            }
                        }
                        // The callback unregisters itself after its first batch, which makes the
                        // request one-shot.
                        fusedLocationProviderClient?.removeLocationUpdates(this)
                    }
                }
                // onActivityResult runs on the main thread, so Looper.myLooper() delivers the
                // updates there, where the map calls must be made.
                fusedLocationProviderClient?.requestLocationUpdates(locationRequest, locationCallback!!, Looper.myLooper())
            } else {
                ToastUtils.showToast(this, resources.getString(R.string.gps_no_open))
            }
        }
    }

    override fun onDestroy() {
        // The callback is unregistered before destruction, so no pending update can move the
        // camera of a destroyed activity.
        locationCallback?.let { fusedLocationProviderClient?.removeLocationUpdates(it) }
        super.onDestroy()
    }

    override fun backPress(data: Any?) {

    }


    companion object {
        var TYPE_COUNTRY = "country"
        var TYPE_ADDRESS_STREET = "street_number"
        var TYPE_ADDRESS_ROUTE = "route"
        var TYPE_INVALAID_PLUS_CODE = "plus_code"
        var TYPE_INVALAID_POSTAL_CODE = "postal_code"
        var TYPE_INVALAID_PREMISE = "premise"
        var TYPE_INVALAID_UNKNOW_ROAD = "Unnamed Road"

        /**
         * This code has to match the one passed to startActivityForResult in enableMyLocation for
         * onActivityResult to recognize the return from settings.
         */
        var REQUEST_GPS_CODE = 100
    }


}
