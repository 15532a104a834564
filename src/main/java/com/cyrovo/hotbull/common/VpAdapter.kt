/*
 * Feeds a ViewPager2 from a list of fragments: addFragments appends them in order, and the page
 * count and each page are read straight from that list.
 */
package com.cyrovo.hotbull.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class VpAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    private val fragments: MutableList<Fragment> = mutableListOf()
    fun addFragments(fragment: Array<Fragment>) {
        fragments.addAll((fragment))
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Returns the stored instance rather than creating a new one, so position must be below the
     * list size.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
