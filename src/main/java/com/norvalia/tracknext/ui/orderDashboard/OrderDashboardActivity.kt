/*
 * Shows a dashboard screen with a delivery pie chart, a pickup pie chart and a cash card whose red
 * and blue coin stacks fill in proportion to collected and deposited amounts. onCreate binds the
 * views, hides all three cards and asks the presenter to load; the presenter answers through
 * setItems, which shows and fills a card for each series it recognises. The Trip and Day buttons
 * switch between the presenter's trips and days lists and feed the chosen list back through
 * setItems. Labels are read once into string fields by loadLabels and written into the views on
 * every onResume. The last red and blue AnimatorSets are kept in fields so that onPause and the
 * view toggle can end them before new stacks start.
 */
package com.norvalia.tracknext.ui.orderDashboard

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import butterknife.BindView
import butterknife.ButterKnife
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.ui.cashDeposit.cashTransaction.CashTransactionActivity
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.incompleteOrders.IncompleteOrderActivity
import com.norvalia.tracknext.ui.orderDetails.OrderDetailsTabActivity
import java.util.LinkedList
import javax.inject.Inject
import unnamed.AnalyticsUtility
import unnamed.CommonUtility
import unnamed.OrderDashboardPresenterContract
import unnamed.DashboardResponse
import unnamed.LabelsRepository
import androidx.appcompat.app.AppCompatDelegate
import unnamed.Logger
import unnamed.MenuAccessRepository
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import unnamed.PreferencesManager
import unnamed.OrderDashboardView
import com.github.mikephil.charting.data.PieData
import unnamed.SnackbarHelper
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import androidx.core.content.ContextCompat

/**
 * Acts as the presenter's view through OrderDashboardView and is the single click listener for the
 * six status rows and the two view-toggle buttons.
 */
class OrderDashboardActivity : OrderDashboardBaseActivity(), OrderDashboardView, View.OnClickListener {
    companion object {
        /**
         * TAG is the screen name put into the Firebase SCREEN_VIEW bundle in onResume; logTag is
         * used only for the debug line in onCreate.
         */
        private const val TAG = "Order Dashboard"
        private val logTag = OrderDetailsTabActivity::class.java.simpleName
        /**
         * A companion init runs once, when the class is first loaded, so AppCompat vector support
         * is turned on before any instance inflates its layout.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var analyticsHelper: AnalyticsUtility

    @Inject
    lateinit var preferencesManager: PreferencesManager

    /**
     * Nullable and exposed as a plain Java field; initViews and onRestart dereference it with !!,
     * so it must be injected before onCreate reaches initViews, while the toggle handlers use ?.
     * and would pass null to setItems, which then does nothing.
     */
    @JvmField
    @Inject
    var dashboardPresenter: OrderDashboardPresenterContract? = null

    /**
     * Checked in setItems with the "CASH_TRANSACTION" key to choose between the full cash view and
     * the collected-only view.
     */
    @Inject
    lateinit var featureFlags: MenuAccessRepository


    /**
     * Set in onCreate by casting getApplication(); the cast throws if the running application is
     * of another class.
     */
    private lateinit var application: TrackNextApplication

    @BindView(R.id.parentLayout)
    lateinit var parentLayout: ScrollView

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.toolbarShadow)
    lateinit var toolbarShadow: View

    @BindView(R.id.tvHeader)
    lateinit var tvHeader: TextView

    @BindView(R.id.verticalDivider)
    lateinit var verticalDivider: View

    @BindView(R.id.btnDayView)
    lateinit var btnDayView: LinearLayout

    @BindView(R.id.lblDayView)
    lateinit var lblDayView: TextView

    @BindView(R.id.btnTripView)
    lateinit var btnTripView: LinearLayout

    @BindView(R.id.lblTripView)
    lateinit var lblTripView: TextView

    @BindView(R.id.cardDeliveries)
    lateinit var cardDeliveries: CardView

    @BindView(R.id.lblDeliveries)
    lateinit var lblDeliveries: TextView

    @BindView(R.id.pieChartDeliveries)
    lateinit var pieChartDeliveries: PieChart

    @BindView(R.id.tvDeliveriesDelivered)
    lateinit var tvDeliveriesDelivered: TextView

    @BindView(R.id.lblDeliveriesDelivered)
    lateinit var lblDeliveriesDelivered: TextView

    @BindView(R.id.tvDeliveriesPending)
    lateinit var tvDeliveriesPending: TextView

    @BindView(R.id.lblDeliveriesPending)
    lateinit var lblDeliveriesPending: TextView

    @BindView(R.id.tvDeliveriesNotDelivered)
    lateinit var tvDeliveriesNotDelivered: TextView

    @BindView(R.id.lblDeliveriesNotDelivered)
    lateinit var lblDeliveriesNotDelivered: TextView

    /**
     * Legend dots for the delivered and not-delivered rows; their images are set once in
     * initViews.
     */
    @BindView(R.id.img_1_1)
    lateinit var img_1_1: ImageView

    @BindView(R.id.img_1_3)
    lateinit var img_1_3: ImageView



    @BindView(R.id.cardPickups)
    lateinit var cardPickups: CardView

    @BindView(R.id.lblPickups)
    lateinit var lblPickups: TextView

    @BindView(R.id.pieChartPickups)
    lateinit var pieChartPickups: PieChart

    @BindView(R.id.tvPickupsPickedup)
    lateinit var tvPickupsPickedup: TextView

    @BindView(R.id.lblPickupsPickedup)
    lateinit var lblPickupsPickedup: TextView

