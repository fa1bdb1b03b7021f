/*
 * Converts CashTransactionHistoryResponse to and from a JSON object with keys data, hasError,
 * message, moreResultsExists and status, passing each value to an adapter taken from the supplied
 * Moshi instance. While reading, fromJson records which keys it has seen in a bitmask. When all
 * five keys appear it calls the plain constructor. Otherwise it calls a default-filling
 * constructor, found by reflection once and then cached. Writing always emits all five keys in the
 * same order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CashTransactionHistoryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CashTransactionHistoryResponse>() {
  /**
   * The index order here is what selectName returns, and it must match the when branches in
   * fromJson: 0 is data and 4 is status.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "hasError", "message",
      "moreResultsExists", "status")

  private val cashTransactionHistoryResponseDataAdapter:
      JsonAdapter<CashTransactionHistoryResponse.CashTransactionHistoryResponseData> =
      moshi.adapter(CashTransactionHistoryResponse.CashTransactionHistoryResponseData::class.java,
      emptySet(), "cashTransactionHistoryResponseData")

  /**
   * One Boolean adapter serves both hasError and moreResultsExists.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasError")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "status")

  /**
   * Filled on the first read that lacks a key and reused after that; it is volatile so other
   * threads see the stored constructor, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CashTransactionHistoryResponse>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(")
      append("CashTransactionHistoryResponse")
      append(')')
  }

  override fun fromJson(reader: JsonReader): CashTransactionHistoryResponse {
    var hasError: Boolean = false
    var status: Int = 0
    var cashTransactionHistoryResponseData: CashTransactionHistoryResponse.CashTransactionHistoryResponseData? =
        null
    var message: String? = null
    var moreResultsExists: Boolean = false
    // Starts with all 32 bits set, and each key read clears its own bit (data is bit 0, status is
    // bit 4), so a bit still set afterwards means that key was absent.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for any known key throws through Util.unexpectedNull instead of
      // being stored.
      when (reader.selectName(options)) {
        0 -> {
          cashTransactionHistoryResponseData =
              cashTransactionHistoryResponseDataAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("cashTransactionHistoryResponseData", "data",
              reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          hasError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasError",
              "hasError", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          moreResultsExists = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown names give -1 and are skipped along with their values, so extra fields do not
          // fail the read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with its low five bits cleared, meaning every key was present, so the
    // non-null assertions below hold.
    if (mask == 0xffffffe0.toInt()) {
      return CashTransactionHistoryResponse(
          cashTransactionHistoryResponseData!!,
          hasError,
          message!!,
          moreResultsExists,
          status
      )
    } else {
      // Some fields are missing: use the synthetic constructor that fills defaults from the mask
      val localConstructor: Constructor<CashTransactionHistoryResponse> =
          constructorRef ?: CashTransactionHistoryResponse::class.java.getDeclaredConstructor(
          CashTransactionHistoryResponse.CashTransactionHistoryResponseData::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Kotlin's default-argument constructor takes the mask after the real parameters, and a set
      // bit means that parameter's default is used. For example, a payload without message leaves
      // bit 2 set, giving mask 0xffffffe4, so message takes its default while the other four
      // values come from the parsed JSON.
      return localConstructor.newInstance(
          cashTransactionHistoryResponseData,
          hasError,
          message,
          moreResultsExists,
          status,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CashTransactionHistoryResponse?): Unit {
    // Callers that need null written out must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    cashTransactionHistoryResponseDataAdapter.toJson(writer, value_.cashTransactionHistoryResponseData)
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
