/*
 * Stores trip history DTOs as database entities through the DAO and reads them back grouped by
 * start day. Each public method runs its DAO calls in runBlocking on Dispatchers.IO, so callers
 * block until the database work finishes. toEntity and toDto convert between the two shapes.
 * getTripSummary reads the stored rows once, numbers them, and starts a new group whenever the
 * formatted date changes.
 */
package unnamed

import android.content.Context
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import com.norvalia.tracknext.dataSource.domain.response.TripSummaryResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

class TripSummaryRepositoryImpl @Inject constructor(
    context: Context, apiDataSource: ApiDataSource, appDatabase: AppDatabase
) : TripSummaryRepository {

    private val tripSummaryDao: TripSummaryDao = appDatabase.tripSummaryDao()

    override fun deleteAll() {
        // Blocks the caller until the rows are deleted, so a page stored next is never deleted with them.
        runBlocking(Dispatchers.IO) {
            tripSummaryDao.deleteAll()
        }
    }

    /**
     * Returns true only when the DAO returns one result per input DTO. An empty list skips the
     * insert and returns true, because 0 equals 0.
     */
    override fun addTripSummaryData(deliveryMediumTripHistoryDTOsBeans: MutableList<TripSummaryResponseData.DeliveryMediumTripHistoryDTO>): Boolean {
        return runBlocking(Dispatchers.IO) {
            val tripSummaryEntities = mutableListOf<TripSummaryEntity>()
            if (deliveryMediumTripHistoryDTOsBeans.isNotEmpty()) {
                deliveryMediumTripHistoryDTOsBeans.forEach {
                    tripSummaryEntities.add(dtoToEntity(it))
                }
            }

            val added = if (deliveryMediumTripHistoryDTOsBeans.isNotEmpty()) {
                    // Only the size of the returned list is counted as the number of added rows,
                    // not its values.
                    val longs = tripSummaryDao.insertAll(tripSummaryEntities.toList())
                    longs.size
            } else 0

            return@runBlocking added == deliveryMediumTripHistoryDTOsBeans.size
        }

    }

    private fun entityToDto(input: TripSummaryEntity): TripSummaryResponseData.DeliveryMediumTripHistoryDTO {
        return toDto(input)
    }

    private fun dtoToEntity(dto: TripSummaryResponseData.DeliveryMediumTripHistoryDTO): TripSummaryEntity {
        return toEntity(dto)
    }

    /**
     * toInt keeps only the low 32 bits of the Long id, and a null tripName becomes an empty
     * string.
     */
    fun toDto(input: TripSummaryEntity): TripSummaryResponseData.DeliveryMediumTripHistoryDTO {
        val with = TripSummaryResponseData.DeliveryMediumTripHistoryDTO(
            input.tripHistoryId.toInt(),
            input.startDate,
            input.endDate,
            input.orderCount,
            input.tripEstimatedDistance,
            input.tripName ?: ""
        )
        return with
    }

    /**
     * Does the reverse of toDto: tripId widens to Long, and tripName is copied without the
     * empty-string default.
     */
    fun toEntity(input: TripSummaryResponseData.DeliveryMediumTripHistoryDTO): TripSummaryEntity {
        val with = TripSummaryEntity(
            tripHistoryId = input.tripId.toLong(),
            startDate = input.tripStartDt,
            endDate = input.tripEndDt,
            orderCount = input.orderCount,
            tripEstimatedDistance = input.tripEstimatedDistance,
            tripName = input.tripName
        )
        return with
    }

    /**
     * Keys are start dates formatted as dd-MM-yyyy, and each value lists that day's trips in DAO
     * order. An empty table yields an empty map.
     */
    override fun getTripSummary(): Map<String, MutableList<TripSummaryResponseData.DeliveryMediumTripHistoryDTO>> {

        return runBlocking(Dispatchers.IO) {
            val list = tripSummaryDao.getTripSummary()

            val mapOfCatagory =
                mutableMapOf<String, MutableList<TripSummaryResponseData.DeliveryMediumTripHistoryDTO>>()

            var subList: MutableList<TripSummaryResponseData.DeliveryMediumTripHistoryDTO> =
                mutableListOf()

            // counter numbers rows from 1 in read order and also detects the last row. currentDate
            // holds the previous row's date key.
            var counter = 0
            var currentDate = ""
            list.forEach {
                val date: String = DateUtils2.formatDate(it.startDate, "dd-MM-yyyy")
                // The first row sets currentDate so that it starts a group instead of closing an
                // empty one.
                if (counter == 0) {
                    currentDate = date
                }
                counter++
                val deliveryMediumTripHistoryDTO = entityToDto(it)
                // The 1-based position is stored on the DTO and used as the sort key below.
                deliveryMediumTripHistoryDTO.counter = counter
                // Dates are compared ignoring case, and rows join a group only when they are
                // adjacent, so the DAO's row order decides the groups. For dates A, A, B, rows 1
                // and 2 go into A's list, and row 3 stores that list under A and starts B's list.
                if (date.equals(currentDate, true)) {
                    subList.add(deliveryMediumTripHistoryDTO)
                } else {
                    // if new entry has different date
                    // sort previous category list
                    subList.sortWith { o1, o2 -> compareValues(o1.counter, o2.counter) }
                    // add previous category list to map with previous category
                    mapOfCatagory[currentDate] = subList

                    // reset subList
                    subList = mutableListOf()
                    subList.add(deliveryMediumTripHistoryDTO)
                }

                // No later row closes the last group, so it is stored here. In the A, A, B
                // example, row 3 stores [3] under B.
                if (list.size == counter) {
                    subList.sortWith { o1, o2 -> compareValues(o1.counter, o2.counter) }
                    mapOfCatagory[date] = subList
                }
                // currentDate is updated after the group check so that the next row is compared
                // with this one.
                currentDate = date
            }

            return@runBlocking mapOfCatagory
        }
    }
}
