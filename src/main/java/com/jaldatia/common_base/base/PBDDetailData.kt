/*
 * Binds BaseBean's type parameter to PBDDetailBean and declares no members of its own.
 */
package com.jaldatia.common_base.base

class PBDDetailData:BaseBean<PBDDetailBean>()
