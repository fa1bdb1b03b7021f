/*
 * Converts between JSON objects and FirebaseConfig with Moshi. fromJson reads only the
 * "TRACKNEXTANDROID" key and skips every other key. When the key is present, it builds the object
 * directly. When the key is absent, it calls Kotlin's default-argument constructor so that the
 * declared default of "" applies. toJson writes that one key back.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FirebaseConfigJsonAdapter(moshi: Moshi) : JsonAdapter<FirebaseConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("TRACKNEXTANDROID")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "TRACKNEXTANDROID")

  @Volatile
  private var constructorRef: Constructor<FirebaseConfig>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "FirebaseConfig" + ")"

  override fun fromJson(reader: JsonReader): FirebaseConfig {
    reader.beginObject()
    var TRACKNEXTANDROID: String? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          TRACKNEXTANDROID = stringAdapter.fromJson(reader)
          // An explicit JSON null is an error rather than a fallback to the default, because the
          // property type is non-null.
          if (TRACKNEXTANDROID == null) {
            throw Util.unexpectedNull("TRACKNEXTANDROID", "TRACKNEXTANDROID", reader)
          } else {
            mask0 = mask0 and 0xfffffffe.toInt()
          }
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffffe only when a non-null value cleared bit 0. Otherwise mask0 stays -1 and the
    // reflective branch runs.
    if (mask0 == 0xfffffffe.toInt()) {
      return FirebaseConfig(
          TRACKNEXTANDROID = TRACKNEXTANDROID as String
      )
    } else {
      // Example: for input {}, this branch passes a null string with mask -1, and the synthetic
      // constructor replaces the null with "".
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FirebaseConfig> = constructorRef
          ?: FirebaseConfig::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
          TRACKNEXTANDROID,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: FirebaseConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("TRACKNEXTANDROID")
    stringAdapter.toJson(writer, value_.TRACKNEXTANDROID)
    writer.endObject()
  }
}
