/*
 * Runs a multi-step order-creation flow: an account-details fragment comes first, then
 * order-detail fragments are added into one container, and each finished order is collected into a
 * shared list. Fragments report back through the view and callback interfaces. saveAccountDetails
 * stores the account, and onOrderModelReady stamps state, format and mode on the order and hands
 * it to the presenter. navigateToNextStep either adds the next fragment or, for "ADD_CRATE_STEP",
 * appends the order and opens a summary popup. From the popup the user saves the whole list
 * through the presenter, adds another order or cancels, while back navigation walks a weakly
 * referenced list of shown fragments.
 */
package com.norvalia.tracknext.ui.addOrder.mile

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.ClientBranchesModel
import com.norvalia.tracknext.dataSource.domain.response.MenuAccessResponseData
import com.norvalia.tracknext.ui.addOrder.mile.accountDetails.AccountDetailsFragment
import com.norvalia.tracknext.ui.addOrder.mile.orderDetails.OrderDetailCOFragment
import java.lang.ref.WeakReference
import javax.inject.Inject
import unnamed.AccountDetailsModel.DataBean
import unnamed.AlertDialogs
import unnamed.AnalyticsUtility
import unnamed.CommonUtility
import unnamed.LabelsRepository
import unnamed.Logger5
import unnamed.MenuAccessRepository
import unnamed.OrderDetailRequest
import unnamed.CreateOrderPresenter
import unnamed.PreferencesManager
import unnamed.SnackbarHelper
import unnamed.CreateOrderView
import unnamed.OrderCreateCallback

