/*
 * Turns the current-earnings response JSON into CurrentEarningsResponseModel and back through four
 * nested adapters. The envelope adapter passes data to the Data adapter, Data's activeBonuses
 * array goes to a list of ActiveBonuse, and each bonus's bonusRateDTOs array goes to a list of
 * BonusRateDTO. Each adapter fetches its child adapters from Moshi once, when it is built, and
 * keeps no other state. Reading collects each object's keys into locals and calls the model
 * constructor once at the end; writing emits every property in a fixed key order. Only the
 * envelope's four scalar fields are required; nothing below them is.
 */
package com.norvalia.tracknext.dataSource.domain.response.earnings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes CurrentEarningsResponseModel as its @JsonClass asks: a key left out keeps the constructor's default, an
 * unknown key is skipped, a null where the property takes none fails.
 */
class CurrentEarningsResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentEarningsResponseModel>() {
  /**
   * Nullable, so the data read in fromJson has no elvis throw and a missing data key leaves null.
   */
  private val nullableDataAdapter: JsonAdapter<CurrentEarningsResponseModel.Data?> = moshi.adapter(CurrentEarningsResponseModel.Data::class.java)
  /**
   * The primitive classes mark hasError, moreResultsExists and status as required. Their reads in
   * fromJson end in elvis throws, as does the message read.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java)
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java)

  override fun fromJson(reader: JsonReader): CurrentEarningsResponseModel {
    // Worked case: {"data":{},"status":200} yields a Data with every property null, hasError
    // false, message "", moreResultsExists false and status 200.
    var data: CurrentEarningsResponseModel.Data? = null
    var hasError: Boolean = false
    var message: String = ""
    var moreResultsExists: Boolean = false
    var status: Int = 0
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. An unknown key such as "extra":[1,2] is
      // skipped as a whole, so the next name lines up.
      when (reader.nextName()) {
        "data" -> data = nullableDataAdapter.fromJson(reader)
        "hasError" -> hasError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasError", "hasError", reader)
        "message" -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        "moreResultsExists" -> moreResultsExists = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
        "status" -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        else -> reader.skipValue()
      }
    }
    // Consumes the closing brace, so whatever reads after this object finds the reader just past
    // it.
    reader.endObject()
    // Arguments are positional in the constructor's order, so changing the model's properties
    // needs matching edits here, in the locals and in toJson.
    return CurrentEarningsResponseModel(data, hasError, message, moreResultsExists, status)
  }

  override fun toJson(writer: JsonWriter, value_: CurrentEarningsResponseModel?) {
    // The check comes before beginObject, so a null stops the write before anything is emitted.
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
 * Reads and writes CurrentEarningsResponseModel.Data as its @JsonClass asks: a key left out keeps the constructor's default, an
 * unknown key is skipped, a null where the property takes none fails.
 */
class CurrentEarningsResponseModel_DataJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentEarningsResponseModel.Data>() {
  /**
   * Boxed Double adapter: a JSON null for payoutAmount, earning or bonusAmount reads as null, and
   * an integral number such as 150 reads as 150.0.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType)
  /**
   * Long rather than Int, so startDate and endDate accept values above 2147483647 that an Int read
   * would reject.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
  /**
   * Builds List<ActiveBonuse>, so each array element is read by the ActiveBonuse adapter, which in
   * turn reads its own slab list, in array order.
   */
  private val nullableListOfActiveBonuseAdapter: JsonAdapter<List<CurrentEarningsResponseModel.ActiveBonuse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CurrentEarningsResponseModel.ActiveBonuse::class.java))

  override fun fromJson(reader: JsonReader): CurrentEarningsResponseModel.Data {
    var payoutAmount: Double? = null
    var earning: Double? = null
    var bonusAmount: Double? = null
    // startDate stays null when absent, while a JSON 0 reads as 0, so a present zero and a missing
    // key stay distinguishable for callers.
    var startDate: Long? = null
    var endDate: Long? = null
    var activeBonuses: List<CurrentEarningsResponseModel.ActiveBonuse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.nextName()) {
        "payoutAmount" -> payoutAmount = nullableDoubleAdapter.fromJson(reader)
        "earning" -> earning = nullableDoubleAdapter.fromJson(reader)
        "bonusAmount" -> bonusAmount = nullableDoubleAdapter.fromJson(reader)
        "startDate" -> startDate = nullableLongAdapter.fromJson(reader)
        "endDate" -> endDate = nullableLongAdapter.fromJson(reader)
        "activeBonuses" -> activeBonuses = nullableListOfActiveBonuseAdapter.fromJson(reader)
        else -> reader.skipValue()
      }
    }
    reader.endObject()
    return CurrentEarningsResponseModel.Data(payoutAmount, earning, bonusAmount, startDate, endDate, activeBonuses)
  }

  override fun toJson(writer: JsonWriter, value_: CurrentEarningsResponseModel.Data?) {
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
    // activeBonuses goes through the same collection adapter used for reading, so the order of the
    // bonuses survives a round trip.
    writer.name("activeBonuses")
    nullableListOfActiveBonuseAdapter.toJson(writer, value_.activeBonuses)
    writer.endObject()
  }
}

