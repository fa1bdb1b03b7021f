/*
 * Converts OrderHistoryResponse.Data to and from JSON with Moshi, and is the adapter the outer
 * response uses for its data key. fromJson reads each known key through an int, list or boolean
 * adapter and clears that key's bit in a mask. It then builds the object directly when all five
 * keys were seen, or through Kotlin's default-argument constructor otherwise. toJson always writes
 * the five keys in options order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

internal class OrderHistoryResponse_DataJsonAdapter(moshi: Moshi) :
  JsonAdapter<OrderHistoryResponse.Data>() {

  /**
   * Each name's position is its branch index in fromJson and the bit cleared in i, so reordering
   * must keep all three in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalCount",
        "orderType",
        "clientBranchId",
        "results",
        "hasError")

  private val intAdapter: JsonAdapter<Int>

  /**
   * Built for the parameterized type List<DataResult>, so the element adapter for DataResult is
   * resolved by Moshi rather than here.
   */
  private val listOfDataResultAdapter: JsonAdapter<List<DataResult>>

  private val booleanAdapter: JsonAdapter<Boolean>

  init {
    val emptySet = emptySet<Annotation>()

    // Used for all three int keys: totalCount, orderType and clientBranchId.
    intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet, "totalCount")

    listOfDataResultAdapter =
        moshi.adapter<List<DataResult>>(Types.newParameterizedType(
          List::class.java,
          DataResult::class.java
        ),
        emptySet,
        "results")

    booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet, "hasError")
  }

  @Volatile
  private var constructorRef: Constructor<OrderHistoryResponse.Data>? = null

  override fun toString(): String {
    // Capacity 47 matches the result exactly: a 21-character prefix, 25 characters of class name
    // and the closing parenthesis.
    return buildString(47) {
      append("GeneratedJsonAdapter(")
      append("OrderHistoryResponse.Data")
      append(')')
    }
  }


  override fun fromJson(reader: JsonReader): OrderHistoryResponse.Data {
      // Bit n is cleared when the key at options index n is read; a duplicate key overwrites the
      // earlier value and leaves the bit cleared.
      var i = 0xffffffff.toInt()
      var totalCount = 0
      var orderType = 0
      var clientBranchId = 0
      var results: List<DataResult>? = null
      var hasError = false

      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
                    "totalCount",
                    reader)
            i = i and 0xfffffffe.toInt()
          }
          1 -> {
            orderType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderType",
                    "orderType",
                    reader)
            i = i and 0xfffffffd.toInt()
          }
          2 -> {
            clientBranchId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientBranchId",
                    "clientBranchId",
                    reader)
            i = i and 0xfffffffb.toInt()
          }
          3 -> {
            // A JSON null for results throws instead of becoming an empty list; only an absent key
            // yields the default.
            results = listOfDataResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
                    "results",
                    reader)
            i = i and 0xfffffff7.toInt()
          }
          4 -> {
            hasError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasError",
                    "hasError",
                    reader)
            i = i and 0xffffffef.toInt()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()

      // All five low bits are cleared, so results was assigned and the cast to a non-null list
      // holds.
      if (i == 0xffffffe0.toInt()) {

        return OrderHistoryResponse.Data(totalCount, orderType, clientBranchId, results as List<DataResult>, hasError)
      } else {
        // The reflective lookup runs only on the first partial object; later calls reuse the
        // cached constructor.
        val localConstructor = this.constructorRef ?:

            OrderHistoryResponse.Data::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The set bits in i choose which arguments take their declared defaults. Example: a body
        // missing only results leaves i as 0xffffffe8, bit 3 set, so the null local is replaced by
        // an empty list while the three ints and hasError keep their parsed values.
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
   * Writes every key, including zero counts and an empty list; a null Data throws, so callers that
   * need null output wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, data: OrderHistoryResponse.Data?) {
    if (data == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("totalCount")
    intAdapter.toJson(writer, data.totalCount)

    writer.name("orderType")
    intAdapter.toJson(writer, data.orderType)

    writer.name("clientBranchId")
    intAdapter.toJson(writer, data.clientBranchId)

    writer.name("results")
    listOfDataResultAdapter.toJson(writer, data.results)

    writer.name("hasError")
    booleanAdapter.toJson(writer, data.hasError)

    writer.endObject()
  }
}
