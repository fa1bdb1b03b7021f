/*
 * Builds and validates one currency amount field for a dynamic form. The first constructor finds
 * an already laid-out view tagged with the field id through bindViews, and the second inflates its
 * own layout through setupView. Both constructors read the currency symbol and the default
 * locale's separators first, because getValue, the focus handler and validate strip those
 * characters before parsing. validate checks the typed amount against the configured
 * ValidationBean rules and against a balance limit built from pendingAmount, the transaction
 * category and any pending request, and setError copies each error into the structure model.
 * AmountTextWatcher re-runs validate on each edit and reports the parsed amount to the
 * ValueUpdateCallback, and addToJson writes key, value and type only when validate passes.
 */
package com.norvalia.tracknext.ui.common.dynamicViews

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.textfield.TextInputLayout
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel
import com.norvalia.tracknext.dataSource.domain.response.MenuAccessResponseData
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import unnamed.CommonUtility
import unnamed.CrashReporter
import unnamed.DynamicFieldListener
import unnamed.LabelsRepository
import unnamed.Logger5
import unnamed.MenuAccessRepository
import unnamed.NewCashTransactionModel
import unnamed.PreferencesManager
import unnamed.ValueUpdateCallback

class CustomAmountView {
    private val TAG = CustomAmountView::class.java.simpleName
    /**
     * The amount input; validate skips every check while this is null.
     */
    private var editTextView: EditText? = null
    /**
     * Base id of the amount EditText. When it is not found, lookups retry with this id plus
     * structure.fieldSequence, which matches the renumbering done in setupView.
     */
    private var ediTextId = R.id.et_value_edit_text_view

    @BindView(value = R.id.main_container)
    @JvmField
    var mainContainer: RelativeLayout? = null
    private var viewTAG: String? = null
    private var decimalSeparator = "."
    private var groupingSeparator = ","
    /**
     * Stored amount parsed from structure.value in setupView, or -1.0 when that value is empty,
     * which makes setupView fall back to pendingAmount.
     */
    private var availableAmt = -1.0
    @BindView(R.id.til)
    @JvmField
    var til: TextInputLayout? = null
    /**
     * Root view searched by bindViews: the caller's view in the first constructor, the inflated
     * layout in the second.
     */
    private var mView: View? = null
    private var validations: DynamicStructureModel.ValidationBean? = null
    private var structure: DynamicStructureModel? = null
    private var heading: String? = null
    private var menuAccessResponseData: MenuAccessResponseData? = null
    private var mContext: Context
    private var countryCode: String? = null
    private lateinit var labelsRepository: LabelsRepository
    private lateinit var preferencesManager: PreferencesManager
    private lateinit var menuAccessRepository: MenuAccessRepository
    /**
     * Balance ceiling used by the checks in validate, and the default amount setupView shows when
     * the structure has no stored value.
     */
    private var pendingAmount = 0.0
    private var currencySymbol: String? = null
    /**
     * Its transactionCategory decides which balance branch validate applies.
     */
    private lateinit var newCashTransactionModel: NewCashTransactionModel

    /**
     * Becomes non-null once the watcher is attached on the first focus gain, so a later focus gain
     * does not add a second watcher.
     */
    private var amountTextWatcher: AmountTextWatcher? = null
    /**
     * Only the second constructor sets this, and AmountTextWatcher dereferences it with !!.
     */
    private var mValueUpdateCallback: ValueUpdateCallback? = null
    private var dynamicValueCallback: DynamicFieldListener? = null

