/*
 * Runs one Ezetap payment for an order inside a single activity and hands the outcome back to its
 * caller through setResult extras. Startup injects dependencies, reads the integer MODE extra (1
 * card, 2 link, 3 verify, 4 QR), shows a ripple progress screen and initializes the SDK. Each SDK
 * call returns through onActivityResult, keyed by request code, and that handler starts the next
 * step. After a successful init the order's existing transaction is looked up first, so an
 * authorized or pending payment ends the screen before any new payment starts; only then does
 * startPaymentForMode pick the card, QR or remote path. MODE and txtProgMsg are the state these
 * steps share, and both are set in onCreate before any SDK call.
 */
package com.norvalia.tracknext.ui.custom.ezetap

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.TextView
import com.eze.api.EzeAPI
import com.norvalia.tracknext.R
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import com.norvalia.tracknext.ui.custom.RippleBackground
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import unnamed.CrashReporter
import unnamed.DateUtils2
import unnamed.EntryPoints
import unnamed.EzetapSuccessResponse
import unnamed.EzetapCardSaleTransactionViewInjector
import unnamed.FontHelper
import com.google.gson.Gson
import androidx.appcompat.app.AppCompatDelegate
import unnamed.Logger5
import unnamed.PreferencesManager
import unnamed.VerifyPaymentResponse
import unnamed.CommonUtility.finishActivityWithStay

/**
 * The caller receives RESULT_OK or RESULT_CANCELED. Every setResult call here adds the MODE extra,
 * and may also add ezetap_status, ezetap_message or the transaction fields ezetap_amount,
 * ezetap_transactionId, ezetap_authCode, ezetap_deviceSerial and ezetap_rrNumber. In verify mode
 * the raw lookup JSON goes into a response extra instead.
 */
class EzetapCardSaleTransactionView : AppCompatActivity() {
    /**
     * Set from the caller's MODE extra and 0 when that extra is absent. No branch in onCreate, the
     * init result handler or startPaymentForMode matches 0, so such a launch initializes the SDK
     * and then starts nothing further.
     */
    private var MODE: Int = 0
    private var isPaymentInitialized = false
    /**
     * Set only when the shipperName extra exists. When it is null or empty, buildPaymentDetails
     * sends a fixed reference2 instead.
     */
    private var shipperName: String? = null
    /**
     * Bound to tvStatus in onCreate. The result handlers dereference it with !!, so it must be
     * assigned before any SDK call whose result can arrive.
     */
    private var txtProgMsg: TextView? = null

    /**
     * Filled by the EntryPoints injection in onCreate. initializeEzetapSdk reads the merchant
     * settings from it, and because the property is lateinit, any read before injection throws.
     */
    @Inject lateinit var mPreferencesManager: PreferencesManager

    /*
     * *********************************************************************************************************************************
     * Functions for Ezetap
     */

    // Sale transaction
    fun startSaleTxn() {

        // Reached only from the prepare result (request 10002) after a successful device
        // preparation, which happens only in card mode.
        Logger5.log(TAG, "Call_Ezetap_doSaleTxn")

        // Any exception from building the request or from the SDK call is recorded and swallowed.
        // No result is set and nothing here finishes the screen, so it keeps showing the last
        // message.
        try {
            /* call the API using Activity object. Result will be returned in onActivityResult with requestCode 10006 (REQUEST_CODE_SALE_TXN) */
            EzeAPI.doSaleTxn(this, 10006, buildPaymentDetails(MODE))

        } catch (anyException: Exception) {
            CrashReporter.getInstance().log("Issue with payment")
            CrashReporter.getInstance().recordException(anyException)
        }

    }

