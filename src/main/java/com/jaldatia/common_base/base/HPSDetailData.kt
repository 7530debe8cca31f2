/*
 * Specializes BaseBean with HPSDetailBean as its type argument, defining the HPS detail payload
 * type.
 */
package com.jaldatia.common_base.base

class HPSDetailData : BaseBean<HPSDetailBean>()
