/*
 * Exercises DataSyncService against its offline queue and the requests StandInBackground records.
 * Records are saved through the service's own repository, and each start command runs one sync
 * pass. The test polls the queue until no record is syncing or still waiting. The first test shows
 * three things: a record the server refuses is marked with an error, the pass stops there, and the
 * next pass sends a new record created under action 704 for that shipment. The second test shows
 * that a form record whose body is a JSON object rather than a list does not stop later passes.
 */
package com.norvalia.tracknext.service.dataSync

import com.norvalia.tracknext.service.Driver
import com.norvalia.tracknext.standin.StandInBackground
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.ApiUrls
import unnamed.OfflineData

/** Offline records queued in the database, sent by the sync service to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DataSyncServiceTest {

    /**
     * Builds a queued record with status NEW. The action defaults to 50, whose records are posted
     * to UPDATE_ORDER below.
     */
    private fun record(shipmentId: Long, body: String, action: Int = 50) = OfflineData().apply {
        this.shipmentId = shipmentId; actionId = action; dataStatus = OfflineData.STATUS_NEW; offlineData = body
    }

    @Test
    fun queuedRecordIsSentAndMarkedSentWhileAMalformedOneIsKept() {
        Driver.logIn()
        val controller = Robolectric.buildService(DataSyncService::class.java).create()
        val queue = controller.get().offlineRepository
        queue.saveOfflineData(record(11, JSONObject().put("shipmentId", 11).put("orderStatus", "DELIVERED").toString()))
        queue.saveOfflineData(record(13, "[{\"shipmentId\": 13, \"formId\": 4}]", action = 900))
        // This body is cut off after orderStatus, so it is not valid JSON.
        queue.saveOfflineData(record(12, "{\"shipmentId\": 12, \"orderStatus\": "))

        controller.startCommand(0, 1)
        // The wait ends once no record is syncing and both action-50 records have left NEW. The
        // action-900 form record is expected to stay NEW after this pass.
        Driver.waitFor { queue.allOfflineRecords.none { it.dataStatus == OfflineData.STATUS_SYNCING || it.actionId == 50 && it.dataStatus == OfflineData.STATUS_NEW } }

        // Records go in action order; the server's refusal of the malformed one ends this run.
        fun statuses() = queue.allOfflineRecords.associate { (it.actionId to it.shipmentId) to it.dataStatus }
        // The 704 entry for shipment 12 did not exist before this pass; it was created for the
        // refused record. Keys are pairs of action and shipment, so one shipment can appear under
        // two actions.
        assertEquals(mapOf((50 to 11L) to OfflineData.STATUS_SYNCED, (50 to 12L) to OfflineData.STATUS_ERROR,
            (900 to 13L) to OfflineData.STATUS_NEW, (704 to 12L) to OfflineData.STATUS_NEW), statuses())
        // Only shipment 11's update is recorded at UPDATE_ORDER.
        assertEquals(listOf(11), StandInBackground.received(ApiUrls.UPDATE_ORDER).map { JSONObject(it.body).getInt("shipmentId") })

        // The next sync sends the refusal as a mobile_exception event of the shipment, then the form.
        controller.startCommand(0, 2)
        // This time the wait covers every action, so the 704 and 900 records must both be done.
        Driver.waitFor { queue.allOfflineRecords.none { it.dataStatus == OfflineData.STATUS_SYNCING || it.dataStatus == OfflineData.STATUS_NEW } }
        assertEquals(OfflineData.STATUS_SYNCED, statuses()[704 to 12L])
        assertEquals(OfflineData.STATUS_SYNCED, statuses()[900 to 13L])
        // single requires exactly one request to moduleErrorUrl. Its body is a JSON array whose
        // first element names the event.
        assertEquals("mobile_exception", JSONArray(StandInBackground.received(ApiUrls.moduleErrorUrl).single().body).getJSONObject(0).getString("propertyName"))
        assertEquals(1, StandInBackground.received(ApiUrls.SEND_FORM_URL).size)
    }

    @Test
    fun aFormRecordThatIsNotAListDoesNotStopLaterSyncs() {
        Driver.logIn()
        val controller = Robolectric.buildService(DataSyncService::class.java).create()
        val queue = controller.get().offlineRepository
        // The body is a single object, not the array the first test queues for action 900.
        queue.saveOfflineData(record(13, "{\"shipmentId\": 13, \"formId\": 4}", action = 900))
        // This first pass handles only the form record, and the test queues the next record
        // without waiting for the pass to finish.
        controller.startCommand(0, 1)

        queue.saveOfflineData(record(11, JSONObject().put("shipmentId", 11).put("orderStatus", "DELIVERED").toString()))
        controller.startCommand(0, 2)
        // A second pass must still post the order update. If the form record had stopped syncing
        // for good, this condition would not be met.
        Driver.waitFor { StandInBackground.received(ApiUrls.UPDATE_ORDER).isNotEmpty() }
        assertEquals(listOf(11), StandInBackground.received(ApiUrls.UPDATE_ORDER).map { JSONObject(it.body).getInt("shipmentId") })
    }
}
