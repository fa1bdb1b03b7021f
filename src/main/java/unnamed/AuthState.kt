/*
 * Mutable holder for an auth status and credentials. Reading a lateinit field before it is set
 * throws.
 */
package unnamed

class AuthState {
    var status: Int=0
    lateinit var type: String
    lateinit var message: String
    lateinit var password: String
    lateinit var userName: String
}
