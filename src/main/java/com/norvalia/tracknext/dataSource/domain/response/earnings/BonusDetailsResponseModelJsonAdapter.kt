/*
 * Turns the bonus-details response JSON into BonusDetailsResponseModel and back, using four
 * adapters that nest. The envelope adapter hands the data object to the Data adapter, which hands
 * its bonusRateDTOs and bonusCriteria arrays to list adapters built on the BonusRateDTO and
 * BonusCriteria adapters. Each adapter fetches its child adapters from the Moshi instance once, in
 * field initialisers, and keeps no other state between calls. Reading walks one JSON object key by
 * key into locals and then builds the model in one constructor call. Writing emits every property
 * in a fixed key order.
 */
package com.norvalia.tracknext.dataSource.domain.response.earnings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes BonusDetailsResponseModel as its @JsonClass asks: a key left out keeps the constructor's default, an
 * unknown key is skipped, a null where the property takes none fails.
 */
class BonusDetailsResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<BonusDetailsResponseModel>() {
  /**
   * Declared nullable because data is optional, so its read in fromJson has no elvis throw and a
   * missing data key leaves null.
   */
  private val nullableDataAdapter: JsonAdapter<BonusDetailsResponseModel.Data?> = moshi.adapter(BonusDetailsResponseModel.Data::class.java)
  /**
   * Boolean::class.java and Int::class.java name the primitive types, which is how hasError,
   * moreResultsExists and status are marked required. Any null these adapters return in fromJson
   * is stopped by an elvis throw.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java)
  /**
   * String has no primitive form, so this is the same lookup a nullable String field would use;
   * only the elvis throw on message in fromJson makes that field required.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java)

  /**
   * Expects the reader on the start of an object; an array or scalar here fails in beginObject
   * before any property is read.
   */
  override fun fromJson(reader: JsonReader): BonusDetailsResponseModel {
    // Worked case: for {"status":200} only the status branch runs, so the model comes out with
    // data null, hasError false, message "", moreResultsExists false and status 200.
    var data: BonusDetailsResponseModel.Data? = null
    var hasError: Boolean = false
    var message: String = ""
    var moreResultsExists: Boolean = false
    var status: Int = 0
    reader.beginObject()
    // Keys are taken in whatever order they arrive, and a repeated key overwrites the earlier
    // value, so {"status":1,"status":2} yields status 2.
    while (reader.hasNext()) {
      // For an unknown key, skipValue consumes its whole value, nested objects and arrays
      // included, which keeps the reader lined up on the next name.
      when (reader.nextName()) {
        "data" -> data = nullableDataAdapter.fromJson(reader)
        "hasError" -> hasError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasError", "hasError", reader)
        "message" -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        "moreResultsExists" -> moreResultsExists = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
        "status" -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        else -> reader.skipValue()
      }
    }
    // Consumes the closing brace, so a caller such as a list adapter reading several objects in a
    // row finds the reader just past this one.
    reader.endObject()
    // Arguments are positional in the constructor's parameter order, so a property added to or
    // moved in the model needs the same change here, in the locals above and in toJson.
    return BonusDetailsResponseModel(data, hasError, message, moreResultsExists, status)
  }

