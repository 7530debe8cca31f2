/*
 * Bottom sheet that shows one set of live environment readings: wind speed, wind direction,
 * temperature, solar radiation, panel temperature and humidity. onCreate binds the views first and
 * fills them second, because initData writes to the lateinit fields that initView assigns. Each
 * reading is passed with its unit to StringUtil.getDeviceInvalidValue, and the result becomes the
 * text.
 */
package com.jaldatia.enerview.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.jaldatia.common_base.base.EnvironmentRealInfoBean
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.R
import com.meldara.xpopup.core.BottomPopupView

class EnvironmentPop(context: Context, val environmentRealInfoBean: EnvironmentRealInfoBean?) : BottomPopupView(context) {

    lateinit var txt_wind_speed:TextView
    lateinit var txt_wind_direction:TextView
    lateinit var txt_temp:TextView
    lateinit var txt_solar_radiation:TextView
    lateinit var txt_backplane_temp:TextView
    lateinit var txt_humidity:TextView
    lateinit var img_close:ImageView

    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
    }

    private fun initView() {

        img_close = findViewById(R.id.img_close)
        txt_wind_speed = findViewById(R.id.txt_wind_speed)
        txt_wind_direction = findViewById(R.id.txt_wind_direction)
        txt_temp = findViewById(R.id.txt_temp)
        txt_solar_radiation = findViewById(R.id.txt_solar_radiation)
        txt_backplane_temp = findViewById(R.id.txt_backplane_temp)
        txt_humidity = findViewById(R.id.txt_humidity)

        img_close.setOnClickListener { dismiss() }
    }

    private fun initData() {
        // If the bean is flagged lost, its readings are ignored, and each field is formatted from
        // an empty string with the same unit as in the live branch.
        if (environmentRealInfoBean != null && environmentRealInfoBean.lost) {
            txt_wind_speed.text = StringUtil.getDeviceInvalidValue("","M/S")
            txt_wind_direction.text = StringUtil.getDeviceInvalidValue("","°")
            txt_temp.text = StringUtil.getDeviceInvalidValue("","℃")
            txt_solar_radiation.text = StringUtil.getDeviceInvalidValue(""," W/M²")
            txt_backplane_temp.text = StringUtil.getDeviceInvalidValue("","℃")
            txt_humidity.text = StringUtil.getDeviceInvalidValue("","%")
        } else {
            // With a null bean, the safe calls pass null for every reading, so a missing bean and
            // a single missing reading reach the formatter the same way; for example, a null bean
            // gives getDeviceInvalidValue(null, "M/S") for wind speed.
            txt_wind_speed.text = StringUtil.getDeviceInvalidValue(environmentRealInfoBean?.windSpeed,"M/S")
            txt_wind_direction.text = StringUtil.getDeviceInvalidValue(environmentRealInfoBean?.windDirection,"°")
            txt_temp.text = StringUtil.getDeviceInvalidValue(environmentRealInfoBean?.envTemp,"℃")
            txt_solar_radiation.text = StringUtil.getDeviceInvalidValue(environmentRealInfoBean?.radiation," W/M²")
            txt_backplane_temp.text = StringUtil.getDeviceInvalidValue(environmentRealInfoBean?.panelTemp,"℃")
            txt_humidity.text = StringUtil.getDeviceInvalidValue(environmentRealInfoBean?.envHumidity,"%")
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.pop_device_environment
    }
}
