package com.norvalia.tracknext.ui.payout.activity

import java.util.ArrayList

import unnamed.AxisBase
import unnamed.AxisValueFormatter

class SafeIndexLabelFormatter(val time: ArrayList<String>) : AxisValueFormatter {
    override fun format(value: Float, axis: AxisBase): String {
        val index = value.toInt()
        // Indices past the end show "0"; negative ones still throw.
        return if (index < time.size) time[index] else "0"
    }
}