    /**
     * Wraps views the caller has already laid out. mView must be non-null and must contain a view
     * tagged with structure.id, because bindViews runs at the end and binds the container, the
     * input layout and the EditText from it.
     */
    constructor(mContext: Context, structure: DynamicStructureModel, mView: View?, labelsRepository: LabelsRepository, mPreferencesManager: PreferencesManager, pendingAmount: Double, menuAccessRepository: MenuAccessRepository, newCashTransactionModel: NewCashTransactionModel) {
        this.mView = mView
        validations = structure.validation
        this.structure = structure
        heading = structure.label
        // The marker is appended whenever a required rule object exists. For example, the label
        // "Amount" becomes "Amount" followed by a space and the sub_astric string.
        if (structure.validation != null) {
            if (structure.validation!!.required != null) {
                heading += " " + mContext.getString(R.string.sub_astric)
            }
        }
        this.mContext = mContext
        // validate passes this code to CommonUtility.isPhoneNumberValid.
        countryCode = mPreferencesManager.getPreference("countryCode")
        this.labelsRepository = labelsRepository
        preferencesManager = mPreferencesManager
        this.pendingAmount = pendingAmount
        this.menuAccessRepository = menuAccessRepository
        this.newCashTransactionModel = newCashTransactionModel

        // Any failure here, including the DecimalFormat cast, is only logged. The separators then
        // keep "." and ",", and currencySymbol keeps whatever it had reached, while getValue and
        // validate later dereference currencySymbol with !!.
        try {
            currencySymbol = CommonUtility.getLocalizedTitle(mPreferencesManager.getPreference("cur_symbol_"), mContext.getString(R.string.rupee_symbol), labelsRepository, false)
            val instance = NumberFormat.getCurrencyInstance(Locale.getDefault()) as DecimalFormat
            val symbols = instance.decimalFormatSymbols
            decimalSeparator = symbols.decimalSeparator.toString()
            // The separators come from the default locale's currency format, so in a locale that
            // groups with '.', validate strips '.' rather than ','.
            groupingSeparator = symbols.groupingSeparator.toString()
        } catch (e: Exception) {
            Logger5.logError(e)
        }
        bindViews()
    }

    /**
     * Builds the field from scratch: it stores both callbacks and then calls setupView, which
     * inflates the layout, so no existing view is needed.
     */
    constructor(mContext: Context, structure: DynamicStructureModel, dynamicValueCallback: DynamicFieldListener?, valueUpdateCallback: ValueUpdateCallback?, mPreferencesManager: PreferencesManager, labelsRepository: LabelsRepository, pendingAmount: Double, menuAccessRepository: MenuAccessRepository, newCashTransactionModel: NewCashTransactionModel) {
        validations = structure.validation
        this.structure = structure
        heading = structure.label
        if (structure.validation != null) {
            if (structure.validation!!.required != null) {
                heading += " " + mContext.getString(R.string.sub_astric)
            }
        }
        this.mContext = mContext
        this.dynamicValueCallback = dynamicValueCallback
        mValueUpdateCallback = valueUpdateCallback
        countryCode = mPreferencesManager.getPreference("countryCode")
        this.labelsRepository = labelsRepository
        preferencesManager = mPreferencesManager
        this.pendingAmount = pendingAmount
        this.menuAccessRepository = menuAccessRepository
        this.newCashTransactionModel = newCashTransactionModel
        try {
            currencySymbol = CommonUtility.getLocalizedTitle(mPreferencesManager.getPreference("cur_symbol_"), mContext.getString(R.string.rupee_symbol), labelsRepository, false)
            val instance = NumberFormat.getCurrencyInstance(Locale.getDefault()) as DecimalFormat
            val symbols = instance.decimalFormatSymbols
            decimalSeparator = symbols.decimalSeparator.toString()
            groupingSeparator = symbols.groupingSeparator.toString()
        } catch (e: Exception) {
            Logger5.logError(e)
        }
        setupView()
    }

    /**
     * Trims the EditText text and removes the currency symbol. It then passes the text through
     * CommonUtility.nullToZero and parseCurrency and returns the parsed Double as a string, so the
     * caller gets plain digits with no symbol.
     */
    fun getValue(): String {
        // Views are bound lazily here, so getValue can run before any explicit bindViews call as
        // long as mView is set.
        if (editTextView == null) {
            bindViews()
        }
        var value = editTextView!!.text.toString().trim { it <= ' ' }

        //logic to remove currency symbol

        if (value.contains(currencySymbol!!)) {
            value = value.replace(currencySymbol!!, "")
        }
        // The result is a Double's string form, so a value that parses to 100 comes back as
        // "100.0" rather than as the displayed text.
        return CommonUtility.parseCurrency(CommonUtility.nullToZero(value)).toString()
    }

    /**
     * When the container was never bound, this binds and then returns the EditText instead of the
     * container.
     */
    fun getMainContainer(): View? {
        if (mainContainer == null) {
            bindViews()
            return editTextView
        }
        return mainContainer
    }

