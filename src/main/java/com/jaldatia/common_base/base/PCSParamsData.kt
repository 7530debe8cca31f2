/*
 * Binds BaseBean's type parameter to PcsParamsBean and declares no members of its own.
 */
package com.jaldatia.common_base.base

class PCSParamsData: BaseBean<PcsParamsBean>()
