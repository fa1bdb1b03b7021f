/*
 * Converts DataResult to and from a JSON object with sixteen named fields through Moshi. Reading
 * matches each name against a fixed options table, whose index picks the field to fill. It decodes
 * the value with one shared adapter per value type and clears that field's bit in a mask. The
 * final mask decides whether the plain constructor or a reflectively found default-filling
 * constructor builds the object. Writing emits every field in the options order; an explicit JSON
 * null fails when reading, while an absent name falls back to a default.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DataResult>() {
  /**
   * Each name's position here is both its branch number in fromJson and the mask bit it clears, so
   * reordering names means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderNo", "orderType",
      "paymentType", "packageStatusCd", "toBeCollected", "shipmentDate", "paymentSubType",
      "reasonForMismatch", "distanceTravelled", "cashAmount", "clientNodeId", "deliveryTypeCd",
      "tripName", "tripId", "transactionId", "checkOutTime")

  /**
   * This one adapter is reused by every String field, not just orderNo.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderNo")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "toBeCollected")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "shipmentDate")

  /**
   * Only tripId is an Int, so this adapter serves that single field.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "tripId")

  /**
   * Looked up on the first object with a missing field, then cached. Two threads may both do the
   * lookup, and either write leaves a usable constructor.
   */
  @Volatile
  private var constructorRef: Constructor<DataResult>? = null

  override fun fromJson(reader: JsonReader): DataResult {
    var orderNo: String? = null
    var orderType: String? = null
    var paymentType: String? = null
    var packageStatusCd: String? = null
    // Primitive locals start at zero so they can always be passed; for an absent field the mask,
    // not this value, decides what the object holds.
    var toBeCollected: Double = 0.0
    var shipmentDate: Long = 0L
    var paymentSubType: String? = null
    var reasonForMismatch: String? = null
    var distanceTravelled: Double = 0.0
    var cashAmount: Double = 0.0
    var clientNodeId: Long = 0L
    var deliveryTypeCd: String? = null
    var tripName: String? = null
    var tripId: Int = 0
    var transactionId: String? = null
    var checkOutTime: Long = 0L
    // All 32 bits start set; reading a field clears the bit equal to its option index, so bit 0 is
    // orderNo and bit 15 is checkOutTime.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the name in options, or -1 for any name not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are ignored rather than rejected; skipping the value keeps the reader
          // positioned on the next name.
          reader.skipValue()
        }
        0 -> {
          // A key that is present with a JSON null throws here; only a key that is absent may fall
          // back to a default.
          orderNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNo",
              "orderNo", reader)
          // 0xfffffffe clears bit 0, marking orderNo as supplied.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          orderType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderType",
              "orderType", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          paymentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentType",
              "paymentType", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          packageStatusCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "packageStatusCd", "packageStatusCd", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          toBeCollected = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toBeCollected",
              "toBeCollected", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          shipmentDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipmentDate",
              "shipmentDate", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          paymentSubType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentSubType",
              "paymentSubType", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          reasonForMismatch = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "reasonForMismatch", "reasonForMismatch", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          distanceTravelled = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "distanceTravelled", "distanceTravelled", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          cashAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cashAmount",
              "cashAmount", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          clientNodeId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientNodeId",
              "clientNodeId", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          deliveryTypeCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "deliveryTypeCd", "deliveryTypeCd", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          tripName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripName",
              "tripName", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          tripId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripId", "tripId",
              reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          transactionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "transactionId", "transactionId", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          checkOutTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkOutTime",
              "checkOutTime", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
      }
    }
    reader.endObject()
    // The upper 16 bits are never cleared, so this equals 0xffff0000 exactly when all 16 fields
    // arrived. Every String local is then non-null and the casts hold.
    return if (mask0 == 0xffff0000.toInt()) {
      DataResult(orderNo as String, orderType as String, paymentType as String,
          packageStatusCd as String, toBeCollected, shipmentDate, paymentSubType as String,
          reasonForMismatch as String, distanceTravelled, cashAmount, clientNodeId,
          deliveryTypeCd as String, tripName as String, tripId, transactionId as String,
          checkOutTime)
    } else {
      // Otherwise Kotlin's synthetic default constructor is used: the 16 parameters plus an int
      // mask and a marker. If only tripId (index 13) is absent, mask0 is 0xffff2000, and bit 13
      // tells it to use tripId's declared default.
      val localConstructorRef = this.constructorRef ?:
          DataResult::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Double::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, String::class.java, String::class.java,
          Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.java,
          String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the marker parameter; the set bits in mask0 make the constructor
      // ignore the placeholders passed for absent fields.
      localConstructorRef.newInstance(orderNo, orderType, paymentType, packageStatusCd,
          toBeCollected, shipmentDate, paymentSubType, reasonForMismatch, distanceTravelled,
          cashAmount, clientNodeId, deliveryTypeCd, tripName, tripId, transactionId, checkOutTime,
          mask0, null)
    }
  }

  /**
   * A null DataResult throws NullPointerException; to write null, callers must wrap this adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: DataResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in options order, so the output reads back through the all-fields
    // constructor path.
    writer.beginObject()
    writer.name("orderNo")
    stringAdapter.toJson(writer, value_.orderNo)
    writer.name("orderType")
    stringAdapter.toJson(writer, value_.orderType)
    writer.name("paymentType")
    stringAdapter.toJson(writer, value_.paymentType)
    writer.name("packageStatusCd")
    stringAdapter.toJson(writer, value_.packageStatusCd)
    writer.name("toBeCollected")
    doubleAdapter.toJson(writer, value_.toBeCollected)
    writer.name("shipmentDate")
    longAdapter.toJson(writer, value_.shipmentDate)
    writer.name("paymentSubType")
    stringAdapter.toJson(writer, value_.paymentSubType)
    writer.name("reasonForMismatch")
    stringAdapter.toJson(writer, value_.reasonForMismatch)
    writer.name("distanceTravelled")
    doubleAdapter.toJson(writer, value_.distanceTravelled)
    writer.name("cashAmount")
    doubleAdapter.toJson(writer, value_.cashAmount)
    writer.name("clientNodeId")
    longAdapter.toJson(writer, value_.clientNodeId)
    writer.name("deliveryTypeCd")
    stringAdapter.toJson(writer, value_.deliveryTypeCd)
    writer.name("tripName")
    stringAdapter.toJson(writer, value_.tripName)
    writer.name("tripId")
    intAdapter.toJson(writer, value_.tripId)
    writer.name("transactionId")
    stringAdapter.toJson(writer, value_.transactionId)
    writer.name("checkOutTime")
    longAdapter.toJson(writer, value_.checkOutTime)
    writer.endObject()
  }

  /**
   * Capacity 32 is the exact length of GeneratedJsonAdapter(DataResult).
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DataResult").append(')') }
}
