/*
 * Shows a read-only summary of the user's subscribed topics, split by the topicvisibility extra
 * property into a "visible" section followed by a "hidden" section. onViewCreated builds the
 * sections by hand. For each nonempty group it appends an underlined header TextView and then one
 * TextView per topic name to llTopicsContainer, all in the same text color. Subscribed topics
 * whose visibility is neither value are not shown, and when both groups are empty the container
 * gets no views.
 */
package com.zenvevia.amp.lib.mobilesyncsettings.subcribed_topics

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvevia.amp.lib.R
import com.zenvevia.amp.lib.base.AmpFragment
import com.zenvevia.amp.lib.color.ColorService
import com.zenvevia.amp.lib.databinding.LayoutSubscribedTopicsBinding
import com.zenvevia.amp.lib.subscriptions.Topic
import com.zenvevia.amp.lib.subscriptions.TopicUtils
import com.zenvevia.amp.lib.util.PxConverter
import com.zenvevia.amp.lib.util.Utils
import com.zenvevia.amp.lib.util.android.viewbinding.viewBindingWithBinder

class SubscribedTopicsFragment : AmpFragment() {

    private val binding by viewBindingWithBinder { LayoutSubscribedTopicsBinding.bind(it) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.layout_subscribed_topics, container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackground(binding.clContainer, "cellbackgroundimage", "backgroundcolor")

        // set up colors
        val itemColor = Utils.getItemColor("celltextcolor", "buttonpressedcolor")
        val colorInt = ColorService.getColorInt(itemColor)
        binding.tvTitle.setTextColor(colorInt)

        // get subbed topics
        val subscribedVisibleTopics = getSubscribedVisibleTopics()
        val subscribedHiddenTopics = getSubscribedHiddenTopics()

        // add to screen
        if (subscribedVisibleTopics.isNotEmpty()) {
            // Header: one span from 0 to the label's length underlines the whole label. It gets
            // 16dp padding on every side, converted to whole pixels.
            binding.llTopicsContainer.addView(TextView(context).apply {
                val spannableString = SpannableString(getString(R.string.visible_topics))
                spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
                text = spannableString
                setTextColor(colorInt)
                val px = PxConverter.convertDpToPixel(16f).toInt()
                setPadding(px, px, px, px)
            })
            for (subscribedTopic in subscribedVisibleTopics) {
                // Topic rows get 32dp horizontal padding and none vertically, so they sit indented
                // under the 16dp header and stack tightly.
                binding.llTopicsContainer.addView(TextView(context).apply {
                    text = subscribedTopic.name
                    setTextColor(colorInt)
                    val px = PxConverter.convertDpToPixel(32f).toInt()
                    setPadding(px, 0, px, 0)
                })
            }
        }

        // Same layout as the visible section; a group with no entries gets neither a header nor
        // rows.
        if (subscribedHiddenTopics.isNotEmpty()) {
            binding.llTopicsContainer.addView(TextView(context).apply {
                val spannableString = SpannableString(getString(R.string.hidden_topics))
                spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
                text = spannableString
                setTextColor(colorInt)
                val px = PxConverter.convertDpToPixel(16f).toInt()
                setPadding(px, px, px, px)
            })
            for (subscribedTopic in subscribedHiddenTopics) {
                binding.llTopicsContainer.addView(TextView(context).apply {
                    text = subscribedTopic.name
                    setTextColor(colorInt)
                    val px = PxConverter.convertDpToPixel(32f).toInt()
                    setPadding(px, 0, px, 0)
                })
            }
        }
    }

    /**
     * Keeps topics marked "visible" in any letter case whose id is in the subscribed set, and
     * builds a new Topic from each one. Order follows TopicUtils.getTopics().
     */
    private fun getSubscribedVisibleTopics(): List<Topic> {
        val subscribedIds = TopicUtils.getSubscribed().toSet()
        return TopicUtils.getTopics()
            .filter { it.getItemExtraProperty(IEP_TOPIC_VISIBILITY).equals(VISIBLE, ignoreCase = true) }
            .filter { it.id in subscribedIds }
            .map { Topic(it) }
    }

    /**
     * Mirrors getSubscribedVisibleTopics for "hidden"; each call reads the subscribed ids again.
     */
    private fun getSubscribedHiddenTopics(): List<Topic> {
        val subscribedIds = TopicUtils.getSubscribed().toSet()
        return TopicUtils.getTopics()
            .filter { it.getItemExtraProperty(IEP_TOPIC_VISIBILITY).equals(HIDDEN, ignoreCase = true) }
            .filter { it.id in subscribedIds }
            .map { Topic(it) }
    }

    /**
     * VISIBLE and HIDDEN are compared, ignoring case, against the value stored under
     * IEP_TOPIC_VISIBILITY.
     */
    companion object {
        const val VISIBLE = "visible"
        const val HIDDEN = "hidden"
        const val IEP_TOPIC_VISIBILITY = "topicvisibility"

        fun newInstance() = SubscribedTopicsFragment().apply {
            arguments = Bundle()
        }
    }

}
