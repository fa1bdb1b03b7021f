/*
 * Fills the view fields of a RelayOrderAdapter.RecyclerViewHolder from one row view and later
 * clears them again. The constructor looks up every child by resource id at once, and
 * ButterKnife.bind in the holder reaches this class by the holder's binary class name plus
 * _ViewBinding; unbind is the only other entry point and may run just once.
 */
package com.norvalia.tracknext.ui.relay.activityRelayOrderList

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.Unbinder

import com.norvalia.tracknext.R

import butterknife.internal.Utils

class `RelayOrderAdapter$RecyclerViewHolder_ViewBinding`(target: RelayOrderAdapter.RecyclerViewHolder, source: View) : Unbinder {

    private var target: RelayOrderAdapter.RecyclerViewHolder? = null

    init {
        this.target = target

        // findRequiredViewAsType fails with an exception naming the quoted field when the id is
        // absent from the row or the view has another type, so a row layout missing any of these
        // ten ids breaks holder creation.
        target!!.llOrderDetails = Utils.findRequiredViewAsType(source, R.id.llOrderDetails, "field 'llOrderDetails'", LinearLayout::class.java)
        target!!.rlDetails = Utils.findRequiredViewAsType(source, R.id.rlDetails, "field 'rlDetails'", RelativeLayout::class.java)
        target!!.viewOrderType = Utils.findRequiredViewAsType(source, R.id.viewOrderType, "field 'viewOrderType'", ImageView::class.java)
        target!!.tvClientName = Utils.findRequiredViewAsType(source, R.id.tvClientName, "field 'tvClientName'", TextView::class.java)
        target!!.tvETA = Utils.findRequiredViewAsType(source, R.id.tvETA, "field 'tvETA'", TextView::class.java)
        target!!.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tvOrderName, "field 'tvOrderName'", TextView::class.java)
        target!!.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tvOrderType, "field 'tvOrderType'", TextView::class.java)
        target!!.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView::class.java)
        target!!.ic_arrow = Utils.findRequiredViewAsType(source, R.id.ic_arrow, "field 'ic_arrow'", ImageView::class.java)
        target!!.icNotes = Utils.findRequiredViewAsType(source, R.id.icNotes, "field 'icNotes'", ImageView::class.java)
    }

    override fun unbind() {
        // A second call finds target already null and throws, so unbind is single-use.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null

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
