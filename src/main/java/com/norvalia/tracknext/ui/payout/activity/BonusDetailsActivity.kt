/*
 * Shows one bonus profile: it reads the bonus ids from the launching intent, asks PayoutViewModel
 * for the bonus details and observes payoutResult, then fills the screen once a response with a
 * nonzero bonusId arrives. Labels come from LabelsRepository, with string resources as fallbacks.
 * They are bound in onCreate before any data arrives, so populateDetails can use the cached
 * currency and label fields. populateDetails sorts the rate slabs, adds up the bonus already
 * reached, works out the next target and its payout, picks a congratulation or progress card,
 * rebuilds the milestone list and appends the eligibility criteria. A local broadcast receiver for
 * DASHBOARD_UPDATE is registered in onResume and removed in onPause.
 */
package com.norvalia.tracknext.ui.payout.activity

import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.earnings.BonusDetailsResponseModel
import com.norvalia.tracknext.service.NotificationBroadcastReceiver
import com.norvalia.tracknext.ui.payout.viewmodel.PayoutViewModel

import java.util.Locale

import javax.inject.Inject

import unnamed.BonusMilestoneAdapter
import unnamed.CommonUtility
import unnamed.DateUtils2
import unnamed.ErrorResult
import unnamed.LabelsRepository
import unnamed.Logger
import unnamed.PreferencesManager
import unnamed.ResourceState
import unnamed.ViewState

class BonusDetailsActivity : BonusDetailsActivityInjector() {

    /**
     * Both injected fields are lateinit, so they must be set before setupToolbar and bindLabels
     * read them in onCreate, or the first access throws.
     */
    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    /**
     * Assigned only by the payoutResult observer, for a response whose bonusId is not 0.
     * populateDetails reads only this field, so it must not run before that assignment.
     */
    private lateinit var bonusDetailsResponseModel: BonusDetailsResponseModel
    /**
     * Created in onCreate, which runs before onResume and onPause, so the non-null assertions
     * there hold. It is registered only while the screen is resumed.
     */
    private var bonusDetailsBroadcastReceiver: NotificationBroadcastReceiver? = null

    /**
     * Each id stays 0 when the intent lacks its extra and is then sent to the view model as the
     * string "0".
     */
    private var dmbonusID = 0
    private var bonusID = 0

