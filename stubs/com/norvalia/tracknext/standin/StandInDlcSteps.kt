/*
 * STAND-IN for the DLC steps' paths of the app's back-end server (see StandInServer.kt): the customer's check-in
 * OTP, whose send path makes a new four-digit OTP for the stop's shipment, keeps it ([sent]) and answers it to the
 * app, which checks what the user types against it (the customer's phone is this machine's output: each OTP is
 * printed as "== OTP sent to the customer"); and the forms to fill at the current orders' stops, which the
 * current-order list asks for on its own path, answered as StandInOrderDetails answers the incomplete orders'.
 */
package com.norvalia.tracknext.standin

import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import unnamed.ApiEndpoints
import unnamed.ApiUrls

object StandInDlcSteps {

    /** shipmentDetailsId -> the last OTP sent for it */
    @JvmField
    val sent = ConcurrentHashMap<Long, String>()
    private val random = SecureRandom()

    init {
        StandInServer.handlers[ApiUrls.SEND_OTP_URL] = { req ->
            val shipmentId = req.query["shipmentId"]?.toLongOrNull()
            if (shipmentId == null) StandInServer.error(400, "shipmentId is required")
            else {
                val otp = String.format("%04d", random.nextInt(10000))
                sent[shipmentId] = otp
                println("== OTP sent to the customer of shipment $shipmentId: $otp")
                StandInServer.ok(otp)
            }
        }
        StandInServer.handlers[ApiEndpoints.ORDER_CUSTOM_FORMS] = { req -> StandInServer.handlers[ApiUrls.customFormsUrl]!!(req) }
        StandInServer.resetHooks += { sent.clear() }
    }
}
