/*
 * Feeds a ready-made list of fragments to a ViewPager through FragmentPagerAdapter, showing at
 * most the first MAX_ITEMS pages.
 */
package com.zenvevia.amp.lib.tutorial

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TutorialPagerAdapter(fragmentManager: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fragmentManager) {

    /**
     * Positions stay below getCount, so the index never passes the tenth element.
     */
    override fun getItem(position: Int) = fragments[position]

    override fun instantiateItem(container: ViewGroup, position: Int) =
        super.instantiateItem(container, position) as Fragment

    override fun getCount(): Int {
        val size = fragments.size
        // Example: 12 fragments give 10 pages; an empty list gives 0.
        return if (size < MAX_ITEMS) size else MAX_ITEMS
    }

    companion object {
        private const val MAX_ITEMS = 10
    }
}
