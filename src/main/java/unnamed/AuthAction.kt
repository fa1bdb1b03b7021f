package unnamed

/**
 * Sealed, so a when over these actions can be exhaustive without an else branch.
 */
sealed class AuthAction {

    data class ActionLogin(
        val username: String,
        val password: String,
        val rememberMe: Boolean,
    ) : AuthAction()

    data class ActionResetPassword(val username: String, val deepLinkToken: String) : AuthAction()

    data class ActionUpdateDeliveryMediumDeviceDetails(val deepLinkToken: String) : AuthAction()

    data class ActionContactConfirmation(val username: String, val phoneNumber: String) : AuthAction()

    object Back : AuthAction()

    object Retry : AuthAction()

    object Dismiss : AuthAction()
}
