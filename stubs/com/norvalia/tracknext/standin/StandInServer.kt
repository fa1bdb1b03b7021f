/*
 * STAND-IN for the app's own back-end server, used by the app runner and by tests on this machine.
 * It is not the real service: a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that
 * keeps accounts, sessions and the data the app loads after login in memory, and computes every
 * answer from the request and that state. It serves the paths of unnamed.ApiUrls in the request
 * and response shapes the app's code builds and parses. start() points the app at it through the
 * "tracknext.server" and "tracknext.connectivity.*" system properties.
 */
package com.norvalia.tracknext.standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.ApiUrls
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

object StandInServer {

    /** One account the stand-in knows. passwordHash is what the app sends as "password". */
    class Account(
        val userName: String,
        var passwordHash: String,
        val userId: Int,
        val clientId: Int,
        val clientName: String,
        val phoneNumber: String,
        val baseCurrency: String,
        val locale: String,
        val expiryTime: Long,
        val accesses: List<String>
    ) {
        /** The user's own name, which the login answer gives as deliveryMediumName (the welcome greets it). */
        var name: String = ""
    }

    private var server: HttpServer? = null
    private val nextUserId = AtomicInteger(1)

    private val accounts = ConcurrentHashMap<String, Account>()
    /** session token -> user name */
    private val sessions = ConcurrentHashMap<String, String>()
    /** clientId -> (property key -> value) */
    private val clientProperties = ConcurrentHashMap<Int, MutableMap<String, String>>()
    /** metric unit name -> (conversion factor, precision) */
    private val metricProperties = ConcurrentHashMap<String, Pair<Double, Int>>()
    /** languages as (type, code, description) */
    private val languages = CopyOnWriteArrayList<Triple<String, String, String>>()
    /** alert name -> active */
    private val alerts = ConcurrentHashMap<String, Boolean>()
    /** label key -> text */
    private val labels = ConcurrentHashMap<String, String>()
    /** locale -> (label key -> text): the labels of a language, for the users who chose it */
    private val languageLabels = ConcurrentHashMap<String, ConcurrentHashMap<String, String>>()
    /** device details the app reported, by the token in its query */
    val deviceInfo = ConcurrentHashMap<String, JSONObject>()

