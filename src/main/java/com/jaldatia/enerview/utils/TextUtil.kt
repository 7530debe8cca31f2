/*
 * Text helpers for the UI. Bold titles are made by stroking the glyph outlines through the
 * TextView's Paint. A coloured, bold title is combined with a plain description. Message titles
 * and bodies are picked from language-keyed maps, and an upgrade description is pulled out of
 * language-keyed JSON. In both cases an English entry is the fallback. The remaining helpers check
 * coordinate strings and treat all-zero time ranges as empty.
 */
package com.jaldatia.enerview.utils

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import com.jaldatia.common_base.base.AppUpgradeDesBean
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.MsgDetailListBean
import com.jaldatia.enerview.R
import com.google.gson.Gson
import org.json.JSONObject
import java.util.HashMap
import java.util.Locale

object TextUtil {

    /**
     *  控制字体变粗
     */
    @JvmStatic
    fun setTextViewBoldSize(textView: TextView?, size: Float) {
        // Drawing with FILL_AND_STROKE adds a stroke of the given width around each glyph, which
        // thickens it without changing the typeface. A null TextView does nothing.
        val tp = textView?.paint
        tp?.strokeWidth = size
        tp?.style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * 主界面标题加粗
     */
    fun setHeadTitle(textView: TextView?) {
        // This is the same stroke technique with a fixed width of 0.9.
        val tp = textView?.paint
        tp?.strokeWidth = 0.9f
        tp?.style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * @property  contentValue 标题
     * @property  content2  描述
     * @property  isHorizontal  默认横排 false
     * @property  needLineBack  是否需要换行 false
     */
    fun setCoolingRichView(
        textView: TextView?,
        context: Context,
        contentValue: String,
        content2: String,
        isHorizontal: Boolean = false,
        needLineBack: Boolean = false
    ) {
        val resources = context.resources
        val builder = SpannableStringBuilder()
        val startStart: Int
        val endStart: Int
        val startEnd: Int
        val endEnd: Int
        // Both spans cover the whole title. Only the order changes: when horizontal, the title
        // comes before the description; otherwise the description comes first, then an optional
        // newline, then the title.
        if (isHorizontal) {
            val s1 = SpannableString(contentValue)  //标题
            startStart = 0
            endStart = contentValue.length
            startEnd = 0
            endEnd = contentValue.length
            s1.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color_F89036)),
                startStart,
                endStart,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //粗体
            s1.setSpan(StyleSpan(Typeface.BOLD), startEnd, endEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(s1)
            // Both branches append content2. needLineBack only decides whether a newline goes
            // before it.
            builder.append(if (needLineBack) "\n$content2" else "" + content2)
        } else {
            builder.append(content2 + if (needLineBack) "\n" else "")
            val s = SpannableString(contentValue)  //标题
            startStart = 0
            endStart = contentValue.length
            startEnd = 0
            endEnd = contentValue.length
            s.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color_F89036)),
                startStart,
                endStart,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //粗体
            s.setSpan(StyleSpan(Typeface.BOLD), startEnd, endEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(s)
        }
        textView?.text = builder
        textView?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Only the exact string "0" gives an empty result. Null or any other value gives the localized
     * "on" text.
     */
    fun getStatus(status: String?, context: Context): String {
        return if (status == "0") {
            ""
        } else {
            context.resources.getString(R.string.on)
        }
    }

    fun getValidValue(value: String?, unit: String): String {
        // The literal text "null" counts as empty. For example, "12" with unit "kW" gives "12kW",
        // and null gives "".
        return if (TextUtils.isEmpty(value) || value == "null") "" else value + unit
    }

    fun getTitle(itemBean: MsgDetailListBean?): String {
        var title: String? = null
        var title2: String? = null
        val titles = itemBean?.title
        if (itemBean != null && titles != null) {
            // A key matches when the app language starts with it, ignoring case. For example, a
            // language of "zh_CN" matches the key "zh". If several keys match, the last one
            // iterated wins. The English fallback is matched case-insensitively.
            for (key in titles.keys) {
                if (Common.localeLanguage.startsWith(key, true)) {
                    title = titles[key]
                }
                val lowerCase = key.lowercase(Locale.ROOT)
                if (lowerCase == "en") {
                    title2 = titles[key]
                }
            }
        }
        // An empty localized title falls back to English, and then to "".
        return if (TextUtils.isEmpty(title)) {
            title2 ?: ""
        } else {
            title!!
        }
    }

    fun getContent(itemBean: MsgDetailListBean?): String {
        var content: String? = null
        var content2: String? = null
        val contents = itemBean?.content
        if (itemBean != null && contents != null) {
            // This works like getTitle, except that the English key must be exactly "en" in
            // lowercase.
            for (key in contents.keys) {
                if (Common.localeLanguage.startsWith(key, true)) {
                    content = contents[key]
                }
                if (key == "en") {
                    content2 = contents[key]
                }
            }
        }
        return if (TextUtils.isEmpty(content)) {
            content2 ?: ""
        } else {
            content!!
        }
    }

    fun getUpgradeContent(content: String?): String {
        // Any text containing "en" is parsed as JSON. If parsing fails before any instructions
        // are found, the raw text is returned; otherwise the result is enText or "".
        if (content?.contains("en") == true) {
            //json格式
            var instructions: String? = null
            var enText: String? = null
            try {
                val gson = Gson()
                // Each top-level value is turned back into text with toString and parsed as an
                // AppUpgradeDesBean. Matching uses msgLanguage, not localeLanguage.
                val mapFromJson = getMapFromJson(content)
                for (key in mapFromJson.keys) {
                    val bean = gson.fromJson(
                        mapFromJson[key].toString(), AppUpgradeDesBean::class.java
                    )
                    if (Common.msgLanguage.startsWith(key, true)) {
                        instructions = bean.instructions
                    }
                    if (key == "en") { //保底策略
                        enText = bean.instructions
                    }
                }
            } catch (e: Exception) {
                //回退机制
                if (TextUtils.isEmpty(instructions) && enText == null) return content
            }
            // An empty match falls back to the English instructions, and then to "".
            return if (TextUtils.isEmpty(instructions)) {
                if (enText != null) enText else ""
            } else instructions!!
        }
        return content ?: ""
    }

    fun getMapFromJson(jsonStr: String): HashMap<String, Any> {
        // JSONObject throws on text that is not valid JSON. Values are kept as org.json objects,
        // such as nested JSONObject instances, strings or numbers.
        val jsonObject = JSONObject(jsonStr)
        val iterator = jsonObject.keys()
        val hashMap = HashMap<String, Any>()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = jsonObject[key]
            hashMap[key] = value
        }
        return hashMap
    }

    fun isCorrectLonOrLat(content: String?, defaultValue: Int): Boolean {
        return try {
            val lon = content?.toDouble()
            // The bounds are exclusive. With defaultValue 90, "90" gives false and "-89.5" gives
            // true. Null or non-numeric text gives false.
            lon != null && lon > -defaultValue && lon < defaultValue
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Null, empty text or the all-zero slot counts as no time set.
     */
    fun isTimeSlotEmpty(time: String?): Boolean = TextUtils.isEmpty(time)
            || time == "00:00-00:00"

    /**
     * The same rule applies to day ranges, where an all-zero "00/00~00/00" counts as unset.
     */
    fun isTimeDayEmpty(time: String?): Boolean = TextUtils.isEmpty(time)
            || time == "00/00~00/00"
}
