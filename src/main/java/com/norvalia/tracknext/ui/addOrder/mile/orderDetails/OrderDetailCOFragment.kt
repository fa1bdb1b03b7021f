/*
 * Builds an order form at run time from JSON with CommonDetails, PickupDetails and DeliveryDetails
 * sections, checks the entries and hands the filled OrderDetailRequest to the host activity.
 * onFormReceived renders the common section at index 0 of main_container_form and one leg section
 * at index 1. Each rendered field gets a tagged view and a ValidationBean in validationList. On
 * Next, validateAllFields finds each view by its tag, and the matching verifier appends pass or
 * fail to isAllFieldsValidOrNot; only a list with no false reaches createOrder. The
 * OrderDetailView callbacks fill labels, suggestions and the order number, and on success pass the
 * model onward.
 */
package com.norvalia.tracknext.ui.addOrder.mile.orderDetails

import androidx.core.widget.CompoundButtonCompat
import java.util.Locale
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.LinearLayoutCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.textfield.TextInputLayout
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.dataSource.domain.ClientBranchesModel
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel
import com.norvalia.tracknext.dataSource.domain.response.MenuAccessResponseData
import com.norvalia.tracknext.dataSource.domain.response.UserResponse
import com.norvalia.tracknext.ui.common.barcode.scanner.BarcodeActivity

import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

import unnamed.AlertDialogs
import unnamed.AnalyticsUtility
import unnamed.OrderValidationResponse
import unnamed.BaseFragment
import androidx.core.content.ContextCompat
import unnamed.CommonUtility
import unnamed.CrashReporter
import unnamed.DateUtils2
import unnamed.DialogActionListener
import unnamed.DynamicPropertyHolder
import unnamed.FontHelper
import unnamed.FormBuilderImageRepository
import unnamed.LabelsRepository
import unnamed.Logger5
import unnamed.NorvaLiaConstants
import unnamed.MenuAccessRepository
import unnamed.OrderCreateCallback
import unnamed.OrderDetailRequest
import unnamed.OrderDetailView
import unnamed.PreferencesManager
import unnamed.ClientPropertyRepository
import unnamed.SignatureView
import unnamed.SnackbarHelper
import unnamed.UserRepository

/**
 * Implements the OrderDetailView callbacks (onFormReceived, onOrderResponse,
 * onOrderNumberGenerated, onClientBranchesFetched, showError, hideProgress, enableGenerateOrder)
 * and calls orderPresenter for data and submission. Most state lives in fields because views are
 * rendered in one pass and read back much later, by tag, when Next is pressed.
 */
class OrderDetailCOFragment : OrderDetailCOFragmentBase(), OrderDetailView {

    /**
     * Created fresh in onCreate and filled piecemeal: the date views, verifyOrderNumber,
     * validateDropdown, the radio listener and onClientBranchesFetched each write their own
     * fields, and onOrderResponse hands it to mListener on success.
     */
    lateinit var orderRequestModel: OrderDetailRequest
    /**
     * Starts false and is set to true on each Next press. While it is true, verifyOrderNumber
     * appends its results to isAllFieldsValidOrNot. While it is false, verifyOrderNumber keeps
     * them in a local list, so typing in the order-number field before the first press cannot
     * touch the shared list.
     */
    private var modifyValidationList: Boolean = false
    /**
     * Null until the first Next press, then replaced by a new empty list on every press. Verifiers
     * only append to it; a single false anywhere stops submission, and the number of entries has
     * no meaning.
     */
    private var isAllFieldsValidOrNot: MutableList<Boolean>? = null
    /**
     * Host activity, cast in onAttach. It receives the finished model, the navigation request, the
     * toolbar title and the order-number uniqueness check.
     */
    private var mListener: OrderCreateCallback? = null

    private var application: TrackNextApplication? = null

    @Inject
    lateinit var resourceProvider: FormBuilderImageRepository

    @BindView(R.id.cb_selfassign)
    lateinit var cb_selfassign: AppCompatCheckBox

    /**
     * Row around cb_selfassign; it is visible only for a delivery leg while orderPresenter reports
     * online.
     */
    @BindView(R.id.ll_selfassign)
    lateinit var ll_selfassign: LinearLayout

    @BindView(R.id.btn_next_order)
    lateinit var btn_next_order: Button

    @BindView(R.id.main_scroll_view)
    lateinit var main_scroll_view: ScrollView

    /**
     * Holds the rendered sections: index 0 for the common fields, index 1 for the current leg.
     * renderFormElements inserts at these indexes and removes index 1 before re-rendering a leg.
     */
    @BindView(R.id.main_container_form)
    lateinit var main_container_form: LinearLayout

    /**
     * Shown and hidden together with progress_bar_main by showProgress and hideProgress, covering
     * the form while work runs.
     */
    @BindView(R.id.view_overlay)
    lateinit var view_overlay: View

    @BindView(R.id.progress_bar_main)
    lateinit var progress_bar_main: ProgressBar

    /**
     * Anchor for the snackbar shown by showError.
     */
    @BindView(R.id.parent_layout)
    lateinit var parent_layout: FrameLayout

    /**
     * Checked for the SELF_ASSIGN_ORDER and MARK_ON_BREAK features. SELF_ASSIGN_ORDER also
     * supplies isMandatoryFl, which presets the self-assign box.
     */
    @Inject
    lateinit var featureAccess: MenuAccessRepository

    /**
     * False after onCreate and true once onResume runs with a listener attached. setupViews
     * requests the form only while this is false, so a view created again from the cached
     * layoutView does not fetch and render the form a second time.
     */
    private var isViewResumed: Boolean = false

    // Read in the constructor before injection, so it has to allow null
    @Inject
    @JvmField
    var appConfig: ClientPropertyRepository? = null

    /**
     * Client date pattern used for every date string here. The pickup view and the picker write it
     * followed by a space and HH:mm, while verifyStartEndDate and the picker parse existing text
     * with this pattern followed directly by HH:mm.
     */
    private var dateFormat: String

    /**
     * Branch picked from the dropdown suggestions, looked up by its display name. It is null until
     * an item is clicked and is passed to autoCreateDeliverOrder on success.
     */
    private var clientBranchModelDeliver: ClientBranchesModel.DataBean? = null

    /**
     * Raw text of the last structure from onFormReceived, parsed again by onDeliveryTypeChanged
     * whenever the leg changes.
     */
    private var formStructure: String? = null
    /**
     * True when the rendered leg is delivery. It is set by setupViews for MODEL_TYPE LM and by
     * onDeliveryTypeChanged, and passed to onOrderModelReady.
     */
    private var isDeliveryLeg: Boolean = false

    /**
     * Mirror of cb_selfassign, kept in step by its click listener and by onDeliveryTypeChanged;
     * read when Next is pressed and on success.
     */
    private var isSelfAssign: Boolean = false

    /**
     * One rule per rendered field in render order, common section first. The beans are the objects
     * from the parsed structure, mutated with key, tag, fieldType and fieldName so
     * validateAllFields can rebuild each view lookup.
     */
    private var validationList: ArrayList<DynamicStructureModel.ValidationBean>? = null
    /**
     * Size of validationList right after the common section renders. Entries from this index on
     * belong to the leg section and are dropped before a new leg renders.
     */
    private var commonRuleCount: Int = 0

    val TAG = "Add Order Details"
    private lateinit var mCalender: Calendar
    /**
     * One slot holding the last past-time toast, so validateDateTime can cancel it before showing
     * or clearing another.
     */
    private lateinit var toasts: Array<Toast?>
    /**
     * User's branch id from initialize, or 0 if getUser fails. It is sent with branch lookups and
     * used as the fallback when a fetched branch has id 0.
     */
    private var clientBranchId: Int = 0

    /**
     * Views of the order-number section, set by createOrderNumberView and null until that section
     * renders. enableGenerateOrder and disableGenerateOrder do nothing while generateOrder is
     * null.
     */
    private var etOrderNo: EditText? = null
    private var generateOrderText: TextView? = null
    private var generateOrder: LinearLayout? = null
    private var scanOrderText: TextView? = null
    private var scanOrder: LinearLayout? = null
    private var ivGenerate: ImageView? = null
    private var orderNumberLayout: RelativeLayout? = null

    @Inject
    lateinit var analytics: AnalyticsUtility

    @Inject
    lateinit var preferences: PreferencesManager

    /**
     * Called here for the user, online state, form loading (retry), branch lookups (showResult),
     * order submission (submitOrder), setLoading and hideSheet.
     */
    @Inject
    lateinit var orderPresenter: SignatureView

    @Inject
    lateinit var dataFormatter: UserRepository

    @Inject
    lateinit var labelsRepository: LabelsRepository

    private var mUnbinder: Unbinder? = null
    /**
     * Localized past-time message, loaded in initialize and shown by validateDateTime.
     */
    private var errorMessage: String? = null
    /**
     * Rule of the order-number field, kept so the text watcher and the barcode result can re-run
     * verifyOrderNumber without walking validationList.
     */
    private var validationObj: DynamicStructureModel.ValidationBean? = null
    /**
     * Branch names offered by the last setupBranchSuggestions. validateDropdown accepts a
     * non-empty entry only if it is in this list, so the list must be filled before a typed
     * dropdown is validated.
     */
    var dropdownValuesList: MutableList<String>? = null

    /**
     * Root view inflated once and returned again by later onCreateView calls; all tag lookups in
     * validation and callbacks search this tree.
     */
    private var layoutView: View? = null
    /**
     * Insert index inside the section being rendered. It is reset to 0 at the start of
     * renderFormElements and raised after each added field.
     */
    private var count: Int = 0
    /**
     * Saved in onCreateView for the view-building helpers, which therefore must not run before
     * onCreateView.
     */
    private lateinit var inflater: LayoutInflater

    init {
        dateFormat = CommonUtility.getClientPropertyValue(NorvaLiaConstants.DATE_FORMAT_KEY, appConfig)
    }

    /**
     * Runs once per fragment instance, so the model and isViewResumed survive view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderRequestModel = OrderDetailRequest()
        isViewResumed = false

        application = requireActivity().application as TrackNextApplication
    }

    /**
     * Receives the barcode scanner's result and puts the scanned code in the order-number field.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger5.info(TAG, "onActivityResult Load fragment")
        super.onActivityResult(requestCode, resultCode, data)
        // 9001 is the request code openBarcodeScanner passes; other request codes are ignored
        // here.
        if (requestCode == 9001) {
            // Only a result code of 0 with a returned Intent is used; any other result leaves the
            // field as it is.
            if (resultCode == 0) {
                if (data != null) {
                    Logger5.info(TAG, "onActivityResult ORDER DETAILS FRAGMENT")
                    val barcode = data.getStringExtra("Barcode Scanner")
                    // The field is cleared and enabled first because a generated number leaves it
                    // disabled; the scan then replaces it.
                    etOrderNo!!.setText("")
                    etOrderNo!!.setError(null)
                    etOrderNo!!.isEnabled = true
                    etOrderNo!!.setText(barcode)
                    // setText already fires the field's TextWatcher, which runs the same check.
                    // This call runs it again on the final text, so orderNo follows the scanned
                    // value when every rule passes.
                    verifyOrderNumber(orderNumberLayout, validationObj)
                }
            }
        }
    }

    /**
     * Called from onViewCreated before setupViews, so the toast slot, calendar, message and
     * clientBranchId exist before any picker or branch request uses them.
     */
    fun initialize() {
        toasts = arrayOfNulls(1)
        errorMessage = CommonUtility.getLocalizedString(
            "selected_time_cannot_be_of_past",
            getString(R.string.selected_time_cannot_be_of_past),
            labelsRepository
        )
        mCalender = Calendar.getInstance()
        try {
            // A missing user fails the non-null assertion. The exception is reported and
            // clientBranchId keeps its previous value, which is 0 on the first run.
            val userResponse: UserResponse = orderPresenter.getUser()!!
            clientBranchId = userResponse.clientBranchId
        } catch (e: Exception) {
            CrashReporter.instance().logException(e)
        }
        // Read again here from appConfig; the value from init is replaced.
        dateFormat = CommonUtility.getClientPropertyValue(
            NorvaLiaConstants.DATE_FORMAT_KEY,
            appConfig
        )

    }

