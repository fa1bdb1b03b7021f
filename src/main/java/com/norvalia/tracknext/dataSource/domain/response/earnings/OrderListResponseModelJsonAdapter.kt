/*
 * Converts a page of earning orders and its Data wrapper between JSON and objects with Moshi,
 * using one adapter class per type. fromJson fills locals key by key and then calls the
 * constructor with every argument. The locals' starting values therefore stand in for the model
 * defaults and must match them. results is read through a List adapter whose items use Moshi's
 * adapter for Result. The envelope fields and totalCount are checked for null; the other Data
 * fields are not.
 */
package com.norvalia.tracknext.dataSource.domain.response.earnings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes OrderListResponseModel as its @JsonClass asks: a key left out keeps the constructor's default, an
 * unknown key is skipped, a null where the property takes none fails.
 */
class OrderListResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<OrderListResponseModel>() {
  /**
   * The adapter for Data comes from the Moshi instance, so how Data's keys are read is set in the
   * Data adapter below, not here.
   */
  private val nullableDataAdapter: JsonAdapter<OrderListResponseModel.Data?> = moshi.adapter(OrderListResponseModel.Data::class.java)
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java)
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java)

  /**
   * Example: {"hasError": true, "message": "none", "data": null} gives data null, hasError true,
   * message "none", moreResultsExists false and status 0.
   */
  override fun fromJson(reader: JsonReader): OrderListResponseModel {
    var data: OrderListResponseModel.Data? = null
    var hasError: Boolean = false
    var message: String = ""
    var moreResultsExists: Boolean = false
    var status: Int = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.nextName()) {
        "data" -> data = nullableDataAdapter.fromJson(reader)
        "hasError" -> hasError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasError", "hasError", reader)
        "message" -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        "moreResultsExists" -> moreResultsExists = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
        "status" -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        else -> reader.skipValue()
      }
    }
    reader.endObject()
    // The arguments are positional and must follow the constructor's parameter order.
    return OrderListResponseModel(data, hasError, message, moreResultsExists, status)
  }

  override fun toJson(writer: JsonWriter, value_: OrderListResponseModel?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("data")
    nullableDataAdapter.toJson(writer, value_.data)
    writer.name("hasError")
    booleanAdapter.toJson(writer, value_.hasError)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("moreResultsExists")
    booleanAdapter.toJson(writer, value_.moreResultsExists)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}

/**
 * Reads and writes OrderListResponseModel.Data as its @JsonClass asks: a key left out keeps the constructor's default, an
 * unknown key is skipped, a null where the property takes none fails.
 */
class OrderListResponseModel_DataJsonAdapter(moshi: Moshi) : JsonAdapter<OrderListResponseModel.Data>() {
  /**
   * An empty results array gives an empty list, while a missing or null one gives null, so readers
   * of results must handle both.
   */
  private val nullableListOfResultAdapter: JsonAdapter<List<OrderListResponseModel.Result>?> = moshi.adapter(Types.newParameterizedType(List::class.java, OrderListResponseModel.Result::class.java))
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java)
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType)

  /**
   * Example: {"results": [], "totalCount": 3, "totalEarningAmount": null} gives Data(emptyList, 3,
   * null). A "totalCount": null fails instead, since that field is a non-null Int.
   */
  override fun fromJson(reader: JsonReader): OrderListResponseModel.Data {
    var results: List<OrderListResponseModel.Result>? = null
    var totalCount: Int = 0
    var totalEarningAmount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.nextName()) {
        "results" -> results = nullableListOfResultAdapter.fromJson(reader)
        "totalCount" -> totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount", "totalCount", reader)
        "totalEarningAmount" -> totalEarningAmount = nullableDoubleAdapter.fromJson(reader)
        else -> reader.skipValue()
      }
    }
    reader.endObject()
    return OrderListResponseModel.Data(results, totalCount, totalEarningAmount)
  }

  override fun toJson(writer: JsonWriter, value_: OrderListResponseModel.Data?) {
    // A null value_ throws before the object is opened, so nothing partial reaches the writer.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("results")
    nullableListOfResultAdapter.toJson(writer, value_.results)
    writer.name("totalCount")
    intAdapter.toJson(writer, value_.totalCount)
    writer.name("totalEarningAmount")
    // totalEarningAmount goes through the boxed Double adapter, so a null amount is accepted here,
    // while totalCount can never be null.
    nullableDoubleAdapter.toJson(writer, value_.totalEarningAmount)
    writer.endObject()
  }
}
