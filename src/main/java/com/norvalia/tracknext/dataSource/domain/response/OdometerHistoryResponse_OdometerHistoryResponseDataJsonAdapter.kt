/*
 * Converts between JSON objects and OdometerHistoryResponse.OdometerHistoryResponseData with
 * Moshi, streaming sixteen named fields through four per-type adapters. fromJson reads fields in
 * whatever order they appear and records which ones were seen in a bit mask. It then calls the
 * primary constructor when every field was present, or else falls back to Kotlin's synthetic
 * defaults constructor, found once by reflection and cached, so absent fields take the class's
 * declared defaults. toJson writes all sixteen fields in one fixed order. The options list, the
 * when branches and the mask bits must stay aligned index for index.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OdometerHistoryResponse_OdometerHistoryResponseDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OdometerHistoryResponse.OdometerHistoryResponseData>() {
  /**
   * selectName returns the position of the matched name in this list, so index n is both when
   * branch n in fromJson and bit n of mask0; adding or reordering a name means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("endLatitude", "endLongitude",
      "endTime", "endTripId", "odoMeterId", "odometerEndReading", "odometerStartReading",
      "startLatitude", "startLongitude", "startTime", "startTripId", "tripEndStatus",
      "tripStartStatus", "startAddress", "endAddress", "tripName")

  /**
   * One adapter per value type serves every field of that type, for example doubleAdapter handles
   * all six coordinate and reading fields.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "endLatitude")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "endTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tripEndStatus")

  /**
   * Kept apart from stringAdapter because the three fields read through it accept JSON null,
   * whereas a null for a stringAdapter field makes fromJson throw.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "startAddress")

  @Volatile
  private var constructorRef: Constructor<OdometerHistoryResponse.OdometerHistoryResponseData>? =
      null

  override fun fromJson(reader: JsonReader): OdometerHistoryResponse.OdometerHistoryResponseData {
    // These zero and null starting values are placeholders: when a field is absent its mask bit
    // stays set and the defaults constructor uses the declared default instead of the passed
    // value.
    var endLatitude: Double? = 0.0
    var endLongitude: Double? = 0.0
    var endTime: Long? = 0L
    var endTripId: Long? = 0L
    var odoMeterId: Long? = 0L
    var odometerEndReading: Double? = 0.0
    var odometerStartReading: Double? = 0.0
    var startLatitude: Double? = 0.0
    var startLongitude: Double? = 0.0
    var startTime: Long? = 0L
    var startTripId: Long? = 0L
    var tripEndStatus: String? = null
    var tripStartStatus: String? = null
    var startAddress: String? = null
    var endAddress: String? = null
    var tripName: String? = null
    // All 32 bits start set and each field read clears its own bit, e.g. index 3 (endTripId) ANDs
    // with 0xfffffff7 to clear bit 3; bits 16 to 31 are never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value lets unrecognized keys in the payload pass
          // without failing the parse.
          reader.skipValue()
        }
        0 -> {
          endLatitude = doubleAdapter.fromJson(reader)
          if (endLatitude == null) {
            // An explicit JSON null for a non-null field aborts parsing with an exception naming
            // the field and the reader's path, rather than falling back to the default.
            throw Util.unexpectedNull("endLatitude", "endLatitude", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          endLongitude = doubleAdapter.fromJson(reader)
          if (endLongitude == null) {
            throw Util.unexpectedNull("endLongitude", "endLongitude", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          endTime = longAdapter.fromJson(reader)
          if (endTime == null) {
            throw Util.unexpectedNull("endTime", "endTime", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          endTripId = longAdapter.fromJson(reader)
          if (endTripId == null) {
            throw Util.unexpectedNull("endTripId", "endTripId", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          odoMeterId = longAdapter.fromJson(reader)
          if (odoMeterId == null) {
            throw Util.unexpectedNull("odoMeterId", "odoMeterId", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          odometerEndReading = doubleAdapter.fromJson(reader)
          if (odometerEndReading == null) {
            throw Util.unexpectedNull("odometerEndReading", "odometerEndReading", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          odometerStartReading = doubleAdapter.fromJson(reader)
          if (odometerStartReading == null) {
            throw Util.unexpectedNull("odometerStartReading", "odometerStartReading", reader)
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          startLatitude = doubleAdapter.fromJson(reader)
          if (startLatitude == null) {
            throw Util.unexpectedNull("startLatitude", "startLatitude", reader)
          }
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          startLongitude = doubleAdapter.fromJson(reader)
          if (startLongitude == null) {
            throw Util.unexpectedNull("startLongitude", "startLongitude", reader)
          }
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          startTime = longAdapter.fromJson(reader)
          if (startTime == null) {
            throw Util.unexpectedNull("startTime", "startTime", reader)
          }
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          startTripId = longAdapter.fromJson(reader)
          if (startTripId == null) {
            throw Util.unexpectedNull("startTripId", "startTripId", reader)
          }
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          tripEndStatus = stringAdapter.fromJson(reader)
          if (tripEndStatus == null) {
            throw Util.unexpectedNull("tripEndStatus", "tripEndStatus", reader)
          }
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          tripStartStatus = stringAdapter.fromJson(reader)
          if (tripStartStatus == null) {
            throw Util.unexpectedNull("tripStartStatus", "tripStartStatus", reader)
          }
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          // No null check here: an explicit null is stored and still clears bit 13, so it
          // overrides whatever default startAddress declares.
          startAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          endAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          tripName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffff0000 means bits 0 to 15 were all cleared, i.e. all sixteen fields appeared; if only
    // tripName were missing, bit 15 stays set, mask0 is 0xffff8000, and the reflective branch runs
    // instead.
    if (mask0 == 0xffff0000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OdometerHistoryResponse.OdometerHistoryResponseData(
          endLatitude!!,
          endLongitude!!,
          endTime!!,
          endTripId!!,
          odoMeterId!!,
          odometerEndReading!!,
          odometerStartReading!!,
          startLatitude!!,
          startLongitude!!,
          startTime!!,
          startTripId!!,
          tripEndStatus!!,
          tripStartStatus!!,
          startAddress,
          endAddress,
          tripName
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      // The parameter list mirrors the sixteen properties as primitives and String, then the Int
      // mask and the marker class for Kotlin's DefaultConstructorMarker; it must match the
      // compiled signature or getDeclaredConstructor throws NoSuchMethodException.
      if (localConstructor == null) {
        localConstructor =
            OdometerHistoryResponse.OdometerHistoryResponseData::class.java
                .getDeclaredConstructor(Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Set bits in mask0 tell the synthetic constructor which arguments to replace with defaults,
      // and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          endLatitude,
          endLongitude,
          endTime,
          endTripId,
          odoMeterId,
          odometerEndReading,
          odometerStartReading,
          startLatitude,
          startLongitude,
          startTime,
          startTripId,
          tripEndStatus,
          tripStartStatus,
          startAddress,
          endAddress,
          tripName,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OdometerHistoryResponse.OdometerHistoryResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All sixteen fields are written every time, in options order; the three nullable strings go
    // through nullableStringAdapter so a null value is handed to the writer rather than rejected.
    writer.beginObject()
    writer.name("endLatitude")
    doubleAdapter.toJson(writer, value_.endLatitude)
    writer.name("endLongitude")
    doubleAdapter.toJson(writer, value_.endLongitude)
    writer.name("endTime")
    longAdapter.toJson(writer, value_.endTime)
    writer.name("endTripId")
    longAdapter.toJson(writer, value_.endTripId)
    writer.name("odoMeterId")
    longAdapter.toJson(writer, value_.odoMeterId)
    writer.name("odometerEndReading")
    doubleAdapter.toJson(writer, value_.odometerEndReading)
    writer.name("odometerStartReading")
    doubleAdapter.toJson(writer, value_.odometerStartReading)
    writer.name("startLatitude")
    doubleAdapter.toJson(writer, value_.startLatitude)
    writer.name("startLongitude")
    doubleAdapter.toJson(writer, value_.startLongitude)
    writer.name("startTime")
    longAdapter.toJson(writer, value_.startTime)
    writer.name("startTripId")
    longAdapter.toJson(writer, value_.startTripId)
    writer.name("tripEndStatus")
    stringAdapter.toJson(writer, value_.tripEndStatus)
    writer.name("tripStartStatus")
    stringAdapter.toJson(writer, value_.tripStartStatus)
    writer.name("startAddress")
    nullableStringAdapter.toJson(writer, value_.startAddress)
    writer.name("endAddress")
    nullableStringAdapter.toJson(writer, value_.endAddress)
    writer.name("tripName")
    nullableStringAdapter.toJson(writer, value_.tripName)
    writer.endObject()
  }

  /**
   * 73 is the exact length: 21 characters for "GeneratedJsonAdapter(", 51 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("OdometerHistoryResponse.OdometerHistoryResponseData").append(')')
    }
}