/**
 * Reads and writes CurrentEarningsResponseModel.ActiveBonuse as its @JsonClass asks: a key left out keeps the constructor's default, an
 * unknown key is skipped, a null where the property takes none fails.
 */
class CurrentEarningsResponseModel_ActiveBonuseJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentEarningsResponseModel.ActiveBonuse>() {
  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null for dmBonusId or bonusId
   * reads as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType)
  private val nullableListOfBonusRateDTOAdapter: JsonAdapter<List<CurrentEarningsResponseModel.BonusRateDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CurrentEarningsResponseModel.BonusRateDTO::class.java))

  override fun fromJson(reader: JsonReader): CurrentEarningsResponseModel.ActiveBonuse {
    var dmBonusId: Int? = null
    var bonusId: Int? = null
    var bonusProfileName: String? = null
    // orderType is taken as any string; the adapter does not compare it with "ORDER_COUNT" or any
    // other value.
    var orderType: String? = null
    // totalCompletedCount is read as a Double, so a count of 3 arrives as 3.0 and a fractional
    // value such as 2.5 is kept.
    var totalCompletedCount: Double? = null
    var bonusRateDTOs: List<CurrentEarningsResponseModel.BonusRateDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.nextName()) {
        "dmBonusId" -> dmBonusId = nullableIntAdapter.fromJson(reader)
        "bonusId" -> bonusId = nullableIntAdapter.fromJson(reader)
        "bonusProfileName" -> bonusProfileName = nullableStringAdapter.fromJson(reader)
        "orderType" -> orderType = nullableStringAdapter.fromJson(reader)
        "totalCompletedCount" -> totalCompletedCount = nullableDoubleAdapter.fromJson(reader)
        "bonusRateDTOs" -> bonusRateDTOs = nullableListOfBonusRateDTOAdapter.fromJson(reader)
        else -> reader.skipValue()
      }
    }
    reader.endObject()
    return CurrentEarningsResponseModel.ActiveBonuse(dmBonusId, bonusId, bonusProfileName, orderType, totalCompletedCount, bonusRateDTOs)
  }

  override fun toJson(writer: JsonWriter, value_: CurrentEarningsResponseModel.ActiveBonuse?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("dmBonusId")
    nullableIntAdapter.toJson(writer, value_.dmBonusId)
    writer.name("bonusId")
    nullableIntAdapter.toJson(writer, value_.bonusId)
    writer.name("bonusProfileName")
    nullableStringAdapter.toJson(writer, value_.bonusProfileName)
    writer.name("orderType")
    nullableStringAdapter.toJson(writer, value_.orderType)
    writer.name("totalCompletedCount")
    nullableDoubleAdapter.toJson(writer, value_.totalCompletedCount)
    writer.name("bonusRateDTOs")
    nullableListOfBonusRateDTOAdapter.toJson(writer, value_.bonusRateDTOs)
    writer.endObject()
  }
}

/**
 * Reads and writes CurrentEarningsResponseModel.BonusRateDTO as its @JsonClass asks: a key left out keeps the constructor's default, an
 * unknown key is skipped, a null where the property takes none fails.
 */
class CurrentEarningsResponseModel_BonusRateDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentEarningsResponseModel.BonusRateDTO>() {
  /**
   * The boxed Double adapter lets fromValue, toValue and rate be null, and reads integral numbers
   * such as 10 as 10.0.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType)
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

  override fun fromJson(reader: JsonReader): CurrentEarningsResponseModel.BonusRateDTO {
    var fromValue: Double? = null
    var toValue: Double? = null
    // A JSON toValue of 0 reads as 0.0 and a missing key reads as null; the adapter keeps them
    // apart and gives neither a special meaning.
    var rate: Double? = null
    var rateType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.nextName()) {
        "fromValue" -> fromValue = nullableDoubleAdapter.fromJson(reader)
        "toValue" -> toValue = nullableDoubleAdapter.fromJson(reader)
        "rate" -> rate = nullableDoubleAdapter.fromJson(reader)
        "rateType" -> rateType = nullableStringAdapter.fromJson(reader)
        else -> reader.skipValue()
      }
    }
    reader.endObject()
    // Arguments follow the constructor's order: fromValue, toValue, rate, rateType.
    return CurrentEarningsResponseModel.BonusRateDTO(fromValue, toValue, rate, rateType)
  }

  /**
   * Checked before beginObject, so a null slab stops the write before any token is emitted.
   */
  override fun toJson(writer: JsonWriter, value_: CurrentEarningsResponseModel.BonusRateDTO?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("fromValue")
    nullableDoubleAdapter.toJson(writer, value_.fromValue)
    writer.name("toValue")
    nullableDoubleAdapter.toJson(writer, value_.toValue)
    writer.name("rate")
    nullableDoubleAdapter.toJson(writer, value_.rate)
    writer.name("rateType")
    nullableStringAdapter.toJson(writer, value_.rateType)
    writer.endObject()
  }
}
