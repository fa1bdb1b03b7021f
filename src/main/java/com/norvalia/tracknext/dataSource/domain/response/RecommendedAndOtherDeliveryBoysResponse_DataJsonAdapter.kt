/*
 * Converts the associate page and its two item types to and from JSON by hand. The Data adapter
 * walks the object's keys and hands each list to a List adapter obtained from Moshi, which reads
 * every element with its item type's adapter. Each item adapter reads the whole object into a
 * generic map through readAssociate, then pulls fields out with number and text, so missing or
 * mistyped fields fall back to 0 or "". Writing goes the other way: a linked map of the eleven
 * fields is written as one object.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes RecommendedAndOtherDeliveryBoysResponse.Data, the page of associates. Missing keys take the
 * constructor defaults; the lists go through the item adapters below.
 */
class RecommendedAndOtherDeliveryBoysResponse_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendedAndOtherDeliveryBoysResponse.Data>() {

  /**
   * This adapter is built once per adapter instance from the Moshi passed in; its type is
   * List<RecommendedDAItem>, so each element goes through that item's adapter.
   */
  private val recommendedAdapter: JsonAdapter<List<RecommendedAndOtherDeliveryBoysResponse.RecommendedDAItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RecommendedAndOtherDeliveryBoysResponse.RecommendedDAItem::class.java))

  private val otherAdapter: JsonAdapter<List<RecommendedAndOtherDeliveryBoysResponse.AllOtherDAItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RecommendedAndOtherDeliveryBoysResponse.AllOtherDAItem::class.java))

  override fun fromJson(reader: JsonReader): RecommendedAndOtherDeliveryBoysResponse.Data {
    // Both lists start empty, so a key that never appears leaves its list empty, matching the Data
    // defaults.
    var recommended: List<RecommendedAndOtherDeliveryBoysResponse.RecommendedDAItem> = emptyList()
    var others: List<RecommendedAndOtherDeliveryBoysResponse.AllOtherDAItem> = emptyList()
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys are matched by exact string. Unknown keys are skipped with their value, a repeated
      // key overwrites the earlier list, and an explicit JSON null for a list becomes an empty
      // list.
      when (reader.nextName()) {
        "recommendedDA" -> recommended = recommendedAdapter.fromJson(reader) ?: emptyList()
        "allOtherDA" -> others = otherAdapter.fromJson(reader) ?: emptyList()
        else -> reader.skipValue()
      }
    }
    reader.endObject()
    // Both arguments are always passed, so the constructor defaults are never used here.
    return RecommendedAndOtherDeliveryBoysResponse.Data(recommendedDA = recommended, allOtherDA = others)
  }

  override fun toJson(writer: JsonWriter, value_: RecommendedAndOtherDeliveryBoysResponse.Data?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("recommendedDA")
    recommendedAdapter.toJson(writer, value_.recommendedDA)
    writer.name("allOtherDA")
    otherAdapter.toJson(writer, value_.allOtherDA)
    writer.endObject()
  }
}

/** The fields an associate item has (RecommendedDAItem and AllOtherDAItem alike), by name, from one JSON object. */
private fun readAssociate(reader: JsonReader): Map<String, Any?> {
  // A value that is not an object, such as null or an array, gives an empty map, so every field
  // then takes 0 or an empty string.
  @Suppress("UNCHECKED_CAST")
  return reader.readJsonValue() as? Map<String, Any?> ?: emptyMap()
}

/**
 * Missing, null or non-number values give 0. readJsonValue yields numbers as Double, so callers
 * convert: 12.0 becomes 12 with toInt, and 12.7 truncates to 12.
 */
private fun Map<String, Any?>.number(key: String): Number = this[key] as? Number ?: 0

/**
 * Only a JSON string is kept; a missing key, a null or a number (a phone sent as 98765, say) gives
 * an empty string.
 */
private fun Map<String, Any?>.text(key: String): String = this[key] as? String ?: ""

