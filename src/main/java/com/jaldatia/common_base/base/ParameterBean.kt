/*
 * Pairs a title with a mutable list of child parameter entries.
 */
package com.jaldatia.common_base.base

data class ParameterBean(var title: String, var childDatas: MutableList<ChildParameterBean>)
