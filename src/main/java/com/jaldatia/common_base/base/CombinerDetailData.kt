/*
 * Specializes BaseBean with CombinerDetailBean as its type argument and adds no members.
 */
package com.jaldatia.common_base.base

class CombinerDetailData :BaseBean<CombinerDetailBean>() {
}
