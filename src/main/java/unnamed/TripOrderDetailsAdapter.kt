/*
 * Feeds a RecyclerView with one summary header followed by one row per group of trip orders, where
 * each group is a list in the supplied map and is shown through its first order, whose orderCount
 * is set to the group size. The constructor flattens the map into mDataSet, and getItemViewType,
 * onCreateViewHolder and onBindViewHolder read that list by position, with position 0 as the
 * header. The header shows totals read from the bundle and the order count summed in the
 * constructor. Each order row shows number, date, order type, payment details and distance,
 * summing amounts and distance over the group when it holds several orders. OrderViewHolder
 * expands and collapses detail views by flipping isExpanded on the row's DataResults, and grouped
 * rows open a dialog listing the group's order numbers, looked up in the map by a
 * buildingName-landmark-floor key.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import unnamed.TripOrderDetailsModel.DataResults

/**
 * Row content is computed from these inputs at bind time, and the grouped-orders map is read again
 * whenever a grouped row is bound or its order number is tapped.
 */
class TripOrderDetailsAdapter(
    private val mContext: Context,
    private val listTripOrderDetails: HashMap<String, ArrayList<DataResults>>,
    private val labelsRepository: LabelsRepository,
    private val dataBundle: Bundle?,
    private val metricConversionRepository: MetricConversionRepository,
    private val mPreferencesManager:PreferencesManager
) : RecyclerView.Adapter<TripOrderDetailsAdapter.OrderBaseViewHolder>() {

    /**
     * Header view type; its value 0 is also the Int marker stored at mDataSet[0], though
     * getItemViewType decides the type by position alone.
     */
    private var VIEW_TYPE_HEADER = 0
    /**
     * Type of every position after 0; each such position must hold a DataResults, since
     * onBindViewHolder casts mDataSet[i] without checking.
     */
    private val VIEW_TYPE_DETAIL = 1
    private val TAG = TripOrderDetailsAdapter::class.java.simpleName
    /**
     * Flat list behind getItemCount: an Int header marker at index 0, then one DataResults per map
     * key. It stays empty when the map is empty, so no header is shown either.
     */
    private val mDataSet = ArrayList<Any>()
    /**
     * Read only by the header binding, which needs it non-null and reads TOTAL_AMOUNT_COLLECTED,
     * TOTAL_CASH_AMOUNT and TOTAL_CARD_AMOUNT as doubles; Bundle.getDouble gives 0.0 for a missing
     * key.
     */
    private var mTripDataBundle: Bundle? = null
    /**
     * Number of orders across all groups, not number of rows: groups of sizes 2, 1 and 4 give 7
     * while the list has 3 detail rows.
     */
    private var mOrderCount = 0
    /**
     * Header label text, rebuilt each time the header is bound.
     */
    private var mOrderCountValue: String? = null
    /**
     * Localized unit label, fixed at construction and appended unchanged after whatever
     * convertUnitValue returns for each row.
     */
    private val distanceUnit: String


    // Distance Travelled, Cash Amount, Collected Amount variables
    private var groupDistanceTravelled = 0.0
    /**
     * Shared by all rows: each grouped-row bind resets all three to 0.0 before summing, so one
     * row's sums never carry into the next.
     */
    private var groupCashAmount = 0.0
    private var groupCollectedCashAmount = 0.0

    /**
     * For each key the first order of its list stands for the whole group, gets orderCount set to
     * the list size and is added after the header marker. That first element is changed in place,
     * so the caller's object sees the new orderCount and, later, every isExpanded change.
     */
    init {
        mTripDataBundle = dataBundle
        mDataSet.clear()
        // An empty map leaves mDataSet empty, so getItemCount returns 0 and neither header nor
        // rows appear.
        if (listTripOrderDetails.size > 0) {
            mDataSet.add(VIEW_TYPE_HEADER)
            // Rows follow HashMap iteration order, which is unspecified, not the order in which
            // the groups were put into the map.
            for (key in listTripOrderDetails.keys) {
                // Each list must be non-empty and non-null: index 0 of an empty list throws, and a
                // null value fails the !! check.
                val resultsTemp = listTripOrderDetails[key]!![0]
                resultsTemp.orderCount = listTripOrderDetails[key]!!.size
                mDataSet.add(resultsTemp)
                // Example: lists of sizes 2 and 3 give two rows with orderCount 2 and 3, and
                // mOrderCount 5.
                mOrderCount += listTripOrderDetails[key]!!.size
            }
        }

        // Resolved once here and reused for every distance shown, using the Kms key with the
        // bundled resource string passed alongside.
        distanceUnit = CommonUtility.getLocalizedString(
            "Kms",
            mContext.resources.getString(R.string.Kms),
            labelsRepository
        )

    }

    companion object {
        /**
         * Runs once when the adapter class is first initialized, switching on AppCompat's
         * process-wide support for vector drawables loaded from resources.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }


    /**
     * Only VIEW_TYPE_HEADER gets the header layout; any other type, in practice VIEW_TYPE_DETAIL,
     * gets the order row layout in an OrderViewHolder, which onBindViewHolder later casts to by
     * type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderBaseViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            val rowView = LayoutInflater.from(mContext).inflate(
                R.layout.header_trip_order_details,
                parent, false
            )
            HeaderViewHolder(rowView)
        } else {
            val view = LayoutInflater.from(mContext).inflate(
                R.layout.row_summary_order_details,
                parent, false
            )
            OrderViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position alone picks the type, which matches mDataSet because the header marker sits at
        // index 0 whenever the list is non-empty.
        return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_DETAIL
    }

    override fun getItemCount(): Int {
        return mDataSet.size
    }

    /**
     * Fills either the header or an order row from mDataSet[i]. Holders are recycled, so text a
     * branch leaves unset keeps the previous item's value; the row branch therefore always resets
     * the order number listener and, through bindOrderToggle, all detail visibility.
     */
    override fun onBindViewHolder(viewHolder: OrderBaseViewHolder, i: Int) {
        if (viewHolder.getItemViewType() == VIEW_TYPE_HEADER) {
            with(viewHolder as HeaderViewHolder) {
                // Trip count views are hidden on every bind; this header shows only amounts and
                // the order count.
                tvTotalTripsName.visibility = View.GONE
                tvTotalAmount.text = CommonUtility.getLocalizedString(
                     "total_amount_collected",
                    mContext.resources.getString(R.string.total_amount_collected),
                    labelsRepository)
                tvTripCash.text = CommonUtility.getLocalizedString(
                     "cash_lowercase",
                    mContext.resources.getString(R.string.cash_lowercase),
                    labelsRepository)
                tvTripCard.text = CommonUtility.getLocalizedString(
                     "card_lowercase",
                    mContext.resources.getString(R.string.card_lowercase),
                    labelsRepository)
                tvTotalTripsValue.visibility = View.GONE
                // Each amount gets a currency symbol from the cur_symbol_ preference through
                // getLocalizedTitle, with the rupee_symbol resource passed alongside; the same
                // symbol lookup is repeated for every amount in this adapter.
                tvTotalAmountValue.text = CommonUtility.formatCurrencyWithSymbol(
                    mTripDataBundle!!.getDouble("TOTAL_AMOUNT_COLLECTED"),
                    CommonUtility.getLocalizedTitle(mPreferencesManager.getString("cur_symbol_"),
                     mContext!!.getString(R.string.rupee_symbol),
                    labelsRepository,false)
                )
                tvTripCashValue.text = CommonUtility.formatCurrencyWithSymbol(
                    mTripDataBundle!!.getDouble("TOTAL_CASH_AMOUNT"),
                    CommonUtility.getLocalizedTitle(mPreferencesManager.getString("cur_symbol_"),
                     mContext!!.getString(R.string.rupee_symbol),
                    labelsRepository,false)
                )
                tvCardValue.text = CommonUtility.formatCurrencyWithSymbol(
                    mTripDataBundle!!.getDouble("TOTAL_CARD_AMOUNT"),
                    CommonUtility.getLocalizedTitle(mPreferencesManager.getString("cur_symbol_"),
                     mContext!!.getString(R.string.rupee_symbol),
                    labelsRepository,false)
                )
                // Uses the total from the constructor: 7 orders give "7", a space and the
                // localized Orders label.
                mOrderCountValue = mOrderCount.toString() + " " + CommonUtility.getLocalizedString(
                     "Orders",
                    mContext.resources.getString(R.string.Orders),
                    labelsRepository)
                lblCurrentTripOrdersCount.text = mOrderCountValue
            }
        } else if (viewHolder.itemViewType == VIEW_TYPE_DETAIL) {
            // Every detail position holds a DataResults placed by the constructor, so each
            // mDataSet[i] cast below succeeds.
            val mHolder = viewHolder as OrderViewHolder
            // Grouped rows show the first order number plus a " +N" badge and open a dialog on
            // tap; single orders show the number plainly.
            if ((mDataSet[i] as DataResults).orderCount > 1) {
                val orderCount = "" + (mDataSet[i] as DataResults).orderCount
                // The badge counts the other orders in the group: orderCount 3 gives " +2".
                val str = " +" + ((mDataSet[i] as DataResults).orderCount - 1)
                val ssBuilder = SpannableStringBuilder()
                val mOrderID = (mDataSet[i] as DataResults).orderNumber
                val orderIdvalue: String
                val mOrderIDlength: Int
                // Long numbers keep their first 7 and last 13 characters around an ellipsis
                // character: a 25-character number loses indices 7 to 11 and becomes 7 + 1 + 13 =
                // 21 characters.
                if (mOrderID.length > 20) {
                    orderIdvalue = mOrderID.substring(7, mOrderID.length - 13)
                    ssBuilder.append(
                        mOrderID.replaceRange(
                            7, mOrderID.length - 13,
                            "\u2026"
                        )
                    )
                    // The span boundary is taken after shortening, so it matches the displayed
                    // text rather than the raw order number.
                    mOrderIDlength = ssBuilder.length
                } else {
                    ssBuilder.append((mDataSet[i] as DataResults).orderNumber)
                    mOrderIDlength = ssBuilder.length
                }
                // Colors only the order number part black; the badge appended next gets its own
                // spans.
                ssBuilder.setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    0,
                    mOrderIDlength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ssBuilder.append(str)
                // Starts one past the number so the leading space of " +N" stays plain and only
                // "+N" is styled: for "ABC123 +2" the spans cover indices 7 to 9.
                ssBuilder.setSpan(
                    UnderlineSpan(),
                    mOrderIDlength + 1,
                    ssBuilder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ssBuilder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            mContext,
                            R.color.order_count
                        )
                    ), mOrderIDlength + 1, ssBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Middle ellipsizing on one line keeps the start of the number and the badge at
                // the end visible when the text is still too wide.
                mHolder.orderNumberTextView.ellipsize = TextUtils.TruncateAt.MIDDLE
                mHolder.orderNumberTextView.maxLines = 1
                mHolder.orderNumberTextView.text = ssBuilder
                // Passing the group's representative makes a tap on the number open the
                // grouped-orders dialog.
                mHolder.bindGroupedOrdersClick(mContext, (mDataSet[i] as DataResults),labelsRepository)
            } else {
                // Clears any click listener on the payment type view for single rows.
                mHolder.paymentTypeTextView.setOnClickListener(null)
                mHolder.orderNumberTextView.text = (mDataSet[i] as DataResults).orderNumber
                // Passing null installs a listener that does nothing, replacing the dialog
                // listener a recycled holder may still carry from a grouped row.
                mHolder.bindGroupedOrdersClick(mContext, null, labelsRepository)
            }
            // Day and month of the representative order ending in a comma, then its formatted
            // time.
            mHolder.dateTextView.text = DateUtils2.formatDate(
                (mDataSet[i] as DataResults).date,
                "dd MMM,"
            ) + " " + DateUtils2.formatTime(
                mContext,
                (mDataSet[i] as DataResults).date
            )

            // Order Type
            if ((mDataSet[i] as DataResults).orderType.equals(
                    "PICKUP",
                    true
                )
            ) {
                // Only PICKUP, ignoring case, gets the yellow marker and pickup label; any other
                // order type falls to the delivery branch.
                mHolder.viewOrderType.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.sidebarYellow
                    )
                )
                mHolder.orderTypeValue.text = CommonUtility.getLocalizedString(
                     "PICKUP_TYPE",
                    mContext.resources.getString(R.string.PICKUP_TYPE),
                    labelsRepository)
            } else {
                mHolder.viewOrderType.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.theme_blue
                    )
                )
                mHolder.orderTypeValue.text = CommonUtility.getLocalizedString(
                     "DELIVER_TYPE",
                    mContext.resources.getString(R.string.DELIVER_TYPE),
                    labelsRepository)
            }

            // Variables for item and total amount distance
            var distanceTotal = ""
            // Both hold converted distance text and are written only by the COD and Prepaid
            // branches.
            var distanceValueTemp = ""
            // Payment handling splits by paymentType, COD or Prepaid ignoring case, and then, for
            // COD, by paymentMode. Cash modes are spelled without underscores and card modes with
            // them, so incoming values must match these spellings apart from case.
            if ((mDataSet[i] as DataResults).paymentType.equals("COD", true)) {
                // Cash modes set the cash labels and the comment; the transaction views are left
                // unset here because applyExpandedState keeps them hidden for cash.
                if ((mDataSet[i] as DataResults).paymentMode.equals(
                        "CASH",
                        true
                    ) ||
                    (mDataSet[i] as DataResults).paymentMode.equals(
                        "CASHAUTO",
                        true
                    ) ||
                    (mDataSet[i] as DataResults).paymentMode.equals(
                        "CASHMANUAL",
                        true
                    )
                ) {
                    mHolder.paymentTypeTextView.text = CommonUtility.getLocalizedString(
                             "cash_lowercase",
                        mContext.resources.getString(R.string.cash_lowercase),
                        labelsRepository)
                    mHolder.collectedAmountTitle.text = CommonUtility.getLocalizedString(
                         "amount_to_be_collected",
                        mContext.resources.getString(R.string.amount_to_be_collected),
                        labelsRepository)
                    mHolder.distanceTraveledTitle.text = CommonUtility.getLocalizedString(
                         "distance_travelled",
                        mContext.resources.getString(R.string.distance_travelled),
                        labelsRepository)
                    mHolder.reasonForMismatch.text = CommonUtility.getLocalizedString(
                         "reason_mismatch",
                        mContext.resources.getString(R.string.reason_mismatch),
                        labelsRepository)
                    // A null or empty comment shows "-" so the expanded row never shows a blank
                    // value.
                    if ((mDataSet[i] as DataResults).customerComment == null ||
                        (mDataSet[i] as DataResults).customerComment.equals("", true)
                    ) {
                        mHolder.customerComment.text = "-"
                    } else {
                        mHolder.customerComment.text = (mDataSet[i] as DataResults).customerComment
                    }
                } else if ((mDataSet[i] as DataResults).paymentMode.equals(
                        "CARD",
                        true
                    ) ||
                    (mDataSet[i] as DataResults).paymentMode.equals(
                        "CARD_AUTO",
                        true
                    ) ||
                    (mDataSet[i] as DataResults).paymentMode.equals(
                        "CARD_MANUAL",
                        true
                    )
                ) {
                    // Card modes set the same labels as cash plus the transaction id label.
                    mHolder.paymentTypeTextView.text = CommonUtility.getLocalizedString(
                             "card_lowercase",
                        mContext.resources.getString(R.string.card_lowercase),
                        labelsRepository)
                    mHolder.collectedAmountTitle.text = CommonUtility.getLocalizedString(
                         "amount_to_be_collected",
                        mContext.resources.getString(R.string.amount_to_be_collected),
                        labelsRepository)
                    mHolder.distanceTraveledTitle.text = CommonUtility.getLocalizedString(
                         "distance_travelled",
                        mContext.resources.getString(R.string.distance_travelled),
                        labelsRepository)
                    mHolder.reasonForMismatch.text = CommonUtility.getLocalizedString(
                         "reason_mismatch",
                        mContext.resources.getString(R.string.reason_mismatch),
                        labelsRepository)
                    mHolder.transactionId.text = CommonUtility.getLocalizedString(
                         "Transaction_Id",
                        mContext.resources.getString(R.string.Transaction_Id),
                        labelsRepository)
                    if ((mDataSet[i] as DataResults).customerComment == null ||
                        (mDataSet[i] as DataResults).customerComment.equals("", true)
                    ) {
                        mHolder.customerComment.text = "-"
                    } else {
                        mHolder.customerComment.text = (mDataSet[i] as DataResults).customerComment
                    }
                    // A null or empty transaction id shows "-".
                    if ((mDataSet[i] as DataResults).transactionId == null ||
                        (mDataSet[i] as DataResults).transactionId.equals("", true)
                    ) {
                        mHolder.transactionIdValue.text = "-"
                    } else {
                        mHolder.transactionIdValue.text = (mDataSet[i] as DataResults).transactionId
                    }
                }
                // Runs for every COD row whatever its mode, so a mode in neither list sets no
                // labels above but still gets amounts and distance here; grouped rows show totals
                // for the whole group, single rows their own values.
                if ((mDataSet[i] as DataResults).orderCount > 1) {
                    // Getting data for all elements in this key - get N value
                    val key = "" + (mDataSet[i] as DataResults).buildingName + "-" + (mDataSet[i] as DataResults).landmark + "-" + (mDataSet[i] as DataResults).floor
                    // The key joins buildingName, landmark and floor with "-", so building B,
                    // landmark L and floor 2 give "B-L-2" and a null field becomes "null"; the !!
                    // below needs the map to hold exactly this key.
                    val currentOrder = listTripOrderDetails[key]
                    // Reset before summing because these fields are shared by all rows.
                    groupCashAmount = 0.0
                    groupCollectedCashAmount = 0.0
                    groupDistanceTravelled = 0.0
                    // Example: two orders with cashAmount 100.0 and 50.5 and distance 1.234 and
                    // 2.0 give 150.5 and 3.234, and the distance goes to roundDecimal with 2
                    // decimals.
                    for (y in currentOrder!!.indices) {
                        groupCashAmount += currentOrder[y].cashAmount
                        groupCollectedCashAmount += currentOrder[y].collectedCashAmount
                        groupDistanceTravelled += currentOrder[y].distanceTravelled
                    }
                    mHolder.cashAmount.text = CommonUtility.formatCurrencyWithSymbol(
                        groupCashAmount,
                        CommonUtility.getLocalizedTitle(mPreferencesManager.getString("cur_symbol_"),
                         mContext!!.getString(R.string.rupee_symbol),
                        labelsRepository,false)
                    )
                    mHolder.collectedAmountValue.text = CommonUtility.formatCurrencyWithSymbol(
                        groupCollectedCashAmount,
                        CommonUtility.getLocalizedTitle(mPreferencesManager.getString("cur_symbol_"),
                         mContext!!.getString(R.string.rupee_symbol),
                        labelsRepository,false)
                    )

                    // The rounded total is turned into a string and converted through
                    // metricConversionRepository under the "distance" type; the result is then
                    // shown followed by distanceUnit.
                    distanceValueTemp =
                        CommonUtility.convertUnitValue("distance","" + CommonUtility.roundDecimal(groupDistanceTravelled,2),
                            metricConversionRepository)

                    distanceTotal = "$distanceValueTemp $distanceUnit"
                    mHolder.distanceTraveledValue.text = distanceTotal
                } else {
                    // Single COD orders show their own cash amount, collected amount and distance,
                    // with no map lookup on this path.
                    mHolder.cashAmount.text = CommonUtility.formatCurrencyWithSymbol(
                        (mDataSet[i] as DataResults).cashAmount,
                        CommonUtility.getLocalizedTitle(mPreferencesManager.getString("cur_symbol_"),
                         mContext!!.getString(R.string.rupee_symbol),
                        labelsRepository,false)
                    )
                    mHolder.collectedAmountValue.text = CommonUtility.formatCurrencyWithSymbol(
                        (mDataSet[i] as DataResults).collectedCashAmount,
                        CommonUtility.getLocalizedTitle(mPreferencesManager.getString("cur_symbol_"),
                         mContext!!.getString(R.string.rupee_symbol),
                        labelsRepository,false)
                    )
                    // Same rounding and conversion as the grouped path, applied to this order's
                    // own distance.
                    distanceValueTemp = CommonUtility.convertUnitValue("distance",
                        "" + CommonUtility.roundDecimal((mDataSet[i] as DataResults).distanceTravelled,2),
                        metricConversionRepository)
                    distanceTotal =
                        "$distanceValueTemp $distanceUnit"
                    mHolder.distanceTraveledValue.text = distanceTotal
                }
            } else if ((mDataSet[i] as DataResults).paymentType.equals(
                    "Prepaid",
                    true
                )
            ) {
                // Prepaid rows set the payment type and the distance, and clear the amount fields
                // and the comment.
                mHolder.cashAmount.text = ""
                mHolder.collectedAmountValue.text = ""
                mHolder.customerComment.text = ""
                mHolder.paymentTypeTextView.text = CommonUtility.getLocalizedString(
                         "Prepaid",
                    mContext.resources.getString(R.string.Prepaid),
                    labelsRepository)
                mHolder.distanceTraveledTitle.text = CommonUtility.getLocalizedString(
                     "distance_travelled",
                    mContext.resources.getString(R.string.distance_travelled),
                    labelsRepository)
                // Prepaid uses only this order's distance, even on a grouped row, unlike the COD
                // path, which sums the group.
                distanceValueTemp =
                    CommonUtility.convertUnitValue("distance","" + CommonUtility.roundDecimal((mDataSet[i] as DataResults).distanceTravelled,2),
                        metricConversionRepository)
                distanceTotal = "$distanceValueTemp $distanceUnit"
                mHolder.distanceTraveledValue.text = distanceTotal
            }
            // Runs for every detail row after the payment section, restoring the row's expanded
            // state and reinstalling the toggle listener. A paymentType other than COD or Prepaid
            // writes no payment views above and has every detail view hidden there.
            mHolder.bindOrderToggle(mDataSet[i] as DataResults)
        }
    }

    /**
     * Common base so onCreateViewHolder can return either holder; the view must be non-null
     * because of the !!.
     */
    open class OrderBaseViewHolder(v: View?) : RecyclerView.ViewHolder(v!!)

    /**
     * Inner so its listeners can read the adapter's mDataSet and listTripOrderDetails; its views
     * are looked up once per holder and reused across binds.
     */
    inner class OrderViewHolder(itemView: View) : OrderBaseViewHolder(itemView) {
        /**
         * Scratch flag inside the toggle listener: set to the new expanded state, then flipped
         * while the views change, so for cash, card and prepaid rows it ends opposite to
         * isExpanded.
         */
        private var icDown = false
        val orderNumberTextView: TextView =
            itemView.findViewById<View>(R.id.orderNumberTextView) as TextView
        val paymentTypeTextView: TextView =
            itemView.findViewById<View>(R.id.paymentTypeTextView) as TextView
        val dateTextView: TextView = itemView.findViewById<View>(R.id.dateTextView) as TextView
        val cashAmount: TextView = itemView.findViewById<View>(R.id.cashAmount) as TextView
        val collectedAmountValue: TextView =
            itemView.findViewById<View>(R.id.collectedAmountValue) as TextView
        val collectedAmountTitle: TextView =
            itemView.findViewById<View>(R.id.collectedAmountTitle) as TextView
        val reasonForMismatch: TextView =
            itemView.findViewById<View>(R.id.reasonForMismatch) as TextView
        val customerComment: TextView =
            itemView.findViewById<View>(R.id.customerComment) as TextView
        val distanceTraveledValue: TextView =
            itemView.findViewById<View>(R.id.distanceTraveledValue) as TextView
        val distanceTraveledTitle: TextView =
            itemView.findViewById<View>(R.id.distanceTraveledTitle) as TextView

        val orderTypeValue: TextView = itemView.findViewById<View>(R.id.orderTypeValue) as TextView
        val viewOrderType: ImageView = itemView.findViewById<View>(R.id.viewOrderType) as ImageView

        val transactionId: TextView =
            itemView.findViewById<View>(R.id.transactionId) as TextView
        val transactionIdValue: TextView =
            itemView.findViewById<View>(R.id.transactionIdValue) as TextView

        /**
         * Sets the arrow and detail visibility from isExpanded alone, so a recycled holder shows
         * the right state for its new item. A row in none of the three categories keeps the down
         * arrow and has every detail view hidden whatever isExpanded holds.
         */
        private fun applyExpandedState(mDataObject: DataResults) {
            // Example: an expanded COD row in CARD_AUTO mode shows all eight detail views and the
            // up arrow, the same row collapsed hides them all, and an expanded Prepaid row shows
            // only the two distance views.
            val shown = if (mDataObject.isExpanded) View.VISIBLE else View.GONE
            val cod = mDataObject.paymentType.equals("COD", true)
            val cash = cod && (mDataObject.paymentMode.equals("CASH", true) ||
                    mDataObject.paymentMode.equals("CASHAUTO", true) ||
                    mDataObject.paymentMode.equals("CASHMANUAL", true))
            val card = cod && (mDataObject.paymentMode.equals("CARD", true) ||
                    mDataObject.paymentMode.equals("CARD_AUTO", true) ||
                    mDataObject.paymentMode.equals("CARD_MANUAL", true))
            val prepaid = mDataObject.paymentType.equals("Prepaid", true)
            (itemView.findViewById<View>(R.id.ic_arrow_down) as ImageView).setImageResource(
                if (mDataObject.isExpanded && (cash || card || prepaid)) R.drawable.ic_icon_arrow_up
                else R.drawable.ic_icon_arrow_down
            )
            // Amount, reason and comment views belong to the COD cash and card categories only.
            collectedAmountTitle.visibility = if (cash || card) shown else View.GONE
            collectedAmountValue.visibility = if (cash || card) shown else View.GONE
            reasonForMismatch.visibility = if (cash || card) shown else View.GONE
            customerComment.visibility = if (cash || card) shown else View.GONE
            // Distance is the one detail shared by all three categories.
            distanceTraveledTitle.visibility = if (cash || card || prepaid) shown else View.GONE
            distanceTraveledValue.visibility = if (cash || card || prepaid) shown else View.GONE
            // Transaction id is shown only for card payments.
            transactionId.visibility = if (card) shown else View.GONE
            transactionIdValue.visibility = if (card) shown else View.GONE
        }

        /**
         * Applies the stored state first, then installs an arrow listener that flips isExpanded on
         * the item at the holder's current position and updates the views directly.
         */
        fun bindOrderToggle(mDataObject: DataResults) {
            // Must come before the listener is used, since the listener only changes views and
            // assumes they already match the stored state.
            applyExpandedState(mDataObject)
            (itemView.findViewById<View>(R.id.ic_arrow_down) as ImageView).setOnClickListener {
                // The item is read by adapterPosition at click time and written back to the same
                // index; it is the same DataResults object the list holds, so the flipped flag
                // survives later rebinds through applyExpandedState.
                var dataResults = DataResults()
                dataResults =
                    mDataSet[adapterPosition] as DataResults
                // icDown takes the new expanded value: true means the row has just been expanded.
                if (!dataResults.isExpanded) {
                    icDown = true
                    dataResults.isExpanded = true
                } else {
                    dataResults.isExpanded = false
                    icDown = false
                }
                mDataSet[adapterPosition] = dataResults
                // Branches on the payment data captured at bind time; a row in none of the three
                // categories flips its flag but changes no view.
                if (mDataObject.paymentType.equals("COD", true)) {
                    if (mDataObject.paymentMode.equals("CASH", true) ||
                        mDataObject.paymentMode.equals("CASHAUTO", true) ||
                        mDataObject.paymentMode.equals(
                            "CASHMANUAL",
                            true
                        )
                    ) {
                        // Expanding a cash row shows its six detail views and the up arrow;
                        // collapsing hides them and restores the down arrow.
                        if (icDown) {
                            icDown = false
                            (itemView.findViewById<View>(R.id.ic_arrow_down) as ImageView).setImageResource(
                                R.drawable.ic_icon_arrow_up
                            )
                            collectedAmountTitle.visibility = View.VISIBLE
                            collectedAmountValue.visibility = View.VISIBLE
                            distanceTraveledTitle.visibility = View.VISIBLE
                            distanceTraveledValue.visibility = View.VISIBLE
                            reasonForMismatch.visibility = View.VISIBLE
                            customerComment.visibility = View.VISIBLE
                        } else {
                            icDown = true
                            (itemView.findViewById<View>(R.id.ic_arrow_down) as ImageView).setImageResource(
                                R.drawable.ic_icon_arrow_down
                            )
                            collectedAmountTitle.visibility = View.GONE
                            collectedAmountValue.visibility = View.GONE
                            distanceTraveledTitle.visibility = View.GONE
                            distanceTraveledValue.visibility = View.GONE
                            reasonForMismatch.visibility = View.GONE
                            customerComment.visibility = View.GONE
                        }
                    } else if (mDataObject.paymentMode.equals(
                            "CARD",
                            true
                        ) ||
                        mDataObject.paymentMode.equals(
                            "CARD_AUTO",
                            true
                        ) ||
                        mDataObject.paymentMode.equals(
                            "CARD_MANUAL",
                            true
                        )
                    ) {
                        // Card rows toggle the same views plus the transaction id pair.
                        if (icDown) {
                            icDown = false
                            (itemView.findViewById<View>(R.id.ic_arrow_down) as ImageView).setImageResource(
                                R.drawable.ic_icon_arrow_up
                            )
                            collectedAmountTitle.visibility = View.VISIBLE
                            collectedAmountValue.visibility = View.VISIBLE
                            reasonForMismatch.visibility = View.VISIBLE
                            customerComment.visibility = View.VISIBLE
                            distanceTraveledTitle.visibility = View.VISIBLE
                            distanceTraveledValue.visibility = View.VISIBLE
                            transactionId.visibility = View.VISIBLE
                            transactionIdValue.visibility = View.VISIBLE
                        } else {
                            icDown = true
                            (itemView.findViewById<View>(R.id.ic_arrow_down) as ImageView).setImageResource(
                                R.drawable.ic_icon_arrow_down
                            )
                            collectedAmountTitle.visibility = View.GONE
                            collectedAmountValue.visibility = View.GONE
                            reasonForMismatch.visibility = View.GONE
                            customerComment.visibility = View.GONE
                            distanceTraveledTitle.visibility = View.GONE
                            distanceTraveledValue.visibility = View.GONE
                            transactionId.visibility = View.GONE
                            transactionIdValue.visibility = View.GONE
                        }
                    }
                } else if (mDataObject.paymentType.equals(
                        "Prepaid",
                        true
                    )
                ) {
                    // Prepaid rows toggle only the distance pair.
                    if (icDown) {
                        icDown = false
                        (itemView.findViewById<View>(R.id.ic_arrow_down) as ImageView).setImageResource(
                            R.drawable.ic_icon_arrow_up
                        )
                        distanceTraveledTitle.visibility = View.VISIBLE
                        distanceTraveledValue.visibility = View.VISIBLE
                    } else {
                        icDown = true
                        (itemView.findViewById<View>(R.id.ic_arrow_down) as ImageView).setImageResource(
                            R.drawable.ic_icon_arrow_down
                        )
                        distanceTraveledTitle.visibility = View.GONE
                        distanceTraveledValue.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * The handler is installed even for null, where it does nothing, which is how single rows
         * override an earlier grouped listener. The context and labels come from the parameters,
         * while the group list comes from the adapter's map.
         */
        fun bindGroupedOrdersClick(mContext: Context, dataResults: DataResults?, labelsRepository: LabelsRepository) {
            orderNumberTextView.setOnClickListener {
                if (dataResults != null) {
                    val dialog = AlertDialogs.createCallListDialog(
                        mContext,
                        CommonUtility.getLocalizedString(
                             "Grouped_Orders",
                            mContext.getString(R.string.Grouped_Orders),
                            labelsRepository)
                    )
                    // Same buildingName-landmark-floor key as in onBindViewHolder; if the map
                    // lacks it, the dialog opens with an empty list instead of failing.
                    val key = "" + dataResults.buildingName + "-" + dataResults.landmark + "-" + dataResults.floor
                    val items = listTripOrderDetails[key]
                    val finalItems = ArrayList<String>()
                    // Collects only order numbers, in the group's list order: a group of three
                    // gives three entries.
                    if (items != null) {
                        for (i in items.indices) {
                            finalItems.add(items[i].orderNumber)
                        }
                    }
                    // The dialog from createCallListDialog must contain lvPaymentStatus and
                    // ib_cancel for these lookups.
                    val lView = dialog.findViewById<ListView>(R.id.lvPaymentStatus)
                    lView.adapter = PaymentStatusAdapter(
                        mContext,
                        finalItems,
                        PaymentStatusAdapter.ITEM_LAYOUT
                    )

                    // Cancel only dismisses the dialog; no row state changes.
                    val btnCancel = dialog.findViewById<View>(R.id.ib_cancel)
                    btnCancel.setOnClickListener { dialog.dismiss() }
                    dialog.show()
                }
            }
        }
    }

    /**
     * Holds the header views that onBindViewHolder fills; the trip count views stay in the layout
     * but are hidden on every bind.
     */
    inner class HeaderViewHolder(itemView: View) : OrderBaseViewHolder(itemView) {
        val tvTotalTripsName: TextView = itemView.findViewById(R.id.tvTotalTripsName)
        val tvTotalAmount: TextView = itemView.findViewById(R.id.tvTotalAmount)
        val tvTripCash: TextView = itemView.findViewById(R.id.tvTripCash)
        val tvTripCard: TextView = itemView.findViewById(R.id.tvTripCard)
        val lblCurrentTripOrdersCount: TextView =
            itemView.findViewById(R.id.lblCurrentTripOrdersCount)

        val tvTotalTripsValue: TextView = itemView.findViewById(R.id.tvTotalTripsValue)
        val tvTotalAmountValue: TextView = itemView.findViewById(R.id.tvTotalAmountValue)
        val tvTripCashValue: TextView = itemView.findViewById(R.id.tvTripCashValue)
        val tvCardValue: TextView = itemView.findViewById(R.id.tvCardValue)
    }

}
