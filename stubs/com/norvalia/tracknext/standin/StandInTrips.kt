/*
 * STAND-IN for the app's server, trips part (part of StandInServer, not the real service): the trips planned
 * for each delivery associate, with their orders and breaks, and each trip's state (NOTSTARTED, STARTED,
 * ENDED), which starting and stopping a trip change; the odometer readings kept per trip. Every answer is
 * computed from that state and the request:
 *   POST APIConstants.DAILY_TRIP_COUNT        {startTimeWindow, endTimeWindow}: per day, the trips in each state
 *   POST APIConstants.TRIP_DETAILS_BY_DATE    {startTimeWindow, endTimeWindow}: the trips starting in the window, latest first
 *   GET  APIConstants.GET_TRIP_ID             the running trip (tripId 0 when none runs)
 *   POST APIConstants.START_TRIP / BATCH_START_TRIP   starts the trip of the shipmentId (or tripId) sent
 *   POST ApiUrls.STOP_TRIP_URL / STOP_TRIP_V2_URL     ends the running trip
 *   GET  ApiEndpoints.TRIP_DETAILS?tripId     the trip's orders
 *   GET  ApiUrls.GET_BREAK_SCHEDULE_URL?tripIds   the trip's breaks
 *   GET  ApiUrls.ODOMETER_HISTORY_URL?pageSize&pageNumber   one row per trip with a reading: start and end
 *   GET  APIConstants.TRIP_SUMMARY_HISTORY?startDt&endDt&pageNumber&pageSize   the ended trips starting in the range,
 *        with their totals
 *   GET  APIConstants.TRIP_ORDER_SUMMARY?startDt&endDt&tripId   a trip's totals (no amounts are collected here);
 *        tripId 0: those of the range's ended trips
 *   GET  APIConstants.ORDER_HISTORY?startDt&endDt&tripId&pageNumber&pageSize   a trip's orders (tripId 0: the range's)
 * The readings are those added here and those the app's offline sync sent to ApiUrls.ODOMETER_IMAGE_DATA
 * (kept by StandInBackground). Dates in windows are "dd MMM, yyyy HH:mm:ss" in this machine's time zone.
 */
package com.norvalia.tracknext.standin

import org.json.JSONArray
import org.json.JSONObject
import unnamed.APIConstants
import unnamed.ApiEndpoints
import unnamed.ApiUrls
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

object StandInTrips {

    class Trip(
        val userName: String, val tripId: Long, val tripName: String, val startTime: Long, val endTime: Long,
        val vehicleNumber: String, val distance: Double
    ) {
        @Volatile var status: String = "NOTSTARTED"
        @Volatile var startedAt: Long = 0
        @Volatile var endedAt: Long = 0
        /** (order number, address) of each stop, in sequence */
        val orders = CopyOnWriteArrayList<Pair<String, String>>()
        /** (type, start, end) of each entry of the break schedule: BREAK or OFF-DUTY */
        val breaks = CopyOnWriteArrayList<Triple<String, Long, Long>>()
    }

    /** One odometer reading: the trip's start (STARTED) or end (ENDED) reading. */
    class Reading(val tripId: Long, val status: String, val reading: Double, val time: Long)

    private val nextTripId = AtomicLong(5001)
    private val trips = CopyOnWriteArrayList<Trip>()
    private val readings = CopyOnWriteArrayList<Reading>()

    init {
        StandInServer.handlers[APIConstants.DAILY_TRIP_COUNT] = { req -> dailyCounts(req.account!!, JSONObject(req.body)) }
        StandInServer.handlers[APIConstants.TRIP_DETAILS_BY_DATE] = { req -> tripsByDate(req.account!!, JSONObject(req.body)) }
        StandInServer.handlers[APIConstants.GET_TRIP_ID] = { req -> runningTrip(req.account!!) }
        StandInServer.handlers[APIConstants.START_TRIP] = { req -> startTrip(req.account!!, req) }
        StandInServer.handlers[APIConstants.BATCH_START_TRIP] = { req -> startTrip(req.account!!, req) }
        StandInServer.handlers[ApiUrls.STOP_TRIP_URL] = { req -> stopTrip(req.account!!) }
        StandInServer.handlers[ApiUrls.STOP_TRIP_V2_URL] = { req -> stopTrip(req.account!!) }
        StandInServer.handlers[ApiEndpoints.TRIP_DETAILS] = { req -> ordersOf(req.account!!, req.query["tripId"]) }
        StandInServer.handlers[ApiUrls.GET_BREAK_SCHEDULE_URL] = { req -> breaksOf(req.account!!, req.query["tripIds"]) }
        StandInServer.handlers[ApiUrls.ODOMETER_HISTORY_URL] = { req -> odometerHistory(req.account!!, req.query) }
        StandInServer.handlers[APIConstants.TRIP_SUMMARY_HISTORY] = { req -> tripSummary(req.account!!, req.query) }
        StandInServer.handlers[APIConstants.TRIP_ORDER_SUMMARY] = { req -> tripTotals(req.account!!, req.query) }
        StandInServer.handlers[APIConstants.ORDER_HISTORY] = { req -> orderHistory(req.account!!, req.query) }
        StandInServer.resetHooks += { trips.clear(); readings.clear() }
    }

