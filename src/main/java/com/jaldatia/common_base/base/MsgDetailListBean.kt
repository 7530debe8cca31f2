/*
 * Serializable record of one message, with content and title held as string maps, plus time,
 * status and day-display fields.
 */
package com.jaldatia.common_base.base

import java.io.Serializable

data class MsgDetailListBean(
    var contentType: String,
    var dataTime: String,
    var content: Map<String, String>,
    var title: Map<String, String>,
    var status: String,
    var showTime: String,
    var needShowDay: Boolean,
    var showDay: String,
    var messageId: String
): Serializable
