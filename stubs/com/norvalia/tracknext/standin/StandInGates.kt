/*
 * STAND-IN for the login and account gates of the app's back-end server (part of the stand-in in
 * StandInServer.kt, not the real service): the activate-user look-up, password links sent to a
 * user's phone (kept here for the test or runner to open), resetting a password with a link's
 * token, changing a password, and the checks a login with the right password still has to pass:
 * an expired account (answered with the client's phone number), a user disabled for the app (at
 * login and on every later call), and the lowest app version the server accepts. State in memory; answers computed from it.
 */
package com.norvalia.tracknext.standin

import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiUrls
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

object StandInGates {

    /** A password link: who it is for and until when it works. */
    private class Link(val userName: String, val expires: Long)

    /** How long a password link works (the app tells the user 10 minutes). */
    private const val LINK_LIFETIME_MS = 10L * 60 * 1000

    /** token -> link; a link works once. */
    private val links = ConcurrentHashMap<String, Link>()
    /** user name -> the last link sent to the user's phone */
    private val sentLinks = ConcurrentHashMap<String, String>()
    /** clientId -> the client's phone number, which an expired user is told to call */
    private val clientNumbers = ConcurrentHashMap<Int, String>()
    private val expiredUsers = ConcurrentHashMap.newKeySet<String>()
    private val disabledUsers = ConcurrentHashMap.newKeySet<String>()
    @Volatile
    private var minimumVersion = 0

    init {
        StandInServer.publicHandlers[ApiUrls.ACTIVATE_USER_URL] = { req -> activateUser(req.query["userName"]) }
        StandInServer.publicHandlers[ApiUrls.PASSWORD_LINK_URL] = { req -> sendPasswordLink(req.query["userName"]) }
        StandInServer.publicHandlers[ApiUrls.PASSWORD_RESET] = { req -> resetPassword(JSONObject(req.body)) }
        StandInServer.handlers[ApiUrls.UPDATE_PASSWORD] = { req -> updatePassword(req.account!!, JSONArray(req.body)) }
        StandInServer.loginGates += { account, data, request -> checkLogin(account, data, request) }
        // A user disabled while logged in: every call is answered with the status the app's screens
        // react to by opening the disable screen.
        StandInServer.sessionGates += { account ->
            if (key(account.userName) in disabledUsers)
                StandInServer.Answer(200, StandInServer.envelope(403, true, "App version issue", JSONObject.NULL))
            else null
        }
        StandInServer.resetHooks += {
            links.clear(); sentLinks.clear(); clientNumbers.clear(); expiredUsers.clear(); disabledUsers.clear()
            minimumVersion = 0
        }
    }

    // ---- for tests and the runner ----

    /** A new user who has no password yet (cannot log in until a password link is used). */
    @JvmStatic
    fun addNewUser(userName: String, phoneNumber: String, accesses: List<String>): StandInServer.Account =
        StandInServer.addAccount(userName, "", accesses, phoneNumber = phoneNumber)

    /** The activation link the server sends a new user: it opens the app's login for the user. */
    @JvmStatic
    fun activationLink(userName: String): String = link("activate", issueToken(userName), userName)

    /** A password reset link for the user, as the server sends one (see also [sentLink]). */
    @JvmStatic
    fun resetLink(userName: String): String = link("reset", issueToken(userName), userName)

    /** The last link sent to the user's phone, or null. */
    @JvmStatic
    fun sentLink(userName: String): String? = sentLinks[key(userName)]

    @JvmStatic
    fun setClientNumber(clientId: Int, phoneNumber: String) {
        clientNumbers[clientId] = phoneNumber
    }

    @JvmStatic
    fun markExpired(userName: String) {
        expiredUsers += key(userName)
    }

    @JvmStatic
    fun disable(userName: String) {
        disabledUsers += key(userName)
    }

    /** Logins from an app with a lower version code are told to update. */
    @JvmStatic
    fun setMinimumVersion(versionCode: Int) {
        minimumVersion = versionCode
    }

