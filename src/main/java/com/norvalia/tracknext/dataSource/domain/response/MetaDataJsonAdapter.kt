/*
 * Reads and writes MetaData through Moshi. fromJson decodes the three optional keys through a
 * shared nullable String adapter and a nullable Long adapter, and marks each key seen in a
 * bitmask. It calls the primary constructor when all three keys appeared, or the cached
 * default-argument constructor otherwise. toJson writes all three properties back.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetaDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetaData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("field", 
      "type", "value")

  /**
   * Shared by field and type. Because the adapter is nullable, a JSON null is stored instead of
   * rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "field")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "value")

  @Volatile
  private var constructorRef: Constructor<MetaData>? = null

  override fun fromJson(reader: JsonReader): MetaData {
    var result: MetaData? = null
    reader.beginObject()
    var field1: String? = null
    var type1: String? = null
    var value1: Long? = null
    // Each bit is cleared once the matching property has been read
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null still clears the bit, so {"field":null} yields null rather than the
          // declared default.
          field1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          value1 = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are clear. With {"field":"x"} the mask ends as 0xfffffffe, so
    // the synthetic constructor runs with bits 1 and 2 set and gives type and value their
    // defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      result = MetaData(
            field = field1,
            type = type1,
            value = value1
        )
    } else {
      // Some properties were absent: use the synthetic constructor that fills in defaults
      val localConstructor: Constructor<MetaData> = constructorRef ?:
          MetaData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // A null value1 is acceptable here because that parameter is a boxed Long, not a primitive
      // slot. The set mask bit makes the constructor replace it with the default.
      result = localConstructor.newInstance(field1, type1, value1, mask0, null)
    }
    return (result)
  }

  override fun toJson(writer: JsonWriter, value_: MetaData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("field")
    nullableStringAdapter.toJson(writer, value_.field)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("value")
    nullableLongAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * The capacity of 30 is 21 + 8 + 1 characters.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(")
            append("MetaData")
            append(')')
        }
}
