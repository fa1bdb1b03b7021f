/*
 * Shows the cash-transaction screen: an outstanding amount, a collapsible list of cash transfer
 * requests and a paged transaction history. onCreate binds views, loads localized labels and wires
 * the toolbar. Each onResume, when online, builds a fresh history adapter, resets paging to page 1
 * and asks the presenter for the transfer requests and the first history page. The presenter
 * answers through the view callbacks, which fill the lists, the amount and the paging flags. Those
 * flags in turn gate the next-page loads that scrolling the outer scroll view triggers. Confirming
 * an accept, reject or cancel action goes to the presenter, and onRequestAccepted recreates the
 * activity so that all state and data reload.
 */
package com.norvalia.tracknext.ui.cashDeposit.paymentHistory

import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.dataSource.domain.response.MenuAccessResponseData
import com.norvalia.tracknext.service.NotificationBroadcastReceiver
import com.norvalia.tracknext.ui.cashDeposit.cashTransaction.CashTransactionActivity
import javax.inject.Inject
import unnamed.AlertDialogs
import unnamed.AnalyticsUtility
import unnamed.CommonUtility
import unnamed.CashTransactionHistoryAdapter
import unnamed.LedgerTransaction
import unnamed.CashTransferDetail
import unnamed.CashTransferRequestsAdapter
import unnamed.ClientPropertyRepository
import unnamed.ITransactionRequestsAdapterCallback
import unnamed.LabelsRepository
import unnamed.Logger3
import unnamed.MenuAccessRepository
import unnamed.PaymentHistoryPresenter
import unnamed.PreferencesManager
import unnamed.SnackbarHelper
import unnamed.PaymentHistoryView

/**
 * Acts as the presenter's view and as the callback that the transfer request adapter uses to
 * report a chosen action.
 */
class PaymentHistoryActivity : PaymentHistoryActivityBase(), PaymentHistoryView, ITransactionRequestsAdapterCallback {

    //region Variable Declaration

    @Inject
    lateinit var presenter: PaymentHistoryPresenter
    @Inject
    lateinit var labelsRepository: unnamed.LabelsRepository
    @Inject
    lateinit var clientPropertyRepository: ClientPropertyRepository
    @Inject
    lateinit var preferencesManager: unnamed.PreferencesManager
    @Inject
    lateinit var analyticsUtility: AnalyticsUtility
    /**
     * Filled in setupToolbarAndLabels from the menu access entry named CASH_TRANSACTION; unlike
     * the other members it is neither injected nor private.
     */
    lateinit var menuAccess: MenuAccessResponseData
    @Inject
    lateinit var menuAccessRepository: MenuAccessRepository

    private lateinit var strTitle: String
    private lateinit var strPendingAmount: String
    private lateinit var strNewTransaction: String
    private lateinit var strTransactionHistory: String
    private lateinit var strNoInternet: String
    private lateinit var strNoData: String
    private lateinit var strTransferRequest:String
    private lateinit var strAcceptRequest:String
    private lateinit var strRejectRequest:String
    private lateinit var strCancelRequest:String
    private lateinit var mToolbar: Toolbar
    private lateinit var lblPendingAmount: TextView
    private lateinit var tvPendingAmountValue: TextView
    private lateinit var lblTransactionHistory: TextView
    private lateinit var tvCurrencySymbol: TextView
    private lateinit var rvTransaction: androidx.recyclerview.widget.RecyclerView
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var parentLayout: RelativeLayout
    private lateinit var rlMainContainer: RelativeLayout
    private lateinit var rlNoInternet: RelativeLayout
    private lateinit var tvNoInternet: TextView
    private lateinit var ivAddTransaction: ImageView
    private lateinit var ivAccordion: ImageView
    private lateinit var rlNoData: RelativeLayout
    private lateinit var tvNoData:TextView
    private lateinit var lblTransferRequests:TextView
    private lateinit var tvRequestCount:TextView
    private lateinit var rvTransferRequests:androidx.recyclerview.widget.RecyclerView
    private lateinit var accordionContent:LinearLayout
    private lateinit var rlTransferRequestAccordion:RelativeLayout
    private lateinit var vHorizontalLineView:View
    private lateinit var toolbarShadow: View
    /**
     * Sent to CashTransactionActivity when the add button is tapped.
     */
    private var pendingAmount:Double = 0.0
    /**
     * Once true, the scroll listener stops asking for more pages; only a short page, an empty page
     * or an empty history sets it.
     */
    private var isLastPageFromList:Boolean = false
    /**
     * Blocks a second fetch while one is in flight. It is set true before each scroll-triggered
     * fetch and cleared only when a full page comes back.
     */
    private var isLoadingPage: Boolean = false
    /**
     * Index of the next history page to request. onResume starts it at 1, and
     * showPreviousTransactions advances it per full page received.
     */
    private var pagenumber: Int = 0
    private lateinit var dateFormat: String
    private lateinit var paymentHistoryAdapter: CashTransactionHistoryAdapter
    private lateinit var currencySymbol: String
    private var lblAddTransaction: TextView? = null
    /**
     * Passed to getLastKnownLatLng, while _tag below is used for the open log entry.
     */
    private var TAG:String="Payment History"
    private val _tag = PaymentHistoryActivity::class.java.simpleName
    private lateinit var cashTransferBroadcastReceiver: NotificationBroadcastReceiver
    private lateinit var application: TrackNextApplication
    private lateinit var nvParent: androidx.core.widget.NestedScrollView


