/*
 * Converts the earnings-by-payout response, its page of past payouts and each payout row between
 * JSON and objects with Moshi, using one adapter class per type. Each fromJson reads the object
 * key by key into locals and then calls the constructor with every argument. The model's own
 * defaults are therefore never used here, and the locals' starting values must be kept equal to
 * them. Nested values go through adapters taken from the Moshi instance: data through the adapter
 * for Data, and previousPayout through a List adapter whose items are read as PreviousPayout.
 */
package com.norvalia.tracknext.dataSource.domain.response.earnings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes EarningByPayoutResponseModel as its @JsonClass asks: a key left out keeps the constructor's default, an
 * unknown key is skipped, a null where the property takes none fails.
 */
class EarningByPayoutResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<EarningByPayoutResponseModel>() {
  /**
   * Each field adapter is fetched once, when this adapter is built, and reused for every read and
   * write. Boolean and Int are Kotlin's non-null types, so their results pass through the null
   * checks below before they are stored.
   */
  private val nullableDataAdapter: JsonAdapter<EarningByPayoutResponseModel.Data?> = moshi.adapter(EarningByPayoutResponseModel.Data::class.java)
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java)
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java)

  /**
   * A key that appears twice is read twice and the later value wins: {"status": 1, "status": 2}
   * gives status 2. An object holding only {"data": null} gives data null and the other four
   * defaults.
   */
  override fun fromJson(reader: JsonReader): EarningByPayoutResponseModel {
    var data: EarningByPayoutResponseModel.Data? = null
    var hasError: Boolean = false
    var message: String = ""
    var moreResultsExists: Boolean = false
    var status: Int = 0
    reader.beginObject()
    while (reader.hasNext()) {
      // nextName consumes the key, so each branch must consume exactly one value, by reading it or
      // by skipValue, or the reader falls out of step with the next key.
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
    // The arguments are positional and must follow the constructor's order: data, hasError,
    // message, moreResultsExists, status.
    return EarningByPayoutResponseModel(data, hasError, message, moreResultsExists, status)
  }

  override fun toJson(writer: JsonWriter, value_: EarningByPayoutResponseModel?) {
    // A null value_ is rejected before anything is written, so the writer is left unchanged.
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
 * Reads and writes EarningByPayoutResponseModel.Data as its @JsonClass asks: a key left out keeps the constructor's default, an
 * unknown key is skipped, a null where the property takes none fails.
 */
class EarningByPayoutResponseModel_DataJsonAdapter(moshi: Moshi) : JsonAdapter<EarningByPayoutResponseModel.Data>() {
  /**
   * newParameterizedType builds List<PreviousPayout> as a runtime type, so Moshi reads a JSON
   * array and hands each element to the adapter for PreviousPayout. An empty array gives an empty
   * list; a null or absent key gives null.
   */
  private val nullableListOfPreviousPayoutAdapter: JsonAdapter<List<EarningByPayoutResponseModel.PreviousPayout>?> = moshi.adapter(Types.newParameterizedType(List::class.java, EarningByPayoutResponseModel.PreviousPayout::class.java))

  /**
   * Example: {"previousPayout": [], "page": 2} gives Data with an empty list, and the unknown page
   * key is skipped.
   */
  override fun fromJson(reader: JsonReader): EarningByPayoutResponseModel.Data {
    var previousPayout: List<EarningByPayoutResponseModel.PreviousPayout>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.nextName()) {
        "previousPayout" -> previousPayout = nullableListOfPreviousPayoutAdapter.fromJson(reader)
        else -> reader.skipValue()
      }
    }
    reader.endObject()
    return EarningByPayoutResponseModel.Data(previousPayout)
  }

  override fun toJson(writer: JsonWriter, value_: EarningByPayoutResponseModel.Data?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("previousPayout")
    nullableListOfPreviousPayoutAdapter.toJson(writer, value_.previousPayout)
    writer.endObject()
  }
}

/**
 * Reads and writes EarningByPayoutResponseModel.PreviousPayout as its @JsonClass asks: a key left out keeps the constructor's default, an
 * unknown key is skipped, a null where the property takes none fails.
 */
class EarningByPayoutResponseModel_PreviousPayoutJsonAdapter(moshi: Moshi) : JsonAdapter<EarningByPayoutResponseModel.PreviousPayout>() {
  /**
   * javaObjectType asks for the boxed Double and Long, so these adapters can return null and no
   * property of PreviousPayout is checked for null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType)
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)

  /**
   * Example: {"earning": 12.5, "startDate": null, "note": "x"} reads to
   * PreviousPayout(payoutAmount = null, earning = 12.5, bonusAmount = null, startDate = null,
   * endDate = null), and note is skipped.
   */
  override fun fromJson(reader: JsonReader): EarningByPayoutResponseModel.PreviousPayout {
    var payoutAmount: Double? = null
    var earning: Double? = null
    var bonusAmount: Double? = null
    var startDate: Long? = null
    var endDate: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.nextName()) {
        "payoutAmount" -> payoutAmount = nullableDoubleAdapter.fromJson(reader)
        "earning" -> earning = nullableDoubleAdapter.fromJson(reader)
        "bonusAmount" -> bonusAmount = nullableDoubleAdapter.fromJson(reader)
        "startDate" -> startDate = nullableLongAdapter.fromJson(reader)
        "endDate" -> endDate = nullableLongAdapter.fromJson(reader)
        else -> reader.skipValue()
      }
    }
    reader.endObject()
    return EarningByPayoutResponseModel.PreviousPayout(payoutAmount, earning, bonusAmount, startDate, endDate)
  }

  override fun toJson(writer: JsonWriter, value_: EarningByPayoutResponseModel.PreviousPayout?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("payoutAmount")
    nullableDoubleAdapter.toJson(writer, value_.payoutAmount)
    writer.name("earning")
    nullableDoubleAdapter.toJson(writer, value_.earning)
    writer.name("bonusAmount")
    nullableDoubleAdapter.toJson(writer, value_.bonusAmount)
    writer.name("startDate")
    nullableLongAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    nullableLongAdapter.toJson(writer, value_.endDate)
    writer.endObject()
  }
}