    @BindView(R.id.tvPickupsPending)
    lateinit var tvPickupsPending: TextView

    @BindView(R.id.lblPickupsPending)
    lateinit var lblPickupsPending: TextView

    @BindView(R.id.tvPickupsFailed)
    lateinit var tvPickupsFailed: TextView

    @BindView(R.id.lblPickupsFailed)
    lateinit var lblPickupsFailed: TextView

    /**
     * Legend dots for the picked-up and failed pickup rows, given the same two images as the
     * delivery dots in initViews.
     */
    @BindView(R.id.img_2_1)
    lateinit var img_2_1: ImageView


    @BindView(R.id.img_2_3)
    lateinit var img_2_3: ImageView

    @BindView(R.id.cardAmounts)
    lateinit var cardAmounts: CardView

    @BindView(R.id.lblAmount)
    lateinit var lblAmount: TextView

    @BindView(R.id.lblCashInHand)
    lateinit var lblCashInHand: TextView

    @BindView(R.id.lblDeposited)
    lateinit var lblDeposited: TextView

    @BindView(R.id.lblCollected)
    lateinit var lblCollected: TextView

    @BindView(R.id.tvCashInHand)
    lateinit var tvCashInHand: TextView

    @BindView(R.id.tvDeposited)
    lateinit var tvDeposited: TextView

    @BindView(R.id.tvCollected)
    lateinit var tvCollected: TextView

    /**
     * Its icon and click listener are swapped in setItems depending on whether cash in hand is
     * above zero.
     */
    @BindView(R.id.btnCashTransaction)
    lateinit var btnCashTransaction: ImageView

    @BindView(R.id.imgCashInHand)
    lateinit var imgCashInHand: ImageView

    /**
     * Only the visibility of these two layouts is set here; the individual coins are looked up by
     * id inside animateRedCoins and animateBlueCoins.
     */
    @BindView(R.id.collectedCoinLayout)
    lateinit var collectedCoinLayout: android.widget.RelativeLayout

    @BindView(R.id.depositedCoinLayout)
    lateinit var depositedCoinLayout: android.widget.RelativeLayout

    @BindView(R.id.collectedCoinbase)
    lateinit var collectedCoinbase: ImageView

    @BindView(R.id.collectedCointop)
    lateinit var collectedCointop: ImageView

    @BindView(R.id.depositedCoinbase)
    lateinit var depositedCoinbase: ImageView

    @BindView(R.id.depositedCointop)
    lateinit var depositedCointop: ImageView


    /**
     * The title and the str fields are null until loadLabels runs and are copied into the label
     * views in onResume.
     */
    private var title: String? = null
    /**
     * Last cash-in-hand amount from the Amount series, stored only when the cash-transaction
     * feature is on; openCashDeposit sends it as the "PENDING" extra, and it stays 0.0 otherwise.
     */
    private var cashInHand = 0.0
    /**
     * Prefix put in front of every formatted amount; set in initViews from preferences with a
     * string resource as fallback.
     */
    private var currencySymbol: String? = null
    private var strTripView:String? =null
    private var strDayView:String? =null
    private var strDeliveries:String? =null
    private var strPickups:String? =null
    private var strAmounts:String? =null
    private var strDelivered:String? =null
    private  var strNotDelivered:String? =null
    private  var strPickedup:String? =null
    private  var strPending:String? =null
    private  var strCashInHand:String? =null
    private  var strDeposited:String? =null
    private  var strCollected : String?=null
    private  var strPickupFailed :String?=null


    /**
     * The order matters: setContentView must come before ButterKnife.bind, and bind must come
     * before initViews because initViews touches the bound views and starts the dashboard load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_dashboard)

        Logger.debug(logTag, "Open_" + logTag)
        ButterKnife.bind(this)
        application = getApplication() as TrackNextApplication
        initViews()
        loadLabels()
        setupToolbar()

    }

    /**
     * Each lookup passes a key, a fallback from the app's string resources and the localeManager;
     * the results are only stored here and are shown when onResume runs.
     */
    fun loadLabels(){
        strTripView = CommonUtility.getLocalizedString("trip_view",getString(R.string.trip_view),localeManager)
        strDayView = CommonUtility.getLocalizedString("day_view",getString(R.string.day_view),localeManager)
        strDeliveries = CommonUtility.getLocalizedString("Deliveries",getString(R.string.Deliveries),localeManager)
        strDelivered = CommonUtility.getLocalizedString("DELIVERED",getString(R.string.DELIVERED),localeManager)
        strPending = CommonUtility.getLocalizedString("PENDING",getString(R.string.Pending),localeManager)
        strNotDelivered = CommonUtility.getLocalizedString("NOTDELIVERED",getString(R.string.Not_Delivered),localeManager)
        strPickups = CommonUtility.getLocalizedString("Pickups",getString(R.string.Pickups),localeManager)
        strPickedup = CommonUtility.getLocalizedString("PICKEDUP",getString(R.string.PICKEDUP),localeManager)
        strPickupFailed = CommonUtility.getLocalizedString("NOTPICKEDUP",getString(R.string.NOT_PICKEDUP),localeManager)
        strAmounts = CommonUtility.getLocalizedString("Amount",getString(R.string.Amount),localeManager)
        strCashInHand = CommonUtility.getLocalizedString("PENDING",getString(R.string.Pending),localeManager)
        strDeposited = CommonUtility.getLocalizedString("Mobile_Deposited",getString(R.string.Mobile_Deposited),localeManager)
        strCollected = CommonUtility.getLocalizedString("collected",getString(R.string.collected),localeManager)
        title = CommonUtility.getLocalizedString("MOBILE_DASHBOARD",getString(R.string.Dashboard),localeManager)
    }

