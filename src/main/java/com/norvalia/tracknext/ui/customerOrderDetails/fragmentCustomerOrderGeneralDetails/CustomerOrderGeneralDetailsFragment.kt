/*
 * Shows the general details of one customer order: a shipment type badge, the completion time, the
 * order number and status, the payment type and amount, who served it, and the attempt count.
 * newInstance stores the order in the arguments bundle, and onCreate reads it back into
 * customerOrderDetails. onCreateView inflates the layout, binds the views with ButterKnife and
 * calls populateViews. populateViews sets each label through CommonUtility.getLocalizedString with
 * a key, a resource string and the localizer, and sets each value from the order. onDestroyView
 * releases the binding, and onDestroy clears the companion's reference to the last instance.
 */
package com.norvalia.tracknext.ui.customerOrderDetails.fragmentCustomerOrderGeneralDetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication

import javax.inject.Inject

import unnamed.CommonUtility
import unnamed.CustomerOrderDetails
import unnamed.CustomerOrderDetailsView
import unnamed.DateUtils2
import unnamed.LabelsRepository
import androidx.appcompat.app.AppCompatDelegate
import unnamed.Logger5
import unnamed.NorvaLiaConstants
import unnamed.PreferencesManager
import unnamed.UserRepository
import androidx.core.content.ContextCompat

class CustomerOrderGeneralDetailsFragment : CustomerOrderGeneralDetailsFragmentBase(), CustomerOrderDetailsView{

    companion object {
        private val _tag = CustomerOrderGeneralDetailsFragment::class.java.simpleName
        /**
         * Holds the instance most recently built by newInstance. onDestroy clears it only while it
         * still points at the instance being destroyed, so an older instance being destroyed
         * leaves a newer one in place.
         */
        private var mCustomerOrderGeneralDetailsFragment: CustomerOrderGeneralDetailsFragment? = null
        /**
         * Runs once, when the companion object is first initialised, so vector drawables from resources are enabled before any
         * instance is made.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * A null order is accepted here. However, populateViews dereferences customerOrderDetails
         * with !! when the view is created, so callers must pass a non-null order.
         */
        fun newInstance(customerOrderDetails: CustomerOrderDetails?): CustomerOrderGeneralDetailsFragment? {
            mCustomerOrderGeneralDetailsFragment = CustomerOrderGeneralDetailsFragment()
            val bundle = Bundle()
            // The key "orderDetails" must match the one read in onCreate, or the order is never
            // restored.
            bundle.putParcelable("orderDetails", customerOrderDetails)
            mCustomerOrderGeneralDetailsFragment!!.arguments = bundle
            return mCustomerOrderGeneralDetailsFragment
        }
    }

    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var preferencesManager: PreferencesManager
    /**
     * Passed to every getLocalizedString call in this fragment, for both labels and the order
     * status.
     */
    @Inject
    lateinit var localizer: LabelsRepository
    @Inject
    lateinit var application: TrackNextApplication
    /**
     * These view fields are only valid between ButterKnife.bind in onCreateView and the unbind in
     * onDestroyView, so they must not be touched outside that span.
     */
    @BindView(R.id.parentLayout)
    lateinit var parentLayout: RelativeLayout
    @BindView(R.id.tvShipmentType)
    lateinit var tvShipmentType: TextView
    @BindView(R.id.tvOrderNo)
    lateinit var tvOrderNo: TextView
    @BindView(R.id.tvOrderStatusValue)
    lateinit var tvOrderStatusValue: TextView
    @BindView(R.id.tvOrderStatusLabel)
    lateinit var tvOrderStatusLabel: TextView
    @BindView(R.id.tvPaymentTypeValue)
    lateinit var tvPaymentTypeValue: TextView
    @BindView(R.id.tvPaymentTypeLabel)
    lateinit var tvPaymentTypeLabel: TextView
    @BindView(R.id.tvDMNameValue)
    lateinit var tvDMNameValue: TextView
    @BindView(R.id.tvDMNameLabel)
    lateinit var tvDMNameLabel: TextView
    @BindView(R.id.tvPaymentAmountValue)
    lateinit var tvPaymentAmountValue: TextView
    @BindView(R.id.tvPaymentAmountLabel)
    lateinit var tvPaymentAmountLabel: TextView
    @BindView(R.id.tvAttemptCountValue)
    lateinit var tvAttemptCountValue: TextView
    @BindView(R.id.tvAttemptCountLabel)
    lateinit var tvAttemptCountLabel: TextView
    @BindView(R.id.tvOrderLabel)
    lateinit var tvOrderLabel: TextView
    @BindView(R.id.tvLabelTime)
    lateinit var tvLabelTime: TextView
    @BindView(R.id.tvValueTime)
    lateinit var tvValueTime: TextView

    /**
     * Filled from the arguments in onCreate. It stays null when the fragment has no arguments.
     */
    private var customerOrderDetails: CustomerOrderDetails? = null

