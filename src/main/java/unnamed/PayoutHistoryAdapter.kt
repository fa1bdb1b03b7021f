/*
 * Binds a list of previous payouts into RecyclerView rows. onCreateViewHolder inflates each row
 * and PayoutViewHolder caches its views. onBindViewHolder fills in localized labels, the amount
 * split into a whole part and at most two decimal digits, the currency symbol and a date range.
 * Tapping a row starts PayoutDetailsActivity with that payout's values as extras.
 * setPreviousPayouts swaps in a new list and rebinds every row.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.earnings.EarningByPayoutResponseModel
import com.norvalia.tracknext.ui.payout.activity.PayoutDetailsActivity
import kotlin.math.floor

class PayoutHistoryAdapter(
    private val mContext: Activity,
    private val currencySymbol: String,
    private var previousPayout: List<EarningByPayoutResponseModel.PreviousPayout>,
    private val labelsRepository: LabelsRepository,
    private val mPreferencesManager: PreferencesManager,
) :
    RecyclerView.Adapter<PayoutHistoryAdapter.PayoutViewHolder>() {


    /**
     * payoutAmount, startDate and endDate are read with !!, so these extras must be non-null.
     * earning and bonusAmount are passed through unchanged.
     */
    private fun openPayoutDetails(payout: EarningByPayoutResponseModel.PreviousPayout, view: View) {
        val intent = Intent(mContext, PayoutDetailsActivity::class.java)
        intent.putExtra("payoutAmount", payout.payoutAmount!!)
        intent.putExtra("earningAmount", payout.earning)
        intent.putExtra("bonusAmount", payout.bonusAmount)
        intent.putExtra("startDate", payout.startDate!!)
        intent.putExtra("endDate", payout.endDate!!)
        CommonUtility.startActivitySafely(mContext, intent);
    }

    /**
     * This replaces the list reference and calls notifyDataSetChanged, so every visible row is
     * rebound with no per-item diffing.
     */
    fun setPreviousPayouts(list: List<EarningByPayoutResponseModel.PreviousPayout>) {
        previousPayout = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: PayoutViewHolder,
        position: Int,

        ) {
        // The labels are looked up again on each bind. The label key comes first and the string
        // resource is the fallback, then the result is uppercased.
        holder.tvPayout.text = CommonUtility.getLocalizedString(
            "payout_s",
            mContext.getString(R.string.payout),
            labelsRepository
        ).uppercase()
        holder.tvPeriod.text = CommonUtility.getLocalizedString(
            "period",
            mContext.getString(R.string.period),
            labelsRepository
        ).uppercase()
        var payout = previousPayout[position]

        // Take 1234.567: it differs from its floor, 1234.0, so 1234.0 goes to formatNumberString
        // and "567" is cut to ".56", which truncates rather than rounds. A whole value such as
        // 50.0 equals its floor and takes the else branch with an empty decimal.
        if (payout.payoutAmount != floor(payout.payoutAmount!!) && payout.payoutAmount.toString()
                .contains(".")
        ) {
            holder.tvPayoutAmt.text = CommonUtility.formatNumberString(
                payout.payoutAmount.toString().substringBefore(".").toDouble()
            )
            var decimalValue = payout.payoutAmount.toString().substringAfter(".")
            decimalValue =
                if (decimalValue.length > 2) decimalValue.substring(0, 2) else decimalValue
            holder.tvDecimal.text = ".$decimalValue"
        } else {
            holder.tvPayoutAmt.text = CommonUtility.formatNumberString(payout.payoutAmount)
            holder.tvDecimal.text = ""

        }
        holder.tvCurrency.text = currencySymbol

        // A timestamp of zero or less becomes an empty string, so the row shows only the separator
        // on that side. The start date has no year but the end date does.
        val startDate =
            if (payout.startDate!! > 0) DateUtils2.formatDate(
                "dd MMM",
                payout.startDate!!
            ) else ""
        val endDate =
            if (payout.endDate!! > 0) DateUtils2.formatDateLabel(
                "dd MMM yy",
                payout.endDate!!
            ) else ""
        holder.tvPayoutDate.text =
            startDate + " - " + endDate

        // The listener is set on every bind, so a recycled row opens the payout it currently
        // shows.
        holder.llPayoutItem.setOnClickListener { view ->
            openPayoutDetails(payout, view)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PayoutViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        var view = LayoutInflater.from(parent.context)
            .inflate(R.layout.previous_payout_list_item, parent, false)
        return PayoutViewHolder(view);
    }

    override fun getItemCount(): Int {
        return previousPayout.size
    }

    /**
     * Each child view is looked up once per holder, so binding does not call findViewById again.
     */
    inner class PayoutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val llPayoutItem: LinearLayout = itemView.findViewById(R.id.ll_payoutItem)
        val tvCurrency: TextView = itemView.findViewById(R.id.tv_currency)
        val tvPayoutAmt: TextView = itemView.findViewById(R.id.tv_payout_amt)
        val tvDecimal: TextView = itemView.findViewById(R.id.tv_decimal)
        val tvPayout: TextView = itemView.findViewById(R.id.tv_payout)
        val tvPeriod: TextView = itemView.findViewById(R.id.tv_period)
        val tvPayoutDate: TextView = itemView.findViewById(R.id.tv_payout_date)


    }

}