    /** Plans a trip for a user from startTime to endTime; returns its id. */
    @JvmStatic
    @JvmOverloads
    fun addTrip(userName: String, tripName: String, startTime: Long, endTime: Long, vehicleNumber: String = "", distance: Double = 0.0): Long {
        val trip = Trip(userName.trim().lowercase(), nextTripId.getAndIncrement(), tripName, startTime, endTime, vehicleNumber, distance)
        trips += trip
        return trip.tripId
    }

    /** Adds a stop (an order with its address) to a trip. */
    @JvmStatic
    fun addTripOrder(tripId: Long, orderNo: String, address: String) {
        trip(tripId)!!.orders += orderNo to address
    }

    /** Adds an entry of type BREAK or OFF-DUTY from start to end to a trip's break schedule. */
    @JvmStatic
    fun addBreak(tripId: Long, type: String, start: Long, end: Long) {
        trip(tripId)!!.breaks += Triple(type, start, end)
    }

    /** Marks a trip as run and ended, with its start and end odometer readings (what the app had sent then). */
    @JvmStatic
    fun endTrip(tripId: Long, startReading: Double, endReading: Double) {
        val trip = trip(tripId)!!
        trip.status = "ENDED"
        trip.startedAt = trip.startTime
        trip.endedAt = trip.endTime
        readings += Reading(tripId, "STARTED", startReading, trip.startTime)
        readings += Reading(tripId, "ENDED", endReading, trip.endTime)
    }

    /** A trip's state (NOTSTARTED, STARTED, ENDED), or null for an unknown trip. */
    @JvmStatic
    fun tripStatus(tripId: Long): String? = trip(tripId)?.status

    private fun trip(tripId: Long) = trips.firstOrNull { it.tripId == tripId }

    private fun tripsOf(account: StandInServer.Account) = trips.filter { it.userName == account.userName.trim().lowercase() }

    // ---- answers ----

    private fun parse(window: String): Long = SimpleDateFormat("dd MMM, yyyy HH:mm:ss", Locale.getDefault()).parse(window)!!.time

