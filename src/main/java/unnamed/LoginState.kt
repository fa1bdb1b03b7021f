package unnamed

import com.google.firebase.auth.FirebaseAuth

/**
 * What a successful login step asks the login screen to do next.
 */
sealed class LoginState {
    /** Signs in to Firebase with these credentials, then opens the dashboard. */
    data class LoggedIn(val userEmail: String, val convertedPassword: String, val firebaseAuth: FirebaseAuth) : LoginState()

    /** All login data is loaded: signs in to Firebase when an id is given, else opens the dashboard at once. */
    data class Proceed(val firebaseEmailId: String, val firebasePassword: String, val firebaseAuth: FirebaseAuth) : LoginState()

    /** Asks the user to confirm the contact that a password link goes to. */
    data class Error(val title: String, val message: String, val userName: String, val phoneNumber: String) : LoginState()

    /** Tells the user a password link was sent. */
    data class Verification(val title: String, val message: String) : LoginState()

    /** Fills the remembered credentials in. */
    data class FillCredentials(val username: String?, val password: String?) : LoginState()
}
