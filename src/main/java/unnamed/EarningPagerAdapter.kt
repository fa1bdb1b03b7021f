/*
 * Tab creation for the earnings pager.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** The earnings screen's tabs: current earnings first, history second. */
class EarningPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    private val tabCount: Int
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = tabCount

    /**
     * Any position other than 0 yields a new HistoryEarningFragment, so a tabCount above 2 repeats
     * history tabs.
     */
    override fun getItem(position: Int): Fragment =
        if (position == 0) CurrentEarningsFragment() else HistoryEarningFragment()
}
