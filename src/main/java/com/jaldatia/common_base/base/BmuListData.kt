/*
 * Specializes BaseBean with a CellListBean list, the same element type BcuListBean nests.
 */
package com.jaldatia.common_base.base

class BmuListData : BaseBean<ArrayList<CellListBean>>()
