/*
 * Feeds Firebase RemoteMessage objects straight into TrackNextFCMListener.onMessageReceived and
 * checks three effects: notifications posted on the app's channels, DASHBOARD_UPDATE local
 * broadcasts, and values written to the listener's prefs. Every test logs in and creates a fresh
 * listener first. push then idles the main looper, so posted work and local broadcasts are
 * delivered before the assertions. Token registration and the database upload finish later and are
 * polled for.
 */
package com.norvalia.tracknext.service.fcmService

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import com.norvalia.tracknext.service.Driver
import com.norvalia.tracknext.standin.StandInBackground
import unnamed.ApiUrls
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipFile

/** Push messages as Firebase hands them to the app's listener service. */
@RunWith(RobolectricTestRunner::class)
class TrackNextFCMListenerTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Collects the NOTIFICATION_TYPE extra of every DASHBOARD_UPDATE broadcast in arrival order. A
     * broadcast without the extra adds null.
     */
    private val dashboardUpdates = ArrayList<String?>()
    private lateinit var listener: TrackNextFCMListener

    @Before
    fun setUp() {
        Driver.logIn()
        listener = Robolectric.buildService(TrackNextFCMListener::class.java).create().get()
        // Registered before any push, so no dashboard broadcast is missed. Delivery happens when
        // push idles the main looper.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { dashboardUpdates += intent.getStringExtra("NOTIFICATION_TYPE") }
        }, IntentFilter("DASHBOARD_UPDATE"))
    }

    private fun push(type: String, payload: JSONObject = JSONObject().put("message", "about $type")) {
        // Each message carries its type under notificationType and a JSON payload under Msg. The
        // default payload's message is "about <type>", which the tests look for among shown texts.
        listener.onMessageReceived(RemoteMessage.Builder("1234").addData("notificationType", type).addData("Msg", payload.toString()).build())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shownTexts(): List<String> {
        val manager = app.getSystemService(NotificationManager::class.java)
        val channels = manager.notificationChannels.map { it.id }.toSet()
        // Only notifications on a channel the app created are counted. The big text is used when
        // set, and the plain text otherwise; with neither, the entry is the string "null".
        return shadowOf(manager).allNotifications.filter { it.channelId in channels }
            .map { (it.extras.getCharSequence(Notification.EXTRA_BIG_TEXT) ?: it.extras.getCharSequence(Notification.EXTRA_TEXT)).toString() }
    }

    private fun prefs() = listener.prefs

    @Test
    fun eachMessageKindNotifiesOnAnAppChannelAndTellsTheDashboard() {
        // The 15 kinds that must both notify and reach the dashboard, in push order. The list
        // equality below checks that order too.
        val kinds = listOf("ASSIGNORDERTODELIVERYMEDIUM", "ORDERNOTDISPATCHED", "SILENTTRIPSTART", "AUTOSTARTTRIP",
            "SILENTSTOPTRIP", "AUTOSTOPTRIP", "PRESENT", "AUTOABSENT", "LICENSEEXPIRYAUTOABSENT", "INSURANCEEXPIRYAUTOABSENT",
            "ORDER_UNASSIGNED", "UPDATETRIP", "UPDATEORDER", "LEADERBOARD", "TRANSACTIONDETAILS")
        for (kind in kinds) {
            push(kind)
            assertTrue(kind, "about $kind" in shownTexts())
        }
        // Each kind produced exactly one dashboard broadcast, in push order.
        assertEquals(kinds, dashboardUpdates)
        // A trip started by the office only notifies: the dashboard hears nothing of it.
        push("STARTTRIP")
        assertTrue("about STARTTRIP" in shownTexts())
        assertEquals(kinds, dashboardUpdates)
    }

    @Test
    fun messagesChangeTheDriversStateAsTheySay() {
        push("ASSIGNORDERTODELIVERYMEDIUM")
        // The checks build on each other: each push is judged against the state left by the pushes
        // before it, so reordering them changes what is tested.
        assertEquals("1", prefs().getString("AUTOREFRESH_FLAG"))
        push("SILENTTRIPSTART")
        assertTrue(prefs().getBoolean("IS_TRIP_STARTED"))
        push("SILENTSTOPTRIP")
        assertEquals(false, prefs().getBoolean("IS_TRIP_STARTED"))
        // SILENTSTOPTRIP both clears the trip flag and sets IS_FIRST_POINT_FL.
        assertTrue(prefs().getBoolean("IS_FIRST_POINT_FL"))
        push("PRESENT")
        assertTrue(prefs().getBoolean("IS_PRESENT"))
        push("LICENSEEXPIRYAUTOABSENT")
        assertTrue(prefs().getBoolean("licence_expiry"))
        // LICENSEEXPIRYAUTOABSENT sets the expiry flag and also clears the presence set by PRESENT
        // above.
        assertEquals(false, prefs().getBoolean("IS_PRESENT"))
        push("INSURANCEEXPIRYAUTOABSENT")
        assertTrue(prefs().getBoolean("insurance_expiry"))
    }

    @Test
    fun aNewTokenIsRegisteredWithTheServerAndKept() {
        listener.onNewToken("token-2")
        // onNewToken returns before the token is stored, so the test polls. The server must then
        // have received exactly one registration carrying the same token.
        Driver.waitFor { prefs().getString("FCM_TOKEN") == "token-2" }
        assertEquals("token-2", prefs().getString("FCM_TOKEN"))
        assertEquals("token-2", JSONObject(StandInBackground.received(ApiUrls.DEVICE_TOKEN_URL).single().body).getString("gcmRegistrationCode"))
    }

    @Test
    fun uploadDatabaseSendsTheDriversLogsAndDatabaseToStorage() {
        val storage = Files.createTempDirectory("storage").toFile()
        // The zip is searched for under this new temporary directory, which is named through the
        // tracknext.storage.dir property.
        System.setProperty("tracknext.storage.dir", storage.path)
        push("UPLOAD_DATABASE", JSONObject().put("message", "dump"))
        Driver.waitFor { storage.walk().any { it.name.endsWith(".zip") } }
        val zips = storage.walk().filter { it.name.endsWith(".zip") }.toList()
        assertEquals(1, zips.size)
        // The zip must sit inside a folder named LNNotes somewhere under that directory.
        assertTrue(zips[0].path.contains(File.separator + "LNNotes" + File.separator))
        // The copy of the app's database and the log of its server calls, each with its content.
        val entries = ZipFile(zips[0]).use { zip -> zip.entries().toList().associate { it.name to it.size } }
        // A missing entry counts as size 0, so the check fails if either entry is absent or empty.
        // The failure message lists every entry name with its size.
        assertTrue(entries.toString(), (entries["TrackAPack"] ?: 0) > 0 && (entries["APICallLogs.txt"] ?: 0) > 0)
    }
}
