/*
 * Converts TripSummaryResponseData.DeliveryMediumTripHistoryDTO values to and from JSON objects
 * through Moshi. It recognises nine keys. The first six are constructor parameters and are tracked
 * in a bitmask, as in the parent adapter. The last three are mutable properties that are assigned
 * after the object is built, and only when their key was present. Construction uses the plain
 * constructor when all six parameters were read, and otherwise a cached reflective constructor
 * that applies the class defaults. toJson writes all nine keys in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [TripSummaryResponseData.DeliveryMediumTripHistoryDTO].
 * Handles serialization and deserialization of individual trip summary items.
 */
class TripSummaryResponseData_DeliveryMediumTripHistoryDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TripSummaryResponseData.DeliveryMediumTripHistoryDTO>() {

    /**
     * Holds the defaults-applying constructor once it has been found. It is volatile so other
     * threads see the stored value, and concurrent first calls only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TripSummaryResponseData.DeliveryMediumTripHistoryDTO>? = null
    
    /**
     * Positions 0 to 5 are constructor parameters and 6 to 8 are post-construction properties; the
     * when branches and mask bits depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tripId",
        "tripStartDt",
        "tripEndDt",
        "orderCount",
        "tripEstimatedDistance",
        "tripName",
        "counter",
        "tripEndDateString",
        "tripStartDateString"
    )
    
    /**
     * intAdapter serves tripId, orderCount and counter; longAdapter serves both timestamps;
     * stringAdapter serves tripName and both date strings.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "tripId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "tripStartDt")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "tripEstimatedDistance")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tripName")
    
    override fun fromJson(reader: JsonReader): TripSummaryResponseData.DeliveryMediumTripHistoryDTO {
        var tripId = 0
        var tripStartDt = 0L
        var tripEndDt = 0L
        var orderCount = 0
        var tripEstimatedDistance = 0.0
        var tripName: String? = null
        // Here null means the key was absent, and an absent key leaves the built object's own
        // value in place.
        var counter: Int? = null
        var tripEndDateString: String? = null
        var tripStartDateString: String? = null
        // Each bit is cleared once its constructor parameter has been read
        var mask0 = -1
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tripId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tripId", "tripId", reader)
                    // Bit 0 marks tripId as read; the next branches clear 0x2 through 0x20 for the
                    // remaining constructor parameters.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    tripStartDt = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tripStartDt", "tripStartDt", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    tripEndDt = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tripEndDt", "tripEndDt", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    orderCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderCount", "orderCount", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    tripEstimatedDistance = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tripEstimatedDistance", "tripEstimatedDistance", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    tripName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tripName", "tripName", reader)
                    // 0x20 is the last tracked bit; the unchecked cast of tripName later depends
                    // on this bit being cleared only after a non-null read.
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // Cases 6 to 8 clear no bit because these values are not constructor
                    // arguments; they are applied after construction.
                    counter = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("counter", "counter", reader)
                }
                7 -> {
                    tripEndDateString = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tripEndDateString", "tripEndDateString", reader)
                }
                8 -> {
                    tripStartDateString = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tripStartDateString", "tripStartDateString", reader)
                }
                -1 -> {
                    // An unknown key is discarded along with its value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        val dto: TripSummaryResponseData.DeliveryMediumTripHistoryDTO
        // Clearing six low bits of -1 gives 0xFFFFFFC0, which is -64, so this branch runs only
        // when all six constructor keys appeared.
        if (mask0 == -64) {
            dto = TripSummaryResponseData.DeliveryMediumTripHistoryDTO(
                tripId = tripId,
                tripStartDt = tripStartDt,
                tripEndDt = tripEndDt,
                orderCount = orderCount,
                tripEstimatedDistance = tripEstimatedDistance,
                tripName = tripName as String
            )
        } else {
            // Some values are missing: use the synthetic constructor that applies the defaults
            val localConstructor: Constructor<TripSummaryResponseData.DeliveryMediumTripHistoryDTO> = this.constructorRef
                ?: TripSummaryResponseData.DeliveryMediumTripHistoryDTO::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Set bits select defaults. For example, a missing tripName leaves mask0 at -64 or
            // 0x20 = -32, so the constructor substitutes tripName's default. The trailing null
            // fills the marker parameter.
            dto = localConstructor.newInstance(
                tripId,
                tripStartDt,
                tripEndDt,
                orderCount,
                tripEstimatedDistance,
                tripName,
                mask0,
                null
            )
        }
        
        // The property is overwritten only when its key was read; otherwise it is reassigned its
        // own current value, keeping whatever construction gave it.
        dto.counter = counter ?: dto.counter
        dto.tripEndDateString = tripEndDateString ?: dto.tripEndDateString
        dto.tripStartDateString = tripStartDateString ?: dto.tripStartDateString
        
        return dto
    }
    
    override fun toJson(writer: JsonWriter, dto: TripSummaryResponseData.DeliveryMediumTripHistoryDTO?) {
        // Null is refused; wrap the adapter with nullSafe() to write null.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        // All nine keys are written, including the three post-construction properties, in table
        // order.
        writer.beginObject()
        writer.name("tripId")
        intAdapter.toJson(writer, dto.tripId)
        writer.name("tripStartDt")
        longAdapter.toJson(writer, dto.tripStartDt)
        writer.name("tripEndDt")
        longAdapter.toJson(writer, dto.tripEndDt)
        writer.name("orderCount")
        intAdapter.toJson(writer, dto.orderCount)
        writer.name("tripEstimatedDistance")
        doubleAdapter.toJson(writer, dto.tripEstimatedDistance)
        writer.name("tripName")
        stringAdapter.toJson(writer, dto.tripName)
        writer.name("counter")
        intAdapter.toJson(writer, dto.counter)
        writer.name("tripEndDateString")
        stringAdapter.toJson(writer, dto.tripEndDateString)
        writer.name("tripStartDateString")
        stringAdapter.toJson(writer, dto.tripStartDateString)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(TripSummaryResponseData.DeliveryMediumTripHistoryDTO)"
}
