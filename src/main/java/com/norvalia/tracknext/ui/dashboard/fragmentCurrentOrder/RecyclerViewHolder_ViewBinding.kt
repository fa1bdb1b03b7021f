/*
 * Attaches click and long-click handlers to two required views of an order row, forwarding each
 * event to the holder, and detaches them on unbind. The holder field doubles as the bound flag, so
 * unbind works once per binding.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentCurrentOrder

import android.view.View
import butterknife.Unbinder
import com.norvalia.tracknext.R
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

// ButterKnife finds this class by the holder's binary name plus "_ViewBinding".
class `CurrentOrderAdapter$RecyclerViewHolder_ViewBinding`(holder: CurrentOrderAdapter.RecyclerViewHolder, view: View) : Unbinder {

    /**
     * Null means the bindings have been released.
     */
    private var holder: CurrentOrderAdapter.RecyclerViewHolder? = holder

    private var llOrderDetailsView: View?

    private var swipeMenuLayoutView: View?

    init {
        // Throws if the row layout lacks this view; the text names the handlers for that error
        // message.
        llOrderDetailsView = Utils.findRequiredView(view, R.id.llOrderDetails, "method 'onClick' and method 'onLongClick'")
        // The debouncing listener drops rapid repeat clicks.
        llOrderDetailsView!!.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                holder.onClick()
            }
        })
        llOrderDetailsView!!.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                // The holder's result decides whether the long press is consumed.
                return holder.onLongClick()
            }
        })
        swipeMenuLayoutView = Utils.findRequiredView(view, R.id.swipe_menu_layout, "method 'onItemClick'")
        swipeMenuLayoutView!!.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                holder.onItemClick()
            }
        })
    }

    override fun unbind() {
        // A second unbind fails here rather than passing silently.
        if (holder == null) {
            throw IllegalStateException("Bindings already cleared.")
        }
        holder = null
        // Clearing listeners stops the views from keeping the anonymous listeners that capture the
        // holder.
        llOrderDetailsView!!.setOnClickListener(null)
        llOrderDetailsView!!.setOnLongClickListener(null)
        llOrderDetailsView = null
        swipeMenuLayoutView!!.setOnClickListener(null)
        swipeMenuLayoutView = null
    }
}
