/*
 * Turns a thumbnail tap into a page change on the proof preview pager, using the tapped position
 * as the page index.
 */
package com.norvalia.tracknext.ui.cashDeposit.cashTransaction

import androidx.viewpager.widget.ViewPager

import unnamed.ThumbnailClickListener

class ProofPagerListener(private val pager: ViewPager) : ThumbnailClickListener {

    override fun onThumbnailClicked(position: Int) {
        pager.setCurrentItem(position)
    }
}
