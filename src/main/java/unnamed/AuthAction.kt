/*
 * Closed set of authentication actions: data classes carry credentials, phone numbers or deep-link
 * tokens, while Back, Retry and Dismiss are payload-free singletons.
 */
package unnamed

sealed class AuthAction {

    data class Login(
        val username: String,
        val password: String,
        val rememberMe: Boolean,
    ) : AuthAction()

    data class ResetPassword(val username: String, val deepLinkToken: String) : AuthAction()

    data class DeliveryDetailsUpdate(val deepLinkToken: String) : AuthAction()

    data class ContactConfirmation(val username: String, val phoneNumber: String) : AuthAction()

    object Back : AuthAction()

    object Retry : AuthAction()

    object Dismiss : AuthAction()
}
