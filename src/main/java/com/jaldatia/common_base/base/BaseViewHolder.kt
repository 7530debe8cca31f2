package com.jaldatia.common_base.base

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A holder that finds its item's views by id once and keeps them.
 */
class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val views = SparseArray<View>()

    fun getView(id: Int): View {
        var view = views.get(id)
        if (view == null) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        return view
    }

    @Suppress("UNCHECKED_CAST")
    @JvmName("getTypedView")
    fun <T : View> getView(id: Int): T = getView(id) as T
}
