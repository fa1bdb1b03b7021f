/*
 * Shows one card per active bonus in a RecyclerView. For each card, onBindViewHolder finds the
 * milestone that the completed count currently falls in. It builds a progress line and a
 * distance-to-next-bonus line from localized labels, then hands the item's milestones to a nested
 * horizontal ActiveBonusMilestoneAdapter. Tapping the card or its milestone list calls
 * openBonusDetails or openBonusDetailsFromList, which choose the IDs sent to BonusDetailsActivity.
 * The list, context, display metrics, labels repository and preferences are fixed at construction
 * and shared by every bind and every view holder.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.earnings.CurrentEarningsResponseModel
import com.norvalia.tracknext.ui.payout.activity.BonusDetailsActivity

/**
 * Constructor arguments are copied into private fields in the init block. The list is only read,
 * so item count and positions stay as given.
 */
class ActiveBonusAdapter(
    activeBonusList: List<CurrentEarningsResponseModel.ActiveBonuse>,
    mContext: Context,
    displayMetrics: DisplayMetrics,
    labelsRepository: LabelsRepository,
    mPreferencesManager: PreferencesManager) :
    RecyclerView.Adapter<ActiveBonusAdapter.ActiveBonusViewHolder>() {

    private val activeBonusList: List<CurrentEarningsResponseModel.ActiveBonuse>

    /**
     * @return the context
     */
    lateinit var context: Context
        /**
         * Only the init block sets it, so it is initialized before any bind, click handler or view
         * holder reads it.
         */
        private set
    private val labelsRepository: LabelsRepository
    private var displayMetricsScreen: DisplayMetrics
    private val mPreferencesManager: PreferencesManager

    init {
        this.activeBonusList = activeBonusList
        context = mContext
        displayMetricsScreen = displayMetrics
        this.labelsRepository = labelsRepository
        this.mPreferencesManager = mPreferencesManager
    }

    /**
     * Picks the extras from the bonus IDs. A null or non-zero dmBonusId sends both IDs. A zero
     * dmBonusId with a null or non-zero bonusId sends only bonusId. Two zeros show a toast instead
     * of opening the screen.
     */
    fun openBonusDetails(
        active: CurrentEarningsResponseModel.ActiveBonuse,
        activeBonusAdapter: ActiveBonusAdapter,
        view: View
    ) {
        // A null dmBonusId also takes this branch and is sent as 0. For example, dmBonusId null
        // and bonusId 7 start the activity with dmBonusId 0 and bonusId 7.
        if (active.dmBonusId == null || active.dmBonusId != 0) {
            val intent = Intent(activeBonusAdapter.context, BonusDetailsActivity::class.java)
            intent.putExtra("dmBonusId", active.dmBonusId ?: 0)
            intent.putExtra("bonusId", active.bonusId ?: 0)
            activeBonusAdapter.context.startActivity(intent)
        } else {
            // Reached only when dmBonusId is exactly 0. The intent then carries bonusId alone,
            // with null again sent as 0.
            if (active.bonusId == null || active.bonusId != 0) {
                val intent = Intent(activeBonusAdapter.context, BonusDetailsActivity::class.java)
                intent.putExtra("bonusId", active.bonusId ?: 0)
                activeBonusAdapter.context.startActivity(intent)
            } else {
                // Both IDs are 0 here, so no details screen is opened.
                Toast.makeText(activeBonusAdapter.context, "Empty Bonus ID", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Uses the same branching and extras as openBonusDetails. It is the handler bound to the
     * nested milestone list rather than to the card.
     */
    fun openBonusDetailsFromList(
        active: CurrentEarningsResponseModel.ActiveBonuse,
        activeBonusAdapter: ActiveBonusAdapter,
        view: View
    ) {
        if (active.dmBonusId == null || active.dmBonusId != 0) {
            val intent = Intent(activeBonusAdapter.context, BonusDetailsActivity::class.java)
            intent.putExtra("dmBonusId", active.dmBonusId ?: 0)
            intent.putExtra("bonusId", active.bonusId ?: 0)
            activeBonusAdapter.context.startActivity(intent)
        } else {
            if (active.bonusId == null || active.bonusId != 0) {
                val intent = Intent(activeBonusAdapter.context, BonusDetailsActivity::class.java)
                intent.putExtra("bonusId", active.bonusId ?: 0)
                activeBonusAdapter.context.startActivity(intent)
            } else {
                Toast.makeText(activeBonusAdapter.context, "Empty Bonus ID", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Fills the card's name, message and progress text, then attaches the milestone list and click
     * handlers. The item must have non-null bonusRateDTOs and totalCompletedCount, or a !! throws.
     */
    override fun onBindViewHolder(holder: ActiveBonusViewHolder, pos: Int) {
        val activeBonuse = activeBonusList[pos]
        var unitOfOrders = ""
        // A null or unrecognized orderType is treated as hours, because equals on a null string
        // returns false here.
        if ((activeBonusList[pos]).orderType.equals("ORDER_COUNT")) {
            unitOfOrders = "orders"
        } else {
            unitOfOrders = "hours"
        }
        var overallMsg: String = ""
        var eachBonusMsg: String = ""
        // The completed count as shown in the progress line when the count is inside a milestone
        // range.
        val actualCount = CommonUtility.formatNumberString(activeBonusList[pos].totalCompletedCount)
        var remainingCount = 0.0
        // An empty milestone list leaves both messages blank.
        if (activeBonusList[pos].bonusRateDTOs!!.isNotEmpty()) {
            for (i in (activeBonusList[pos].bonusRateDTOs!!).indices) {
                val bonusRateDto = activeBonusList[pos].bonusRateDTOs!![i]
                var offerName = ""
                // Current milestone: the first one, or the one whose range holds the completed count
                if ((i >= 1 && ((activeBonusList[pos].totalCompletedCount!! >= (activeBonusList[pos].bonusRateDTOs!![i - 1].fromValue!!) &&
                            activeBonusList[pos].totalCompletedCount!! < bonusRateDto.fromValue!! ))) || i == 0) {
                    // The index 0 case always runs, and a later index whose range holds the count
                    // overwrites it. Example: fromValues 10, 20, 30 with 15 completed. Index 0
                    // sets remaining to -5, then index 1 (10 ≤ 15 < 20) resets it to 5, giving "5
                    // orders away from next bonus" and "15/20 orders".
                    if ((activeBonuse.orderType).equals("ORDER_COUNT")) {
                        remainingCount = bonusRateDto.fromValue!! - activeBonuse.totalCompletedCount!!
                    } else {
                        remainingCount = CommonUtility.formatDifference(bonusRateDto.fromValue!!, activeBonuse.totalCompletedCount!!).toDouble()
                    }
                    if (unitOfOrders == "orders") {
                        // The singular label is used only when exactly one unit remains. Order
                        // labels are lowercased; hour labels are used as returned, and the !! on
                        // order labels throws if the lookup gives null.
                        if (remainingCount == 1.0) {
                            offerName = CommonUtility.getLocalizedString("order", context.getString(R.string.order),labelsRepository)!!.lowercase()
                        } else {
                            offerName = CommonUtility.getLocalizedString("Orders", context.getString(R.string.by_order),labelsRepository)!!.lowercase()
                        }
                    } else {
                        if (remainingCount == 1.0) {
                            offerName = CommonUtility.getLocalizedString("hour", context.getString(R.string.hour),labelsRepository)
                        } else {
                            offerName = CommonUtility.getLocalizedString("hoursStr", context.getString(R.string.hours),labelsRepository)
                        }
                    }
                    val remain = CommonUtility.formatNumberString(remainingCount)
                    eachBonusMsg = "${remain} ${offerName} ${CommonUtility.getLocalizedString("away_from_next", context.getString(R.string.away_from_next),labelsRepository)} ${CommonUtility.getLocalizedString("bonus_s", context.getString(R.string.by_bonus),labelsRepository)!!.lowercase()}"
                    // Progress toward the current milestone, for example "15/20 orders" or "3/5
                    // hours".
                    overallMsg = "${actualCount}/${bonusRateDto.fromValue.let {
                        CommonUtility.formatNumberString(it)
                    }} ${offerName}"
                }
                // Last milestone reached: every bonus is achieved
                if ((i == activeBonusList[pos].bonusRateDTOs!!.size - 1) && (activeBonusList[pos].totalCompletedCount!! >= bonusRateDto.fromValue!!)) {
                    // This block runs after the range check for the same index, so it overrides
                    // those messages once the count reaches the final target. With a single
                    // milestone, both blocks run at index 0.
                    eachBonusMsg = "${CommonUtility.getLocalizedString("ALL", context.getString(R.string.all),labelsRepository)} ${CommonUtility.getLocalizedString("bonus_s", context.getString(R.string.by_bonus),labelsRepository)!!.lowercase()} ${CommonUtility.getLocalizedString("achieved", context.getString(R.string.achieved),labelsRepository)}"
                    // At exactly the final target, the count shows as "N/N" and the target decides
                    // singular or plural. Past the target, a "+" is added and the completed count
                    // decides the unit. Example: 35 completed over a final 30 gives "35/30+
                    // orders".
                    if (bonusRateDto.fromValue == activeBonuse.totalCompletedCount) {
                        if (unitOfOrders == "orders") {
                            if (bonusRateDto.fromValue == 1.0) {
                                offerName = CommonUtility.getLocalizedString("order", context.getString(R.string.order),labelsRepository)!!.lowercase()
                            } else {
                                offerName = CommonUtility.getLocalizedString("Orders", context.getString(R.string.by_order),labelsRepository)!!.lowercase()
                            }
                        } else {
                            if (bonusRateDto.fromValue == 1.0) {
                                offerName = CommonUtility.getLocalizedString("hour", context.getString(R.string.hour),labelsRepository)
                            } else {
                                offerName = CommonUtility.getLocalizedString("hoursStr", context.getString(R.string.hours),labelsRepository)
                            }
                        }
                        overallMsg = "${activeBonuse.totalCompletedCount.let { CommonUtility.formatNumberString(it) }}/${bonusRateDto.fromValue.let {
                            CommonUtility.formatNumberString(
                                it
                            )
                        }} ${offerName}"

                    } else {
                        if (unitOfOrders == "orders") {
                            if (activeBonuse.totalCompletedCount == 1.0) {
                                offerName = CommonUtility.getLocalizedString("order", context.getString(R.string.order),labelsRepository)!!.lowercase()
                            } else {
                                offerName = CommonUtility.getLocalizedString("Orders", context.getString(R.string.by_order),labelsRepository)!!.lowercase()
                            }
                        } else {
                            if (activeBonuse.totalCompletedCount == 1.0) {
                                offerName = CommonUtility.getLocalizedString("hour", context.getString(R.string.hour),labelsRepository)
                            } else {
                                offerName = CommonUtility.getLocalizedString("hoursStr", context.getString(R.string.hours),labelsRepository)
                            }
                        }
                        overallMsg = "${activeBonuse.totalCompletedCount.let { CommonUtility.formatNumberString(it) }}/${bonusRateDto.fromValue.let {
                            CommonUtility.formatNumberString(
                                it
                            )
                        }}+ ${offerName}"
                    }
                }
            }
        } else {
            overallMsg = ""
            eachBonusMsg = ""
        }

        holder.tv_BonusName.setText(activeBonuse.bonusProfileName)
        holder.tv_BonusMsg.setText(eachBonusMsg)
        holder.tv_orderCount.setText(overallMsg)
        // The nested adapter gets the same completed count plus this item's IDs and orderType,
        // with nulls replaced by 0 and empty text.
        val adapter = ActiveBonusMilestoneAdapter(
            activeBonusList[pos].bonusRateDTOs,
            activeBonusList[pos].totalCompletedCount!!,
            context,
            displayMetricsScreen,
            labelsRepository,
            mPreferencesManager,
            activeBonuse.dmBonusId ?: 0,
            activeBonuse.bonusId ?: 0,
            activeBonuse.orderType ?: ""
        )
        holder.rv_BonusItem.adapter = adapter


        // Listeners are set on every bind, replacing those from the view's previous item, so each
        // click acts on the bonus now shown.
        holder.rl_activeBonus.setOnClickListener(View.OnClickListener {
            openBonusDetails(activeBonuse, this@ActiveBonusAdapter, it)
        })

        holder.rv_BonusItem.setOnClickListener(View.OnClickListener {
            openBonusDetailsFromList(activeBonuse, this@ActiveBonusAdapter, it)
        })
    }

    /**
     * It is an inner class so it can read the outer context when giving the milestone list a
     * horizontal, non-reversed LinearLayoutManager. That setup happens once per created holder,
     * not once per bind.
     */
    inner class ActiveBonusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_BonusName: TextView
        val tv_BonusMsg: TextView
        val tv_orderCount: TextView
        val rv_BonusItem: RecyclerView
        val rl_activeBonus: RelativeLayout

        init {
            tv_BonusName = itemView.findViewById(R.id.tv_BonusName)
            tv_BonusMsg = itemView.findViewById(R.id.tv_BonusMsg)
            tv_orderCount = itemView.findViewById(R.id.tv_orderCount)
            rv_BonusItem = itemView.findViewById(R.id.rv_BonusItem)
            rv_BonusItem.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rl_activeBonus = itemView.findViewById(R.id.rl_activeBonus)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ActiveBonusViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself. Passing the parent
        // still lets the layout's params resolve.
        val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.activebonus_list_item, viewGroup, false)
        return ActiveBonusViewHolder(view)
    }

    override fun getItemCount(): Int {
        // One row per active bonus in the list given at construction.
        return activeBonusList.size
    }

}