    private fun startOfDay(time: Long): Long = Calendar.getInstance().apply {
        timeInMillis = time; set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    private fun inWindow(account: StandInServer.Account, body: JSONObject): List<Trip> {
        val start = parse(body.getString("startTimeWindow"))
        val end = parse(body.getString("endTimeWindow"))
        return tripsOf(account).filter { it.startTime in start..end }.sortedBy { it.startTime }
    }

    private fun dailyCounts(account: StandInServer.Account, body: JSONObject): StandInServer.Answer {
        val data = JSONArray()
        inWindow(account, body).groupBy { startOfDay(it.startTime) }.toSortedMap().forEach { (day, dayTrips) ->
            data.put(
                JSONObject().put("date", day)
                    .put("notStartedTrips", dayTrips.count { it.status == "NOTSTARTED" })
                    .put("startedTrips", dayTrips.count { it.status == "STARTED" })
                    .put("endedTrips", dayTrips.count { it.status == "ENDED" })
            )
        }
        return StandInServer.ok(data)
    }

    private fun tripsByDate(account: StandInServer.Account, body: JSONObject): StandInServer.Answer {
        val data = JSONArray()
        inWindow(account, body).reversed().forEach { t ->
            data.put(
                JSONObject().put("tripId", t.tripId).put("tripName", t.tripName).put("tripStatus", t.status)
                    .put("routePlanningId", 0).put("routePlanningStatus", "").put("startTime", t.startTime)
                    .put("endTime", t.endTime).put("planningStartTime", t.startTime).put("deliveryBoyId", account.userId)
                    .put("vehicleNumber", t.vehicleNumber).put("distance", t.distance)
            )
        }
        return StandInServer.ok(data)
    }

    private fun runningTrip(account: StandInServer.Account): StandInServer.Answer {
        val t = tripsOf(account).firstOrNull { it.status == "STARTED" }
            ?: return StandInServer.ok(JSONObject().put("tripId", 0))
        return StandInServer.ok(
            JSONObject().put("tripId", t.tripId).put("tripName", t.tripName).put("tripStatus", t.status)
                .put("plannedDistance", t.distance).put("estimatedStartDt", t.startTime).put("estimatedEndDt", t.endTime)
        )
    }

    /** Starts the trip named by the body's tripId, else its shipmentId (the trips list sends the trip's id there). */
    private fun startTrip(account: StandInServer.Account, req: StandInServer.Request): StandInServer.Answer {
        val body = if (req.body.isBlank()) JSONObject() else JSONObject(req.body)
        val id = body.optLong("tripId", body.optLong("shipmentId", req.query["shipmentId"]?.toLongOrNull() ?: 0))
        val mine = tripsOf(account)
        val trip = mine.firstOrNull { it.tripId == id }
        if (trip == null) {
            // A trip started from an order (an accepted offer), not a planned one: it runs from now.
            if (mine.none { it.status == "STARTED" }) {
                val now = System.currentTimeMillis()
                val started = Trip(account.userName.trim().lowercase(), nextTripId.getAndIncrement(), "Trip of order $id", now, now, "", 0.0)
                started.status = "STARTED"
                started.startedAt = now
                trips += started
            }
            StandInOffers.setTripStarted(account.userName, true)
            return StandInServer.ok(JSONObject.NULL)
        }
        if (trip.status != "NOTSTARTED") {
            return StandInServer.Answer(200, StandInServer.envelope(409, true, "Trip ${trip.tripName} is already ${trip.status.lowercase()}", JSONObject.NULL))
        }
        if (mine.any { it.status == "STARTED" }) {
            return StandInServer.Answer(200, StandInServer.envelope(409, true, "Another trip is running", JSONObject.NULL))
        }
        trip.status = "STARTED"
        trip.startedAt = System.currentTimeMillis()
        StandInOffers.setTripStarted(account.userName, true)
        return StandInServer.ok(JSONObject.NULL)
    }

    private fun stopTrip(account: StandInServer.Account): StandInServer.Answer {
        tripsOf(account).filter { it.status == "STARTED" }.forEach { it.status = "ENDED"; it.endedAt = System.currentTimeMillis() }
        StandInOffers.setTripStarted(account.userName, false)
        return StandInServer.ok(JSONObject.NULL)
    }

    private fun mineById(account: StandInServer.Account, id: String?) =
        tripsOf(account).firstOrNull { it.tripId.toString() == id?.split(",")?.firstOrNull()?.trim() }

    private fun ordersOf(account: StandInServer.Account, tripId: String?): StandInServer.Answer {
        val trip = mineById(account, tripId) ?: return StandInServer.error(404, "No such trip")
        val data = JSONArray()
        trip.orders.forEachIndexed { i, (orderNo, address) ->
            data.put(
                JSONObject().put("orderNo", orderNo).put("address", address).put("tripId", trip.tripId)
                    .put("shipmentLocationName", orderNo).put("unassigned", false).put("calculatedEndDt", 0)
                    .put("startDt", trip.startTime).put("deliveryOrder", i + 1)
            )
        }
        return StandInServer.ok(data)
    }

    private fun breaksOf(account: StandInServer.Account, tripIds: String?): StandInServer.Answer {
        val trip = mineById(account, tripIds) ?: return StandInServer.error(404, "No such trip")
        val data = JSONArray()
        trip.breaks.forEachIndexed { i, (type, start, end) ->
            data.put(
                JSONObject().put("deliveryTypeCd", type).put("shipmentLocationId", i + 1).put("plannedDistanceInKms", 0)
                    .put("calculatedStartDt", start).put("calculatedEndDt", end).put("isActiveFl", true)
            )
        }
        return StandInServer.ok(data)
    }

    /** The readings added here and those the app sent, newest last. */
    @JvmStatic
    fun readings(): List<Reading> {
        val sent = StandInBackground.received(ApiUrls.ODOMETER_IMAGE_DATA).mapNotNull { r ->
            val body = runCatching { JSONObject(r.body) }.getOrNull() ?: return@mapNotNull null
            Reading(
                body.optLong("tripId"), body.optString("tripStatus"), body.optString("odometerReading").toDoubleOrNull() ?: 0.0,
                System.currentTimeMillis()
            )
        }
        return readings + sent
    }

    private fun odometerHistory(account: StandInServer.Account, query: Map<String, String>): StandInServer.Answer {
        val size = query["pageSize"]?.toIntOrNull() ?: 50
        val page = query["pageNumber"]?.toIntOrNull() ?: 1
        val all = readings()
        val rows = tripsOf(account).filter { t -> all.any { it.tripId == t.tripId } }.sortedByDescending { it.startTime }.map { t ->
            val start = all.lastOrNull { it.tripId == t.tripId && it.status.equals("STARTED", true) }
            val end = all.lastOrNull { it.tripId == t.tripId && it.status.equals("ENDED", true) }
            JSONObject().put("odoMeterId", t.tripId).put("tripName", t.tripName).put("tripStatus", t.status)
                .put("startTripId", t.tripId).put("endTripId", if (end != null) t.tripId else 0)
                .put("odometerStartReading", start?.reading ?: 0.0).put("odometerEndReading", end?.reading ?: 0.0)
                .put("startTime", start?.time ?: 0).put("endTime", end?.time ?: 0)
                .put("startAddress", "").put("endAddress", "")
        }
        val data = JSONArray()
        rows.drop((page - 1).coerceAtLeast(0) * size).take(size).forEach { data.put(it) }
        return StandInServer.ok(data)
    }

    private fun ended(account: StandInServer.Account, query: Map<String, String>): List<Trip> {
        val start = parse(query["startDt"] ?: return emptyList())
        val end = parse(query["endDt"] ?: return emptyList())
        return tripsOf(account).filter { it.status == "ENDED" && it.startTime in start..end }.sortedByDescending { it.startTime }
    }

    private fun tripSummary(account: StandInServer.Account, query: Map<String, String>): StandInServer.Answer {
        val all = ended(account, query)
        val size = query["pageSize"]?.toIntOrNull() ?: 20
        val page = all.drop(((query["pageNumber"]?.toIntOrNull() ?: 1) - 1).coerceAtLeast(0) * size).take(size)
        val data = JSONArray()
        if (page.isNotEmpty()) {
            val rows = JSONArray()
            page.forEach { t ->
                rows.put(
                    JSONObject().put("tripId", t.tripId).put("tripStartDt", t.startedAt).put("tripEndDt", t.endedAt)
                        .put("orderCount", t.orders.size).put("tripEstimatedDistance", t.distance).put("tripName", t.tripName)
                )
            }
            data.put(
                JSONObject().put("deliveryMediumTripHistoryDTOs", rows).put("numberOfTrips", all.size)
                    .put("totalDistance", all.sumOf { it.distance }).put("totalDistanceTravelled", all.sumOf { it.distance })
                    .put("totalAmountCollected", 0.0)
            )
        }
        return StandInServer.ok(data)
    }

    /** The trip of the tripId asked for, or with tripId 0 the ended trips of the range; null for an unknown trip. */
    private fun tripsAsked(account: StandInServer.Account, query: Map<String, String>): List<Trip>? =
        if ((query["tripId"]?.toLongOrNull() ?: 0L) == 0L) ended(account, query) else mineById(account, query["tripId"])?.let { listOf(it) }

    private fun tripTotals(account: StandInServer.Account, query: Map<String, String>): StandInServer.Answer {
        val asked = tripsAsked(account, query) ?: return StandInServer.error(404, "No such trip")
        return StandInServer.ok(
            JSONObject().put("noOfTrips", asked.size).put("totalAmountCollected", 0.0).put("totalCashAmount", 0.0).put("totalCardAmount", 0.0)
        )
    }

    private fun orderHistory(account: StandInServer.Account, query: Map<String, String>): StandInServer.Answer {
        val asked = tripsAsked(account, query) ?: return StandInServer.error(404, "No such trip")
        val orders = asked.flatMap { t -> t.orders.map { t to it } }
        val size = query["pageSize"]?.toIntOrNull() ?: 20
        val results = JSONArray()
        orders.drop(((query["pageNumber"]?.toIntOrNull() ?: 1) - 1).coerceAtLeast(0) * size).take(size).forEach { (trip, order) ->
            val (orderNo, address) = order
            results.put(
                JSONObject().put("orderNo", orderNo).put("orderType", "DELIVER").put("paymentType", "").put("cashAmount", 0.0)
                    .put("toBeCollected", 0.0).put("distanceTravelled", 0.0).put("shipmentDate", trip.endedAt)
                    .put("bookingTime", trip.startTime).put("buildingName", address).put("landmark", "").put("floor", "")
            )
        }
        return StandInServer.ok(JSONObject().put("totalCount", orders.size).put("results", results))
    }
}