    /**
     * Runs at construction and again from getValue, getMainContainer and addToJson to find the
     * views anew, and returns the bound container.
     */
    fun bindViews(): View? {
        // Both constructors set structure, so the tag is structure.id in practice. updateViewTag
        // puts the same id on the inflated root, and findViewWithTag also matches the root itself.
        val tag = if (structure == null) viewTAG else structure!!.id
        val view = mView!!.findViewWithTag<View>(tag)
        // ButterKnife fills mainContainer and til from the tagged view, so both refer to views
        // under that tag.
        ButterKnife.bind(this, view)
        editTextView = view.findViewById(ediTextId)
        if (editTextView == null) {
            // This second lookup finds an EditText already renumbered by setupView. For
            // fieldSequence 3 it looks for et_value_edit_text_view plus 3.
            editTextView = view.findViewById(ediTextId + structure!!.fieldSequence)
        }
        return mainContainer
    }

    /**
     * Called by the second constructor. It replaces mView with a freshly inflated layout that has
     * no parent.
     */
    fun setupView() {
        mView = View.inflate(mContext, R.layout.custom_edit_text_view, null)
        ButterKnife.bind(this, mView!!)
        editTextView = mView?.findViewById(ediTextId)

        if (editTextView == null) {
            editTextView = mView?.findViewById(ediTextId + structure!!.fieldSequence)
        }

        // Gives each field's EditText a distinct id per fieldSequence. The !! requires that one of
        // the two lookups above found the EditText.
        editTextView?.id = editTextView!!.id + structure!!.fieldSequence;

        //set the input type
        if ("amount".equals(structure!!.fieldType, true)) {
            // The signed flag lets '-' be typed, but validate rejects a negative amount.
            editTextView?.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        }

        // set the amount in editbox
        // without a stored value use the pending amount, never below zero
        availableAmt = if (structure?.value != "") CommonUtility.parseCurrency(structure!!.value) else -1.0
        // For example, an empty stored value with pendingAmount 500 shows 500, and with
        // pendingAmount -20 it shows 0. A stored value that parses to 750 shows 750 whatever the
        // pending amount.
        val current = if (availableAmt < 0) {
            if (pendingAmount < 0) {
                0.0
            } else {
                pendingAmount
            }
        } else {
            availableAmt
        }

        //set the default value and display value to structure (Required)
        val onlyDeposit = CommonUtility.formatCurrencyWithSymbol(current, currencySymbol)
        // displayValue keeps this formatted default even when a non-empty jsonValue later replaces
        // the EditText text at the end of setupView.
        structure!!.displayValue = onlyDeposit
        editTextView?.setText(onlyDeposit)

        editTextView?.setOnClickListener {
            //If onclick event required
        }

        // The watcher is attached once, on the first focus gain, so the setText calls in setupView do not
        // reach the value update callback. Both focus gain and focus loss reformat the text.
        editTextView?.setOnFocusChangeListener { view, hasFocus ->
            val editText = view as EditText
            // The watcher is attached inside the listener before the text changes below, so on the
            // first focus gain those setText calls already reach it, and validate and the callback
            // run then.
            if (hasFocus && amountTextWatcher == null) {
                editText.addTextChangedListener(AmountTextWatcher(editText, this).also { amountTextWatcher = it })
            }
            // An empty field gets the symbol followed by " 0.00". This branch does not call
            // validate directly.
            if (editText.text.toString().isEmpty()) {
                editText.setText(currencySymbol)
                editText.append(" 0.00")
            } else {
                var valueStr = editText.text.toString()
                if (valueStr.contains(currencySymbol!!)) {
                    valueStr = valueStr.replace(currencySymbol!!, "").trim { it <= ' ' }
                }
                valueStr = valueStr.trim { it <= ' ' }
                // Parsing and reformatting puts whatever was typed back into the symbol-prefixed
                // format, and the cursor then moves to the end.
                valueStr = CommonUtility.formatCurrencyWithSymbol(CommonUtility.parseCurrency(valueStr), currencySymbol)
                editText.setText(valueStr)
                editText.setSelection(valueStr.length)
                validate()
            }
        }

        // Tagging has to follow binding so that later bindViews calls can find this layout by
        // structure.id.
        updateViewTag()
        setHint(heading)
        // A saved jsonValue overrides the default text and is set as it is, without formatting.
        if (!TextUtils.isEmpty(structure!!.jsonValue)) {
            editTextView?.setText(structure!!.jsonValue)
        }
    }