    /** The value the app sends as "password" for this user name and password (see LoginPresenter). */
    @JvmStatic
    fun passwordHash(userName: String, password: String): String {
        val name = key(userName)
        val salt = (name + password + "MOBILE").toByteArray()
        val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            .generateSecret(PBEKeySpec(password.toCharArray(), salt, 128, 512)).encoded
        return "128:" + hex(salt) + ":" + hex(hash)
    }

    // ---- requests ----

    private fun activateUser(userName: String?): StandInServer.Answer {
        val account = userName?.let { StandInServer.account(it) }
            ?: return StandInServer.raw(JSONObject().put("code", 404).put("message", "User does not exist").toString())
        val data = JSONObject().put("id", account.userId).put("userName", account.userName).put("phoneNumber", account.phoneNumber)
        return StandInServer.raw(JSONObject().put("code", 200).put("message", "").put("data", data).toString())
    }

    private fun sendPasswordLink(userName: String?): StandInServer.Answer {
        val account = userName?.let { StandInServer.account(it) } ?: return StandInServer.error(404, "User does not exist")
        if (account.phoneNumber.isBlank()) return StandInServer.error(400, "No phone number for this user")
        sentLinks[key(account.userName)] = link("reset", issueToken(account.userName), account.userName)
        return StandInServer.ok(JSONObject.NULL)
    }

    private fun resetPassword(request: JSONObject): StandInServer.Answer {
        val userName = request.optString("userName")
        val link = links[request.optString("token")]
        val account = StandInServer.account(userName)
        val userId = request.optInt("userId")
        if (link == null || account == null || link.userName != key(userName) || System.currentTimeMillis() > link.expires
            || (userId > 0 && userId != account.userId)) {
            return StandInServer.Answer(200, StandInServer.envelope(400, true, "This link is not valid. Please ask for a new one.", JSONObject.NULL))
        }
        links.remove(request.optString("token"))
        account.passwordHash = passwordHash(userName, request.optString("newPassword"))
        return StandInServer.Answer(200, StandInServer.envelope(200, false, "Your password has been set. Please log in.", JSONObject.NULL))
    }

    private fun updatePassword(account: StandInServer.Account, body: JSONArray): StandInServer.Answer {
        val request = body.getJSONObject(0)
        if (!account.userName.equals(request.optString("userName"), ignoreCase = true)
            || passwordHash(account.userName, request.optString("oldPassword")) != account.passwordHash) {
            return StandInServer.Answer(200, StandInServer.envelope(400, true, "The current password is incorrect.", JSONObject.NULL))
        }
        account.passwordHash = passwordHash(account.userName, request.optString("newPassword"))
        return StandInServer.Answer(200, StandInServer.envelope(200, false, "Password updated successfully.", JSONObject.NULL))
    }

    /** A login with the right password: the client's number goes in the answer; gates may answer instead. */
    private fun checkLogin(account: StandInServer.Account, data: JSONObject, request: JSONObject): StandInServer.Answer? {
        data.put("clientMobileNumber", clientNumbers[account.clientId] ?: "")
        val name = key(account.userName)
        if (name in disabledUsers) {
            return StandInServer.error(403, "Disable App for this User")
        }
        if (name in expiredUsers || System.currentTimeMillis() > account.expiryTime) {
            data.put("isAccountExpired", true)
            return StandInServer.Answer(200, StandInServer.envelope(436, true, "Your account has expired.", data))
        }
        if (request.optInt("versionCode") < minimumVersion) {
            return StandInServer.Answer(200, StandInServer.envelope(403, true, "Please update the app.", data))
        }
        return null
    }

    private fun issueToken(userName: String): String {
        val token = UUID.randomUUID().toString().replace("-", "")
        links[token] = Link(key(userName), System.currentTimeMillis() + LINK_LIFETIME_MS)
        return token
    }

    /** A link to this server's address with the parameters the app reads from it. */
    private fun link(type: String, token: String, userName: String): String =
        System.getProperty("tracknext.server") + "/link?type=" + type + "&token=" + token +
            "&username=" + java.net.URLEncoder.encode(userName, "UTF-8")

    private fun key(userName: String) = userName.trim().lowercase()

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }
}
