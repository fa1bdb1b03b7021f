package unnamed

/**
 * Login outcome that carries a LoginState on success or an error message.
 */
data class LoginResult(
    val success: LoginState? = null,
    val error: String? = null
) {
    override fun toString(): String {
        return "LoginResults(success=$success, error=$error)"
    }
}
