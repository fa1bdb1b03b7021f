/*
 * Builds a list of orders in memory and hands it to the presenter in one call. Choosing a vendor
 * refills the branch dropdown and clears any chosen branch. Choosing a branch sets branchId, which
 * gates the customer-details dialog. That dialog's Add button appends to the orders list that the
 * RecyclerView adapter shows. doneClicked sends the list through presenter.deleteAll, and the
 * onOrdersPlaced callback hides progress, passes the list to presenter.saveAll and closes the
 * screen.
 */
package com.norvalia.tracknext.ui.addOrder.onDemand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.google.android.material.textfield.TextInputLayout
import com.norvalia.tracknext.R
import javax.inject.Inject
import unnamed.AnalyticsUtility
import unnamed.LabelsRepository
import unnamed.PreferencesManager
import unnamed.ScreenCallbacks
import unnamed.Shipment
import unnamed.ShipmentDao
import unnamed.UserRepository

/**
 * The on-demand user's add-order screen: a vendor and its branch chosen from the service areas stored at login,
 * customers' orders added one by one (the branch's localities as their areas), and all of them placed together
 * through the presenter (OrderPlacer), which calls back through [ScreenCallbacks].
 */
class AddNewOrderODActivity : AddNewOrderODBaseActivity(), ScreenCallbacks {
    @Inject lateinit var analytics: AnalyticsUtility
    @Inject lateinit var labelsRepository: LabelsRepository
    @Inject lateinit var preferences: PreferencesManager
    @Inject lateinit var userSession: UserRepository
    @Inject lateinit var presenter: ShipmentDao

    @JvmField var parentLayout: RelativeLayout? = null
    @JvmField var tilHeadingVendor: TextInputLayout? = null
    @JvmField var tilHeadingBranch: TextInputLayout? = null
    @JvmField var toolbar: Toolbar? = null
    @JvmField var mToolBarTitle: TextView? = null
    @JvmField var tvAddCustomerDetails: TextView? = null
    @JvmField var atvDropdownBranch: AutoCompleteTextView? = null
    @JvmField var atvDropdownVendor: AutoCompleteTextView? = null
    @JvmField var rvOrderList: RecyclerView? = null
    @JvmField var loadingText: TextView? = null
    @JvmField var loadingLayout: FrameLayout? = null

