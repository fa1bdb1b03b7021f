/*
 * Renders a bonus's rate tiers as a list of milestone rows, comparing the worker's completed count
 * with each tier's fromValue and toValue. Each bind puts a row in one of three states (reached,
 * next target shown as a distance "away", or a pending numbered step) by comparing the count with
 * this row's threshold and the following row's, so rows are read from highest to lowest threshold.
 * Labels come from the labels repository with string resources as fallback, and the currency
 * symbol comes from preferences. A bonusType of "ORDER_COUNT" switches both the wording and the
 * amount arithmetic between orders and hours.
 */
package unnamed

import androidx.core.content.ContextCompat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.earnings.BonusDetailsResponseModel
import java.util.Locale

/**
 * bonusItem must be non-null, because construction force-unwraps it and throws
 * NullPointerException otherwise. totalCompletedCount is compared as a Double, so fractional hours
 * compare directly against the thresholds.
 */
class BonusMilestoneAdapter(
    private val bonusItem: List<BonusDetailsResponseModel.BonusRateDTO>?,
    private val totalCompletedCount: Double,
    private val bonusType: String,
    private val mContext: Context,
    private val labelsRepository: LabelsRepository,
    private val mPreferencesManager: PreferencesManager,
) : RecyclerView.Adapter<BonusMilestoneAdapter.MilestoneViewHolder>() {
    /**
     * Second reference to the same Context, read only when the divider drawables are resolved.
     */
    private var mcontext: Context = mContext
    /**
     * Mutable copy of the tiers. Each bind removes its entry from this copy, but row content and
     * the item count are always read from bonusItem.
     */
    private var sortedList = bonusItem!!.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MilestoneViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.bonus_details_milestone_item, parent, false)
        return MilestoneViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: MilestoneViewHolder,
        position: Int,
    ) {
        var milestoneText = ""
        val curSymbol = mPreferencesManager.getPreference("cur_symbol_")
        val dumCurSymbol = mContext.getString(R.string.rupee_symbol)

        // Localized currency symbol taken from the stored preference, with the rupee string
        // resource passed as the fallback to the label lookup.
        val currency =
            CommonUtility.getLocalizedTitle(curSymbol, dumCurSymbol, labelsRepository, false)

        // Plural unit word, used for every fromValue except exactly 1.0. Any bonusType other than
        // ORDER_COUNT is treated as hours.
        val orderWord =
            if (bonusType == "ORDER_COUNT") {
                CommonUtility.getLabel(
                    "Orders",
                    mContext.getString(R.string.orders),
                    labelsRepository,
                )
            } else {
                CommonUtility.getLabel(
                    "hoursStr",
                    mContext.getString(R.string.hours),
                    labelsRepository,
                )
            }
        val bonus = bonusItem!![position]

        // The last row has no connector below it, so its divider is hidden and the colour set for
        // it later is never visible.
        if (position == bonusItem.size - 1) {
            holder.viewDivider.visibility = View.GONE
        } else {
            holder.viewDivider.visibility = View.VISIBLE
        }

        val value: Double = bonus.fromValue!!
        val fromValue = CommonUtility.formatNumberString(value)

        // The singular word is used only when fromValue is exactly 1.0, giving for example
        // "complete 1 order". Values such as 2.0 or 0.5 get the plural word.
        val ORDER_WORD = if (value == 1.0) {
            if (bonusType == "ORDER_COUNT")
                CommonUtility.getLabel(
                    "order",
                    mContext.getString(R.string.order),
                    labelsRepository,
                ) else CommonUtility.getLabel(
                "hour",
                mContext.getString(R.string.hour),
                labelsRepository,
            )
        } else {
            orderWord
        }

        val ORDER_WORD_LOWER = ORDER_WORD.lowercase(Locale.ROOT)

        // Reached tier, where the status icon replaces the numbered badge. A Per_Order tier that
        // is still open (toValue > 0 and the count below it) gets the checkpoint icon to show the
        // band is in progress; every other reached tier shows the complete icon.
        if (totalCompletedCount >= bonus.fromValue!!) {
            holder.ivMileStoneStatus.visibility = View.VISIBLE
            holder.tvPendingMileStone.visibility = View.GONE

            // Per_Order tiers must carry a toValue, because it is force-unwrapped on this path.
            if (bonus.rateType!! == "Per_Order") {
                if (bonus.toValue!! > 0 && totalCompletedCount < bonus.toValue!!) {
                    holder.ivMileStoneStatus.setImageResource(R.drawable.ic_checkpoint_reached)
                } else {
                    holder.ivMileStoneStatus.setImageResource(R.drawable.ic_icon_complete)
                }
            } else {
                holder.ivMileStoneStatus.setImageResource(R.drawable.ic_icon_complete)
            }

            // Count shown in the "completed" text. For a Per_Order tier from 10 to 20, a count of
            // 15 shows 15, while a count of 25 shows 10 unless this is the first row, which shows
            // the full 25. Non-Per_Order tiers always show fromValue.
            var completedStr = 0.0
            if ((bonus.rateType == "Per_Order") &&
                totalCompletedCount > bonus.fromValue!! && position == 0
            ) {
                completedStr = totalCompletedCount
            } else if (bonus.rateType == "Per_Order") {
                val toValue: Double = bonus.toValue!!
                if (toValue > 0 && bonus.toValue!! > totalCompletedCount) completedStr =
                    totalCompletedCount else if (toValue > 0 && totalCompletedCount > bonus.toValue!!) completedStr =
                    bonus.fromValue!! else completedStr = bonus.fromValue!!
            } else  // its not a PER order type
                completedStr = bonus.fromValue!!


            val completedStrFinal = CommonUtility.formatNumberString(completedStr)
            milestoneText = CommonUtility.getLabel(
                "completed",
                mContext.getString(R.string.completed),
                labelsRepository,
            ) + " " + completedStrFinal +
                    " " + ORDER_WORD_LOWER
            holder.tvMileStoneMsg.text = milestoneText
        } else if (totalCompletedCount < bonus.fromValue!!) {
            if (position + 1 <= bonusItem.size - 1) {
                // The following tier is reached but this one is not, so this row is the next
                // target and shows the distance. For example, fromValue 50 and count 42 give a
                // formatted 8 followed by "orders away". Hours use getRemainingHours instead of
                // plain subtraction.
                if (totalCompletedCount >= bonusItem[position + 1].fromValue!!) {
                    holder.ivMileStoneStatus.visibility = View.VISIBLE
                    holder.tvPendingMileStone.visibility = View.GONE
                    holder.ivMileStoneStatus.setImageResource(R.drawable.ic_icon_milestone)
                    var diff: String? = null
                    if (bonusType == "ORDER_COUNT") {
                        diff = CommonUtility.formatNumberString(bonus.fromValue!! - totalCompletedCount)
                    } else {
                        diff = CommonUtility.getRemainingHours(bonus.fromValue!!, totalCompletedCount).toDouble().toString()
                    }

                    milestoneText = (diff + " " + ORDER_WORD_LOWER + " " + CommonUtility.getLabel(
                        "away",
                        mContext.getString(R.string.away),
                        labelsRepository,
                    ))
                    holder.tvMileStoneMsg.text = milestoneText
                } else {
                    // Neither this tier nor the following one is reached. The row shows a numbered
                    // badge of position + 1, so the first row reads 1, with a "complete N" prompt.
                    if (position != bonusItem.size - 1) {
                        holder.ivMileStoneStatus.visibility = View.GONE
                        holder.tvPendingMileStone.visibility = View.VISIBLE
                        holder.tvPendingMileStone.text = (position + 1).toString()
                        milestoneText = CommonUtility.getLabel(
                            "complete",
                            mContext.getString(R.string.complete),
                            labelsRepository,
                        ) + " " + fromValue +
                                " " + ORDER_WORD_LOWER
                        holder.tvMileStoneMsg.text = milestoneText
                    } else {
                        holder.ivMileStoneStatus.visibility = View.VISIBLE
                        holder.tvPendingMileStone.visibility = View.GONE
                        holder.ivMileStoneStatus.setImageResource(R.drawable.ic_icon_milestone)
                        var diff: String? = null
                        if (bonusType == "ORDER_COUNT") {
                            diff = CommonUtility.formatNumberString(bonus.fromValue!! - totalCompletedCount)
                        } else {
                            diff = CommonUtility.getRemainingHours(bonus.fromValue!!, totalCompletedCount).toDouble().toString()
                        }

                        milestoneText = (diff + " " + ORDER_WORD_LOWER + " " + CommonUtility.getLabel(
                            "away",
                            mContext.getString(R.string.away),
                            labelsRepository,
                        ))
                        holder.tvMileStoneMsg.text = milestoneText
                    }
                }
            } else if (position != bonusItem.size - 1) {
                holder.ivMileStoneStatus.visibility = View.GONE
                holder.tvPendingMileStone.visibility = View.VISIBLE
                holder.tvPendingMileStone.text = (position + 1).toString()
                milestoneText = CommonUtility.getLabel(
                    "complete",
                    mContext.getString(R.string.complete),
                    labelsRepository,
                ) + " " + fromValue + " " +
                        ORDER_WORD_LOWER
                holder.tvMileStoneMsg.text = milestoneText
            } else {
                holder.ivMileStoneStatus.visibility = View.VISIBLE
                holder.tvPendingMileStone.visibility = View.GONE
                holder.ivMileStoneStatus.setImageResource(R.drawable.ic_icon_milestone)
                var diff: String? = null
                if (bonusType == "ORDER_COUNT") {
                    diff = CommonUtility.formatNumberString(bonus.fromValue!! - totalCompletedCount)
                } else {
                    diff = CommonUtility.getRemainingHours(bonus.fromValue!!, totalCompletedCount).toDouble().toString()
                }

                milestoneText = (diff + " " + ORDER_WORD_LOWER + " " + CommonUtility.getLabel(
                    "away",
                    mContext.getString(R.string.away),
                    labelsRepository,
                ))
                holder.tvMileStoneMsg.text = milestoneText
            }
        }


        // Divider colour between this row and the next one. It is highlight yellow when both rows
        // are unreached, and yellow at the boundary where the next row is reached but this one is
        // not. Every other case, including every reached row, gets the success colour.
        if (position + 1 < bonusItem.size && (totalCompletedCount < bonusItem[position + 1].fromValue!!) && (totalCompletedCount < bonus.fromValue!!)) {
            holder.viewDivider.background =
                ContextCompat.getDrawable(mcontext, R.color.hightlight_yellow)
        } else if (position + 1 < bonusItem.size && ((totalCompletedCount >= bonusItem[position + 1].fromValue!!) && (totalCompletedCount < bonus.fromValue!!))) {
            holder.viewDivider.background =
                ContextCompat.getDrawable(mcontext, R.color.yellow)
        } else {
            holder.viewDivider.background =
                ContextCompat.getDrawable(mcontext, R.color.bonus_progress_success)
        }


        // Number of units paid at the per-unit rate. Orders count inclusively (+1) and hours do
        // not, so a tier from 10 to 20 with a count of 15 gives 6 orders or 5 hours. A count above
        // toValue is capped at the tier width, a toValue of 0 means no upper bound, and an
        // unreached tier shows the rate for one unit.
        var rateFactor = 0.0

        if (bonus.rateType!! == "Per_Order") {
            if (bonusType == "ORDER_COUNT") {
                if (bonus.toValue!! == 0.0) {
                    rateFactor = if (totalCompletedCount < bonus.fromValue!!) 1.0 else totalCompletedCount - bonus.fromValue!! + 1
                } else if (totalCompletedCount > bonus.toValue!!) {
                    rateFactor = bonus.toValue!! - bonus.fromValue!! + 1
                } else if (totalCompletedCount > bonus.fromValue!!) {
                    rateFactor = totalCompletedCount - bonus.fromValue!! + 1
                } else {
                    rateFactor = 1.0
                }
            } else {
                if (bonus.toValue!! == 0.0) {
                    rateFactor = if (totalCompletedCount < bonus.fromValue!!) 1.0 else totalCompletedCount - bonus.fromValue!!
                } else if (totalCompletedCount > bonus.toValue!!) {
                    rateFactor = bonus.toValue!! - bonus.fromValue!!
                } else if (totalCompletedCount > bonus.fromValue!!) {
                    rateFactor = totalCompletedCount - bonus.fromValue!!
                } else {
                    rateFactor = 1.0
                }
            }

            // For example, 6 units at rate 5 give 30, shown after the currency symbol. The rate is
            // force-unwrapped for Per_Order tiers.
            val milestoneAmount = rateFactor * bonus.rate!!
            holder.tvMileStoneAmount.text =
                currency + CommonUtility.formatNumberString(milestoneAmount)
        } else {
            // Other rate types show the tier's flat rate without any multiplication.
            holder.tvMileStoneAmount.text =
                currency + CommonUtility.formatNumberString(bonus.rate)
        }

        sortedList.remove(bonus)
    }

    /**
     * The row count follows bonusItem, not sortedList, so the removals made during binding never
     * shrink the list.
     */
    override fun getItemCount(): Int {
        return bonusItem!!.size
    }

    /**
     * Looks up the row views from bonus_details_milestone_item once per holder, so each bind
     * reuses them.
     */
    inner class MilestoneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivMileStoneStatus: ImageView = itemView.findViewById(R.id.iv_mileStoneStatus)
        val tvMileStoneAmount: TextView = itemView.findViewById(R.id.tv_mileStoneAmount)
        val tvMileStoneMsg: TextView = itemView.findViewById(R.id.tv_mileStoneMsg)
        val viewDivider: View = itemView.findViewById(R.id.view_divider)
        val tvPendingMileStone: TextView = itemView.findViewById(R.id.tv_pendingMileStone)
    }
}