    /**
     * Holds the ButterKnife binding from onCreateView until it is released.
     */
    private var unbinder: Unbinder? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (arguments != null) {
            this.customerOrderDetails = arguments?.getParcelable("orderDetails")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val view = inflater.inflate(R.layout.fragment_customer_order_general_details, container, false)
        // Binding must happen before populateViews, because populateViews writes to the @BindView
        // fields.
        unbinder = ButterKnife.bind(this, view)
        Logger5.log(_tag, "Open_$_tag")
        populateViews()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinds, then sets unbinder to null so the null check in onDestroy finds nothing left to
        // release.
        if(unbinder!=null){
            unbinder!!.unbind()
            unbinder = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mCustomerOrderGeneralDetailsFragment === this) {
            mCustomerOrderGeneralDetailsFragment = null
        }
        // This only reaches unbind if onDestroyView did not already clear the binding.
        if(unbinder!=null){
            unbinder!!.unbind()
        }
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?){
        super.onViewCreated(view, savedInstance)
    }

    fun populateViews(){
        // This pattern is passed to DateUtils2.formatDate for the delivery time, which is shown
        // under the Completed_By label.
        val dateFormat = "dd MMM, hh:mm aa"
        val shipmentType = customerOrderDetails!!.orderType

        // The shipment type badge is set first, and updateShipmentType also chooses the badge
        // background.
        updateShipmentType(shipmentType)

        val labelTime = getString(R.string.Completed_By)

        tvLabelTime.setText(CommonUtility.getLocalizedString("Completed_By", labelTime, localizer))

        val deliveryTime = customerOrderDetails!!.deliveryTime

        val strDeliveryTime = DateUtils2.formatDate(deliveryTime, dateFormat)

        tvValueTime.setText(strDeliveryTime)

        val labelOrder = getString(R.string.order_no)

        tvOrderLabel.setText(CommonUtility.getLocalizedString("order_no", labelOrder, localizer))

        tvOrderNo.setText(customerOrderDetails!!.orderNo)

        val labelOrderStatus = getString(R.string.Order_Status)

        tvOrderStatusLabel.setText(CommonUtility.getLocalizedString("Order_Status", labelOrderStatus, localizer))

        val orderStatus = customerOrderDetails!!.orderStatus

        // Unlike the labels, which pair a fixed key with a resource string, the status uses the
        // order's own status text as both the lookup key and the second argument.
        tvOrderStatusValue.setText(CommonUtility.getLocalizedString(orderStatus, customerOrderDetails!!.orderStatus, localizer))

        val labelPaymentType = getString(R.string.Payment_Type)

        tvPaymentTypeLabel.setText(CommonUtility.getLocalizedString("Payment_Type", labelPaymentType, localizer))

        tvPaymentTypeValue.setText(customerOrderDetails!!.paymentType)

        val labelServedBy = getString(R.string.Served_By)

        tvDMNameLabel.setText(CommonUtility.getLocalizedString("Served_By", labelServedBy, localizer))

        tvDMNameValue.setText(customerOrderDetails!!.deliveryMediumName)

        val labelPaymentAmount = getString(R.string.Payment_Amount)

        tvPaymentAmountLabel.setText(CommonUtility.getLocalizedString("Payment_Amount", labelPaymentAmount, localizer))

        tvPaymentAmountValue.setText(customerOrderDetails!!.paymentAmount)

        val labelAttemptCount = getString(R.string.Attempt_Count)

        tvAttemptCountLabel.setText(CommonUtility.getLocalizedString("Attempt_Count", labelAttemptCount, localizer))

        // toString is needed because TextView.setText with an Int treats the number as a string
        // resource id rather than text to show.
        tvAttemptCountValue.setText(customerOrderDetails!!.attemptCount.toString())
    }

    // Pickup orders get the pickup badge; every other type is shown as a delivery
    fun updateShipmentType(shipmentType:String) {
        // The comparison ignores case, so "pickup" and "PICKUP" both match if the constant is
        // either spelling. Calling equals on the constant puts the order's value in the argument
        // position.
        if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equals(shipmentType, true)) {
            val labelPickupOrder= getString(R.string.PICKUP_TYPE)

            tvShipmentType.setText(CommonUtility.getLocalizedString("PICKUP_TYPE", labelPickupOrder, localizer))

            // Passing null as the theme loads the drawable without theme attributes applied.
            tvShipmentType.background = resources.getDrawable(R.drawable.ic_pickup_order_type, null)
        } else {
            val labelDeliverOrder= getString(R.string.DELIVER_TYPE)

            tvShipmentType.setText(CommonUtility.getLocalizedString("DELIVER_TYPE", labelDeliverOrder, localizer))

            tvShipmentType.background = resources.getDrawable(R.drawable.ic_delivery_order_type, null)

            // Only the delivery branch sets the text colour to white. The pickup branch keeps
            // whatever colour the layout gives the view.
            tvShipmentType.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
