/*
 * Odometer statuses are read and saved as server response data. Seven abstract members do the
 * work. Each default method below only forwards to one of them, so an implementation overrides
 * those seven and gets every alias.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.OdometerGetStatusResponse.OdometerGetStatusResponseData

interface OdometerStatusRepository {
    fun getOdometerByTripIdTripStatus(tripId: Long, tripStatus: String): OdometerGetStatusResponseData?
    fun pickOdometerReading(data: OdometerGetStatusResponseData): Double
    fun saveOdometer(data: OdometerGetStatusResponseData): Boolean
    fun describeStatus(data: OdometerGetStatusResponseData): String
    fun getOdometerIdFromServer(): Long
    fun getLastRow(): OdometerGetStatusResponseData?
    fun getAllOdometerStatus(): List<OdometerGetStatusResponseData?>

    fun findOdometerStatus(tripId: Long, tripStatus: String): OdometerGetStatusResponseData? = getOdometerByTripIdTripStatus(tripId, tripStatus)
    fun getOdometerStatuses(): List<OdometerGetStatusResponseData?> = getAllOdometerStatus()
    fun getOdometerStatus(): OdometerGetStatusResponseData? = getLastRow()
    fun saveOdometerStatus(data: OdometerGetStatusResponseData): Boolean = saveOdometer(data)
    fun getServerStatus(data: OdometerGetStatusResponseData): String = describeStatus(data)
    fun getServerTripReading(data: OdometerGetStatusResponseData): Double = pickOdometerReading(data)
    /** End time of the last odometer status the server sent (0 when none): the end time an ENDED reading gets. */
    fun getLastStatusTime(): Long = getLastRow()?.endTime ?: 0L
    /**
     * Forwards to getLastStatusTime, so it yields the last row's endTime, or 0 when getLastRow
     * returns null. getLastRow runs again on each call.
     */
    fun getServerTime(): Long = getLastStatusTime()
}
