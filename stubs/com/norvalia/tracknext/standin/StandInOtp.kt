/*
 * STAND-IN for the customer's check-in OTP of the app's back-end server (see StandInServer.kt): the send-OTP
 * path makes a new four-digit OTP for the stop's shipment, keeps it ([sent]) and answers it to the app, which
 * checks what the user types against it. The customer's phone is this machine's output: each OTP is printed
 * as "== OTP sent to the customer".
 */
package com.norvalia.tracknext.standin

import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import unnamed.ApiUrls

object StandInOtp {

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
        StandInServer.resetHooks += { sent.clear() }
    }
}
