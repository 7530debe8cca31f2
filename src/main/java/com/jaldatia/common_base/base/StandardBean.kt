/*
 * Mutable holder pairing reduction and saving figures with their unit strings, all kept as text.
 */
package com.jaldatia.common_base.base

data class StandardBean(
    var co2Reduced: String,
    var co2ReducedUnit: String,
    var reduceDeforestation: String,
    var standardCoalSavedUnit: String,
    var standardCoalSaved: String
)
