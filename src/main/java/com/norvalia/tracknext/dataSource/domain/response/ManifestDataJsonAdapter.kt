/*
 * Converts ManifestData to and from JSON with one Moshi delegate adapter per property type.
 * Reading fills nullable locals as keys arrive and skips unknown keys. It then builds the object
 * directly, since no property has a default. Writing emits the four keys in the same fixed order
 * as options.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ManifestDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ManifestData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("manifestId", "orderList",
      "response", "totalOrderCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "manifestId")

  /**
   * Built as a parameterized List<Order> type, so Moshi resolves an element adapter for Order
   * rather than treating it as a raw list.
   */
  private val listOfOrderAdapter: JsonAdapter<List<Order>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Order::class.java), emptySet(),
      "orderList")

  private val nullableResponseXAdapter: JsonAdapter<ResponseX?> =
      moshi.adapter(ResponseX::class.java, emptySet(), "response")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalOrderCount")

  /**
   * A repeated key overwrites the earlier value; an explicit JSON null for manifestId, orderList
   * or totalOrderCount throws unexpectedNull at once.
   */
  override fun fromJson(reader: JsonReader): ManifestData {
    var manifestId: String? = null
    var orderList: List<Order>? = null
    var response: ResponseX? = null
    var totalOrderCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> manifestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("manifestId",
            "manifestId", reader)
        1 -> orderList = listOfOrderAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "orderList", "orderList", reader)
        // Both a JSON null and a missing key leave response null, so it is the only key that may
        // be omitted.
        2 -> response = nullableResponseXAdapter.fromJson(reader)
        3 -> totalOrderCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "totalOrderCount", "totalOrderCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null here means its key never appeared, which is reported through
    // missingProperty.
    return ManifestData(
        manifestId = manifestId ?: throw Util.missingProperty("manifestId", "manifestId", reader),
        orderList = orderList ?: throw Util.missingProperty("orderList", "orderList", reader),
        response = response,
        totalOrderCount = totalOrderCount ?: throw Util.missingProperty("totalOrderCount",
            "totalOrderCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ManifestData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("manifestId")
    stringAdapter.toJson(writer, value_.manifestId)

    writer.name("orderList")
    listOfOrderAdapter.toJson(writer, value_.orderList)

    writer.name("response")
    nullableResponseXAdapter.toJson(writer, value_.response)

    writer.name("totalOrderCount")
    intAdapter.toJson(writer, value_.totalOrderCount)

    writer.endObject()
  }

  /**
   * Returns a label naming ManifestData, for debugging output.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ManifestData").append(')') }
}
