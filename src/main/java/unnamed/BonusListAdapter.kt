/*
 * Shows one plain TextView per bonus, built in code, with the name and the amount formatted with
 * the currency symbol kept in preferences. setBonuses replaces the whole list and redraws it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.dataSource.domain.response.earnings.BonusListResponseModel
import com.norvalia.tracknext.ui.payout.activity.BonusDetailsActivity

/** The bonuses earned in a period: name and amount; a tap opens the bonus's details. */
class BonusListAdapter(
    private var bonuses: List<BonusListResponseModel.Result>,
    private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val labelsRepository: LabelsRepository
) : RecyclerView.Adapter<BonusListAdapter.BonusHolder>() {

    class BonusHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setBonuses(list: List<BonusListResponseModel.Result>) {
        /**
         * The list is copied, so later changes to the caller's list do not reach the adapter until
         * setBonuses is called again.
         */
        bonuses = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusHolder =
        BonusHolder(TextView(context).apply { setPadding(24, 16, 24, 16) })

    override fun getItemCount(): Int = bonuses.size

    override fun onBindViewHolder(holder: BonusHolder, position: Int) {
        val bonus = bonuses[position]
        // A missing name shows as empty, and a missing amount shows as 0.0 in the stored currency.
        holder.text.text = (bonus.bonusProfileName ?: "") + "  " +
            CommonUtility.formatCurrencyWithSymbol(bonus.bonusAmount ?: 0.0, preferencesManager.getString("cur_symbol_"))
        holder.text.setOnClickListener {
            val intent = Intent(context, BonusDetailsActivity::class.java)
            // Each id is added only when present, so BonusDetailsActivity finds that extra absent
            // rather than null.
            bonus.dmBonusId?.let { intent.putExtra("dmBonusId", it) }
            bonus.bonusId?.let { intent.putExtra("bonusId", it) }
            context.startActivity(intent)
        }
    }
}
