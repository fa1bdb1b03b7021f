package com.norvalia.tracknext.dataSource

import android.app.Application
import android.os.Looper
import com.norvalia.tracknext.dataSource.domain.response.ClientPropertyResponse
import com.norvalia.tracknext.standin.StandInServer
import com.squareup.moshi.Moshi
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ApiCallback
import unnamed.ApiDataSource
import unnamed.ApiDataSourceModule
import unnamed.ApiError
import unnamed.ApiUrls
import unnamed.PreferencesManager
import unnamed.UserRepository

/** APIDataSourceImpl as ApiDataSourceModule builds it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiDataSourceTest {

    /** Settings store for the test; only the session "token" entry is used by the data source. */
    private class MemoryPreferences : PreferencesManager {
        /**
         * One untyped map backs every type, and a getter whose cast fails falls back to its
         * default: setInt("k", 3) followed by getLong("k", 0) returns 0, because an Int is not a
         * Long.
         */
        val map = HashMap<String, Any?>()
        override fun setLong(key: String, value: Long) { map[key] = value }
        override fun setBoolean(key: String, value: Boolean) { map[key] = value }
        override fun getBoolean(key: String) = map[key] as? Boolean ?: false
        override fun getLong(key: String, defaultValue: Long) = map[key] as? Long ?: defaultValue
        override fun remove(key: String) { map.remove(key) }
        override fun getString(key: String) = map[key] as? String ?: ""
        override fun getInt(key: String) = map[key] as? Int ?: -1
        override fun getDouble(key: String, defaultValue: Double) = map[key] as? Double ?: defaultValue
        override fun setInt(key: String, value: Int) { map[key] = value }
        override fun setDouble(key: String, value: Double) { map[key] = value }
        override fun contains(key: String) = map.containsKey(key)
        override fun setString(key: String, value: String?) { map[key] = value }
    }

    private val preferences = MemoryPreferences()
    private lateinit var api: ApiDataSource

    @Before
    fun setUp() {
        StandInServer.start()
        StandInServer.reset()
        StandInServer.addAccount("driver1", "hash-of-secret", listOf("TRACKNEXT_DASHBOARD"), clientId = 4, clientName = "Acme")
        // Every call on this proxy, toString included, throws UnsupportedOperationException, so
        // any path that touches the user repository fails the test instead of passing quietly.
        val unusedUsers = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserRepository::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as UserRepository
        val module = ApiDataSourceModule()
        // Uses the module's own API service, so requests take the same route as in the app.
        api = module.provideApiDataSource(preferences, module.provideApiService(), unusedUsers, RuntimeEnvironment.getApplication())
    }

    /** Sends one object request and returns its answer: the JSONObject, or the ApiError. */
    private fun call(method: Int, url: String, body: String?): Any {
        // The callback may run on a thread other than the test's, so the answer goes through an
        // AtomicReference that the loop below reads.
        val answer = AtomicReference<Any>()
        api.request(method, true, url, body, object : ApiCallback {
            override fun onSuccess(`object`: JSONObject) = answer.set(`object`)
            override fun onError(error: ApiError) = answer.set(error)
        })
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds. Each round idles the main looper so callbacks posted to it
        // run, then sleeps briefly so background work can progress. With no answer by then, call
        // fails with an AssertionError naming the URL.
        while (answer.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return answer.get() ?: throw AssertionError("no answer from $url")
    }

    private fun login(password: String) =
        call(2, ApiUrls.LOGIN_URL, JSONObject().put("userName", "driver1").put("password", password).toString())

    /** After login, session calls carry the kept token, so the server answers with the user's data. */
    @Test
    fun sessionCallAfterLoginReadsClientProperties() {
        // Set for client 4, the client of the account added in setUp.
        StandInServer.setClientProperty(4, "BASE_CURRENCY", "INR")
        login("hash-of-secret")
        // Two keys are asked for but only one was set, so exactly one entry is expected back.
        val answer = call(1, ApiUrls.GET_CLIENT_PROPERTIES + "?propertyKey=BASE_CURRENCY,DATE_FORMAT", "") as JSONObject
        val response = Moshi.Builder().build().adapter(ClientPropertyResponse::class.java).fromJson(answer.toString())!!
        assertEquals(1, response.data!!.size)
        assertEquals("BASE_CURRENCY", response.data!![0].propertyKey)
        assertEquals("INR", response.data!![0].propertyValue)
    }

    /** A refused login (401) reaches the caller as AuthFailure with the server's (empty) message. */
    @Test
    fun refusedLoginIsAuthFailure() {
        // A JSONObject answer would make this cast throw, which also fails the test.
        val error = login("wrong") as ApiError
        assertTrue(error is ApiError.AuthFailure)
        assertEquals("", error.message)
    }
}