private fun writeAssociate(writer: JsonWriter, fields: Map<String, Any?>) {
  writer.jsonValue(fields)
}

/** Reads and writes RecommendedAndOtherDeliveryBoysResponse.RecommendedDAItem. */
class RecommendedAndOtherDeliveryBoysResponse_RecommendedDAItemJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) :
    JsonAdapter<RecommendedAndOtherDeliveryBoysResponse.RecommendedDAItem>() {

  override fun fromJson(reader: JsonReader): RecommendedAndOtherDeliveryBoysResponse.RecommendedDAItem {
    val m = readAssociate(reader)
    // The arguments are positional and must follow the constructor's parameter order. Swapping two
    // Double fields such as distance and capacityInWeight would still compile but mix their
    // values.
    return RecommendedAndOtherDeliveryBoysResponse.RecommendedDAItem(
        m.number("userId").toInt(), m.number("deliveryMediumMasterId").toLong(), m.text("deliveryMediumMasterName"),
        m.text("phoneNumber"), m.text("branchName"), m.number("distance").toDouble(), m.number("trackingDt").toLong(),
        m.text("networkStatus"), m.number("capacityInWeight").toDouble(), m.number("capacityInUnits").toInt(),
        m.number("capacityInVolume").toDouble())
  }

  override fun toJson(writer: JsonWriter, value_: RecommendedAndOtherDeliveryBoysResponse.RecommendedDAItem?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    // linkedMapOf keeps the keys in this order, so the written object lists the fields in
    // constructor order.
    writeAssociate(writer, linkedMapOf(
        "userId" to value_.userId, "deliveryMediumMasterId" to value_.deliveryMediumMasterId,
        "deliveryMediumMasterName" to value_.deliveryMediumMasterName, "phoneNumber" to value_.phoneNumber,
        "branchName" to value_.branchName, "distance" to value_.distance, "trackingDt" to value_.trackingDt,
        "networkStatus" to value_.networkStatus, "capacityInWeight" to value_.capacityInWeight,
        "capacityInUnits" to value_.capacityInUnits, "capacityInVolume" to value_.capacityInVolume))
  }
}

/** Reads and writes RecommendedAndOtherDeliveryBoysResponse.AllOtherDAItem. */
class RecommendedAndOtherDeliveryBoysResponse_AllOtherDAItemJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) :
    JsonAdapter<RecommendedAndOtherDeliveryBoysResponse.AllOtherDAItem>() {

  override fun fromJson(reader: JsonReader): RecommendedAndOtherDeliveryBoysResponse.AllOtherDAItem {
    val m = readAssociate(reader)
    // This uses the same field mapping as the recommended item, so a change to one adapter must be
    // repeated in the other.
    return RecommendedAndOtherDeliveryBoysResponse.AllOtherDAItem(
        m.number("userId").toInt(), m.number("deliveryMediumMasterId").toLong(), m.text("deliveryMediumMasterName"),
        m.text("phoneNumber"), m.text("branchName"), m.number("distance").toDouble(), m.number("trackingDt").toLong(),
        m.text("networkStatus"), m.number("capacityInWeight").toDouble(), m.number("capacityInUnits").toInt(),
        m.number("capacityInVolume").toDouble())
  }

  override fun toJson(writer: JsonWriter, value_: RecommendedAndOtherDeliveryBoysResponse.AllOtherDAItem?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writeAssociate(writer, linkedMapOf(
        "userId" to value_.userId, "deliveryMediumMasterId" to value_.deliveryMediumMasterId,
        "deliveryMediumMasterName" to value_.deliveryMediumMasterName, "phoneNumber" to value_.phoneNumber,
        "branchName" to value_.branchName, "distance" to value_.distance, "trackingDt" to value_.trackingDt,
        "networkStatus" to value_.networkStatus, "capacityInWeight" to value_.capacityInWeight,
        "capacityInUnits" to value_.capacityInUnits, "capacityInVolume" to value_.capacityInVolume))
  }
}
