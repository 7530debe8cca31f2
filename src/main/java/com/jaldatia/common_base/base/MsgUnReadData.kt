/*
 * Reply wrapper whose data holds the unread notice and system counts.
 */
package com.jaldatia.common_base.base

class MsgUnReadData : BaseBean<MsgUnReadBean>()
