/*
 * Converts TripSummaryResponseData values to and from JSON objects through Moshi. It uses three
 * adapters, each obtained once from the Moshi instance passed in: one for the nested trip history
 * list, one for Int and one for Double. fromJson accepts keys in any order, matches each against a
 * fixed name table, and records in a bitmask which of the five constructor parameters it has read.
 * It then calls the ordinary constructor if all five were read, or otherwise a reflective
 * constructor that fills in the class defaults. toJson writes the same five keys back in a fixed
 * order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [TripSummaryResponseData].
 * Handles serialization and deserialization of the trip summary data object.
 */
class TripSummaryResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TripSummaryResponseData>() {

    /**
     * Holds the defaults-applying constructor once it has been looked up. It is volatile so a
     * value stored by one thread is seen by the others, and a race between threads only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TripSummaryResponseData>? = null
    
    /**
     * selectName returns a key's position in this table, so this order must match the 0 to 4
     * branches in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deliveryMediumTripHistoryDTOs",
        "numberOfTrips",
        "totalDistance",
        "totalDistanceTravelled",
        "totalAmountCollected"
    )
    
    /**
     * Each list element is converted by whatever adapter this Moshi instance supplies for
     * DeliveryMediumTripHistoryDTO.
     */
    private val listOfDeliveryMediumTripHistoryDTOAdapter: JsonAdapter<List<TripSummaryResponseData.DeliveryMediumTripHistoryDTO>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TripSummaryResponseData.DeliveryMediumTripHistoryDTO::class.java
        ),
        emptySet(),
        "deliveryMediumTripHistoryDTOs"
    )
    
    /**
     * One Int adapter and one Double adapter serve every field of that type; doubleAdapter handles
     * all three decimal fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "numberOfTrips")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "totalDistance")
    
    override fun fromJson(reader: JsonReader): TripSummaryResponseData {
        var deliveryMediumTripHistoryDTOs: List<TripSummaryResponseData.DeliveryMediumTripHistoryDTO>? = null
        // These starting values matter only on the fast path; when a key is absent, its set bit
        // makes the reflective constructor ignore the value passed and use the class default.
        var numberOfTrips = 0
        var totalDistance = 0.0
        var totalDistanceTravelled = 0.0
        var totalAmountCollected = 0.0
        // Each bit is cleared once its constructor parameter has been read
        var mask0 = -1
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null under a present key raises an error naming the property and key;
                    // only leaving the key out lets a default apply.
                    deliveryMediumTripHistoryDTOs = listOfDeliveryMediumTripHistoryDTOAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deliveryMediumTripHistoryDTOs", "deliveryMediumTripHistoryDTOs", reader)
                    // Clearing bit 0 marks the first parameter as supplied; the later branches
                    // clear 0x2, 0x4, 0x8 and 0x10 in turn, and a repeated key clears the same bit
                    // again while its last value wins.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    numberOfTrips = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("numberOfTrips", "numberOfTrips", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    totalDistance = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalDistance", "totalDistance", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    totalDistanceTravelled = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalDistanceTravelled", "totalDistanceTravelled", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    totalAmountCollected = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalAmountCollected", "totalAmountCollected", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // An unknown key is skipped together with its whole value, so extra fields in
                    // the payload do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // Clearing the five low bits of -1 leaves 0xFFFFFFE0, which is -32, so this test passes
        // only when every key was read.
        if (mask0 == -32) {
            return TripSummaryResponseData(
                deliveryMediumTripHistoryDTOs = deliveryMediumTripHistoryDTOs as List<TripSummaryResponseData.DeliveryMediumTripHistoryDTO>,
                numberOfTrips = numberOfTrips,
                totalDistance = totalDistance,
                totalDistanceTravelled = totalDistanceTravelled,
                totalAmountCollected = totalAmountCollected
            )
        }
        // Some values are missing: use the synthetic constructor that applies the defaults
        val localConstructor: Constructor<TripSummaryResponseData> = this.constructorRef
            ?: TripSummaryResponseData::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Each low bit still set tells the constructor to use that parameter's default. For
        // example, if only numberOfTrips is missing, mask0 is -32 or 0x2 = -30. The trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(
            deliveryMediumTripHistoryDTOs,
            numberOfTrips,
            totalDistance,
            totalDistanceTravelled,
            totalAmountCollected,
            mask0,
            null
        )
    }
    
    override fun toJson(writer: JsonWriter, data: TripSummaryResponseData?) {
        // Null is refused; callers that need to write null must wrap this adapter with nullSafe().
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        // Keys are always written in this order, whatever order they were read in.
        writer.beginObject()
        writer.name("deliveryMediumTripHistoryDTOs")
        listOfDeliveryMediumTripHistoryDTOAdapter.toJson(writer, data.deliveryMediumTripHistoryDTOs)
        writer.name("numberOfTrips")
        intAdapter.toJson(writer, data.numberOfTrips)
        writer.name("totalDistance")
        doubleAdapter.toJson(writer, data.totalDistance)
        writer.name("totalDistanceTravelled")
        doubleAdapter.toJson(writer, data.totalDistanceTravelled)
        writer.name("totalAmountCollected")
        doubleAdapter.toJson(writer, data.totalAmountCollected)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(TripSummaryResponseData)"
}
