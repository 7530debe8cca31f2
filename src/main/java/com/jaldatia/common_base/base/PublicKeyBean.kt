/*
 * Pairs a key string with a mutable map of string parameters.
 */
package com.jaldatia.common_base.base

import java.util.HashMap

data class PublicKeyBean(var key: String, var paramsMap: HashMap<String, String>)