    /**
     * The model's strError mirrors the shown error. Null clears both, leaving strError as an empty
     * string, and any other text is shown and enabled.
     */
    fun setError(value: String?) {
        if (value == null) {
            til!!.isErrorEnabled = false
            til!!.error = value
            structure!!.strError = ""
        } else {
            til!!.error = value
            til!!.isErrorEnabled = true
            structure!!.strError = value
        }
    }

    /**
     * Leaves the root untagged when no EditText was bound.
     */
    fun updateViewTag() {
        if (editTextView == null) {
            return
        }
        mView!!.tag = structure!!.id
    }

    /**
     * Sends edits back to the owning view: each change re-validates, and afterTextChanged also
     * reports the parsed amount to the value update callback.
     */
    internal class AmountTextWatcher(private val editText: EditText, private val amountView: CustomAmountView): TextWatcher {
        override fun afterTextChanged(p0: Editable) {
            // Clearing the field puts the symbol back with the cursor after its first character.
            // That setText re-enters this watcher with the new text.
            if (p0.isEmpty()) {
                editText.setText(amountView.getCurrencySymbol());
                editText.setSelection(1);
            }
            amountView.validate()
            // The amount is parsed twice: getValue already returns a parsed number as a string,
            // and parseCurrency turns it back into a Double for onAmountChanged.
            amountView.getValueUpdateCallback()!!.onAmountChanged(CommonUtility.parseCurrency(amountView.getValue()))
        }

        override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

        }

