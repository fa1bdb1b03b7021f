/*
 * Looks up each view of an order row by id and assigns it to the matching field of the view
 * holder, then clears those fields on unbind. The init block runs once per holder, and a required
 * view that is missing or of the wrong type makes the lookup throw, naming the field from its
 * description string. unbind can succeed only once, because it drops its target reference.
 */
package com.norvalia.tracknext.ui.addOrder.onDemand

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.Unbinder
import com.norvalia.tracknext.R
import butterknife.internal.Utils

class `AddNewOrderODAdapter$AddNewOrderViewHolder_ViewBinding`(target: AddNewOrderODAdapter.AddNewOrderViewHolder, view: View) : Unbinder {
    private var target: AddNewOrderODAdapter.AddNewOrderViewHolder? = target

    init {
        // The third argument is the field description used in the failure message. Note that
        // callLayout is bound from the id ll_call, so the field name and the id differ.
        target.ll_cod = Utils.findRequiredViewAsType(view, R.id.ll_cod, "field 'll_cod'", LinearLayout::class.java)
        target.tv_cod = Utils.findRequiredViewAsType(view, R.id.tv_cod, "field 'tv_cod'", TextView::class.java)
        target.ll_prepaid = Utils.findRequiredViewAsType(view, R.id.ll_prepaid, "field 'll_prepaid'", LinearLayout::class.java)
        target.tv_prepaid = Utils.findRequiredViewAsType(view, R.id.tv_prepaid, "field 'tv_prepaid'", TextView::class.java)

        target.tv_cop = Utils.findRequiredViewAsType(view, R.id.tv_cop, "field 'tv_cop'", TextView::class.java)
        target.tv_customer_address = Utils.findRequiredViewAsType(view, R.id.tv_customer_address, "field 'tv_customer_address'", TextView::class.java)

        target.tv_cod_amount = Utils.findRequiredViewAsType(view, R.id.tv_cod_amount, "field 'tv_cod_amount'", TextView::class.java)
        target.tv_cop_amount = Utils.findRequiredViewAsType(view, R.id.tv_cop_amount, "field 'tv_cop_amount'", TextView::class.java)

        target.tv_customer_name = Utils.findRequiredViewAsType(view, R.id.tv_customer_name, "field 'tv_customer_name'", TextView::class.java)
        target.callLayout = Utils.findRequiredViewAsType(view, R.id.ll_call, "field 'callLayout'", RelativeLayout::class.java)

        target.ll_order_layout = Utils.findRequiredViewAsType(view, R.id.ll_order_layout, "field 'll_order_layout'", LinearLayout::class.java)


        target.iv_call = Utils.findRequiredViewAsType(view, R.id.iv_call, "field 'iv_call'", ImageView::class.java)


    }

    override fun unbind() {
        // A second unbind finds target already null and throws IllegalStateException instead of
        // clearing the fields again.
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        // Setting each field to null drops the holder's references to this row's views.
        target.ll_cod = null
        target.tv_cod = null
        target.ll_prepaid = null
        target.tv_prepaid = null
        target.tv_cop = null
        target.tv_customer_address = null
        target.tv_cod_amount = null
        target.tv_cop_amount = null
        target.tv_customer_name = null
        target.callLayout = null
        target.ll_order_layout = null
        target.iv_call = null

    }
}
