package unnamed

import org.json.JSONObject

/** What the cash transaction screen asks of its presenter. */
interface CashTransactionContract {
    fun generateTransactionId()

    fun getFormStructure(sectionName: String): FormStructureListResponse.FormBean?

    fun checkPendingCashTransfer()

    fun submitTransaction(requestData: JSONObject)
}
