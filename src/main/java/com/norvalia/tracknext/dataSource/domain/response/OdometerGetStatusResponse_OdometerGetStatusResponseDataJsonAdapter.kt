/*
 * Converts the nested odometer status data object to and from JSON with Moshi. fromJson matches
 * each key to an index through options and reads its value with the adapter for that value type.
 * It rejects explicit nulls and clears one bit of mask for each field it reads. When all fourteen
 * fields arrive, it calls the primary constructor. Otherwise it calls Kotlin's defaults
 * constructor, found once by reflection and cached in constructorRef, so that missing fields take
 * their declared defaults. toJson writes every property back under the same keys, in the same
 * order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OdometerGetStatusResponse_OdometerGetStatusResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<OdometerGetStatusResponse.OdometerGetStatusResponseData>() {
  /**
   * The position of each key here is the index that selectName returns, and that index must match
   * both the when branch and the mask bit it clears (index i clears bit 1 shl i). Reordering the
   * keys without changing the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("odoMeterId",
      "odometerStartReading", "odometerEndReading", "startLatitude", "startLongitude", "startTime",
      "startTripId", "endTripId", "tripStartStatus", "tripEndStatus", "endLongitude", "endLatitude",
      "endTime", "deliveryMediumId")

  /**
   * There is one adapter per value type, shared by every field of that type; for example,
   * longAdapter reads odoMeterId, startTime, endTime and deliveryMediumId.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "odoMeterId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "odometerStartReading")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "startTripId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "tripStartStatus")

  @Volatile
  private var constructorRef: Constructor<OdometerGetStatusResponse.OdometerGetStatusResponseData>? =
      null

  /**
   * The capacity of 77 only pre-sizes the builder for the fixed adapter description.
   */
  override fun toString(): String = buildString(77) {
      append("GeneratedJsonAdapter(").append("OdometerGetStatusResponse.OdometerGetStatusResponseData").append(')')
  }

  override fun fromJson(reader: JsonReader): OdometerGetStatusResponse.OdometerGetStatusResponseData {
    var odoMeterId: Long? = 0L
    var odometerStartReading: Double? = 0.0
    var odometerEndReading: Double? = 0.0
    var startLatitude: Double? = 0.0
    var startLongitude: Double? = 0.0
    var startTime: Long? = 0L
    var startTripId: Int? = 0
    var endTripId: Int? = 0
    var tripStartStatus: String? = null
    var tripEndStatus: String? = null
    var endLongitude: Double? = 0.0
    var endLatitude: Double? = 0.0
    var endTime: Long? = 0L
    var deliveryMediumId: Long? = 0L
    // Starts with all bits set. Each field read clears its own bit, so any bit still set marks a
    // key that never appeared in the JSON.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1. A repeated key reads again and overwrites the earlier value, while
      // its bit simply stays cleared.
      when (reader.selectName(options)) {
        0 -> {
             odoMeterId = longAdapter.fromJson(reader)
             // An explicit JSON null is rejected with a JsonDataException that names the field,
             // whereas a key that is absent leaves the bit set and falls back to the property's
             // default.
             if (odoMeterId == null) {
                 throw unexpectedNull("odoMeterId", "odoMeterId",
                         reader)
             }
             // For example, -1 and 0x1.inv() gives -2, which records that odoMeterId was present.
             mask = mask and 0x1.inv()
        }
        1 -> {
             odometerStartReading = doubleAdapter.fromJson(reader)
             if (odometerStartReading == null) {
                 throw unexpectedNull("odometerStartReading",
                         "odometerStartReading", reader)
             }
             mask = mask and 0x2.inv()
        }
        2 -> {
             odometerEndReading = doubleAdapter.fromJson(reader)
             if (odometerEndReading == null) {
                 throw unexpectedNull("odometerEndReading",
                         "odometerEndReading", reader)
             }
             mask = mask and 0x4.inv()
        }
        3 -> {
             startLatitude = doubleAdapter.fromJson(reader)
             if (startLatitude == null) {
                 throw unexpectedNull("startLatitude", "startLatitude",
                         reader)
             }
             mask = mask and 0x8.inv()
        }
        4 -> {
             startLongitude = doubleAdapter.fromJson(reader)
             if (startLongitude == null) {
                 throw unexpectedNull("startLongitude", "startLongitude",
                         reader)
             }
             mask = mask and 0x10.inv()
        }
        5 -> {
             startTime = longAdapter.fromJson(reader)
             if (startTime == null) {
                 throw unexpectedNull("startTime", "startTime", reader)
             }
             mask = mask and 0x20.inv()
        }
        6 -> {
             startTripId = intAdapter.fromJson(reader)
             if (startTripId == null) {
                 throw unexpectedNull("startTripId", "startTripId",
                         reader)
             }
             mask = mask and 0x40.inv()
        }
        7 -> {
             endTripId = intAdapter.fromJson(reader)
             if (endTripId == null) {
                 throw unexpectedNull("endTripId", "endTripId", reader)
             }
             mask = mask and 0x80.inv()
        }
        8 -> {
             // The string fields start as null, unlike the numeric ones, so a missing status
             // passes null to the defaults constructor, which ignores it because the field's bit
             // is still set.
             tripStartStatus = stringAdapter.fromJson(reader)
             if (tripStartStatus == null) {
                 throw unexpectedNull("tripStartStatus", "tripStartStatus", reader)
             }
             mask = mask and 0x100.inv()
        }
        9 -> {
             tripEndStatus = stringAdapter.fromJson(reader)
             if (tripEndStatus == null) {
                 throw unexpectedNull("tripEndStatus", "tripEndStatus",
                         reader)
             }
             mask = mask and 0x200.inv()
        }
        10 -> {
             endLongitude = doubleAdapter.fromJson(reader)
             if (endLongitude == null) {
                 throw unexpectedNull("endLongitude", "endLongitude",
                         reader)
             }
             mask = mask and 0x400.inv()
        }
        11 -> {
             endLatitude = doubleAdapter.fromJson(reader)
             if (endLatitude == null) {
                 throw unexpectedNull("endLatitude", "endLatitude",
                         reader)
             }
             mask = mask and 0x800.inv()
        }
        12 -> {
             endTime = longAdapter.fromJson(reader)
             if (endTime == null) {
                 throw unexpectedNull("endTime", "endTime", reader)
             }
             mask = mask and 0x1000.inv()
        }
        13 -> {
             deliveryMediumId = longAdapter.fromJson(reader)
             if (deliveryMediumId == null) {
                 throw unexpectedNull("deliveryMediumId",
                         "deliveryMediumId", reader)
             }
             mask = mask and 0x2000.inv()
        }
        -1 -> {
             // Unknown name, skip it.
             reader.skipName()
             // skipValue consumes a whole nested object or array, so the reader stays positioned
             // at the next key.
             reader.skipValue()
        }
      }
    }
    // endObject fails if the reader is not at the close of this object, so input that breaks off
    // partway through throws instead of returning a partial result.
    reader.endObject()
    // -16384 equals 0x3FFF.inv(), meaning all fourteen low bits are cleared. If only
    // deliveryMediumId is missing, bit 0x2000 stays set, mask is -8192, and the defaults
    // constructor is used instead.
    return if (mask == -16384) {
      // All parameters are provided.
      OdometerGetStatusResponse.OdometerGetStatusResponseData(
        odoMeterId!!,
        odometerStartReading!!,
        odometerEndReading!!,
        startLatitude!!,
        startLongitude!!,
        startTime!!,
        startTripId!!,
        endTripId!!,
        tripStartStatus as String,
        tripEndStatus as String,
        endLongitude!!,
        endLatitude!!,
        endTime!!,
        deliveryMediumId!!
      )
    } else {
      // The lookup signature must list the fourteen property types in order, then an Int for the
      // mask, then the marker type. Any mismatch with the data class makes getDeclaredConstructor
      // throw NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OdometerGetStatusResponse.OdometerGetStatusResponseData> =
          this.constructorRef ?: OdometerGetStatusResponse.OdometerGetStatusResponseData::class.java.getDeclaredConstructor(Long::class.java,
          Double::class.java, Double::class.java, Double::class.java, Double::class.java,
          Long::class.java, Int::class.java, Int::class.java, String::class.java, String::class.java,
          Double::class.java, Double::class.java, Long::class.java, Long::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with declared defaults. The
      // trailing null fills the marker parameter, which exists only to distinguish this
      // constructor's signature.
      localConstructor.newInstance(
          odoMeterId,
          odometerStartReading,
          odometerEndReading,
          startLatitude,
          startLongitude,
          startTime,
          startTripId,
          endTripId,
          tripStartStatus,
          tripEndStatus,
          endLongitude,
          endLatitude,
          endTime,
          deliveryMediumId,
          mask,
          null
      )
    }
  }

  /**
   * A null value throws at once. Callers that need to write null must wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: OdometerGetStatusResponse.OdometerGetStatusResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("odoMeterId")
    // Every property is written unconditionally, so the output always holds all fourteen keys, in
    // the same order as options.
    longAdapter.toJson(writer, value_.odoMeterId)
    writer.name("odometerStartReading")
    doubleAdapter.toJson(writer, value_.odometerStartReading)
    writer.name("odometerEndReading")
    doubleAdapter.toJson(writer, value_.odometerEndReading)
    writer.name("startLatitude")
    doubleAdapter.toJson(writer, value_.startLatitude)
    writer.name("startLongitude")
    doubleAdapter.toJson(writer, value_.startLongitude)
    writer.name("startTime")
    longAdapter.toJson(writer, value_.startTime)
    writer.name("startTripId")
    intAdapter.toJson(writer, value_.startTripId)
    writer.name("endTripId")
    intAdapter.toJson(writer, value_.endTripId)
    writer.name("tripStartStatus")
    stringAdapter.toJson(writer, value_.tripStartStatus)
    writer.name("tripEndStatus")
    stringAdapter.toJson(writer, value_.tripEndStatus)
    writer.name("endLongitude")
    doubleAdapter.toJson(writer, value_.endLongitude)
    writer.name("endLatitude")
    doubleAdapter.toJson(writer, value_.endLatitude)
    writer.name("endTime")
    longAdapter.toJson(writer, value_.endTime)
    writer.name("deliveryMediumId")
    longAdapter.toJson(writer, value_.deliveryMediumId)
    writer.endObject()
  }
}
