/*
 * Reads and writes DeliveryMediumTripHistoryDTO as a JSON object with six keys, using one Moshi
 * adapter per value type. fromJson matches each key to an index in options, reads its value,
 * rejects JSON null and clears that key's bit in mask0, while unknown keys are skipped. When every
 * key was seen it calls the constructor directly. Otherwise it looks up a default-argument
 * constructor by reflection once and caches it in constructorRef. toJson writes all six keys in a
 * fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * AUTO GENERATED MOSHI ADAPTER FOR [DeliveryMediumTripHistoryDTO]
 *
 */
internal class DeliveryMediumTripHistoryDTOJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryMediumTripHistoryDTO>() {
  /**
   * Key order fixes the indices that selectName returns and that the when branches match on, so
   * reordering one without the other mixes fields up.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderCount", "tripEndDt", "tripEstimatedDistance", "tripId",
      "tripStartDt", "tripName")

  /**
   * One Int adapter serves both orderCount and tripId; the name argument only labels error
   * messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
      "orderCount")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "tripEndDt")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType,
      emptySet(), "tripEstimatedDistance")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "tripName")

  @Volatile
  private var constructorRef: Constructor<DeliveryMediumTripHistoryDTO>? = null

  override fun fromJson(reader: JsonReader): DeliveryMediumTripHistoryDTO {
    // These starting values are placeholders; a key that is never read is left to the constructor
    // default through mask0.
    var orderCount: Int = 0
    var tripEndDt: Long = 0L
    var tripEstimatedDistance: Double = 0.0
    var tripId: Int = 0
    var tripStartDt: Long = 0L
    var tripName: String? = null
    // Each property that was read clears its bit; unset bits select the constructor defaults.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 when the name is not listed.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any key throws through Util.unexpectedNull rather than falling back to
          // a default.
          orderCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderCount",
              "orderCount", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          tripEndDt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripEndDt",
              "tripEndDt", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          tripEstimatedDistance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripEstimatedDistance",
              "tripEstimatedDistance", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          tripId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripId", "tripId",
              reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          tripStartDt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripStartDt",
              "tripStartDt", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          tripName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripName",
              "tripName", reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with its six low bits cleared, meaning all six keys were read. A missing tripName
    // leaves 0x20 set, which gives -32 and the reflective path. A repeated key keeps its last
    // value.
    if (mask0 == -64) {
      // All properties were present.
      return DeliveryMediumTripHistoryDTO(
          orderCount = orderCount,
          tripEndDt = tripEndDt,
          tripEstimatedDistance = tripEstimatedDistance,
          tripId = tripId,
          tripStartDt = tripStartDt,
          tripName = tripName as String
      )
    }
    // Finds the constructor that takes the six values, an Int mask and the default-argument
    // marker; Kotlin uses a parameter's default wherever its mask bit is set.
    val localConstructor: Constructor<DeliveryMediumTripHistoryDTO> = this.constructorRef
        ?: DeliveryMediumTripHistoryDTO::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        orderCount,
        tripEndDt,
        tripEstimatedDistance,
        tripId,
        tripStartDt,
        tripName,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value: DeliveryMediumTripHistoryDTO?) {
    // A null value is refused instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderCount")
    intAdapter.toJson(writer, value!!.orderCount)
    writer.name("tripEndDt")
    longAdapter.toJson(writer, value!!.tripEndDt)
    writer.name("tripEstimatedDistance")
    doubleAdapter.toJson(writer, value!!.tripEstimatedDistance)
    writer.name("tripId")
    intAdapter.toJson(writer, value!!.tripId)
    writer.name("tripStartDt")
    longAdapter.toJson(writer, value!!.tripStartDt)
    writer.name("tripName")
    stringAdapter.toJson(writer, value!!.tripName)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("DeliveryMediumTripHistoryDTO").append(')') }
}
