/*
 * Response model for cash transfer requests, holding a status, the detail records and private
 * flags. Every field has a default, so an omitted value comes out as zero, empty or false.
 */
package unnamed

data class CashTransferRequestsModel(
    val status: Int = 0,
    private val message: String = "",
    private val moreResultsExists: Boolean = false,
    val data: ArrayList<CashTransferDetailsDTOBean> = ArrayList(),
    private val hasError: Boolean = false
) {

    /**
     * The private fields still take part in the generated equals, hashCode, toString and copy.
     */
    data class CashTransferDetailsDTOBean(
        private val toDMId: Int = 0,
        val deliveryMediumMasterName: String = "",
        val transactionReqDate: Long = 0L,
        val transactionCategory: String = "",
        private val mediaList: List<Any> = emptyList(),
        val cashTransferId: Int = 0,
        val transactionId: String = "",
        private val fromDMId: Int = 0,
        val phonenumber: String = "",
        val requestType: String = "",
        val transactionAmount: Double = .0
    )
}
/**
 * Shorter name for the nested detail record.
 */
typealias CashTransferDetail = CashTransferRequestsModel.CashTransferDetailsDTOBean
