/*
 * Reads and writes the data payload nested inside CashTransactionHistoryResponse, a JSON object
 * holding a ledgerTransactions list and a pendingAmount number. The list goes through a Moshi
 * adapter for List<LedgerTransaction>, so each element uses whatever adapter Moshi supplies for
 * LedgerTransaction. fromJson uses the same presence bitmask as the outer response. When a key is
 * missing, it falls back to a cached constructor, found by reflection, that fills in defaults.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CashTransactionHistoryResponse_CashTransactionHistoryResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CashTransactionHistoryResponse.CashTransactionHistoryResponseData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ledgerTransactions",
      "pendingAmount")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi builds a list adapter for
   * LedgerTransaction rather than for a raw List.
   */
  private val listOfLedgerTransactionAdapter: JsonAdapter<List<LedgerTransaction>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LedgerTransaction::class.java),
      emptySet(), "ledgerTransactions")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "pendingAmount")

  @Volatile
  private var constructorRef:
      Constructor<CashTransactionHistoryResponse.CashTransactionHistoryResponseData>? = null

  override fun toString(): String = buildString(87) {
      append("GeneratedJsonAdapter(")
      append("CashTransactionHistoryResponse.CashTransactionHistoryResponseData")
      append(')')
  }

  override fun fromJson(reader: JsonReader):
      CashTransactionHistoryResponse.CashTransactionHistoryResponseData {
    var ledgerTransactions: List<LedgerTransaction>? = null
    var pendingAmount: Double = 0.0
    // Bit 0 tracks ledgerTransactions and bit 1 tracks pendingAmount; each bit stays set until its
    // key is read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ledgerTransactions = listOfLedgerTransactionAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("ledgerTransactions", "ledgerTransactions", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          pendingAmount = doubleAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("pendingAmount", "pendingAmount", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits were cleared, so both keys appeared and ledgerTransactions is
    // non-null.
    if (mask == 0xfffffffc.toInt()) {
      return CashTransactionHistoryResponse.CashTransactionHistoryResponseData(ledgerTransactions!!,
          pendingAmount)
    } else {
      // Some fields are missing: use the synthetic constructor that fills defaults from the mask
      val localConstructor:
          Constructor<CashTransactionHistoryResponse.CashTransactionHistoryResponseData> =
          constructorRef ?: CashTransactionHistoryResponse.CashTransactionHistoryResponseData::class.java.getDeclaredConstructor(
          List::class.java, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // For example, a payload holding only pendingAmount leaves bit 0 set, giving mask
      // 0xfffffffd, so ledgerTransactions takes its default while pendingAmount keeps the parsed
      // value; the trailing null fills the marker parameter.
      return localConstructor.newInstance(ledgerTransactions, pendingAmount, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: CashTransactionHistoryResponse.CashTransactionHistoryResponseData?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ledgerTransactions")
    // Both keys are always written, even when the list is empty.
    listOfLedgerTransactionAdapter.toJson(writer, value_.ledgerTransactions)
    writer.name("pendingAmount")
    doubleAdapter.toJson(writer, value_.pendingAmount)
    writer.endObject()
  }
}
