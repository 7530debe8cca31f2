package com.jaldatia.common_base.base

/**
 *@Description 升级返回
 */

class UpgradeData : BaseBean<UpgradeBean>()
