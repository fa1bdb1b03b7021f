/*
 * Two Robolectric tests send CONNECTIVITY_ACTION from the application after Driver.logIn and then
 * idle the main looper, so that the delivery and anything it posts have run before the asserts.
 * The first test watches the driver's node under sockets/devicestatus in the Realtime Database and
 * the queue of started services. The second test flips a pause flag under the client's
 * socketErrorLogCollection node and counts the receiver's log lines. Both tests read the ids from
 * StandInServer's "driver1" account, so logIn has to run first.
 */
package com.norvalia.tracknext.service.networkBroadcast

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.norvalia.tracknext.service.Driver
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import com.norvalia.tracknext.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** A connectivity change, delivered to the receiver the manifest registers for it. */
@RunWith(RobolectricTestRunner::class)
class NetworkChangeBroadcastRecieverTest {

    @Test
    fun reconnectPublishesTheDriversOnlineStatusAndRefreshesTracking() {
        Driver.logIn()
        val app = RuntimeEnvironment.getApplication()
        val userId = StandInServer.account("driver1")!!.userId
        // This holds the last snapshot value the listener saw, and it is null while the node is
        // absent. The listener is attached before the broadcast so that the receiver's write is
        // caught.
        var status: Any? = null
        FirebaseDatabase.getInstance().getReference().child("sockets").child("devicestatus").child("$userId")
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) { status = snapshot.getValue() }
                override fun onCancelled(error: DatabaseError) {}
            })
        // nextStartedService pops one intent per call, so the loop empties the queue. Without it,
        // the check at the end could pass on a service that login started.
        while (shadowOf(app).nextStartedService != null) { /* forget the services login started */ }

        // sendBroadcast only queues the delivery. idle() runs it and whatever it posts.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()

        // The receiver is expected to write a one-key map, and map equality checks the whole node.
        assertEquals(mapOf("value" to "Online Weak"), status)
        // The sequence ends at the first null, so it drains every service started since the loop
        // above.
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()
        // The list itself is the failure message, so a failing run shows what did start.
        assertTrue(started.toString(), NorvaLiaLocationService::class.java.name in started)
    }

    @Test
    fun repeatedBroadcastsKeepOneSocketErrorLoggingListener() {
        Driver.logIn()
        val app = RuntimeEnvironment.getApplication()
        val pause = FirebaseDatabase.getInstance().getReference().child("sockets").child("socketErrorLogCollection")
            .child("${StandInServer.account("driver1")!!.clientId}").child("errorCollectionPause")
        // The flag is "Y" while the three broadcasts run. The log is cleared afterwards, so only
        // the lines from the "N" change are counted.
        pause.setValue("Y")
        repeat(3) {
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            shadowOf(Looper.getMainLooper()).idle()
        }
        ShadowLog.clear()

        // Each listener still registered on the flag logs once for this change. A count of 1
        // therefore means the three broadcasts left one listener, where three listeners would give
        // 3.
        pause.setValue("N")
        shadowOf(Looper.getMainLooper()).idle()

        // The tag is the receiver's simple class name, and the message must match exactly.
        val changes = ShadowLog.getLogsForTag(NetworkChangeBroadcastReciever::class.java.simpleName)
            .count { it.msg == "setSocketErrorLoggingFlag_onDataChange_setSocketErrorLoggingFlag" }
        assertEquals(1, changes)
    }
}
