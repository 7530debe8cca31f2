package com.jaldatia.common_base.base

/**
 * The address of an uploaded image.
 */
data class UpStationImgBean(var url: String? = "")
