package com.jaldatia.common_base.base

/**
 *@Description 游客返回
 */

class VisitorData : BaseBean<VisitorBean>()
