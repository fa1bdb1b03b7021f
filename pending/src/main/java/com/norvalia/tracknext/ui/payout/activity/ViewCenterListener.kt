package com.norvalia.tracknext.ui.payout.activity

import android.view.ViewTreeObserver

public class ViewCenterListener(val activity: EarningHistoryActivity): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first so the shift runs once; later layout passes would otherwise move it again.
        activity.getMarkerView()!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val width = activity.getMarkerView()!!.width

        // Shift the view left by half its width once it has been laid out
        activity.getMarkerView()?.run {
            x = x - width / 2
        }

    }
}
