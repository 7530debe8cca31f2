/*
 * Specializes BaseBean with Any, so the login payload carries no specific type.
 */
package com.jaldatia.common_base.base

class LoginBean : BaseBean<Any>()
