/*
 * When constructed, connects a RecyclerViewHolder's llOrderDetails view to its onClick handler
 * through a debouncing click listener, and keeps that view so unbind can detach the listener
 * later.
 */
package com.norvalia.tracknext.ui.dashboard.transfereedOrder

import android.view.View

import butterknife.Unbinder

import com.norvalia.tracknext.R

import butterknife.internal.Utils
import butterknife.internal.DebouncingOnClickListener

class `TransferredOrderAdapter$RecyclerViewHolder_ViewBinding`(target: TransferredOrderAdapter.RecyclerViewHolder, source: View) : Unbinder {
  private var target: TransferredOrderAdapter.RecyclerViewHolder?=target


  private var view7f0a0414: View? = null

  init {

      val view = Utils.findRequiredView(source, R.id.llOrderDetails, "method 'onClick'")
      view7f0a0414 = view
      view.setOnClickListener(object : DebouncingOnClickListener() {
        public override fun doClick(clickedView: View) {
          target.onClick()
        }
      })
    }

  override fun unbind() {
    var target = this.target
    // A second unbind throws IllegalStateException. Otherwise the target is cleared, the click
    // listener is removed and the stored view is released.
    if (target == null) throw IllegalStateException("Bindings already cleared.")
    this.target=null

    view7f0a0414!!.setOnClickListener(null)
    view7f0a0414 = null

    }
}
