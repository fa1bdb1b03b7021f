package com.norvalia.tracknext.ui.payout.activity

import java.util.ArrayList

import unnamed.AxisBase
import unnamed.AxisValueFormatter

class IndexLabelFormatter(val time: ArrayList<String>) : AxisValueFormatter {
    override fun format(value: Float, axis: AxisBase): String {
        // Value truncates to an index; out-of-range values throw.
        return time[value.toInt()]
    }
}
