/*
 * Binds BaseBean to a single MsgSwitchBean for switch-setting replies.
 */
package com.jaldatia.common_base.base

class MsgSetSwitchData: BaseBean<MsgSwitchBean>()
