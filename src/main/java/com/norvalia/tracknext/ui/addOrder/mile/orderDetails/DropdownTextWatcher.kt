/*
 * Checks an autocomplete dropdown entry against the fragment's list of allowed values after each
 * edit and, on a match, writes it into the fragment's order request. An unmatched entry puts an
 * error on the text input layout. A matched entry clears the error, stores the value as the
 * distribution center, and sets either the deliver or the pickup branch while clearing the other.
 */
package com.norvalia.tracknext.ui.addOrder.mile.orderDetails

import android.text.Editable
import android.text.TextWatcher
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.norvalia.tracknext.R
import unnamed.CommonUtility
import unnamed.Logger

class DropdownTextWatcher(private val view: AutoCompleteTextView, private val fragment: OrderDetailCOFragment, private val textInputLayout: TextInputLayout) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        val value = view.text.toString()
        Logger.e(fragment.TAG, "afterTextChanged: " + value + " dropDownValue " + fragment.dropdownValuesList!!.contains(value))
        // Membership is an exact, case-sensitive String match, so typing "north" when the list
        // holds "North" still shows the error, and nothing in the order request is changed.
        if (value == null || !fragment.dropdownValuesList!!.contains(value)) {
            textInputLayout.error = CommonUtility.getLabel("please_select_from_list", fragment.getString(R.string.please_select_from_list), fragment.labelsRepository)
        } else {
            textInputLayout.error = null
            // The selected value is the deliver branch for delivery orders, the pickup branch otherwise
            if (fragment.orderRequestModel!!.shipmentOrderTypeCd.equals("DELIVER", true)) {
                fragment.orderRequestModel!!.deliverBranch = value
                fragment.orderRequestModel!!.pickupBranch = null
            } else {
                fragment.orderRequestModel!!.pickupBranch = value
                fragment.orderRequestModel!!.deliverBranch = null
            }
            fragment.orderRequestModel!!.distributionCenter = value
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

}
