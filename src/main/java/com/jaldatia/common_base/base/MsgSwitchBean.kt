/*
 * Holds the switch for one message type; both fields are nullable strings, enable included.
 */
package com.jaldatia.common_base.base

data class MsgSwitchBean (
    var messageType: String?,
    var enable: String? // 開關
)
