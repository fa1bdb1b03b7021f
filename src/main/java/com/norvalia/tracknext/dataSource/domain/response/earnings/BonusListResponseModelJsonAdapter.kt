/*
 * Turns the bonus-list response JSON into BonusListResponseModel and back through three nested
 * adapters. The envelope adapter passes the data object to the Data adapter, which passes the
 * results array to a list adapter built on the Result adapter. Child adapters are fetched from
 * Moshi once, when each adapter is built, and are the only state kept. Reading collects keys into
 * locals and calls the constructor once at the end; writing emits every property in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response.earnings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes BonusListResponseModel as its @JsonClass asks: a key left out keeps the constructor's default, an
 * unknown key is skipped, a null where the property takes none fails.
 */
class BonusListResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<BonusListResponseModel>() {
  /**
   * Nullable because data is optional; a missing data key leaves null in place, and its read has
   * no elvis throw.
   */
  private val nullableDataAdapter: JsonAdapter<BonusListResponseModel.Data?> = moshi.adapter(BonusListResponseModel.Data::class.java)
  /**
   * The primitive Boolean and Int classes back the required envelope fields. Each of their reads
   * in fromJson ends in an elvis throw, so a null never turns into a silent false or 0.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java)
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java)

  override fun fromJson(reader: JsonReader): BonusListResponseModel {
    // Worked case: {"hasError":true,"message":"x"} yields data null, hasError true, message "x",
    // moreResultsExists false and status 0.
    var data: BonusListResponseModel.Data? = null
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
    // Consumes the closing brace, so an enclosing reader continues just past this object.
    reader.endObject()
    return BonusListResponseModel(data, hasError, message, moreResultsExists, status)
  }

  override fun toJson(writer: JsonWriter, value_: BonusListResponseModel?) {
    // Checked before beginObject, so a null stops the write before any token is emitted.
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
 * Reads and writes BonusListResponseModel.Data as its @JsonClass asks: a key left out keeps the constructor's default, an
 * unknown key is skipped, a null where the property takes none fails.
 */
class BonusListResponseModel_DataJsonAdapter(moshi: Moshi) : JsonAdapter<BonusListResponseModel.Data>() {
  /**
   * Builds List<Result>, so each array element goes through the Result adapter in array order, and
   * an empty array reads as an empty list.
   */
  private val nullableListOfResultAdapter: JsonAdapter<List<BonusListResponseModel.Result>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BonusListResponseModel.Result::class.java))
  /**
   * A primitive Int adapter, because totalCount is the one required property of Data.
   * {"totalCount":null} fails, while a missing totalCount reads as 0.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java)
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType)

  override fun fromJson(reader: JsonReader): BonusListResponseModel.Data {
    // Worked case: {"results":[]} yields an empty results list, totalCount 0 and totalBonusAmount
    // null, whereas {} leaves results null.
    var results: List<BonusListResponseModel.Result>? = null
    var totalCount: Int = 0
    var totalBonusAmount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.nextName()) {
        "results" -> results = nullableListOfResultAdapter.fromJson(reader)
        "totalCount" -> totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount", "totalCount", reader)
        "totalBonusAmount" -> totalBonusAmount = nullableDoubleAdapter.fromJson(reader)
        else -> reader.skipValue()
      }
    }
    reader.endObject()
    return BonusListResponseModel.Data(results, totalCount, totalBonusAmount)
  }

  override fun toJson(writer: JsonWriter, value_: BonusListResponseModel.Data?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("results")
    nullableListOfResultAdapter.toJson(writer, value_.results)
    writer.name("totalCount")
    intAdapter.toJson(writer, value_.totalCount)
    writer.name("totalBonusAmount")
    nullableDoubleAdapter.toJson(writer, value_.totalBonusAmount)
    writer.endObject()
  }
}

/**
 * Reads and writes BonusListResponseModel.Result as its @JsonClass asks: a key left out keeps the constructor's default, an
 * unknown key is skipped, a null where the property takes none fails.
 */
class BonusListResponseModel_ResultJsonAdapter(moshi: Moshi) : JsonAdapter<BonusListResponseModel.Result>() {
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType)

  override fun fromJson(reader: JsonReader): BonusListResponseModel.Result {
    // Every Result property is nullable, so a JSON null and a missing key both read as null. For
    // example, {"bonusId":7} yields dmBonusId null, bonusId 7, and null for the other two.
    var dmBonusId: Int? = null
    var bonusId: Int? = null
    var bonusProfileName: String? = null
    var bonusAmount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.nextName()) {
        "dmBonusId" -> dmBonusId = nullableIntAdapter.fromJson(reader)
        "bonusId" -> bonusId = nullableIntAdapter.fromJson(reader)
        "bonusProfileName" -> bonusProfileName = nullableStringAdapter.fromJson(reader)
        "bonusAmount" -> bonusAmount = nullableDoubleAdapter.fromJson(reader)
        else -> reader.skipValue()
      }
    }
    reader.endObject()
    return BonusListResponseModel.Result(dmBonusId, bonusId, bonusProfileName, bonusAmount)
  }

  override fun toJson(writer: JsonWriter, value_: BonusListResponseModel.Result?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    // All four keys are written even when their values are null; whether null entries appear in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("dmBonusId")
    nullableIntAdapter.toJson(writer, value_.dmBonusId)
    writer.name("bonusId")
    nullableIntAdapter.toJson(writer, value_.bonusId)
    writer.name("bonusProfileName")
    nullableStringAdapter.toJson(writer, value_.bonusProfileName)
    writer.name("bonusAmount")
    nullableDoubleAdapter.toJson(writer, value_.bonusAmount)
    writer.endObject()
  }
}
