package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import unnamed.d06
import unnamed.ls2
import unnamed.pi3
import unnamed.qr2
import unnamed.w46
import unnamed.zs2

internal class OrderHistoryResponse_DataJsonAdapter(moshi: pi3) :
  qr2<OrderHistoryResponse.Data>() {

  /**
   * Each name's position is its branch index in b and the bit cleared in i, so reordering must
   * keep all three in step.
   */
  private val options: ls2.a = ls2.a.a("totalCount",
        "orderType",
        "clientBranchId",
        "results",
        "hasError")

  private val intAdapter: qr2<Int>

  private val listOfDataResultAdapter: qr2<List<DataResult>>

  private val booleanAdapter: qr2<Boolean>

  init {
    val emptySet = emptySet<Annotation>()

    intAdapter = moshi.f<Int>(Int::class.javaPrimitiveType!!, emptySet, "totalCount")

    listOfDataResultAdapter =
        moshi.f<List<DataResult>>(d06.j(
          List::class.java,
          DataResult::class.java
        ),
        emptySet,
        "results")

    booleanAdapter = moshi.f<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet, "hasError")
  }

  /**
   * Looked up on the first read that lacks a field, then reused. Two reads at the same moment may
   * both look it up before either sees the cached value.
   */
  @Volatile
  private var constructorRef: Constructor<OrderHistoryResponse.Data>? = null

  override fun toString(): String {
    // 47 = 21 characters for "GeneratedJsonAdapter(" + 25 for "OrderHistoryResponse.Data" + 1 for
    // ')'.
    return buildString(47) {
      append("GeneratedJsonAdapter(")
      append("OrderHistoryResponse.Data")
      append(')')
    }
  }


  /**
   * Bit k of i is cleared when the field at options position k is read. A JSON null for any field
   * throws instead of being kept.
   */
  override fun b(reader: ls2): OrderHistoryResponse.Data {
      var i = 0xffffffff.toInt()
      var totalCount = 0
      var orderType = 0
      var clientBranchId = 0
      var results: List<DataResult>? = null
      var hasError = false

      reader.c()
      while (reader.j()) {
        when (reader.z(options)) {
          0 -> {
            totalCount = intAdapter.b(reader) ?: throw w46.v("totalCount",
                    "totalCount",
                    reader)
            i = i and 0xfffffffe.toInt()
          }
          1 -> {
            orderType = intAdapter.b(reader) ?: throw w46.v("orderType",
                    "orderType",
                    reader)
            i = i and 0xfffffffd.toInt()
          }
          2 -> {
            clientBranchId = intAdapter.b(reader) ?: throw w46.v("clientBranchId",
                    "clientBranchId",
                    reader)
            i = i and 0xfffffffb.toInt()
          }
          3 -> {
            results = listOfDataResultAdapter.b(reader) ?: throw w46.v("results",
                    "results",
                    reader)
            i = i and 0xfffffff7.toInt()
          }
          4 -> {
            hasError = booleanAdapter.b(reader) ?: throw w46.v("hasError",
                    "hasError",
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

      // All five low bits cleared means every field was read, so results is non-null and no
      // defaults are needed.
      if (i == 0xffffffe0.toInt()) {

        return OrderHistoryResponse.Data(totalCount, orderType, clientBranchId, results as List<DataResult>, hasError)
      } else {
        // A partly filled object goes through the constructor with the extra mask Int, which uses
        // the Kotlin default for each set bit. Example: JSON holding only results gives i =
        // 0xfffffff7, so the three ints and hasError take their defaults.
        val localConstructor = this.constructorRef ?:

            OrderHistoryResponse.Data::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    w46.c)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(totalCount,
          orderType,
          clientBranchId,
          results,
          hasError,
          i,
          null)
      }
    }

  /**
   * A null value throws. Otherwise every field is written, zeros and an empty results list
   * included.
   */
  override fun j(writer: zs2, data: OrderHistoryResponse.Data?) {
    if (data == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.c()
    writer.l("totalCount")
    intAdapter.j(writer, data.totalCount)

    writer.l("orderType")
    intAdapter.j(writer, data.orderType)

    writer.l("clientBranchId")
    intAdapter.j(writer, data.clientBranchId)

    writer.l("results")
    listOfDataResultAdapter.j(writer, data.results)

    writer.l("hasError")
    booleanAdapter.j(writer, data.hasError)

    writer.i()
  }
}
