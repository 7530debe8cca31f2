/*
 * Maps each themed UI element to either a black-theme or a light-theme resource, deciding through
 * isBlackTheme on every call. Nothing is cached, so the choice follows Common.colorTheme at the
 * moment of the call, and a view styled earlier keeps its old look until it asks again. Getters
 * taking a Context resolve the resource into a color int or Drawable through context.resources.
 * The others return raw resource IDs for the caller to resolve, and statusBlueColor returns a hex
 * string.
 */
package com.jaldatia.enerview.utils

import android.content.Context
import android.graphics.drawable.Drawable

import com.jaldatia.common_base.base.Common
import com.jaldatia.enerview.R

object ThemeUtil {

    /**
     * Single theme test behind every getter below; any colorTheme value other than THEME_BLACK
     * selects the light resources.
     */
    fun isBlackTheme() = Common.colorTheme == Common.THEME_BLACK

    /**
     * Station status colors are resolved to color ints at call time, one palette of online,
     * offline and fault colors per theme.
     */
    fun getStationOnlineColor(context: Context) =
        if (isBlackTheme()) context.resources.getColor(R.color.color_2BDCC6) else context.resources.getColor(R.color.color_28A991)

    fun getStationOffLineColor(context: Context) =
        if (isBlackTheme()) context.resources.getColor(R.color.color_8E939A) else context.resources.getColor(R.color.color_8C9198)

    fun getStationFaultColor(context: Context) =
        if (isBlackTheme()) context.resources.getColor(R.color.color_FB662E) else context.resources.getColor(R.color.color_D94D4D)


    /**
     * Selected tabs get the same color_D3111B resource in both themes; only the unselected color
     * depends on the theme, e.g. unselected in the black theme resolves color_B3FFFFFF instead of
     * color_3D444D. The light value is computed first and overwritten when the black theme is
     * active.
     */
    fun getTabIndicatorColor(isSelect: Boolean, context: Context): Int {
        var resColor =
            if (isSelect) context.resources.getColor(R.color.color_D3111B) else context.resources.getColor(R.color.color_3D444D)
        if (isBlackTheme()) {
            resColor = if (isSelect) context.resources.getColor(R.color.color_D3111B)
            else context.resources.getColor(R.color.color_B3FFFFFF)
        }
        return resColor
    }

    /**
     * Starts from the light drawable and replaces it in the black theme, so in that case both
     * resources are loaded.
     */
    fun getNoDataIcon(context: Context): Drawable {
        var drawable: Drawable = context.resources.getDrawable(R.mipmap.icon_no_data)
        if (isBlackTheme()) {
            drawable = context.resources.getDrawable(R.mipmap.black_icon_no_data)
        }
        return drawable
    }


    fun getNoStationIcon(context: Context): Drawable {
        var drawable: Drawable = context.resources.getDrawable(R.mipmap.icon_no_station)
        if (isBlackTheme()) {
            drawable = context.resources.getDrawable(R.mipmap.icon_no_station)
        }
        return drawable
    }

    /**
     * BMS and BCU status colors, resolved per call like the station colors.
     */
    fun getBMSStatusColor(context: Context) =
        if (isBlackTheme()) context.resources.getColor(R.color.color_FF9A2E) else context.resources.getColor(
            R.color.color_FFCE46
        )

    fun getBCUStatusColor(context: Context) =
        if (isBlackTheme()) context.resources.getColor(R.color.color_2DFAFF) else context.resources.getColor(
            R.color.color_005bc6
        )


    /**
     * Returns a mipmap resource ID, not a Drawable: false yields the expand icon and true the
     * shrink icon, each in the current theme's variant.
     */
    fun getExpandOrShrinkIcon(isExpand: Boolean): Int {
        return if (!isExpand)
            if (isBlackTheme()) R.mipmap.black_icon_expand else R.mipmap.icon_expand
        else
            if (isBlackTheme()) R.mipmap.black_icon_shrink else R.mipmap.icon_shrink
    }

    /**
     * Checked and unchecked icons form a pair and must be requested together after a theme change
     * so both match.
     */
    fun getCheckedIcon(context: Context): Drawable {
        return if (isBlackTheme()) {
            context.getResources().getDrawable(R.mipmap.black_icon_check);
        } else {
            context.getResources().getDrawable(R.mipmap.icon_check);
        }
    }

    fun getUnCheckedIcon(context: Context): Drawable {
        return if (isBlackTheme()) {
            context.getResources().getDrawable(R.mipmap.black_icon_uncheck);
        } else {
            context.getResources().getDrawable(R.mipmap.icon_uncheck);
        }
    }

    /**
     * Resource ID only, so it can be passed to image loaders as a placeholder without a Context.
     */
    fun getDefaultUserHeader() = if (isBlackTheme()) R.mipmap.black_icon_circle_head
    else R.mipmap.icon_circle_head

    /**
     * Open and closed eye icons form a pair, chosen per theme in the same way.
     */
    fun getEyeOpenIcon(context: Context): Drawable {
        return if (isBlackTheme()) {
            context.getResources().getDrawable(R.mipmap.black_icon_eye_open);
        } else {
            context.getResources().getDrawable(R.mipmap.icon_eye_open);
        }
    }

    fun getEyeCloseIcon(context: Context): Drawable {
        return if (isBlackTheme()) {
            context.getResources().getDrawable(R.mipmap.black_icon_eye_close);
        } else {
            context.getResources().getDrawable(R.mipmap.icon_eye_close);
        }
    }

    /**
     * Text colors for the send-code and countdown labels.
     */
    fun getSendCodeTxtColor(context: Context) =
        if (isBlackTheme()) context.resources.getColor(R.color.color_BDC4CE) else context.resources.getColor(
            R.color.color_06121E
        )

