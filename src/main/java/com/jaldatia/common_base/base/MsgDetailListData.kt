/*
 * Binds BaseBean to MsgHistoryBean for message history replies.
 */
package com.jaldatia.common_base.base

class MsgDetailListData: BaseBean<MsgHistoryBean>()
