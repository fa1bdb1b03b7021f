/*
 * Watches one S3 proof upload for the cash transaction screen. On completion it records the file
 * in the activity's submittedPathList. When that list is as long as oldPathList, it builds the
 * transaction JSON and passes it to the presenter. The JSON holds the collected field values,
 * location, category, date, reason, transfer ids, blocked amount and media list. Errors only hide
 * the loading overlay and log.
 */
package com.norvalia.tracknext.ui.cashDeposit.cashTransaction

import android.view.View

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import unnamed.CommonUtility
import unnamed.DateUtils2
import unnamed.FileUploadInfo
import unnamed.Logger5

/**
 * One instance exists per upload. fileName and filePath are recorded as uploaded when this
 * transfer completes.
 */
class ProofUploadListener(private val observer: TransferObserver, private val activity: CashTransactionActivity, private val fileName: String?, private  val filePath: String?) : TransferListener {

    /**
     * On error only the overlay is hidden. The file stays out of submittedPathList, so the next
     * Save uploads it again.
     */
    override fun onError(id: Int, ex: Exception) {
        activity.loadingLayout.visibility = View.GONE
        Logger5.debug(TAG, ex.message)
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        Logger5.debug(TAG, "ID:$id bytesCurrent: $bytesCurrent bytesTotal: $bytesTotal " + (bytesCurrent.toFloat() / bytesTotal * 100).toInt() + "%")
    }

    override fun onStateChanged(id: Int, state: TransferState) {
        if (TransferState.COMPLETED == state) {
            try {
                Logger5.debug(TAG, state.name + ": " + observer.absoluteFilePath)
                val finalObject = JSONObject()
                val latLng = CommonUtility.getLastKnownLatLng(TAG, activity.preferencesManager)
                val fileUploadInfo = FileUploadInfo(fileName, filePath, true)
                // The check below compares sizes only, so with three attached images the third
                // completed upload sends the transaction.
                activity.submittedPathList!!.add(fileUploadInfo)
                // Submit once every selected image has been uploaded
                if (activity.oldPathList!!.size == activity.submittedPathList!!.size) {
                    // Field values arrive as objects with key and value. An entry missing either,
                    // or with an empty one, is skipped, and a malformed entry skips only itself.
                    for (i in 0 until activity.fieldJsonArray!!.length()) {
                        var key = ""
                        var value = ""
                        try {
                            val jsonObject = activity.fieldJsonArray!!.getJSONObject(i)
                            if (jsonObject != null) {
                                if (jsonObject.has("key")) key = jsonObject.getString("key")
                                if (jsonObject.has("value")) value = jsonObject.getString("value")
                            }
                            if (!key.equals("", true) && !value.equals("", true)) {
                                finalObject.put(key, value)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                    try {
                        finalObject.put("latitude", latLng.latitude)
                        finalObject.put("longitude", latLng.longitude)
                        finalObject.put("transactionCategory", activity.details!!.transactionCategory)
                        // transactionDate is DateUtils2's current date in the pattern given here.
                        finalObject.put("transactionDate", DateUtils2.getCurrentDate("yyyy-MM-dd'T'HH:mm:ss'Z'"))
                        if (activity.reasonId > 0) {
                            finalObject.put("reasonId", activity.reasonId)
                        }
                        // A Cash Transfer adds the current user as fromDMId when known, plus the
                        // picked toDmId.
                        if ("Cash Transfer" == activity.details!!.transactionCategory) {
                            val userDTO = activity.userRepository.getUser()
                            userDTO?.userId?.let { finalObject.put("fromDMId", it) }
                            finalObject.put("toDMId", activity.toDmId)
                        }
                        // With a pending transfer, the blocked amount and the full outstanding
                        // amount are sent as well.
                        if (CommonUtility.isCashTransferRequestPending(activity.preferencesManager).first) {
                            finalObject.put("blockedamount", CommonUtility.isCashTransferRequestPending(activity.preferencesManager).second)
                            finalObject.put("outstandingAmount", activity.pendingAmount)
                        }
                        val jsonArray = JSONArray()
                        // mediaList names every attached image under the folder that uploadImage
                        // writes to.
                        for (j in activity.oldPathList?.indices!!) {
                            val fileUploadItem = activity.oldPathList!![j]
                            val fileName = fileUploadItem!!.fileName
                            val jsonObject = JSONObject()
                            jsonObject.put("fileName", fileName)
                            jsonObject.put("mediaLocation", "uploads/cashtransactions")
                            jsonArray.put(jsonObject)
                        }
                        finalObject.put("mediaList", jsonArray)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }


                    Logger5.info(TAG, "jsonArray : " + activity.fieldJsonArray)
                    Logger5.info(TAG, "finalObject : " + finalObject.toString())
                    activity.analyticsLogger!!.logEvent("New_Transaction_Submit")
                    activity.presenter.submitTransaction(finalObject)
                }
            } catch (e: Exception) {
                activity.loadingLayout.visibility = View.GONE
                Logger5.logException(e)
            }

        }
    }

    companion object {
        private const val TAG = "Cash Transaction"
    }
}
