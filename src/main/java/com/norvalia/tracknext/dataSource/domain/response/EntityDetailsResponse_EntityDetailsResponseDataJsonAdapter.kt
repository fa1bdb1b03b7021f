/*
 * Converts between JSON objects and EntityDetailsResponse.EntityDetailsResponseData. fromJson
 * reads the four known keys in any order, rejects explicit nulls, skips unknown keys and records
 * in a bit mask which keys it saw. When all four appeared it calls the constructor directly;
 * otherwise it goes through a cached reflective constructor that fills in the rest. toJson writes
 * all four keys back in a fixed order, using one shared String adapter and a list adapter.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class EntityDetailsResponse_EntityDetailsResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntityDetailsResponse.EntityDetailsResponseData>() {
  /**
   * Index order here is what selectName returns and what the when branches in fromJson match: 0
   * entityId, 1 entityName, 2 entitySubscribers, 3 entityType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entityId", "entityName",
      "entitySubscribers", "entityType")

  /**
   * One adapter serves all three String properties, for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "entityId")

  /**
   * Built for List<EntitySubscriber>, so each element is handled by whatever adapter Moshi
   * resolves for EntitySubscriber.
   */
  private val listOfEntitySubscriberAdapter:
      JsonAdapter<List<EntitySubscriber>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EntitySubscriber::class.java), emptySet(),
      "entitySubscribers")

  @Volatile
  private var constructorRef: Constructor<EntityDetailsResponse.EntityDetailsResponseData>? = null

  override fun fromJson(reader: JsonReader): EntityDetailsResponse.EntityDetailsResponseData {
    var result: EntityDetailsResponse.EntityDetailsResponseData
    reader.beginObject()
    // Starts with all bits set, and each key read clears its bit (entityId 1, entityName 2,
    // entitySubscribers 4, entityType 8). A bit still set at the end means that constructor
    // argument takes its default.
    var mask0 = -1
    var entityId: String? = null
    var entityName: String? = null
    var entitySubscribers: List<EntitySubscriber>? = null
    var entityType: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          entityId = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here, while an absent key only leaves its bit set; a
          // repeated key overwrites the earlier value.
          if (entityId == null) {
            throw Util.unexpectedNull("entityId", "entityId", reader)
          } else {
							mask0 = mask0 and 1.inv()
						}
        }
        1 -> {
          entityName = stringAdapter.fromJson(reader)
          if (entityName == null) {
            throw Util.unexpectedNull("entityName", "entityName", reader)
          } else {
							mask0 = mask0 and 2.inv()
						}
        }
        2 -> {
          entitySubscribers = listOfEntitySubscriberAdapter.fromJson(reader)
          if (entitySubscribers == null) {
            throw Util.unexpectedNull("entitySubscribers", "entitySubscribers",
                reader)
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
    // -1 with bits 1, 2, 4 and 8 cleared is -16, so this holds only when all four keys were
    // present. Example: only entityId and entityType gives -1 & ~1 & ~8 = -10, which takes the
    // reflective path with the entityName and entitySubscribers bits still set.
    if (mask0 == -16) {
      // All parameters with defaults are set, invoke the constructor directly
      return EntityDetailsResponse.EntityDetailsResponseData(
          entityId = entityId as String,
          entityName = entityName as String,
          entitySubscribers = entitySubscribers as List<EntitySubscriber>,
          entityType = entityType as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var localConstructor: Constructor<EntityDetailsResponse.EntityDetailsResponseData>? =
          this.constructorRef
      if (localConstructor == null) {
        localConstructor =
            EntityDetailsResponse.EntityDetailsResponseData::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, List::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Null arguments for missing keys are passed alongside mask0, and the set bits tell the
      // constructor to use each default instead; the final null fills the marker parameter.
      result = localConstructor.newInstance(
          entityId,
          entityName,
          entitySubscribers,
          entityType,
          mask0,
          null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter,
      data: EntityDetailsResponse.EntityDetailsResponseData?) {
    // Null is refused here; writing null needs the nullSafe() wrapper named in the message.
    if (data == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entityId")
    stringAdapter.toJson(writer, data.entityId)
    writer.name("entityName")
    stringAdapter.toJson(writer, data.entityName)
    writer.name("entitySubscribers")
    listOfEntitySubscriberAdapter.toJson(writer, data.entitySubscribers)
    writer.name("entityType")
    stringAdapter.toJson(writer, data.entityType)
    writer.endObject()
  }

  /**
   * 69 is the exact length of the result: a 21-character prefix, a 47-character class name and the
   * closing parenthesis.
   */
  override fun toString(): String =
      buildString(69) {
				append("GeneratedJsonAdapter(").append("EntityDetailsResponse.EntityDetailsResponseData").append(')')
			}
}
