/*
 * Shows ledger transactions in a RecyclerView, one row each with the transaction id, the date and
 * time, and a signed, coloured amount. Tapping a row runs an analytics callback and then opens a
 * details screen, passing the row's identifiers as extras. The adapter owns the backing list. It
 * hands its activity, repositories and preferences manager to each view holder, which formats the
 * row in bind. appendItems adds pages to the end and notifies only the inserted range.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.ui.cashDeposit.transactionDetails.TransactionDetailsActivity

class CashTransactionHistoryAdapter(
    private val paymentHistoryList: ArrayList<LedgerTransaction>,
    private var mContext : Activity,
    private var clientPropertyRepository: ClientPropertyRepository,
    private var labelsRepository: LabelsRepository,
    private var preferencesManager: PreferencesManager
) : RecyclerView.Adapter<CashTransactionHistoryAdapter.TransactionViewHolder>() {

    /**
     * Defaults to a no-op, so taps work before setAnalyticReportListener is called; each call to
     * the setter replaces the previous listener.
     */
    private var analyticReportListener: () -> Unit = {}

    class TransactionViewHolder(
        inflater: LayoutInflater, parent: ViewGroup, private var mContext: Activity,
        private var clientPropertyRepository: ClientPropertyRepository,
        private var labelsRepository: LabelsRepository,
        private var preferencesManager: PreferencesManager
    ) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_transaction_history_layout, parent, false)) {

        /**
         * These views are looked up once in init and kept, so bind does not search the row layout
         * again on every rebind.
         */
        private var tvTransactionId: TextView? = null
        private var tvTransactionDate: TextView? = null
        private var tvTransactionAmount: TextView? = null
        private var ivArrow: ImageView? = null

        private var currencySymbol: String? = null
        private var  view1: View? = null

        init {
            tvTransactionId = itemView.findViewById(R.id.tv_transactionId)
            tvTransactionDate = itemView.findViewById(R.id.tv_transactionDate)
            tvTransactionAmount = itemView.findViewById(R.id.tv_transactionAmount)
            ivArrow = itemView.findViewById(R.id.ic_arrow)
            view1 = itemView.findViewById(R.id.view1)
        }

        fun bind(cashTransactionHistoryModel: LedgerTransaction) {

            tvTransactionId?.setText(cashTransactionHistoryModel?.transactionId)
            // Date and time both come from transactionDate and are joined with one space; only the
            // date formatter receives clientPropertyRepository.
            tvTransactionDate?.text = DateUtils2.formatDate(
                mContext,
                cashTransactionHistoryModel.transactionDate, clientPropertyRepository
            ) + " " + DateUtils2.formatTime(
                mContext,
                cashTransactionHistoryModel.transactionDate
            )

            // The symbol is read from preferences again on every bind, and the string resource is
            // passed with it to getLocalizedTitle.
            val currencySymbol2: String? = preferencesManager.getString("cur_symbol_")
            val rupeeText: String? = mContext.resources?.getString(R.string.rupee_symbol)
            currencySymbol = CommonUtility.getLocalizedTitle(
                currencySymbol2, rupeeText, labelsRepository, false
            )


            // The amount is written only when transactionId is non-null and the type exactly
            // matches "Debit" or "Credit", case included. For example, a Debit of 250.0 shows "- "
            // plus the formatted amount in maroon. Any other type leaves the amount view
            // untouched.
            cashTransactionHistoryModel.transactionId?.let {
                val transactionAmount: Double = cashTransactionHistoryModel.transactionAmount
                if (cashTransactionHistoryModel.transactionType == "Debit") {
                    tvTransactionAmount?.setText("- ${CommonUtility.formatCurrencyWithSymbol(cashTransactionHistoryModel.transactionAmount, currencySymbol)}")
                    tvTransactionAmount?.setTextColor(mContext.resources!!.getColor(R.color.maroon))
                    ivArrow?.visibility = View.GONE
                }else if (cashTransactionHistoryModel.transactionType == "Credit") {
                    tvTransactionAmount?.setText("+ ${CommonUtility.formatCurrencyWithSymbol(cashTransactionHistoryModel.transactionAmount, currencySymbol)}")
                    tvTransactionAmount?.setTextColor(mContext.resources!!.getColor(R.color.teal))
                    ivArrow?.visibility = View.GONE
                }
            }
        }

        /**
         * Called only for the final position, so no divider follows the last row.
         */
        fun hideDivider() {
            view1?.visibility = View.GONE
        }



    }
    /**
     * The analytics listener runs before the intent is built. The four extras carry the row's
     * identifiers under fixed keys, and the launch goes through startActivitySafely.
     */
    private fun openTransactionDetails(cashTransactionHistoryModel: LedgerTransaction,v: View) {
        analyticReportListener()
        val intent: Intent = Intent(mContext, TransactionDetailsActivity::class.java)
        intent.putExtra("LEDGER_TRANSACTION_DETAILS_ID", cashTransactionHistoryModel.ledgerTransactionDetailsId)
        intent.putExtra("TRANSACTION_Id", cashTransactionHistoryModel.transactionId)
        intent.putExtra("TRANSACTION_CATEGORY", cashTransactionHistoryModel.transactioncategory)
        intent.putExtra("TRANSACTION_TYPE", cashTransactionHistoryModel.transactionType)
        CommonUtility.startActivitySafely(mContext, intent)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {

        val cashTransactionHistoryModel: LedgerTransaction = this.paymentHistoryList!!.get(position)
        holder.bind(cashTransactionHistoryModel)
        // With 10 items, only position 9 hides its divider.
        if (position == paymentHistoryList!!.size - 1) {
            holder.hideDivider()
        }
        // A fresh listener is set on every bind and captures this position's transaction, so a
        // recycled row opens the item it currently shows.
        holder.itemView.setOnClickListener(
           { v ->
               openTransactionDetails(cashTransactionHistoryModel,v)
           }
        )
    }

    /**
     * The parent's context is used only for inflation; each holder gets the adapter's activity and
     * repositories.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return TransactionViewHolder(layoutInflater, parent, mContext, clientPropertyRepository, labelsRepository, preferencesManager)
    }

    fun setAnalyticReportListener(analyticReportListener: () -> Unit) {
        this.analyticReportListener = analyticReportListener
    }

    /**
     * With 20 items, appending 10 inserts them at positions 20–29 and notifies just that range.
     * Appending an empty list notifies zero items.
     */
    fun appendItems(listItems: List<LedgerTransaction>) {
        val listIndex = paymentHistoryList!!.size
        paymentHistoryList!!.addAll(listItems)
        notifyItemRangeInserted(listIndex, listItems.size)
    }

    /**
     * Reads the live list size, so rows added by appendItems are counted.
     */
    override fun getItemCount(): Int {
        return paymentHistoryList!!.size
    }

}
