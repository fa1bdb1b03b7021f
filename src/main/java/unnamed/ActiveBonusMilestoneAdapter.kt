/*
 * Binds one row per bonus milestone in a RecyclerView. Each row shows a status icon or step
 * number, a currency-prefixed amount, and a divider to the next milestone. Its look comes from
 * comparing totalCompletedCount with the fromValue of this milestone, the previous one and the
 * next one, so the list is read as ordered by rising fromValue. Divider widths are worked out from
 * the screen width so the milestones spread across it. Tapping a row opens BonusDetailsActivity
 * with whichever bonus ids are non-zero, or shows a toast when both are zero.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.earnings.CurrentEarningsResponseModel
import com.norvalia.tracknext.ui.payout.activity.BonusDetailsActivity

/**
 * bonusItem must be non-null, as must each item's fromValue, rateType and rate; toValue must be
 * non-null for Per_Order items. Otherwise the !! operators in binding and getItemCount throw.
 */
class ActiveBonusMilestoneAdapter(private val bonusItem: List<CurrentEarningsResponseModel.BonusRateDTO>?, private val totalCompletedCount: Double, private val mContext: Context, displayMetrics: DisplayMetrics, private val labelsRepository: LabelsRepository, private val mPreferencesManager: PreferencesManager, private val dmBonusID: Int, private val BonusID: Int, private val bonusType: String) : RecyclerView.Adapter<ActiveBonusMilestoneAdapter.BonusMilestoneViewHolder>() {
    private var mcontext: Context = mContext
    private var displayMetricsScreen: DisplayMetrics = displayMetrics