    /**
     * Reads the currency symbol, sets the initial Trip selection and icons, wires click listeners,
     * hides the cards and then asks the presenter for data.
     */
    fun initViews() {
        // Any exception while reading the currency symbol is logged and swallowed, so the rest of
        // the view setup still runs.
        try {
            currencySymbol = CommonUtility.getLocalizedTitle(
                preferenceStore.getString("cur_symbol_"),
                getString(R.string.rupee_symbol), localeManager, false
            )
        } catch (e: Exception) {
            Logger.logException(e)
        }

        // Trip view starts selected, so hasPendingItems returns true and isLoaded returns false
        // until the Day button is pressed.
        btnTripView.setSelected(true)
        lblTripView.setTextColor(ContextCompat.getColor(this, R.color.white))

        imgCashInHand.setImageResource(R.drawable.cash_in_hand)
        img_1_1.setImageResource(R.drawable.graph_circle_delivered)
        img_1_3.setImageResource(R.drawable.graph_circle_notdelivered)
        img_2_1.setImageResource(R.drawable.graph_circle_delivered)
        img_2_3.setImageResource(R.drawable.graph_circle_notdelivered)

        // The six row containers are looked up by id rather than bound, and all of them route to
        // onClick, which sends paired delivery and pickup rows to the same screen.
        findViewById<View>(R.id.llDelivered).setOnClickListener(this)
        findViewById<View>(R.id.llPendingDelivery).setOnClickListener(this)
        findViewById<View>(R.id.llNotDelivered).setOnClickListener(this)
        findViewById<View>(R.id.llPickedUp).setOnClickListener(this)
        findViewById<View>(R.id.llPendingPickUp).setOnClickListener(this)
        findViewById<View>(R.id.llNotPickedUp).setOnClickListener(this)
        btnTripView.setOnClickListener(this)
        btnDayView.setOnClickListener(this)

        // All three cards start GONE; setItems only ever sets a card to VISIBLE, so once a series
        // has been shown its card stays visible after switching views, even when the other list
        // lacks that series.
        cardDeliveries.visibility = View.GONE
        cardPickups.visibility = View.GONE
        cardAmounts.visibility = View.GONE

        // Throws NullPointerException if the presenter was not injected.
        dashboardPresenter!!.loadDashboard()


    }

