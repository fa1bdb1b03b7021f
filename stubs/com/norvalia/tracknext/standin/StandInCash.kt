/*
 * STAND-IN for the app's own back-end server (part of StandInServer, not the real service): the cash part. Per user
 * it keeps a ledger in memory: cash the user collected (Credit) and the cash transactions the user sent (Debit), and
 * the outstanding amount they leave. It answers:
 *   GET  ApiUrls.PREVIOUS_TRANSACTIONS?pageSize=&pageNumber=   the ledger, newest first, one page (from 1), with the
 *                                                              outstanding amount
 *   GET  ApiUrls.CASH_TRANSFER_REQUESTS_LIST                   the user's open cash transfer requests (none are made)
 *   POST ApiEndpoints.NEW_CASH_TRANSACTION                     a deposit, expense or cash transfer (to toDMId): its form
 *                                                              values, transactionCategory and transactionDate; an
 *                                                              amount above what is held is refused
 *   GET  ApiEndpoints.GENERATE_TRANSACTION_ID                  a new transaction id
 *   GET  ApiUrls.TRANSACTION_DETAILS?id=                       one ledger entry's details
 *   GET  ApiUrls.FORM_STRUCTURE_URL?sectionName=               a screen's form structure (setFormStructure)
 *   GET  ApiEndpoints.GET_PENDING_AMOUNT                       the cash of the user's transfer requests still waiting for an
 *                                                              answer: none, as each transfer is settled when it is sent
 */
package com.norvalia.tracknext.standin

