/*
 * Converts nullable text to Int or Float without throwing, returning the caller's default (0
 * unless given) for null or unparseable input.
 */
package com.jaldatia.common_base.util

class IntegerUtil {
    companion object {
        /** 将给定内容转成int数字，失败时返回默认值（默认0），比如内容为null或者转换失败时 */
        fun parseInt(content: String?, defaultValue: Int = 0): Int {
            var result: Int
            try {
                // The !! makes null throw, so null and malformed text both reach the catch and
                // yield defaultValue.
                result = content!!.toInt()
            } catch (e: Exception) {
                result = defaultValue
            }
            return result
        }

        fun parseFloat(content: String?, defaultValue: Float = 0f): Float {
            var result: Float
            try {
                // Same pattern for floats: "12.5" gives 12.5f, while "abc" or null give
                // defaultValue.
                result = content!!.toFloat()
            } catch (e: Exception) {
                result = defaultValue
            }
            return result
        }

    }
}
