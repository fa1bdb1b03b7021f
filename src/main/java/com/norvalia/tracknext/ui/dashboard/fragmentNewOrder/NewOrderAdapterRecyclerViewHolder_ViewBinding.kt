/*
 * Connects a holder's llOrderDetails view to its onClick through a debouncing click listener, and
 * unbind later detaches it. Only one unbind is allowed, because a second call finds target already
 * null and throws IllegalStateException.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentNewOrder

import android.view.View
import butterknife.Unbinder
import com.norvalia.tracknext.R
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

class `NewOrderAdapter$RecyclerViewHolder_ViewBinding`(holder: NewOrderAdapter.RecyclerViewHolder, view: View) : Unbinder {
  private var target: NewOrderAdapter.RecyclerViewHolder? = holder
  private var llOrderDetailsView: View? = null

  init {
    val orderDetailsView = Utils.findRequiredView(view, R.id.llOrderDetails, "method 'onClick'")
    llOrderDetailsView = orderDetailsView
    orderDetailsView.setOnClickListener(object : DebouncingOnClickListener() {
      override fun doClick(v: View) {
        holder.onClick()
      }
    })
  }

  /**
   * Clearing target first means any repeat call hits the check; removing the listener stops the
   * view calling the holder.
   */
  override fun unbind() {
    if (target == null) {
      throw IllegalStateException("Bindings already cleared.")
    }
    target = null
    llOrderDetailsView!!.setOnClickListener(null)
    llOrderDetailsView = null
  }
}
