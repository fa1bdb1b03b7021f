/*
 * Two Unbinder classes fill the trip summary list's holders. Each constructor takes a holder and
 * its row view, fills the holder's view fields at once, and keeps the holder until unbind. Unbind
 * works once: a second call throws IllegalStateException.
 */
package com.norvalia.tracknext.ui.tripsSummary.tripSummary

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.norvalia.tracknext.R

/**
 * The view bindings ButterKnife.bind looks up (by the holder's class name) for the trip summary list's two holders:
 * each looks up the holder's @BindView views in its row by id and stores them in the holder's fields.
 */
class `TripSummaryDataAdapter$DateHeaderViewHolder_ViewBinding`(
    private var target: TripSummaryDataAdapter.DateHeaderViewHolder?, view: View
) : Unbinder {

    init {
        // findRequiredViewAsType throws if the row lacks R.id.textSeparator or that view is not a
        // TextView, and puts the quoted field name in the error message. A null target fails first
        // with NullPointerException.
        target!!.textSeparator = Utils.findRequiredViewAsType(view, R.id.textSeparator, "field 'textSeparator'", TextView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        // Clearing target first is what makes any later unbind call throw.
        this.target = null
        // After unbinding, the holder no longer refers to the row's TextView.
        target.textSeparator = null
    }
}

class `TripSummaryDataAdapter$ItemDetailViewHolder_ViewBinding`(
    private var target: TripSummaryDataAdapter.ItemDetailViewHolder?, view: View
) : Unbinder {

    init {
        // A null target throws NullPointerException here, before any view is looked up.
        val holder = target!!
        // Each lookup below throws IllegalStateException if its id is missing or has another view
        // type, so a row must carry all nine ids.
        holder.distanceValue = Utils.findRequiredViewAsType(view, R.id.distanceValue, "field 'distanceValue'", TextView::class.java)
        holder.tvTripName = Utils.findRequiredViewAsType(view, R.id.tvTripName, "field 'tvTripName'", TextView::class.java)
        holder.tvNumOfOrders = Utils.findRequiredViewAsType(view, R.id.tvNumOfOrders, "field 'tvNumOfOrders'", TextView::class.java)
        holder.tvStartTime = Utils.findRequiredViewAsType(view, R.id.tvStartTime, "field 'tvStartTime'", TextView::class.java)
        holder.tvStartDate = Utils.findRequiredViewAsType(view, R.id.tvStartDate, "field 'tvStartDate'", TextView::class.java)
        // rlCurrentTrip is the one view bound as a RelativeLayout; the other eight are TextViews.
        holder.rlCurrentTrip = Utils.findRequiredViewAsType(view, R.id.rlCurrentTrip, "field 'rlCurrentTrip'", RelativeLayout::class.java)
        holder.tvTripTime = Utils.findRequiredViewAsType(view, R.id.tvTripTime, "field 'tvTripTime'", TextView::class.java)
        holder.tvEndTime = Utils.findRequiredViewAsType(view, R.id.tvEndTime, "field 'tvEndTime'", TextView::class.java)
        holder.tvEndDate = Utils.findRequiredViewAsType(view, R.id.tvEndDate, "field 'tvEndDate'", TextView::class.java)
    }

    override fun unbind() {
        // A second call throws, as in the date header binding; this unbind clears only the target
        // reference.
        if (target == null) throw IllegalStateException("Bindings already cleared.")
        target = null
    }
}
