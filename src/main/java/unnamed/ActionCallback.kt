package unnamed

/**
 * sendRequest passes the chosen status and reason along with a listener for the result. resendOtp
 * takes the OTP type to send a new OTP for.
 */
interface ActionCallback {
     fun dismiss()
     fun sendRequest(status: String, reason: String, listener: StatusChangeListener)
     fun resendOtp(otpType: String)
}
