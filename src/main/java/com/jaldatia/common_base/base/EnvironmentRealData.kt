/*
 * Specializes BaseBean with EnvironmentRealInfoBean as its type argument and adds no members of
 * its own.
 */
package com.jaldatia.common_base.base

class EnvironmentRealData : BaseBean<EnvironmentRealInfoBean>()
