/*
 * Converts between a JSON object and EntityMetaData, which has one Int property. fromJson reads
 * noOfAttempts if it is present, skips other keys and tracks presence in a one-bit mask. A present
 * value goes straight to the constructor; an absent one goes through a cached reflective
 * constructor that applies the default of 0. toJson always writes the key.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class EntityMetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<EntityMetaData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("noOfAttempts")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "noOfAttempts")

  @Volatile
  private var constructorRef: Constructor<EntityMetaData>? = null

  override fun fromJson(reader: JsonReader): EntityMetaData {
    var result: EntityMetaData
    reader.beginObject()
    var mask0 = -1
    // Starting at 0 rather than null keeps the unboxing in newInstance from failing when the key
    // is absent; bit 0 stays set then, so this 0 is not used as the value.
    var noOfAttempts: Int? = 0
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          noOfAttempts = intAdapter.fromJson(reader)
          if (noOfAttempts == null) {
            throw Util.unexpectedNull("noOfAttempts", "noOfAttempts", reader)
          } else {
							mask0 = mask0 and 1.inv()
						}
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 1 cleared is -2, which means noOfAttempts was read; otherwise mask0 is still -1
    // and the default applies.
    if (mask0 == -2) {
      // All parameters with defaults are set, invoke the constructor directly
      return EntityMetaData(
          noOfAttempts = noOfAttempts as Int
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var localConstructor: Constructor<EntityMetaData>? = this.constructorRef
      if (localConstructor == null) {
        // The parameter list is the Int value, the Int mask and the marker, matching the three
        // arguments passed to newInstance below.
        localConstructor = EntityMetaData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      result = localConstructor.newInstance(
          noOfAttempts,
          mask0,
          null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, data: EntityMetaData?) {
    if (data == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("noOfAttempts")
    intAdapter.toJson(writer, data.noOfAttempts)
    writer.endObject()
  }

  /**
   * 36 matches the result length: a 21-character prefix, a 14-character class name and the
   * parenthesis.
   */
  override fun toString(): String =
      buildString(36) {
				append("GeneratedJsonAdapter(").append("EntityMetaData").append(')')
			}
}