    /**
     * Set twice: first as a placeholder over an empty list in setupRecyclerView, then replaced in
     * populateDetails by one built from the response's slabs and completed count.
     */
    private var bonusDetailsItemAdapter: BonusMilestoneAdapter? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private val payoutViewModel: PayoutViewModel by viewModels()
    /**
     * Starts empty for the placeholder adapter. populateDetails points it at a new sorted copy of
     * the response's slabs, so the placeholder keeps the earlier empty list.
     */
    private var bonusRateDTOsList = mutableListOf<BonusDetailsResponseModel.BonusRateDTO>()
    /**
     * These label fields are filled once in bindLabels. populateDetails builds its amount, status
     * and criteria texts from them.
     */
    private var currency = ""
    private var you_earned = ""
    private var you_are_eligible = ""
    private var orderLabel = ""
    private var by_orders = ""
    private var by_bonus = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bonus_details)
        setupToolbar()
        bindLabels()
        bonusDetailsBroadcastReceiver = NotificationBroadcastReceiver(this)
        if (intent.hasExtra("dmBonusId") || intent.hasExtra("bonusId")) {
            if (intent.hasExtra("dmBonusId")) {
                // Each extra is read as a Serializable and cast to Int, so a value of another type
                // stored under these keys makes the cast throw.
                dmbonusID = intent.extras!!.getSerializable("dmBonusId") as Int
            }
            if (intent.hasExtra("bonusId")) {
                bonusID = intent.extras!!.getSerializable("bonusId") as Int
            }

            // The placeholder adapter is attached before the request, so the list already has an
            // adapter while the progress bar shows.
            setupRecyclerView()
            findViewById<View>(R.id.layoutProgressBar)!!.visibility = View.VISIBLE
            // Only the last two arguments carry data here. For example, an intent holding only
            // bonusId 42 sends "0" and "42".
            payoutViewModel.handleAction(
                ViewState.GetBonusDetails,
                0,
                0,
                "",
                "",
                "",
                "",
                "",
                dmbonusID.toString(),
                bonusID.toString()
            )
            // The progress bar is hidden on both error and success. Only ErrorResult.BonusDetails
            // and ResourceState.BonusDetails are handled.
            payoutViewModel.payoutResult.observe(this) { result ->
                result.error?.let {
                    when (it) {
                        is ErrorResult.BonusDetails -> {
                            if (findViewById<View>(R.id.layoutProgressBar).visibility == View.VISIBLE) {
                                findViewById<View>(R.id.layoutProgressBar).visibility = View.GONE
                            }
                            Logger.e("BonusDetailedActivity", it.message)
                        }
                    }
                }
                result.success?.let { resultDataState ->
                    when (resultDataState) {
                        is ResourceState.BonusDetails -> {
                            if (findViewById<View>(R.id.layoutProgressBar).visibility == View.VISIBLE) {
                                findViewById<View>(R.id.layoutProgressBar).visibility = View.GONE
                            }
                            // Both data and bonusId are asserted non-null. A bonusId of 0 counts
                            // as no bonus: a short toast appears and the screen closes without
                            // filling anything.
                            if (resultDataState.response.data!!.bonusId!! != 0) {
                                // Stored before populateDetails runs, because that method reads
                                // nothing but this field.
                                bonusDetailsResponseModel = resultDataState.response
                                populateDetails()
                            } else {
                                Toast.makeText(
                                    this@BonusDetailsActivity,
                                    "Bonus Details not available", Toast.LENGTH_SHORT
                                ).show()
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }


    //-- set up toolbar
    private fun setupToolbar() {
        (findViewById<Toolbar>(R.id.layout_toolbar).findViewById<View>(R.id.tv_title) as TextView).text =
            CommonUtility.getLabel(
                "bonus_s",
                getString(R.string.by_bonus),
                labelsRepository
            ) + " " + CommonUtility.getLabel(
                "Details",
                getString(R.string.details),
                labelsRepository
            )
        // Small left padding and zero content insets put the back icon near the start edge. The
        // title is the bonus and Details labels joined by a space, until populateDetails swaps in
        // a non-empty profile name.
        findViewById<Toolbar>(R.id.layout_toolbar).setPadding(5, 0, 0, 0)
        findViewById<Toolbar>(R.id.layout_toolbar).setContentInsetsRelative(0, 0)
        findViewById<Toolbar>(R.id.layout_toolbar).navigationIcon = ContextCompat.getDrawable(
            this,
            R.drawable.ic_back
        )
        // Installed as the action bar, so clicks on the home arrow arrive in onOptionsItemSelected
        // as android.R.id.home.
        setSupportActionBar(findViewById(R.id.layout_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        findViewById<View>(R.id.ly_switchToggle)!!.visibility = View.GONE
    }


    //--setup recycler view
    private fun setupRecyclerView() {
        // Placeholder adapter with an empty list, a count of 0.0 and an empty order type until
        // populateDetails supplies real values.
        bonusDetailsItemAdapter =
            BonusMilestoneAdapter(
                bonusRateDTOsList,
                0.0,
                "",
                this,
                labelsRepository,
                mPreferencesManager
            )
        layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).setLayoutManager(layoutManager)
        findViewById<RecyclerView>(R.id.recycler_view).setAdapter(
            bonusDetailsItemAdapter
        )
        findViewById<RecyclerView>(R.id.recycler_view).isNestedScrollingEnabled = false
        // The bottom button closes the screen the same way as the back arrow.
        findViewById<Button>(R.id.btn_subcribe)!!.setOnClickListener {
            CommonUtility.finishActivityLeft(this@BonusDetailsActivity)
        }
    }


    //--set labels
    private fun bindLabels() {
        // Each label is looked up by key, with the string resource as fallback when the repository
        // has none.
        by_orders = CommonUtility.getLabel(
            "Orders",
            getString(R.string.by_order),
            labelsRepository
        )
        by_bonus = CommonUtility.getLabel(
            "bonus_s",
            getString(R.string.by_bonus),
            labelsRepository
        )
        // The currency label's key is itself read from preferences under cur_symbol_, with the
        // rupee symbol resource as fallback. Its fourth argument is false, unlike the plain calls.
        currency = CommonUtility.getLabel(
            mPreferencesManager.getString("cur_symbol_"),
            getString(R.string.rupee_symbol),
            labelsRepository, false
        )
        you_earned = CommonUtility.getLabel(
            "you_earned",
            getString(R.string.you_earned),
            labelsRepository
        )
        you_are_eligible = CommonUtility.getLabel(
            "you_are_eligible",
            getString(R.string.you_are_eligible),
            labelsRepository
        )
        // orderLabel uses the same Orders key as by_orders but a different fallback resource and a
        // true flag. It prefixes most criteria bullets.
        orderLabel = CommonUtility.getLabel(
            "Orders",
            getString(R.string.orders),
            labelsRepository, true
        )
        // The header repeats the toolbar's starting title.
        findViewById<TextView>(R.id.tv_subscribe_challenge)!!.text =
            CommonUtility.getLabel(
                "bonus_s",
                getString(R.string.by_bonus),
                labelsRepository
            ) + " " + CommonUtility.getLabel(
                "Details",
                getString(R.string.details),
                labelsRepository
            )
        findViewById<TextView>(R.id.tv_eligibility).text =
            CommonUtility.getLabel(
                "eligibility",
                getString(R.string.eligibility),
                labelsRepository
            )
        findViewById<Button>(R.id.btn_subcribe)!!.text =
            CommonUtility.getLabel(
                "Continue",
                getString(R.string.Continue),
                labelsRepository
            )
    }

    /**
     * Turns the stored response into screen text in one pass. Header and dates come first; then,
     * when there are slabs, the earned total, next target, payout, status card and milestone list;
     * last, the criteria bullets. conditionString gathers the eligibility text across all parts
     * and is written only at the end, if non-empty.
     */
    private fun populateDetails() {
        var conditionString = ""
        // An empty profile name keeps the title set in setupToolbar.
        if (bonusDetailsResponseModel.data!!.bonusProfileName != "") {
            (findViewById<Toolbar>(R.id.layout_toolbar).findViewById<View>(R.id.tv_title) as TextView).text =
                bonusDetailsResponseModel.data!!.bonusProfileName
        }

        // toMutableList makes a new list, so sorting below leaves the response's own list
        // untouched.
        bonusRateDTOsList = bonusDetailsResponseModel.data!!.bonusRateDTOs!!.toMutableList()
        // Shadows the field of the same name. It starts as the plural unit, the Orders label for
        // ORDER_COUNT and the hours label for any other type, and may be swapped below for the
        // singular form.
        var by_orders = if (bonusDetailsResponseModel.data!!.orderType == "ORDER_COUNT") {
            CommonUtility.getLabel(
                "Orders",
                getString(R.string.orders),
                labelsRepository
            )
        } else {
            CommonUtility.getLabel(
                "hoursStr",
                getString(R.string.hours),
                labelsRepository
            )
        }
        // A start or end of 0 or less shows as nothing. The range line appears only when the start
        // is set, so a set start with no end reads as "start - ".
        val startDate = if (bonusDetailsResponseModel.data!!.startDate!! > 0L) {
            DateUtils2.formatDate("MMM dd, hh:mm aa", bonusDetailsResponseModel.data!!.startDate!!)
        } else {
            ""
        }
        val endDate = if (bonusDetailsResponseModel.data!!.endDate!! > 0L) {
            DateUtils2.formatDate("MMM dd, hh:mm aa", bonusDetailsResponseModel.data!!.endDate!!)
        } else {
            ""
        }
        if (startDate != "") {
            findViewById<TextView?>(R.id.tvDate)!!.text = "$startDate - $endDate"
        }
        if (bonusRateDTOsList.isNotEmpty()) {
            // Sorts by the DTO's own compareTo. Both loops below walk the slabs in this order, and
            // the second treats position 1 as the first slab.
            bonusRateDTOsList.sort()
            val currentOrderCount: Double = bonusDetailsResponseModel.data!!.totalCompletedCount!!
            val orderType = bonusDetailsResponseModel.data!!.orderType!!
            var totalBonus = 0.0
            // sum up the bonus of every slab already reached
            for (item in bonusRateDTOsList) {
                // diff counts the units earned inside this slab. It starts at 1.0, so an
                // ORDER_COUNT slab whose branches all miss, meaning a count exactly at fromValue,
                // still pays for one order.
                var diff = 1.0
                if (bonusDetailsResponseModel.data!!.totalCompletedCount!! >= item.fromValue!!) {
                    val rateType: String = item.rateType!!
                    if (rateType == "Per_Order") {
                        // Order counts include both bounds. For slab 5..10, 7 orders give 7-5+1 =
                        // 3 and 12 orders are capped at 10-5+1 = 6. A toValue of 0 marks an
                        // open-ended slab counted from fromValue up.
                        if (orderType == "ORDER_COUNT") {
                            if (item.toValue!! == 0.0) {
                                if (currentOrderCount >= item.fromValue) {
                                    diff = currentOrderCount - item.fromValue + 1
                                }
                            } else if (currentOrderCount > item.toValue) {
                                diff = item.toValue - item.fromValue + 1
                            } else if (currentOrderCount > item.fromValue) {
                                diff = currentOrderCount - item.fromValue + 1
                            }
                        } else {
                            // Other order types measure a span without the +1. For slab 5..10, a
                            // count of 7.5 gives 2.5, anything above 10 is capped at 5, and a
                            // count exactly at fromValue gives 0.
                            if (item.toValue!! == 0.0) {
                                diff = if (currentOrderCount < item.fromValue) {
                                    0.0
                                } else {
                                    currentOrderCount - item.fromValue
                                }
                            } else if (currentOrderCount > item.toValue) {
                                diff = item.toValue - item.fromValue
                            } else if (currentOrderCount <= item.fromValue) {
                                diff = 0.0
                            } else {
                                diff = currentOrderCount - item.fromValue
                            }
                        }
                        // Per_Order pays rate times units, e.g. 3 orders at a rate of 10 add 30.
                        val byPerOrder = diff * item.rate!!
                        totalBonus += byPerOrder
                    } else {
                        // Any other rate type pays its rate once per reached slab, whatever the
                        // count inside it.
                        val byPerOrder = item.rate!!
                        totalBonus += byPerOrder
                    }
                }
            }
            // nxtValue and nxt_tatget are overwritten for each slab visited, so they end up
            // describing the slab where the loop breaks or the last one it reaches. isLastOrder
            // and lowerLimit change only when the last slab is still ahead.
            var nxtValue = ""
            var nxt_tatget = ""
            var isLastOrder = false
            var lowerLimit = 0.0
            var index = 0
            // find the next slab to reach and what it pays
            for (item in bonusRateDTOsList) {
                // from here on index points at the slab after the current one
                index += 1
                // The payout uses the same unit rules as the sum above, except that a slab not yet
                // reached counts as 1.0 unit instead of 0. For example, hours slab 5..10 at count
                // 3 shows 1.0 × rate.
                if (item.rateType!! == "Per_Order") {
                    val diff: Double
                    if (orderType != "ORDER_COUNT") {
                        diff = if (item.toValue!! == 0.0) {
                            if (currentOrderCount < item.fromValue!!) {
                                1.0
                            } else {
                                currentOrderCount - item.fromValue
                            }
                        } else if (currentOrderCount > item.toValue) {
                            item.toValue - item.fromValue!!
                        } else if (currentOrderCount <= item.fromValue!!) {
                            1.0
                        } else {
                            currentOrderCount - item.fromValue
                        }
                    } else {
                        if (item.toValue!! != 0.0) {
                            if (currentOrderCount > item.toValue) {
                                diff = (item.toValue - item.fromValue!!) + 1
                            } else if (currentOrderCount <= item.fromValue!!) {
                                diff = 1.0
                            } else {
                                diff = 1 + (currentOrderCount - item.fromValue)
                            }
                        } else {
                            if (currentOrderCount >= item.fromValue!!) {
                                diff = ((currentOrderCount - item.fromValue) + 1)
                            } else {
                                diff = 1.0
                            }
                        }
                    }
                    val byPerOrder = diff * item.rate!!
                    nxtValue = currency + CommonUtility.formatPayoutAmount(byPerOrder)
                } else {
                    // Non-Per_Order slabs show their flat rate with the currency prefix.
                    nxtValue = currency + CommonUtility.formatPayoutAmount(item.rate)
                }
                // When the first sorted slab is already reached, the loop ends here. Later slabs
                // are examined only when the count is below the first slab's fromValue.
                if (index == 1 && bonusDetailsResponseModel.data!!.totalCompletedCount!! >= item.fromValue!!) {

                    // A fromValue below 2 switches to the singular label, e.g. fromValue 1 with
                    // ORDER_COUNT gives the order label. The result is lowercased with
                    // Locale.ROOT.
                    by_orders = if (item.fromValue >= 2.0) {
                        by_orders
                    } else {
                        if (bonusDetailsResponseModel.data!!.orderType == "ORDER_COUNT") {
                            CommonUtility.getLabel(
                                "order",
                                getString(R.string.order),
                                labelsRepository
                            )
                        } else {
                            CommonUtility.getLabel(
                                "hour",
                                getString(R.string.hour),
                                labelsRepository
                            )
                        }

                    }

                    by_orders = by_orders.lowercase(Locale.ROOT)
                    val top1 =
                        CommonUtility.formatPayoutAmount(item.fromValue)
                            .toString()
                    // The target names a slab bound. A Per_Order slab with non-zero toValue that
                    // the count has passed shows toValue. Any other count past fromValue shows
                    // fromValue followed by +, and a count exactly at fromValue shows fromValue
                    // alone. For slab 5..10, 12 orders show the formatted 10 and 7 orders show the
                    // formatted 5 with +.
                    val topBonus = if (currentOrderCount > item.fromValue && item.rateType == "Per_Order" &&
                        item.toValue != 0.0 && currentOrderCount > item.toValue!!
                    ) {
                        CommonUtility.formatPayoutAmount(item.toValue).toString()
                    } else {
                        if (currentOrderCount > item.fromValue) {
                            "$top1+"
                        } else {
                            top1
                        }
                    }
                    CommonUtility.getLabel(
                        "completed",
                        getString(R.string.completed),
                        labelsRepository
                    )

                    nxt_tatget = CommonUtility.getLabel(
                        "complete",
                        getString(R.string.complete),
                        labelsRepository
                    ) + " " + topBonus + " " + by_orders
                    break
                }
                // A slab the count has reached is skipped, unless it is a Per_Order slab the count
                // lies strictly inside (fromValue < count < toValue). A count exactly at fromValue
                // always skips the slab.
                if (currentOrderCount >= item.fromValue!!) {
                    if (currentOrderCount > item.fromValue) {
                        if (!(currentOrderCount < item.toValue!! && item.rateType == "Per_Order")) {
                            continue
                        }
                    } else {
                        continue
                    }
                }
                by_orders = if (item.fromValue >= 2.0) {
                    by_orders
                } else {
                    if (bonusDetailsResponseModel.data!!.orderType == "ORDER_COUNT") {
                        CommonUtility.getLabel(
                            "order",
                            getString(R.string.order),
                            labelsRepository
                        )
                    } else {
                        CommonUtility.getLabel(
                            "hour",
                            getString(R.string.hour),
                            labelsRepository
                        )
                    }

                }

                by_orders = by_orders.lowercase(Locale.ROOT)
                // The remaining amount is fromValue minus the count. ORDER_COUNT formats it as an
                // amount and other types pass both values to formatDifference, e.g. fromValue 20
                // and count 12 leave 8.
                val top1 = if (bonusDetailsResponseModel.data!!.orderType == "ORDER_COUNT") {
                    CommonUtility.formatPayoutAmount((item.fromValue - currentOrderCount))
                } else {
                    CommonUtility.formatDifference(
                        item.fromValue,
                        currentOrderCount
                    ).toString()
                }

                nxt_tatget = CommonUtility.getLabel(
                    "complete",
                    getString(R.string.complete),
                    labelsRepository
                ) + " " + top1 + " " + by_orders
                // index now addresses the following slab. If the count already reaches that slab's
                // fromValue, the loop ends with this slab's text; top2 is built from the same
                // values as top1, so the text stays the same.
                if (index <= bonusRateDTOsList.size - 1) {
                    if (currentOrderCount >= bonusRateDTOsList[index].fromValue!!) {
                        val top2 =
                            if (bonusDetailsResponseModel.data!!.orderType == "ORDER_COUNT") {
                                CommonUtility.formatPayoutAmount((item.fromValue - currentOrderCount))
                            } else {
                                CommonUtility.formatDifference(
                                    item.fromValue,
                                    currentOrderCount
                                ).toString()
                            }

                        nxt_tatget = CommonUtility.getLabel(
                            "complete",
                            getString(R.string.complete),
                            labelsRepository
                        ) + " " + top2 + " " + by_orders
                        break
                    }
                }
                // the current slab is the last one
                if (index == bonusRateDTOsList.size) {
                    // Only a last slab still ahead ends the loop here. For example, slabs starting
                    // at 5, 10 and 20 with a count of 3 rewrite the text on each slab and stop on
                    // the third with 17 remaining.
                    if (currentOrderCount < item.fromValue) {
                        val top2 =
                            if (bonusDetailsResponseModel.data!!.orderType == "ORDER_COUNT") {
                                CommonUtility.formatPayoutAmount((item.fromValue - currentOrderCount))
                            } else {
                                CommonUtility.formatDifference(
                                    item.fromValue,
                                    currentOrderCount
                                ).toString()
                            }

                        nxt_tatget = CommonUtility.getLabel(
                            "complete",
                            getString(R.string.complete),
                            labelsRepository
                        ) + " " + top2 + " " + by_orders
                        isLastOrder = true
                        // lowerLimit is the percentage of the last slab's fromValue already done,
                        // e.g. 17 of 20 gives 85 and 3 of 20 gives 15.
                        lowerLimit = ((currentOrderCount / item.fromValue) * 100)
                        break
                    }
                }
            }
            // The bullet copy of the target enters the eligibility text only when isLastOrder is
            // false. In the other case the longer sentence further down replaces it.
            if (nxt_tatget != "") {
                findViewById<TextView>(R.id.tv_nextBonusTarget).text = nxt_tatget
                if (!isLastOrder) {
                    conditionString = "\u2022 $nxt_tatget"
                }
            }
            if (nxtValue != "") {
                // A positive bonusAmount on a GUARANTEED bonus replaces the slab payout with that
                // amount. In every other case the payout from the loop is shown.
                if (bonusDetailsResponseModel.data!!.bonusAmount!! > 0.0) {
                    if (bonusDetailsResponseModel.data!!.type!! == "GUARANTEED") {
                        findViewById<TextView>(R.id.tv_nextBonus).text =
                            currency + CommonUtility.formatPayoutAmount(bonusDetailsResponseModel.data!!.bonusAmount)
                    } else {
                        findViewById<TextView>(R.id.tv_nextBonus).text = nxtValue
                    }
                } else findViewById<TextView>(R.id.tv_nextBonus).text = nxtValue
            }
            //perbonus alert

            if (!isLastOrder) {
                showCongrats()
                var subtitle = ""
                // A GUARANTEED bonus with a positive bonusAmount shows that amount under the
                // earned label. Other GUARANTEED bonuses show totalBonus under the eligible label,
                // and every other type shows totalBonus as earned. For example, two reached flat
                // slabs of 50 and 100 give 150.
                if (bonusDetailsResponseModel.data!!.bonusAmount!! > 0.0 &&
                    bonusDetailsResponseModel.data!!.type!! == "GUARANTEED"
                ) {
                    subtitle =
                        you_earned + " $currency" + CommonUtility.formatPayoutAmount(
                            bonusDetailsResponseModel.data!!.bonusAmount
                        )
                } else if (bonusDetailsResponseModel.data!!.type!! == "GUARANTEED") {
                    subtitle =
                        you_are_eligible + " $currency" + CommonUtility.formatPayoutAmount(
                            totalBonus
                        )
                } else {
                    subtitle =
                        you_earned + " $currency" + CommonUtility.formatPayoutAmount(totalBonus)
                }
                findViewById<TextView>(R.id.tv_alertTitle).text = subtitle
                findViewById<TextView>(R.id.tv_congrats)!!.text =
                    CommonUtility.getLabel(
                        "congrats",
                        getString(R.string.congrats),
                        labelsRepository
                    )
                findViewById<TextView>(R.id.tv_bonusAmount)!!.text =
                    CommonUtility.getLabel(
                        "You have qualified for",
                        getString(R.string.you_have_qualified_for),
                        labelsRepository
                    ) +
                            " " + by_bonus + "! " + CommonUtility.getLabel(
                        "This amount will be added to your",
                        getString(R.string.this_amount_will_be_added_to_your_current),
                        labelsRepository
                    ) + " " + CommonUtility.getLabel(
                        "payout_s",
                        getString(R.string.payout),
                        labelsRepository
                    )
                        .lowercase(Locale.getDefault()) + "."
            } else {
                hideCongrats()
                // Joins the target, the to_earn label and the payout. It also becomes the whole
                // eligibility text up to this point, replacing anything set before.
                val subtitle2 =
                    "$nxt_tatget " + CommonUtility.getLabel(
                        "to_earn",
                        getString(R.string.to_earn),
                        labelsRepository
                    ) + " " + nxtValue
                findViewById<TextView>(R.id.tv_bonusAmount)!!.text = subtitle2
                conditionString = "\u2022 $subtitle2"
                // Below 80 percent of the last slab's fromValue the card says lagging behind; from
                // 80 up it says almost there. So 15 lags and 85 is almost there.
                if (lowerLimit < 80) {
                    findViewById<ImageView>(R.id.ivCongrats).setImageResource(R.drawable.ic_lagging_behind)
                    findViewById<TextView>(R.id.tv_alertTitle).text =
                        CommonUtility.getLabel(
                            "lagging_behind",
                            getString(R.string.lagging_behind),
                            labelsRepository
                        )
                } else {
                    findViewById<ImageView>(R.id.ivCongrats).setImageResource(R.drawable.ic_icon_almost_there)
                    findViewById<TextView?>(R.id.tv_alertTitle)!!.text =
                        CommonUtility.getLabel(
                            "almost_there",
                            getString(R.string.almost_there),
                            labelsRepository
                        )
                }
            }
            // Replaces the placeholder adapter with one built from the sorted slabs, the completed
            // count and the order type.
            bonusDetailsItemAdapter =
                BonusMilestoneAdapter(
                    bonusRateDTOsList,
                    bonusDetailsResponseModel.data!!.totalCompletedCount!!,
                    bonusDetailsResponseModel.data!!.orderType!!,
                    this,
                    labelsRepository,
                    mPreferencesManager
                )
            findViewById<RecyclerView>(R.id.recycler_view).adapter =
                bonusDetailsItemAdapter
        }
        // bonusCriteria is asserted non-null even when it is empty. Each listed fieldKey adds one
        // bullet after a blank line, and other keys add nothing.
        if (bonusDetailsResponseModel.data!!.bonusCriteria!!.isNotEmpty()) {
            // the time window is built from the start and end time criteria
            var timeString = ""
            for (item in bonusDetailsResponseModel.data!!.bonusCriteria!!) {
                val label_order = orderLabel
                // Weight appends item.value untrimmed with a Kg unit. The keys below assert the
                // value non-null and trim it.
                if (item.fieldKey == "weight") {
                    conditionString = conditionString + "\n" + "\n" + "\u2022 " + label_order + " " +
                            CommonUtility.getLabel(
                                "weight_value",
                                getString(R.string.weight_value),
                                labelsRepository
                            ) + " " + CommonUtility.getLabel(
                        "greater_than",
                        getString(R.string.greater_than),
                        labelsRepository
                    ) + " " + item.value + " Kg"
                }
                if (item.fieldKey == "volume") {
                    conditionString += "\n\n\u2022 " + label_order + " " + CommonUtility.getLabel(
                        "volume",
                        getString(R.string.volume_value),
                        labelsRepository
                    ) + " " + CommonUtility.getLabel(
                        "greater_than",
                        getString(R.string.greater_than),
                        labelsRepository
                    ) + " ${item.value!!.trim()} cm3"
                }
                if (item.fieldKey == "orderValue") {
                    conditionString += "\n\n\u2022 " + label_order + " " + CommonUtility.getLabel(
                        "value",
                        getString(R.string.value),
                        labelsRepository
                    ) + " " + CommonUtility.getLabel(
                        "greater_than",
                        getString(R.string.greater_than),
                        labelsRepository
                    ) + " $currency${item.value!!.trim()}"
                }
                if (item.fieldKey == "eventDay") {
                    conditionString += "\n\n\u2022 " + CommonUtility.getLabel(
                        "days",
                        getString(R.string.days),
                        labelsRepository
                    ) + " - " + item.value!!.trim()
                }
                // A start time opens a new time line. If timeString already holds text from an
                // earlier end time, that text is kept after the start.
                if (item.fieldKey == "eventStartTime") {
                    timeString = if (timeString == "") {
                        "\n\n\u2022 " + CommonUtility.getLabel(
                            "time",
                            getString(R.string.time),
                            labelsRepository
                        ) + " - " + CommonUtility.getLabel(
                            "between",
                            getString(R.string.between),
                            labelsRepository
                        ) + " " + DateUtils2.formatTime("hh:mm aa", item.value)
                    } else {
                        "\n\n\u2022 " + CommonUtility.getLabel(
                            "time",
                            getString(R.string.time),
                            labelsRepository
                        ) + " - " + CommonUtility.getLabel(
                            "between",
                            getString(R.string.between),
                            labelsRepository
                        ) + " " + DateUtils2.formatTime("hh:mm aa", item.value) + timeString
                    }
                }
                // The end time closes the line, and this is the only place timeString reaches
                // conditionString. With start before end, one bullet results: the time label,
                // between, the start, and, then the end, each formatted as hh:mm aa.
                if (item.fieldKey == "eventEndTime") {
                    timeString += " " + CommonUtility.getLabel(
                        "and",
                        getString(R.string.and),
                        labelsRepository
                    ) + " " + DateUtils2.formatTime("hh:mm aa", item.value)
                    conditionString += timeString
                }
                if (item.fieldKey == "orderType") {
                    conditionString += "\n\n\u2022 " + label_order + " " + CommonUtility.getLabel(
                        "type",
                        getString(R.string.type),
                        labelsRepository
                    ) + " " + item.value!!.trim()
                }
                // The skill bullet puts the lowercased Orders label after the skill label.
                if (item.fieldKey == "skillSet") {
                    conditionString += "\n\n\u2022 " + CommonUtility.getLabel(
                        "skill_required_for",
                        getString(R.string.skill_required_for),
                        labelsRepository
                    ) + " " + label_order.lowercase(
                        Locale.ROOT
                    ) + " - " + item.value!!.trim()
                }
                if (item.fieldKey == "paymentMode") {
                    conditionString += "\n\n\u2022 " + label_order + " " + CommonUtility.getLabel(
                        "payment_mode",
                        getString(R.string.payment_mode),
                        labelsRepository
                    ) + " " + item.value!!.trim()
                }
            }
        }
        // When nothing added text, the eligibility title keeps its layout text.
        if (conditionString != "") {
            findViewById<TextView>(R.id.tv_eligibilityTitle).text = conditionString
        }
    }

    //--on option selection
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home arrow acts, closing the screen through finishActivityLeft. Returning true
        // marks every menu item as handled.
        if (item.itemId == android.R.id.home) {
            CommonUtility.finishActivityLeft(this)
        }
        return true
    }


    //-- cancel broadcast
    public override fun onPause() {
        super.onPause()
        try {
            // Pairs with the registration in onResume. Any exception here is logged instead of
            // propagating.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(bonusDetailsBroadcastReceiver!!)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }


    //-- register broadcast
    override fun onResume() {
        super.onResume()
        FirebaseAnalytics.getInstance(this).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            CommonUtility.createScreenBundle("Bonus Details", this)
        )
        // DASHBOARD_UPDATE local broadcasts reach the receiver, which was given this activity in
        // onCreate, only between onResume and onPause.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            bonusDetailsBroadcastReceiver!!,
            IntentFilter("DASHBOARD_UPDATE")
        )
    }

    private fun showCongrats() {
        // Only visibility changes here; populateDetails sets the text when the card is shown.
        findViewById<TextView>(R.id.tv_congrats).visibility = View.VISIBLE
    }

    private fun hideCongrats() {
        findViewById<TextView>(R.id.tv_congrats).visibility = View.GONE
    }

}
