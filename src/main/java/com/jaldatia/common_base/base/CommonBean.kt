/*
 * Binds BaseBean's type parameter to String, giving a concrete class whose payload type is String.
 */
package com.jaldatia.common_base.base

class CommonBean : BaseBean<String>()
