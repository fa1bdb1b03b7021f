/*
 * Binds the nine view fields of a BulkOrderAdapter row holder to views looked up by id in the
 * row's root view, and clears them again in unbind. The constructor does every lookup at once, so
 * the holder's fields are usable as soon as binding returns; unbind may be called only once.
 */
package com.norvalia.tracknext.ui.bulkDeliver

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.Unbinder

import com.norvalia.tracknext.R

import butterknife.internal.Utils

// ButterKnife finds this class through the holder's binary class name plus "_ViewBinding".
class `BulkOrderAdapter$RecyclerViewHolder_ViewBinding`(target: BulkOrderAdapter.RecyclerViewHolder, source: View) : Unbinder {
    /**
     * Kept nullable so unbind can tell a second call from the first.
     */
    private var target: BulkOrderAdapter.RecyclerViewHolder? = target

    init {
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing from source or the view has another type, so a layout change fails here when the
        // holder is created.
        target.llOrderDetails = Utils.findRequiredViewAsType(source,
                R.id.llOrderDetails,  "field 'llOrderDetails'",   LinearLayout::class.java)
        target.rlDetails = Utils.findRequiredViewAsType(source, R.id.rlDetails,
                "field 'rlDetails'",   RelativeLayout::class.java)
        target.viewOrderType = Utils.findRequiredViewAsType(source,
                R.id.viewOrderType,  "field 'viewOrderType'",   ImageView::class.java)
        target.tvClientName = Utils.findRequiredViewAsType(source,
                R.id.tvClientName,  "field 'tvClientName'",   TextView::class.java)
        target.tvETA = Utils.findRequiredViewAsType(source, R.id.tvETA,  "field 'tvETA'",   TextView::class.java)
        target.tvOrderName = Utils.findRequiredViewAsType(source,
                R.id.tvOrderName,  "field 'tvOrderName'",   TextView::class.java)
        target.tvOrderType = Utils.findRequiredViewAsType(source,
                R.id.tvOrderType,  "field 'tvOrderType'",   TextView::class.java)
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress,
                "field 'tvAddress'",   TextView::class.java)
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance,
                "field 'tvDistance'",   TextView::class.java)
    }

    override fun unbind() {
        // A second unbind throws rather than silently doing nothing.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null

        // After this every view field of the holder is null.
        target.llOrderDetails = null
        target.rlDetails = null
        target.viewOrderType = null
        target.tvClientName = null
        target.tvETA = null
        target.tvOrderName = null
        target.tvOrderType = null
        target.tvAddress = null
        target.tvDistance = null
    }
}
