/*
 * Shows a list of cash transfer requests as two kinds of cards: entries whose requestType is
 * "Send" get a card with a cancel button, and "Received" entries get one with accept and reject
 * buttons. getItemViewType maps each entry's type to 1 or 2, onCreateViewHolder inflates the
 * layout for that number, and onBindViewHolder passes the entry to the matching holder's bind.
 * Labels and confirmation messages are resolved once when the adapter is built and shared by every
 * holder. Button taps are not handled here but forwarded, with the request's ids, amount and
 * category, to the hosting Context through its callback interface.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import unnamed.CommonUtility.getLocalizedString
import unnamed.CommonUtility.getClientPropertyValue
import unnamed.DateUtils2.formatDate
import unnamed.DateUtils2.formatTime

class CashTransferRequestsAdapter(
    private val mContext: Context,
    private val currencySymbol: String,
    private val cashTransferDetailsList:ArrayList<CashTransferDetail>,
    private val labelsRepository: LabelsRepository,
    private val clientPropertyRepository: ClientPropertyRepository,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each text comes from getLocalizedString given a label key, a string resource and the labels
     * repository, and is computed once per adapter rather than on each bind.
     */
    private val acceptMessageForRequest = getLocalizedString("Are you sure you want to Accept the Request?",mContext.getString(R.string.accept_message_for_request),labelsRepository)
    private val rejectMessageForRequest = getLocalizedString("Are you sure you want to Reject the Request?",mContext.getString(R.string.reject_message_for_request),labelsRepository)
    private val cancelMessageForRequest = getLocalizedString("Are you sure you want to Cancel the Request?",mContext.getString(R.string.cancel_message_for_request),labelsRepository)
    /**
     * The button label is two separately resolved labels, the action word and the word for
     * request, joined by one space.
     */
    private val acceptRequest = getLocalizedString("ACCEPT",mContext.getString(R.string.ACCEPT),labelsRepository)+" "+ getLocalizedString("request",mContext.getString(R.string.request),labelsRepository)
    private val rejectRequest = getLocalizedString("REJECT",mContext.getString(R.string.REJECT),labelsRepository)+" "+ getLocalizedString("request",mContext.getString(R.string.request),labelsRepository)
    private val cancelRequest = getLocalizedString("Cancel Request",mContext.getString(R.string.cancel_request),labelsRepository)
    private val requestedBy = getLocalizedString("Requested by",mContext.getString(R.string.requested_by),labelsRepository)
    private val sentTo = getLocalizedString("Sent to",mContext.getString(R.string.sent_to),labelsRepository)

    private val dateFormat = getClientPropertyValue(NorvaLiaConstants.DATE_FORMAT_KEY, clientPropertyRepository) + " hh:mm aa"
    /**
     * The Context passed in must implement ITransactionRequestsAdapterCallback, or this cast
     * throws ClassCastException while the adapter is being constructed.
     */
    private val transactionRequestsAdapterCallback = mContext as ITransactionRequestsAdapterCallback

    /**
     * viewType is the number returned by getItemViewType: 1 inflates the sent card, 2 the received
     * card, and any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> { // SENDER layout
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.cash_transfer_request_sent_card, parent, false)
                SentRequestViewHolder(view)
            }
            2 -> { // RECEIVER layout
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.cash_transfer_request_received_card, parent, false)
                ReceivedRequestViewHolder(view)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * An out-of-range position gives null through getOrNull, and it falls to the else branch and
     * throws, as does any requestType other than exactly "Send" or "Received", so every entry in
     * the list must carry one of those two strings.
     */
    override fun getItemViewType(position: Int): Int {
        return when (cashTransferDetailsList.getOrNull(position)?.requestType) {
            "Send" -> 1
            "Received" -> 2
            else -> throw IllegalArgumentException("Invalid request type")
        }
    }

    /**
     * A position with no entry is skipped without binding, and the as? casts leave a holder
     * unbound, rather than throwing, when its class does not match its view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val request = cashTransferDetailsList.getOrNull(position) ?: return
        when (holder.itemViewType) {
            1 -> (holder as? SentRequestViewHolder)?.bind(request)
            2 -> (holder as? ReceivedRequestViewHolder)?.bind(request)
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int = cashTransferDetailsList.size

    companion object {}

    /**
     * Inner class so that bind can read the adapter's labels, currency symbol, Context and
     * callback.
     */
    inner class SentRequestViewHolder(itemView:View):RecyclerView.ViewHolder(itemView) {
        private val daName: TextView = itemView.findViewById(R.id.sendDaName)
        private val tvSentAmount: TextView = itemView.findViewById(R.id.tvSentAmount)
        private val timeStampSent: TextView = itemView.findViewById(R.id.timeStampSent)
        private val btnCancel: TextView = itemView.findViewById(R.id.btn_cancelRequest)
        private val ivBaselinePhone: ImageView = itemView.findViewById(R.id.ic_baseline_phone)
        /**
         * Copied from the request on each bind and read when the cancel button is tapped; because
         * the listener is replaced on every bind, a recycled holder reports the ids of the entry
         * it currently shows.
         */
        private var cashTransferId: Int = 0
        private var transactionId: String = ""
        fun bind(request: CashTransferDetail){
            daName.text = "$sentTo: ${request.deliveryMediumMasterName}"
            tvSentAmount.text = CommonUtility.formatCurrencyWithSymbol(request.transactionAmount, currencySymbol)
            // Date and time both come from transactionReqDate, formatted separately and joined
            // with a space; only the date formatter takes the client property repository.
            timeStampSent.text =
                formatDate(mContext,request.transactionReqDate,clientPropertyRepository) + " " +
                        formatTime(mContext,request.transactionReqDate)

            cashTransferId = request.cashTransferId
            transactionId = request.transactionId
            // Passes the cancel label and its confirmation message together with the request's
            // ids, amount and category, and the callback decides what happens next.
            btnCancel.setOnClickListener {
                transactionRequestsAdapterCallback.onRequestActionSelected(cancelRequest,cancelMessageForRequest,cashTransferId,transactionId,request.transactionAmount,request.transactionCategory)
            }
            ivBaselinePhone.setOnClickListener {
                CommonUtility.dialPhone(mContext, request.phonenumber)
            }

        }
    }

    inner class ReceivedRequestViewHolder(itemView:View):RecyclerView.ViewHolder(itemView) {
        private val daName: TextView = itemView.findViewById(R.id.requestDaName)
        private val timeStampSent: TextView = itemView.findViewById(R.id.timeStampReceived)
        private val tvSentAmount: TextView = itemView.findViewById(R.id.tvReceivedAmount)
        private val btnAccept: TextView = itemView.findViewById(R.id.btn_acceptRequest)
        private val btnReject: TextView = itemView.findViewById(R.id.btn_rejectRequest)
        private val ivBaselinePhone: ImageView = itemView.findViewById(R.id.ic_baseline_phone)
        private var cashTransferId: Int = 0
        private var transactionId: String = ""

        fun bind(request: CashTransferDetail) {
            daName.text = "$requestedBy: ${request.deliveryMediumMasterName}"
            tvSentAmount.text = CommonUtility.formatCurrencyWithSymbol(request.transactionAmount, currencySymbol)
            timeStampSent.text =
                formatDate(mContext,request.transactionReqDate,clientPropertyRepository) + " " +
                        formatTime(mContext,request.transactionReqDate)

            cashTransferId = request.cashTransferId
            transactionId = request.transactionId
            // Accept and reject differ only in the label and message they pass; both forward the
            // same ids, amount and category.
            btnAccept.setOnClickListener {
                transactionRequestsAdapterCallback.onRequestActionSelected(acceptRequest,acceptMessageForRequest,cashTransferId,transactionId,request.transactionAmount,request.transactionCategory)
            }
            btnReject.setOnClickListener {
                transactionRequestsAdapterCallback.onRequestActionSelected(rejectRequest,rejectMessageForRequest,cashTransferId,transactionId,request.transactionAmount,request.transactionCategory)
            }
            ivBaselinePhone.setOnClickListener {
                CommonUtility.dialPhone(mContext, request.phonenumber)
            }
        }
    }
}
