package com.jaldatia.common_base.base

/**
 * The unread counts of notices and of system messages.
 */
data class MsgUnReadBean(var notice: Int = 0, var system: Int = 0)