    // Create payment params
    fun buildPaymentDetails(paymentMode: Int): JSONObject {

        // Builds the request shared by the card sale, QR and remote calls from the launch intent's
        // extras. The amount sits at top level; under options go the customer block, the
        // references and, for modes 1 and 4, the sale-only fields.
        Logger5.log(TAG, "Call_Ezetap_getPaymentDetailsJson")
        // Created outside the try, so a failure part-way still returns what was put so far. For
        // example, an exception while filling references returns an object with neither amount nor
        // options, because both are put at the end.
        val paymentJson = JSONObject()

        try {
            val options = JSONObject()
            val references = JSONObject()
            val customer = JSONObject()

            // org.json's put with a null value removes the key, so a missing customerName,
            // mobileno or email extra is simply left out of the customer block.
            customer.put("name", intent.getStringExtra("customerName"))
            customer.put("mobileNo", intent.getStringExtra("mobileno"))
            customer.put("email", intent.getStringExtra("email"))

            val additionalReferences = JSONArray()
            // Each grouped order number becomes one additional reference, in list order. If the
            // extra is present but holds null, the !! throws; the catch below records it and the
            // returned JSON lacks amount and options.
            if (intent.hasExtra("groupedOrders")) {
                val orders: ArrayList<String> = intent.getStringArrayListExtra("groupedOrders")!!
                orders.forEach {order ->
                    additionalReferences.put(order)
                }
            } else {
                additionalReferences.put("addRef_xx1")
                additionalReferences.put("addRef_xx2")
            }

            references.put("additionalReferences", additionalReferences)

            // verifyPayment passes this same orderNumber extra to the transaction lookup.
            references.put("reference1", intent.getStringExtra("orderNumber"))

            // Example: a shipperName of null or "" gives reference2 "Home Delivery-LN", while "X"
            // gives reference2 "X".
            if (shipperName != null && shipperName!!.isNotEmpty()) {
                references.put("reference2", shipperName)
            } else {
                references.put("reference2", "Home Delivery-LN")
            }

            references.put("reference3", intent.getStringExtra("username"))

            // card (1) or QR code (4) payment
            if (paymentMode == 1 || paymentMode == 4) {
                // Mode 2 (remote link) skips this block. Its request therefore has no mode key and
                // no tip, cashback, appData or addlData, only references and customer under
                // options.
                val addlData = JSONObject()
                val appData = JSONObject()

                addlData.put("addl1", "")
                addlData.put("addl2", "")
                addlData.put("addl3", "")

                appData.put("app1", "")
                appData.put("app2", "")
                appData.put("app3", "")

                options.put("amountTip", 0.0)
                options.put("payToAccount", "")
                options.put("amountCashback", 0.0)
                options.put("appData", appData)
                options.put("addlData", addlData)

                paymentJson.put("mode", "SALE")

            }

            // references and customer are added for every mode, after the mode-specific fields.
            options.put("references", references)
            options.put("customer", customer)

            // The amount is forwarded as the string extra without parsing; if the extra is
            // missing, the key is dropped.
            paymentJson.put("amount", intent.getStringExtra("amount"))
            paymentJson.put("options", options)

        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }


        return paymentJson
    }

    // Start the payment.
    fun startPaymentForMode() {
        // Called only after the order lookup finds no authorized or pending transaction. Any MODE
        // other than 1, 4 or 2 falls through with no call, and mode 3 never gets here because the
        // lookup handler returns its own result for it.
        if (MODE == 1) {
            Logger5.log(TAG, "Call_onActivityResult_REQUEST_CODE_INITIALIZE_success_EZETAP_CARD")
            prepareDevice()
        } else if (MODE == 4) {
            Logger5.log(TAG, "Call_onActivityResult_REQUEST_CODE_INITIALIZE_success_EZETAP_QR")
            startQrCodeTxn()
        } else if (MODE == 2) {
            Logger5.log(TAG, "Call_onActivityResult_REQUEST_CODE_INITIALIZE_success_EZETAP_LINK")
            startRemoteTxn()
        }
    }