    override fun onBindViewHolder(holder: BonusMilestoneViewHolder, position: Int) {

        var currencyExchangeRateValue: String? = mPreferencesManager.getString("cur_symbol_")
        val currencyDefaultValue = mcontext.getString(R.string.rupee_symbol)
        // The stored currency preference and the rupee string resource are passed to
        // getLocalizedTitle, and its result is the prefix put before every amount.
        val localizedText = CommonUtility.getLocalizedTitle(currencyExchangeRateValue, currencyDefaultValue, labelsRepository, false)


        val data = bonusItem!![position]

        // The last milestone has nothing after it, so its divider is hidden and no width is
        // computed.
        if (position == bonusItem.size - 1) {
            holder.view_divider.visibility = View.GONE
        } else {
            holder.view_divider.visibility = View.VISIBLE
            val dividerLayoutParams = holder.view_divider.layoutParams
            val dividerWidth: Int
            val widthPixels = displayMetricsScreen.widthPixels
            // All terms are in dp and converted by dpToPx: 16 dp padding on each side, 30 dp per
            // milestone icon, and a gap term of 6 dp plus 6 dp for each milestone beyond two.
            // Example with 4 items at 1 px per dp on a 1080 px screen: (1080 − 32 − 120 − 18) / 3
            // = 303 px per divider.
            val totalPadding = 16 + 16
            val dimeWidth = 30 * bonusItem.size
            val finalCalc = 6 + (6 * (bonusItem.size - 2))
            if (bonusItem.size >= 3 && bonusItem.size < 5) {
                dividerWidth = (widthPixels - CommonUtility.dpToPx(totalPadding, mcontext) - CommonUtility.dpToPx(dimeWidth, mcontext) - CommonUtility.dpToPx(finalCalc, mcontext)) / (bonusItem.size - 1)
                // Widths under 50 px are raised to 50. Lists of 5 or more keep the layout's own
                // width.
                dividerLayoutParams.width = if (dividerWidth < 50) 50 else dividerWidth
                holder.view_divider.layoutParams = dividerLayoutParams
            } else if (bonusItem.size == 2) {
                // With two items this is the same formula with the single gap term of 6 dp, spread
                // over one divider.
                dividerLayoutParams.width = widthPixels - CommonUtility.dpToPx(32, mcontext) - CommonUtility.dpToPx(bonusItem.size * 30, mcontext) - CommonUtility.dpToPx(6, mcontext)
                holder.view_divider.layoutParams = dividerLayoutParams

            }
        }


        // The milestone is reached. A Per_Order milestone whose non-zero toValue has not yet been
        // passed gets the checkpoint-reached icon because it is still collecting. Otherwise the
        // milestone shows as complete.
        if (totalCompletedCount >= data.fromValue!!) {
            holder.iv_mileStoneStatus.visibility = View.VISIBLE
            holder.tv_pendingMileStone.visibility = View.GONE

            if (data.rateType!! == "Per_Order") {
                if (data.toValue!! > 0 && data.toValue > totalCompletedCount) {
                    holder.iv_mileStoneStatus.setImageResource(R.drawable.ic_checkpoint_reached)
                    holder.tv_mileStoneAmount.setTextColor(ContextCompat.getColor(mcontext, R.color.bonus_checkpoint_reached))
                } else {
                    holder.iv_mileStoneStatus.setImageResource(R.drawable.ic_icon_complete)
                    holder.tv_mileStoneAmount.setTextColor(ContextCompat.getColor(mcontext, R.color.bonus_progress_success))
                }
            } else {
                holder.iv_mileStoneStatus.setImageResource(R.drawable.ic_icon_complete)
                holder.tv_mileStoneAmount.setTextColor(ContextCompat.getColor(mcontext, R.color.bonus_progress_success))
            }
        } else if (totalCompletedCount < data.fromValue) {

            // Only the first unreached milestone gets the yellow milestone icon: either its
            // predecessor is reached, or it is at position 0. Later unreached milestones show
            // their 1-based position instead.
            val isPrevComplete = position >= 1 && totalCompletedCount >= bonusItem[position - 1].fromValue!!

            if (isPrevComplete || position == 0) {
                holder.iv_mileStoneStatus.visibility = View.VISIBLE
                holder.tv_pendingMileStone.visibility = View.GONE
                holder.iv_mileStoneStatus.setImageResource(R.drawable.ic_icon_milestone)
                holder.tv_mileStoneAmount.setTextColor(ContextCompat.getColor(mcontext, R.color.yellow))
            } else {
                holder.iv_mileStoneStatus.visibility = View.GONE
                holder.tv_pendingMileStone.visibility = View.VISIBLE
                holder.tv_pendingMileStone.text = (position + 1).toString()
                holder.tv_mileStoneAmount.setTextColor(ContextCompat.getColor(mcontext, R.color.custom_msg_AB))
            }
        }

        // Divider colour: success if the next milestone is reached; yellow if this one is reached
        // but the next is not; hightlight_yellow otherwise.
        val nextPosition = position + 1
        if (nextPosition < bonusItem.size && totalCompletedCount >= bonusItem[nextPosition].fromValue!!) {
            holder.view_divider.background = ContextCompat.getDrawable(mcontext, R.color.bonus_progress_success)
        } else if (nextPosition < bonusItem.size && totalCompletedCount < bonusItem[nextPosition].fromValue!! && totalCompletedCount >= data.fromValue) {
            holder.view_divider.background = ContextCompat.getDrawable(mcontext, R.color.yellow)
        } else {
            holder.view_divider.background = ContextCompat.getDrawable(mcontext, R.color.hightlight_yellow)
        }

        // holds the number of orders paid at this rate until it is multiplied by the rate
        var totalAmount = 1.0
        // Per_Order amounts are rate × orders counted in the band. ORDER_COUNT counts both ends;
        // other types count one end fewer. Example for ORDER_COUNT with from 11, to 20, rate 10:
        // 15 done gives 5 × 10 = 50; 25 done gives 10 × 10 = 100. A toValue of 0 leaves the band
        // open-ended. Below fromValue the count stays 1, so the bare rate is shown.
        if (data.rateType!! == "Per_Order") {
            if (bonusType == "ORDER_COUNT") {
                if (data.toValue!! == 0.0) {
                    totalAmount = if (totalCompletedCount < data.fromValue) 1.0 else (totalCompletedCount - data.fromValue + 1)
                } else if (totalCompletedCount > data.toValue) {
                    totalAmount = data.toValue - data.fromValue + 1
                } else if (totalCompletedCount > data.fromValue) {
                    totalAmount = totalCompletedCount - data.fromValue + 1
                }
            } else {
                if (data.toValue!! == 0.0) {
                    totalAmount = if (totalCompletedCount < data.fromValue) 1.0 else (totalCompletedCount - data.fromValue)
                } else if (totalCompletedCount > data.toValue) {
                    totalAmount = data.toValue - data.fromValue
                } else if (totalCompletedCount >= data.fromValue) {
                    // For non-ORDER_COUNT bonuses, a total exactly at fromValue gives 0 here, so
                    // the amount shown is 0.
                    totalAmount = totalCompletedCount - data.fromValue
                }
            }
            totalAmount *= data.rate!!
            holder.tv_mileStoneAmount.text = localizedText + CommonUtility.formatNumberString(totalAmount)

        } else {
            // Other rate types show the flat rate whatever the progress.
            holder.tv_mileStoneAmount.text = localizedText + CommonUtility.formatNumberString(data.rate)
        }

        // A non-zero dmBonusID sends both ids. Otherwise only bonusId is sent, and only if it is
        // non-zero.
        holder.ll_bonusRVItem.setOnClickListener(View.OnClickListener { view ->
            if (dmBonusID != 0) {
                val intent = Intent(mContext, BonusDetailsActivity::class.java)
                intent.putExtra("dmBonusId", dmBonusID)
                intent.putExtra("bonusId", BonusID)
                mContext.startActivity(intent)
            } else {
                if (BonusID != 0) {
                    val intent = Intent(mContext, BonusDetailsActivity::class.java)
                    intent.putExtra("bonusId", BonusID)
                    mContext.startActivity(intent)
                } else {
                    Toast.makeText(mContext,"Empty Bonus ID", Toast.LENGTH_SHORT).show()
                }
            }


        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusMilestoneViewHolder {
        return BonusMilestoneViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.active_bonus_milestone_item, parent, false))
    }

    override fun getItemCount(): Int {
        return this.bonusItem!!.size
    }

    /**
     * Looks up each child view once per inflated row, so binding does no view searches.
     */
    inner class BonusMilestoneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv_mileStoneStatus = itemView.findViewById<View>(R.id.iv_mileStoneStatus) as ImageView
        val tv_mileStoneAmount = itemView.findViewById<View>(R.id.tv_mileStoneAmount) as TextView
        val view_divider = itemView.findViewById<View>(R.id.view_divider) as View
        val tv_pendingMileStone = itemView.findViewById<View>(R.id.tv_pendingMileStone) as TextView
        val ll_bonusRVItem = itemView.findViewById<View>(R.id.ll_bonusRVItem) as LinearLayout
    }
}
