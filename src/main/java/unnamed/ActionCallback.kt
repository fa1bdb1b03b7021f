package unnamed

/**
 * verifyOtp passes the entered OTP and the OTP type along with a listener for the result. resendOtp
 * takes the OTP type to send a new OTP for.
 */
interface ActionCallback {
     fun onOtpCancelled()
     fun verifyOtp(otp: String, otpType: String, listener: StatusChangeListener)
     fun resendOtp(otpType: String)
}
