/*
 * Reads and writes CustomerCrateResponse as a JSON object, delegating each value to a Moshi
 * adapter built once at construction. Decoding maps each key's option index to a mask bit. A
 * complete object goes through the plain constructor, and a partial one goes through a cached
 * reflective constructor that applies declared defaults.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.norvalia.tracknext.dataSource.domain.response.CustomerCrateResponse.Data
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class CustomerCrateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerCrateResponse>()
    {
  /**
   * Each name's index is the when branch and the mask bit it drives in fromJson: data is bit 0 and
   * status is bit 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "hasError", "message", "moreResultsExists",
      "status")

  /**
   * Built from a parameterized List<Data> type, so Moshi supplies a list adapter that decodes each
   * element as Data.
   */
  private val listOfDataAdapter: JsonAdapter<List<Data>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Data::class.java), emptySet(), "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasError")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<CustomerCrateResponse>? = null

  public override fun fromJson(reader: JsonReader): CustomerCrateResponse {
    var data: List<Data>? = null
    // Zero and false placeholders keep the primitive slots of the reflective call non-null when a
    // key is absent, while null fills the missing reference slots.
    var hasError: Boolean? = false
    var message: String? = null
    var moreResultsExists: Boolean? = false
    var status: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // A JSON null for any key throws rather than keeping the default, and the mask bit is
          // cleared only after a non-null value is read.
          data = this.listOfDataAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("data_", "data", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          hasError = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("hasError", "hasError", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          message = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("message", "message", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          moreResultsExists = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          status = this.intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("status", "status", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five fields present: use the primary constructor, else the defaults-aware one.
    return if (mask0 == 0xffffffe0.toInt()) {
      // The cast to List<Data> cannot be checked at runtime because of type erasure, hence the
      // suppression; the elements come from listOfDataAdapter.
      @Suppress("UNCHECKED_CAST")
      return CustomerCrateResponse(data = data as List<Data>, hasError = hasError!!,
          message = message as String, moreResultsExists = moreResultsExists!!, status = status!!)
    } else {
      // Looks up the synthetic constructor that takes the five properties, an int mask and the
      // marker type, then stores it so later partial objects skip the reflection lookup.
      val localConstructor = this.constructorRef ?: CustomerCrateResponse::class.java
          .getDeclaredConstructor(List::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          data,
          hasError,
          message,
          moreResultsExists,
          status,
          mask0,
          null
      )
    }
  }

  /**
   * Emits all five keys every time in the options order, with data written through the list
   * adapter.
   */
  public override fun toJson(writer: JsonWriter, value: CustomerCrateResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    this.listOfDataAdapter.toJson(writer, value.data)
    writer.name("hasError")
    this.booleanAdapter.toJson(writer, value.hasError)
    writer.name("message")
    this.stringAdapter.toJson(writer, value.message)
    writer.name("moreResultsExists")
    this.booleanAdapter.toJson(writer, value.moreResultsExists)
    writer.name("status")
    this.intAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CustomerCrateResponse").append(')')
  }
}
