/*
 * One-shot layout listener that shifts the chart fragment's view left by half its own width once
 * the view has been laid out.
 */
package unnamed

import android.view.ViewTreeObserver

class CenterViewOnLayoutListener(private val chartFragment: ChartFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregisters first so the shift runs only once and not on every later layout pass.
        chartFragment.view!!.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val layoutWidth = chartFragment.view!!.width

        if (chartFragment.view != null) {
            // A width of 200 and an x of 50 give an x of -50. Integer division drops the half
            // pixel when the width is odd.
            chartFragment.view!!.x = chartFragment.view!!.x - layoutWidth / 2
        }
    }

}
