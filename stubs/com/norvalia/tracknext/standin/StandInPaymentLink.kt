/*
 * STAND-IN for the app's server, payments through the server part (part of StandInServer, not the real service
 * nor any payment provider): the Touch 'n Go (eGHL) payment link and the TrueMoney payment code, kept in memory by
 * the order's stop (shipmentLocationId). POST ApiEndpoints.PAYMENT_LINK_URL and POST ApiUrls.TRUE_MONEY_PAYMENT_URL
 * start a payment of the request's amount and answer its page on this server (/pay/<reference>), a plain page that
 * shows the amount and says not paid; ApiEndpoints.PAYMENT_VERIFY_URL?shipmentLocationId= answers the stop's latest
 * payment as Pending, until a test's own markPaid makes it paid (success). Nothing is charged or sent anywhere.
 */
package com.norvalia.tracknext.standin

import org.json.JSONObject
import unnamed.ApiEndpoints
import unnamed.ApiUrls
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object StandInPaymentLink {

    /** A payment started through the server: its gateway, amount, the code the customer showed (TrueMoney) and state. */
    class Payment(val reference: String, val gateway: String, val amount: String, val paymentCode: String) {
        @Volatile var paid = false
    }

    /** shipmentLocationId -> the stop's latest payment */
    @JvmField val payments = ConcurrentHashMap<Long, Payment>()
    private val nextReference = AtomicInteger(1)

    init {
        StandInServer.handlers[ApiEndpoints.PAYMENT_LINK_URL] = { req ->
            val body = JSONObject(req.body)
            start(body.getLong("shipmentLocationId"), "TOUCH_N_GO", body.getString("requestAmount"), "")
        }
        StandInServer.handlers[ApiUrls.TRUE_MONEY_PAYMENT_URL] = { req ->
            val body = JSONObject(req.body)
            val stops = body.getJSONObject("orderAmountMap").keys().asSequence().toList()
            if (stops.isEmpty()) StandInServer.error(400, "No order to pay")
            else {
                val code = JSONObject(body.getString("paymentData")).getString("paymentCode")
                val amount = body.get("requestAmount").toString()
                stops.map { start(it.toLong(), "TRUE_MONEY", amount, code) }.last()
            }
        }
        StandInServer.handlers[ApiEndpoints.PAYMENT_VERIFY_URL] = { req ->
            val payment = req.query["shipmentLocationId"]?.toLongOrNull()?.let { payments[it] }
            if (payment == null) StandInServer.error(404, "No payment started for this order")
            else StandInServer.ok(JSONObject()
                .put("paymentGateway", payment.gateway)
                .put("paymentStatus", if (payment.paid) "success" else "Pending")
                .put("message", if (payment.paid) "Paid ${payment.amount}" else "Payment of ${payment.amount} not paid yet")
                .put("requestAmount", payment.amount)
                .put("transactionId", if (payment.paid) payment.reference else JSONObject.NULL))
        }
        StandInServer.publicHandlers["/pay/*"] = { req ->
            val payment = payments.values.firstOrNull { req.path == "/pay/" + it.reference }
            if (payment == null) StandInServer.Answer(404, "<html><body>No such payment</body></html>", mapOf("Content-Type" to "text/html"))
            else StandInServer.Answer(200, "<html><body><h1>Payment of ${payment.amount}</h1><p>" +
                    (if (payment.paid) "Paid" else "Not paid") + "</p></body></html>", mapOf("Content-Type" to "text/html"))
        }
        StandInServer.resetHooks += { payments.clear() }
    }

    private fun start(shipmentLocationId: Long, gateway: String, amount: String, paymentCode: String): StandInServer.Answer {
        val payment = Payment("P" + nextReference.getAndIncrement(), gateway, amount, paymentCode)
        payments[shipmentLocationId] = payment
        val page = System.getProperty("tracknext.server") + "/pay/" + payment.reference
        println("== $gateway payment page of $amount for stop $shipmentLocationId: $page")
        return StandInServer.ok(JSONObject()
            .put("paymentLink", page)
            .put("redirectUrl", "$page/done")
            .put("paymentReferenceId", payment.reference)
            .put("result", "Payment of $amount started"))
    }

    /** A test's own call: the customer pays the stop's latest payment. */
    @JvmStatic
    fun markPaid(shipmentLocationId: Long) {
        payments.getValue(shipmentLocationId).paid = true
    }
}
