/*
 * Reads and writes one per-day trip-count entry for Moshi, following the same pattern as the outer
 * response adapter. Each known key goes to a long or int child adapter, a four-bit mask records
 * which keys appeared, and unknown keys are skipped. Complete objects use the primary constructor.
 * Partial ones go through a cached reflective constructor, so an absent date or count keeps its
 * declared default of zero.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailyTripCountResponse_DailyTripCountResponseDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DailyTripCountResponse.DailyTripCountResponseData>() {
  /**
   * The index order date, endedTrips, notStartedTrips, startedTrips is what the when branches in
   * fromJson match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "endedTrips",
      "notStartedTrips", "startedTrips")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "date")

  /**
   * One int adapter serves all three trip counts.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "endedTrips")

  /**
   * Cached after the first partial object, so later ones skip the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DailyTripCountResponse.DailyTripCountResponseData>? =
      null

  override fun fromJson(reader: JsonReader): DailyTripCountResponse.DailyTripCountResponseData {
    var date: Long? = 0L
    var endedTrips: Int? = 0
    var notStartedTrips: Int? = 0
    var startedTrips: Int? = 0
    // Each cleared bit marks a property that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws rather than defaulting to zero.
          date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          endedTrips = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endedTrips",
              "endedTrips", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          notStartedTrips = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("notStartedTrips", "notStartedTrips", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          startedTrips = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("startedTrips", "startedTrips", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 0 to 3 track date, endedTrips, notStartedTrips and startedTrips. All present gives
    // 0xfffffff0, while an object holding only date gives 0xfffffffe and takes the else branch.
    if (mask0 == 0xfffffff0.toInt()) {
      // All properties were present, so the primary constructor can be called directly
      return DailyTripCountResponse.DailyTripCountResponseData(
          date = date as Long,
          endedTrips = endedTrips as Int,
          notStartedTrips = notStartedTrips as Int,
          startedTrips = startedTrips as Int)
    } else {
      // Missing properties take their defaults through the synthetic constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DailyTripCountResponse.DailyTripCountResponseData> =
          this.constructorRef ?: DailyTripCountResponse.DailyTripCountResponseData::class.java
          .getDeclaredConstructor(Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // In that example, the set bits in mask0 make the constructor replace endedTrips,
      // notStartedTrips and startedTrips with their defaults, whatever values are passed
      // alongside.
      return localConstructor.newInstance(
          date,
          endedTrips,
          notStartedTrips,
          startedTrips,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes all four keys in a fixed order, defaults included; a null value throws instead of
   * producing JSON null.
   */
  override fun toJson(writer: JsonWriter,
      value_: DailyTripCountResponse.DailyTripCountResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    longAdapter.toJson(writer, value_.date)
    writer.name("endedTrips")
    intAdapter.toJson(writer, value_.endedTrips)
    writer.name("notStartedTrips")
    intAdapter.toJson(writer, value_.notStartedTrips)
    writer.name("startedTrips")
    intAdapter.toJson(writer, value_.startedTrips)
    writer.endObject()
  }

  /**
   * Capacity 71 equals the length of the text built.
   */
  override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("DailyTripCountResponse.DailyTripCountResponseData").append(')') }
}
