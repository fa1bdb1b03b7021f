/*
 * Looks up the six row views of a DetailViewHolder by id when constructed, stores them in the
 * holder's fields, and clears those fields again on unbind. The holder reference is kept only
 * until that one unbind call.
 */
package com.norvalia.tracknext.ui.trips.tripsDetails

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.Unbinder

import com.norvalia.tracknext.R

import butterknife.internal.Utils

class `TripDetailsAdapter$DetailViewHolder_ViewBinding`(private var target: TripDetailsAdapter.DetailViewHolder?,
                                              view: View) : Unbinder {

    /**
     * Each lookup finds the view by id in the row and casts it to the stated type; the quoted
     * field name is the text used in the error if the view is missing.
     */
    init {

        target!!.llTripDetail = Utils.findRequiredViewAsType(view, R.id.llTripDetail, "field 'llTripDetail'", RelativeLayout::class.java)
        target!!.tvOrderSequence = Utils.findRequiredViewAsType(view, R.id.tvOrderSequence, "field 'tvOrderSequence'", TextView::class.java)
        target!!.tvOrderNumber = Utils.findRequiredViewAsType(view, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView::class.java)
        target!!.tvAddress = Utils.findRequiredViewAsType(view, R.id.tvAddress, "field 'tvAddress'", TextView::class.java)
        target!!.tvEta = Utils.findRequiredViewAsType(view, R.id.tvEta, "field 'tvEta'", TextView::class.java)
        target!!.tvNotPlanned = Utils.findRequiredViewAsType(view, R.id.tv_not_planned, "field 'tvNotPlanned'", TextView::class.java)
    }

    /**
     * Unbinding is allowed only once, because target is cleared here before the fields are nulled.
     */
    override fun unbind() {
        val target = this.target
        // A second unbind call finds target already null and throws.
        if (target == null) {
            throw IllegalStateException("Bindings already cleared.")
        }
        this.target = null

        target!!.llTripDetail = null
        target!!.tvOrderSequence = null
        target!!.tvOrderNumber = null
        target!!.tvAddress = null
        target!!.tvEta = null
        target!!.tvNotPlanned = null
    }
}
