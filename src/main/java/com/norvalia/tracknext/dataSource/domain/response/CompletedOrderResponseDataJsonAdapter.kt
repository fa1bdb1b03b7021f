/*
 * Converts CompletedOrderResponseData to and from JSON with Moshi. fromJson clears bit 1 of mask0
 * when it reads "shipmentLocationDTOs" and bit 2 when it reads "totalCount". When both are present
 * it calls the constructor directly. Otherwise it calls the reflected Kotlin defaults constructor,
 * cached in constructorRef, so that absent keys get their declared defaults. toJson always writes
 * both keys.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompletedOrderResponseDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompletedOrderResponseData>() {
  /**
   * The JSON key "shipmentLocationDTOs" differs from the property name
   * completedShipmentLocationDTOS; index 0 maps to bit 1 and index 1 maps to bit 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shipmentLocationDTOs",
      "totalCount")

  private val nullableListOfCompletedShipmentLocationResponseAdapter:
      JsonAdapter<List<CompletedShipmentLocationResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CompletedShipmentLocationResponse::class.java), emptySet(), "completedShipmentLocationDTOS")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "totalCount")

  @Volatile
  private var constructorRef: Constructor<CompletedOrderResponseData>? = null

  override fun fromJson(reader: JsonReader): CompletedOrderResponseData {
    var completedShipmentLocationDTOS: List<CompletedShipmentLocationResponse>? = null
    // This 0 is only a placeholder; when the key is absent, the defaults constructor supplies the
    // declared default.
    var totalCount: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is kept as null, not replaced by emptyList(), because the bit is
          // still cleared.
          completedShipmentLocationDTOS =
              nullableListOfCompletedShipmentLocationResponseAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
              "totalCount", reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // If only totalCount is present, the mask is -1 and ~2 = 0xfffffffd; the reflective branch
    // runs, and the list becomes emptyList().
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CompletedOrderResponseData(completedShipmentLocationDTOS, totalCount!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CompletedOrderResponseData> = this.constructorRef ?:
          CompletedOrderResponseData::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The mask and the null marker match the defaults constructor's extra Int and
      // DefaultConstructorMarker parameters.
      localConstructor.newInstance(completedShipmentLocationDTOS, totalCount, mask0, null)
    }
  }

  /**
   * A null list is handed to the list adapter unchanged, and the writer's null setting decides how
   * it is written out.
   */
  override fun toJson(writer: JsonWriter, value_: CompletedOrderResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shipmentLocationDTOs")
    nullableListOfCompletedShipmentLocationResponseAdapter.toJson(writer,
        value_.completedShipmentLocationDTOS)
    writer.name("totalCount")
    intAdapter.toJson(writer, value_.totalCount)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CompletedOrderResponseData").append(')')
  }
}
