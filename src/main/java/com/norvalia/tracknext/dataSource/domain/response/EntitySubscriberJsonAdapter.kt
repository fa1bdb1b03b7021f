/*
 * Converts between JSON objects and EntitySubscriber. fromJson reads entityId, entityMetaData,
 * entityName and entityType in any order, fails on explicit nulls, skips unknown keys and clears
 * one mask bit per key it sees. With all four present it calls the constructor directly; otherwise
 * a reflective constructor cached in constructorRef fills the missing ones from EntitySubscriber's
 * defaults, such as an empty string or a new EntityMetaData. The nested metadata object goes
 * through a separate adapter in both directions.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class EntitySubscriberJsonAdapter(moshi: Moshi) : JsonAdapter<EntitySubscriber>() {
  /**
   * Indices 0 to 3 follow this order and also the constructor parameter order, so a selectName
   * result of n clears bit 1 shl n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entityId", "entityMetaData",
      "entityName", "entityType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "entityId")

  /**
   * Handles the nested entityMetaData object, using the adapter Moshi resolves for EntityMetaData.
   */
  private val entityMetaDataAdapter: JsonAdapter<EntityMetaData> =
      moshi.adapter(EntityMetaData::class.java, emptySet(), "entityMetaData")

  @Volatile
  private var constructorRef: Constructor<EntitySubscriber>? = null

  override fun fromJson(reader: JsonReader): EntitySubscriber {
    var result: EntitySubscriber
    reader.beginObject()
    // Bits 1, 2, 4 and 8 stand for entityId, entityMetaData, entityName and entityType; any bit
    // still set after the loop selects that property's default.
    var mask0 = -1
    var entityId: String? = null
    var entityMetaData: EntityMetaData? = null
    var entityName: String? = null
    var entityType: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          entityId = stringAdapter.fromJson(reader)
          if (entityId == null) {
            throw Util.unexpectedNull("entityId", "entityId", reader)
          } else {
							mask0 = mask0 and 1.inv()
						}
        }
        1 -> {
          entityMetaData = entityMetaDataAdapter.fromJson(reader)
          // An explicit null metadata object fails here; only an absent key yields the default
          // EntityMetaData().
          if (entityMetaData == null) {
            throw Util.unexpectedNull("entityMetaData", "entityMetaData",
                reader)
          } else {
							mask0 = mask0 and 2.inv()
						}
        }
        2 -> {
          entityName = stringAdapter.fromJson(reader)
          if (entityName == null) {
            throw Util.unexpectedNull("entityName", "entityName", reader)
          } else {
							mask0 = mask0 and 4.inv()
						}
        }
        3 -> {
          entityType = stringAdapter.fromJson(reader)
          if (entityType == null) {
            throw Util.unexpectedNull("entityType", "entityType", reader)
          } else {
							mask0 = mask0 and 8.inv()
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
    // Example: with only entityMetaData missing, mask0 is -1 & ~1 & ~4 & ~8 = -14, so bit 2 stays
    // set and the reflective path builds the default EntityMetaData with noOfAttempts 0.
    if (mask0 == -16) {
      // All parameters with defaults are set, invoke the constructor directly
      return EntitySubscriber(
          entityId = entityId as String,
          entityMetaData = entityMetaData as EntityMetaData,
          entityName = entityName as String,
          entityType = entityType as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var localConstructor: Constructor<EntitySubscriber>? = this.constructorRef
      if (localConstructor == null) {
        localConstructor = EntitySubscriber::class.java.getDeclaredConstructor(String::class.java,
            EntityMetaData::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The null passed for a missing property is ignored because its mask bit is set; the
      // trailing null fills the marker parameter.
      result = localConstructor.newInstance(
          entityId,
          entityMetaData,
          entityName,
          entityType,
          mask0,
          null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, data: EntitySubscriber?) {
    // Null input is rejected rather than written as JSON null.
    if (data == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entityId")
    stringAdapter.toJson(writer, data.entityId)
    writer.name("entityMetaData")
    entityMetaDataAdapter.toJson(writer, data.entityMetaData)
    writer.name("entityName")
    stringAdapter.toJson(writer, data.entityName)
    writer.name("entityType")
    stringAdapter.toJson(writer, data.entityType)
    writer.endObject()
  }

  /**
   * 38 is the exact length: a 21-character prefix, a 16-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String =
      buildString(38) {
				append("GeneratedJsonAdapter(").append("EntitySubscriber").append(')')
			}
}