    private val orders = ArrayList<Shipment>()
    /** The chosen branch's id, -1 until a branch is chosen. */
    private var branchId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_new_order_od)
        // The view fields are declared null, and every !! use below relies on this bind call
        // having set them, so it must come before them.
        ButterKnife.bind(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        mToolBarTitle!!.text = getString(R.string.od_add_orders_title)
        rvOrderList!!.layoutManager = LinearLayoutManager(this)
        // The adapter is given the same orders list that the Add button appends to, and
        // notifyItemInserted then tells it about each new entry.
        rvOrderList!!.adapter = AddNewOrderODAdapter(orders, this, labelsRepository, null)
        // distinct() drops repeated vendor names, so each vendor is listed once; the branch list
        // below is handled the same way.
        atvDropdownVendor!!.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, presenter.findAll().distinct()))
        atvDropdownVendor!!.setOnItemClickListener { parent, _, position, _ ->
            val vendor = parent.getItemAtPosition(position).toString()
            // Clearing the branch text and resetting branchId to -1 stops a branch of the previous
            // vendor from staying selected, so the customer dialog stays blocked until a branch of
            // the new vendor is chosen.
            atvDropdownBranch!!.setText("")
            branchId = -1
            atvDropdownBranch!!.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, presenter.findByVendor(vendor).distinct()))
        }
        // The branch id is looked up from the name as shown in the dropdown, so that displayed
        // text is the key passed to countByKey.
        atvDropdownBranch!!.setOnItemClickListener { parent, _, position, _ ->
            branchId = presenter.countByKey(parent.getItemAtPosition(position).toString())
        }
        // A tap on a dropdown lists its choices, as the app's other dropdowns do.
        atvDropdownVendor!!.setOnClickListener { atvDropdownVendor!!.showDropDown() }
        atvDropdownBranch!!.setOnClickListener { atvDropdownBranch!!.showDropDown() }
        tvAddCustomerDetails!!.setOnClickListener { showCustomerDetails() }
    }

    /** The customer's details of one order; Add lists it when the name, phone and (for cash on delivery) amount are given. */
    private fun showCustomerDetails() {
        // Without a branch there is no id for the area list, so the dialog does not open and a
        // toast asks for a branch.
        if (branchId == -1) return showError(getString(R.string.od_choose_branch))
        val form = LayoutInflater.from(this).inflate(R.layout.dialog_od_customer_details, null)
        val area = form.findViewById<AutoCompleteTextView>(R.id.atv_od_area)
        area.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, presenter.findByLimit(branchId)))
        area.setOnClickListener { area.showDropDown() }
        val payment = form.findViewById<RadioGroup>(R.id.rg_od_payment)
        // The amounts to collect are asked for cash on delivery only.
        payment.setOnCheckedChangeListener { _, checked ->
            form.findViewById<View>(R.id.ll_od_amounts).visibility = if (checked == R.id.rb_od_cod) View.VISIBLE else View.GONE
        }
        val dialog = AlertDialog.Builder(this).setView(form)
            .setPositiveButton(R.string.od_add, null).setNegativeButton(R.string.od_cancel, null).show()
        // The builder gives Add a null listener, and the real listener is set here, after show(),
        // because getButton only returns the button once the dialog is shown. A listener set this
        // way does not dismiss the dialog, so a failed check leaves the form open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            fun text(id: Int) = form.findViewById<EditText>(id).text.toString().trim()
            val cod = payment.checkedRadioButtonId == R.id.rb_od_cod
            val shipment = Shipment().apply {
                customerName = text(R.id.et_od_customer_name)
                phoneNumber = text(R.id.et_od_phone)
                addressLine = text(R.id.et_od_address)
                this.area = area.text.toString().trim()
                city = text(R.id.et_od_city)
                paymentMode = if (cod) "COD" else "PREPAID"
                // For prepaid orders neither amount is read, so both keep whatever a new Shipment
                // starts with.
                if (cod) codAmount = text(R.id.et_od_cod_amount)
                if (cod) copAmount = text(R.id.et_od_cop_amount)
            }
            when {
                shipment.customerName.isEmpty() || shipment.phoneNumber.isEmpty() -> showError(getString(R.string.od_enter_customer))
                // Only the COD amount is checked; an empty COP amount still passes.
                cod && shipment.codAmount.isNullOrEmpty() -> showError(getString(R.string.od_enter_cod_amount))
                // When neither check above fails, the order is listed and the dialog is closed
                // only if both presenter checks pass; otherwise the form stays open and no message
                // is shown.
                presenter.isPending(shipment) && presenter.isSynced(shipment) -> {
                    orders.add(shipment)
                    // The new row's position is the last index: with two orders already listed,
                    // the third is inserted at position 2.
                    rvOrderList!!.adapter!!.notifyItemInserted(orders.size - 1)
                    dialog.dismiss()
                }
            }
        }
    }

    /** Places the listed orders. */
    fun doneClicked() {
        // An empty list is never sent; a toast asks for at least one order.
        if (orders.isEmpty()) return showError(getString(R.string.od_add_an_order))
        presenter.deleteAll(orders)
    }

    override fun showProgress() {
        loadingLayout!!.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        loadingLayout!!.visibility = View.GONE
    }

    override fun showError(err: String) {
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show()
    }

    /** The server took the orders: the list is emptied and the screen closes. */
    override fun onOrdersPlaced() {
        hideProgress()
        presenter.saveAll(orders)
        Toast.makeText(this, getString(R.string.od_orders_placed), Toast.LENGTH_SHORT).show()
        finish()
    }
}
