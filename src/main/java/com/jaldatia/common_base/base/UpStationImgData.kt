package com.jaldatia.common_base.base

/**
 *@Description 上传电站图片 封装
 */

class UpStationImgData : BaseBean<UpStationImgBean>()
