/*
 * Lists every topic whose topicvisibility extra property is "hidden", compared ignoring case, and
 * lets the user switch a subscription on or off for each one. onViewCreated builds the list once
 * and marks a row checked when its id is in the current subscribed set, then hands the list to a
 * TopicAdapter. A switch flip travels from TopicViewHolder through TopicAdapter to the callback
 * here, which writes the new state with TopicUtils.setSubscribedDb.
 */
package com.zenvevia.amp.lib.mobilesyncsettings.hidden_topics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvevia.amp.lib.R
import com.zenvevia.amp.lib.base.AmpFragment
import com.zenvevia.amp.lib.color.ColorService
import com.zenvevia.amp.lib.databinding.LayoutHiddenTopicsBinding
import com.zenvevia.amp.lib.subscriptions.Topic
import com.zenvevia.amp.lib.subscriptions.TopicUtils
import com.zenvevia.amp.lib.util.Utils
import com.zenvevia.amp.lib.util.android.viewbinding.viewBindingWithBinder

class HiddenTopicsFragment : AmpFragment() {

    private var adapter: TopicAdapter? = null

    private val binding by viewBindingWithBinder { LayoutHiddenTopicsBinding.bind(it) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.layout_hidden_topics, container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackground(binding.clContainer, "cellbackgroundimage", "backgroundcolor")

        // set up colors
        val itemColor = Utils.getItemColor("celltextcolor", "buttonpressedcolor")
        binding.tvTitle.setTextColor(ColorService.getColorInt(itemColor))

        // context is null when the fragment is detached; in that case adapter stays null and the
        // RecyclerView is given no adapter.
        adapter = context?.let { context ->
            TopicAdapter(context, object : TopicAdapterCallback {
                override fun onTopicChecked(topic: Topic, isChecked: Boolean) {
                    TopicUtils.setSubscribedDb(topic, isChecked)
                }
            })
        }?.apply {
            addAll(getHiddenTopics())
            notifyDataSetChanged()
        }
        binding.rvTopics.adapter = adapter
    }

    /**
     * Subscribed ids are put in a set, so each membership check is a hash lookup rather than a
     * list scan; a row starts checked only if its id appears there.
     */
    private fun getHiddenTopics(): List<Topic> {
        val subscribedIds = TopicUtils.getSubscribed().toSet()
        return TopicUtils.getTopics()
            .filter { it.getItemExtraProperty(IEP_TOPIC_VISIBILITY).equals(HIDDEN, ignoreCase = true) }
            .map { Topic(it).apply { isChecked = it.id in subscribedIds } }
    }

    companion object {
        const val HIDDEN = "hidden"
        const val IEP_TOPIC_VISIBILITY = "topicvisibility"

        fun newInstance() = HiddenTopicsFragment().apply {
            arguments = Bundle()
        }
    }

}
