package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import unnamed.ls2
import unnamed.pi3
import unnamed.qr2
import unnamed.w46
import unnamed.zs2

internal class OrderHistoryResponseJsonAdapter(moshi: pi3) :
  qr2<OrderHistoryResponse>() {

  /**
   * The order here matters: each name's position is both its branch index in b and the bit cleared
   * in i.
   */
  private val options: ls2.a = ls2.a.a("data",
        "hasError",
        "message",
        "moreResultsExists",
        "status")

  private val dataAdapter: qr2<OrderHistoryResponse.Data>

  private val booleanAdapter: qr2<Boolean>

  private val stringAdapter: qr2<String>

  private val intAdapter: qr2<Int>

  init {
    val emptySet = emptySet<Annotation>()

    dataAdapter = moshi.f<OrderHistoryResponse.Data>(OrderHistoryResponse.Data::class.java,
      emptySet, "data")

    booleanAdapter = moshi.f<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet, "hasError")

    stringAdapter = moshi.f<String>(String::class.java, emptySet, "message")

    intAdapter = moshi.f<Int>(Int::class.javaPrimitiveType!!, emptySet, "status")
  }

  /**
   * Looked up on the first read that lacks a field, then reused. Two reads at the same moment may
   * both look it up before either sees the cached value.
   */
  @Volatile
  private var constructorRef: Constructor<OrderHistoryResponse>? = null

  override fun toString(): String {
    // 42 = 21 characters for "GeneratedJsonAdapter(" + 20 for the type name + 1 for ')'.
    return buildString(42) {
      append("GeneratedJsonAdapter(")
      append("OrderHistoryResponse")
      append(')')
    }
  }


  /**
   * Bit k of i stays set until the field at options position k is read. A null for any field
   * throws rather than being stored.
   */
  override fun b(reader: ls2): OrderHistoryResponse {
      var i = 0xffffffff.toInt()
      var data: OrderHistoryResponse.Data? = null
      var hasError = false
      var message: String? = null
      var moreResultsExists = false
      var status = 0

      reader.c()
      while (reader.j()) {
        when (reader.z(options)) {
          0 -> {
            data = dataAdapter.b(reader) ?: throw w46.v("data_",
                    "data", reader)
            i = i and 0xfffffffe.toInt()
          }
          1 -> {
            hasError = booleanAdapter.b(reader) ?: throw w46.v("hasError", "hasError",
                    reader)
            i = i and 0xfffffffd.toInt()
          }
          2 -> {
            message = stringAdapter.b(reader) ?: throw w46.v("message", "message",
                    reader)
            i = i and 0xfffffffb.toInt()
          }
          3 -> {
            moreResultsExists = booleanAdapter.b(reader) ?: throw w46.v("moreResultsExists",
                    "moreResultsExists",
                    reader)
            i = i and 0xfffffff7.toInt()
          }
          4 -> {
            status = intAdapter.b(reader) ?: throw w46.v("status", "status",
                    reader)
            i = i and 0xffffffef.toInt()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.J()
            reader.L()
          }
        }
      }
      reader.h()

      // 0xffffffe0 means all five low bits were cleared, so every field was read and data and
      // message hold non-null values.
      if (i == 0xffffffe0.toInt()) {

        return OrderHistoryResponse(data as OrderHistoryResponse.Data, hasError, message as String,
          moreResultsExists, status)
      } else {
        // Otherwise the constructor with the extra mask Int uses the Kotlin default for each bit
        // still set. Example: reading only data and status gives i = 0xffffffee, so hasError,
        // message and moreResultsExists take their defaults.
        val localConstructor = this.constructorRef ?:

            OrderHistoryResponse::class.java.getDeclaredConstructor(OrderHistoryResponse.Data::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    w46.c)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(data,
          hasError,
          message,
          moreResultsExists,
          status,
          i,
          null)
      }
    }

  /**
   * A null response throws. Otherwise all five fields are always written in this fixed order,
   * defaults included.
   */
  override fun j(writer: zs2, response: OrderHistoryResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.c()
    writer.l("data")
    dataAdapter.j(writer, response.data)

    writer.l("hasError")
    booleanAdapter.j(writer, response.hasError)

    writer.l("message")
    stringAdapter.j(writer, response.message)

    writer.l("moreResultsExists")
    booleanAdapter.j(writer, response.moreResultsExists)

    writer.l("status")
    intAdapter.j(writer, response.status)

    writer.i()
  }
}