    // Params for initialize function
    fun initializeEzetapSdk() {
        // Builds the SDK init request from stored merchant settings and the launch MODE. Its
        // answer arrives as request 10001, and that answer drives the rest of the flow.
        Logger5.log(TAG, "Call_initialize")

        val initializeParams = JSONObject()

        try {

            // The demo and prod keys both receive the same stored secret, so the SDK gets that one
            // key whichever appMode is stored. userName comes from merchant_id and merchantName
            // from merchant_username.
            initializeParams.put("demoAppKey", mPreferencesManager.getString("merchant_client_secret"))
            initializeParams.put("prodAppKey", mPreferencesManager.getString("merchant_client_secret"))
            initializeParams.put("merchantName", mPreferencesManager.getString("merchant_username"))
            initializeParams.put("userName", mPreferencesManager.getString("merchant_id"))
            initializeParams.put("currencyCode", "INR")
            initializeParams.put("appMode", mPreferencesManager.getString("merchant_app_mode"))
            initializeParams.put("captureSignature", "false")

            // Gives the same value onCreate already stored, since both reads use the same extra
            // and the same default of 0.
            MODE = intent.getIntExtra("MODE", 0)

            // Only card mode asks the SDK to prepare the device during init; MODE 4, for example,
            // sends prepareDevice "false". Card mode still calls prepareDevice explicitly later,
            // after the order lookup.
            if (MODE == 1) {
                initializeParams.put("prepareDevice", "true")
            } else {
                initializeParams.put("prepareDevice", "false")
            }

            // client secret is masked in the log
            Logger5.log(TAG, "initializeJsonRequest_param: demoAppKey: ****" + ",  prodAppKey: ****" + ",  merchantName: " + mPreferencesManager.getString("merchant_username") + ",  userName: " + mPreferencesManager.getString("merchant_id") + ",  currencyCode: INR" + ",  appMode: " + mPreferencesManager.getString("merchant_app_mode") + ",  captureSignature: false" + ",  prepareDevice: " + if (MODE == 1) "true" else "false")
            Logger5.log(TAG, "Call_initialize_EzeAPI")

            /* call the API using Activity object. Result will be returned in onActivityResult with requestCode 10001 (REQUEST_CODE_INITIALIZE) */
            EzeAPI.initialize(this, 10001, initializeParams)
            // Written right after the call returns, so it only records that the init request was
            // launched; the SDK's answer comes later in onActivityResult. Every entry in
            // APICallLogs.txt starts with the timestamp in "dd MMM, yyyy HH:mm:ss" followed by the
            // class name.
            val logs = "${DateUtils2.format(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")} : EzetapCardSaleTransactionView : Ezetap SDK is initialized"
            NorvaLiaLocationService.appendToLogFile(this.applicationContext, logs, "APICallLogs.txt")
        } catch (e: JSONException) {
            e.printStackTrace()
            val logs = "${DateUtils2.format(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")} : EzetapCardSaleTransactionView : Ezetap SDK initialization Failed : ${e.message}"
            NorvaLiaLocationService.appendToLogFile(this.applicationContext, logs, "APICallLogs.txt")
        }

    }

    // Prepare Ezetap SDK for payment and Bluetooth connectivity
    fun prepareDevice() {
        // Has no try/catch. It is called only from startPaymentForMode inside onActivityResult, so
        // an SDK exception ends in that handler's outer catch, where it is printed.
        Logger5.log(TAG, "Call_Ezetap_prepareDevice")

        /* call the API using Activity object. Result will be returned in onActivityResult with requestCode 10002 (REQUEST_CODE_PREPARE) */
        EzeAPI.prepareDevice(this, 10002)

        val logs = "${DateUtils2.format(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")} : EzetapCardSaleTransactionView : handlePaymentRequest : prepareDevice : EZETAP_CARD"
        NorvaLiaLocationService.appendToLogFile(this.applicationContext, logs, "APICallLogs.txt")

    }

    // Remote Payment
    fun startRemoteTxn() {
        Logger5.log(TAG, "Call_Ezetap_doRemoteTxn")

        try {
            // MODE is 2 here, so the request carries only amount, references and customer. The
            // result returns as request 10016.
            EzeAPI.doRemoteTxn(this, 10016, buildPaymentDetails(MODE))

            val logs = "${DateUtils2.format(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")} : EzetapCardSaleTransactionView : handlePaymentRequest : doRemoteTxn : EZETAP_LINK"
            NorvaLiaLocationService.appendToLogFile(this.applicationContext, logs, "APICallLogs.txt")
        } catch (anyException: Exception) {
            CrashReporter.getInstance().log("Issue with payment")
            CrashReporter.getInstance().recordException(anyException)

            val logs = "${DateUtils2.format(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")} : EzetapCardSaleTransactionView : handlePaymentRequest : doRemoteTxn : exception : ${anyException.message}"
            NorvaLiaLocationService.appendToLogFile(this.applicationContext, logs, "APICallLogs.txt")
        }

    }

    // QrCode Payment
    fun startQrCodeTxn() {
        Logger5.log(TAG, "Call_Ezetap_qrcode_txn")

        try {
            // MODE is 4 here, so the request includes mode SALE and the zero tip and cashback
            // options. The result returns as request 10017.
            EzeAPI.doQRCodeTxn(this, 10017, buildPaymentDetails(MODE))

            val logs = "${DateUtils2.format(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")} : EzetapCardSaleTransactionView : handlePaymentRequest : doQRCodeTxn : EZETAP_QR_CODE"
            NorvaLiaLocationService.appendToLogFile(this.applicationContext, logs, "APICallLogs.txt")
        } catch (anyException: Exception) {
            CrashReporter.getInstance().log("Issue with payment")
            CrashReporter.getInstance().recordException(anyException)

            val logs = "${DateUtils2.format(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")} : EzetapCardSaleTransactionView : handlePaymentRequest : doQRCodeTxn : exception : ${anyException.message}"
            NorvaLiaLocationService.appendToLogFile(this.applicationContext, logs, "APICallLogs.txt")
        }

    }

    // get status of a transaction using orderNumber
    fun verifyPayment() {
        // Runs after every successful init for modes 1 to 4. An authorized result then ends the
        // screen with RESULT_OK without starting a new payment. The method has no try/catch of its
        // own; since it is called only from onActivityResult, its exceptions land in that method's
        // outer catch.
        Logger5.log(TAG, "Call_Ezetap_verifyPayment: ")

        /* call the API using Activity object. Result will be returned in onActivityResult with requestCode 10009 (REQUEST_CODE_GET_TXN) */
        EzeAPI.getTransaction(this, 10009, intent.getStringExtra("orderNumber"))

        val logs = "${DateUtils2.format(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")} : EzetapCardSaleTransactionView : verifyPayment triggered for orderNumber : ${intent.getStringExtra("orderNumber")}"
          NorvaLiaLocationService.appendToLogFile(this.applicationContext, logs, "APICallLogs.txt")
    }


    // Get Response from Ezetap
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {

        // In this method the parameter intent shadows the activity's launch intent. Reads of
        // response below use the SDK result, while helpers called from here, such as verifyPayment
        // and buildPaymentDetails, still read the launch extras.
        super.onActivityResult(requestCode, resultCode, intent)
        Logger5.log(TAG, "Call_onActivityResult")

        Logger5.log(TAG, "requestCode = " + requestCode + ",  resultCode = " + resultCode)

        // A null result intent, or one without a response extra, is ignored: nothing is shown, no
        // result is set and the screen stays as it is.
        if (intent != null) {

            // An exception in any branch below, such as a missing status key or malformed JSON,
            // lands in the catch at the end and is only printed. The flow stops there, with no
            // result set unless one was set earlier.
            try {

                if (intent.hasExtra("response")) {
                    Logger5.log(TAG, "Call_onActivityResult_response")

                    when (requestCode) {

                        10001 -> {
                            Logger5.log(TAG, "Call_onActivityResult_REQUEST_CODE_INITIALIZE")

                            val json = JSONObject(intent.getStringExtra("response"))
                            Logger5.log(TAG, "Call_onActivityResult_Json: $json")
                            // getString throws when status is missing, which skips everything
                            // below, including the UI message, through the outer catch.
                            val status = json.getString("status")

                            if (json.has("result")) {
                                val resultMessage = JSONObject(json.optJSONObject("result").toString())
                                if (resultMessage.has("message")) {
                                    val message: String = resultMessage.optString("message")
                                    txtProgMsg!!.text = message
                                }
                            }

                            val logs = "${DateUtils2.format(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")} : EzetapCardSaleTransactionView : onActivityResult : SDK initialization response : $json"
                            NorvaLiaLocationService.appendToLogFile(this.applicationContext, logs, "APICallLogs.txt")
                            // Compared ignoring case, so "SUCCESS" and "success" both count as a
                            // successful init.
                            if (status.equals("success", true)) {
                                Logger5.log(TAG, "Call_onActivityResult_REQUEST_CODE_INITIALIZE_success")

                                // All four known modes go to the transaction lookup. The 10009
                                // handler, not this one, separates verify mode from the payment
                                // modes.
                                when (MODE) {
                                    1,
                                    4,
                                    2 -> {
                                        Logger5.log(TAG, "Call_onActivityResult_REQUEST_CODE_INITIALIZE_success_EZETAP_CARD")
                                        isPaymentInitialized = true
                                        // call verifyPayment
                                        verifyPayment()
                                    }
                                    3 -> {
                                        Logger5.log(TAG, "Call_onActivityResult_REQUEST_CODE_INITIALIZE_success_EZETAP_VERIFY")
                                        isPaymentInitialized = false
                                        // call verifyPayment
                                        verifyPayment()
                                    }
                                }

                            } else {
                                Logger5.log(TAG, "Call_onActivityResult_REQUEST_CODE_INITIALIZE_else")

                                // On a failed init, any message taken from result stays visible
                                // for 3000 ms before the screen closes through onBackPressed. No
                                // setResult call happens on this path.
                                Handler().postDelayed({
                                    backPressOnUiThread(this@EzetapCardSaleTransactionView)
                                }, 3000)
                            }
                        }

                        10002 -> {
                            Logger5.log(TAG, "Call_onActivityResult_REQUEST_CODE_PREPARE")

                            val json = JSONObject(intent.getStringExtra("response"))
                            val status = json.getString("status")

                            // Unlike the init handler, this one requires result.message. If it is
                            // missing, getJSONObject or getString throws and the outer catch stops
                            // the flow, so neither the sale nor the back press runs.
                            val message = json.getJSONObject("result").getString("message")
                            txtProgMsg!!.text = message

                            if (status.equals("success", true)) {
                                startSaleTxn()
                            } else {
                                // A failed preparation closes the screen without setting a result.
                                onBackPressed()
                            }
                        }

                        10006 -> {
                            Logger5.log(TAG, "Call_onActivityResult_REQUEST_CODE_SALE_TXN")

                            // Result codes other than RESULT_CANCELED and RESULT_OK match neither
                            // branch, so the screen stays open with no result.
                            when (resultCode) {
                                Activity.RESULT_CANCELED -> {
                                    Logger5.log(TAG, "Call_onActivityResult_RESULT_CANCELED")
                                    val data = Intent()
                                    val json = JSONObject(intent.getStringExtra("response"))

                                    val status = json.getString("status")
                                    data.putExtra("ezetap_status", status)
                                    data.putExtra("MODE", MODE)

                                    // Example: status "FAIL" with error.message "Card declined"
                                    // shows that text and adds ezetap_message. Any other status is
                                    // returned alone in ezetap_status.
                                    if (status.equals("fail", true)) {
                                        val message = json.getJSONObject("error").getString("message")
                                        txtProgMsg!!.text = message
                                        data.putExtra("ezetap_message", message)
                                    }

                                    setResult(Activity.RESULT_CANCELED, data)
                                    finishActivityWithStay(this)

                                }

                                Activity.RESULT_OK -> {
                                    // A response without result or txn throws when txnId is read
                                    // just below. That read sits outside the inner try blocks, so
                                    // the outer catch takes over before any result is set.
                                    val response = Gson().fromJson(intent.getStringExtra("response"), EzetapSuccessResponse::class.java)
                                    txtProgMsg!!.text = """
                                ${response.status}
                                ${response.result.txn.txnId}
                                """.trimIndent()

                                    // The !! fails only if the extra holds null; that case is
                                    // logged as an invalid response rather than stopping the flow.
                                    try {
                                        CrashReporter.getInstance().log(intent.getStringExtra("response")!!)
                                    } catch (anyException: Exception) {
                                        CrashReporter.getInstance().log("Invalid response from Ezetap")
                                    }

                                    // If building the result throws, the exception is recorded but
                                    // the screen still finishes below, and the caller gets no
                                    // result from this branch.
                                    try {
                                        val data = Intent()
                                        data.putExtra("ezetap_amount", response.result.txn.amount)
                                        data.putExtra("ezetap_transactionId", response.result.txn.txnId)
                                        data.putExtra("ezetap_authCode", response.result.txn.authCode)
                                        data.putExtra("ezetap_deviceSerial", response.result.txn.deviceSerial)
                                        data.putExtra("ezetap_status", response.status)
                                        data.putExtra("ezetap_rrNumber", response.result.txn.rrNumber)
                                        data.putExtra("MODE", MODE)

                                        setResult(Activity.RESULT_OK, data)
                                    } catch (exception: Exception) {
                                        CrashReporter.getInstance().recordException(exception)
                                    }

                                    finishActivityWithStay(this)

                                }
                            }

                        }

                        10009 -> {
                            Logger5.log(TAG, "Call_onActivityResult_REQUEST_CODE_GET_TXN")
                            val json = JSONObject(intent.getStringExtra("response"))

                            // The JSON is parsed only to be serialized again for Gson. A non-JSON
                            // response therefore throws at the JSONObject step and goes to the
                            // outer catch.
                            val verifyPaymentResponse = Gson().fromJson<VerifyPaymentResponse>(json.toString(), VerifyPaymentResponse::class.java)

                            val logs = "${DateUtils2.format(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")} : EzetapCardSaleTransactionView : onActivityResult after verifyPayment : verifyPaymentResponse : $verifyPaymentResponse"
                            NorvaLiaLocationService.appendToLogFile(this.applicationContext, logs, "APICallLogs.txt")

                            // Verify mode (3) skips the checks below and returns the whole lookup
                            // JSON to the caller.
                            if (MODE != 3) {

                                // Every link down to the first transaction's txnData.status must
                                // be present, and the top-level status must be success in any
                                // case. Only the first transaction in the list is examined; if any
                                // link is missing, execution falls through and starts a new
                                // payment.
                                if (verifyPaymentResponse != null && verifyPaymentResponse.status != null && verifyPaymentResponse.status!!.isNotEmpty() && verifyPaymentResponse.status.equals("success", true) && verifyPaymentResponse.result != null && verifyPaymentResponse.result!!.transactions != null && verifyPaymentResponse.result!!.transactions!!.size > 0 && verifyPaymentResponse.result!!.transactions!![0].txnData != null && verifyPaymentResponse.result!!.transactions!![0].txnData!!.status != null) {

                                    // Example: top status "success" with
                                    // transactions[0].txnData.status "AUTHORIZED" returns
                                    // RESULT_OK with that transaction's amount, ids and codes, and
                                    // no new payment starts. A status of "FAILED" matches neither
                                    // branch, so the code below starts a payment.
                                    if (verifyPaymentResponse.result!!.transactions!![0].txnData!!.status.equals("authorized", true)) {
                                        try {
                                            val data = Intent()
                                            data.putExtra("ezetap_amount", verifyPaymentResponse.result!!.transactions!![0].txnData!!.amount)
                                            data.putExtra("ezetap_transactionId", verifyPaymentResponse.result!!.transactions!![0].txnData!!.transactionId)
                                            data.putExtra("ezetap_authCode", verifyPaymentResponse.result!!.transactions!![0].txnData!!.authCode)
                                            data.putExtra("ezetap_deviceSerial", verifyPaymentResponse.result!!.transactions!![0].txnData!!.deviceSerial)
                                            data.putExtra("ezetap_status", verifyPaymentResponse.status)
                                            data.putExtra("ezetap_rrNumber", verifyPaymentResponse.result!!.transactions!![0].txnData!!.rrNumber)
                                            data.putExtra("MODE", MODE)

                                            setResult(Activity.RESULT_OK, data)

                                            finishActivityWithStay(this)
                                            // Without this return, the code after the block would
                                            // launch a second payment for the same order after the
                                            // result had already been set.
                                            return
                                        } catch (exception: Exception) {
                                            // The exception is recorded and control falls through
                                            // to startPaymentForMode, so a new payment is
                                            // attempted.
                                            CrashReporter.getInstance().recordException(exception)
                                        }
                                    } else if (verifyPaymentResponse.result!!.transactions!![0].txnData!!.status.equals("pending", true)) {
                                        try {
                                            val data = Intent()
                                            // Pending is reported as RESULT_CANCELED with a
                                            // localized message and no ezetap_status, and the
                                            // screen closes without starting a payment.
                                            data.putExtra("ezetap_message", getString(R.string.ezetap_payment_pending_message))
                                            data.putExtra("MODE", MODE)
                                            setResult(Activity.RESULT_CANCELED, data)
                                            finishActivityWithStay(this)
                                            return
                                        } catch (exception: Exception) {
                                            CrashReporter.getInstance().recordException(exception)
                                        }
                                    }
                                }

                                // Runs when the order has no paid or pending transaction.
                                // startPaymentForMode routes mode 1 to prepareDevice, 4 to the QR
                                // sale and 2 to the remote link.
                                startPaymentForMode()
                            } else {
                                // No ezetap_status is set here; the caller reads the lookup
                                // outcome from the response extra.
                                val data = Intent()
                                data.putExtra("MODE", MODE)
                                data.putExtra("response", json.toString())

                                setResult(Activity.RESULT_OK, data)

                                finishActivityWithStay(this)

                            }
                        }

                        10016 -> {
                            Logger5.log(TAG, "Call_onActivityResult_REQUEST_CODE_REMOTE_PAY")

                            when (resultCode) {
                                Activity.RESULT_CANCELED -> {
                                    val data = Intent()
                                    // The sale handler's cancel contract also applies here. The
                                    // difference is that this branch sends the raw response to the
                                    // crash reporter before reading the error.
                                    val json = JSONObject(intent.getStringExtra("response"))

                                    val status = json.getString("status")
                                    data.putExtra("ezetap_status", status)
                                    data.putExtra("MODE", MODE)

                                    try {
                                        CrashReporter.getInstance().log("Payment Failed!")
                                        CrashReporter.getInstance().log(intent.getStringExtra("response")!!)
                                    } catch (anyException: Exception) {
                                        CrashReporter.getInstance().log("Invalid response from Ezetap")
                                    }

                                    if (status.equals("fail", true)) {
                                        val message = json.getJSONObject("error").getString("message")
                                        txtProgMsg!!.text = message
                                        data.putExtra("ezetap_message", message)
                                    }

                                    setResult(Activity.RESULT_CANCELED, data)
                                    finishActivityWithStay(this)

                                }

                                Activity.RESULT_OK -> {
                                    val response = Gson().fromJson(intent.getStringExtra("response"), EzetapSuccessResponse::class.java)
                                    txtProgMsg!!.text = """
                                ${response.status}
                                ${response.result.txn.txnId}
                                """.trimIndent()

                                    try {
                                        CrashReporter.getInstance().log("Payment Failed!")
                                        CrashReporter.getInstance().log(intent.getStringExtra("response")!!)
                                    } catch (anyException: Exception) {
                                        CrashReporter.getInstance().log("Invalid response from Ezetap")
                                    }

                                    try {
                                        val data = Intent()
                                        data.putExtra("ezetap_amount", response.result.txn.amount)
                                        data.putExtra("ezetap_transactionId", response.result.txn.txnId)
                                        data.putExtra("ezetap_authCode", response.result.txn.authCode)
                                        data.putExtra("ezetap_deviceSerial", response.result.txn.deviceSerial)
                                        data.putExtra("ezetap_status", response.status)
                                        data.putExtra("ezetap_rrNumber", response.result.txn.rrNumber)
                                        data.putExtra("MODE", MODE)

                                        setResult(Activity.RESULT_OK, data)
                                    } catch (exception: Exception) {
                                        CrashReporter.getInstance().recordException(exception)
                                    }

                                    finishActivityWithStay(this)

                                }
                            }
                            return

                            Logger5.log(TAG, "Call_onActivityResult_REQUEST_CODE_QR_CODE")

                            when (resultCode) {
                                Activity.RESULT_CANCELED -> {
                                    Logger5.log(TAG, "Call_onActivityResult_RESULT_CANCELED")
                                    val data = Intent()
                                    val json = JSONObject(intent.getStringExtra("response"))

                                    val status = json.getString("status")
                                    data.putExtra("ezetap_status", status)
                                    data.putExtra("MODE", MODE)

                                    if (status.equals("fail", true)) {
                                        val message = json.getJSONObject("error").getString("message")
                                        txtProgMsg!!.text = message
                                        data.putExtra("ezetap_message", message)
                                    }

                                    setResult(Activity.RESULT_CANCELED, data)
                                    finishActivityWithStay(this)

                                }

                                Activity.RESULT_OK -> {
                                    val response = Gson().fromJson(intent.getStringExtra("response"), EzetapSuccessResponse::class.java)
                                    txtProgMsg!!.text = """
                                ${response.status}
                                ${response.result.txn.txnId}
                                """.trimIndent()

                                    try {
                                        CrashReporter.getInstance().log(intent.getStringExtra("response")!!)
                                    } catch (anyException: Exception) {
                                        CrashReporter.getInstance().log("Invalid response from Ezetap")
                                    }

                                    try {
                                        val data = Intent()
                                        data.putExtra("ezetap_amount", response.result.txn.amount)
                                        data.putExtra("ezetap_transactionId", response.result.txn.txnId)
                                        data.putExtra("ezetap_authCode", response.result.txn.authCode)
                                        data.putExtra("ezetap_deviceSerial", response.result.txn.deviceSerial)
                                        data.putExtra("ezetap_status", response.status)
                                        data.putExtra("ezetap_rrNumber", response.result.txn.rrNumber)
                                        data.putExtra("MODE", MODE)

                                        setResult(Activity.RESULT_OK, data)
                                    } catch (exception: Exception) {
                                        CrashReporter.getInstance().recordException(exception)
                                    }

                                    finishActivityWithStay(this)

                                }
                            }

                        }

                        10017 -> {
                            Logger5.log(TAG, "Call_onActivityResult_REQUEST_CODE_QR_CODE")

                            when (resultCode) {
                                Activity.RESULT_CANCELED -> {
                                    Logger5.log(TAG, "Call_onActivityResult_RESULT_CANCELED")
                                    val data = Intent()
                                    val json = JSONObject(intent.getStringExtra("response"))

                                    // The cancel response is logged before status is read, so even
                                    // a response lacking status is kept in the file before the
                                    // outer catch takes over.
                                    val logs = "${DateUtils2.format(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")} : EzetapCardSaleTransactionView : response after doQRCodeTxn : cancelResponse : $json"
                                    NorvaLiaLocationService.appendToLogFile(this.applicationContext, logs, "APICallLogs.txt")

                                    val status = json.getString("status")
                                    data.putExtra("ezetap_status", status)
                                    data.putExtra("MODE", MODE)

                                    if (status.equals("fail", true)) {
                                        val message = json.getJSONObject("error").getString("message")
                                        txtProgMsg!!.text = message
                                        data.putExtra("ezetap_message", message)
                                    }

                                    setResult(Activity.RESULT_CANCELED, data)
                                    finishActivityWithStay(this)

                                }

                                Activity.RESULT_OK -> {
                                    val response = Gson().fromJson(intent.getStringExtra("response"), EzetapSuccessResponse::class.java)

                                    // Logged before txnId is read, so the file keeps the parsed
                                    // response even when the txn fields turn out to be missing.
                                    val logs = "${DateUtils2.format(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")} : EzetapCardSaleTransactionView : response after doQRCodeTxn : successResponse : $response"
                                    NorvaLiaLocationService.appendToLogFile(this.applicationContext, logs, "APICallLogs.txt")

                                    txtProgMsg!!.text = """
                                ${response.status}
                                ${response.result.txn.txnId}
                                """.trimIndent()

                                    try {
                                        CrashReporter.getInstance().log(intent.getStringExtra("response")!!)
                                    } catch (anyException: Exception) {
                                        CrashReporter.getInstance().log("Invalid response from Ezetap")
                                    }

                                    try {
                                        val data = Intent()
                                        data.putExtra("ezetap_amount", response.result.txn.amount)
                                        data.putExtra("ezetap_transactionId", response.result.txn.txnId)
                                        data.putExtra("ezetap_authCode", response.result.txn.authCode)
                                        data.putExtra("ezetap_deviceSerial", response.result.txn.deviceSerial)
                                        data.putExtra("ezetap_status", response.status)
                                        data.putExtra("ezetap_rrNumber", response.result.txn.rrNumber)
                                        data.putExtra("MODE", MODE)

                                        setResult(Activity.RESULT_OK, data)
                                    } catch (exception: Exception) {
                                        CrashReporter.getInstance().recordException(exception)
                                    }

                                    finishActivityWithStay(this)

                                }
                            }

                        }
                    }
                }
            } catch (anyException: Exception) {
                // The exception is only printed. This path sets no result for the caller and
                // leaves the screen on its last message.
                anyException.printStackTrace()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Injection must come before initViews, because initializeEzetapSdk reads
        // mPreferencesManager and that lateinit property throws while unset.
        EntryPoints.get(this, EzetapCardSaleTransactionViewInjector::class.java).inject(this)
        // The layout must be set before the findViewById calls below; its tvStatus view becomes
        // txtProgMsg.
        setContentView(R.layout.bluetooth_dialog)

        Logger5.log(TAG, "Open_$TAG")

        // START: Initialize view elements
        txtProgMsg = findViewById(R.id.tvStatus)
        val imgBluetooth = findViewById<ImageView>(R.id.imgBluetooth)
        // With a default of 0, none of the branches below match and no icon is set here.
        MODE = intent.getIntExtra("MODE", 0)
        // shipperName stays null unless the extra is present, in which case buildPaymentDetails
        // uses its fixed fallback.
        if (intent.hasExtra("shipperName"))
            shipperName = intent.getStringExtra("shipperName")

        // Only the icon differs by mode here, and card and QR share the Bluetooth icon.
        when (MODE) {

            // EZETAP_CARD
            1 -> {
                Logger5.log(TAG, "MODE_EZETAP_CARD")
                imgBluetooth.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_bluetooth))
            }

            // EZETAP_LINK
            2 -> {
                Logger5.log(TAG, "MODE_EZETAP_LINK")
                imgBluetooth.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_remote_pay))
            }

            // EZETAP_VERIFY
            3 -> {
                Logger5.log(TAG, "MODE_EZETAP_VERIFY")
                imgBluetooth.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_verify_pay))
            }

            // EZETAP_QR_CODE
            4 -> {
                Logger5.log(TAG, "MODE_EZETAP_QR_CODE")
                imgBluetooth.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_bluetooth))
            }
        }

        // END: initialize view elements
        initViews()

    }

    // Initialize screen
    fun initViews() {
        // Starts the SDK flow as its last step, so every view it touches, txtProgMsg included,
        // must already be bound by onCreate.
        Logger5.log(TAG, "Call_initViews")

        // Assign Animation to RippleBackground view for circular ripple effect
        var rippleBg: RippleBackground = findViewById(R.id.rippleBg)
        rippleBg.startRippleAnimation()

        val im = FontHelper(this)
        val tfBold = im.bold()
        // The !! throws if tvStatus was not found in the layout.
        txtProgMsg!!.typeface = tfBold

        // Show the initial progress message
        val msg = getString(R.string.connecting)
        // This is the first message the user sees; later SDK results replace it with their own
        // messages.
        showProgressMessage(msg)

        // Initialize Ezetap SDK
        initializeEzetapSdk()
    }

    /**
     * Posts through runOnUiThread so callers on any thread can update the text; on the main thread
     * the update runs at once.
     */
    fun showProgressMessage(message: String) {
        runOnUiThread { updateProgressMessage(this, message) }
    }


    /**
     * System back and the failure paths all close the screen through finishActivityWithStay. No
     * result is set here, so the caller sees whatever result was set before, if any.
     */
    override fun onBackPressed() {
        Logger5.log(TAG, "Call_onBackPressed")
        finishActivityWithStay(this)
    }


    companion object {
        /**
         * Used as the log tag and in the "Open_" marker, both as the class's simple name.
         */
        private val TAG = EzetapCardSaleTransactionView::class.java.simpleName

        /**
         * Runs once, when the class is first loaded, and enables vector drawables from resources.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * Used by the delayed close after a failed init. It moves to the UI thread before calling
         * onBackPressed.
         */
        fun backPressOnUiThread(activity: EzetapCardSaleTransactionView) {
            activity.runOnUiThread { triggerBackPress(activity) }
        }

        private fun triggerBackPress(activity: EzetapCardSaleTransactionView) {
            activity.onBackPressed()
        }

        /**
         * Writes straight to txtProgMsg without changing threads, so it must run on the UI thread;
         * showProgressMessage ensures that.
         */
        fun updateProgressMessage(activity: EzetapCardSaleTransactionView, message: String) {
            activity.txtProgMsg!!.text = message
        }
    }

}
