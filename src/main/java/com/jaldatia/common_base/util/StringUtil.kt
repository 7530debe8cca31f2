/*
 * Validates text (special characters, letters, digits, email) and formats backend values for
 * screens and charts. The display helpers treat null, empty and the literal text "null" as missing
 * and show placeholders such as "--". They can divide a value by 1000 or 1,000,000 and attach a
 * second or third unit label. isChartDataNullOrEmpty checks the same missing condition under which
 * getChartDataValue returns 0f. Numbers are parsed through IntegerUtil.parseFloat, so unparseable
 * text becomes 0.
 */
package com.jaldatia.common_base.util

import android.text.TextUtils
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.abs

object StringUtil {
    val emailPattern = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$"
    private const val regEx = "[^A-Za-z0-9]"

    /**
     * find() succeeds if any character is outside ASCII letters and digits, so spaces, underscores
     * and accented letters all count: "ab_1" gives true.
     */
    fun hasSpecialChar(str: String?): Boolean {
        val p = Pattern.compile(regEx)
        val m = p.matcher(str)
        return m.find()
    }

    fun isValidEmail(email: String): Boolean {
        return Regex(emailPattern).matches(email) && email.isNotEmpty()
    }

    fun hasChar(str: String?): Boolean {
        val p = Pattern.compile("[A-Za-z]")
        val m = p.matcher(str)
        return m.find()
    }

    /**  判断是否包含数字 */
    fun hasNumber(str: String): Boolean {
        // Scans every character without stopping early; isDigit is Unicode-aware, so non-ASCII
        // digits also count.
        var flag = false
        for (i in str.indices) {
            if (str[i].isDigit()) {
                flag = true
            }
        }
        return flag
    }

    // 判断是否是数字
    fun isNumeric(cs: CharSequence): Boolean {
        // Empty text is false; otherwise every character must be a digit, so "-1" and "1.5" are
        // false.
        if (TextUtils.isEmpty(cs)) {
            return false
        } else {
            val sz = cs.length
            for (i in 0 until sz) {
                if (!cs[i].isDigit()) {
                    return false
                }
            }
            return true
        }
    }

    fun formatString2(value: Double): String {
        // Always six decimals in the default locale: 1.5 gives "1.500000".
        return String.format("%.6f", value)
    }

    // 判断是否是纯数字
    fun isAllNumber(str: String): Boolean {
        // The star lets matches() accept an empty string, unlike isNumeric, and only ASCII digits
        // pass.
        val s = "[0-9]*"
        val p = Pattern.compile(s)
        val m = p.matcher(str)
        return m.matches()
    }

    /** 获取无效值以及带单位转换的显示值，虽然底层值没有做单位转换，但为了好看，还是会进行单位转换返回给TV
     * @param content 返回的无效值
     * @param unit 单位 例如：""，"kw"等
     * @param forceShowUnit 当值为null的时候需要强制显示单位，true为强制显示单位，例如：用于显示--，--等
     * @param needConvert 是否需要进行单位转换，true代表需要，例如：需要用kw单位，但是后台给的是w单位的值，则进行单位转换
     * @param secondUnit 二级单位 -- 比如kw
     * @param threeUnit 三级单位 -- 比如MW
     *
     */
    fun getInvalidValue(
        content: String?,
        unit: String? = "",
        forceShowUnit: Boolean? = false,
        needConvert: Boolean? = false,
        secondUnit: String? = "",
        threeUnit: String? = ""
    ): String {
        val result: String
        // A value counts as present when it is non-empty and not the literal text "null".
        if (!TextUtils.isEmpty(content) && content != "null") {
            if (needConvert == true) {
                //然后进行单位转换，例如w转kw
                //然后注意，这里会进行正负判断，如果绝对值大于1000，就可以进行单位的升级
                val value: Float = IntegerUtil.parseFloat(content)
                // The absolute value picks the tier, so negatives scale too: -2500 with secondUnit
                // "kW" gives "-2.50 kW". Exactly 1000 is not scaled, and format uses the default
                // locale's decimal separator.
                result = if (abs(value) > 1000f && abs(value) < 1000_000f) { //要保证绝对值，负值也能进行单位的升级
                    val res = "${String.format("%.2f", value / 1000)} $secondUnit"
                    //拼接后转换值+单位
                    res
                } else if (abs(value) >= 1000_000f) {
                    // 2,500,000 with threeUnit "MW" gives "2.50 MW", with a space before the unit.
                    val res = "${String.format("%.2f", value / 1000_000)} $threeUnit"
                    res
                } else {
                    // Below the threshold the original text is kept and the unit is appended with
                    // no space: "500" and "W" give "500W". Unparseable text parses to 0 and also
                    // ends up here.
                    val res = "${content}${unit}"
                    res
                }
            } else {
                result = "${content}${unit}"
            }
        } else if (forceShowUnit == true) {
            // A missing value with forceShowUnit gives "-- " followed by the unit.
            result = "-- $unit"
        } else {
            result = "--"
        }
        return result
    }

