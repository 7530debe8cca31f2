/*
 * Fixes BaseBean's type parameter to BCURealTimeInfoBean and adds no members of its own.
 */
package com.jaldatia.common_base.base

class BCURealTimeInfoData : BaseBean<BCURealTimeInfoBean>()
