package com.zenvevia.amp.lib.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Subclasses fill in bind; a recycled holder is bound again for each new item.
 */
abstract class BaseViewHolder<M>(itemView: View) : RecyclerView.ViewHolder(itemView) {

  /**
   * Binds the item and populates the view with all of the necessary data.
   *
   * @param item Item data class instance holding the details.
   */
  abstract fun bind(item: M)
}
