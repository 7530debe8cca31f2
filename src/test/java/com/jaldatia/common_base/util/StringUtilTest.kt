/*
 * Checks StringUtil's input rules, unit formatting and chart parsing, and AppInfoUtils' version
 * comparison, each with fixed inputs and expected results.
 */
package com.jaldatia.common_base.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Locale

class StringUtilTest {

    @Test
    fun emailRuleAcceptsAddressesAndRefusesTheRest() {
        assertTrue(StringUtil.isValidEmail("demo.user@example.com"))
        assertFalse(StringUtil.isValidEmail("demo.user@example"))
        assertFalse(StringUtil.isValidEmail("demo.user.example.com"))
        assertFalse(StringUtil.isValidEmail(""))
    }

    @Test
    fun passwordRulesSeeSpecialCharactersAndLetters() {
        assertFalse(StringUtil.hasSpecialChar("Abc12345"))
        assertTrue(StringUtil.hasSpecialChar("Abc@12345"))
        assertFalse(StringUtil.hasChar("12345678"))
        assertTrue(StringUtil.hasChar("1234a678"))
    }

    @Test
    fun largeValuesMoveToTheNextUnitWithTheirNumber() {
        // 1500 W becomes 1.50 kW with two decimals, and -2500000 W moves on to 2.50 MW and keeps
        // its sign.
        assertEquals("1.50 kW", StringUtil.getInvalidValue("1500", "W", needConvert = true, secondUnit = "kW", threeUnit = "MW"))
        assertEquals("-2.50 MW", StringUtil.getChartInvalidValue("-2500000", "W", "kW", "MW"))
        assertEquals(1.5f, StringUtil.getChartDataValue("1500", true))
        // A device locale with a decimal comma reads the same chart value.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals(1.5f, StringUtil.getChartDataValue("1500", true))
        } finally {
            // Restoring the locale in finally means a failed assertion does not leave a German
            // default for later tests.
            Locale.setDefault(locale)
        }
        // The text null yields the placeholder --.
        assertEquals("--", StringUtil.getInvalidValue("null", "W"))
    }

    @Test
    fun versionsCompareByEachNumber() {
        // Parts compare as numbers, so 10 beats 8, although as text 1.0.10 sorts before 1.0.8.
        assertTrue(AppInfoUtils.needUpdateByCompareVersion("1.0.8", "1.0.10"))
        assertFalse(AppInfoUtils.needUpdateByCompareVersion("1.1.0", "1.0.9"))
        // Equal versions need no update.
        assertFalse(AppInfoUtils.needUpdateByCompareVersion("1.0.8", "1.0.8"))
    }
}
