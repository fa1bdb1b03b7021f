/*
 * Converts DataX to and from JSON through Moshi, passing the manifest object and the order list to
 * adapters from the same Moshi instance. Both keys are required when reading: an explicit null
 * fails at once, and a key that never appears fails once the object closes. Writing always emits
 * both keys.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class DataXJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DataX>() {
  private val options: JsonReader.Options = JsonReader.Options.of("manifestData", "orderList")

  private val manifestDataAdapter: JsonAdapter<ManifestData> = moshi.adapter(ManifestData::class.java,
      emptySet(), "manifestData")

  /**
   * Built from a parameterized List<OrderX> type, so Moshi resolves an element adapter for OrderX.
   */
  private val listOfOrderXAdapter: JsonAdapter<List<OrderX?>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      OrderX::class.java), emptySet(), "orderList")

  override fun fromJson(reader: JsonReader): DataX {
    var manifestData: ManifestData? = null
    var orderList: List<OrderX?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> manifestData = manifestDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "manifestData", "manifestData", reader)
        1 -> orderList = listOfOrderXAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "orderList", "orderList", reader)
      }
    }
    reader.endObject()
    // Absence is checked only after endObject, so the keys may come in either order; a missing key
    // throws missingProperty.
    return DataX(
        manifestData = manifestData ?: throw Util.missingProperty("manifestData", "manifestData",
            reader),
        orderList = orderList ?: throw Util.missingProperty("orderList", "orderList", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DataX?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("manifestData")
    manifestDataAdapter.toJson(writer, value_.manifestData)
    writer.name("orderList")
    listOfOrderXAdapter.toJson(writer, value_.orderList)
    writer.endObject()
  }

  /**
   * 27 is the exact length of GeneratedJsonAdapter(DataX).
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("DataX").append(')') }
}