    /**
     * Re-renders the leg-specific section in slot 1, replacing the one already shown. Values other
     * than "pickup" or "deliver" change nothing. Each re-render first drops the rules added after
     * the common section from validationList, then appends the new section's rules.
     */
    fun onDeliveryTypeChanged(deliveryType: String) {
        try {
            // Parses formStructure each time, so onFormReceived must have stored it first.
            val formObject = JSONObject(formStructure)
            if (deliveryType.equals("pickup", true)) {
                val pickupDetailsjson = formObject.getJSONObject("PickupDetails")
                // Truncates the list in place to the common rules. Example: 4 common rules and 3
                // leg rules give size 7; indices 4 to 6 are cleared, and the new leg's rules are
                // appended from index 4.
                validationList!!.subList(commonRuleCount, validationList!!.size).clear()
                // Index 1 makes renderFormElements remove the current leg view before inserting
                // the new one.
                renderFormSection(pickupDetailsjson, 1)
                // Self-assign applies only to delivery, so the pickup leg hides the row and clears
                // both the box and the flag.
                ll_selfassign.visibility = View.GONE
                cb_selfassign.isChecked = false
                isSelfAssign = false
                isDeliveryLeg = false
            } else if (deliveryType.equals("deliver", true)) {
                val deliverydetailsjson = formObject.getJSONObject("DeliveryDetails")
                validationList!!.subList(commonRuleCount, validationList!!.size).clear()
                renderFormSection(deliverydetailsjson, 1)

                isDeliveryLeg = true
                if (orderPresenter.isOnline()) {
                    ll_selfassign.visibility = View.VISIBLE

                    if (featureAccess.hasAccess("SELF_ASSIGN_ORDER")) {
                        val data: MenuAccessResponseData =
                            featureAccess.getMenuAccessByName("SELF_ASSIGN_ORDER")!!
                        // Setting isChecked in code does not fire the checkbox's click listener.
                        // isSelfAssign, which nextButtonClicked and onOrderCreated read, is copied
                        // from the box below.
                        cb_selfassign.isChecked =
                            data.isMandatoryFl.equals("Y", true)
                    } else {
                        cb_selfassign.isChecked = false
                    }
                    isSelfAssign = cb_selfassign.isChecked
                } else {
                    // Offline, only the row is hidden; cb_selfassign and isSelfAssign keep their
                    // earlier values.
                    ll_selfassign.visibility = View.GONE
                }
            }
        } catch (e: JSONException) {
            Logger5.logError(e)
            CrashReporter.instance().logException(e)
        }

    }

    /**
     * Returns the cached layoutView when one exists, first removing it from any old parent so it
     * can be attached again. Otherwise it inflates and binds the view once. Reusing the view keeps
     * the rendered form and the entered values when the fragment's view is recreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.inflater = inflater
        layoutView?.let {
            if (layoutView?.parent != null)
                (layoutView?.parent as ViewGroup).removeView(layoutView!!)
        } ?: let {
            val view: View? = inflater.inflate(R.layout.fragment_order_detail_co, container, false)

            layoutView = view

            // Bound only on first inflation. Unbinding happens in onDestroy, not onDestroyView,
            // because the bound views outlive each view instance.
            mUnbinder = ButterKnife.bind(this, view!!)
            Logger5.info(_tag, "Open_$_tag")

            return view
        }

        return layoutView
    }

    /**
     * The host must implement OrderCreateCallback; any other host fails the cast with
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mListener = context as OrderCreateCallback
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mUnbinder != null) {
            mUnbinder?.unbind()
        }
    }

    /**
     * The response must be non-null. Status 200 passes the model and flags, then the chosen
     * dropdown branch (null if none was clicked), then moves the host to ADD_CRATE_STEP, in that
     * order.
     */
    override fun onOrderResponse(response: OrderValidationResponse?) {
        if (response!!.status == 200) {
            mListener!!.onOrderModelReady(orderRequestModel, isSelfAssign, isDeliveryLeg)
            mListener!!.autoCreateDeliverOrder(clientBranchModelDeliver)
            mListener!!.navigateToNextStep("ADD_CRATE_STEP")
        } else {
            // Re-enables both order-number inputs so the user can change the number after a
            // rejected submission.
            etOrderNo!!.isEnabled = true
            generateOrder!!.isEnabled = true
            // Shows the first message of the first order error when there is one. Otherwise
            // response.message is shown.
            if (response.error != null   && response.error.orders != null && response.error.orders.size > 0  && response.error.orders[0] != null  && response.error.orders[0].messages != null  && response.error.orders[0].messages.size > 0
            ) {
                showError(response.error.orders[0].messages[0] as String)
            } else {
                showError(response.message)
            }

        }
    }

    /**
     * Writes the number into the order-number section, found by LAYOUT_ORDER_NUMBER, and locks the
     * field until a scan or a failed submission re-enables it. That section must already be
     * rendered.
     */
    override fun onOrderNumberGenerated(orderNumber: String?) {
        orderRequestModel.orderNo = orderNumber
        val layOrder = main_container_form.findViewWithTag<RelativeLayout>(LAYOUT_ORDER_NUMBER)
        val et_order_no = layOrder.findViewById<EditText>(R.id.order_num_edittext)
        et_order_no.setText(orderNumber)
        et_order_no.setError(null)
        et_order_no.isEnabled = false

        val orTextView = layOrder.findViewById<TextView>(R.id.or_label_in_order_gen_textview)
        orTextView.text = CommonUtility.getLocalizedString(
            "or",
            getString(R.string.or),
            labelsRepository
        )

        // Refreshes the reference from this layout before disabling it, so the current Generate
        // control is greyed out.
        generateOrder = layOrder.findViewById(R.id.llGenerate)
        disableGenerateOrder()
    }