    /** Starts the server on a free port (or [port]) and points the app at it; returns its address. */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = 0): String {
        server?.let { return address(it) }
        parts.size
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
        http.start()
        server = http
        val address = address(http)
        System.setProperty("tracknext.server", address)
        System.setProperty("tracknext.connectivity.host", "127.0.0.1")
        System.setProperty("tracknext.connectivity.port", http.address.port.toString())
        return address
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Forgets all state. */
    @JvmStatic
    fun reset() {
        accounts.clear(); sessions.clear(); clientProperties.clear(); metricProperties.clear()
        languages.clear(); alerts.clear(); labels.clear(); languageLabels.clear(); deviceInfo.clear()
        resetHooks.forEach { it() }
    }

    /** A request as a part's handler sees it; account is the session's, or null on a public path. */
    class Request(val method: String, val path: String, val query: Map<String, String>, val body: String, val account: Account?)

    /**
     * Paths served by the other parts' files in this folder (one object each, keeping its own state):
     * publicHandlers answer without a session, handlers with one. Each part's object registers its paths
     * and its reset hook in its init block, and is named once in [parts].
     */
    val publicHandlers = ConcurrentHashMap<String, (Request) -> Answer>()
    val handlers = ConcurrentHashMap<String, (Request) -> Answer>()
    val resetHooks = CopyOnWriteArrayList<() -> Unit>()
    /** Checks on a login with the right password (account, answer data, request): an answer stops it, null lets it pass. */
    val loginGates = CopyOnWriteArrayList<(Account, JSONObject, JSONObject) -> Answer?>()
    /** Checks on each call with a session (its account): an answer stops the call, null lets it pass. */
    val sessionGates = CopyOnWriteArrayList<(Account) -> Answer?>()

    /** The parts' objects, touched once so that their init blocks register their paths. */
    private val parts: List<Any> = listOf(
        // one part's object a line
        StandInOrders,
        StandInGates,
        StandInForms,
        StandInBackground,
        StandInOffers,
        StandInAttendance,
        StandInInbox,
        StandInDashboardMenu,
        StandInServiceAreas,
        StandInOrderDetails,
        StandInTrips,
        StandInCash,
        StandInRelay,
        StandInMore,
        StandInDlc,
        StandInHotspots,
        StandInPayout,
        StandInCreateOrder,
        StandInPunchedOrders,
        StandInOrderScan,
        StandInDlcSteps,
        StandInAddCrate,
        StandInPaymentLink,
    )

    /** The account a user name belongs to. */
    @JvmStatic
    fun account(userName: String): Account? = accounts[userName.trim().lowercase()]

    /** A JSON answer in the server's envelope. */
    fun ok(data: Any): Answer = Answer(200, envelope(200, false, "", data))

    /** An error answer in the server's envelope. */
    fun error(status: Int, message: String): Answer = Answer(status, envelope(status, true, message, JSONObject.NULL))

    /** A bare answer (a JSON array or object the app parses without the envelope). */
    fun raw(body: String): Answer = Answer(200, body)

    private fun address(http: HttpServer) = "http://127.0.0.1:" + http.address.port

    /**
     * Adds an account. passwordHash is the value the app sends for the password at login
     * (LoginPresenter.hashPassword of the trimmed, lower-cased user name and the password).
     * accesses are the menu access names the login answer lists for the user.
     */
    @JvmStatic
    @JvmOverloads
    fun addAccount(
        userName: String,
        passwordHash: String,
        accesses: List<String>,
        clientId: Int = 1,
        clientName: String = "",
        phoneNumber: String = "",
        baseCurrency: String = "",
        locale: String = "en",
        expiryTime: Long = System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000
    ): Account {
        val account = Account(
            userName, passwordHash, nextUserId.getAndIncrement(), clientId, clientName,
            phoneNumber, baseCurrency, locale, expiryTime, accesses
        )
        accounts[userName.trim().lowercase()] = account
        return account
    }

    @JvmStatic
    fun setClientProperty(clientId: Int, key: String, value: String) {
        clientProperties.getOrPut(clientId) { ConcurrentHashMap() }[key] = value
    }

    @JvmStatic
    fun setMetricProperty(name: String, conversionFactor: Double, precision: Int) {
        metricProperties[name] = conversionFactor to precision
    }

    @JvmStatic
    fun addLanguage(type: String, code: String, description: String) {
        languages += Triple(type, code, description)
    }

    @JvmStatic
    fun setAlert(name: String, active: Boolean) {
        alerts[name] = active
    }

    @JvmStatic
    fun setLabel(key: String, text: String) {
        labels[key] = text
    }

    /** A label's text in the language [locale] (e.g. "es"), answered to the users whose language it is. */
    @JvmStatic
    fun setLabel(locale: String, key: String, text: String) {
        languageLabels.getOrPut(locale) { ConcurrentHashMap() }[key] = text
    }

    // ---- request handling ----

    class Answer(val code: Int, val body: String, val headers: Map<String, String> = emptyMap())

    private fun handle(exchange: HttpExchange) {
        val answer = try {
            route(exchange)
        } catch (e: JSONException) {
            Answer(400, envelope(400, true, "Malformed JSON: " + e.message, JSONObject.NULL))
        } catch (e: Exception) {
            Answer(500, envelope(500, true, e.toString(), JSONObject.NULL))
        }
        val bytes = answer.body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        answer.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        exchange.sendResponseHeaders(answer.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(exchange: HttpExchange): Answer {
        val path = exchange.requestURI.path
        val query = parseQuery(exchange.requestURI.rawQuery)
        val body = exchange.requestBody.use { String(it.readBytes(), Charsets.UTF_8) }
        val method = exchange.requestMethod
        find(publicHandlers, path)?.let { return it(Request(method, path, query, body, sessionAccount(exchange))) }
        return when (path) {
            ApiUrls.LOGIN_URL -> if (method == "POST") login(JSONObject(body)) else notAllowed(method)
            ApiUrls.DEVICE_INFO_URL -> if (method == "POST") saveDeviceInfo(query["token"], JSONObject(body)) else notAllowed(method)
            else -> {
                val account = sessionAccount(exchange) ?: return Answer(401, envelope(401, true, "Session expired", JSONObject.NULL))
                sessionGates.forEach { gate -> gate(account)?.let { return it } }
                when (path) {
                    ApiUrls.GET_CLIENT_PROPERTIES -> clientPropertiesOf(account, query["propertyKey"])
                    ApiUrls.CLIENT_PROPERTIES_URL -> clientPropertiesOf(account, query["propertyKey"])
                    ApiUrls.METRIC_PROPERTY_URL -> metricPropertiesAnswer()
                    ApiUrls.LANGUAGE_URL -> languagesOf(query["type"])
                    ApiUrls.GET_ALL_ALERTS -> if (method == "POST") alertsOf(JSONArray(body)) else notAllowed(method)
                    ApiUrls.LABEL_CALL_URL -> if (method == "POST") labelsOf(account, JSONArray(body)) else notAllowed(method)
                    else -> find(handlers, path)?.invoke(Request(method, path, query, body, account)) ?: Answer(404, envelope(404, true, "No such path: $path", JSONObject.NULL))
                }
            }
        }
    }

    /** The handler for a path: its own, or one registered for a prefix of it as "prefix*". */
    private fun find(map: Map<String, (Request) -> Answer>, path: String): ((Request) -> Answer)? =
        map[path] ?: map.entries.firstOrNull { it.key.endsWith("*") && path.startsWith(it.key.dropLast(1)) }?.value

    private fun notAllowed(method: String) = Answer(405, envelope(405, true, "Method $method not allowed", JSONObject.NULL))

    private fun sessionAccount(exchange: HttpExchange): Account? {
        val token = exchange.requestHeaders.getFirst("token") ?: return null
        val userName = sessions[token] ?: return null
        return accounts[userName]
    }

    /** The response envelope every JSON object answer of the app's server has. */
    fun envelope(status: Int, hasError: Boolean, message: String, data: Any): String =
        JSONObject()
            .put("status", status)
            .put("hasError", hasError)
            .put("message", message)
            .put("moreResultsExists", false)
            .put("data", data)
            .toString()

    private fun login(request: JSONObject): Answer {
        val userName = request.optString("userName").trim()
        val account = accounts[userName.lowercase()]
        if (account == null || account.passwordHash != request.optString("password")) {
            // An empty message makes the app show its own "invalid user name or password" text.
            return Answer(401, envelope(401, true, "", JSONObject.NULL))
        }
        val token = UUID.randomUUID().toString()
        sessions[token] = userName.lowercase()
        val now = System.currentTimeMillis()
        val accesses = JSONArray()
        account.accesses.forEachIndexed { i, name ->
            accesses.put(
                JSONObject().put("accessId", i + 1).put("accessName", name).put("accessSequence", i + 1)
                    .put("description", name).put("isMandatoryFl", "N").put("userName", account.userName)
                    .put("isScreenAccess", 1)
            )
        }
        val data = JSONObject()
            .put("userId", account.userId)
            .put("userName", account.userName)
            .put("deliveryMediumName", account.name)
            .put("clientId", account.clientId)
            .put("clientName", account.clientName)
            .put("clientBranchId", 0)
            .put("phoneNumber", account.phoneNumber)
            .put("clientMobileNumber", "")
            .put("branchMobileNumber", "")
            .put("baseCurrenry", account.baseCurrency)
            .put("currency", account.baseCurrency)
            .put("baseCountry", "")
            .put("countryCode", "")
            .put("locale", account.locale)
            .put("date_Format", "")
            .put("unitSystem", "")
            .put("expiryTime", account.expiryTime)
            .put("isAccountExpired", now > account.expiryTime)
            .put("networkTime", now)
            .put("mobileLoginAccessDTOs", accesses)
            .put("firebaseConfig", JSONObject().put("TRACKNEXTANDROID", ""))
            .put("showConsentOnLogin", false)
            .put("isRooted", false)
            .put("status", 200)
            .put("message", "")
        for (key in listOf(
                "allowOrderFulfillmentOnBreak", "awsBucket", "awsPoolID", "awsRegion", "captureSignature",
                "deliveryMediumStatus", "deviceTerminalId", "deviceType", "distributionCenter",
                "fBaseApiKey", "fBaseApplicationID", "fBaseCrashlyticsApiKey", "fBaseDatabaseUrl", "fBaseGcmSenderId",
                "fBaseProjectId", "fBaseStorageBucket", "helpdeskNumber", "hubAddress", "hubManagerName", "isOnBreakFl",
                "logoImagePath", "merchantAppMode", "merchantDeviceType", "merchantKey", "merchantPassword",
                "merchantUserName", "merchantClientId", "merchantClientSecretkey", "modelType", "preventCheckoutGeofence",
                "productDomain", "region", "supportEmailAddress", "uniqueImei", "userImagePath", "dmStatusUpdateReason",
                "showAdditionalContacts")) {
            data.put(key, "")
        }
        for (key in listOf(
                "customerGeofenceRadius", "deliveryMediumId", "deltaThresholdAccuracy", "lowBatteryThreshold",
                "numberOfTrackingPoints", "routePlanningId", "trackingFastestInterval", "trackingMaxInterval",
                "trackingUploadInterval", "userGroupId")) {
            data.put(key, 0)
        }
        data.put("hubLatitude", 0.0).put("hubLongitude", 0.0)
        loginGates.forEach { gate -> gate(account, data, request)?.let { sessions.remove(token); return it } }
        return Answer(200, envelope(200, false, "", data), mapOf("token" to token))
    }

    private fun saveDeviceInfo(token: String?, details: JSONObject): Answer {
        deviceInfo[token ?: ""] = details
        return Answer(200, envelope(200, false, "", JSONObject.NULL))
    }

    private fun clientPropertiesOf(account: Account, keys: String?): Answer {
        val props = clientProperties[account.clientId] ?: emptyMap<String, String>()
        val wanted = keys?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: props.keys.toList()
        val data = JSONArray()
        var id = 1
        for (key in wanted) {
            val value = props[key] ?: continue
            data.put(
                JSONObject().put("clientId", account.clientId).put("clientPropertyId", id++)
                    .put("isActiveFl", true).put("isDeleteFl", "N").put("propertyKey", key)
                    .put("propertyType", "").put("propertyValue", value)
            )
        }
        return Answer(200, envelope(200, false, "", data))
    }

    private fun metricPropertiesAnswer(): Answer {
        val data = JSONArray()
        metricProperties.forEach { (name, p) ->
            data.put(JSONObject().put("name", name).put("conversionFactor", p.first).put("precision", p.second))
        }
        return Answer(200, envelope(200, false, "", data))
    }

    private fun languagesOf(type: String?): Answer {
        val list = JSONArray()
        languages.filter { type == null || it.first == type }.forEachIndexed { i, (t, code, description) ->
            list.put(
                JSONObject().put("id", i + 1).put("clientId", 0).put("clientRefMasterId", i + 1)
                    .put("clientRefMasterType", t).put("clientRefMasterCd", code)
                    .put("clientRefMasterDesc", description).put("name", description).put("isDeleteFl", "N")
            )
        }
        return Answer(200, list.toString())
    }

    private fun alertsOf(names: JSONArray): Answer {
        val data = JSONArray()
        for (i in 0 until names.length()) {
            val name = names.getString(i)
            val active = alerts[name] ?: continue
            data.put(JSONObject().put("alertName", name).put("alertAccess", name).put("isActive", active))
        }
        return Answer(200, envelope(200, false, "", data))
    }

    /** Answers a flat object of the requested label keys the stand-in holds a text for, in the user's language where it has one. */
    private fun labelsOf(account: Account, keys: JSONArray): Answer {
        val map = JSONObject()
        val own = languageLabels[StandInMore.languageOf(account.userName) ?: account.locale]
        for (i in 0 until keys.length()) {
            val key = keys.optString(i)
            (own?.get(key) ?: labels[key])?.let { map.put(key, it) }
        }
        return Answer(200, map.toString())
    }

    private fun parseQuery(raw: String?): Map<String, String> {
        if (raw.isNullOrEmpty()) return emptyMap()
        return raw.split("&").filter { it.isNotEmpty() }.associate {
            val i = it.indexOf('=')
            if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
            else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
        }
    }
}