        /**
         * validate runs here too, so each change is validated at least twice, once from
         * onTextChanged and once from afterTextChanged.
         */
        override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            if(p0.isEmpty()) {
                editText.setText(amountView.getCurrencySymbol());
                editText.setSelection(1);
            }
            amountView.validate();
        }
    }

    internal fun getCurrencySymbol(): String? {
        return currencySymbol;
    }

    internal fun getValueUpdateCallback(): ValueUpdateCallback? {
        return mValueUpdateCallback;
    }

    /**
     * Runs the checks in a fixed order, and on the first failure calls setError and returns false.
     * Most passing checks call setError(null). Exceptions inside most check groups are logged, and
     * that group is treated as passed.
     */
    fun validate(): Boolean {

        // With no validation rules or unbound views, nothing is checked and the field counts as
        // valid. With the first constructor, til is only non-null after binding.
        if (null == validations || editTextView == null || til == null) {
            return true
        }

        // The cleanup below changes only this local copy. The EditText text changes only in the
        // min check.
        var value = editTextView!!.text.toString().trim { it <= ' ' };

        if (value.contains(currencySymbol!!)) {
            value = value.replace(currencySymbol!!, "")
        }

        // For example, with ',' grouping, "1,250.50" becomes "1250.50".
        if (value.contains(groupingSeparator)) {
            value = value.replace(groupingSeparator, "")
        }

        // Leading-character cleanup. Characters from ',' to '9' are ", - . /" and the digits. Only
        // the first of these ('-' or '/') is dropped explicitly, along with anything outside that
        // range, and only when more than one character remains. For example, "₹ 1,250.50" becomes
        // " 1250.50" once the symbol and separator are removed, and then "1250.50" once the
        // leading space goes. A signed value such as "-5" is rejected just below, while a lone "-" is kept.
        if (value.trim { it <= ' ' }.let { it.length > 1 && it.startsWith("-") }) {
            // The sign test runs on a trimmed copy, so the space left where the symbol was removed
            // does not hide a leading '-'.
            setError(CommonUtility.getLocalizedTitle("please_enter_valid_input", mContext.getString(R.string.please_enter_valid_input), labelsRepository, false))
            return false
        }
        // A single remaining character, such as ".", is left as it is and reaches the later checks
        // unchanged.
        if (value.length > 1) {
            val firstChar = value[0]
            if (firstChar < Character.valueOf(',') || firstChar > Character.valueOf('9') || firstChar == Character.valueOf('-') || firstChar == Character.valueOf('/')) {
                value = value.substring(1)
            }
        }

        //required
        if (validations!!.required != null) {
            // A field that shows only the currency symbol, as the watcher leaves it when cleared,
            // is empty after stripping and fails here.
            if (TextUtils.isEmpty(value)) {
                setError(validations!!.required!!.message)
                return false
            }
            setError(null)
        }

        //pattern
        try {
            if (validations!!.pattern != null) {
                if (validations!!.pattern!!.args != null && value.isNotEmpty()) {
                    // The pattern is matched against the Double's string form. A value that parses
                    // to 1250.5 is tested as "1250.5" and a whole 100 as "100.0", so the
                    // configured expression sees that form, not the typed text.
                    if (!CommonUtility.matchesPattern("" + CommonUtility.parseCurrency(value).toDouble(), validations!!.pattern!!.args)) {
                        if (validations!!.pattern!!.message != null) {
                            setError(validations!!.pattern!!.message)
                        } else {
                            setError(CommonUtility.getLocalizedString("invalid_pattern", mContext.getString(R.string.invalid_pattern), labelsRepository))
                        }
                        return false
                    }
                    setError(null)
                }
            } else {
                // With no pattern configured, an amount field rejects any fractional amount, so only
                // whole amounts pass here.
                if ("amount".equals(structure!!.fieldType, true)) {
                    // For example, 12.5 % 1 is 0.5 and fails, while 12.0 % 1 is 0.0 and passes.
                    if (CommonUtility.parseCurrency(value) % 1 != 0.0) {
                        setError(CommonUtility.getLocalizedTitle("please_enter_valid_input", mContext.getString(R.string.please_enter_valid_input), labelsRepository, false))
                        return false
                    }
                }
                setError(null)
            }
        } catch (e: Exception) {
            // When the pattern or whole-amount check throws, the exception is logged and
            // validation goes on as if the check passed.
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)
        }

        try {
            //check if balance amount is less than EditText value or else set error message
            val exhaustMsg = mContext.resources.getString(R.string.NEGATIVE_CASH_EXHAUST)
            val localizeExhaustMsg = CommonUtility.getLocalizedTitle("NEGATIVE_CASH_EXHAUST", exhaustMsg, labelsRepository, false)
            // The menu access entry is fetched on every validate call, which means on each
            // keystroke once the watcher is attached. Only the Expenses branch reads it.
            menuAccessResponseData = menuAccessRepository.getMenuAccessByName("CASH_TRANSACTION")
            // transactionCategory is compared by exact text. "Branch Deposit", "Expenses" and
            // "Cash Transfer" get their own limits, and every other category only rejects zero.
            if (newCashTransactionModel.transactionCategory.equals("Branch Deposit")) {
                val onlyPendingAmountRequest = CommonUtility.getPendingRequestState(preferencesManager)
                // When the pending-request state's first element is true and its second is
                // non-null, the limit is reduced by that number. In this case a zero amount is not
                // rejected here.
                if (onlyPendingAmountRequest.first) {
                    if (onlyPendingAmountRequest.second != null) {
                        // For example, pendingAmount 1000 and a pending request of 300 give a
                        // limit of 700, so 800 fails with a "Max value" error naming 700.
                        val onlyPendingAmount = (pendingAmount - ((onlyPendingAmountRequest.second as Number).toDouble()))
                        if (CommonUtility.parseCurrency(value) > (onlyPendingAmount)) {
                            setError("Max value of ${structure!!.label} cannot be more than ${CommonUtility.formatCurrency(onlyPendingAmount)}")
                            return false
                        }
                    }
                } else {
                    // Zero fails first. Then any amount above pendingAmount fails, with the
                    // exhaust text when isAmountExhausted(pendingAmount) holds and a "Max value"
                    // message otherwise. A passing value leaves the current error in place in this
                    // branch.
                    if (CommonUtility.parseCurrency(value) == 0.0) {
                        setError("${structure!!.label} cannot be 0")
                        return false
                    }
                    if ((CommonUtility.parseCurrency(value) > pendingAmount)) {
                        if (CommonUtility.isAmountExhausted(pendingAmount)) {
                            setError(localizeExhaustMsg)
                            return false
                        }
                        setError("Max value of ${structure!!.label} cannot be more than ${CommonUtility.formatCurrency(pendingAmount)}")
                        return false
                    }
                }
            } else if (newCashTransactionModel.transactionCategory.equals("Expenses")) {
                // With a negative balance allowed, the limit is pendingAmount plus
                // daNegativeAmount, minus any pending request, rounded half up to 2 places. For
                // example, 1000 + 200 - 300 gives 900, so 950 fails with the exhaust message.
                if (menuAccessResponseData!!.additionalDetails!!.allowDaNegativeAmount == true) {
                    val daNegativeAmount = menuAccessResponseData!!.additionalDetails!!.daNegativeAmount
                    val onlyPendingAmountRequest = CommonUtility.getPendingRequestState(preferencesManager)
                    var daAmount = 0.00
                    // When the first element is true but the second is null, daAmount stays 0.00,
                    // so any positive amount exceeds it.
                    if (onlyPendingAmountRequest.first) {
                        if (onlyPendingAmountRequest.second != null) {
                            daAmount = pendingAmount + daNegativeAmount!!.toDouble() - ((onlyPendingAmountRequest.second as Number).toDouble())
                        }
                    } else {
                        daAmount = pendingAmount + daNegativeAmount!!.toDouble()
                    }

                    if (CommonUtility.parseCurrency(value) > CommonUtility.roundHalfUp(daAmount,2)) {
                        setError(localizeExhaustMsg)
                        return false
                    }
                    // Zero is checked only after the limit, so a zero amount against a limit below
                    // zero gets the exhaust message instead.
                    if (CommonUtility.parseCurrency(value) == 0.0) {
                        setError("${structure!!.label} cannot be 0")
                        return false
                    }
                    setError(null)
                } else {
                    // Without a negative balance, a pending request caps the amount at
                    // pendingAmount minus the request and skips the zero check. With no pending
                    // request, the cap is pendingAmount and zero fails.
                    val onlyPendingAmountRequest = CommonUtility.getPendingRequestState(preferencesManager)
                    if (onlyPendingAmountRequest.first) {
                        if (onlyPendingAmountRequest.second != null && CommonUtility.parseCurrency(value) > (pendingAmount - (onlyPendingAmountRequest.second as Number).toDouble())) {
                            setError("Max value of ${structure!!.label} cannot be more than ${CommonUtility.formatCurrency(pendingAmount - (onlyPendingAmountRequest.second as Number).toDouble())}")
                            return false
                        }
                    } else {
                        if (CommonUtility.parseCurrency(value) > pendingAmount) {
                            setError("Max value of ${structure!!.label} cannot be more than ${CommonUtility.formatCurrency(pendingAmount)}")
                            return false
                        }
                        if (CommonUtility.parseCurrency(value) == 0.0) {
                            setError("${structure!!.label} cannot be 0")
                            return false
                        }
                        setError(null)
                    }
                }
            } else {
                // checkPendingAmount, reduced by any pending request, only decides which message
                // Cash Transfer shows, and the cap compared is pendingAmount itself. For example,
                // with pendingAmount 1000 and a request of 300, 1200 fails while 900 passes this
                // step.
                var checkPendingAmount = pendingAmount
                val onlyPendingAmountRequest = CommonUtility.getPendingRequestState(preferencesManager)
                if (onlyPendingAmountRequest.first) {
                    if (onlyPendingAmountRequest.second != null) {
                        checkPendingAmount -= (onlyPendingAmountRequest.second as Number).toDouble()
                    }
                }
                if ((CommonUtility.parseCurrency(value) > pendingAmount)) {
                    if (newCashTransactionModel.transactionCategory.equals("Cash Transfer")) {
                        if (CommonUtility.isAmountExhausted(checkPendingAmount)) {
                            setError(localizeExhaustMsg)
                            return false
                        }
                        setError("Max value of ${structure!!.label} cannot be more than ${CommonUtility.formatCurrency(pendingAmount)}")
                        return false
                    }
                }
                if (CommonUtility.parseCurrency(value) == 0.0) {
                    setError("${structure!!.label} cannot be 0")
                    return false
                }
                setError(null)
            }
        } catch (e: Exception) {
            // A failure anywhere in the balance checks, such as missing menu access details
            // reached through !!, is logged and validation continues with the min rule.
            CrashReporter.getInstance().log(e.message ?: e.toString())
            CrashReporter.getInstance().recordException(e)
        }
        //min
        try {
            if (validations!!.min != null && !TextUtils.isEmpty(value)) {
                // A lone "." is treated as zero: the field text becomes "0." with the cursor after
                // it. If the watcher is attached, that setText runs validate again on the new
                // text.
                if(".".equals(value.trim { it <= ' ' }, true)){
                    value = "0.0";
                    editTextView!!.setText("0.");
                    editTextView!!.setSelection(2);
                }
                if (value.toDouble().compareTo(validations!!.min!!.args!!.toDouble()) == -1) {
                    if (validations!!.min!!.message != null) {
                        setError(validations!!.min!!.message)
                    } else {
                        setError(CommonUtility.getLocalizedString("invalid_number", mContext.getString(R.string.invalid_number), labelsRepository))
                    }
                    return false
                }
                setError(null)
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)
        }

        //max
        try {
            // Parses the same way as the min check. A value above the max args, for example 5001
            // against 5000, fails with the configured message or the localized invalid_number
            // text.
            if (validations!!.max != null && value.isNotEmpty()) {
                if (value.toDouble().compareTo(validations!!.max!!.args!!.toDouble()) == 1) {
                    val message = if (validations!!.max!!.message != null) validations!!.max!!.message else CommonUtility.getLocalizedString("invalid_number", mContext.getString(R.string.invalid_number), labelsRepository)
                    setError(message)
                    return false
                }
                setError(null)
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)
        }

        //minlength
        try {
            if (validations!!.minlength != null && value.isNotEmpty()) {
                // Length counts every character left after cleanup, so "1250.50" has length 7. A
                // minlength args value that is not an integer throws, and the check is skipped.
                if (value.length < Integer.parseInt(validations!!.minlength!!.args)) {
                    if (validations!!.minlength!!.message != null) {
                        setError(validations!!.minlength!!.message)
                    } else {
                        setError(CommonUtility.getLocalizedString("invalid_length", mContext.getString(R.string.invalid_length), labelsRepository))
                    }
                    return false
                }
                setError(null)
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)
        }

        //maxlength
        try {
            if (validations!!.maxlength != null && value.isNotEmpty()) {
                // For example, a maxlength of 6 rejects "1250.50", whose length is 7.
                if (value.length > Integer.parseInt(validations!!.maxlength!!.args)) {
                    val message = if (validations!!.maxlength!!.message != null) validations!!.maxlength!!.message else CommonUtility.getLocalizedString("invalid_length", mContext.getString(R.string.invalid_length), labelsRepository)
                    setError(message)
                    return false
                }
                setError(null)
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)
        }


        //email
        if ("email".equals(structure!!.fieldType, true) && !TextUtils.isEmpty(value)) {
            // Runs only for fields whose type is "email", and tests the cleaned value.
            if (isValidEmail(value)) {
                setError(null)
            } else {
                setError(CommonUtility.getLocalizedString("invalid_email", mContext.getString(R.string.invalid_email), labelsRepository))
                return false
            }
        }

        //phone-number
        if (validations!!.phonenumber != null && !TextUtils.isEmpty(value)) {
            // Uses the countryCode read from preferences at construction. getMessage2 supplies the
            // error text when it is set.
            if (!CommonUtility.isPhoneNumberValid(value, countryCode)) {
                if (validations!!.phonenumber!!.getMessage2() != null) {
                    setError(validations!!.phonenumber!!.getMessage2())
                } else {
                    setError(CommonUtility.getLocalizedString("phone_no_validation_alert", mContext.getString(R.string.phone_no_validation_alert), labelsRepository))
                }
                return false
            }
            setError(null)
        }
        return true
    }

    /**
     * Writes this field as key, value and type into the given object, overwriting those keys. A
     * GONE field adds nothing but still returns true. A failed validate leaves the object
     * untouched and returns false.
     */
    fun addToJson(mainJSONObject: JSONObject): Boolean {
        // mainContainer must already be bound, because it is dereferenced before bindViews runs
        // below.
        if (mainContainer!!.visibility == View.GONE) {
            return true
        }
        // Re-binding finds the views again before validate and getValue read them.
        bindViews()
        if (validate()) {
            try {
                // The stored value is the number string from getValue, not the formatted text on
                // screen.
                if (!TextUtils.isEmpty(getValue())) {
                    mainJSONObject.put("key", structure!!.id)
                    mainJSONObject.put("value", getValue())
                    mainJSONObject.put("type", structure!!.fieldType)
                } else {
                    mainJSONObject.put("key", structure!!.id)
                    mainJSONObject.put("value", "")
                    mainJSONObject.put("type", structure!!.fieldType)
                }

            } catch (e: JSONException) {
                Logger5.logError(e)
            }

            return true
        }
        return false
    }

    /**
     * Empty input is not a valid email. Otherwise the whole text must match Android's
     * Patterns.EMAIL_ADDRESS.
     */
    fun isValidEmail(target: CharSequence) = !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()

    /**
     * The hint is silently skipped while til is unbound. setupView passes the heading, including
     * its required marker.
     */
    fun setHint(label: String?) {
        if (til != null)
            til!!.hint = label
    }

}