    fun getCountTxtColor(context: Context) =
        if (isBlackTheme()) context.resources.getColor(R.color.color_BDC4CE) else context.resources.getColor(
            R.color.color_BBBBBB
        )

    /**
     * In the black theme the clicked and unclicked remember texts both resolve color_EEEEEE, so
     * only the light theme shows the state by color.
     */
    fun geRememberClickTxtColor(context: Context) =
        if (isBlackTheme()) context.resources.getColor(R.color.color_EEEEEE) else context.resources.getColor(
            R.color.color_A7ADB5
        )

    fun geRememberUnClickTxtColor(context: Context) =
        if (isBlackTheme()) context.resources.getColor(R.color.color_EEEEEE) else context.resources.getColor(
            R.color.color_5b5163
        )

    fun getSettingIcon(context: Context): Drawable {
        return if (isBlackTheme()) {
            context.getResources().getDrawable(R.mipmap.black_icon_params_setting);
        } else {
            context.getResources().getDrawable(R.mipmap.icon_params_setting);
        }
    }

    /**
     * Tab text colors; in the light theme the selected text reuses the color_D3111B resource of
     * the tab indicator.
     */
    fun getTabSelectTxtColor(context: Context) =
        if (isBlackTheme()) context.resources.getColor(R.color.color_E6FFFFFF) else context.resources.getColor(
            R.color.color_D3111B
        )

    fun getTabUnSelectTxtColor(context: Context) =
        if (isBlackTheme()) context.resources.getColor(R.color.color_B3FFFFFF) else context.resources.getColor(
            R.color.color_1D2129
        )

    fun getTimeSlotDataIcon(context: Context): Drawable {
        return if (isBlackTheme()) {
            context.getResources().getDrawable(R.mipmap.black_icon_time_slot_top);
        } else {
            context.getResources().getDrawable(R.mipmap.icon_time_slot_top);
        }
    }

    /**
     * Background colors for a clicked and a default time slot; the light clicked background is
     * color_white.
     */
    fun getTimeSlotClickTimeBgColor(context: Context) =
        if (isBlackTheme()) context.resources.getColor(R.color.color_272B32) else context.resources.getColor(
            R.color.color_white
        )


    fun getTimeSlotDefaultTimeBgColor(context: Context) =
        if (isBlackTheme()) context.resources.getColor(R.color.color_353A42) else context.resources.getColor(
            R.color.color_F9F9F9
        )

    /**
     * In the black theme the clicked and unclicked time slot texts both resolve color_E6FFFFFF, so
     * the state shows only through the backgrounds above.
     */
    fun getTimeSlotClickTxtColor(context: Context) =
        if (isBlackTheme()) context.resources.getColor(R.color.color_E6FFFFFF) else context.resources.getColor(
            R.color.color_3D444D
        )

    fun getTimeSlotUnClickTxtColor(context: Context) =
        if (isBlackTheme()) context.resources.getColor(R.color.color_E6FFFFFF) else context.resources.getColor(
            R.color.color_5B5E63
        )

    /**
     * Returns a drawable resource ID; the time slot and power edit backgrounds use the same pair
     * of shapes.
     */
    fun getTimeSlotBg(context: Context) =
        if (isBlackTheme()) R.drawable.bg_4_383c43 else R.drawable.bg_4_f2f3f5

    fun getPowerEditBg(context: Context) =
        if (isBlackTheme()) R.drawable.bg_4_383c43 else R.drawable.bg_4_f2f3f5

    fun getTimeOffPeakIcon(context: Context): Drawable {
        return if (isBlackTheme()) {
            context.getResources().getDrawable(R.mipmap.black_icon_off_peak_time);
        } else {
            context.getResources().getDrawable(R.mipmap.icon_off_peak_time);
        }
    }

    /**
     * Color for bar line highlights in charts, resolved at call time.
     */
    fun getBarLineHightColor(context: Context) =
        if (isBlackTheme()) context.resources.getColor(R.color.color_393F49) else context.resources.getColor(
            R.color.color_272B32
        )

    /**
     * Battery string icons as resource IDs, an online and an offline (gray) variant per theme.
     */
    fun getBatteryOnLineIcon() =
        if (isBlackTheme()) R.mipmap.black_battery_string_icon else R.mipmap.battery_string_icon

    fun getBatteryOffLineIcon() =
        if (isBlackTheme()) R.mipmap.black_battery_string_gray else R.mipmap.battery_string_gray

    /**
     * Popup list item background colors for the selected and unselected rows.
     */
    fun getCommonPopSelectbg(context: Context) =
        if (isBlackTheme()) context.resources.getColor(R.color.color_3C414A) else context.resources.getColor(
            R.color.color_14D3111B
        )

    fun getCommonPopUnSelectbg(context: Context) =
        if (isBlackTheme()) context.resources.getColor(R.color.color_272B32) else context.resources.getColor(
            R.color.color_white
        )

    /**
     * Returned as a "#RRGGBB" string rather than a color int, so callers must parse it; it matches
     * the statusBlueBg drawable below.
     */
    val statusBlueColor: String get() {
        return if (isBlackTheme()) "#2B9AFF" else "#005BC6"
    }

    val statusBlueBg get() =
        if (isBlackTheme()) R.drawable.bg_home_2b9aff else R.drawable.bg_home_005bc6

    fun getSelectIcon() =
        if (isBlackTheme()) R.mipmap.black_icon_select else R.mipmap.icon_selected

    fun getUnSelectIcon() =
        if (isBlackTheme()) R.mipmap.black_icon_unselect else R.mipmap.icon_unselect
}
