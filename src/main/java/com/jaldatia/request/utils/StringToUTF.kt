package com.jaldatia.request.utils

object StringToUTF {
    private val escape = Regex("\\\\u([0-9a-fA-F]{4})")

    /**
     * Turns the \uXXXX escapes of a JSON text back into their characters, for the logs.
     */
    fun unicodeToUTF_8(text: String): String =
        escape.replace(text) { it.groupValues[1].toInt(16).toChar().toString() }
}
