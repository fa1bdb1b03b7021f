/*
 * Fills each view field of a row holder with the view that has the matching id in the inflated
 * row, and clears those fields again on unbind. The constructor looks up each id with
 * findRequiredViewAsType, which throws if the view is missing or of another type. A layout change
 * that drops or retypes one of these ids therefore fails as soon as the holder is created. unbind
 * drops its own reference to the holder before nulling the fields, so a second call throws instead
 * of acting twice.
 */
package com.norvalia.tracknext.ui.punchedOrders.fragmentPunchedOrders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.Unbinder

import com.norvalia.tracknext.R

import butterknife.internal.Utils

// ButterKnife finds this binding by the binary name of the view holder plus "_ViewBinding".
class `PunchedOrderAdapter$PunchedOrderViewHolder_ViewBinding`(
    private var target: PunchedOrderAdapter.PunchedOrderViewHolder?,
    view: View
) : Unbinder {

    init {
        target!!.llOrderDetails = Utils.findRequiredViewAsType(view, R.id.llOrderDetails, "field \'llOrderDetails\'", LinearLayout::class.java)
        target!!.rlDetails = Utils.findRequiredViewAsType(view,
            R.id.rlDetails,
            "field \'rlDetails\'",
            RelativeLayout::class.java)
        target!!.viewOrderType =
            Utils.findRequiredViewAsType(view, R.id.viewOrderType, "field \'viewOrderType\'", ImageView::class.java)
        target!!.tvClientName =
            Utils.findRequiredViewAsType(view, R.id.tvClientName, "field \'tvClientName\'", TextView::class.java)
        target!!.tvETA = Utils.findRequiredViewAsType(view, R.id.tvETA, "field \'tvETA\'", TextView::class.java)
        target!!.tvOrderName =
            Utils.findRequiredViewAsType(view, R.id.tvOrderName, "field \'tvOrderName\'", TextView::class.java)
        target!!.tvOrderType =
            Utils.findRequiredViewAsType(view, R.id.tvOrderType, "field \'tvOrderType\'", TextView::class.java)
        target!!.tvAddress =
            Utils.findRequiredViewAsType(view, R.id.tvAddress, "field \'tvAddress\'", TextView::class.java)
        target!!.ic_arrow =
            Utils.findRequiredViewAsType(view, R.id.ic_arrow, "field \'ic_arrow\'", ImageView::class.java)
        target!!.icNotes =
            Utils.findRequiredViewAsType(view, R.id.icNotes, "field \'icNotes\'", ImageView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        // After this, every holder field is null, so any later !! on them in the adapter throws.
        target.llOrderDetails = null
        target.rlDetails = null
        target.viewOrderType = null
        target.tvClientName = null
        target.tvETA = null
        target.tvOrderName = null
        target.tvOrderType = null
        target.tvAddress = null
        target.ic_arrow = null
        target.icNotes = null
    }
}
