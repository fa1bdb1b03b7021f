/*
 * Lets the user pick an account for a new order from server-backed suggestions, shows that
 * account's address, and moves on to the next order step. Typing in the autocomplete field is
 * debounced through a Handler for 500 ms, and text of three or more characters goes to the
 * injected presenter's searchAccounts. Results come back through the AccountDetailsView methods:
 * showAccountList fills the dropdown with "code/name" strings, and setAccountDetails keeps the
 * model whose data list those strings index. Tapping a suggestion sets selectedAccount and builds
 * the address, and any later edit clears it. The Next button or the keyboard's Done action passes
 * only when the exact text and a selection are both present, and then hands the account to the
 * host's OrderCreateCallback.
 */
package com.norvalia.tracknext.ui.addOrder.mile.accountDetails

import androidx.appcompat.app.AppCompatDelegate
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnTextChanged
import butterknife.Unbinder

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.R
import com.norvalia.tracknext.ui.addOrder.mile.orderDetails.OrderDetailCOFragment

import javax.inject.Inject

import unnamed.ActivityAction
import unnamed.AccountDetailsModel
import unnamed.AccountDetailsView
import unnamed.AnalyticsUtility
import unnamed.BaseFragment
import unnamed.CommonUtility
import unnamed.LabelsRepository
import unnamed.Logger
import unnamed.OrderCreateCallback
import unnamed.SnackbarHelper

class AccountDetailsFragment : AccountDetailsFragmentBase(), AccountDetailsView {
    @Inject
    lateinit var mAccountDetailsPresenter: ActivityAction
    /**
     * Host activity seen as OrderCreateCallback, set in onAttach and cleared in onDetach; each use
     * checks it for null first.
     */
    private var mCreateOrderNextCallBack: OrderCreateCallback? = null

    @JvmField
    @BindView(R.id.pb_loading_indicator)
    var pbLoadingIndicator: ProgressBar? = null

    @JvmField
    @BindView(R.id.parentLayout)
    var parentLayout: RelativeLayout? = null

    @JvmField
    @BindView(R.id.atvDropdown)
    var atvDropdown: AutoCompleteTextView? = null

    @JvmField
    @BindView(R.id.tilHeadingDropdown)
    var tilHeadingDropdown: TextInputLayout? = null

    @JvmField
    @BindView(R.id.btnNext)
    var btnNext: Button? = null
    /**
     * Last model passed to setAccountDetails; its data list is indexed with positions found in
     * dropdownValuesList.
     */
    private var accountDetailsModel: AccountDetailsModel? = null

    @JvmField
    @BindView(R.id.tvAddressHeading)
    var tvAddressHeading: TextView? = null

