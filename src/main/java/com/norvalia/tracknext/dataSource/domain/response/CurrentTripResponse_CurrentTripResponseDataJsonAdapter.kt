/*
 * Converts between a JSON object and CurrentTripResponseData through Moshi. fromJson matches each
 * key against a fixed option table and decodes its value with a per-type delegate adapter. It also
 * clears one bit in a mask for each key it reads. The mask then picks the plain constructor or a
 * cached reflective constructor that fills absent properties with their declared defaults. toJson
 * writes every property back in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.norvalia.tracknext.dataSource.domain.response.CurrentTripResponse.CurrentTripResponseData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class CurrentTripResponse_CurrentTripResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CurrentTripResponseData>() {
  /**
   * The position of each name here is the index selectName returns, the when branch in fromJson
   * and the mask bit that branch clears, so reordering these names means changing all three
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("estimatedEndDt", "estimatedStartDt", "plannedDistance",
      "tripId", "tripName", "vehicleNumber")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "estimatedEndDt")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "plannedDistance")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "tripId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tripName")

  @Volatile
  private var constructorRef: Constructor<CurrentTripResponseData>? = null

  public override fun fromJson(reader: JsonReader): CurrentTripResponseData {
    // Primitive locals start at zero so that, when a key is missing, the reflective call still
    // gets a non-null value to unbox for that primitive slot.
    var estimatedEndDt: Long? = 0L
    var estimatedStartDt: Long? = 0L
    var plannedDistance: Double? = 0.0
    var tripId: Int? = 0
    var tripName: String? = null
    var vehicleNumber: String? = null
    // Starts with every bit set; bit i is cleared when the key at options index i is read, so a
    // bit still set marks a property that must take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option index of a known key, or -1 while leaving the unknown name
      // unread, which is why the -1 branch calls skipName before skipValue.
      when (reader.selectName(this.options)) {
        0 -> {
          // An explicit JSON null throws instead of falling back to the default, and a repeated
          // key simply overwrites the earlier value.
          estimatedEndDt = this.longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("estimatedEndDt", "estimatedEndDt", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          estimatedStartDt = this.longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("estimatedStartDt", "estimatedStartDt", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          plannedDistance = this.doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("plannedDistance", "plannedDistance", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          tripId = this.intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("tripId", "tripId", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          tripName = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("tripName", "tripName", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          vehicleNumber = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("vehicleNumber", "vehicleNumber", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All six fields present: use the primary constructor, else the defaults-aware one.
    return if (mask0 == 0xffffffc0.toInt()) {
      CurrentTripResponseData(
        estimatedEndDt = estimatedEndDt!!,
        estimatedStartDt = estimatedStartDt!!,
        plannedDistance = plannedDistance!!,
        tripId = tripId!!,
        tripName = tripName as String,
        vehicleNumber = vehicleNumber as String
      )
    }
    else {
      val localConstructor = this.constructorRef ?: run {
        val constructor =
            CurrentTripResponseData::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
        constructor
      }
      // The mask's set bits tell Kotlin's synthetic constructor which arguments to replace with
      // declared defaults, and null fills the marker parameter.
      localConstructor.newInstance(
        estimatedEndDt,
        estimatedStartDt,
        plannedDistance,
        tripId,
        tripName,
        vehicleNumber,
        mask0,
        null
      )
    }
  }

  /**
   * Writes all six keys every time in the options order, whichever keys were present when the
   * object was read.
   */
  public override fun toJson(writer: JsonWriter, value: CurrentTripResponseData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("estimatedEndDt")
    this.longAdapter.toJson(writer, value.estimatedEndDt)
    writer.name("estimatedStartDt")
    this.longAdapter.toJson(writer, value.estimatedStartDt)
    writer.name("plannedDistance")
    this.doubleAdapter.toJson(writer, value.plannedDistance)
    writer.name("tripId")
    this.intAdapter.toJson(writer, value.tripId)
    writer.name("tripName")
    this.stringAdapter.toJson(writer, value.tripName)
    writer.name("vehicleNumber")
    this.stringAdapter.toJson(writer, value.vehicleNumber)
    writer.endObject()
  }

  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("CurrentTripResponse.CurrentTripResponseData")
      append(')')
  }
}