  override fun toJson(writer: JsonWriter, value_: BonusDetailsResponseModel?) {
    // The check comes before beginObject, so a null value stops the write before any token reaches
    // the writer.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    // Keys are written in this fixed order whatever order they were read in, so the output layout
    // does not depend on the input.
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
 * Reads and writes BonusDetailsResponseModel.Data as its @JsonClass asks: a key left out keeps the constructor's default, an
 * unknown key is skipped, a null where the property takes none fails.
 */
class BonusDetailsResponseModel_DataJsonAdapter(moshi: Moshi) : JsonAdapter<BonusDetailsResponseModel.Data>() {
  /**
   * javaObjectType asks for the boxed Integer adapter, which reads a JSON null as null; the
   * primitive int adapter is kept for required fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType)
  /**
   * Long rather than Int, so startDate and endDate accept values above 2147483647 that an Int read
   * would reject.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
  /**
   * Types.newParameterizedType builds List<BonusRateDTO>, so Moshi returns a collection adapter
   * that reads each element with the BonusRateDTO adapter in array order. Nothing here sorts the
   * slabs by fromValue.
   */
  private val nullableListOfBonusRateDTOAdapter: JsonAdapter<List<BonusDetailsResponseModel.BonusRateDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BonusDetailsResponseModel.BonusRateDTO::class.java))
  private val nullableListOfBonusCriteriaAdapter: JsonAdapter<List<BonusDetailsResponseModel.BonusCriteria>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BonusDetailsResponseModel.BonusCriteria::class.java))

  override fun fromJson(reader: JsonReader): BonusDetailsResponseModel.Data {
    // All ten locals start at null and every property is nullable, so no branch needs an elvis
    // throw. For example, {"bonusId":0} gives a Data with bonusId 0 and the other nine properties
    // null.
    var bonusId: Int? = null
    var bonusProfileName: String? = null
    var type: String? = null
    var orderType: String? = null
    var bonusAmount: Double? = null
    var totalCompletedCount: Double? = null
    var startDate: Long? = null
    var endDate: Long? = null
    var bonusRateDTOs: List<BonusDetailsResponseModel.BonusRateDTO>? = null
    var bonusCriteria: List<BonusDetailsResponseModel.BonusCriteria>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.nextName()) {
        "bonusId" -> bonusId = nullableIntAdapter.fromJson(reader)
        "bonusProfileName" -> bonusProfileName = nullableStringAdapter.fromJson(reader)
        "type" -> type = nullableStringAdapter.fromJson(reader)
        "orderType" -> orderType = nullableStringAdapter.fromJson(reader)
        "bonusAmount" -> bonusAmount = nullableDoubleAdapter.fromJson(reader)
        "totalCompletedCount" -> totalCompletedCount = nullableDoubleAdapter.fromJson(reader)
        "startDate" -> startDate = nullableLongAdapter.fromJson(reader)
        "endDate" -> endDate = nullableLongAdapter.fromJson(reader)
        "bonusRateDTOs" -> bonusRateDTOs = nullableListOfBonusRateDTOAdapter.fromJson(reader)
        "bonusCriteria" -> bonusCriteria = nullableListOfBonusCriteriaAdapter.fromJson(reader)
        else -> reader.skipValue()
      }
    }
    reader.endObject()
    return BonusDetailsResponseModel.Data(bonusId, bonusProfileName, type, orderType, bonusAmount, totalCompletedCount, startDate, endDate, bonusRateDTOs, bonusCriteria)
  }

  override fun toJson(writer: JsonWriter, value_: BonusDetailsResponseModel.Data?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("bonusId")
    nullableIntAdapter.toJson(writer, value_.bonusId)
    writer.name("bonusProfileName")
    nullableStringAdapter.toJson(writer, value_.bonusProfileName)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("orderType")
    nullableStringAdapter.toJson(writer, value_.orderType)
    writer.name("bonusAmount")
    nullableDoubleAdapter.toJson(writer, value_.bonusAmount)
    writer.name("totalCompletedCount")
    nullableDoubleAdapter.toJson(writer, value_.totalCompletedCount)
    writer.name("startDate")
    nullableLongAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    nullableLongAdapter.toJson(writer, value_.endDate)
    // Both lists are written through the same collection adapters used for reading, so their
    // element order survives a round trip.
    writer.name("bonusRateDTOs")
    nullableListOfBonusRateDTOAdapter.toJson(writer, value_.bonusRateDTOs)
    writer.name("bonusCriteria")
    nullableListOfBonusCriteriaAdapter.toJson(writer, value_.bonusCriteria)
    writer.endObject()
  }
}

/**
 * Reads and writes BonusDetailsResponseModel.BonusRateDTO as its @JsonClass asks: a key left out keeps the constructor's default, an
 * unknown key is skipped, a null where the property takes none fails.
 */
class BonusDetailsResponseModel_BonusRateDTOJsonAdapter(moshi: Moshi) : JsonAdapter<BonusDetailsResponseModel.BonusRateDTO>() {
  /**
   * The boxed Double adapter also takes integral JSON numbers, so "fromValue": 10 reads as 10.0.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType)
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

  override fun fromJson(reader: JsonReader): BonusDetailsResponseModel.BonusRateDTO {
    // fromValue stays null when the key is absent. BonusRateDTO.compareTo uses compareValues,
    // which orders such a slab before any slab that has a number.
    var fromValue: Double? = null
    var toValue: Double? = null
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
    return BonusDetailsResponseModel.BonusRateDTO(fromValue, toValue, rate, rateType)
  }

  override fun toJson(writer: JsonWriter, value_: BonusDetailsResponseModel.BonusRateDTO?) {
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

/**
 * Reads and writes BonusDetailsResponseModel.BonusCriteria as its @JsonClass asks: a key left out keeps the constructor's default, an
 * unknown key is skipped, a null where the property takes none fails.
 */
class BonusDetailsResponseModel_BonusCriteriaJsonAdapter(moshi: Moshi) : JsonAdapter<BonusDetailsResponseModel.BonusCriteria>() {
  /**
   * One String adapter serves both fields. It also accepts a JSON number, so "value": 5 reads as
   * the text "5".
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

  override fun fromJson(reader: JsonReader): BonusDetailsResponseModel.BonusCriteria {
    var fieldKey: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.nextName()) {
        "fieldKey" -> fieldKey = nullableStringAdapter.fromJson(reader)
        "value" -> value = nullableStringAdapter.fromJson(reader)
        else -> reader.skipValue()
      }
    }
    reader.endObject()
    // fieldKey is taken as any text; the adapter does not check it against weight, volume or any
    // other known key.
    return BonusDetailsResponseModel.BonusCriteria(fieldKey, value)
  }

  override fun toJson(writer: JsonWriter, value_: BonusDetailsResponseModel.BonusCriteria?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("fieldKey")
    nullableStringAdapter.toJson(writer, value_.fieldKey)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