    /**
     * The title TextView is found inside the toolbar; the back arrow set here raises
     * android.R.id.home, which onOptionsItemSelected handles.
     */
    fun setupToolbar() {
        val title: TextView = mToolbar.findViewById(R.id.tv_title)
        mToolbar.setPadding(5, 0, 0, 0)
        mToolbar.setContentInsetsAbsolute(0, 0)
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back))
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title.text = CommonUtility.getLocalizedString("MOBILE_DASHBOARD",getString(R.string.Dashboard),localeManager)
        toolbarShadow.visibility = View.GONE
    }

    /**
     * LOADING messages are shown through build().show(), every other type through show() directly
     * on the builder; both attach to parentLayout at the bottom with the caller's duration.
     */
    override fun update(message: String?, type: SnackbarHelper.MessageType?, duration: Int) {
        if(type == SnackbarHelper.MessageType.LOADING) {
            SnackbarHelper.make(
                this,
                parentLayout,
                message,
                type,
                SnackbarHelper.MessagePosition.BOTTOM,
                duration
            ).build().show()
        }
        else{
            SnackbarHelper.make(
                this,
                parentLayout,
                message,
                type,
                SnackbarHelper.MessagePosition.BOTTOM,
                duration
            ).show()
        }
    }

    /**
     * Walks the series and matches each name, ignoring case, against "Deliveries", "Pickups" and
     * "Amount"; other names are skipped, and a null or empty list changes nothing, so cards keep
     * whatever they last showed.
     */
    override fun setItems(data: List<DashboardResponse.DashboardItem.GraphSeries?>?) {
        if (data != null && !data.isEmpty()) {
            for (item in data) {
                // The ignoreCase argument makes "deliveries" or "DELIVERIES" match as well; an
                // empty name never matches.
                if (!TextUtils.isEmpty(item?.name) && item?.name.equals("Deliveries", true)) {
                    cardDeliveries.visibility = View.VISIBLE
                    val delivieryEntries = ArrayList<PieEntry>()
                    // The three entries, the three colours and the three count texts all take completed,
                    // inTransit and notCompleted in the same order. Entry 0 gets colorSecondaryAccent, entry 1
                    // gets graph_pending and entry 2 gets red. Reordering one list without the
                    // others mismatches slice colours and labels.
                    delivieryEntries.add(PieEntry(item!!.graphData.completed.toFloat(), ""))
                    delivieryEntries.add(PieEntry(item.graphData.inTransit.toFloat(), ""))
                    delivieryEntries.add(PieEntry(item.graphData.notCompleted.toFloat(), ""))

                    // Slices are drawn 3 px apart and grow by 5 px when tapped and highlighted;
                    // icons are off, so the icon offset has no visible effect.
                    val dataSet = PieDataSet(delivieryEntries, "")
                    dataSet.setDrawIcons(false)
                    dataSet.setSliceSpace(3f)
                    dataSet.setIconsOffset(MPPointF(0f, 40f))
                    dataSet.setSelectionShift(5f)
                    val colors = ArrayList<Int>()
                    colors.add(ContextCompat.getColor(this, R.color.colorSecondaryAccent))
                    colors.add(ContextCompat.getColor(this, R.color.graph_pending))
                    colors.add(ContextCompat.getColor(this, R.color.red))
                    dataSet.setColors(colors)

                    // Slice values are hidden through both setDrawValues(false) and a zero text
                    // size, so the numbers appear only in the three count TextViews below the
                    // chart.
                    val p = PieData(dataSet)
                    p.setValueFormatter(DefaultValueFormatter(5))
                    p.setValueTextSize(0f)
                    p.setDrawValues(false)
                    p.setValueTextColor(0)

                    pieChartDeliveries.setData(p)

                    // The centre shows item.totalCount as the presenter gave it; it is not
                    // computed from the three slice values.
                    pieChartDeliveries.centerText = item.totalCount.toString()
                    pieChartDeliveries.setCenterTextColor(ContextCompat.getColor(this, R.color.graph_pending))
                    pieChartDeliveries.setCenterTextSize(36f)

                    pieChartDeliveries.setUsePercentValues(true)
                    pieChartDeliveries.setExtraOffsets(5f, 10f, 5f, 5f)
                    pieChartDeliveries.setDragDecelerationFrictionCoef(0.95f)
                    pieChartDeliveries.isDrawHoleEnabled = true
                    pieChartDeliveries.setHoleColor(Color.TRANSPARENT)
                    pieChartDeliveries.setTransparentCircleColor(Color.TRANSPARENT)

                    // A hole radius of 80 percent leaves only a thin ring around the centre text.
                    pieChartDeliveries.holeRadius = 80F
                    pieChartDeliveries.transparentCircleRadius = 10F
                    pieChartDeliveries.setDrawCenterText(true)

                    pieChartDeliveries.rotationAngle = 0f
                    pieChartDeliveries.isRotationEnabled = false
                    pieChartDeliveries.isHighlightPerTapEnabled = true
                    // The 1400 ms Y animation runs again every time setItems is called, so each
                    // Trip or Day toggle replays the ring animation.
                    pieChartDeliveries.animateY(1400, Easing.EasingOption.EaseInOutQuad)
                    pieChartDeliveries.description.isEnabled = false
                    pieChartDeliveries.setDrawEntryLabels(false)
                    pieChartDeliveries.legend.isEnabled = false

                    // These counts are the only visible numbers, in the same completed, inTransit,
                    // notCompleted order as the slices.
                    tvDeliveriesDelivered.text = item.graphData.completed.toString()
                    tvDeliveriesPending.text = item.graphData.inTransit.toString()
                    tvDeliveriesNotDelivered.text = item.graphData.notCompleted.toString()
                } else if (!TextUtils.isEmpty(item!!.name) && item.name.equals("Pickups", true)
                ) {
                    // Built exactly like the Deliveries chart, with the same slice and colour
                    // order; the only extra call is the transparent-circle alpha, on a circle
                    // whose colour is already transparent.
                    cardPickups.visibility = View.VISIBLE
                    val pickupEntries = ArrayList<PieEntry>()
                    pickupEntries.add(PieEntry(item.graphData.completed.toFloat(), ""))
                    pickupEntries.add(PieEntry(item.graphData.inTransit.toFloat(), ""))
                    pickupEntries.add(PieEntry(item.graphData.notCompleted.toFloat(), ""))

                    val dataSet = PieDataSet(pickupEntries, "")
                    dataSet.setDrawIcons(false)
                    dataSet.setSliceSpace(3f)
                    dataSet.setIconsOffset(MPPointF(0f, 40f))
                    dataSet.setSelectionShift(5f)
                    val colors = ArrayList<Int>()
                    colors.add(ContextCompat.getColor(this, R.color.colorSecondaryAccent))
                    colors.add(ContextCompat.getColor(this, R.color.graph_pending))
                    colors.add(ContextCompat.getColor(this, R.color.red))
                    dataSet.setColors(colors)

                    val p = PieData(dataSet)
                    p.setValueFormatter(DefaultValueFormatter(5))
                    p.setValueTextSize(0f)
                    p.setDrawValues(false)
                    p.setValueTextColor(0)

                    pieChartPickups.setData(p)
                    pieChartPickups.centerText = item.totalCount.toString()
                    pieChartPickups.setCenterTextColor(ContextCompat.getColor(this, R.color.graph_pending))
                    pieChartPickups.setCenterTextSize(36f)

                    pieChartPickups.setUsePercentValues(true)
                    pieChartPickups.setExtraOffsets(5f, 10f, 5f, 5f)
                    pieChartPickups.setDragDecelerationFrictionCoef(0.95f)
                    pieChartPickups.isDrawHoleEnabled = true
                    pieChartPickups.setHoleColor(Color.TRANSPARENT)
                    pieChartPickups.setTransparentCircleColor(Color.TRANSPARENT)
                    pieChartPickups.setTransparentCircleAlpha(110)

                    pieChartPickups.holeRadius = 80F
                    pieChartPickups.transparentCircleRadius = 10F
                    pieChartPickups.setDrawCenterText(true)

                    pieChartPickups.rotationAngle = 0f
                    pieChartPickups.isRotationEnabled = false
                    pieChartPickups.isHighlightPerTapEnabled = true
                    pieChartPickups.animateY(1400, Easing.EasingOption.EaseInOutQuad)
                    pieChartPickups.description.isEnabled = false
                    pieChartPickups.setDrawEntryLabels(false)
                    pieChartPickups.legend.isEnabled = false

                    tvPickupsPickedup.text = item.graphData.completed.toString()
                    tvPickupsPending.text = item.graphData.inTransit.toString()
                    tvPickupsFailed.text = item.graphData.notCompleted.toString()

                } else if (!TextUtils.isEmpty(item.name) && item.name.equals("Amount", true)) {
                    // Amount series: the feature check decides how much of the cash card is shown
                    // and which coin stacks animate.
                    cardAmounts.visibility = View.VISIBLE

                    if(featureFlags.hasAccess("CASH_TRANSACTION")) {
                        imgCashInHand.visibility = View.VISIBLE
                        lblCashInHand.visibility = View.VISIBLE
                        tvCashInHand.visibility = View.VISIBLE
                        verticalDivider.visibility = View.VISIBLE
                        collectedCoinLayout.visibility = View.VISIBLE
                        lblCollected.visibility = View.VISIBLE
                        tvCollected.visibility = View.VISIBLE
                        depositedCoinLayout.visibility = View.VISIBLE
                        lblDeposited.visibility = View.VISIBLE
                        tvDeposited.visibility = View.VISIBLE
                        btnCashTransaction.visibility = View.VISIBLE

                        // Kept so that openCashDeposit can pass the pending amount to the cash
                        // transaction screen.
                        cashInHand = item.amountGraphData.cashInHand

                        tvCashInHand.text =
                            currencySymbol + CommonUtility.formatCurrency(item.amountGraphData.cashInHand)

                        tvCollected.text =
                            currencySymbol + CommonUtility.formatCurrency(item.amountGraphData.cashCollected)

                        tvDeposited.text =
                            currencySymbol + CommonUtility.formatCurrency(item.amountGraphData.cashSubmitted)

                        // The deposit button is live only while cash in hand is strictly positive:
                        // 0.0 shows the disabled icon and clears the listener, while 0.01 enables
                        // it.
                        if (item.amountGraphData.cashInHand > 0) {
                            btnCashTransaction.setImageResource(R.drawable.ic_add_cash_dashboard)
                            btnCashTransaction.setOnClickListener { view -> openCashDeposit(view) }
                        } else {
                            btnCashTransaction.setImageResource(R.drawable.ic_add_cash_disabled)
                            btnCashTransaction.setOnClickListener(null)
                        }
                        // The larger of collected and submitted gets a full stack (1.0) and the
                        // smaller a ratio. For example, collected 800 and submitted 200 give red
                        // 1.0 and blue 0.25, which is floor(16 × 0.25) = 4 blue coins plus the
                        // top; equal non-zero amounts give 16 coins each, and two zeros show a
                        // single static coin and top in each stack. Equality is exact double
                        // comparison.
                        if (item.amountGraphData.cashCollected == item.amountGraphData.cashSubmitted) {
                            if (item.amountGraphData.cashCollected == 0.0 && item.amountGraphData.cashSubmitted == 0.0) {
                                animateRedCoins(0.0)
                                animateBlueCoins(0.0)
                            } else {
                                animateRedCoins(1.0)
                                animateBlueCoins(1.0)
                            }
                        } else if (item.amountGraphData.cashCollected > item.amountGraphData.cashSubmitted) {
                            animateRedCoins(1.0)
                            animateBlueCoins(item.amountGraphData.cashSubmitted / item.amountGraphData.cashCollected)
                        } else {
                            animateRedCoins(item.amountGraphData.cashCollected / item.amountGraphData.cashSubmitted)
                            animateBlueCoins(1.0)
                        }
                    }
                    else{

                        // Without the cash-transaction feature, the cash-in-hand text and the
                        // deposited stack become INVISIBLE, so they keep their space in the
                        // layout; btnCashTransaction, lblDeposited and tvDeposited are not changed
                        // in this branch.
                        lblCashInHand.visibility = View.INVISIBLE
                        tvCashInHand.visibility = View.INVISIBLE
                        depositedCoinLayout.visibility = View.INVISIBLE


                        imgCashInHand.visibility = View.VISIBLE
                        verticalDivider.visibility = View.VISIBLE
                        collectedCoinLayout.visibility = View.VISIBLE
                        lblCollected.visibility = View.VISIBLE
                        tvCollected.visibility = View.VISIBLE

                        // The collected label is set from the localized string here as well.
                        lblCollected.text = strCollected

                        tvCollected.text =
                            currencySymbol + CommonUtility.formatCurrency(item.amountGraphData.cashCollected)
                        // Only the red stack is driven here: it is full whenever anything was
                        // collected and shows a single static coin when nothing was.
                        if (item.amountGraphData.cashCollected > 0) {
                            animateRedCoins(1.0)
                        } else
                            animateRedCoins(0.0)
                    }
                }
            }
        }
    }

    /**
     * Logs the deposit event and opens CashTransactionActivity with FROM = "SUMMARY" and PENDING =
     * the stored cashInHand as a Double.
     */
    private fun openCashDeposit(view: View) {
        analyticsLogger.logEvent("Order_Dashboard_Deposit_Cash")
        val cashTransaction = Intent(this, CashTransactionActivity::class.java)
        cashTransaction.putExtra("FROM", "SUMMARY")
        cashTransaction.putExtra("PENDING",cashInHand)
        CommonUtility.startActivitySafely(this, cashTransaction)
    }

    /**
     * Runs on every return to the screen: it sets up the sync, offline and on-break banners from
     * the base class, logs a Firebase screen view, reapplies all labels and resets the header.
     */
    override fun onResume() {
        super.onResume()
        setupSyncBannerNew(
            R.id.pbSyncBanner,
            R.id.llSyncBanner,
            R.id.tvSyncBanner,
            R.id.imgSyncBanner,
            R.id.llOfflineBanner,
            R.id.tvOfflineBanner,
            true, R.id.rlFirebaseBanner, true
        )
        updateOnBreakBanner(R.id.llOnBreakBanner,R.id.tvOnBreakBanner)
        val mFirebaseAnalytics =
            FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            CommonUtility.createScreenBundle(TAG, this)
        )
        // Both pending labels, for deliveries and for pickups, take the same strPending text.
        lblTripView.text = strTripView
        lblDayView.text =  strDayView
        lblDeliveries.text = strDeliveries
        lblDeliveriesDelivered.text =  strDelivered
        lblDeliveriesPending.text =  strPending
        lblDeliveriesNotDelivered.text =  strNotDelivered
        lblPickups.text = strPickups
        lblPickupsPickedup.text =  strPickedup
        lblPickupsPending.text =  strPending
        lblPickupsFailed.text =  strPickupFailed
        lblAmount.text = strAmounts
        lblCashInHand.text =  strCashInHand
        lblDeposited.text = strDeposited
        lblCollected.text = strCollected

        // Shows the stored trip name when the IS_TRIP_STARTED flag is true, otherwise the
        // localized "no trip found" text; the Trip button handler uses the same rule.
        if (preferenceStore.getBoolean("IS_TRIP_STARTED")) {
            tvHeader.text = preferenceStore.getString("TRIP_NAME")
        } else {
            tvHeader.text = CommonUtility.getLocalizedString("no_trip_found",getString(R.string.no_trip_found),localeManager)
        }

    }

    /**
     * The default back handling runs first, then finishActivityLeft is called for the exit.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        CommonUtility.finishActivityLeft(this)
    }

    /**
     * Routes the status rows to order screens and the two toggle buttons to a re-render through
     * setItems.
     */
    override fun onClick(v: View) {
        when (v.id) {

            // Completed rows open DashboardActivity on its COMPLETED view; NEW_TASK together with
            // CLEAR_TASK clears the current task, and this activity is finished as well.
            R.id.llDelivered, R.id.llPickedUp -> {
                analyticsLogger.logEvent("Order_Dashboard_Completed_Orders")
                val intent = Intent(this, DashboardActivity::class.java)
                intent.putExtra("FROM", "ORDER_DASHBOARD")
                intent.putExtra(DashboardActivity.defaultViewTo, "COMPLETED")
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                CommonUtility.startActivitySafely(this, intent)
                CommonUtility.finishActivityLeft(this)
            }

            // Failed or not-delivered rows open IncompleteOrderActivity with type "incomplete"; no
            // task flags are set and this activity is not finished, so back returns here.
            R.id.llNotDelivered, R.id.llNotPickedUp -> {
                analyticsLogger.logEvent("Order_Dashboard_Incomplete_Orders")
                val intent = Intent(this, IncompleteOrderActivity::class.java)
                intent.putExtra("type", "incomplete")
                CommonUtility.startActivitySafely(this, intent)
            }

            // Pending rows work like the completed rows but ask DashboardActivity for its CURRENT
            // view.
            R.id.llPendingDelivery, R.id.llPendingPickUp -> {
                analyticsLogger.logEvent("Order_Dashboard_Pending_Orders")
                val intent = Intent(this, DashboardActivity::class.java)
                intent.putExtra("FROM", "ORDER_DASHBOARD")
                intent.putExtra(DashboardActivity.defaultViewTo, "CURRENT")
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                CommonUtility.startActivitySafely(this, intent)
                CommonUtility.finishActivityLeft(this)
            }

            // The listener swap means only the unselected button responds, so pressing the active
            // view again does not reload it; the selection flags also drive hasPendingItems and
            // isLoaded.
            R.id.btnDayView -> {
                analyticsLogger.logEvent("Order_Dashboard_Day_View")
                btnTripView.setOnClickListener(this)
                btnDayView.setOnClickListener(null)

                btnDayView.isSelected = true
                btnTripView.isSelected = false

                lblDayView.setTextColor(ContextCompat.getColor(this, R.color.white))
                lblTripView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))

                // Running coin sets are ended before setItems starts new ones, so two sets never
                // animate the same coins at once.
                stopCoinAnimations()

                tvHeader.text = CommonUtility.getLocalizedString("LAST_24_HOURS",getString(R.string.LAST_24_HOURS),localeManager)

                // Reads the presenter's days list; a null presenter or list reaches setItems as
                // null and leaves the cards unchanged.
                val delivieryData = dashboardPresenter?.days
                setItems(delivieryData)
            }

            // Mirror of the Day handler: it restores the Trip selection, uses the trip-name header
            // rule and renders the presenter's trips list.
            R.id.btnTripView -> {
                analyticsLogger.logEvent("Order_Dashboard_Trip_View")
                btnTripView.setOnClickListener(null)
                btnDayView.setOnClickListener(this)

                btnTripView.isSelected = true
                lblTripView.setTextColor(ContextCompat.getColor(this, R.color.white))
                lblDayView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
                btnDayView.isSelected = false

                stopCoinAnimations()

                if (preferenceStore.getBoolean("IS_TRIP_STARTED")) {
                    tvHeader.text = preferenceStore.getString("TRIP_NAME")
                } else {
                    tvHeader.text = CommonUtility.getLocalizedString("no_trip_found",getString(R.string.no_trip_found),localeManager)
                }

                val delivieryData = dashboardPresenter?.trips
                setItems(delivieryData)
            }
        }
    }

    /**
     * Home logs an event and finishes with finishActivityLeft; true is returned for every item, so
     * all menu selections are treated as handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            analyticsLogger.logEvent("TripSummary_Back_Icon_Clicked")
            CommonUtility.finishActivityLeft(this)
        }
        return true
    }

    /**
     * Milliseconds per coin fade; a full stack plays 16 coins plus the top in sequence, 17 × 150 =
     * 2550 ms.
     */
    private val coinAnimationTime = 150

    /**
     * Hold the most recently started set for each colour so that stopCoinAnimations can end it;
     * they are null until the first call with a count above zero and are replaced on each later
     * call.
     */
    private var redCoinAnimatorSet: AnimatorSet? = null
    private var blueCoinAnimatorSet: AnimatorSet? = null

    /**
     * dashboardPresenter.loadDashboard() runs again when the activity comes back from being stopped, in
     * addition to the call in initViews.
     */
    override fun onRestart() {
        super.onRestart()
        dashboardPresenter!!.loadDashboard()
    }

    /**
     * Ending the sets on pause lets their end listeners run, so every coin already queued is left
     * visible rather than halfway faded.
     */
    override fun onPause() {
        super.onPause()
        stopCoinAnimations()

    }

    /**
     * Ends the last red and blue sets if they exist; the fields are not cleared, so the same set
     * may be ended again on a later call.
     */
    fun stopCoinAnimations() {
        if (redCoinAnimatorSet != null) {
            redCoinAnimatorSet!!.end()
        }

        if (blueCoinAnimatorSet != null) {
            blueCoinAnimatorSet!!.end()
        }
    }

    /**
     * count is the fraction of a 16-coin red stack to fill. At zero or below, the base coin and
     * top appear at once; otherwise floor(16 × count) coins fade in one after another, followed by
     * the top. For example, 0.5 gives coins 0 to 7 and then the top, while 0.05 gives floor(0.8) =
     * 0 coins, so only the top animates.
     */
    fun animateRedCoins(count: Double) {
        val cointop = findViewById<ImageView>(R.id.cointop)
        val coin_0 = findViewById<ImageView>(R.id.coin_0)
        val coin_1 = findViewById<ImageView>(R.id.coin_1)
        val coin_2 = findViewById<ImageView>(R.id.coin_2)
        val coin_3 = findViewById<ImageView>(R.id.coin_3)
        val coin_4 = findViewById<ImageView>(R.id.coin_4)
        val coin_5 = findViewById<ImageView>(R.id.coin_5)
        val coin_6 = findViewById<ImageView>(R.id.coin_6)
        val coin_7 = findViewById<ImageView>(R.id.coin_7)
        val coin_8 = findViewById<ImageView>(R.id.coin_8)
        val coin_9 = findViewById<ImageView>(R.id.coin_9)
        val coin_10 = findViewById<ImageView>(R.id.coin_10)
        val coin_11 = findViewById<ImageView>(R.id.coin_11)
        val coin_12 = findViewById<ImageView>(R.id.coin_12)
        val coin_13 = findViewById<ImageView>(R.id.coin_13)
        val coin_14 = findViewById<ImageView>(R.id.coin_14)
        val coin_15 = findViewById<ImageView>(R.id.coin_15)

        // Keys 0 to 15 map index i to coin_i, so the loop below fills the stack from coin_0
        // upward.
        val coinMap = LinkedHashMap<Int, ImageView>()
        coinMap[0] = coin_0
        coinMap[1] = coin_1
        coinMap[2] = coin_2
        coinMap[3] = coin_3
        coinMap[4] = coin_4
        coinMap[5] = coin_5
        coinMap[6] = coin_6
        coinMap[7] = coin_7
        coinMap[8] = coin_8
        coinMap[9] = coin_9
        coinMap[10] = coin_10
        coinMap[11] = coin_11
        coinMap[12] = coin_12
        coinMap[13] = coin_13
        coinMap[14] = coin_14
        coinMap[15] = coin_15

        // Hiding every coin first stops a taller stack from an earlier call from staying on screen
        // when the new count is smaller.
        for (entry in coinMap.entries) {
            entry.value.visibility = View.GONE
        }

        cointop.visibility = View.INVISIBLE

        if (count <= 0) {
            for (entry in coinMap.entries) {
                entry.value.visibility = View.GONE
            }

            coin_0.setImageResource(R.drawable.coin_red)
            coin_0.visibility = View.VISIBLE
            cointop.setImageResource(R.drawable.cointop_red)
            cointop.visibility = View.VISIBLE
        } else {
            val coinAnimatorList = LinkedList<Animator>()
            var i = 0
            // The bound is floor(16 × count); callers pass ratios no greater than 1.0, which keeps
            // i inside the 0 to 15 keys of the map.
            while (i < Math.floor((16).toDouble() * count)) {
                val coin = coinMap[i]
                // The coin stays GONE while its alpha runs from 0 to 1; it only becomes visible,
                // with full alpha, when its listener fires at the end of its 150 ms step.
                val animator = ObjectAnimator.ofFloat(coin, "alpha", 0.0f, 1.0f)
                animator.duration = coinAnimationTime.toLong()
                animator.interpolator = DecelerateInterpolator()
                animator.addListener(RedCoinEndListener(coin))
                coinAnimatorList.add(animator)
                i++
            }

            val animator = ObjectAnimator.ofFloat(cointop, "alpha", 0.0f, 1.0f)
            animator.duration = coinAnimationTime.toLong()
            animator.interpolator = DecelerateInterpolator()
            animator.addListener(RedCointopEndListener(cointop))
            coinAnimatorList.add(animator)

            // playSequentially makes each coin wait for the one below it, and the top always comes
            // last.
            redCoinAnimatorSet = AnimatorSet()
            redCoinAnimatorSet!!.playSequentially(coinAnimatorList)
            redCoinAnimatorSet!!.start()
        }
    }

    /**
     * Same algorithm as animateRedCoins, using the dCoin ids, blue drawables and
     * blueCoinAnimatorSet; callers scale it by cashSubmitted.
     */
    fun animateBlueCoins(count: Double) {
        val cointop = findViewById<ImageView>(R.id.dCointop)
        val coin_0 = findViewById<ImageView>(R.id.dCoin_0)
        val coin_1 = findViewById<ImageView>(R.id.dCoin_1)
        val coin_2 = findViewById<ImageView>(R.id.dCoin_2)
        val coin_3 = findViewById<ImageView>(R.id.dCoin_3)
        val coin_4 = findViewById<ImageView>(R.id.dCoin_4)
        val coin_5 = findViewById<ImageView>(R.id.dCoin_5)
        val coin_6 = findViewById<ImageView>(R.id.dCoin_6)
        val coin_7 = findViewById<ImageView>(R.id.dCoin_7)
        val coin_8 = findViewById<ImageView>(R.id.dCoin_8)
        val coin_9 = findViewById<ImageView>(R.id.dCoin_9)
        val coin_10 = findViewById<ImageView>(R.id.dCoin_10)
        val coin_11 = findViewById<ImageView>(R.id.dCoin_11)
        val coin_12 = findViewById<ImageView>(R.id.dCoin_12)
        val coin_13 = findViewById<ImageView>(R.id.dCoin_13)
        val coin_14 = findViewById<ImageView>(R.id.dCoin_14)
        val coin_15 = findViewById<ImageView>(R.id.dCoin_15)

        val coinMap = LinkedHashMap<Int, ImageView>()
        coinMap[0] = coin_0
        coinMap[1] = coin_1
        coinMap[2] = coin_2
        coinMap[3] = coin_3
        coinMap[4] = coin_4
        coinMap[5] = coin_5
        coinMap[6] = coin_6
        coinMap[7] = coin_7
        coinMap[8] = coin_8
        coinMap[9] = coin_9
        coinMap[10] = coin_10
        coinMap[11] = coin_11
        coinMap[12] = coin_12
        coinMap[13] = coin_13
        coinMap[14] = coin_14
        coinMap[15] = coin_15

        for (entry in coinMap.entries) {
            entry.value.visibility = View.GONE
        }

        cointop.visibility = View.INVISIBLE

        if (count <= 0) {
            for (entry in coinMap.entries) {
                entry.value.visibility = View.GONE
            }

            coin_0.setImageResource(R.drawable.coin_blue)
            coin_0.visibility = View.VISIBLE
            cointop.setImageResource(R.drawable.cointop_blue)
            cointop.visibility = View.VISIBLE
        } else {
            val coinAnimatorList = LinkedList<Animator>()
            var i = 0
            while (i < Math.floor((16).toDouble() * count)) {
                val coin = coinMap[i]
                val animator = ObjectAnimator.ofFloat(coin, "alpha", 0.0f, 1.0f)
                animator.duration = coinAnimationTime.toLong()
                animator.interpolator = DecelerateInterpolator()
                animator.addListener(BlueCoinEndListener(coin))
                coinAnimatorList.add(animator)
                i++
            }

            val animator = ObjectAnimator.ofFloat(cointop, "alpha", 0.0f, 1.0f)
            animator.duration = coinAnimationTime.toLong()
            animator.interpolator = DecelerateInterpolator()
            animator.addListener(BlueCointopEndListener(cointop))
            coinAnimatorList.add(animator)

            blueCoinAnimatorSet = AnimatorSet()
            blueCoinAnimatorSet!!.playSequentially(coinAnimatorList)
            blueCoinAnimatorSet!!.start()
        }
    }

    /**
     * On end, it sets the red coin image and makes the view visible; start, cancel and repeat do
     * nothing. The parameter is nullable because coinMap lookups return nullable values, and
     * onAnimationEnd throws if it is null.
     */
    class RedCoinEndListener(private val imageView: ImageView?) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            imageView!!.setImageResource(R.drawable.coin_red)
            imageView.visibility = View.VISIBLE
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Blue counterpart of RedCoinEndListener, with the same nullable view and the same behaviour
     * at the end.
     */
    class BlueCoinEndListener(private val imageView: ImageView?) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            imageView!!.setImageResource(R.drawable.coin_blue)
            imageView.visibility = View.VISIBLE
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Shows the red stack's top image when its fade ends; it takes a non-null view because cointop
     * comes straight from findViewById.
     */
    class RedCointopEndListener(private val imageView: ImageView) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            imageView.setImageResource(R.drawable.cointop_red)
            imageView.visibility = View.VISIBLE
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Blue counterpart of RedCointopEndListener, setting the blue top image at the end.
     */
    class BlueCointopEndListener(private val imageView: ImageView) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            imageView.setImageResource(R.drawable.cointop_blue)
            imageView.visibility = View.VISIBLE
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Returns true while the Trip button is selected; initViews and the toggle handlers set that
     * state.
     */
    override fun hasPendingItems(): Boolean {
        return btnTripView.isSelected
    }

    /**
     * Returns true while the Day button is selected, which is false until the Day button is first
     * pressed.
     */
    override fun isLoaded(): Boolean {
        return btnDayView.isSelected
    }
}
