/*
 * Fixes BaseBean's type parameter to BMSDetailBean and declares nothing beyond what BaseBean
 * provides.
 */
package com.jaldatia.common_base.base

class BMSDetailData : BaseBean<BMSDetailBean>()
