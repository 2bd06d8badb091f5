/*
 * Binds Topic items to TopicViewHolder rows. It also turns the position-based AdapterCallback
 * events from rows into topic-based TopicAdapterCallback events for its owner.
 */
package com.zenvevia.amp.lib.mobilesyncsettings.hidden_topics

import android.content.Context
import android.view.ViewGroup
import com.zenvevia.amp.lib.base.BaseRecyclerViewAdapter
import com.zenvevia.amp.lib.base.BaseViewHolder
import com.zenvevia.amp.lib.subscriptions.Topic

class TopicAdapter(context: Context, private val topicAdapterCallback: TopicAdapterCallback) :
    BaseRecyclerViewAdapter<Topic, BaseViewHolder<Topic>>(context), AdapterCallback {

    override fun onBindViewHolder(holder: BaseViewHolder<Topic>, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Topic> {
        return TopicViewHolder.newInstance(this.inflater, parent, this)
    }

    /**
     * Resolves the row position back to the item the adapter holds, so the owner receives the
     * Topic itself rather than an index.
     */
    override fun onTopicChecked(itemPosition: Int, isChecked: Boolean) {
        topicAdapterCallback.onTopicChecked(getItem(itemPosition), isChecked)
    }

}
