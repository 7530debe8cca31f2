/*
 * Specializes BaseBean with a list of BcuListBean entries as its type argument.
 */
package com.jaldatia.common_base.base

class BcuListData : BaseBean<ArrayList<BcuListBean>>()
