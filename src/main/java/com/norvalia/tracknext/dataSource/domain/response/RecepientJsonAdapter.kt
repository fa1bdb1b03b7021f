/*
 * Converts Recepient to and from JSON with Moshi through one string adapter that all three fields
 * share. fromJson clears one mask bit for each known key it reads. If all three keys appeared it
 * calls the constructor directly; otherwise it calls the cached synthetic defaults constructor, so
 * absent fields become empty strings. toJson always writes all three keys in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class RecepientJsonAdapter(moshi: Moshi) : JsonAdapter<Recepient>() {

  /**
   * selectName indexes follow this order, which fixes the branch and mask bit for each key:
   * entityId 0, entityName 1, entityType 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entityId", "entityName",
      "entityType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "entityId")

  @Volatile
  private var constructorRef: Constructor<Recepient>? = null

  /**
   * 31 is the exact length: 21 for the prefix, 9 for the class name and 1 for ')'.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(")
      append("Recepient")
      append(')')
  }

  override fun fromJson(reader: JsonReader): Recepient = reader.run {
    var entityId: String? = null
    var entityName: String? = null
    var entityType: String? = null
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        -1 -> {
          skipName()
          // Unknown keys are dropped with their values, so extra server fields do not fail
          // parsing.
          skipValue()
        }
        0 -> {
          entityId = stringAdapter.fromJson(this)
          if (entityId == null) {
            // A JSON null throws instead of falling back to the empty-string default; only a
            // missing key gets the default.
            throw unexpectedNull("entityId", "entityId", this)
          }
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          entityName = stringAdapter.fromJson(this)
          if (entityName == null) {
            throw unexpectedNull("entityName", "entityName", this)
          }
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          entityType = stringAdapter.fromJson(this)
          if (entityType == null) {
            throw unexpectedNull("entityType", "entityType", this)
          }
          mask0 = mask0 and 0x00000004.inv()
        }
      }
    }
    endObject()
    // 0xfffffff8 is -1 with bits 0 to 2 cleared. For {"entityId":"7"} the mask is 0xfffffffe, so
    // the else branch runs and entityName and entityType come out as "".
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Recepient(
          entityId = entityId as String,
          entityName = entityName as String,
          entityType = entityType as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Recepient> = this@RecepientJsonAdapter.constructorRef ?:
          Recepient::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The constructor is cached after its first lookup, so later partial objects skip
          // getDeclaredConstructor.
          this@RecepientJsonAdapter.constructorRef = it
      }
      return localConstructor.newInstance(
          entityId,
          entityName,
          entityType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Recepient?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, including empty defaults, so a round trip through fromJson takes the
    // direct path.
    writer.beginObject()
    writer.name("entityId")
    stringAdapter.toJson(writer, value_.entityId)
    writer.name("entityName")
    stringAdapter.toJson(writer, value_.entityName)
    writer.name("entityType")
    stringAdapter.toJson(writer, value_.entityType)
    writer.endObject()
  }
}
