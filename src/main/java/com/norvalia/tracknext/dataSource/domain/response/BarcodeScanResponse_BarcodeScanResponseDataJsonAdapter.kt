package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import unnamed.ls2
import unnamed.pi3
import unnamed.qr2
import unnamed.w46
import unnamed.zs2

public class BarcodeScanResponse_BarcodeScanResponseDataJsonAdapter(moshi: pi3) :
    qr2<BarcodeScanResponse.BarcodeScanResponseData>() {
  /**
   * Key positions are the indexes matched in the when below, and index n also clears mask bit n.
   * Reordering keys without the branches mixes fields up.
   */
  private val options: ls2.a = ls2.a.a("destClientNodeName",
      "destinationAddr", "orderNo", "response", "shipmentId", "isChecked")

  private val stringAdapter: qr2<String> = moshi.f(String::class.java, emptySet(),
      "destClientNodeName")

  private val responseAdapter: qr2<Response> = moshi.f(Response::class.java,
      emptySet(), "response")

  private val longAdapter: qr2<Long> = moshi.f(Long::class.javaPrimitiveType,
      emptySet(), "shipmentId")

  private val nullableBooleanAdapter: qr2<Boolean?> =
      moshi.f(Boolean::class.javaObjectType, emptySet(), "isChecked")

  @Volatile
  private var constructorRef: Constructor<BarcodeScanResponse.BarcodeScanResponseData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "BarcodeScanResponse.BarcodeScanResponseData" + ")"

  public override fun b(reader: ls2): BarcodeScanResponse.BarcodeScanResponseData {
    var destClientNodeName: String? = null
    var destinationAddr: String? = null
    var orderNo: String? = null
    var response: Response? = null
    // The 0L is only a placeholder: while bit 4 stays set, the defaults constructor ignores the
    // passed value.
    var shipmentId: Long? = 0L
    var isChecked: Boolean? = null
    // Each bit starts set and is cleared once its key is read, so a bit still set at the end marks
    // an absent field.
    var mask0 = -1
    reader.c()
    while (reader.j()) {
      when (reader.z(options)) {
        0 -> {
          destClientNodeName =
              stringAdapter.b(reader) ?: throw w46.v("destClientNodeName",
              "destClientNodeName", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          destinationAddr =
              stringAdapter.b(reader) ?: throw w46.v("destinationAddr",
              "destinationAddr", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          orderNo =
              stringAdapter.b(reader) ?: throw w46.v("orderNo", "orderNo", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          response =
              responseAdapter.b(reader) ?: throw w46.v("response", "response",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          shipmentId =
              longAdapter.b(reader) ?: throw w46.v("shipmentId", "shipmentId",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // This is the only field accepting an explicit null. That null still clears bit 5, so it
          // is passed on rather than the declared default.
          isChecked = nullableBooleanAdapter.b(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          reader.J()
          reader.L()
        }
      }
    }
    reader.h()
    // Only the low six bits belong to fields, so 0xffffffc0 means all six keys appeared. With just
    // orderNo and shipmentId read, mask0 is 0xffffffeb and the reflective path runs.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BarcodeScanResponse.BarcodeScanResponseData(
          destClientNodeName as String,
          destinationAddr as String,
          orderNo as String,
          response as Response,
          shipmentId as Long,
          isChecked)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor:
          Constructor<BarcodeScanResponse.BarcodeScanResponseData> = this.constructorRef ?:
          BarcodeScanResponse.BarcodeScanResponseData::class.java.getDeclaredConstructor(String::
              class.java, String::class.java, String::class.java, Response::class.java,
              Long::class.javaPrimitiveType, Boolean::class.javaObjectType, Int::
              class.javaPrimitiveType, w46.c).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          destClientNodeName,
          destinationAddr,
          orderNo,
          response,
          shipmentId,
          isChecked,
          mask0,
          null)
    }
  }

  /**
   * Always writes all six keys in this fixed order.
   */
  public override fun j(writer: zs2, value: BarcodeScanResponse.BarcodeScanResponseData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.l("destClientNodeName")
    stringAdapter.j(writer, value.destClientNodeName)
    writer.l("destinationAddr")
    stringAdapter.j(writer, value.destinationAddr)
    writer.l("orderNo")
    stringAdapter.j(writer, value.orderNo)
    writer.l("response")
    responseAdapter.j(writer, value.response)
    writer.l("shipmentId")
    longAdapter.j(writer, value.shipmentId)
    writer.l("isChecked")
    nullableBooleanAdapter.j(writer, value.isChecked)
    writer.i()
  }
}
