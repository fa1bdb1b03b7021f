/*
 * STAND-IN for the app's server, payments through the server part (part of StandInServer, not the real service
 * nor any payment provider): the Touch 'n Go (eGHL) payment link and the TrueMoney payment code, kept in memory by
 * the user and the order's stops (shipmentLocationId; a TrueMoney request names its stops only in orderAmountMap, which
 * the app leaves empty for an order without crates). POST ApiEndpoints.PAYMENT_LINK_URL and POST
 * ApiUrls.TRUE_MONEY_PAYMENT_URL start a payment of the request's amount and answer its page on this server
 * (/pay/<reference>), a plain page that shows the amount and says not paid; ApiEndpoints.PAYMENT_VERIFY_URL?
 * shipmentLocationId= answers the stop's latest payment (else the user's latest one that names no stop) as Pending,
 * until a test's own markPaid makes it paid (success). Nothing is charged or sent anywhere.
 */
package com.norvalia.tracknext.standin

import org.json.JSONObject
import unnamed.ApiEndpoints
import unnamed.ApiUrls
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object StandInPaymentLink {

    /** A payment started through the server: its gateway, amount, the code the customer showed (TrueMoney) and state. */
    class Payment(val reference: String, val user: String, val stops: List<Long>, val gateway: String, val paymentType: String,
                  val amount: String, val paymentCode: String) {
        @Volatile var paid = false
    }

    /** the payments started, oldest first */
    @JvmField val payments = CopyOnWriteArrayList<Payment>()
    private val nextReference = AtomicInteger(1)

    init {
        StandInServer.handlers[ApiEndpoints.PAYMENT_LINK_URL] = { req ->
            val body = JSONObject(req.body)
            start(req, listOf(body.getLong("shipmentLocationId")), "TOUCH_N_GO", body.getString("paymentType"), body.getString("requestAmount"), "")
        }
        StandInServer.handlers[ApiUrls.TRUE_MONEY_PAYMENT_URL] = { req ->
            val body = JSONObject(req.body)
            val stops = body.getJSONObject("orderAmountMap").keys().asSequence().map { it.toLong() }.toList()
            start(req, stops, body.getString("paymentGateway"), body.getString("paymentMethod"), body.get("requestAmount").toString(),
                JSONObject(body.getString("paymentData")).getString("paymentCode"))
        }
        StandInServer.handlers[ApiEndpoints.PAYMENT_VERIFY_URL] = { req ->
            val stop = req.query["shipmentLocationId"]?.toLongOrNull()
            val payment = payments.lastOrNull { stop in it.stops } ?: payments.lastOrNull { it.user == req.account!!.userName && it.stops.isEmpty() }
            if (payment == null) StandInServer.error(404, "No payment started for this order")
            else StandInServer.ok(JSONObject()
                .put("paymentGateway", payment.gateway)
                .put("paymentType", payment.paymentType)
                .put("paymentStatus", if (payment.paid) "success" else "Pending")
                .put("message", if (payment.paid) "Paid ${payment.amount}" else "Payment of ${payment.amount} not paid yet")
                .put("statusMessage", if (payment.paid) JSONObject.NULL else "Payment of ${payment.amount} not paid yet")
                .put("requestAmount", payment.amount)
                .put("transactionId", if (payment.paid) payment.reference else JSONObject.NULL))
        }
        StandInServer.publicHandlers["/pay/*"] = { req ->
            val payment = payments.firstOrNull { req.path == "/pay/" + it.reference }
            if (payment == null) StandInServer.Answer(404, "<html><body>No such payment</body></html>", mapOf("Content-Type" to "text/html"))
            else StandInServer.Answer(200, "<html><body><h1>Payment of ${payment.amount}</h1><p>" +
                    (if (payment.paid) "Paid" else "Not paid") + "</p></body></html>", mapOf("Content-Type" to "text/html"))
        }
        StandInServer.resetHooks += { payments.clear() }
    }

    private fun start(req: StandInServer.Request, stops: List<Long>, gateway: String, paymentType: String, amount: String,
                      paymentCode: String): StandInServer.Answer {
        val payment = Payment("P" + nextReference.getAndIncrement(), req.account!!.userName, stops, gateway, paymentType, amount, paymentCode)
        payments += payment
        val page = System.getProperty("tracknext.server") + "/pay/" + payment.reference
        println("== $gateway payment of $amount started, not paid: $page")
        return StandInServer.ok(JSONObject()
            .put("paymentLink", page)
            .put("redirectUrl", "$page/done")
            .put("paymentReferenceId", payment.reference)
            .put("result", "Payment of $amount started"))
    }

    /** A test's own call: the customer pays the user's latest payment. */
    @JvmStatic
    fun markPaid(userName: String) {
        payments.last { it.user == userName }.paid = true
    }
}
