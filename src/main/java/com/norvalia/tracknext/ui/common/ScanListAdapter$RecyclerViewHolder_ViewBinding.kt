/*
 * Binds the three views of a scanned-barcode row into a ScanListAdapter.RecyclerViewHolder when it
 * is constructed, and clears them again on unbind. The constructor looks up each view by id in the
 * inflated row. Unbind nulls the holder's fields so that the row's views are no longer referenced.
 */
package com.norvalia.tracknext.ui.common

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder

import com.norvalia.tracknext.R

import butterknife.internal.Utils

// ButterKnife finds this class through the bound holder's class name.
class `ScanListAdapter$RecyclerViewHolder_ViewBinding`(target: ScanListAdapter.RecyclerViewHolder?, source: View?) : Unbinder {
    private var target: ScanListAdapter.RecyclerViewHolder? = null

    override fun unbind() {
        // A second unbind call finds target already null and throws rather than clearing twice.
        val target: ScanListAdapter.RecyclerViewHolder = target
                ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.barcodeTextview = null
        target.barcodeCount = null
        target.crossImageview = null
    }

    init {
        this.target = target
        target!!.barcodeTextview = Utils.findRequiredViewAsType(source, R.id.barcode_textview, "field 'barcodeTextview'", TextView::class.java)
        target.barcodeCount = Utils.findRequiredViewAsType(source, R.id.barcode_count, "field 'barcodeCount'", TextView::class.java)
        target.crossImageview = Utils.findRequiredViewAsType(source, R.id.cross_imageview, "field 'crossImageview'", ImageView::class.java)
    }
}
