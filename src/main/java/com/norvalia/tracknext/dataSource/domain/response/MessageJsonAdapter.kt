/*
 * Converts between JSON objects and Message values through Moshi. Construction fetches one
 * delegate adapter per value type from the Moshi instance. fromJson walks the object's keys,
 * decodes each known key through its delegate and records in a bitmask which keys were seen. It
 * then builds the Message directly when all eleven keys appeared, or through Kotlin's
 * default-argument constructor otherwise. That constructor is looked up by reflection once and
 * cached, and toJson writes the eleven properties back in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Message>() {
  /**
   * Key order here fixes the index selectName returns in fromJson, so "attachments" is 0 and
   * "unreadCount" is 10. Reordering it would break both the index-to-property mapping and the bit
   * each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attachments", 
      "author", "createdOnDate", "deleted", "ipAddress", "messageBody", "messageId", "messageType",
      "recepientList", "tags", "unreadCount")

  private val listOfAttachmentAdapter: JsonAdapter<List<Attachment>> = moshi.adapter(Types.newParameterizedType(List::class.java, Attachment::class.java), emptySet(),
      "attachments")

  private val authorAdapter: JsonAdapter<Author> = moshi.adapter(Author::class.java, emptySet(),
      "author")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "createdOnDate")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "deleted")

  /**
   * One adapter serves all four String properties: ipAddress, messageBody, messageId and
   * messageType.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ipAddress")

  private val listOfRecepientAdapter: JsonAdapter<List<Recepient>> = moshi.adapter(Types.newParameterizedType(List::class.java, Recepient::class.java), emptySet(),
      "recepientList")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  /**
   * Only unreadCount goes through a nullable adapter, so it is the only property whose JSON null
   * is accepted rather than rejected.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "unreadCount")

  /**
   * Filled on the first decode that lacks a property. Volatile makes the cached constructor
   * visible to other threads, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Message>? = null

  override fun fromJson(reader: JsonReader): Message {
    var result: Message? = null
    reader.beginObject()
    var attachments1: List<Attachment>? = null
    var author1: Author? = null
    // These placeholders are needed because the synthetic constructor takes a primitive long and
    // boolean, and reflection cannot pass null into those slots. When the key is absent the bit
    // stays set, and the constructor substitutes its default for the placeholder.
    var createdOnDate1: Long? = 0L
    var deleted1: Boolean? = false
    var ipAddress1: String? = null
    var messageBody1: String? = null
    var messageId1: String? = null
    var messageType1: String? = null
    var recepientList1: List<Recepient>? = null
    var tags1: List<String>? = null
    var unreadCount1: Int? = null
    // Each bit is cleared once the matching property has been read
    var mask0 = -1
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unlisted key. For -1 both the
      // name and the value are skipped, so unknown fields are ignored, while a repeated known key
      // simply overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a non-null property fails here with an error naming the property and
          // the reader's path, rather than storing null.
          attachments1 = listOfAttachmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachments",
              "attachments", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          author1 = authorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author",
              "author", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          createdOnDate1 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdOnDate",
              "createdOnDate", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          deleted1 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted",
              "deleted", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          ipAddress1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ipAddress",
              "ipAddress", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          messageBody1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageBody",
              "messageBody", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          messageId1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
              "messageId", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          messageType1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageType",
              "messageType", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          recepientList1 = listOfRecepientAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recepientList",
              "recepientList", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          tags1 = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
              "tags", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          // An explicit null still clears bit 10, so the Message gets null. An absent key instead
          // leaves the bit set, and the constructor's default applies.
          unreadCount1 = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 has the low eleven bits clear, meaning every key was seen. The `!!` operators
    // then cannot fail, because every branch that clears a bit either assigned a non-null value or
    // threw.
    if (mask0 == 0xfffff800.toInt()) {
      result = Message(
            attachments = attachments1!!,
            author = author1!!,
            createdOnDate = createdOnDate1!!,
            deleted = deleted1!!,
            ipAddress = ipAddress1!!,
            messageBody = messageBody1!!,
            messageId = messageId1!!,
            messageType = messageType1!!,
            recepientList = recepientList1!!,
            tags = tags1!!,
            unreadCount = unreadCount1
        )
    } else {
      // Some properties were absent: use the synthetic constructor that fills in defaults
      val localConstructor: Constructor<Message> = constructorRef ?:
          Message::class.java.getDeclaredConstructor(List::class.java, Author::class.java,
          Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java, List::class.java, List::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The parameter types in this lookup must match the synthetic signature exactly (eleven
        // properties, an int mask and the marker), or getDeclaredConstructor throws
        // NoSuchMethodException.
        constructorRef = it
      }
      // The arguments are the properties in declared order, then the mask, then null for the
      // marker. For example, a body missing tags and unreadCount leaves mask0 = 0xfffffe00 (bits 9
      // and 10 set), so those two take their defaults.
      result = localConstructor.newInstance(attachments1, author1, createdOnDate1, deleted1, ipAddress1,
          messageBody1, messageId1, messageType1, recepientList1, tags1, unreadCount1, mask0,
          null)
    }
    return (result)
  }

  override fun toJson(writer: JsonWriter, value_: Message?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every property is written, including a null unreadCount. Whether that null reaches the
    // output depends on the writer's serializeNulls setting.
    writer.name("attachments")
    listOfAttachmentAdapter.toJson(writer, value_.attachments)
    writer.name("author")
    authorAdapter.toJson(writer, value_.author)
    writer.name("createdOnDate")
    longAdapter.toJson(writer, value_.createdOnDate)
    writer.name("deleted")
    booleanAdapter.toJson(writer, value_.deleted)
    writer.name("ipAddress")
    stringAdapter.toJson(writer, value_.ipAddress)
    writer.name("messageBody")
    stringAdapter.toJson(writer, value_.messageBody)
    writer.name("messageId")
    stringAdapter.toJson(writer, value_.messageId)
    writer.name("messageType")
    stringAdapter.toJson(writer, value_.messageType)
    writer.name("recepientList")
    listOfRecepientAdapter.toJson(writer, value_.recepientList)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value_.tags)
    writer.name("unreadCount")
    nullableIntAdapter.toJson(writer, value_.unreadCount)
    writer.endObject()
  }

  /**
   * The capacity of 29 is the exact length: 21 characters for "GeneratedJsonAdapter(", 7 for
   * "Message" and 1 for ')'.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(")
            append("Message")
            append(')')
        }
}