    /**
     * Validates every rendered field and submits when all of them pass. While the user is on break
     * with self-assign chosen, it first asks the user to resume duty.
     */
    @OnClick(R.id.btn_next_order)
    fun nextButtonClicked() {
        Logger5.info(_tag, "ButtonClickForCreateOrder")
        analytics.logEvent("Request_Sent_For_Add_Order_Mile")

        // The break prompt needs MARK_ON_BREAK access and the is_dm_on_break preference.
        // Otherwise, or when self-assign is off, the plain path below runs.
        val isSelfAccessEnabled = featureAccess.hasAccess("MARK_ON_BREAK")


        if (isSelfAccessEnabled && preferences.getBoolean("is_dm_on_break")) {

            // While on break, self-assigning an order asks to resume duty first
            if (featureAccess.hasAccess("SELF_ASSIGN_ORDER") && isSelfAssign) {

                // Confirming runs the same validate-then-submit sequence as the plain path, plus
                // setLoading(false). Cancelling does nothing, so the form stays as it was.
                val okConfirm = object : DialogActionListener {
                    override fun onPositive() {
                        analytics.logEvent("Resume_Duty_For_Add_Order_Mile")
                        orderPresenter.setLoading(false)
                        isAllFieldsValidOrNot = ArrayList()
                        modifyValidationList = true
                        CommonUtility.hideKeyboard(activity)
                        showProgress()
                        validateAllFields()
                        if (isAllFieldsValidOrNot!!.contains(false)) {
                            hideProgress()
                        } else {
                            Logger5.debug(TAG, "onClick: " + orderRequestModel)
                            createOrder(orderRequestModel.orderNo)
                        }
                    }

                    override fun onNegative() {

                    }

                }

                AlertDialogs.showSingleOptionDialog(
                    activity,
                    "${CommonUtility.getLocalizedString(
                        "resume_duty",
                        requireContext().resources.getString(R.string.resume_duty),
                        labelsRepository
                    )}?",
                    "${CommonUtility.getLocalizedString(
                        "add_order_end_break",
                        requireContext().resources.getString(R.string.add_order_end_break),
                        labelsRepository
                    )}?",
                    -1,
                    CommonUtility.getLocalizedString(
                        "Cancel",
                        requireContext().resources.getString(R.string.Cancel),
                        labelsRepository
                    ),
                    CommonUtility.getLocalizedString(
                        "OK",
                        requireContext().resources.getString(R.string.OK),
                        labelsRepository
                    ),
                    okConfirm
                )
                // Returns so that nothing is validated or sent unless the dialog is confirmed.
                return
            }

        }

        // A fresh list per press keeps results of earlier presses from blocking this one.
        // modifyValidationList must be true before validateAllFields runs so that
        // verifyOrderNumber writes to this list.
        isAllFieldsValidOrNot = ArrayList()
        modifyValidationList = true
        CommonUtility.hideKeyboard(activity)
        showProgress()
        validateAllFields()
        // Any false means at least one verifier has already shown its message, so only the
        // progress is removed.
        if (isAllFieldsValidOrNot!!.contains(false)) {
            hideProgress()
        } else {
            Logger5.debug(TAG, "onClick: " + orderRequestModel)
            // orderNo comes from the model, which verifyOrderNumber fills; createOrder still
            // checks the field's own text for uniqueness.
            createOrder(orderRequestModel.orderNo)
        }
    }

    /**
     * Restores the active look of the Generate control; it does nothing before the order-number
     * section exists.
     */
    override fun enableGenerateOrder() {
        if (generateOrder != null) {
            generateOrder!!.isEnabled = true
            ivGenerate!!.setImageResource(R.drawable.ic_generate)
            generateOrderText!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.purple))
        }
    }

    fun disableGenerateOrder() {
        if (generateOrder != null) {
            generateOrder!!.isEnabled = false
            ivGenerate!!.setImageResource(R.drawable.ic_generete_gray)
            generateOrderText!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.lightgray))
        }
    }

    /**
     * Disables Next so it cannot be pressed again until hideProgress, and covers the form with the
     * overlay.
     */
    fun showProgress() {
        btn_next_order.setEnabled(false)
        view_overlay.setVisibility(View.VISIBLE)
        progress_bar_main.setVisibility(View.VISIBLE)
    }

    /**
     * Also called after each section renders and on render failure, so Next becomes usable once
     * the form is drawn.
     */
    override fun hideProgress() {
        btn_next_order.isEnabled = true
        view_overlay.setVisibility(View.GONE)
        progress_bar_main.setVisibility(View.GONE)
    }

    override fun showError(message: String?) {
        SnackbarHelper.make(
            activity,
            parent_layout,
            message,
            SnackbarHelper.MessageType.NONE,
            SnackbarHelper.MessagePosition.TOP,
            0
        ).show()
    }

    /**
     * Sets the toolbar title on every resume; isViewResumed is set only when a listener is
     * attached.
     */
    override fun onResume() {
        super.onResume()
        if (mListener != null) {
            mListener!!.setToolbarTitle(  CommonUtility.getLocalizedString(
                "order_details_screen",
                getString(R.string.order_details_screen),
                labelsRepository
            ))
            isViewResumed = true
        }
    }

    /**
     * Runs for every view creation, including a reused layoutView, so initialize and setupViews
     * run again each time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        setupViews()
    }

    /**
     * Sets the button texts and the self-assign row according to MODEL_TYPE, then requests the
     * form the first time only.
     */
    fun setupViews() {
        val strCreate = "${CommonUtility.getLocalizedString(
            "create",
            getString(R.string.create),
            labelsRepository
        )}"
        btn_next_order.setText(strCreate)

        val strAssign =  CommonUtility.getLocalizedString(
            "ASSIGN_TO_SELF",
            requireContext().resources.getString(R.string.assign_to_self),
            labelsRepository
        )
        cb_selfassign.setText(strAssign)

        CompoundButtonCompat.setButtonTintList(
            cb_selfassign,
            ColorStateList.valueOf(
                requireActivity().resources
                    .getColor(R.color.colorSecondaryAccent)
            )
        )

        cb_selfassign.setOnClickListener { v ->
            analytics.logEvent("Assign_To_Self_Click")
            isSelfAssign = (v as CheckBox).isChecked
        }

        // LM starts on the delivery leg, with self-assign shown when online. FM starts on pickup.
        // Any other value keeps isDeliveryLeg unchanged and hides the row.
        if ("LM".equals(preferences.getString("MODEL_TYPE"), ignoreCase = true)) {
            ll_selfassign.visibility = if (orderPresenter.isOnline()) View.VISIBLE else View.GONE
            isDeliveryLeg = true
        } else {
            if ("FM".equals(preferences.getString("MODEL_TYPE"), ignoreCase = true)) {
                isDeliveryLeg = false
            }
            ll_selfassign.visibility = View.GONE
        }

        // Runs only before the first resume. Online, it shows the progress and calls retry;
        // offline, it shows a network error and leaves the form empty.
        if (!isViewResumed) {
            if (CommonUtility.isConnectedToNetwork(context)) {
                showProgress()
                orderPresenter.retry()
            } else
                showError(
                    CommonUtility.getLocalizedString(
                        "network_error",
                        getString(R.string.network_error),
                        labelsRepository
                    )
                )
        }
    }

    /**
     * Returns the display values of the option map, in the map's iteration order, for use as radio
     * labels. Example: entries pickup to Pickup and deliver to Deliver give [Pickup, Deliver]. The
     * input must be non-null.
     */
    fun getRadioValues(dynamicPropertiesObject: DynamicStructureModel.DropDownValues?): List<String?> {

        val properties = dynamicPropertiesObject!!.dynamicProperties
        val propertiesValues = ArrayList<String?>()
        for ((key) in properties) {
            propertiesValues.add(properties[key])
        }
        return propertiesValues
    }

    /**
     * Builds one vertical container of field views for a section and inserts it into
     * main_container_form at orderNumberVisibility: 0 for common, 1 for a leg. Dropdown, text,
     * number and radio-group fields and the three layout fields add their ValidationBean to
     * validationList; labels and unknown types add none.
     */
    fun renderFormElements(
        dynamicProperties: LinkedHashMap<String, DynamicStructureModel>,
        orderNumberVisibility: Int
    ) {
        var fieldType: String?
        var label: String?
        var validationObject: DynamicStructureModel.ValidationBean
        val mainLayout: LinearLayout
        // count restarts for each section because its indexes are inside the new container, not
        // inside main_container_form.
        count = 0
        Logger5.debug(TAG, "renderFormElements: map.size : " + dynamicProperties + " count: " + count)
        mainLayout = LinearLayout(requireActivity().applicationContext)
        mainLayout.setOrientation(LinearLayout.VERTICAL)
        mainLayout.setLayoutParams(
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )

        // Before a leg renders, the old leg container at index 1 is removed. Example: children
        // [common, pickup] become [common], and the new container is added at index 1. With only
        // [common], nothing is removed.
        if (orderNumberVisibility == 1) {
            if (main_container_form.getChildCount() > 1) {
                main_container_form.removeViewAt(orderNumberVisibility)
            }
        }

        val fontHelper = FontHelper(requireActivity().applicationContext)
        val bold = fontHelper.bold()
        val regular = fontHelper.regular()

        for (mKey in dynamicProperties.keys) {
            fieldType = dynamicProperties[mKey]!!.fieldType
            if (fieldType.equals("dropdown", true)) {
                val layoutDropdown = inflater.inflate(R.layout.custom_dropdown_view, null)
                val layoutDropdownview = layoutDropdown as LinearLayout
                val constraintLayout = layoutDropdownview.findViewById<TextInputLayout>(R.id.til_heading_dropdown)
                val dropdown = layoutDropdownview.findViewById<AutoCompleteTextView>(R.id.atv_dropdown)

                // Requests branches for this field. onClientBranchesFetched sends a false flag to
                // setupBranchSuggestions, which finds this dropdown by the same atv_dropdown_ tag.
                orderPresenter.showResult(false, mKey, clientBranchId)

                // Sets isDeliverOrderToBeCreated and pickupOrderToBeDelivered on the model;
                // nothing in this class clears them, even if the leg changes later.
                if(mKey.equals("destinationAddress", true)){
                    orderRequestModel.isDeliverOrderToBeCreated = true
                    orderRequestModel.pickupOrderToBeDelivered = true
                }

                if (dynamicProperties[mKey]?.isRequired!!) {  // to add * sign after hints
                    constraintLayout.hint = dynamicProperties[mKey]!!.label + getString(R.string.sub_astric)
                } else {
                    constraintLayout.hint = dynamicProperties[mKey]!!.label
                }
                constraintLayout.typeface = bold
                val llLayoutParam = LinearLayoutCompat.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Tags are derived from the key. Key destinationAddress gives the field tag
                // atv_dropdown_destinationAddress and the layout tag
                // atv_dropdown_destinationAddresstil. validateAllFields and setupBranchSuggestions
                // rebuild exactly these strings.
                constraintLayout.tag = "atv_dropdown_" + mKey + "til"
                dropdown.tag = "atv_dropdown_" + mKey

                // The non-null assertion requires every dropdown in the JSON to carry a validation
                // object.
                validationObject = dynamicProperties[mKey]?.validation!!
                validationObject.key = (mKey)
                validationObject.tag = ("atv_dropdown_" + mKey)
                validationObject.fieldType = (dynamicProperties[mKey]?.fieldType)
                validationObject.fieldName = (dynamicProperties[mKey]?.fieldName)
                validationList!!.add(validationObject)

                mainLayout.addView(layoutDropdownview, count)
                // Hidden fields still get a rule. findViewWithTag also finds GONE views, so
                // validateAllFields checks them too.
                if (dynamicProperties[mKey]?.isPermission!!) {  //for permission (hide or show view)
                    layoutDropdownview.visibility = View.VISIBLE
                } else {
                    layoutDropdownview.visibility = View.GONE
                }
                count++
            } else if (fieldType.equals("text", true) ||
                fieldType.equals("number", true)
            ) {
                Logger5.debug(TAG, "renderFormStructure: text" + dynamicProperties[mKey]?.id)
                val inflatedView = inflater.inflate(R.layout.custom_edit_text_view, null)
                val layoutText = inflatedView as LinearLayout
                // Tagged with a til suffix here, but the same EditText is fetched again below and
                // its tag is overwritten.
                val constraintLayout = layoutText.findViewById<EditText>(R.id.et_value_edit_text_view)

                constraintLayout.tag = "widget_text_view_" + mKey + "til"
                constraintLayout.typeface = regular
                label = dynamicProperties[mKey]?.label
                val strBuilder = StringBuilder(label!!)
                if (dynamicProperties[mKey]!!.isRequired) {  // to add * sign after hints
                    strBuilder.append(getString(R.string.sub_astric))
                }
                constraintLayout.hint = strBuilder.toString()

                // Same id as above, so this is the same EditText; its final tag is
                // widget_text_view_ plus the key.
                val textView = layoutText.findViewById<TextView>(R.id.et_value_edit_text_view)

                if (dynamicProperties[mKey]?.fieldType.equals("number", true)) {
                    // Number fields accept signed decimals; the keyboard limits input, and nothing
                    // else checks the value here.
                    textView.setInputType(
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    )
                }

                textView.tag = "widget_text_view_" + mKey

                val llLayoutParam = LinearLayoutCompat.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                mainLayout.addView(layoutText, count)
                count++
                if (dynamicProperties[mKey]?.isPermission!!) {
                    layoutText.visibility = View.VISIBLE
                } else {
                    layoutText.visibility = View.GONE
                }

                // validateAllFields runs no check for text or number rules, so these entries never
                // block submission.
                validationObject = dynamicProperties[mKey]?.validation!!
                validationObject.key = mKey
                validationObject.tag = "widget_text_view_" + mKey
                validationObject.fieldType = dynamicProperties[mKey]?.fieldType
                validationObject.fieldName = dynamicProperties[mKey]?.fieldName
                validationList!!.add(validationObject)

            } else {
                if (RADIO_GROUP.equals(dynamicProperties[mKey]?.fieldType, true)) {

                    val inflatedView = inflater.inflate(R.layout.custom_radio_group, null)
                    val radioGroupLL = inflatedView as LinearLayout

                    val radioText = radioGroupLL.findViewById<TextView>(R.id.tv_heading_widget)

                    val radioGroup = radioGroupLL.findViewById<RadioGroup>(R.id.radio_grp_widget)

                    val errorText = radioGroupLL.findViewById<TextView>(R.id.tv_error_radio)

                    Logger5.debug(
                        TAG,
                        "renderFormElements: radioGroup required " + dynamicProperties[mKey]?.isRequired
                    )

                    label = dynamicProperties[mKey]?.label
                    val strBuilder = StringBuilder(label!!)
                    if (dynamicProperties[mKey]!!.isRequired) {  // to add * sign after hints
                        strBuilder.append(getString(R.string.sub_astric))

                    }

                    radioText.setText(strBuilder)

                    radioText.typeface = bold

                    val radioValues = getRadioValues(dynamicProperties[mKey]!!.dropdownValues)
                    Logger5.debug(TAG, "renderFormElements: $mKey Radio: $radioValues")
                    // Buttons get ids 0 to n-1 in label order, and none is preselected.
                    if (radioValues.size > 0) {
                        radioGroup.setOrientation(LinearLayout.VERTICAL)
                        for (i in radioValues.indices) {
                            val button = AppCompatRadioButton(requireContext())
                            button.setId(i)
                            button.setTypeface(regular)
                            button.setText(radioValues[i])
                            button.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity().applicationContext,
                                    R.color.current_order_address
                                )
                            )
                            button.setHighlightColor(
                                ContextCompat.getColor(
                                    requireActivity().applicationContext,
                                    R.color.colorSecondaryAccent
                                )
                            )
                            CompoundButtonCompat.setButtonTintList(
                                button, ColorStateList.valueOf(
                                    requireActivity().resources
                                        .getColor(R.color.colorSecondaryAccent)
                                )
                            )
                            radioGroup.addView(button)
                        }
                    }
                    // Tag on the outer LinearLayout: radioGroup plus the key. verifyRadioGroup is
                    // given this layout, not the RadioGroup.
                    radioGroupLL.setTag(RADIO_GROUP + mKey)


                    validationObject = dynamicProperties[mKey]?.validation!!
                    validationObject.key = (mKey)
                    validationObject.tag = RADIO_GROUP + mKey
                    validationObject.fieldType = (dynamicProperties[mKey]?.fieldType)
                    validationObject.fieldName = (dynamicProperties[mKey]?.fieldName)
                    validationList!!.add(validationObject)


                    // Changing the choice sets the shipment type and can re-render the leg
                    // section.
                    setRadioChangeListener(mKey, radioGroup, errorText, dynamicProperties[mKey]?.dropdownValues)


                    // Radio groups are always visible; isPermission is not read for them.
                    mainLayout.addView(radioGroupLL, count)
                    count++
                } else {
                    if ("layout".equals(dynamicProperties[mKey]?.fieldType, true)
                    ) {
                        // Layout fields are built by helpers that add their own rules. A fieldName
                        // other than these three adds neither a view nor a rule.
                        if (dynamicProperties[mKey]?.fieldName.equals("orderNumber", true)) {
                            val layoutbuisnessLocationView = inflater.inflate(
                                R.layout.create_order_num_generator,
                                null
                            ) as RelativeLayout
                            mainLayout.addView(createOrderNumberView(dynamicProperties[mKey]),  count)


                            count++
                        } else if (dynamicProperties[mKey]?.fieldName.equals("datePickup", true)) {

                            mainLayout.addView(createPickupDateView(dynamicProperties[mKey]),  count)
                            count++
                        } else if (dynamicProperties[mKey]?.fieldName.equals("dateDelivery", true)) {
                            mainLayout.addView(createDeliveryDateView(dynamicProperties[mKey], mKey),
                                count
                            )
                            count++
                        }
                    } else if ("label".equals(dynamicProperties[mKey]?.fieldType, true)) {

                        val inflatedView = inflater.inflate(
                            R.layout.custom_text_view,
                            null as ViewGroup?
                        )
                        val layoutorderPickupview = inflatedView as RelativeLayout

                        val constraintLayout = layoutorderPickupview.findViewById<TextView>(R.id.tv_heading)


                        if (dynamicProperties[mKey]?.isRequired!!) {  // to add * sign after hints
                            constraintLayout.text = dynamicProperties[mKey]!!.label +getString(R.string.sub_astric)
                        } else {
                            constraintLayout.text = dynamicProperties[mKey]!!.label
                        }
                        constraintLayout.typeface = bold
                        val orderPickupVal = layoutorderPickupview.findViewById<TextView>(R.id.tv_value)

                        // The tag, label plus the key, lets onClientBranchesFetched replace this
                        // text.
                        orderPickupVal.tag = KEY_LABEL + mKey

                        // For the two address keys, the true flag makes onClientBranchesFetched
                        // fill this label with the first branch found instead of offering
                        // suggestions.
                        if(mKey.equals("originAddress", true) ||
                            mKey.equals("destinationAddress", true)){
                            orderPresenter.showResult(true, mKey, clientBranchId)
                        }

                        mainLayout.addView(layoutorderPickupview, count)

                        // Shows the label text as a placeholder until a branch name replaces it.
                        orderPickupVal.text = dynamicProperties[mKey]!!.label
                        count++
                    }
                }
            }
        }
        // hideProgress runs after every section, so the common render already re-enables Next
        // before the leg renders.
        main_container_form.addView(mainLayout, orderNumberVisibility)
        hideProgress()
    }

    /**
     * The ObjectMapper ignores unknown JSON properties, so extra server fields do not fail the
     * parse. A parse error is logged, leaves that section unrendered and hides the progress.
     */
    fun renderFormSection(json: JSONObject, position: Int) {
        Logger5.debug(TAG, "renderFormSection: $json")
        // Configured on each call; the same settings apply to every section.
        val objectMapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        try {
            val dynamicPropertiesEntity =
                objectMapper.readValue(json.toString(), DynamicPropertyHolder::class.java)
            val dynamicProperties = dynamicPropertiesEntity.dynamicProperties
            renderFormElements(dynamicProperties, position)
        } catch (error: IOException) {
            Logger5.logError(error)
            CrashReporter.instance().logException(error)
            hideProgress()
        }

    }


    /**
     * The whole JSON is kept in formStructure so onDeliveryTypeChanged can re-render a leg later.
     * All three sections are read before anything is drawn, so if one is missing nothing renders,
     * the error is reported and the progress is hidden.
     */
    override fun onFormReceived(response: JSONObject?) {
        try {
            // Stored before the sections are parsed, so a later leg change can re-read it.
            formStructure = response.toString()
            val commonDetailsjson = response!!.getJSONObject("CommonDetails")
            val pickupDetailsjson = response.getJSONObject("PickupDetails")
            val deliverydetailsjson = response.getJSONObject("DeliveryDetails")

            Logger5.debug(
                TAG,
                "renderJSONtoForm: commonDetailsJSON      -  $commonDetailsjson"
            )
            Logger5.debug(
                TAG,
                "renderJSONtoForm: pickupDetailsJSON      -  $pickupDetailsjson"
            )
            Logger5.debug(
                TAG,
                "renderJSONtoForm: deliveryDetailsJSON    -  $deliverydetailsjson"
            )

            // A new list for each structure, so rules from a previous form are discarded.
            validationList = ArrayList()


            renderFormSection(commonDetailsjson, 0)
            // Example: a common section with 3 ruled fields sets this to 3, and the leg's rules
            // start at index 3.
            commonRuleCount = validationList!!.size


            // MODEL_TYPE picks the starting leg and its shipment type. FM renders pickup as
            // PICKUP, and LM renders delivery as DELIVER. Any other value renders only the common
            // section and leaves shipmentOrderTypeCd unchanged.
            if (preferences.getString("MODEL_TYPE").equals("FM", true)) {
                renderFormSection(pickupDetailsjson, 1)

                orderRequestModel.shipmentOrderTypeCd = "PICKUP"

            } else if (preferences.getString("MODEL_TYPE").equals("LM", true)) {
                renderFormSection(deliverydetailsjson, 1)


                orderRequestModel.shipmentOrderTypeCd = "DELIVER"
            }


        } catch (e: Exception) {
            CrashReporter.instance().logException(e)
            Logger5.logError(e)
            hideProgress()
        }
    }

    /**
     * Shows the current date and time, and writes default times into the model when the view is
     * built, not at submission.
     */
    fun createPickupDateView(dynamicStructureModel: DynamicStructureModel?): RelativeLayout {
        Logger5.debug(TAG, "createPickupDateView: ")
        FontHelper(requireActivity().applicationContext)
        val layoutView = inflater.inflate(
            R.layout.create_order_date_pickup,
            null
        ) as RelativeLayout

        val title = layoutView.findViewById<TextView>(R.id.tv_heading_calender_view)

        val dateValue = layoutView.findViewById<TextView>(R.id.tv_value_calender_view)

        // Displayed as dateFormat, a space and HH:mm.
        val timestamp = DateUtils2.currentDate(dateFormat + " HH:mm")
        dateValue.text = timestamp

        val parseDate = DateUtils2.currentDate("yyyy-MM-dd'T'HH:mm:ss'Z'")
        // Both offsets, 1 and 10, are passed to DateUtils2.offsetDate, which applies its own unit;
        // the results are stored in the server format with a literal Z.
        val tomorow = DateUtils2.offsetDate("yyyy-MM-dd'T'HH:mm:ss'Z'", 1)

        Logger5.debug(TAG, "verifyStartEndDate: shipmentdate: $tomorow")

        orderRequestModel.shipmentOrderDt = DateUtils2.formatDate(parseDate, "yyyy-MM-dd'T'HH:mm:ss'Z'")
        orderRequestModel.deliverEndTimeWindow = DateUtils2.formatDate(tomorow, "yyyy-MM-dd'T'HH:mm:ss'Z'")
        val tenminusMinute = DateUtils2.offsetDate("yyyy-MM-dd'T'HH:mm:ss'Z'", 10)
        orderRequestModel.pickupStartTimeWindow = DateUtils2.formatDate(tenminusMinute, "yyyy-MM-dd'T'HH:mm:ss'Z'")

        if (dynamicStructureModel!!.isRequired) {  // to add * sign after hints
            title.text = dynamicStructureModel.label + getString(R.string.sub_astric)
        } else {
            title.text = dynamicStructureModel.label
        }

        // The view tag is PICKUP_DATE plus the id, while the rule's tag is layoutPICKUP_DATE.
        // validateAllFields looks this rule up but verifies nothing for datePickup.
        layoutView.setTag(FIELD_TYPE_PICKUP_DATE + dynamicStructureModel.id)


        val validationObject = dynamicStructureModel.validation
        validationObject!!.key = (dynamicStructureModel.id)
        validationObject.tag = LAYOUT_FIELD_TYPE_PICKUP_DATE
        validationObject.fieldType = dynamicStructureModel.fieldType
        validationObject.fieldName = dynamicStructureModel.fieldName
        validationList!!.add(validationObject)

        return layoutView
    }

    /**
     * Builds start and end fields that open showDateTimePicker; verifyStartEndDate checks the
     * entered text later.
     */
    fun createDeliveryDateView(
        dynamicStructureModel: DynamicStructureModel?,
        mKey: String
    ): LinearLayout {
        FontHelper(requireActivity().applicationContext)

        val layoutView = inflater.inflate(
            R.layout.create_order_date_deliver,
            null as ViewGroup?
        ) as LinearLayout

        val startDateTil = layoutView.findViewById<TextInputLayout>(R.id.til_start_date)
        val endDateTil = layoutView.findViewById<TextInputLayout>(R.id.til_end_date)
        val tvStartDate = layoutView.findViewById<EditText>(R.id.tv_start_date)
        val tvEndDate = layoutView.findViewById<EditText>(R.id.tv_end_date)

        val errorTextView = layoutView.findViewById<TextView>(R.id.order_date_error_textview)

        if (dynamicStructureModel!!.isRequired) {  // to add * sign after hints
            startDateTil.hint = CommonUtility.getLocalizedString(
                "startTimeWindow", getString(R.string.startTimeWindow), labelsRepository)+ getString(R.string.sub_astric)
            endDateTil.hint = CommonUtility.getLocalizedString(
                "endTimeWindow", getString(R.string.endTimeWindow), labelsRepository) + getString(R.string.sub_astric)
        } else {
            startDateTil.hint = CommonUtility.getLocalizedString(
                "startTimeWindow", getString(R.string.startTimeWindow), labelsRepository)
            endDateTil.hint = CommonUtility.getLocalizedString(
                "endTimeWindow", getString(R.string.endTimeWindow), labelsRepository)
        }

        // Gaining focus counts as a click, so moving into either field opens the picker instead of
        // the keyboard.
        tvStartDate.onFocusChangeListener = View.OnFocusChangeListener { _, b -> if (b) tvStartDate.callOnClick() }
        tvEndDate.onFocusChangeListener = View.OnFocusChangeListener { _, b -> if (b) tvEndDate.callOnClick() }
        CommonUtility.hideKeyboardFromView(activity, tvStartDate)
        CommonUtility.hideKeyboardFromView(activity, tvEndDate)

        // Opening the picker hides the shared error text until the next validation.
        tvStartDate.setOnClickListener { v ->
            errorTextView.visibility = View.GONE
            // fieldType decides the picker: date hides the time, time hides the date, and anything
            // else shows both.
            showDateTimePicker(
                mKey,
                tvStartDate,
                dynamicStructureModel.fieldType
            )
        }

        tvEndDate.setOnClickListener { v ->
            errorTextView.visibility = View.GONE
            showDateTimePicker(mKey, tvEndDate, dynamicStructureModel.fieldType)
        }


        val validationObject = dynamicStructureModel.validation!!
        validationObject.key = (dynamicStructureModel.id)
        validationObject.tag = LAYOUT_FIELD_TYPE_DELIVERY_DATE
        validationObject.fieldType = (dynamicStructureModel.fieldType)
        validationObject.fieldName = (dynamicStructureModel.fieldName)

        validationList!!.add(validationObject)
        // The layout tag equals the rule's tag, layoutDELIVERY_DATE, which is how
        // validateAllFields finds this view.
        layoutView.setTag(LAYOUT_FIELD_TYPE_DELIVERY_DATE)
        return layoutView
    }

    /**
     * Builds the order-number section and stores its views and rule in fields. The scanner result,
     * generated numbers and the Generate toggles later reach the section through those fields.
     */
    fun createOrderNumberView(dynamicStructureModel: DynamicStructureModel?): RelativeLayout {
        Logger5.debug(TAG, "createOrderNumberView: ")
        FontHelper(requireActivity().applicationContext)

        val layoutView = inflater.inflate(
            R.layout.create_order_num_generator,
            null
        ) as RelativeLayout
        orderNumberLayout = layoutView


        orderNumberLayout!!.setTag(LAYOUT_ORDER_NUMBER)

        // validationObj is the same bean object that goes into validationList, so changes made
        // here appear in both.
        validationObj = dynamicStructureModel!!.validation
        validationObj!!.key = (dynamicStructureModel.id)
        validationObj!!.tag = LAYOUT_ORDER_NUMBER
        validationObj!!.fieldType = (dynamicStructureModel.fieldType)
        validationObj!!.fieldName = (dynamicStructureModel.fieldName)

        validationList!!.add(validationObj!!)

        val et_order_tiltil = orderNumberLayout!!.findViewById<TextInputLayout>(R.id.til_order_number)
        if (dynamicStructureModel.isRequired) {
            et_order_tiltil.hint = dynamicStructureModel.label + getString(R.string.sub_astric)
        } else {
            et_order_tiltil.hint = dynamicStructureModel.label
        }

        val orTextView = orderNumberLayout!!.findViewById<TextView>(R.id.or_label_in_order_gen_textview)
        orTextView.text = CommonUtility.getLocalizedString(
            "or", getString(R.string.or), labelsRepository)

        val errorTextView = orderNumberLayout!!.findViewById<TextView>(R.id.order_num_error_textview)

        etOrderNo = orderNumberLayout!!.findViewById<EditText>(R.id.order_num_edittext)
        // Each keystroke re-runs the rules, so orderRequestModel.orderNo follows the text whenever
        // every rule passes.
        etOrderNo?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {
                verifyOrderNumber(orderNumberLayout, validationObj)
                errorTextView.visibility = View.GONE
            }

            override fun afterTextChanged(editable: Editable) {

            }

        })
        generateOrder = orderNumberLayout!!.findViewById<LinearLayout>(R.id.llGenerate)

        generateOrderText = orderNumberLayout!!.findViewById<TextView>(R.id.tvGenerate)
        ivGenerate = orderNumberLayout!!.findViewById<ImageView>(R.id.ivGenerate)
        generateOrderText?.setText(CommonUtility.getLocalizedString(
            "generate",
            getString(R.string.generate),
            labelsRepository
        ))

        if (generateOrder != null) {
            // Generate only logs and calls orderPresenter.hideSheet(); a generated number is
            // written back in onOrderNumberGenerated.
            generateOrder!!.setOnClickListener { view ->
                analytics.logEvent("Generate_Order_Number")
                orderPresenter.hideSheet()
            }
        }

        scanOrder = orderNumberLayout!!.findViewById<LinearLayout>(R.id.llScan)
        scanOrderText = orderNumberLayout!!.findViewById<TextView>(R.id.tvScan)
        scanOrderText?.text = CommonUtility.getLocalizedString(
            "SCAN",
            getString(R.string.SCAN),
            labelsRepository
        )


        if (scanOrder != null) {
            // Scan opens BarcodeActivity, and the code returns through onActivityResult.
            scanOrder!!.setOnClickListener { view ->
                analytics.logEvent("Scan_To_Add_Order_Number")
                openBarcodeScanner()
            }
        }

        return orderNumberLayout as RelativeLayout
    }

    /**
     * Request code 9001 must match the check in onActivityResult; ENTRY_FROM carries this class's
     * simple name.
     */
    fun openBarcodeScanner() {
        val intent = Intent(context, BarcodeActivity::class.java)
        intent.putExtra("ENTRY_FROM", OrderDetailCOFragment::class.java.simpleName)
        CommonUtility.startActivityForResultSafely(activity, intent, 9001)
    }

    /**
     * Disables the apply button while the picked moment lies before now; the month is zero-based,
     * as DatePicker and Calendar use it. Seconds and milliseconds come from the second
     * getInstance, taken after currentTime, so the current minute passes. Example: at 10:15:30,
     * picking 10:15 today is allowed, but 10:14 is not.
     */
    fun validateDateTime(
        newHour: Int,
        newMinute: Int,
        newDayOfMonth: Int,
        newMonth: Int,
        newYear: Int,
        mButton: Button
    ) {
        val currentTime = Calendar.getInstance().time
        val enteredTime = Calendar.getInstance()
        enteredTime.set(newYear, newMonth, newDayOfMonth, newHour, newMinute)
        if (enteredTime.time.before(currentTime)) {
            mButton.isEnabled = false
            // Cancels the previous toast so repeated changes show one message, not a queue.
            if (toasts[0] != null) {
                toasts[0]!!.cancel()
            }
            toasts[0] = Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT)
            toasts[0]?.show()
        } else {
            if (toasts[0] != null) {
                toasts[0]!!.cancel()
            }
            mButton.isEnabled = true
        }
    }

    /**
     * Runs up to two checks. When the rule has required, an empty entry fails with its message.
     * Then any non-empty entry must be in dropdownValuesList. So a valid entry under a required
     * rule adds two true entries.
     */
    fun validateDropdown(
        validation: DynamicStructureModel.ValidationBean?,
        dropdown: AutoCompleteTextView?,
        tilHeading: TextInputLayout
    ) {
        if (dropdown != null) {
            val txt = dropdown.text.toString()

            if (validation != null && validation.required != null) {
                if (txt.isEmpty() || txt.equals("", true)) {
                    isAllFieldsValidOrNot!!.add(false)
                    // The rule's own message takes precedence over the localized default.
                    if (validation.required!!.message != null) {
                        tilHeading.error = validation.required!!.message
                    } else {
                        tilHeading.error = CommonUtility.getLocalizedString(
                            "field_is_mandatory",
                            getString(R.string.field_is_mandatory),
                            labelsRepository
                        )
                    }
                } else {
                    isAllFieldsValidOrNot!!.add(true)
                    tilHeading.error = null
                }
            }
            if (!txt.isEmpty()) {
                // A matching name becomes the delivery branch when the type is DELIVER, otherwise
                // the pickup branch, and the other side is cleared. Example: type DELIVER with
                // entry X in the list sets deliverBranch to X and pickupBranch to null.
                if (dropdownValuesList!!.contains(txt)) {
                    tilHeading.error = null
                    // The ?. here lets the text watcher validate before the first Next press,
                    // while the result list is still null.
                    isAllFieldsValidOrNot?.add(true)
                    if(orderRequestModel.shipmentOrderTypeCd.equals("DELIVER", true)){
                        orderRequestModel.deliverBranch = txt
                        orderRequestModel.pickupBranch = null
                    }else{
                        orderRequestModel.pickupBranch = txt
                        orderRequestModel.deliverBranch = null
                    }

                } else {
                    isAllFieldsValidOrNot?.add(false)
                    tilHeading.error = CommonUtility.getLocalizedString(
                        "please_select_from_list",
                        getString(R.string.please_select_from_list),
                        labelsRepository
                    )
                }
            }
        }
    }

    fun verifyCheckbox(
        validation: DynamicStructureModel.ValidationBean?,
        checkBoxLayout: LinearLayout
    ) {
    }

    /**
     * Fails a required group when no button is checked or the checked button's text is empty;
     * non-required groups add nothing.
     */
    fun verifyRadioGroup(
        validation: DynamicStructureModel.ValidationBean?,
        radioGroupLL: LinearLayout
    ) {
        val selectedRadioButton: RadioButton?

        Logger5.debug(TAG, "verifyRadioGroups: radioGroupll $radioGroupLL")

        val radioGroup = radioGroupLL.findViewById<RadioGroup>(R.id.radio_grp_widget)
        val errorText = radioGroupLL.findViewById<TextView>(R.id.tv_error_radio)

        // With nothing checked, checkedRadioButtonId is -1 and findViewById returns null, which
        // the required check treats as empty.
        selectedRadioButton =
            radioGroup.findViewById<RadioButton>(radioGroup.checkedRadioButtonId)

        if (validation != null) {
            Logger5.debug(TAG, "verifyRadioGroups: not null ")

            if (validation.required != null) {

                if (selectedRadioButton == null || selectedRadioButton.text == null || selectedRadioButton.text.toString().isEmpty()) {

                    isAllFieldsValidOrNot!!.add(false)
                    errorText.visibility = View.VISIBLE
                    if (validation.required!!.message != null) {
                        errorText.text = validation.required!!.message
                    } else {
                        errorText.text = CommonUtility.getLocalizedString(
                            "field_is_mandatory",
                            getString(R.string.field_is_mandatory),
                            labelsRepository
                        )
                    }
                } else {
                    isAllFieldsValidOrNot!!.add(true)
                    errorText.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Checks the delivery time window and copies it into the model. With a required rule, each
     * field adds its own entry and then a filled pair is compared. Without one, a filled pair is
     * compared and copied directly.
     */
    fun verifyStartEndDate(
        dateLinearLayout: LinearLayout?,
        validation: DynamicStructureModel.ValidationBean?
    ) {
        Logger5.debug(TAG, "verifyStartEndDate: $validation")
        if (dateLinearLayout != null) {
            val tvStartDate = dateLinearLayout.findViewById<EditText>(R.id.tv_start_date)
            val tvEndDate = dateLinearLayout.findViewById<EditText>(R.id.tv_end_date)

            val errorTextView = dateLinearLayout.findViewById<TextView>(R.id.order_date_error_textview)

            var isStartDateFilled = false
            var isEndDateFilled = false


            // The parse pattern is dateFormat immediately followed by HH:mm.
            val simpleDateFormat = dateFormat + "HH:mm"

            val dateTimeFormat = SimpleDateFormat(simpleDateFormat)
            var stDate: Date?
            var endDate: Date?

            val strEndDate = tvEndDate!!.text.toString()
            val strStartDate = tvStartDate!!.text.toString()

            if (validation != null) {
                if (validation.required != null) {
                    // Both fields share one error TextView, so after both checks its visibility
                    // reflects the end-date check.
                    if ( tvStartDate.text != null &&  tvStartDate.text.toString().isNotEmpty()) {
                        isAllFieldsValidOrNot!!.add(true)
                        isStartDateFilled = true
                        errorTextView.visibility = View.GONE
                    } else {
                        isAllFieldsValidOrNot!!.add(false)
                        isStartDateFilled = false
                        errorTextView.visibility = View.VISIBLE
                        if (validation.required!!.message != null) {
                            errorTextView.text = validation.required!!.message
                        } else {
                            errorTextView.text = CommonUtility.getLocalizedString(
                                "field_is_mandatory",
                                getString(R.string.field_is_mandatory),
                                labelsRepository
                            )
                        }
                    }
                    if ( tvEndDate.text != null &&  tvEndDate.text.toString().isNotEmpty()) {
                        isAllFieldsValidOrNot!!.add(true)
                        isEndDateFilled = true
                        errorTextView.visibility = View.GONE
                    } else {
                        isAllFieldsValidOrNot!!.add(false)
                        isEndDateFilled = false
                        errorTextView.visibility = View.VISIBLE
                        if (validation.required!!.message != null) {
                            errorTextView.text = validation.required!!.message
                        } else {
                            errorTextView.text = CommonUtility.getLocalizedString(
                                "field_is_mandatory",
                                getString(R.string.field_is_mandatory),
                                labelsRepository
                            )
                        }
                    }

                } else {

                    // Optional window: only a pair with both values is compared; one value or none
                    // adds nothing.
                    try {
                        if (strStartDate.isNotEmpty() && strEndDate.isNotEmpty()) {

                            stDate = dateTimeFormat.parse(strStartDate)
                            val stDateFromSimpleDateFormat = DateUtils2.formatDate(
                                strStartDate, simpleDateFormat
                            )


                            endDate = dateTimeFormat.parse(strEndDate)
                            val endDateFromSimpleDateFormat = DateUtils2.formatDate(
                                strEndDate,
                                simpleDateFormat
                            )

                            // The end must be strictly after the start, so equal times such as
                            // 10:00 to 10:00 fail.
                            if (!endDate!!.after(stDate)) {
                                isAllFieldsValidOrNot!!.add(false)
                                errorTextView.visibility = View.VISIBLE

                                errorTextView.text = CommonUtility.getLocalizedString(
                                    "endDateShouldBeGreaterThanStartDate",
                                    getString(R.string.endDateShouldBeGreaterThanStartDate),
                                    labelsRepository
                                )

                            } else {
                                isAllFieldsValidOrNot!!.add(true)
                                errorTextView.visibility = View.GONE
                            }

                            // The optional path stamps shipmentOrderDt with the current date.
                            val shipmentdate = DateUtils2.currentDate("yyyy-MM-dd'T'HH:mm:ss'Z'")

                            Logger5.debug(TAG, "verifyStartEndDate: shipmentdate: $shipmentdate")


                            orderRequestModel.shipmentOrderDt = DateUtils2.formatDate(shipmentdate, "yyyy-MM-dd'T'HH:mm:ss'Z'")

                            // The end time goes to pickupEndTimeWindow and the start time to
                            // deliverStartTimeWindow, converted to the server format.
                            orderRequestModel.pickupEndTimeWindow = DateUtils2.convertDate(simpleDateFormat, "yyyy-MM-dd'T'HH:mm:ss'Z'", endDateFromSimpleDateFormat)

                            orderRequestModel.deliverStartTimeWindow = DateUtils2.convertDate(simpleDateFormat, "yyyy-MM-dd'T'HH:mm:ss'Z'", stDateFromSimpleDateFormat)

                        }


                    } catch (e: Exception) {
                        Logger5.logError(e)

                        CrashReporter.instance().logException(e)
                    }

                    isStartDateFilled = false
                    isEndDateFilled = false
                }



                // Both flags can be true only after the required branch, so a required window is
                // compared once, here.
                if (isStartDateFilled && isEndDateFilled) {

                    try {
                        stDate = dateTimeFormat.parse(strStartDate)

                        endDate = dateTimeFormat.parse(strEndDate)
                        if (!endDate!!.after(stDate)) {
                            isAllFieldsValidOrNot!!.add(false)
                            errorTextView.visibility = View.VISIBLE

                            errorTextView.text = CommonUtility.getLocalizedString(
                                "endDateShouldBeGreaterThanStartDate",
                                getString(R.string.endDateShouldBeGreaterThanStartDate),
                                labelsRepository
                            )

                        }
                        else {
                            isAllFieldsValidOrNot!!.add(true)
                            errorTextView.visibility = View.GONE
                        }

                        val strSTDate = DateUtils2.formatDate(
                            strStartDate, dateFormat + "HH:mm"
                        )

                        val strENDDate = DateUtils2.formatDate(
                            strEndDate, dateFormat + "HH:mm"
                        )

                        Logger5.debug(
                            TAG,
                            "verifyStartEndDate: st date: $strSTDate  end date: $strENDDate"
                        )

                        // Unlike the optional path, shipmentOrderDt here uses
                        // DateUtils2.offsetDate with -1 instead of the current date.
                        val shipmentdate =
                            DateUtils2.offsetDate("yyyy-MM-dd'T'HH:mm:ss'Z'", -1)

                        Logger5.debug(TAG, "verifyStartEndDate: shipmentdate: $shipmentdate")
                        orderRequestModel.shipmentOrderDt = DateUtils2.formatDate(shipmentdate, "yyyy-MM-dd'T'HH:mm:ss'Z'")
                        orderRequestModel.deliverStartTimeWindow = (DateUtils2.convertDate(simpleDateFormat, "yyyy-MM-dd'T'HH:mm:ss'Z'", strSTDate))
                        orderRequestModel.pickupEndTimeWindow = (DateUtils2.convertDate( simpleDateFormat, "yyyy-MM-dd'T'HH:mm:ss'Z'", strENDDate))
                    } catch (e: ParseException) {
                        Logger5.logError(e)

                        CrashReporter.instance().logException(e)
                    }

                }

            }
        }
    }
    /**
     * Walks validationList in render order, finds each field's view by tag in layoutView and hands
     * it to the matching verifier. Only dropdown, radio-group, checkbox, order-number and
     * delivery-date rules call a verifier. The outcome depends only on whether any verifier
     * appended false.
     */
    fun validateAllFields() {
        if (validationList != null) {
            if (validationList!!.size > 0) {
                for (i in 0 until validationList!!.size) {
                    val validation = validationList!!.get(i)

                    if (validation.fieldType.equals("dropdown", true)
                    ) {
                        // The layout tag is rebuilt from the key and the field is found by the
                        // stored tag, matching the strings set in renderFormElements.
                        val tilHeading = layoutView!!.findViewWithTag<TextInputLayout>(
                            "atv_dropdown_" + validation.key + "til")
                        val dropdown = layoutView!!.findViewWithTag<AutoCompleteTextView>(
                            validation.tag
                        )
                        validateDropdown(validation, dropdown, tilHeading)
                    } else if (validation.fieldType.equals("text", true)
                        || validation.fieldType.equals("number", true)
                        || validation.fieldType.equals("datetime", true)
                        || validation.fieldType.equals("date", true)
                        || validation.fieldType.equals("time", true)
                    ) {
                        // Text-like fields are not validated here
                    } else if (RADIO_GROUP.equals(validation.fieldType, true)) {

                        val main_linear = layoutView!!.findViewWithTag<LinearLayout>(
                            validation.tag
                        )
                        verifyRadioGroup(validation, main_linear)

                    } else if (CHECKBOX.equals(validation.fieldType, true)) {

                        val llCheckBox = layoutView!!.findViewWithTag<LinearLayout>(validation.tag)
                        verifyCheckbox(validation, llCheckBox)

                    } else if ("layout".equals(validation.fieldType, true)) {

                        if (
                            validation.fieldName.equals("orderNumber", true)) {
                            val orderLayout = layoutView!!.findViewWithTag<RelativeLayout>(validation.tag)
                            // Runs with modifyValidationList true, so its results land in
                            // isAllFieldsValidOrNot.
                            verifyOrderNumber(orderLayout, validation)
                        }
                        else if (  validation.fieldName.equals("datePickup", true)) {
                            val pickupLayout = layoutView!!.findViewWithTag<RelativeLayout>(validation.tag)
                        }
                        else if ( validation.fieldName.equals("dateDelivery", true)) {

                            val dateLinearLayout = layoutView!!.findViewWithTag<LinearLayout>(
                                validation.tag
                            )
                            verifyStartEndDate(dateLinearLayout, validation)
                        }
                    } else if ( "label".equals(validation.fieldType, true)) {
                    }
                }
            }
        }
    }

    /**
     * Applies the required, alphanumeric, min, max, minlength and maxlength rules to the entered
     * number. While modifyValidationList is true, every result goes to isAllFieldsValidOrNot;
     * otherwise results go to the local boolOutput. An absent rule counts as a pass.
     */
    fun verifyOrderNumber(layoutView1: RelativeLayout?, validationBean: DynamicStructureModel.ValidationBean?)   {
        val et_order_no = layoutView1!!.findViewById<EditText>(R.id.order_num_edittext)
        val errorTxt = layoutView1.findViewById<TextView>(R.id.order_num_error_textview)
        val boolOutput = ArrayList<Boolean>()
        val enteredOrderNumber = et_order_no!!.text.toString()
        if (validationBean != null) {
            Logger5.debug(TAG, "verifyRadioGroups: not null ")
            // The required result is shown on the separate error TextView and is never put in
            // boolOutput.
            if (validationBean.required != null) {
                if (( et_order_no.text != null) && ( et_order_no.text.toString().isNotEmpty())) {
                    if (modifyValidationList) {
                        isAllFieldsValidOrNot!!.add(true)
                    }
                    errorTxt.visibility = View.GONE
                } else {
                    if (modifyValidationList) {
                        isAllFieldsValidOrNot!!.add(false)
                    }

                    errorTxt.visibility = View.VISIBLE
                    if (validationBean.required!!.message != null) {
                        errorTxt.text = validationBean.required!!.message
                    } else {
                        errorTxt.text = CommonUtility.getLocalizedString(
                            "field_is_mandatory",
                            getString(R.string.field_is_mandatory),
                            labelsRepository
                        )
                    }
                }
            }
            //ALPHANUMERIC

            if (validationBean.alphanumeric != null) {
                // Runs only when the text is non-empty.
                if ((   et_order_no.text.toString().isNotEmpty()) || ( et_order_no.text == null)) {
                    if (!CommonUtility.matchesPattern(
                            et_order_no.text.toString(),
                            NorvaLiaConstants.ALPHANUMERIC_PATTERN
                        )
                    ) {
                        Logger5.debug(TAG, "verifyOrderNumber: in error pattern")
                        if (modifyValidationList) {
                            isAllFieldsValidOrNot!!.add(false)
                        } else {
                            boolOutput.add(false)
                        }
                        Logger5.debug(
                            TAG,
                            "verifyOrderNumber: getMessage nit null " + (validationBean.alphanumeric!!.message != null)
                        )
                        Logger5.debug(TAG, "verifyOrderNumber: getMessage" + validationBean.alphanumeric!!.message)
                        if (validationBean.alphanumeric!!.message != null) {
                              et_order_no.error = validationBean.alphanumeric!!.message
                            Logger5.debug(
                                TAG,
                                 "verifyOrderNumber: ** error ** " +   et_order_no.error
                            )
                        } else {
                              et_order_no.error = CommonUtility.getLocalizedString(
                                "invalid_pattern",
                                getString(R.string.invalid_pattern),
                                labelsRepository
                            )
                        }
                    } else {
                        if (modifyValidationList) {
                            isAllFieldsValidOrNot!!.add(true)
                        } else {
                            boolOutput.add(true)
                        }
                        // A passing rule clears nothing; a message set by an earlier rule stays on
                        // the field.
                        if (et_order_no.error == null || et_order_no.error.toString().length <= 0) {
                              et_order_no.error = null
                        }
                    }
                }
            }

            //MIN
            if (validationBean.min != null) {
                if ((   enteredOrderNumber.isNotEmpty())) {
                    // Numeric comparison: text that is not a number becomes -1 and fails. Example:
                    // min 100 fails 50 and ABC, and passes 100 and 150.
                    if ((enteredOrderNumber.toDoubleOrNull()?.compareTo(
                            validationBean.min!!.args!!.toDouble()
                        ) ?: -1) == -1
                    ) {
                        if (modifyValidationList) {
                            isAllFieldsValidOrNot!!.add(false)
                        } else {
                            boolOutput.add(false)
                        }
                        if (validationBean.min!!.message != null) {
                              et_order_no.error = (validationBean.min!!.message)
                        } else {
                              et_order_no.error =  (CommonUtility.getLocalizedString(
                                "invalid_number",
                                getString(R.string.invalid_number),
                                labelsRepository
                            ))
                        }
                    } else {
                        if (modifyValidationList) {
                            isAllFieldsValidOrNot!!.add(true)
                        } else {
                            boolOutput.add(true)
                        }
                        if (  et_order_no.error == null || et_order_no.error.toString().length <= 0) {
                              et_order_no.setError(null)
                        }
                    }
                }
            } else {
                // With no min rule, this counts as a pass in both lists.
                if (modifyValidationList) {
                    isAllFieldsValidOrNot!!.add(true)
                }
                boolOutput.add(true)
            }

            if (validationBean.max != null) {
                if ((   enteredOrderNumber.isNotEmpty())) {
                    Logger5.debug(
                        TAG,
                         "onFocusChange: " + enteredOrderNumber
                             .toDoubleOrNull()?.compareTo(validationBean.max!!.args!!.toDouble())
                    )
                    // Text that is not a number becomes 1 and fails. Example: max 999 fails 1000
                    // and ABC, and passes 999.
                    if ((enteredOrderNumber.toDoubleOrNull()?.compareTo(
                            validationBean.max!!.args!!.toDouble()
                        ) ?: 1) == 1
                    ) {
                        if (modifyValidationList) {
                            isAllFieldsValidOrNot!!.add(false)
                        } else {
                            boolOutput.add(false)
                        }
                        if (validationBean.max!!.message != null) {
                              et_order_no.error = validationBean.max!!.message
                        } else {
                              et_order_no.error = CommonUtility.getLocalizedString(
                                "invalid_number",
                                getString(R.string.invalid_number),
                                labelsRepository
                            )
                        }
                    } else {
                        if (modifyValidationList) {
                            isAllFieldsValidOrNot!!.add(true)
                        } else {
                            boolOutput.add(true)
                        }
                        if (  et_order_no.error == null || et_order_no.error.toString().length <= 0) {
                              et_order_no.error = null
                        }
                    }
                }
            } else {
                if (modifyValidationList) {
                    isAllFieldsValidOrNot!!.add(true)
                }
                boolOutput.add(true)
            }

            //minlength

            if (validationBean.minlength != null) {

                if ((   enteredOrderNumber.isNotEmpty())) {
                    // Compares the length in characters. Example: minlength 5 fails AB1 and passes
                    // ABC12.
                    if (  enteredOrderNumber.length < validationBean.minlength!!.args!!.toInt()) {
                        if (modifyValidationList) {
                            isAllFieldsValidOrNot!!.add(false)
                        } else {
                            boolOutput.add(false)
                        }
                        if (validationBean.minlength!!.message != null) {
                              et_order_no.error = validationBean.minlength!!.message
                        } else {
                              et_order_no.error = CommonUtility.getLocalizedString(
                                "invalid_length",
                                getString(R.string.invalid_length),
                                labelsRepository
                            )
                        }
                    } else {
                        if (modifyValidationList) {
                            isAllFieldsValidOrNot!!.add(true)
                        } else {
                            boolOutput.add(true)
                        }
                        if (  et_order_no.error == null || et_order_no.error.toString().length <= 0) {
                              et_order_no.error = null
                        }
                    }
                }
            } else {
                if (modifyValidationList) {
                    isAllFieldsValidOrNot!!.add(true)
                }
                boolOutput.add(true)
            }

            Logger5.debug(
                TAG,
                "verifyOrderNumber: " +   enteredOrderNumber.length
            )

            //maxlength

            if (validationBean.maxlength != null) {
                if (  enteredOrderNumber.length != 0) {
                    // Example: maxlength 8 passes an 8-character entry and fails a 9-character
                    // one.
                    if (  enteredOrderNumber.length > validationBean.maxlength!!.args!!.toInt()) {
                        if (modifyValidationList) {
                            isAllFieldsValidOrNot!!.add(false)
                        } else {
                            boolOutput.add(false)
                        }
                        if (validationBean.maxlength!!.message != null) {
                              et_order_no.error = validationBean.maxlength!!.message
                        } else {
                              et_order_no.error = CommonUtility.getLocalizedString(
                                "invalid_length",
                                getString(R.string.invalid_length),
                                labelsRepository
                            )
                        }
                    } else {
                        if (modifyValidationList) {
                            isAllFieldsValidOrNot!!.add(true)
                        } else {
                            boolOutput.add(true)
                        }
                        if (  et_order_no.error == null || et_order_no.error.toString().length <= 0) {
                              et_order_no.error = null
                        }
                    }
                }
            } else {
                if (modifyValidationList) {
                    isAllFieldsValidOrNot!!.add(true)
                }
                boolOutput.add(true)
            }

            // boolOutput holds no false while modifyValidationList is true, so orderNo then takes
            // the text even when a rule failed, and the shared list blocks submission instead.
            // When a rule fails with the flag false, orderNo keeps its earlier value.
            if (!boolOutput.contains(false)) {
                orderRequestModel.orderNo = (enteredOrderNumber)
            }
        }
    }

    /**
     * Rejects a number the host reports as already used; otherwise submits with the order number
     * and the shipment type.
     */
    fun createOrder(orderNo: String?) {
        if (etOrderNo != null) {
            // Checked only when the order-number section exists, and it compares the field's
            // current text, not the orderNo argument.
            if (!mListener!!.isOrderNoUnique(etOrderNo!!.text.toString())) {
                showError(CommonUtility.getLocalizedString(
                    "duplicate_order_no",
                    getString(R.string.duplicate_order_no),
                    labelsRepository
                ))
                // Progress is hidden here because the request is never sent.
                hideProgress()
                return
            }
        }
        orderPresenter.submitOrder(orderNo, orderRequestModel.shipmentOrderTypeCd)

    }

    /**
     * Opens a dialog with date and time pickers preset from the field's text. It keeps the apply
     * button disabled for past moments and writes the chosen value back into inputTextView.
     */
    fun showDateTimePicker(
        validationBeanName: String,
        inputTextView: TextView,
        fieldType: String?
    ) {
        val inflater = LayoutInflater.from(requireContext())
        val view = inflater.inflate(R.layout.layout_date_time_picker, null)
        val mAlertDialog = AlertDialog.Builder(requireContext()).create()
        mAlertDialog.setView(view)
        var mDate: Date? = null

        val date = inputTextView.text.toString()

        val title = view.findViewById<TextView>(R.id.tv_title)

        val applyButton = view.findViewById<Button>(R.id.apply_button)
        val cancelButton = view.findViewById<Button>(R.id.cancel_button)
        val cancelIcon = view.findViewById<ImageButton>(R.id.ib_cancel)
        cancelButton.text = CommonUtility.getLocalizedString(
            "Cancel",
            getString(R.string.CANCEL),
            labelsRepository
        )

        cancelIcon.setOnClickListener { v ->
            analytics.logEvent("Time_Window_Cancel")
            cancelButton.callOnClick()
        }

        cancelButton.setOnClickListener { v ->
            analytics.logEvent("Time_Window_Cancel")
            mAlertDialog.dismiss()
        }

        applyButton.text = CommonUtility.getLocalizedString(
            "SET",
            getString(R.string.SET),
            labelsRepository
        )

        val datePicker = view.findViewById<DatePicker>(R.id.wd_datepicker)
        // Sets the earliest selectable day to today.
        datePicker.minDate = System.currentTimeMillis() - 1000
        val timePicker = view.findViewById<TimePicker>(R.id.wd_timepicker)
        timePicker.setIs24HourView(true)

        if ("date".equals(fieldType, true)) {
            timePicker.visibility = View.GONE
        } else {
            timePicker.visibility = View.VISIBLE
        }

        if ("time".equals(fieldType, true)) {
            datePicker.visibility = View.GONE
        } else {
            datePicker.visibility = View.VISIBLE
        }

        title.text =
            if (datePicker.visibility == View.VISIBLE && timePicker.visibility == View.VISIBLE)
                CommonUtility.getLocalizedString(
                    "select_date_time",
                    getString(R.string.select_date_time),
                    labelsRepository
                )
            else if (datePicker.visibility == View.VISIBLE)
                CommonUtility.getLocalizedString(
                    "select_date",
                    getString(R.string.select_date),
                    labelsRepository
                )
            else if (timePicker.visibility == View.VISIBLE)
                CommonUtility.getLocalizedString(
                    "select_time",
                    getString(R.string.select_time),
                    labelsRepository
                )
            else
                ""
        // Opens at mCalender, which all dialogs share, so the picker starts at the last applied
        // value. Any date change re-runs validateDateTime with the time picker's current values.
        // Android M and later read hour and minute; earlier versions use the older getters.
        datePicker.init(
            mCalender.get(Calendar.YEAR),
            mCalender.get(Calendar.MONTH),
            mCalender.get(Calendar.DAY_OF_MONTH)
        ) { view1, year, monthOfYear, dayOfMonth ->
            val newHour: Int
            val newMinute: Int
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                newHour = timePicker.hour
                newMinute = timePicker.minute
                val newDayOfMonth = view1.dayOfMonth
                val newMonth = view1.month
                val newYear = view1.year
                validateDateTime(
                    newHour,
                    newMinute,
                    newDayOfMonth,
                    newMonth,
                    newYear,
                    applyButton
                )
            } else {
                newHour = timePicker.currentHour
                newMinute = timePicker.currentMinute
                val newDayOfMonth = view1.dayOfMonth
                val newMonth = view1.month
                val newYear = view1.year
                validateDateTime(
                    newHour,
                    newMinute,
                    newDayOfMonth,
                    newMonth,
                    newYear,
                    applyButton
                )
            }
        }


        // For date fields the text is parsed with dateFormat alone; for datetime fields, with
        // dateFormat plus HH:mm.
        if ("date".equals(fieldType, true)) {
            val format = SimpleDateFormat(dateFormat)

            try {

                if ((   date.isNotEmpty() && date != null)) {
                    mDate = format.parse(date)
                    Logger5.debug(TAG, "showPopUpForDateTime: inside $mDate")
                }
                Logger5.debug(TAG, "showPopUpForDateTime: outside $mDate")

            } catch (e: ParseException) {
                CrashReporter.instance().logException(e)
            }

        } else if ("datetime".equals(fieldType, true)) {
            val format = SimpleDateFormat(dateFormat + "HH:mm")


            try {

                if ((   date != null && date.isNotEmpty())) {
                    Logger5.debug(
                        TAG,
                        "showPopUpForDateTime:NorvaLiaConstants.FIELD_TYPE_DATE_TIME $mDate"
                    )
                    mDate = format.parse(date)
                }

            } catch (e: ParseException) {
                CrashReporter.instance().logException(e)
            }

        }


        // This parse runs for every non-empty text. When it succeeds, it replaces the earlier
        // result; when it fails, mDate keeps what a branch above parsed or stays null.
        try {
            if ((   date.isNotEmpty())) {
                Logger5.debug(TAG, "showPopUpForDateTime: out $date")
                val format = SimpleDateFormat(dateFormat + "HH:mm")
                mDate = format.parse(date)
            }
        } catch (e: ParseException) {
            CrashReporter.instance().logException(e)

        }

        // Without a parsed date, the calendar's date is set to itself, so the pickers keep their
        // initial values.
        if (mDate == null) {

            mCalender.set(
                mCalender.get(Calendar.YEAR),
                mCalender.get(Calendar.MONTH),
                mCalender.get(Calendar.DAY_OF_MONTH)
            )
        } else {
            // A parsed date moves both pickers to it before the dialog shows.
            mCalender.time = mDate
            datePicker.updateDate(
                mCalender.get(Calendar.YEAR),
                mCalender.get(Calendar.MONTH),
                mCalender.get(Calendar.DAY_OF_MONTH)
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                timePicker.hour = mCalender.get(Calendar.HOUR_OF_DAY)


                timePicker.minute = mCalender.get(Calendar.MINUTE)
            } else {
                //noinspection deprecation
                timePicker.currentHour = mCalender.get(Calendar.HOUR_OF_DAY)

                //noinspection deprecation
                timePicker.currentMinute = mCalender.get(Calendar.MINUTE)
            }

        }

        mAlertDialog.show()


        // Attached after the pickers are preset, so setting the hour and minute above does not
        // validate. After that, each time change is checked against the date picker's current day.
        timePicker.setOnTimeChangedListener { view1, hourOfDay, minute ->
            Logger5.debug(TAG, "onTimeChanged: ")

            val newHour: Int
            val newMinute: Int

            val newDayOfMonth = datePicker.dayOfMonth
            val newMonth = datePicker.month
            val newYear = datePicker.year

            newHour = hourOfDay
            newMinute = minute


            validateDateTime(
                newHour,
                newMinute,
                newDayOfMonth,
                newMonth,
                newYear,
                applyButton
            )

        }

        // Applying writes the date in dateFormat, a space and the 24-hour time; for example, hour
        // 9 and minute 5 give the time part 09:05. mCalender keeps the value for the next opening,
        // and the field's error is cleared.
        applyButton.setOnClickListener { view1 ->
            analytics.logEvent("Time_Window_Set")

            val selectedDayOfMonth = datePicker.dayOfMonth
            val selectedMonth = datePicker.month
            val selectedYear = datePicker.year

            val selectedHour: Int
            val selectedMinute: Int

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                selectedHour = timePicker.hour
                selectedMinute = timePicker.minute
            } else {
                selectedHour = timePicker.currentHour
                selectedMinute = timePicker.currentMinute
            }

            mCalender.set(
                selectedYear,
                selectedMonth,
                selectedDayOfMonth,
                selectedHour,
                selectedMinute
            )
            val simpleDateFormat = SimpleDateFormat(dateFormat).format(mCalender.time)
            val currentTimestamp = SimpleDateFormat("HH:mm").format(mCalender.time)

            val timestamp = StringBuilder()
            timestamp.append(simpleDateFormat)
            timestamp.append(" $currentTimestamp")
            Logger5.debug(
                TAG, "showPopUpForDateTime:  " +
                         "Date : " + simpleDateFormat + " Formated Time: " + currentTimestamp
            )

            Logger5.debug(TAG, " Date : $timestamp")
            inputTextView.setText("" + timestamp.toString())
            inputTextView.error = null
            mAlertDialog.dismiss()
        }
    }



    /**
     * When the checked button changes, its label is mapped back to the option key. The key becomes
     * the upper-cased shipment type and drives onDeliveryTypeChanged. Example: key pickup sets
     * PICKUP and renders PickupDetails; keys other than pickup and deliver only change the type.
     */
    fun setRadioChangeListener(
        validationBeanName: String,
        radioGroup: RadioGroup?,
        errorText: TextView,
        dropDownValuesObject: DynamicStructureModel.DropDownValues?
    ) {
        Logger5.debug(
            TAG,
            "setRadioButtonValue:  (radioGroup != null) - " + (radioGroup != null)
        )
        if (radioGroup != null) {
            radioGroup.setOnCheckedChangeListener { radioGroup1, checkedId ->
                val selectedRadioButton = radioGroup1.findViewById<RadioButton>(radioGroup1.checkedRadioButtonId)
                Logger5.debug(
                    TAG,
                    "setRadioButtonValue onCheckedChanged: " + selectedRadioButton.text
                )
                val raidoButtonKey =
                    dropDownValuesObject!!.getKey(selectedRadioButton.text.toString())
                Logger5.debug(
                    TAG,
                    "setRadioButtonValue - onCheckedChanged: raidoButtonKey - $raidoButtonKey"
                )

                // Uppercasing uses the device locale.
                orderRequestModel.shipmentOrderTypeCd = (raidoButtonKey.uppercase(Locale.getDefault()))
                onDeliveryTypeChanged(raidoButtonKey)
                errorText.visibility = View.GONE
            }
        }
    }

    /**
     * With the flag true, the first fetched branch fills the address label tagged with s and
     * becomes the model's branch. With the flag false, the branches become suggestions for the
     * dropdown tagged with s. userResponse must be non-null.
     */
    override fun onClientBranchesFetched(
        areAddressFromValidation: Boolean,
        userResponse: ClientBranchesModel?,
        s: String?
    ) {
        if ( areAddressFromValidation) {
            val viewLocalLable = layoutView!!.findViewWithTag<TextView>(KEY_LABEL + s)
            if (viewLocalLable != null) {
                // An empty or missing list, or a missing label, leaves the model unchanged.
                if (userResponse!!.data != null && userResponse.data.isNotEmpty()) {
                    viewLocalLable.text = userResponse.data[0].name

                    // For DELIVER the name is stored as deliverBranch, and for any other type as
                    // pickupBranch; the other one is cleared.
                    if(orderRequestModel.shipmentOrderTypeCd.equals("DELIVER", true)){
                        Logger5.debug( TAG, "onSuccess: getClientBranches in deliver wala" + orderRequestModel.distributionCenter)
                        orderRequestModel.deliverBranch = (userResponse.data[0].name)
                        orderRequestModel.pickupBranch = null
                    }else{
                        orderRequestModel.pickupBranch = (userResponse.data[0].name)
                        orderRequestModel.deliverBranch = null
                    }

                    // A branch id of 0 falls back to the user's branch id from initialize.
                    if (  userResponse.data != null && userResponse.data[0].clientBranchId != 0L ) {
                        orderRequestModel.clientBranchId = (userResponse.data[0].clientBranchId)
                    } else {
                        orderRequestModel.clientBranchId = clientBranchId.toLong()
                    }
                    orderRequestModel.distributionCenter = (userResponse.data[0].name)
                    Logger5.debug( TAG, "onSuccess: getClientBranches in deliver wala after" + orderRequestModel.distributionCenter)


                }
            }
        } else {
            setupBranchSuggestions(userResponse!!.data, s)

        }
    }

    /**
     * Fills the dropdown tagged with validationBeanName with branch names and opens the list at
     * once; clicks and focus reopen it. A picked item is mapped back to its branch bean by name.
     */
    fun setupBranchSuggestions(data: List<ClientBranchesModel.DataBean>?, validationBeanName: String?) {
        if (data != null) {
            val dropdown = layoutView!!.findViewWithTag<AutoCompleteTextView>("atv_dropdown_" + validationBeanName)

            dropdownValuesList = ArrayList()

            // Keyed by name, so with duplicate names the last bean wins while the name appears
            // twice in the list.
            val branchMap = HashMap<Any?, Any?>()

            for (i in data.indices) {
                val bean = data[i]
                branchMap[bean.name] = bean
                if (dropdownValuesList != null) {
                    dropdownValuesList!!.add(bean.name)
                }
            }

            Logger5.debug( TAG, "setUpAcccountSuggestions: $dropdownValuesList")

            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                dropdownValuesList!!
            )

            val tilDropdown = layoutView!!.findViewWithTag<TextInputLayout>(
                "atv_dropdown_" + validationBeanName + "til"
            )

            if (dropdown != null) {
                dropdown.setSingleLine()
                dropdown.setImeOptions(EditorInfo.IME_ACTION_DONE)
                dropdown.setAdapter(adapter)
                dropdown.showDropDown()
                dropdown.setOnClickListener { view -> dropdown.showDropDown() }
                dropdown.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) dropdown.showDropDown() }
                // Validates on every keystroke, so the field's error follows the text.
                dropdown.addTextChangedListener(  DropdownTextWatcher(dropdown, this, tilDropdown))
                dropdown.setOnItemClickListener { parent, view, position, id ->
                    Logger5.debug( TAG, "onItemClick: " + position + " " + id + adapter.getItem(position))
                    clientBranchModelDeliver = ClientBranchesModel.DataBean()
                    clientBranchModelDeliver = branchMap[adapter.getItem(position)] as ClientBranchesModel.DataBean?
                    Logger5.debug( TAG, "onItemClick: $clientBranchModelDeliver")
                    // The picked branch's id replaces any id set earlier by
                    // onClientBranchesFetched.
                    orderRequestModel.clientBranchId = (clientBranchModelDeliver!!.clientBranchId)
                }
            }
        }
    }

    /**
     * Runs validateDropdown on each change with a new ValidationBean rather than the field's rule
     * from the structure.
     */
    private open  class DropdownTextWatcher(      private val mView: View,
                                                  val fragment: OrderDetailCOFragment,
                              val mTextInputLayout: TextInputLayout) : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            val validation = DynamicStructureModel.ValidationBean()
            fragment.validateDropdown(
                validation,
                mView as AutoCompleteTextView?,
                mTextInputLayout
            )
        }

        override fun afterTextChanged(editable: Editable) {

        }
    }



    /**
     * Tag prefixes and type names shared by the render methods and the lookups in validation and
     * callbacks; RADIO_GROUP serves both as a field type and as a tag prefix. Changing one breaks
     * the matching findViewWithTag calls.
     */
    companion object {

        private val _tag = OrderDetailCOFragment::class.java.simpleName
        private val RADIO_GROUP = "radioGroup"
        private val CHECKBOX = "checkbox"
        private val LAYOUT_FIELD_TYPE_PICKUP_DATE = "layoutPICKUP_DATE"
        private val FIELD_TYPE_PICKUP_DATE = "PICKUP_DATE"
        private val LAYOUT_FIELD_TYPE_DELIVERY_DATE = "layoutDELIVERY_DATE"
        private  val LAYOUT_ORDER_NUMBER = "layoutorderNumber"
        private val KEY_LABEL = "label"



    }
}
