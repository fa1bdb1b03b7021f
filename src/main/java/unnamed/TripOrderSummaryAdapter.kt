/*
 * Shows a trip's order summary in a RecyclerView: one header row with trip totals, then one row
 * per order group. The constructor's map groups DataResults by a key. The init block flattens that
 * map into mDataSet, putting an Int marker at index 0 and, after it, the first DataResults of each
 * group, with orderCount set to the group's size. getItemViewType and onCreateViewHolder choose
 * the header or detail holder by position, and onBindViewHolder fills it, summing cash, collected
 * cash and distance across a group by rebuilding the group's key from buildingName, landmark and
 * floor. DetailViewHolder stores each row's expanded flag on its DataResults in mDataSet, so the
 * shown detail views survive recycling, and opens a dialog listing a group's order numbers when
 * the order number is tapped.
 */
package unnamed

import androidx.appcompat.app.AppCompatDelegate

import androidx.core.content.ContextCompat

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norvalia.tracknext.R

import unnamed.TripOrderDetailsModel.DataResults

import java.util.ArrayList
import java.util.HashMap

/**
 * Header totals come from dataBundle and per-group amounts from listTripOrderDetails. Each value
 * list in that map must hold at least one order, because init reads element 0 of each. Every label
 * is fetched through CommonUtility.getLabel with labelsRepository and a string resource.
 * mPreferencesManager supplies the currency symbol under "cur_symbol_", and
 * metricConversionRepository is used to convert distances.
 */
