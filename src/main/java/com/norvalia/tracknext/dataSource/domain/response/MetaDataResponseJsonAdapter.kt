/*
 * Reads and writes MetaDataResponse through Moshi. Its single key is decoded as a nullable list
 * whose elements go through Moshi's adapter for MetaData. One mask bit records whether the key
 * appeared, which chooses between the primary constructor and the cached default-argument one.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MetaDataResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetaDataResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("metaData")

  /**
   * Elements are decoded by whatever adapter Moshi resolves for MetaData, so each entry follows
   * the same rules as a standalone MetaData object.
   */
  private val nullableListOfMetaDataAdapter: JsonAdapter<List<MetaData>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MetaData::class.java), emptySet(),
      "metaData")

  @Volatile
  private var constructorRef: Constructor<MetaDataResponse>? = null

  override fun fromJson(reader: JsonReader): MetaDataResponse {
    var result: MetaDataResponse? = null
    reader.beginObject()
    var metaData1: List<MetaData>? = null
    // Bit is cleared once the property has been read
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          metaData1 = nullableListOfMetaDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // {"metaData":null} clears bit 0 and reaches the primary constructor with null. {} leaves
    // mask0 at -1, so the synthetic constructor supplies the default list.
    if (mask0 == 0xfffffffe.toInt()) {
      result = MetaDataResponse(
            metaData = metaData1
        )
    } else {
      // Property was absent: use the synthetic constructor that fills in the default
      val localConstructor: Constructor<MetaDataResponse> = constructorRef ?:
          MetaDataResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // mask0 is -1 here, so bit 0 is set and the constructor ignores the null first argument in
      // favour of its default.
      result = localConstructor.newInstance(metaData1, mask0, null)
    }
    return (result)
  }

  override fun toJson(writer: JsonWriter, value_: MetaDataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("metaData")
    // A null list is handed to the nullable adapter as a JSON null, and the writer's
    // serializeNulls setting decides whether it appears.
    nullableListOfMetaDataAdapter.toJson(writer, value_.metaData)
    writer.endObject()
  }

  /**
   * The capacity of 38 is 21 + 16 + 1 characters.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(")
            append("MetaDataResponse")
            append(')')
        }
}
