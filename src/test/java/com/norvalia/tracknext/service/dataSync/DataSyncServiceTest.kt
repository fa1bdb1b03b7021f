package com.norvalia.tracknext.service.dataSync

import com.norvalia.tracknext.service.Driver
import com.norvalia.tracknext.standin.StandInBackground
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

    private fun record(shipmentId: Long, body: String) = OfflineData().apply {
        this.shipmentId = shipmentId; actionId = 50; dataStatus = OfflineData.STATUS_NEW; offlineData = body
    }

    @Test
    fun queuedRecordIsSentAndMarkedSentWhileAMalformedOneIsKept() {
        Driver.logIn()
        val controller = Robolectric.buildService(DataSyncService::class.java).create()
        val queue = controller.get().offlineRepository
        queue.saveOfflineData(record(11, JSONObject().put("shipmentId", 11).put("orderStatus", "DELIVERED").toString()))
        queue.saveOfflineData(record(12, "{\"shipmentId\": 12, \"orderStatus\": "))

        controller.startCommand(0, 1)
        Driver.waitFor { queue.allOfflineRecords.none { it.dataStatus == OfflineData.STATUS_SYNCING || it.actionId == 50 && it.dataStatus == OfflineData.STATUS_NEW } }

        val byShipment = queue.allOfflineRecords.filter { it.actionId == 50 }.associate { it.shipmentId to it.dataStatus }
        assertEquals(mapOf(11L to OfflineData.STATUS_SYNCED, 12L to OfflineData.STATUS_ERROR), byShipment)
        assertEquals(listOf(11), StandInBackground.received(ApiUrls.UPDATE_ORDER).map { JSONObject(it.body).getInt("shipmentId") })
        // The server's refusal is queued as a mobile_exception event of the shipment.
        assertEquals(listOf(12L), queue.allOfflineRecords.filter { it.actionId == 704 }.map { it.shipmentId })
    }
}