class TripOrderSummaryAdapter(
  private val mContext: Context,
  private val listTripOrderDetails: HashMap<String, ArrayList<DataResults>>,
  private val mDataResults: ArrayList<DataResults>,
  private val dataBundle: Bundle,
  private val labelsRepository: LabelsRepository,
  private val mPreferencesManager: PreferencesManager,
  private val metricConversionRepository: MetricConversionRepository
) :
  RecyclerView.Adapter<TripOrderSummaryAdapter.BaseViewHolder>() {
  /**
   * View type codes. VIEW_TYPE_HEADER is also the Int stored at mDataSet[0] as the header
   * placeholder.
   */
  private val VIEW_TYPE_HEADER = 0
  private val VIEW_TYPE_DETAIL = 1
  private val TAG = TripOrderSummaryAdapter::class.java.simpleName
  /**
   * Mixed list: index 0 holds the header marker and every later index holds a DataResults standing
   * for one group, which is why detail binding casts mDataSet[position] to DataResults.
   */
  private val mDataSet: ArrayList<Any>
  /**
   * Read with !! on every header bind. Bundle getters return 0 or 0.0 for any of the four keys
   * that are absent.
   */
  private var mTripDataBundle: Bundle? = dataBundle
  /**
   * Total orders across all groups, summed once in init; groups of 3 and 2 give 5.
   */
  private var mOrderCount = 0
  /**
   * Label appended after every converted distance, fetched once in init.
   */
  private val distanceUnit: String
  /**
   * Scratch totals shared by all rows. Each group bind resets them before summing, so no value
   * carries over from one row to the next.
   */
  private var groupCashAmount = 0.0
  private var groupCollectedCashAmount = 0.0
  private var groupDistanceTravelled = 0.0
  /**
   * Rebuilt on each header bind as the count, a space and the Orders label, e.g. "5 Orders" when
   * the label is Orders.
   */
  private var mOrderCountValue: String? = null

  /**
   * Holds the header row's label and value views, looked up once when the holder is created.
   */
  inner class HeaderViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val tvTotalTripsName: TextView
    val tvTotalAmount: TextView
    val tvTripCash: TextView
    val tvTripCard: TextView
    val lblCurrentTripOrdersCount: TextView
    val tvTotalTripsValue: TextView
    val tvTotalAmountValue: TextView
    val tvTripCashValue: TextView
    val tvCardValue: TextView

    init {
      tvTotalTripsName = itemView.findViewById(R.id.tvTotalTripsName)
      tvTotalAmount = itemView.findViewById(R.id.tvTotalAmount)
      tvTripCash = itemView.findViewById(R.id.tvTripCash)
      tvTripCard = itemView.findViewById(R.id.tvTripCard)
      lblCurrentTripOrdersCount = itemView.findViewById(R.id.lblCurrentTripOrdersCount)
      tvTotalTripsValue = itemView.findViewById(R.id.tvTotalTripsValue)
      tvTotalAmountValue = itemView.findViewById(R.id.tvTotalAmountValue)
      tvTripCashValue = itemView.findViewById(R.id.tvTripCashValue)
      tvCardValue = itemView.findViewById(R.id.tvCardValue)
    }
  }

  /**
   * Header rows receive labels and trip totals. Detail rows receive the order number, date, order
   * type, payment info and amounts, and then bindIconClick restores the row's expanded state.
   * Holders are reused between rows, which is why some branches clear text or listeners that other
   * branches set.
   */
  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    if (holder.getItemViewType() == VIEW_TYPE_HEADER) {
      val viewHolder = holder as HeaderViewHolder
      viewHolder.tvTotalTripsName.text = CommonUtility.getLabel(
        "total_trips", mContext.resources.getString(R.string
          .total_trips), labelsRepository
      )
      viewHolder.tvTotalAmount.text = CommonUtility.getLabel(
        "total_amount_collected", mContext.resources.getString(R.string.total_amount_collected),
        labelsRepository
      )
      viewHolder.tvTripCash.text = CommonUtility.getLabel(
        "cash_lowercase", mContext.resources.getString(R.string.cash_lowercase), labelsRepository
      )
      viewHolder.tvTripCard.text = CommonUtility.getLabel(
        "card_lowercase", mContext.resources.getString(R.string.card_lowercase), labelsRepository
      )
      viewHolder.tvTotalTripsValue.text = mTripDataBundle!!.getInt("NO_OF_TRIPS").toString()
      // All three header amounts use the same formatting: the value from the bundle plus the
      // symbol that getLocalizedTitle derives from the stored "cur_symbol_" preference and the
      // rupee string resource.
      viewHolder.tvTotalAmountValue.text =
        CommonUtility.formatCurrencyWithSymbol(
          mTripDataBundle!!.getDouble("TOTAL_AMOUNT_COLLECTED"),
          CommonUtility.getLocalizedTitle(
            mPreferencesManager.getString("cur_symbol_"),
            mContext.getString(R.string.rupee_symbol), labelsRepository, false
          )
        )
      viewHolder.tvTripCashValue.text =
        CommonUtility.formatCurrencyWithSymbol(
          mTripDataBundle!!.getDouble("TOTAL_CASH_AMOUNT"),
          CommonUtility.getLocalizedTitle(
            mPreferencesManager.getString("cur_symbol_"),
            mContext.getString(R.string.rupee_symbol), labelsRepository, false
          )
        )
      viewHolder.tvCardValue.text =
        CommonUtility.formatCurrencyWithSymbol(
          mTripDataBundle!!.getDouble("TOTAL_CARD_AMOUNT"),
          CommonUtility.getLocalizedTitle(
            mPreferencesManager.getString("cur_symbol_"),
            mContext.getString(R.string.rupee_symbol), labelsRepository, false
          )
        )
      mOrderCountValue = (mOrderCount.toString() + " "
        + CommonUtility.getLabel("Orders", mContext.resources.getString(R.string.Orders),
          labelsRepository))
      viewHolder.lblCurrentTripOrdersCount.text = mOrderCountValue
    } else if (holder.getItemViewType() == VIEW_TYPE_DETAIL) {
      val viewHolder = holder as DetailViewHolder
      // A row whose group holds more than one order shows its number followed by a "+N" link for
      // the other orders.
      if ((mDataSet[position] as DataResults).orderCount > 1) {
        val stringBuilder = SpannableStringBuilder()
        val fullOrderNumber: String = (mDataSet[position] as DataResults).orderNumber
        val fullOrderNumberLength: Int = fullOrderNumber.length
        var orderCountValueLength: Int
        // Long order numbers keep their start and end; the middle becomes an ellipsis
        if (fullOrderNumberLength > 20) {
          // Keeps the first 7 and last 13 characters around a single ellipsis, so the result is
          // always 21 characters; a 25-character number loses indices 7 to 11.
          val validString: String = fullOrderNumber.replaceRange(
            7, fullOrderNumberLength - 13,
            "…"
          )
          stringBuilder.append(validString)
          // orderCountValueLength marks where the number ends and the count suffix begins.
          orderCountValueLength = stringBuilder.length
        } else {
          stringBuilder.append((mDataSet[position] as DataResults).orderNumber)
          orderCountValueLength = stringBuilder.length
        }
        stringBuilder.setSpan(
          ForegroundColorSpan(
            Color.BLACK
          ), 0, orderCountValueLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // N counts only the other orders: orderCount 3 on "ABC123" gives "ABC123 +2".
        val str = " +" + ((mDataSet[position] as DataResults).orderCount - 1)
        stringBuilder.append(str)
        val underlineSpan = UnderlineSpan()
        // Skips the space, so the underline and colour cover only "+N", which is indices 7 to 9 in
        // the example above.
        val startOrderCount: Int = orderCountValueLength + 1
        stringBuilder.setSpan(
          underlineSpan, startOrderCount,
          stringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringBuilder.setSpan(
          ForegroundColorSpan(
            ContextCompat.getColor(
              mContext,
              R.color.order_count
            )
          ), startOrderCount, stringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Middle ellipsizing on one line still applies if the shortened text is wider than the
        // view.
        viewHolder.orderNumberTextView.ellipsize = TextUtils.TruncateAt.MIDDLE
        viewHolder.orderNumberTextView.maxLines = 1
        viewHolder.orderNumberTextView.text = stringBuilder
        val groupedOrder = mDataSet[position] as DataResults
        // A tap on the number opens the grouped-orders dialog for this group.
        viewHolder.setGroupedOrdersClick(mContext, groupedOrder, labelsRepository)
      } else {
        // Single orders pass a null group, so tapping the number does nothing even if this holder
        // last showed a group.
        viewHolder.paymentTypeTextView.setOnClickListener(null)
        viewHolder.orderNumberTextView.text = (mDataSet[position] as DataResults).orderNumber
        viewHolder.setGroupedOrdersClick(mContext, null, labelsRepository)
      }
      // The date uses the pattern "dd MMM,", followed by a space and the time from
      // DateUtils2.formatTime.
      viewHolder.dateTextView.text = DateUtils2.formatDate((mDataSet[position] as DataResults).date, "dd MMM,") + " " +
        (DateUtils2.formatTime(mContext, (mDataSet[position] as DataResults).date))

      // The comparison ignores case. Any other orderType, including unknown ones, is shown as a
      // delivery.
      if ((mDataSet[position] as DataResults).orderType.equals(
          "PICKUP", true
        )
      ) {
        viewHolder.viewOrderType.setBackgroundColor(
          ContextCompat.getColor(
            mContext,
            R.color.sidebarYellow
          )
        )
        viewHolder.orderTypeValue.text = CommonUtility.getLabel(
          "PICKUP_TYPE", mContext.resources.getString(R.string.PICKUP_TYPE), labelsRepository
        )
      } else {
        viewHolder.viewOrderType.setBackgroundColor(
          ContextCompat.getColor(
            mContext,
            R.color.theme_blue
          )
        )
        viewHolder.orderTypeValue.text = CommonUtility.getLabel(
          "DELIVER_TYPE", mContext.resources.getString(R.string.DELIVER_TYPE), labelsRepository
        )
      }

      // Payment type and mode also compare without case. A COD row whose mode is in neither the
      // cash list nor the card list sets no labels but still gets the amounts filled below.
      if ((mDataSet[position] as DataResults).paymentType.equals(
          "COD", true
        )
      ) {
        if ((mDataSet[position] as DataResults).paymentMode.equals(
            "CASH", true
          ) || (mDataSet[position] as DataResults).paymentMode.equals(
            "CASHAUTO", true
          ) ||
          (mDataSet[position] as DataResults).paymentMode.equals("CASHMANUAL", true)
        ) {
          viewHolder.paymentTypeTextView.setText(
            CommonUtility.getLabel(
              "cash_lowercase", mContext.resources.getString(R.string.cash_lowercase),
              labelsRepository
            )
          )
          viewHolder.collectedAmountTitle.text = CommonUtility.getLabel(
            "amount_to_be_collected", mContext.resources.getString(R.string
              .amount_to_be_collected), labelsRepository
          )
          viewHolder.distanceTraveledTitle.text = CommonUtility.getLabel(
            "distance_travelled", mContext.resources.getString(R.string.distance_travelled),
            labelsRepository
          )
          viewHolder.reasonForMismatch.text = CommonUtility.getLabel(
            "reason_mismatch", mContext.resources.getString(R.string.reason_mismatch),
            labelsRepository
          )
          // A null or empty comment shows "-" instead of a blank field.
          if ((mDataSet[position] as DataResults).customerComment == null ||
            (mDataSet[position] as DataResults).customerComment.equals("", true)
          ) {
            viewHolder.customerComment.text = "-"
          } else {
            viewHolder.customerComment.text = (mDataSet[position] as DataResults).customerComment
          }
        } else if ((mDataSet[position] as DataResults).paymentMode.equals(
            "CARD",
            true
          ) || (mDataSet[position] as DataResults).paymentMode.equals("CARD_AUTO", true) ||
          (mDataSet[position] as DataResults).paymentMode.equals(
            "CARD_MANUAL", true
          )
        ) {
          viewHolder.paymentTypeTextView.setText(
            CommonUtility.getLabel(
              "card_lowercase", mContext.resources.getString(R.string.card_lowercase),
              labelsRepository
            )
          )
          viewHolder.collectedAmountTitle.text = CommonUtility.getLabel(
            "amount_to_be_collected", mContext.resources.getString(R.string
              .amount_to_be_collected), labelsRepository
          )
          viewHolder.distanceTraveledTitle.text = CommonUtility.getLabel(
            "distance_travelled", mContext.resources.getString(R.string.distance_travelled),
            labelsRepository
          )
          viewHolder.reasonForMismatch.text = CommonUtility.getLabel(
            "reason_mismatch", mContext.resources.getString(R.string.reason_mismatch),
            labelsRepository
          )
          // Only card rows set the transaction labels; for cash rows, applyExpandedState keeps
          // those views hidden.
          viewHolder.transactionId.text = CommonUtility.getLabel(
            "Transaction_Id", mContext.resources.getString(R.string.Transaction_Id),
            labelsRepository
          )
          if ((mDataSet[position] as DataResults).customerComment == null ||
            (mDataSet[position] as DataResults).customerComment.equals("", true)
          ) {
            viewHolder.customerComment.text = "-"
          } else {
            viewHolder.customerComment.text = (mDataSet[position] as DataResults).customerComment
          }
          if ((mDataSet[position] as DataResults).transactionId == null ||
            (mDataSet[position] as DataResults).transactionId.equals("", true)
          ) {
            viewHolder.transactionIdValue.text = "-"
          } else {
            viewHolder.transactionIdValue.text = (mDataSet[position] as DataResults).transactionId
          }
        }
        // A group shows the sums over all its orders, not the first order's own amounts.
        if ((mDataSet[position] as DataResults).orderCount > 1) {
          val groupId = (mDataSet[position] as DataResults).buildingName
          val clientCode: String = (mDataSet[position] as DataResults).landmark
          val masterCode: String = (mDataSet[position] as DataResults).floor
          // The rebuilt key must equal this group's map key, or the !! below throws; buildingName
          // G1, landmark C2 and floor M3 give "G1-C2-M3".
          val key = "$groupId-$clientCode-$masterCode"
          val orderDetailsList = listTripOrderDetails[key]
          // Totals belong to this group only
          groupCashAmount = 0.0
          groupCollectedCashAmount = 0.0
          groupDistanceTravelled = 0.0
          // Two orders with cashAmount 100 and 50 give a groupCashAmount of 150; the collected
          // cash and distance totals are summed the same way.
          for (i in orderDetailsList!!.indices) {
            groupCashAmount += orderDetailsList[i].cashAmount
            groupCollectedCashAmount += orderDetailsList[i].collectedCashAmount
            groupDistanceTravelled += orderDetailsList[i].distanceTravelled
          }
          // Group sums use the same currency formatting as the header totals.
          viewHolder.cashAmount.text =
            CommonUtility.formatCurrencyWithSymbol(
              groupCashAmount,
              CommonUtility.getLocalizedTitle(
                mPreferencesManager.getString("cur_symbol_"),
                mContext.getString(R.string.rupee_symbol), labelsRepository, false
              )
            )
          viewHolder.collectedAmountValue.text =
            CommonUtility.formatCurrencyWithSymbol(
              groupCollectedCashAmount,
              CommonUtility.getLocalizedTitle(
                mPreferencesManager.getString("cur_symbol_"),
                mContext.getString(R.string.rupee_symbol), labelsRepository, false
              )
            )
          // The sum goes through roundDecimal with 2 places and is passed to convertUnitValue as a
          // string. Its result is then followed by a space and distanceUnit.
          val distanceTravelledUnit = CommonUtility.convertUnitValue(
            "distance",
            "" + CommonUtility.roundDecimal(groupDistanceTravelled, 2), metricConversionRepository
          )
          val finalValue = "$distanceTravelledUnit $distanceUnit"
          viewHolder.distanceTraveledValue.text = finalValue
        } else {
          // Single orders show their own amounts, formatted and converted exactly as the group
          // sums are.
          viewHolder.cashAmount.text = CommonUtility.formatCurrencyWithSymbol(
            (mDataSet[position] as DataResults).cashAmount,
            CommonUtility.getLocalizedTitle(
              mPreferencesManager.getString("cur_symbol_"),
              mContext.getString(R.string.rupee_symbol), labelsRepository, false
            )
          )
          viewHolder.collectedAmountValue.text = CommonUtility.formatCurrencyWithSymbol(
            (mDataSet[position] as DataResults).collectedCashAmount,
            CommonUtility.getLocalizedTitle(
              mPreferencesManager.getString("cur_symbol_"),
              mContext.getString(R.string.rupee_symbol), labelsRepository, false
            )
          )
          val distanceTravelledUnit: String = CommonUtility.convertUnitValue(
            "distance",
            "" + CommonUtility.roundDecimal((mDataSet[position] as DataResults).distanceTravelled, 2),
            metricConversionRepository
          )
          val finalValue = "$distanceTravelledUnit $distanceUnit"
          viewHolder.distanceTraveledValue.text = finalValue
        }
      } else if ((mDataSet[position] as DataResults).paymentType.equals(
          "Prepaid",
          true
        )
      ) {
        // Prepaid rows clear the amount fields and the comment a recycled row may hold.
        viewHolder.cashAmount.text = ""
        viewHolder.collectedAmountValue.text = ""
        viewHolder.customerComment.text = ""
        viewHolder.paymentTypeTextView.text = CommonUtility.getLabel(
          "Prepaid", mContext.resources.getString(R.string.Prepaid), labelsRepository
        )
        viewHolder.distanceTraveledTitle.text = CommonUtility.getLabel(
          "distance_travelled", mContext.resources.getString(R.string.distance_travelled),
          labelsRepository
        )
        // For a group, the distance is the sum over every order in the group.
        val prepaidItem = mDataSet[position] as DataResults
        // The total is reset first because the field may still hold the previous group's total.
        groupDistanceTravelled = 0.0
        if (prepaidItem.orderCount > 1) {
          // Uses the same key format as the COD branch; a missing key throws at !!.
          val prepaidKey = "${prepaidItem.buildingName}-${prepaidItem.landmark}-${prepaidItem.floor}"
          for (item in listTripOrderDetails[prepaidKey]!!) {
            groupDistanceTravelled += item.distanceTravelled
          }
        } else {
          groupDistanceTravelled += prepaidItem.distanceTravelled
        }
        val distanceTravelledUnit: String = CommonUtility.convertUnitValue(
          "distance",
          "" + CommonUtility.roundDecimal(groupDistanceTravelled, 2),
          metricConversionRepository
        )
        val finalValue = "$distanceTravelledUnit $distanceUnit"
        viewHolder.distanceTraveledValue.text = finalValue
      }
      // Runs for every detail row, so a recycled holder takes on this item's expanded state and
      // arrow click target.
      viewHolder.bindIconClick(mDataSet[position] as DataResults)
    }
  }

  /**
   * The header layout is used for VIEW_TYPE_HEADER and the detail layout for any other type. Both
   * are inflated without attaching, because RecyclerView adds them itself.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    val holder: BaseViewHolder
    if (viewType == VIEW_TYPE_HEADER) {
      val headerView: View = LayoutInflater.from(mContext)
        .inflate(R.layout.header_trip_order_details, parent, false)
      holder = HeaderViewHolder(headerView)
    } else {
      val orderDetailsView: View = LayoutInflater.from(mContext)
        .inflate(R.layout.row_summary_order_details, parent, false)
      holder = DetailViewHolder(orderDetailsView)
    }
    return holder
  }

  /**
   * Only position 0 is the header, which matches the marker init puts at mDataSet[0].
   */
  override fun getItemViewType(position: Int): Int {
    return if (position == 0) {
      VIEW_TYPE_HEADER
    } else {
      VIEW_TYPE_DETAIL
    }
  }

  /**
   * One more than the number of groups, or 0 when the map is empty.
   */
  override fun getItemCount(): Int {
    return mDataSet.size
  }

  /**
   * Shared supertype so that one adapter can return both holder types; a null view throws at !!.
   */
  open class BaseViewHolder(v: View?) : RecyclerView.ViewHolder(v!!)

  /**
   * Declared inner so its handlers can read mDataSet and listTripOrderDetails directly.
   */
  inner class DetailViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val orderNumberTextView: TextView
    val paymentTypeTextView: TextView
    val dateTextView: TextView
    val orderTypeValue: TextView
    val viewOrderType: ImageView
    val transactionId: TextView
    val collectedAmountTitle: TextView
    val distanceTraveledTitle: TextView
    val reasonForMismatch: TextView
    val iconUpDown: ImageView
    val customerComment: TextView
    val transactionIdValue: TextView
    val cashAmount: TextView
    val collectedAmountValue: TextView
    val distanceTraveledValue: TextView
    /**
     * Scratch flag for toggleDetails; its comment describes how it relates to isExpanded.
     */
    private var icDown = false

    init {
      orderNumberTextView = itemView.findViewById(R.id.orderNumberTextView)
      paymentTypeTextView = itemView.findViewById(R.id.paymentTypeTextView)
      collectedAmountTitle = itemView.findViewById(R.id.collectedAmountTitle)
      reasonForMismatch = itemView.findViewById(R.id.reasonForMismatch)
      distanceTraveledTitle = itemView.findViewById(R.id.distanceTraveledTitle)
      dateTextView = itemView.findViewById(R.id.dateTextView)
      orderTypeValue = itemView.findViewById(R.id.orderTypeValue)
      cashAmount = itemView.findViewById(R.id.cashAmount)
      collectedAmountValue = itemView.findViewById(R.id.collectedAmountValue)
      customerComment = itemView.findViewById(R.id.customerComment)
      distanceTraveledValue = itemView.findViewById(R.id.distanceTraveledValue)
      transactionId = itemView.findViewById(R.id.transactionId)
      transactionIdValue = itemView.findViewById(R.id.transactionIdValue)
      viewOrderType = itemView.findViewById(R.id.viewOrderType)
      iconUpDown = itemView.findViewById(R.id.iconUpDown)
    }

    /**
     * Must run on each bind. It first sets visibility from the stored flag, then replaces the
     * arrow listener so it refers to this item.
     */
    fun bindIconClick(mDataObject: DataResults) {
      applyExpandedState(mDataObject)
      iconUpDown.setOnClickListener { v -> toggleDetails(v, mDataObject) }
    }

    /**
     * Derives every detail view's visibility from isExpanded and the payment kind. Expanded cash
     * rows show the amount, reason and comment fields plus the distance pair; expanded card rows
     * also show the transaction fields; expanded prepaid rows show only distance. Unrecognised
     * payment kinds always appear collapsed, with the down arrow.
     */
    private fun applyExpandedState(mDataObject: DataResults) {
      val isCod = mDataObject.paymentType.equals("COD", true)
      val isCash = isCod && (mDataObject.paymentMode.equals("CASH", true) ||
        mDataObject.paymentMode.equals("CASHAUTO", true) ||
        mDataObject.paymentMode.equals("CASHMANUAL", true))
      val isCard = isCod && (mDataObject.paymentMode.equals("CARD", true) ||
        mDataObject.paymentMode.equals("CARD_AUTO", true) ||
        mDataObject.paymentMode.equals("CARD_MANUAL", true))
      val isPrepaid = mDataObject.paymentType.equals("Prepaid", true)
      val expanded = mDataObject.isExpanded && (isCash || isCard || isPrepaid)
      val codVisibility = if (expanded && (isCash || isCard)) View.VISIBLE else View.GONE
      val cardVisibility = if (expanded && isCard) View.VISIBLE else View.GONE
      val distanceVisibility = if (expanded) View.VISIBLE else View.GONE
      iconUpDown.setImageResource(
        if (expanded) R.drawable.ic_icon_arrow_up else R.drawable.ic_icon_arrow_down
      )
      collectedAmountTitle.visibility = codVisibility
      collectedAmountValue.visibility = codVisibility
      reasonForMismatch.visibility = codVisibility
      customerComment.visibility = codVisibility
      distanceTraveledTitle.visibility = distanceVisibility
      distanceTraveledValue.visibility = distanceVisibility
      transactionId.visibility = cardVisibility
      transactionIdValue.visibility = cardVisibility
    }

    /**
     * Flips isExpanded on the item at adapterPosition and stores it back, then shows or hides the
     * detail views. The branches below overwrite icDown, so after a tap icDown is always the
     * opposite of the new isExpanded. A COD item with any other payment mode changes its flag but
     * no views.
     */
    private fun toggleDetails(v: View, mDataObject: DataResults) {
      var dataObject = DataResults()
      // Reads the item at the holder's current adapter position, so the flag is flipped on the
      // list entry itself.
      dataObject = mDataSet[this.adapterPosition] as DataResults
      if (dataObject.isExpanded) {
        this.icDown = false
        dataObject.isExpanded = false
      } else {
        this.icDown = true
        dataObject.isExpanded = true
      }
      // Writes the item back so that applyExpandedState shows the same state when this row is
      // rebound after scrolling.
      mDataSet.set(this.adapterPosition, dataObject)
      if (mDataObject.paymentType.equals(
          "COD", true
        )
      ) {
        if (mDataObject.paymentMode.equals(
            "CASH", true
          ) || mDataObject.paymentMode.equals(
            "CASHAUTO", true
          ) ||
          mDataObject.paymentMode.equals("CASHMANUAL", true)
        ) {
          // Here icDown is true, which means the item was just expanded.
          if (icDown) {
            icDown = false
            iconUpDown.setImageResource(R.drawable.ic_icon_arrow_up)
            collectedAmountTitle.visibility = View.VISIBLE
            collectedAmountValue.visibility = View.VISIBLE
            distanceTraveledTitle.visibility = View.VISIBLE
            distanceTraveledValue.visibility = View.VISIBLE
            reasonForMismatch.visibility = View.VISIBLE
            customerComment.visibility = View.VISIBLE
          } else {
            icDown = true
            iconUpDown.setImageResource(R.drawable.ic_icon_arrow_down)
            collectedAmountTitle.visibility = View.GONE
            collectedAmountValue.visibility = View.GONE
            distanceTraveledTitle.visibility = View.GONE
            distanceTraveledValue.visibility = View.GONE
            reasonForMismatch.visibility = View.GONE
            customerComment.visibility = View.GONE
          }
        } else if (mDataObject.paymentMode.equals("CARD", true) ||
          mDataObject.paymentMode.equals("CARD_AUTO", true) ||
          mDataObject.paymentMode.equals("CARD_MANUAL", true)
        ) {
          // Card rows toggle the same views as cash rows plus the transaction pair.
          if (icDown) {
            icDown = false
            iconUpDown.setImageResource(R.drawable.ic_icon_arrow_up)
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
            iconUpDown.setImageResource(R.drawable.ic_icon_arrow_down)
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
          "Prepaid", true
        )
      ) {
        // Prepaid rows toggle only the distance pair.
        if (icDown) {
          icDown = false
          iconUpDown.setImageResource(R.drawable.ic_icon_arrow_up)
          distanceTraveledTitle.visibility = View.VISIBLE
          distanceTraveledValue.visibility = View.VISIBLE
        } else {
          icDown = true
          iconUpDown.setImageResource(R.drawable.ic_icon_arrow_down)
          distanceTraveledTitle.visibility = View.GONE
          distanceTraveledValue.visibility = View.GONE
        }
      }
    }

    /**
     * Called on every detail bind, so a reused view never keeps a previous group's listener;
     * passing a null group makes taps do nothing.
     */
    fun setGroupedOrdersClick(
      mContext: Context, mDataObject: DataResults?, labelsRepository:
      LabelsRepository?
    ) {
      orderNumberTextView.setOnClickListener { view ->
        showGroupedOrders(
          view, mDataObject, mContext,
          labelsRepository
        )
      }
    }

    /**
     * Lists every order number in the group in a dialog from AlertDialogs.createCallListDialog.
     * That dialog must contain lvPaymentStatus and ib_cancel, because both are used without null
     * checks.
     */
    private fun showGroupedOrders(
      v: View,
      mDataObject: DataResults?,
      mContext: Context,
      labelsRepository: LabelsRepository?
    ) {
      // A null group means a single order, so no dialog opens.
      if (mDataObject != null) {
        val dialog = AlertDialogs.createCallListDialog(
          mContext,
          CommonUtility.getLabel(
            "Grouped_Orders", mContext.getString(R.string.
            Grouped_Orders), labelsRepository
          )
        )
        val clientCode: String = mDataObject.landmark
        val masterCode: String = mDataObject.floor
        // Builds the same key as onBindViewHolder; a missing key here yields an empty list instead
        // of throwing.
        val key = mDataObject.buildingName.toString() + "-" + clientCode + "-" + masterCode
        val orderDetailsList = listTripOrderDetails[key]
        val dataSet = ArrayList<String>()
        if (orderDetailsList != null) {
          for (i in orderDetailsList.indices) {
            val orderNo: String = orderDetailsList[i].orderNumber
            dataSet.add(orderNo)
          }
        }
        val listView = dialog.findViewById<ListView>(R.id.lvPaymentStatus)
        val adapter = PaymentStatusAdapter(mContext, dataSet, PaymentStatusAdapter.ITEM_LAYOUT)
        listView.adapter = adapter
        val ib = dialog.findViewById<View>(R.id.ib_cancel)
        // The cancel button closes the dialog.
        ib.setOnClickListener { view: View -> dismissDialog(view, dialog) }
        dialog.show()
      }
    }

    private fun dismissDialog(view: View, dialog: Dialog) {
      dialog.dismiss()
    }
  }

  companion object {
    /**
     * Runs once, when the class is first loaded, and turns on vector drawables from resources.
     */
    init {
      AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }
  }

  /**
   * Builds mDataSet from the map once, so later changes to the map do not change the row count.
   */
  init {
    mDataSet = ArrayList()
    mDataSet.clear()
    // An empty map leaves mDataSet empty, so not even the header row appears.
    if (listTripOrderDetails.size > 0) {
      mDataSet.add(VIEW_TYPE_HEADER)
      // Rows follow HashMap key order, which is not insertion order.
      for (key in listTripOrderDetails.keys) {
        // The first order of each group stands for the whole group and has orderCount written onto
        // it. Because it is the same object held in the caller's map, that change shows there too.
        // An empty group list throws here.
        val orderDetails: DataResults = listTripOrderDetails[key]!![0]
        val orderCount = listTripOrderDetails[key]!!.size
        orderDetails.orderCount = orderCount
        mDataSet.add(orderDetails)
        // Adds every order in every group, so mOrderCount counts orders, not rows.
        mOrderCount += listTripOrderDetails[key]!!.size
      }
    }
    distanceUnit = CommonUtility.getLabel(
      "Kms", mContext.resources.getString(R.string.Kms),
      labelsRepository
    )
  }
}