@Suppress("PreferencesUsageInspection")
class CreateOrderActivity : CreateOrderBase(), CreateOrderView,
    OrderCreateCallback {
    @Inject lateinit var analyticsTracker: AnalyticsUtility
    @Inject lateinit var orderPresenter: CreateOrderPresenter

    /**
     * Supplies the localized labels that the popup passes to CommonUtility.getLocalizedString.
     */
    @Inject lateinit var appDataManager: LabelsRepository
    /**
     * These views are bound by ButterKnife in onCreate and stay null before that, so the !!
     * dereferences below throw if they run earlier.
     */
    @JvmField
    @BindView(R.id.create_odr_toolbar)
    var createOdrToolbar: Toolbar? = null

    @JvmField
    @BindView(R.id.toolbar_title)
    var mToolBarTitle: TextView? = null

    @JvmField
    @BindView(R.id.pb_loading)
    var pbLoading: ProgressBar? = null

    @JvmField
    @BindView(R.id.parent_layout)
    var parentLayout: RelativeLayout? = null

    @JvmField
    @BindView(R.id.view_overlay)
    var viewOverlay: View? = null
    private var mFragmentManager: FragmentManager? = null
    /**
     * The fragment most recently added or revealed by back navigation; onActivityResult forwards
     * results to it when it is an OrderDetailCOFragment.
     */
    private var selectedFragment: Fragment? = null
    private var mUnbinder: Unbinder? = null
    private var isSelfAssign = false
    @Inject lateinit var preferenceManager: PreferencesManager
    /**
     * Set by saveAccountDetails; the popup title reads its clientNodeName, and onOrderModelReady
     * passes it to the presenter.
     */
    private var accountDetailsModel: DataBean? = null
    /**
     * The order currently being built, replaced on every onOrderModelReady call.
     */
    private var orderModel: OrderDetailRequest? = null
    /**
     * Filled by autoCreateDeliverOrder and handed to createDeliverOrder when the current order
     * asks for a deliver order; stays null if no branch data arrived.
     */
    private var accountDetailsForAutoCreateDeliver: DataBean? = null
    /**
     * Weak references to fragments in the order they were reported through onBackStackChanged; the
     * last entry is treated as the fragment on top.
     */
    private val fragList: MutableList<WeakReference<Fragment>> = ArrayList()

    @Inject lateinit var menuAccessManager: MenuAccessRepository

    /**
     * Despite its name, this removes the given fragment rather than replacing anything. A null
     * argument throws.
     */
    fun replaceFragment(fragment: Fragment?) {
        val manager = fragmentManager
        val fragmentTransaction = manager.beginTransaction()
        // Uses the same animations as addFragment, so a removal mirrors the way fragments arrive.
        fragmentTransaction.setCustomAnimations(
            R.anim.move_right_in_activity,
            R.anim.move_left_out_activity
        )
        fragmentTransaction.remove(fragment!!)
        fragmentTransaction.commit()
    }

    fun setupToolbar() {
        // Styling is applied before setSupportActionBar, and supportActionBar is only non-null
        // after that call, so these steps must keep this order.
        createOdrToolbar!!.setPadding(5, 0, 0, 0)
        createOdrToolbar!!.setContentInsetsRelative(0, 0)
        createOdrToolbar!!.setNavigationIcon(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_back
            )
        )
        setSupportActionBar(createOdrToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    /* Adds the current order to the list and shows the orders popup */
    fun createOrder() {
        Logger5.debug(TAG, "createOrderJson: ")
        prepareOrder()
        // Prevents the same order from being listed twice when this step runs again for it;
        // contains relies on OrderDetailRequest equality.
        if (!orderModelList!!.contains(orderModel)) {
            orderModelList!!.add(orderModel!!)
        }
        // The deliver order request carries the whole list and the address built in
        // autoCreateDeliverOrder.
        if (orderModel != null && orderModel!!.isDeliverOrderToBeCreated) {
            orderPresenter.createDeliverOrder(
                orderModelList,
                orderModel,
                accountDetailsForAutoCreateDeliver
            )
        }
        showOrderPopup()
    }

    fun prepareOrder() {}
    override fun setToolbarTitle(title: String) {
        if (mToolBarTitle != null) {
            mToolBarTitle!!.text = title
        }
    }

    override fun onBackStackChanged(fragment: Fragment) {
        Logger5.debug(TAG, "onBackStackChanged:  $fragment")
        // Entries are appended, so fragList grows in the order screens are shown.
        fragList.add(WeakReference(fragment))
    }

    fun initOrderList() {
        // The list lives in the companion object, so resetting it here drops orders kept from an
        // earlier instance of this activity.
        orderModelList = ArrayList()
    }

    fun showOrderPopup() {
        // The dialog is asserted non-null, and every view below is looked up in the
        // create_order_popup layout.
        val builder = AlertDialogs.createContentDialog(this, R.layout.create_order_popup)!!
        val btnOk = builder.findViewById<Button>(R.id.apply_button)
        val btnCancel = builder.findViewById<Button>(R.id.cancel_button)
        val tvAddAnotherOrder = builder.findViewById<TextView>(R.id.tv_add_order)
        val lvOrderList = builder.findViewById<ListView>(R.id.lv_order_list)
        val tvTitle = builder.findViewById<TextView>(R.id.tv_title)
        val btnCancelTop = builder.findViewById<ImageView>(R.id.ib_cancel)
        // The top close icon reuses the Cancel button's listener, so both log the same event and
        // leave the activity.
        btnCancelTop.setOnClickListener { view: View? -> performButtonClick(btnCancel, view) }
        // Returns true for the back key, consuming it so the dialog stays until Save, Cancel or
        // Add Another is chosen.
        builder.setOnKeyListener{ dialog: DialogInterface?, keyCode: Int, event: KeyEvent? -> keyCode == KeyEvent.KEYCODE_BACK }

        // Throws if saveAccountDetails has not stored an account, because clientNodeName is read
        // through !!.
        tvTitle.text = CommonUtility.getLocalizedString(
            "orders_added_for",
            getString(R.string.orders_added_for),
            appDataManager
        ) + " " + accountDetailsModel!!.clientNodeName
        tvAddAnotherOrder.text =
            "+ " + CommonUtility.getLocalizedString(
                "add_another_order",
                getString(R.string.add_another_order),
                appDataManager
            )
        btnCancel.text = CommonUtility.getLocalizedString("Cancel", getString(R.string.CANCEL), appDataManager)
        // Cancel leaves the activity without sending the collected orders.
        btnCancel.setOnClickListener { _: View? ->
            analyticsLogger!!.trackEvent("Add_Orders_Cancel")
            builder.dismiss()
            CommonUtility.finishActivityDown(this)
        }
        btnOk.text = CommonUtility.getLocalizedString("SAVE", getString(R.string.SAVE), appDataManager)

        //Set data to the list view
        val orderList: MutableList<String> = ArrayList<String>()

        // Builds numbered rows; for example, orders "A1" and "B2" become "1. A1" and "2. B2".
        if (orderModelList != null && orderModelList!!.size > 0) {
            for (i in orderModelList!!.indices) {
                orderList.add("" + (i + 1) + ". " + orderModelList!![i].orderNo)
            }
        }
        // Any exception while wiring or showing the dialog is logged; if it happens before show,
        // the popup is not displayed.
        try {
            // Save sends the full list in a single presenter request.
            btnOk.setOnClickListener { _: View? ->
                analyticsLogger!!.trackEvent("Add_Orders_Save")
                builder.dismiss()
                orderPresenter.sendCreateOrderRequest(orderModelList)
            }
            // A fresh OrderDetailCOFragment is stacked here under its fully qualified class name,
            // whereas navigateToNextStep tags it with the simple name.
            tvAddAnotherOrder.setOnClickListener { view: View? ->

                analyticsLogger!!.trackEvent("Add_Another_Order")

                builder.dismiss()
                selectedFragment = OrderDetailCOFragment()
                val tag = OrderDetailCOFragment::class.java.name
                addFragment(selectedFragment!!, tag)
            }
            lvOrderList.adapter = ArrayAdapter(
                this,
                R.layout.row_create_order_item,
                R.id.tv_order_no,
                orderList
            )
            builder.show()
        } catch (e: Exception) {
            Logger5.error(e)
        }
    }

    /**
     * Runs the given button's click listener, ignoring the view that was clicked.
     */
    private fun performButtonClick(button: Button, view: View?) {
        button.callOnClick()
    }

    override fun saveAccountDetails(accountDetailsModel: DataBean?) {
        Logger5.info(TAG, "saveAccountDetails: $accountDetailsModel")
        this.accountDetailsModel = accountDetailsModel
    }

    /**
     * Compares case-insensitively with orders already listed, so "ab12" against a stored "AB12"
     * returns false. An empty orderNo never matches, and a null or empty list returns true.
     */
    override fun isOrderNoUnique(orderNo: String): Boolean {
        if (orderModelList != null && orderModelList!!.size > 0) {
            for (model: OrderDetailRequest in orderModelList!!) {
                if (!TextUtils.isEmpty(orderNo) &&
                    orderNo.equals(model.orderNo, true)
                ) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Copies branch data into a new account model; both clientNodeName and clientNodeCd take the
     * branch name, and clientBranchId is converted with toInt(). Null data leaves any earlier
     * value in place.
     */
    override fun autoCreateDeliverOrder(data: ClientBranchesModel.DataBean?) {
        if (data != null) {
            val model = DataBean()
            // The field is assigned before the copying, but it holds the same object, so the
            // values set below still land on it.
            this.accountDetailsForAutoCreateDeliver = model
            model.addressLine1 = data.addressLine1
            model.addressLine2 = data.addressLine2;
            model.clientNodeName = data.name
            model.apartment = data.apartment
            model.city = data.city
            model.clientId = data.clientId
            model.clientNodePhone = data.mobileNumber
            model.landmark = data.landmark
            model.locality = data.locality
            model.country = data.country
            model.pincode = data.pincode
            model.emailAddress = data.emailAddress
            model.streetName = data.streetName
            model.clientNodeId = data.clientBranchId.toInt()
            model.clientNodeCd = data.name
            Logger5.debug(TAG, "autoCreateDeliverOrder: $model")
        }
    }

    /**
     * The overlay is shown together with the progress bar.
     */
    override fun showLoading() {
        pbLoading!!.visibility = View.VISIBLE
        viewOverlay!!.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pbLoading!!.visibility = View.GONE
        viewOverlay!!.visibility = View.GONE
    }

    /**
     * Hides the keyboard first, then matches stepFragment case-insensitively:
     * OrderDetailCOFragment's simple name adds that fragment, "ADD_CRATE_STEP" finishes the
     * current order, and any other value does nothing.
     */
    override fun navigateToNextStep(stepFragment: String) {
        CommonUtility.hideKeyboard(this)
        if (OrderDetailCOFragment::class.java.simpleName.equals(
                stepFragment,
                true
            )
        ) {
            selectedFragment = OrderDetailCOFragment()
            val tag = OrderDetailCOFragment::class.java.simpleName
            addFragment(selectedFragment!!, tag)
        } else if ("ADD_CRATE_STEP".equals(stepFragment, true)) {
            createOrder()
        }
    }

    /**
     * Hides the loader and closes the activity; an exception from either step is logged instead of
     * propagating.
     */
    override fun waitAndRedirect() {
        Logger5.debug(TAG, "*******waitAndRedirect: ******")
        try {
            hideLoading()
            CommonUtility.finishActivityDown(this)
        } catch (e: Exception) {
            Logger5.error(e)
        }
    }

    /**
     * Shows the message at the bottom, anchored to parentLayout.
     */
    override fun showMessage(message: String) {
        SnackbarHelper.make(
            activity = this,
            viewMain = parentLayout,
            message = message,
            type = SnackbarHelper.MessageType.NONE,
            messagePosition = SnackbarHelper.MessagePosition.BOTTOM,
            duration = 0
        ).show()
    }

    /**
     * Throws if orderModel is null. Mode: on a delivery leg with SELF_ASSIGN_ORDER access, it
     * becomes "DBASSIGNMENT" when the access is mandatory ("Y" in any case) or the user chose
     * self-assign; a non-delivery leg always gets it. For example, a delivery leg with flag "N"
     * and isSelfAssign false keeps the prior mode, as does a delivery leg without access.
     */
    override fun onOrderModelReady(
        orderModel: OrderDetailRequest?,
        isSelfAssign: Boolean,
        isDeliveryLeg: Boolean
    ) {
        this.orderModel = orderModel
        orderModel!!.orderState = "FORWARD"
        this.orderModel!!.format = preferenceManager.getString(
            "MODEL_TYPE"
        )
        this.isSelfAssign = isSelfAssign
        Logger5.debug(
            TAG,
            "isDeliveryLeg $isDeliveryLeg isSelfAssign $isSelfAssign"
        )
        if (menuAccessManager!!.hasAccess("SELF_ASSIGN_ORDER") && isDeliveryLeg) {
            val menuAccessResponseData: MenuAccessResponseData =
                menuAccessManager!!.getMenuAccessByName("SELF_ASSIGN_ORDER")!!
            if (menuAccessResponseData.isMandatoryFl.equals("Y", true)) {
                this.orderModel!!.mode = "DBASSIGNMENT"
            } else if (isSelfAssign) {
                this.orderModel!!.mode = "DBASSIGNMENT"
            }
        } else if (!isDeliveryLeg) {
            this.orderModel!!.mode = "DBASSIGNMENT"
        }
        // The presenter receives the order only after state, format and mode are set.
        orderPresenter.setAccountDetails(
            accountDetailsModel,
            this.orderModel
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger5.info(TAG, "onActivityResult Load")
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded so the order-detail fragment can handle activities started from
        // this activity.
        if (selectedFragment is OrderDetailCOFragment) {
            (selectedFragment as OrderDetailCOFragment).onActivityResult(
                requestCode, resultCode, data
            )
        }
    }

    override fun onBackPressed() {
        // Example: with fragList holding [account, detail1, detail2], detail1 becomes selected and
        // resumed, detail2 is removed from the container, and its entry is dropped. With one entry
        // or none, the activity closes.
        if (fragList.size > 1) {
            val fragmentsCopy = fragList.size
            Logger5.debug(TAG, "onBackPressed: $fragmentsCopy")
            val mainMapFragment = getFragments()[fragmentsCopy - 2]
            val mainMapFragment1 = getFragments()[fragmentsCopy - 1]
            selectedFragment = mainMapFragment
            // onResume is called directly so the revealed fragment reruns its resume logic, since
            // it was never paused by the fragment manager.
            mainMapFragment.onResume()
            replaceFragment(mainMapFragment1)
            fragList.removeAt(fragmentsCopy - 1) // remove last
        } else {
            Logger5.debug(TAG, "FINISH")
            CommonUtility.finishActivityDown(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_order)
        Logger5.info(TAG, "Open_$TAG")
        // Binding must come before setupToolbar, which dereferences the bound toolbar.
        mUnbinder = ButterKnife.bind(this)
        setupToolbar()
        showAccountDetails()
        initOrderList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ButterKnife bindings made in onCreate.
        if (mUnbinder != null) {
            mUnbinder!!.unbind()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val it = item.itemId
        // The toolbar's up arrow follows the same path as the back key.
        return if (it == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Resolves the weak references and skips cleared ones, so the result can be shorter than
     * fragList.
     */
    fun getFragments(): List<Fragment> {
        val fragments: MutableList<Fragment> = ArrayList()
        for (ref in fragList) {
            val f = ref.get()
            if (f != null) {
                fragments.add(f)
            }
        }
        return fragments
    }

    /**
     * Entry step of the flow: the account-details fragment is the first one added.
     */
    fun showAccountDetails() {
        mFragmentManager = supportFragmentManager
        selectedFragment = AccountDetailsFragment()
        val tag = AccountDetailsFragment::class.java.name
        addFragment(selectedFragment!!, tag)
    }

    /**
     * Adds on top of main_container without replacing anything or using the back stack; earlier
     * fragments stay underneath until back navigation removes the top one.
     */
    fun addFragment(fragment: Fragment, tag: String?) {
        val supportFragmentManager = fragmentManager
        val fragmentTransaction = supportFragmentManager
            .beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.move_right_in_activity,
            R.anim.move_left_out_activity
        )

        fragmentTransaction.add(R.id.main_container, fragment, tag)
        fragmentTransaction.commit()
    }

    /**
     * On each resume, logs a screen view and refreshes the sync, offline and on-break banners
     * through the base class helpers.
     */
    override fun onResume() {
        super.onResume()
        FirebaseAnalytics.getInstance(this).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            CommonUtility.createScreenBundle("Create Order", this)
        )
        setupSyncBannerNew(
            R.id.pbSyncBanner,
            R.id.llSyncBanner,
            R.id.tvSyncBanner,
            R.id.imgSyncBanner,
            R.id.llOfflineBanner,
            R.id.tvOfflineBanner,
            true,
            R.id.rlFirebaseBanner,
            true
        )
        updateOnBreakBanner(R.id.llOnBreakBanner, R.id.tvOnBreakBanner)
    }

    companion object {
        private val TAG: String = CreateOrderActivity::class.java.simpleName
        /**
         * Held in the companion so it outlives a single instance; onCreate resets it, and
         * createOrder, isOrderNoUnique and the popup read it.
         */
        var orderModelList: MutableList<OrderDetailRequest>? = null
    }
}