import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiEndpoints
import unnamed.ApiUrls
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object StandInCash {

    /** One ledger entry: Credit (cash collected) or Debit (cash deposited or spent). */
    class Entry(
        val id: Int, val userName: String, val transactionId: String, val transactionType: String,
        val amount: Double, val category: String, val date: Long, val comment: String, val reason: String
    )

    private val nextId = AtomicInteger(1)
    private val ledger = CopyOnWriteArrayList<Entry>()
    /** section name -> form structure (the sections as the form builder reads them) */
    private val formStructures = ConcurrentHashMap<String, JSONArray>()

    /** A cash transfer the user sent: to the associate whose delivery medium id is [toDeliveryMediumId]. */
    class Transfer(val userName: String, val toDeliveryMediumId: Long, val amount: Double)

    /** The cash transfers sent, oldest first (each is also a Debit of its sender). */
    val transfers = CopyOnWriteArrayList<Transfer>()

    init {
        StandInServer.handlers[ApiUrls.PREVIOUS_TRANSACTIONS] = { req -> previousOf(req.account!!, req.query) }
        StandInServer.handlers[ApiUrls.CASH_TRANSFER_REQUESTS_LIST] = { _ -> StandInServer.ok(JSONArray()) }
        StandInServer.handlers[ApiEndpoints.GET_PENDING_AMOUNT] = { _ -> StandInServer.ok(JSONObject().put("isPending", false).put("pendingAmount", 0.0)) }
        StandInServer.handlers[ApiEndpoints.NEW_CASH_TRANSACTION] = { req ->
            if (req.method != "POST") StandInServer.error(405, "Method ${req.method} not allowed")
            else newTransaction(req.account!!, JSONObject(req.body))
        }
        StandInServer.handlers[ApiEndpoints.GENERATE_TRANSACTION_ID] = { _ -> StandInServer.ok("TXN-" + (100000 + nextId.getAndIncrement())) }
        StandInServer.handlers[ApiUrls.TRANSACTION_DETAILS] = { req -> detailsOf(req.account!!, req.query["id"]?.toIntOrNull()) }
        StandInServer.handlers.putIfAbsent(ApiUrls.FORM_STRUCTURE_URL) { req -> structureOf(req.query["sectionName"]) }
        StandInServer.resetHooks += { ledger.clear(); formStructures.clear(); transfers.clear() }
    }

    /** The user collected [amount] in cash (a delivery's payment): a Credit that raises the outstanding amount. */
    @JvmStatic
    @JvmOverloads
    fun addCollected(userName: String, transactionId: String, amount: Double, date: Long = System.currentTimeMillis()): Int =
        add(userName, transactionId, "Credit", amount, "Cash Collection", date, "", "")

    /** What the user holds: collected less deposited and spent. */
    @JvmStatic
    fun outstanding(userName: String): Double = ledger.filter { it.userName == key(userName) }
        .sumOf { if (it.transactionType == "Credit") it.amount else -it.amount }

    /** The user's ledger, oldest first. */
    @JvmStatic
    fun entries(userName: String): List<Entry> = ledger.filter { it.userName == key(userName) }

    /** The form structure a screen loads by its section name (e.g. "ADD_NEWCASH_TRANSACTION_MOB"). */
    @JvmStatic
    fun setFormStructure(sectionName: String, structure: JSONArray) {
        formStructures[sectionName] = structure
    }

    /**
     * A new cash transaction form as a client defines it: the category, the amount (required, two decimals at most), the
     * delivery associate a cash transfer goes to (required; the screen shows it for a cash transfer only), the reason a
     * short deposit needs, and the proof of deposit (required).
     */
    @JvmStatic
    fun depositForm(): JSONArray {
        fun field(id: String, label: String, type: String, sequence: Int, required: String?) = JSONObject()
            .put("id", id).put("label", label).put("fieldName", id).put("fieldType", type).put("fieldSequence", sequence)
            .put("editable", true).put("value", "")
            .put("validation", JSONObject().apply { if (required != null) put("required", JSONObject().put("message", required)) })
        val fields = JSONObject()
            .put("transactionCategory", field("transactionCategory", "Transaction type", "transactionCategory", 1, null))
            .put("amount", field("amount", "Amount", "amount", 2, "Enter the amount").apply {
                getJSONObject("validation").put("pattern", JSONObject().put("args", "^\\d+(\\.\\d{1,2})?$")
                    .put("message", "Enter an amount with at most two decimals"))
            })
            .put("selectDeliveryAssociate", field("selectDeliveryAssociate", "Delivery associate", "selectDeliveryAssociate", 3, "Choose the delivery associate"))
            .put("reason", field("reason", "Reason", "lessCashDepositReason", 4, null))
            .put("mediaList", field("mediaList", "Proof of deposit", "transactionProofOfDeposit", 5, "Add a proof of deposit"))
        return JSONArray().put(JSONObject().put("label", "Deposit").put("fields", fields))
    }

    private fun key(userName: String) = userName.trim().lowercase()

    private fun add(userName: String, transactionId: String, type: String, amount: Double, category: String, date: Long,
                    comment: String, reason: String): Int {
        val id = nextId.getAndIncrement()
        ledger += Entry(id, key(userName), transactionId, type, amount, category, date, comment, reason)
        return id
    }

    private fun json(entry: Entry) = JSONObject()
        .put("ledgerTransactionDetailsId", entry.id)
        .put("transactionId", entry.transactionId)
        .put("transactionType", entry.transactionType)
        .put("transactionAmount", entry.amount)
        .put("transactionDate", entry.date)
        .put("comment", entry.comment)
        .put("pendingAmount", outstanding(entry.userName))
        .put("transactioncategory", entry.category)

    private fun previousOf(account: StandInServer.Account, query: Map<String, String>): StandInServer.Answer {
        val pageSize = query["pageSize"]?.toIntOrNull() ?: 20
        val page = (query["pageNumber"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val mine = entries(account.userName).sortedByDescending { it.date }
        val rows = JSONArray()
        mine.drop((page - 1) * pageSize).take(pageSize).forEach { rows.put(json(it)) }
        return StandInServer.ok(JSONObject().put("pendingAmount", outstanding(account.userName)).put("ledgerTransactions", rows))
    }

    /** The request carries the form's values by their field keys; the amount is the one "amount" among them. */
    private fun newTransaction(account: StandInServer.Account, request: JSONObject): StandInServer.Answer {
        val category = request.optString("transactionCategory")
        if (category.isEmpty()) return StandInServer.error(400, "transactionCategory is required")
        val amountKey = request.keys().asSequence().firstOrNull { it.contains("amount", true) && it != "blockedamount" && it != "outstandingAmount" }
            ?: return StandInServer.error(400, "amount is required")
        val amount = request.getString(amountKey).filter { it.isDigit() || it == '.' }.toDoubleOrNull()
            ?: return StandInServer.error(400, "amount is not a number")
        if (amount <= 0.0) return StandInServer.error(400, "amount must be above 0")
        if (amount > outstanding(account.userName) + 0.005) return StandInServer.Answer(200,
            StandInServer.envelope(400, true, "Amount is more than the outstanding amount", JSONObject.NULL))
        val transactionId = request.keys().asSequence().firstOrNull { it.equals("transactionId", true) }
            ?.let { request.getString(it) } ?: "TXN-" + (100000 + nextId.get())
        val comment = request.keys().asSequence().firstOrNull { it.contains("comment", true) }?.let { request.getString(it) } ?: ""
        if (category == "Cash Transfer") {
            // The cash leaves the sender's hands for the associate's (toDMId: the associate's delivery medium id).
            val to = request.optLong("toDMId", 0L).takeIf { it > 0L } ?: return StandInServer.error(400, "toDMId is required")
            transfers += Transfer(key(account.userName), to, amount)
        }
        add(account.userName, transactionId, "Debit", amount, category, System.currentTimeMillis(), comment, request.optString("reasonId"))
        return StandInServer.Answer(200, StandInServer.envelope(200, false, "Transaction saved", JSONObject.NULL))
    }

    private fun detailsOf(account: StandInServer.Account, id: Int?): StandInServer.Answer {
        val entry = ledger.firstOrNull { it.id == id && it.userName == key(account.userName) }
            ?: return StandInServer.error(404, "No such transaction")
        return StandInServer.ok(JSONObject()
            .put("transactionId", entry.transactionId)
            .put("transactionDate", entry.date)
            .put("transactionAmount", entry.amount)
            .put("transactioncategory", entry.category)
            .put("name", account.userName)
            .put("branchName", if (entry.category == "Branch Deposit") account.clientName else "")
            .put("reason", entry.reason)
            .put("comment", entry.comment)
            .put("imagePath", JSONArray()))
    }

    /** The server's form shape (FormStructureListResponse): the section's form in data, or no form. */
    private fun structureOf(sectionName: String?): StandInServer.Answer {
        val data = JSONArray()
        formStructures[sectionName ?: ""]?.let { structure ->
            data.put(JSONObject().put("id", sectionName).put("sectionName", sectionName).put("formName", sectionName)
                .put("structure", structure))
        }
        return StandInServer.ok(data)
    }
}
