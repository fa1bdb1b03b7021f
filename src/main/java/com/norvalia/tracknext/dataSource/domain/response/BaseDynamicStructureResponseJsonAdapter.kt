/*
 * Reads and writes BaseDynamicStructureResponse through Moshi. fromJson matches each key against
 * options and decodes it with the boolean, string or int child adapter. It clears a bit in mask0
 * for each of the four properties that have defaults, while status gets no bit and is instead
 * checked for presence. When all four defaulted properties appeared, the plain constructor is
 * called; otherwise the cached defaults constructor fills in the rest. toJson writes all five
 * properties in declaration order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

public class BaseDynamicStructureResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BaseDynamicStructureResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error", "hasError", "message",
      "moreResultsExists", "status")

  /**
   * Shared by error, hasError and moreResultsExists.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "status")

  /**
   * Cached after the first lookup of the defaults constructor, whose parameters are the five
   * fields, the Int mask, then a Util.DEFAULT_CONSTRUCTOR_MARKER marker.
   */
  @Volatile
  private var constructorRef: Constructor<BaseDynamicStructureResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "BaseDynamicStructureResponse" + ")"

  public override fun fromJson(reader: JsonReader): BaseDynamicStructureResponse {
    var error: Boolean? = false
    var hasError: Boolean? = false
    var message: String? = null
    var moreResultsExists: Boolean? = false
    // Starts as null rather than a default because status has none; null after the loop means the
    // key was missing.
    var status: Int? = null
    // Only bits 0 to 3 are ever cleared, one each for error, hasError, message and
    // moreResultsExists.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any property throws here instead of falling back to the default.
          error = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hasError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasError", "hasError",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          message =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          moreResultsExists =
              booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moreResultsExists",
              "moreResultsExists", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        // No mask bit is touched because status has no default; a repeated key simply overwrites
        // the earlier value.
        4 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four defaulted properties were read. Example: {"status":200} leaves
    // mask0 at -1, so the reflective branch builds an instance with the four declared defaults and
    // status 200.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BaseDynamicStructureResponse(
          error as Boolean,
          hasError as Boolean,
          message as String,
          moreResultsExists as Boolean,
          status ?: throw Util.missingProperty("status", "status", reader))
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<BaseDynamicStructureResponse> =
          this.constructorRef ?: BaseDynamicStructureResponse::class.java.getDeclaredConstructor(
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::
              class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // status is checked again here, so a missing status fails with missingProperty on both
      // branches.
      return localConstructor.newInstance(
          error,
          hasError,
          message,
          moreResultsExists,
          status ?: throw Util.missingProperty("status", "status", reader),
          mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: BaseDynamicStructureResponse?) {
    // Writing needs a non-null instance; nullable output goes through nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    booleanAdapter.toJson(writer, value.error)
    writer.name("hasError")
    booleanAdapter.toJson(writer, value.hasError)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("moreResultsExists")
    booleanAdapter.toJson(writer, value.moreResultsExists)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
