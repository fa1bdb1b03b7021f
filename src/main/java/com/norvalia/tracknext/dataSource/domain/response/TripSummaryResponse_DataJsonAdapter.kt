/*
 * Converts a `TripSummaryResponse.Data` to and from a JSON object through Moshi, reading and
 * writing the trip history list and four numeric totals. Sub-adapters for each field type are
 * resolved once in the constructor and reused by `fromJson` and `toJson`. While reading, a bit
 * mask records which fields appeared. A complete object goes through the primary constructor, and
 * a partial one goes through Kotlin's default-argument constructor, found by reflection and
 * cached.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TripSummaryResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<TripSummaryResponse.Data>() {
  /**
   * Name order matters, because `selectName` returns the index into this list and the `when`
   * branches in `fromJson` rely on those indices (0 to 4).
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "deliveryMediumTripHistoryDTOs",
      "numberOfTrips",
      "totalDistance", "totalDistanceTravelled", "totalAmountCollected")

  private val listOfDeliveryMediumTripHistoryDTOAdapter: JsonAdapter<List<TripSummaryResponseData.DeliveryMediumTripHistoryDTO>>
      = moshi.adapter(Types.newParameterizedType(List::class.java, TripSummaryResponseData.DeliveryMediumTripHistoryDTO::class.java),
      emptySet(), "deliveryMediumTripHistoryDTOs")

  /**
   * One int adapter is shared by every `Int` field, and the name passed here only labels errors.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "numberOfTrips")

  /**
   * This one `Double` adapter serves all three totals.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "totalDistance")

  @Volatile
  private var constructorRef: Constructor<TripSummaryResponse.Data>? = null

  override fun fromJson(reader: JsonReader): TripSummaryResponse.Data {
    var deliveryMediumTripHistoryDTOs: List<TripSummaryResponseData.DeliveryMediumTripHistoryDTO>? = null
    // The primitive fields start at 0 and 0.0 rather than null, because the reflective
    // `newInstance` call would fail to unbox a null into a primitive parameter when the field is
    // absent.
    var numberOfTrips: Int? = 0
    var totalDistance: Double? = 0.0
    var totalDistanceTravelled: Double? = 0.0
    var totalAmountCollected: Double? = 0.0
    // All bits start set, and each field that is read clears its own bit (0x1 up to 0x10), so any
    // bit left set marks a field that was missing from the JSON.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a non-null field throws instead of falling back to the
          // default.
          deliveryMediumTripHistoryDTOs =
              listOfDeliveryMediumTripHistoryDTOAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("deliveryMediumTripHistoryDTOs",
                  "deliveryMediumTripHistoryDTOs", reader)

          mask = mask and 0x1.inv()
        }

        1 -> {
          numberOfTrips = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("numberOfTrips", "numberOfTrips", reader)

          mask = mask and 0x2.inv()
        }

        2 -> {
          totalDistance = doubleAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalDistance", "totalDistance", reader)

          mask = mask and 0x4.inv()
        }

        3 -> {
          totalDistanceTravelled = doubleAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalDistanceTravelled", "totalDistanceTravelled", reader)

          mask = mask and 0x8.inv()
        }

        4 -> {
          totalAmountCollected = doubleAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalAmountCollected", "totalAmountCollected", reader)

          mask = mask and 0x10.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value `0xffffffe0` means all five low bits were cleared, so every field was present. If
    // only `numberOfTrips` and `totalDistance` arrive, the mask is `0xfffffff9`, which takes the
    // else branch.
    if (mask == 0xffffffe0.toInt()) {
      return TripSummaryResponse.Data(
          deliveryMediumTripHistoryDTOs = deliveryMediumTripHistoryDTOs!!,
          numberOfTrips = numberOfTrips!!,
          totalDistance = totalDistance!!,
          totalDistanceTravelled = totalDistanceTravelled!!,
          totalAmountCollected = totalAmountCollected!!
      )
    } else {
      // Kotlin's default-argument constructor takes the normal parameters plus an int mask and a
      // marker. Bits still set in the mask tell it which parameters should get their declared
      // defaults.
      val localConstructor: Constructor<TripSummaryResponse.Data> = this.constructorRef ?:
          TripSummaryResponse.Data::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaPrimitiveType, Double::class.javaPrimitiveType,
              Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask is passed unchanged, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(deliveryMediumTripHistoryDTOs, numberOfTrips,
          totalDistance, totalDistanceTravelled, totalAmountCollected, mask, null)
    }
  }

  /**
   * A null value is rejected outright, and a non-null one is always written with all five keys in
   * a fixed order.
   */
  override fun toJson(writer: JsonWriter, data: TripSummaryResponse.Data?) {
    if (data == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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

  /**
   * The 46 is only an initial capacity for the builder.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("TripSummaryResponse.Data").append(')')
  }
}