    /** 获取设备页无效值以及带单位转换的显示值，虽然底层值没有做单位转换，但为了好看，还是会进行单位转换返回给TV
     * @param content 返回的无效值
     * @param unit 单位 例如：""，"kw"等
     */
    fun getDeviceInvalidValue(
        content: String?,
        unit: String? = ""
    ): String {
        val result: String
        if (!TextUtils.isEmpty(content) && content != "null") {
            result = "${content}${unit}"
        } else {
            // The device page placeholder has a space between the dashes, unlike the "--" used
            // elsewhere.
            result = "- -"
        }
        return result
    }

    /**
     * 获取图表中的无效值以及带单位转换的显示值，虽然底层值没有做单位转换，但为了好看，还是会进行单位转换返回给TV
     * @param content 返回的无效值
     * @param secondUnit 二级单位 -- 比如kw
     * @param threeUnit 三级单位 -- 比如MW
     * 比较大小时用的是绝对值，但拼接时用的是原值（除以1000或1000000），负值保持为负
     *
     */
    fun getChartInvalidValue(
        content: String?,
        unit: String,
        secondUnit: String,
        threeUnit: String
    ): String {
        val result: String
        if (content.isNullOrEmpty() || content == "null") {
            result = "--" //无效值就是这里处理
        } else {
            //值存在的情况，判断是否需要转换单位
            //进行单位转换，并且能保证绝对值这个进行单位转换
            val value: Float = IntegerUtil.parseFloat(content)
            // Uses the same tiers as getInvalidValue, but the unscaled branch puts a space before
            // the unit: "500" and "W" give "500 W".
            result = if (abs(value) > 1000f && abs(value) < 1000_000f) { //要保证绝对值，负值也能进行单位的升级
                val res = "${String.format("%.2f", value / 1000)} $secondUnit"
                //拼接后转换值+单位
                res
            } else if (abs(value) >= 1000_000f) {
                val res = "${String.format("%.2f", value / 1000_000)} $threeUnit"
                res
            } else {
                "$content $unit"
            }
        }
        return result
    }


    /**
     * 获取图表中的数据值，其本质是字符串转成了数字给图表用，无效值返回0
     * 最主要的是要保证图表中的值是已经转成了数字，而不是字符串，避免拼接了kw这种单位，否则值转不成Float和double，所以这个方法存在的意义就是这个
     * @param content 返回的无效值
     */
    fun getChartDataValue(content: String?, needConvertWithOne: Boolean = false): Float {
        // Any parse exception inside yields 0f instead of propagating.
        return try {
            if (!TextUtils.isEmpty(content) && content != "null") {
                if (needConvertWithOne) {
                    //然后进行单位转换，例如w转kw
                    val value: Float = IntegerUtil.parseFloat(content)
                    // Locale.US keeps a dot as the decimal point so toFloat can read it back: 1234
                    // becomes "1.23" and then 1.23f.
                    String.format(Locale.US, "%.2f", value / 1000).toFloat()
                } else {
                    // Without conversion the raw text must parse directly, so "12kW" throws and is
                    // caught as 0f.
                    content!!.toFloat()
                }
            } else {
                0f
            }
        } catch (e: Exception) {
            0f
        }
    }

    /**
     * 是一个图表的空判断，和上面的获取方法配合使用
     */
    fun isChartDataNullOrEmpty(content: String?): Boolean {
        // Because getChartDataValue returns 0f for missing data, this lets a caller tell a real 0
        // from a missing value.
        return TextUtils.isEmpty(content) || content == "null"
    }

    /**
     * 获取非空的值，反正就是空判断，返回空字符串，只是尽可能保证需要的值不是null就好了，比如日期啊这种
     */
    fun getNotEmptyValue(content: String?): String {
        // The !! cannot throw here, because TextUtils.isEmpty is false only for non-null text.
        return if (!TextUtils.isEmpty(content) && content != "null") content!! else ""
    }


    /**
     * 为空时返回0.0加单位，不为空时按图表规则转换
     */
    fun getEmptyValueWithUnit(
        content: String?,
        unit: String,
        secondUnit: String,
        threeUnit: String
    ): String {
        // Present values follow the chart tiers; missing ones give "0.0" with the unit attached
        // and no space, e.g. "0.0kWh".
        return if (!TextUtils.isEmpty(content) && content != "null") {
            StringUtil.getChartInvalidValue(content, unit, secondUnit, threeUnit)
        } else {
            "0.0$unit"
        }
    }


}