    @JvmField
    @BindView(R.id.tvAddressValue)
    var tvAddressValue: TextView? = null
    /**
     * Set only by onAccountSelected and reset to null on every text change, so it holds a value
     * only while no edit has followed the tap on a suggestion.
     */
    private var selectedAccount: AccountDetailsModel.DataBean? = null
    /**
     * One "code/name" string per account of the latest response, in response order; null until the
     * first response arrives.
     */
    private var dropdownValuesList: MutableList<String>? = null
    private var application: TrackNextApplication? = null

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var analyticsUtility: AnalyticsUtility
    private val TAG = "Add Order Account"
    /**
     * Inflated once and reused by onCreateView each time this fragment instance recreates its
     * view.
     */
    private var mView: View? = null
    private var mUnbinder: Unbinder? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host does not implement OrderCreateCallback, so the
        // fragment works only inside such a host.
        mCreateOrderNextCallBack = context as OrderCreateCallback
    }

    fun setUpViews() {
        // Called from onViewCreated after ButterKnife binding; every bound field here is
        // dereferenced with !!, so calling this earlier throws.
        atvDropdown!!.imeOptions = EditorInfo.IME_ACTION_DONE
        atvDropdown!!.setSingleLine()
        pbLoadingIndicator!!.visibility = View.INVISIBLE
        btnNext!!.text = CommonUtility.getLocalizedString(
            "next",
            getString(R.string.NEXT), labelsRepository
        )
        tilHeadingDropdown!!.hint = CommonUtility.getLocalizedString(
            "account_code_name",
            getString(R.string.account_code_name), labelsRepository
        )
        tvAddressHeading!!.text = CommonUtility.getLocalizedString(
            "address",
            getString(R.string.address), labelsRepository
        )
        atvDropdown!!.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>, view: View?, position: Int, id: Long ->
                onAccountSelected(
                    parent,
                    view,
                    position,
                    id
                )
            }

        //let done click trigger .
        atvDropdown!!.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done goes through the Next button's click, so the keyboard action runs the same
                // validation and navigation as nextButtonClicked; returning true marks the action
                // as handled.
                btnNext!!.callOnClick()
                true
            } else {
                false
            }
        }
    }

    fun showDropdownError(message: String?) {

        //editText default margin = 10
        val params =
            pbLoadingIndicator!!.layoutParams as FrameLayout.LayoutParams


        //Update the default margin of autocomplete in error state
        params.setMargins(
            params.leftMargin,
            CommonUtility.dpToPxRounded(requireContext(), -2f),
            params.rightMargin,
            params.bottomMargin
        )
        // Sets the loading indicator's top margin to CommonUtility.dpToPxRounded(-2f) while the
        // error shows and keeps the left, right and bottom margins; afterEditTextChanged puts it
        // back to 10f on the next edit.
        pbLoadingIndicator!!.layoutParams = params
        tilHeadingDropdown!!.isErrorEnabled = true
        tilHeadingDropdown!!.error = message
    }

    fun validateDropdown(): Boolean {
        var valueSelected = false
        val enteredText = atvDropdown!!.text.toString()
        Logger.e(TAG, "validateDropDown: $enteredText")
        // Typed text also gets the mandatory error when no search has returned yet: "AB" is too
        // short to start a search, so with no earlier list it fails here rather than with the
        // select-from-list message.
        if (enteredText.isEmpty() || dropdownValuesList == null || dropdownValuesList!!.isEmpty()) {
            showDropdownError(
                CommonUtility.getLocalizedString(
                    "field_is_mandatory",
                    getString(R.string.field_is_mandatory), labelsRepository
                )
            )
            return valueSelected
        }
        Logger.e(TAG, "validateDropDown: list $dropdownValuesList")
        Logger.e(TAG, "validateDropDown: " + dropdownValuesList!!.contains(enteredText))
        // Only an exact match with a built "code/name" entry, picked from the list, passes. A
        // partial code, a different case or untapped text shows the select-from-list error.
        valueSelected = if (dropdownValuesList!!.contains(enteredText) && selectedAccount != null) {
            true
        } else {
            showDropdownError(
                CommonUtility.getLocalizedString(
                    "please_select_from_list",
                    getString(R.string.please_select_from_list),
                    labelsRepository
                )
            )
            false
        }
        return valueSelected
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity!! throws when there is no host, and the cast requires the app's Application to
        // be TrackNextApplication.
        application = activity!!.application as TrackNextApplication
    }

    override fun showAccountList(
        data: List<AccountDetailsModel.DataBean>?
    ) {
        data?.let {
            if (isAdded) {
                // Each response replaces the list and the adapter, so older suggestions disappear;
                // an account with code "C01" and name "Main" shows as "C01/Main".
                dropdownValuesList = ArrayList()
                for (i in it.indices) {
                    val accountData = it[i]
                    dropdownValuesList!!.add(
                        String.format(
                            "%s/%s",
                            accountData.clientNodeCd,
                            accountData.clientNodeName
                        )
                    )
                }
                Logger.e(TAG, "setUpAcccountSuggestions: $dropdownValuesList")
                val adapter =
                    ArrayAdapter<String>(context!!, android.R.layout.simple_list_item_1, dropdownValuesList!!)
                atvDropdown!!.setAdapter(adapter)
                atvDropdown!!.showDropDown()
                // Reopens the suggestions whenever the field gains focus again, in addition to the
                // showDropDown call made right after the list arrives.
                atvDropdown!!.onFocusChangeListener =
                    View.OnFocusChangeListener { v, hasFocus -> if (hasFocus) atvDropdown!!.showDropDown() }
            }
        }
        // Always runs, even when data is null or isAdded is false, so the indicator never stays
        // visible after a response.
        hideLoading()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A View can have only one parent, so the cached view is removed from its old container
        // before it is returned; handing it over while still attached would throw
        // IllegalStateException.
        if (mView != null) {
            if (mView!!.parent != null) {
                (mView!!.parent as ViewGroup).removeView(mView)
            }
        } else {
            mView =
                inflater.inflate(R.layout.fragment_account_details, viewGroup, false)
        }
        return mView
    }

    override fun onDestroy() {
        super.onDestroy()
        // mUnbinder comes from onViewCreated; the ButterKnife bindings are released here, when the
        // fragment itself is destroyed.
        mUnbinder!!.unbind()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so later null-safe calls in nextButtonClicked and onResume become no-ops instead of
        // reaching a detached host.
        mCreateOrderNextCallBack = null
    }

    @OnClick(R.id.atvDropdown)
    fun accountATVClicked() {
        // Reopens the list only when the field already has focus; the tap that gives it focus is
        // handled by the focus listener set in showAccountList.
        if (atvDropdown!!.isFocused) {
            atvDropdown!!.showDropDown()
        }
    }

    @OnTextChanged(R.id.atvDropdown)
    fun afterEditTextChanged(
        charSequence: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
        accountCodeToSearch = charSequence.toString()
        // Any edit drops the selection, so validateDropdown then needs a new tap on a suggestion.
        selectedAccount = null
        tilHeadingDropdown!!.error = null
        val params =
            pbLoadingIndicator!!.layoutParams as FrameLayout.LayoutParams
        //Restore the default margin of autocomplete outside the error state
        params.setMargins(
            params.leftMargin,
            CommonUtility.dpToPxRounded(requireContext(), 10f),
            params.rightMargin,
            params.bottomMargin
        )
        pbLoadingIndicator!!.layoutParams = params
        tilHeadingDropdown!!.isErrorEnabled = false
        if (atvDropdown!!.text != null && atvDropdown!!.text.toString().isNotEmpty()) {
            // Each keystroke cancels the pending search and posts a new one, so typing "A", "AB"
            // and "ABC" less than 500 ms apart leads to a single handleMessage call, 500 ms after
            // the last keystroke.
            handler.removeMessages(TRIGGER_SERACH)
            handler.sendEmptyMessageDelayed(TRIGGER_SERACH, SEARCH_TRIGGER_DELAY_IN_MS)
        } else {
            // Clearing the text hides the address of any earlier selection.
            tvAddressValue!!.visibility = View.GONE
            tvAddressHeading!!.visibility = View.GONE
            // The empty-text branch posts a message too, but handleMessage skips it because the
            // stored text has length 0.
            handler.removeMessages(TRIGGER_SERACH)
            handler.sendEmptyMessageDelayed(TRIGGER_SERACH, SEARCH_TRIGGER_DELAY_IN_MS)
        }
    }

    override fun showError(message: String?) {
        message?.let {
            // A null message shows nothing; otherwise a long Snackbar appears at the bottom,
            // anchored on parentLayout.
            SnackbarHelper.make(
                requireActivity(),
                parentLayout,
                message,
                SnackbarHelper.MessageType.NONE,
                SnackbarHelper.MessagePosition.BOTTOM,
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            // Logs a SCREEN_VIEW event each time the fragment resumes.
            FirebaseAnalytics.getInstance(it).logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                CommonUtility.createScreenBundle("Add Order Account", requireActivity())
            )
        }

        // Sets the host toolbar title for this step; when no host is attached the call is skipped.
        mCreateOrderNextCallBack?.setToolbarTitle(
            CommonUtility.getLocalizedString(
                "account_details_screen",
                getString(R.string.account_details_screen), labelsRepository
            )
        )
    }

    @OnClick(R.id.btnNext)
    fun nextButtonClicked() {
        val isAccountSelected = validateDropdown()
        if (mCreateOrderNextCallBack != null && isAccountSelected) {
            // Runs only when validation passes: navigation to the OrderDetailCOFragment step is
            // requested first, then the selected account, with its built address, is saved through
            // the callback.
            mCreateOrderNextCallBack?.navigateToNextStep(
                OrderDetailCOFragment::class.java.simpleName
            )
            mCreateOrderNextCallBack?.saveAccountDetails(selectedAccount)
        }
        // Tracked on every click, whether or not validation passed.
        analyticsUtility.trackEvent("Account_Selected_For_Add_Order_Mile")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mUnbinder = ButterKnife.bind(this, view)
        // Binding must come before setUpViews, which dereferences the bound views.
        Logger.log(_tag, "Open_$_tag")
        setUpViews()
    }

    fun onAccountSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        tvAddressHeading!!.visibility = View.VISIBLE
        tvAddressValue!!.visibility = View.VISIBLE
        if (accountDetailsModel != null && accountDetailsModel!!.data != null && accountDetailsModel!!.data.size > 0) {
            // The tapped item is looked up in the full suggestion list, and that index is used into
            // accountDetailsModel.data. This relies on both lists following the same order.
            val index = dropdownValuesList!!.indexOf(parent!!.getItemAtPosition(position).toString())
            selectedAccount = accountDetailsModel!!.data[index]
            // Appends each non-empty part in the order apartment, street, locality, city, pincode,
            // state, country, each followed by ", "; apartment "12" and city "Leeds" alone give
            // "12, Leeds, ".
            val receiverAddress = StringBuilder()
            if (selectedAccount != null) {
                if (!TextUtils.isEmpty(selectedAccount!!.apartment)) {
                    receiverAddress.append(selectedAccount!!.apartment + ", ")
                }
                if (!TextUtils.isEmpty(selectedAccount!!.streetName)) {
                    receiverAddress.append(selectedAccount!!.streetName + ", ")
                }
                if (!TextUtils.isEmpty(selectedAccount!!.locality)) {
                    receiverAddress.append(selectedAccount!!.locality + ", ")
                }
                if (!TextUtils.isEmpty(selectedAccount!!.city)) {
                    receiverAddress.append(selectedAccount!!.city + ", ")
                }
                if (!TextUtils.isEmpty(selectedAccount!!.pincode)) {
                    receiverAddress.append(selectedAccount!!.pincode + ", ")
                }
                if (!TextUtils.isEmpty(selectedAccount!!.state)) {
                    receiverAddress.append(selectedAccount!!.state + ", ")
                }
                if (!TextUtils.isEmpty(selectedAccount!!.country)) {
                    receiverAddress.append(selectedAccount!!.country + ", ")
                }
                // Stored on the DataBean so the address goes with it to saveAccountDetails.
                selectedAccount?.address = receiverAddress.toString()
                tvAddressValue!!.text = receiverAddress.toString()
            }
        }
    }

    override fun hideLoading() {
        // The isAdded guard makes calls made while the fragment is not added do nothing;
        // showLoading below follows the same rule.
        if (isAdded) pbLoadingIndicator!!.visibility = View.GONE
    }

    override fun showLoading() {
        if (isAdded) pbLoadingIndicator!!.visibility = View.VISIBLE
    }

    override fun setAccountDetails(accountDetailsModel: AccountDetailsModel?) {
        // Results that arrive while isAdded is false are discarded. Until a model is set, tapping a
        // suggestion shows the address headings but no address.
        if (isAdded) {
            this.accountDetailsModel = accountDetailsModel
        }
    }

    private var accountCodeToSearch: String? = null
    /**
     * Message code that the debounce handler posts and checks; the 500 ms delay is the quiet
     * period after the last keystroke.
     */
    private val TRIGGER_SERACH = 1
    private val SEARCH_TRIGGER_DELAY_IN_MS = 500L

    // Debounces the account search while the user is typing
    private val handler: Handler = object : Handler() {
        // Handler() binds to the Looper of the thread that creates the fragment. A search starts
        // only for three or more characters while the fragment is added: "AB" is dropped and "ABC"
        // is sent with requireActivity().
        override fun handleMessage(msg: Message) {
            if (msg.what == TRIGGER_SERACH) {
                if (accountCodeToSearch != null && accountCodeToSearch!!.length > 2 && isAdded) {
                    mAccountDetailsPresenter.searchAccounts(
                        requireActivity(),
                        accountCodeToSearch
                    )
                }
            }
        }
    }

    companion object {
        private val _tag = AccountDetailsFragment::class.java.simpleName

        init {
            // Runs once, when the class is first initialized, and turns on AppCompat vector
            // drawables from resources for the whole process.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * Emptied on each onDestroyView through clearViewCache.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
