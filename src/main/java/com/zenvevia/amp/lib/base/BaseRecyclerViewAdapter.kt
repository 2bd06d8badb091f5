package com.zenvevia.amp.lib.base

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over a list of items of type T that subclasses bind to their holders.
 */
abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(context: Context) :
    RecyclerView.Adapter<VH>() {

    protected val inflater: LayoutInflater = LayoutInflater.from(context)

    private val items: MutableList<T> = ArrayList()

    /**
     * Appends the items; the caller tells the adapter to redraw.
     */
    fun addAll(newItems: List<T>) {
        items.addAll(newItems)
    }

    fun getItem(position: Int): T = items[position]

    override fun getItemCount(): Int = items.size
}
