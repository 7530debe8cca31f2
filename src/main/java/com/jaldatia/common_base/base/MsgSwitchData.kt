/*
 * Binds BaseBean to a list of MsgSwitchBean switch entries.
 */
package com.jaldatia.common_base.base

import java.util.ArrayList

class MsgSwitchData : BaseBean<ArrayList<MsgSwitchBean>>()