    //endregion


    //region Life Cycle Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        // findViews must run before setupRecyclerView and setupToolbarAndLabels, because both
        // dereference the lateinit views it assigns.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_history)

        Logger3.log(_tag, "Open_" + _tag)
        application = getApplication() as TrackNextApplication
        FirebaseAnalytics.getInstance(this)

        //create new instance of cash transfer broadcast receiver
        cashTransferBroadcastReceiver = NotificationBroadcastReceiver(this)

        findViews()
        setupRecyclerView()
        // Labels are loaded before setupToolbarAndLabels, which writes these strings into the
        // views.
        loadLabels()
        setupToolbarAndLabels()
    }

    override fun onPause() {
        super.onPause()
        // Exceptions from unregistering are logged and swallowed so that pausing never fails.
        try {
            val mLocalBroadcastManager = LocalBroadcastManager.getInstance(this)
            mLocalBroadcastManager.unregisterReceiver(cashTransferBroadcastReceiver)
        } catch (e: Exception) {
            Logger3.logException(e)
        }
    }

    override fun onResume() {
        super.onResume()
        val mLocalBroadcastManager = LocalBroadcastManager.getInstance(this)
        // Registered here and unregistered in onPause, so the receiver only gets DASHBOARD_UPDATE
        // broadcasts while the screen is in the foreground.
        mLocalBroadcastManager.registerReceiver(cashTransferBroadcastReceiver, IntentFilter("DASHBOARD_UPDATE"))

        setupSyncBannerNew(R.id.pbSyncBanner, R.id.llSyncBanner,
                R.id.tvSyncBanner, R.id.imgSyncBanner,
                R.id.llOfflineBanner, R.id.tvOfflineBanner,
                true, R.id.rlFirebaseBanner, true)
        updateOnBreakBanner(R.id.llOnBreakBanner, R.id.tvOnBreakBanner)
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtility.createScreenBundle("Cash Transactions", this))
        val isAvailable = CommonUtility.isConnectedToNetwork(this)
        // When offline, the main container is hidden, no adapter is built and nothing is fetched
        // until a later resume finds a network.
        if (!isAvailable) {
            rlMainContainer.visibility = View.GONE
            rlNoInternet.visibility = View.VISIBLE
        } else {
            // A new empty adapter is created on every online resume, so pages appended before a
            // pause are dropped and the history reloads from page 1.
            setupAdapter()
            rlMainContainer.visibility = View.VISIBLE
            rlNoInternet.visibility = View.GONE
            pagenumber = 1
            presenter.fetchCashTransferRequests()
            presenter.fetchPreviousTransactions(pagenumber)
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        CommonUtility.finishActivityLeft(this)
    }

    fun refresh() {
        onRequestAccepted()
    }

    /**
     * recreate() destroys this instance and builds a new one, which runs onCreate and onResume
     * again and so refetches requests, amount and history.
     */
    override fun onRequestAccepted() {
        //To refresh the same page
        recreate()

    }
    //endregion

    //region Custom Methods
    private fun setupAdapter() {
        // The adapter starts with an empty list, and pages are added later through appendItems in
        // showPreviousTransactions.
        paymentHistoryAdapter = CashTransactionHistoryAdapter(ArrayList(), this, clientPropertyRepository, labelsRepository, preferencesManager)
        paymentHistoryAdapter.setAnalyticReportListener {
            analyticsLogger.logEvent("Transaction_History_List_Item_Selected")
        }
        rvTransaction.adapter = paymentHistoryAdapter
    }

    private fun loadLabels() {
        // Each label is looked up by key in labelsRepository, with the bundled string resource as
        // the fallback.
        strTitle = CommonUtility.getLocalizedString("CASH_DEPOSIT", getString(R.string.cash_transaction), labelsRepository)
        strPendingAmount = CommonUtility.getLocalizedString("Outstanding Amount", getString(R.string.outstanding_amount), labelsRepository)
        strTransactionHistory = CommonUtility.getLocalizedString("TRANSACTIONS_HISOTRY", getString(R.string.transaction_history), labelsRepository)
        strNewTransaction = CommonUtility.getLocalizedString("ADD_TRANSACTION", getString(R.string.add_transaction), labelsRepository)
        strNoInternet = CommonUtility.getLocalizedString("no_internet_available", getString(R.string.no_internet), labelsRepository)
        strNoData = CommonUtility.getLocalizedString("no_transactions_yet", getString(R.string.no_transaction_available), labelsRepository)
        strTransferRequest = CommonUtility.getLocalizedString("Transfer Requests", getString(R.string.transfer_requests), labelsRepository)
        strAcceptRequest = CommonUtility.getLocalizedString("Accept Request", getString(R.string.accept_request), labelsRepository)
        strRejectRequest = CommonUtility.getLocalizedString("Reject Request", getString(R.string.reject_request), labelsRepository)
        strCancelRequest = CommonUtility.getLocalizedString("Cancel Request",getString(R.string.cancel_request) ,labelsRepository)
        try {
            // The stored preference value is itself used as the label key for the symbol, with the
            // rupee resource as the fallback.
            val symbolKey = preferencesManager.getString("cur_symbol_")
            currencySymbol = CommonUtility.getLocalizedTitle(symbolKey, getString(R.string.rupee_symbol), labelsRepository, false)
        } catch (e: Exception) {
            Logger3.logException(e)
        }
    }

    private fun findViews() {

        mToolbar = findViewById(R.id.toolbarPaymentHistory)
        toolbarShadow = findViewById(R.id.actionbar_divider_kitkat)
        lblPendingAmount = findViewById(R.id.lbl_pendingAmount)
        tvPendingAmountValue = findViewById(R.id.tv_pendingAmountValue)
        lblTransactionHistory = findViewById(R.id.lbl_transactionHistory)
        tvCurrencySymbol = findViewById(R.id.tv_currency_symbol)
        rvTransaction = findViewById(R.id.rv_transactionHistory)
        parentLayout = findViewById(R.id.rl_parent)
        rlMainContainer = findViewById(R.id.rl_main_container)
        rlNoInternet = findViewById(R.id.rl_no_internet)
        tvNoInternet = findViewById(R.id.tv_no_internet)
        ivAddTransaction = findViewById(R.id.iv_add_transaction)
        ivAccordion = findViewById(R.id.v)
        rlNoData = findViewById(R.id.rl_no_data)
        tvNoData = findViewById(R.id.tv_no_data)
        lblTransferRequests = findViewById(R.id.tv_transferRequests)
        tvRequestCount = findViewById(R.id.tv_requestCount)
        accordionContent = findViewById(R.id.ll_transferRequest)
        rlTransferRequestAccordion = findViewById(R.id.rl_transferRequestAccordion)
        rvTransferRequests = findViewById(R.id.rv_transferRequests)
        vHorizontalLineView = findViewById(R.id.horizontal_line_view)
        nvParent = findViewById(R.id.nv_parent)

    }

    private fun setupRecyclerView() {
        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvTransaction.layoutManager = linearLayoutManager
        rvTransaction.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        rvTransaction.textDirection = View.TEXT_DIRECTION_LOCALE
        // With nested scrolling off, the list scrolls as part of nvParent, so paging watches
        // nvParent's scroll position rather than the RecyclerView's.
        rvTransaction.isNestedScrollingEnabled=false
        // load the next page once the scroll view reaches its bottom
        nvParent.viewTreeObserver.addOnScrollChangedListener {
            // The last child of the scroll view is its content. Its bottom edge is compared with
            // the visible window's bottom, which is the height plus the scroll offset.
            val view = nvParent.getChildAt(nvParent.childCount - 1)
            // For example, a bottom of 2400 with a height of 1600 and scrollY of 800 gives a diff
            // of 0 and triggers a load, while scrollY 790 gives 10 and does nothing.
            val diff = view.bottom - (nvParent.height + nvParent.scrollY)
            // Only an exact diff of 0 counts, and both flags must be clear, so one fetch is made
            // per arrival at the bottom.
            if (diff == 0 && !isLoadingPage && !isLastPageFromList) {
                    isLoadingPage = true
                // Requests the current pagenumber; the answer arrives in showPreviousTransactions,
                // which advances it.
                presenter.fetchPreviousTransactions(pagenumber)
            }
        }
    }

    private fun showNoData() {
        rlNoData.visibility = View.VISIBLE
        rvTransaction.visibility = View.GONE
    }
    private fun showTransactionList() {
        rlNoData.visibility = View.GONE
        rvTransaction.visibility = View.VISIBLE
    }
    private fun setupToolbarAndLabels() {

        val tvTitle = mToolbar.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = strTitle
        mToolbar.setPadding(5, 0, 0, 0)

        mToolbar.navigationIcon = ContextCompat.getDrawable(this,R.drawable.ic_back)
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        toolbarShadow.visibility = View.GONE
        lblPendingAmount.text = strPendingAmount
        lblTransactionHistory.text = strTransactionHistory
        tvNoInternet.text = strNoInternet
        tvNoData.text = strNoData
        lblTransferRequests.text = strTransferRequest
        // The !! makes a missing CASH_TRANSACTION entry throw a NullPointerException during
        // onCreate.
        menuAccess = menuAccessRepository.getMenuAccessByName("CASH_TRANSACTION")!!

        // The FROM extra tells CashTransactionActivity which screen opened it.
        ivAddTransaction.setOnClickListener({
            analyticsLogger.logEvent("Add_Transaction_Clicked")
            val intent = Intent(this, CashTransactionActivity::class.java)
            intent.putExtra("FROM", "PAYMENT_HISTORY_SCREEN")
            // This holds the last value passed to setPendingAmount, or 0.0 if none has arrived
            // yet.
            intent.putExtra("PENDING_AMOUNT",pendingAmount)
            CommonUtility.startActivitySafely(this, intent)
        })

        // Tapping the header toggles the request list, swapping the arrow drawable so that v marks
        // expanded and v_reverse marks collapsed.
        rlTransferRequestAccordion.setOnClickListener({
            if (accordionContent.visibility == View.VISIBLE) {
                accordionContent.visibility = View.GONE
                ivAccordion.setImageResource(R.drawable.v_reverse)
            } else {
                accordionContent.visibility = View.VISIBLE
                ivAccordion.setImageResource(R.drawable.v)
            }
        })
    }
    //endregion

    //region Presenter Callback Methods
    override fun showPreviousTransactions(mDataSet: ArrayList<LedgerTransaction>) {
        // Shows the list even for an empty page, while setPreviousTransactionsVisible is what
        // switches to the no-data panel.
        showTransactionList()
        // The page size is 20. A full page advances pagenumber, e.g. 20 items move it from 1 to 2,
        // and 40 items move it by 2. A short page of 13 adds 0 and marks the list finished. An
        // empty list also marks the list finished.
        pagenumber += mDataSet.size / 20
        if (mDataSet.isNotEmpty() && mDataSet.size % 20 == 0) {
            isLoadingPage = false
            isLastPageFromList = false
        } else {
            // Setting isLoadingPage as well as isLastPageFromList keeps the scroll listener
            // blocked on either check.
            isLoadingPage = true
            isLastPageFromList = true
        }
        // Items are appended, so the adapter accumulates every page fetched since the last
        // onResume.
        paymentHistoryAdapter.appendItems(mDataSet)
    }
    override fun setPreviousTransactionsVisible(hasData: Boolean) {
        // With no history, the amount shows a formatted 0.0 with the currency symbol, and both
        // paging flags are set so scrolling never fetches.
        if (!hasData) {
            showNoData()
            tvPendingAmountValue.text = CommonUtility.formatPriceWithSmallDecimal(this, CommonUtility.formatLocalCurrency(0.0))
            tvCurrencySymbol.text = currencySymbol
            isLastPageFromList=true
            isLoadingPage=true
        } else {
            showTransactionList()
        }
    }

    override fun showCashTransferRequests(mDataSet: ArrayList<CashTransferDetail>) {
        // The count label is the bare list size in parentheses, so three requests show as (3).
        tvRequestCount.text = "(" + mDataSet.size + ")"
        // A fresh adapter and layout manager are attached on every call, with this activity as the
        // adapter's action callback.
        val cashTransferRequestsAdapter = CashTransferRequestsAdapter(this, currencySymbol, mDataSet, labelsRepository, clientPropertyRepository)
        rvTransferRequests.layoutManager = LinearLayoutManager(this)
        rvTransferRequests.adapter = cashTransferRequestsAdapter
    }

    override fun setPendingAmount(pendingAmount: Double, isPending: Boolean) {
        // Stored so that the add-transaction tap can forward the latest value.
        this.pendingAmount = pendingAmount
        // The amount is localized by formatLocalCurrency first, then styled by
        // formatPriceWithSmallDecimal.
        tvPendingAmountValue.text = CommonUtility.formatPriceWithSmallDecimal(this, CommonUtility.formatLocalCurrency(pendingAmount))
        tvCurrencySymbol.text = currencySymbol
    }

    override fun setTransferRequestsVisible(visible: Boolean) {
        // The header, the request list and the divider share one visibility, so showing the
        // section also leaves it expanded.
        val visibility = if (visible) View.VISIBLE else View.GONE
        rlTransferRequestAccordion.visibility = visibility
        accordionContent.visibility = visibility
        vHorizontalLineView.visibility = visibility
    }

    override fun showMessage(message: String, type: SnackbarHelper.MessageType, timeTOHide: Int) {
        // The snackbar is anchored to the root layout at the bottom. timeTOHide is passed straight
        // through, and this file calls it with -1.
        SnackbarHelper.make(this, parentLayout, message, type, SnackbarHelper.MessagePosition.BOTTOM, timeTOHide).show()
    }

    override fun onRequestActionSelected(dialogTitle:String, message:String, index:Int, transactionId:String, amount:Double, transactionCategory:String) {
        // YES goes through getLocalizedTitle while NO uses getLocalizedString, each with its
        // string resource as the fallback.
        val  yes= CommonUtility.getLocalizedTitle("YES",getString(R.string.YES),labelsRepository,true)
        val no = CommonUtility.getLocalizedString("NO",getString(R.string.NO),labelsRepository)

        // The last known location is read twice, once per coordinate, when the dialog is built
        // rather than when the user confirms.
        val latitude = CommonUtility.getLastKnownLatLng(TAG,preferencesManager).latitude
        val longitude = CommonUtility.getLastKnownLatLng(TAG,preferencesManager).longitude

        var type = ""

        // The action type comes from matching the dialog title against the three localized labels,
        // so the titles must equal those strings exactly. With no match, type stays empty and is
        // sent as is.
        if (dialogTitle == strAcceptRequest) {
            type = "Accepted"
        }else if (dialogTitle == strRejectRequest) {
            type = "Rejected"
        }else if(dialogTitle == strCancelRequest) {
            type = "Cancelled"
        }

        AlertDialogs.showCashConfirmationDialog(
                this@PaymentHistoryActivity,
                DialogInterface.OnClickListener { _, _ ->
                    if (!CommonUtility.isConnectedToNetwork(this)) {
                        val text = CommonUtility.getLocalizedString("network_error", getString(R.string.network_error),labelsRepository)
                        showMessage(text, SnackbarHelper.MessageType.NONE, -1)
                    } else {
                            // The presenter receives the type, the list index, the coordinates and
                            // the transaction details; success comes back through
                            // onRequestAccepted, which recreates the screen.
                            presenter.acceptOrRejectRequest(type,index,latitude,longitude,transactionId,amount,transactionCategory)
                    }
                },
                DialogInterface.OnClickListener { dialog, _ ->
                    analyticsLogger.logEvent("OrderTransfer_Dialog_Cancelled")
                    // The safe call tolerates a null dialog in the listener.
                    dialog?.dismiss()
                },
                dialogTitle, message, yes, no
        )


    }


    //endregion


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Only the home arrow has an action; it logs the click and closes the screen through
        // finishActivityLeft.
        if (id == android.R.id.home) {
            analyticsLogger.logEvent("CashTransactions_Back_Icon_Clicked")
            CommonUtility.finishActivityLeft(this)
        }

        // Returns true for every item, so any menu selection counts as handled and is not passed
        // on.
        return true
    }

}
