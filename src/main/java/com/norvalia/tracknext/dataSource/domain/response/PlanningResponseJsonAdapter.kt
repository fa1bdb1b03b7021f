/*
 * Converts PlanningResponse to and from JSON with Moshi while keeping the class's defaults for
 * absent keys. fromJson reads keys into locals and clears one mask bit for each field it reads.
 * After the object closes, a mask showing all five fields read selects the primary constructor.
 * Any other mask selects a reflective constructor that takes the mask and fills in defaults for
 * fields whose bits are still set. That constructor is looked up once and cached in
 * constructorRef, and toJson writes all five keys in declaration order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PlanningResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlanningResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "hasError", "message",
      "moreResultsExists", "status")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasError")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "status")

  /**
   * Volatile so a constructor cached by one thread is visible to others; concurrent first calls
   * may each repeat the same lookup, with the same result.
   */
  @Volatile
  private var constructorRef: Constructor<PlanningResponse>? = null

  public override fun fromJson(reader: JsonReader): PlanningResponse {
    var data: Long? = 0L
    var hasError: Boolean? = false
    // message alone starts as null, so the message!! below depends on the mask check proving that
    // its key was read.
    var message: String? = null
    var moreResultsExists: Boolean? = false
    var status: Int? = 0
    reader.beginObject()
    // Bit i stays set until the field at options index i is read; starting from -1 means all 32
    // bits are set.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
          // Clearing bit 0 marks data as read. Reading only data and status leaves mask0 =
          // 0xffffffee, so the defaults path fills in hasError, message and moreResultsExists.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hasError = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hasError", "hasError", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("message", "message", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          moreResultsExists = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means bits 0 to 4 are all clear, so each of the five keys appeared; the higher
    // bits are never cleared.
    if (mask0 == 0xffffffe0.toInt()) {
      // Every property was read, so the primary constructor can be used directly.
      return PlanningResponse(
          data = data!!,
          hasError = hasError!!,
          message = message!!,
          moreResultsExists = moreResultsExists!!,
          status = status!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          PlanningResponse::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
          }
      // The arguments follow the parameter order, then the mask and a null marker. Unread fields
      // pass their initial locals, which the constructor replaces with defaults wherever their bit
      // is set.
      return localConstructor.newInstance(data, hasError, message, moreResultsExists, status,
          mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: PlanningResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    longAdapter.toJson(writer, value.data)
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

  public override fun toString(): String = "GeneratedJsonAdapter(${"PlanningResponse"})"
}
