/*
 * Converts between JSON objects and ExceptionResponseData with Moshi. The two list fields are both
 * optional and may be null. fromJson records in a two-bit mask which keys actually appeared. If
 * both appeared, it calls the normal constructor. Otherwise it calls Kotlin's default-argument
 * constructor, so that each absent list takes its declared default. toJson always writes both
 * keys, including null values.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExceptionResponse_ExceptionResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExceptionResponse.ExceptionResponseData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ordersExceptions",
      "manifestExceptions")

  /**
   * A single list adapter serves both fields. Its type is nullable, so a JSON null is stored as
   * null rather than rejected.
   */
  private val nullableListOfExceptionModelItemsAdapter: JsonAdapter<List<ExceptionModelItems>?> =
      moshi.adapter<List<ExceptionModelItems>?>(Types.newParameterizedType(List::class.java,
      ExceptionModelItems::class.java), emptySet(), "ordersExceptions")

  @Volatile
  private var constructorRef: Constructor<ExceptionResponse.ExceptionResponseData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "ExceptionResponse.ExceptionResponseData" +
      ")"

  override fun fromJson(reader: JsonReader): ExceptionResponse.ExceptionResponseData {
    reader.beginObject()
    var ordersExceptions: List<ExceptionModelItems>? = null
    var manifestExceptions: List<ExceptionModelItems>? = null
    // Bit 0 tracks ordersExceptions and bit 1 tracks manifestExceptions. A set bit means "absent,
    // use default".
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          ordersExceptions = nullableListOfExceptionModelItemsAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null overrides the
          // default instead of triggering it.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          manifestExceptions =
              nullableListOfExceptionModelItemsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits are cleared. Example: if only ordersExceptions appears, mask0 is
    // 0xfffffffe and the reflective branch runs, which supplies the default for
    // manifestExceptions.
    if (mask0 == 0xfffffffc.toInt()) {
      return ExceptionResponse.ExceptionResponseData(
          ordersExceptions = ordersExceptions,
          manifestExceptions = manifestExceptions
      )
    } else {
      // The constructor lookup uses MutableList::class.java, which is java.util.List at runtime,
      // followed by the mask int and the marker type. The result is cached in constructorRef after
      // the first lookup.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ExceptionResponse.ExceptionResponseData> = constructorRef
          ?: ExceptionResponse.ExceptionResponseData::class.java.getDeclaredConstructor(
              MutableList::class.java, MutableList::class.java,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                  .also { constructorRef = it }
      return localConstructor.newInstance(
          ordersExceptions,
          manifestExceptions,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ExceptionResponse.ExceptionResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ordersExceptions")
    nullableListOfExceptionModelItemsAdapter.toJson(writer, value_.ordersExceptions)
    writer.name("manifestExceptions")
    nullableListOfExceptionModelItemsAdapter.toJson(writer, value_.manifestExceptions)
    writer.endObject()
  }
}
