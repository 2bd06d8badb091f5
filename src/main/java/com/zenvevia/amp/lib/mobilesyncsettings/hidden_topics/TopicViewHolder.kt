/*
 * Shows one topic name next to a switch. bind copies the name and checked state into the views,
 * and reports switch changes the user makes to the AdapterCallback by adapter position.
 */
package com.zenvevia.amp.lib.mobilesyncsettings.hidden_topics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import com.zenvevia.amp.lib.R
import com.zenvevia.amp.lib.base.BaseViewHolder
import com.zenvevia.amp.lib.color.ColorService
import com.zenvevia.amp.lib.subscriptions.Topic
import com.zenvevia.amp.lib.util.Utils

class TopicViewHolder(itemView: View, private val adapterCallback: AdapterCallback) :
    BaseViewHolder<Topic>(itemView) {

    companion object {
        fun newInstance(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            adapterCallback: AdapterCallback
        ): TopicViewHolder {
            return TopicViewHolder(
                inflater.inflate(R.layout.item_hidden_topic, parent, false), adapterCallback
            )
        }
    }

    private val tvName: TextView = itemView.findViewById(R.id.tvTopicName)
    private val swTopic: Switch = itemView.findViewById(R.id.swTopic)
    /**
     * Resolved once when the holder is created, then applied again on every bind.
     */
    private var cellTextColor = ColorService.getColorInt(
        Utils.getItemColor(
            "celltextcolor",
            "buttonpressedcolor"
        )
    )

    override fun bind(item: Topic) {
        tvName.setTextColor(cellTextColor)
        tvName.text = item.name
        swTopic.isChecked = item.isChecked
        // The isPressed guard passes on only changes made by touch. On a recycled row, the
        // listener from an earlier bind is still attached when isChecked is set above and fires
        // too; without the guard that would write a subscription change the user never made.
        swTopic.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                adapterCallback.onTopicChecked(adapterPosition, isChecked)
            }
        }
    }

}
