/*
 * Converts ClientPropertyResponseData to and from JSON with Moshi. fromJson matches each name
 * against a fixed option table, decodes its value with one of four nullable adapters, and records
 * in a bit mask which keys appeared. When all eleven appear it calls the primary constructor
 * directly. Otherwise it uses Kotlin's default-argument constructor, looked up once and cached,
 * and passes it the mask so absent fields take their declared defaults. toJson writes all eleven
 * fields in a fixed order with the same adapters.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Builds its four value adapters from the given Moshi instance once and reuses them for every read
 * and write.
 */
class ClientPropertyResponseDataJsonAdapter

    (moshi: Moshi) : JsonAdapter<ClientPropertyResponseData>() {

    // Holds the default-argument constructor after the first read that lacks a key; Volatile so a
    // value cached by one thread is visible to others.
    @Volatile
    private var constructorRef: Constructor<ClientPropertyResponseData>? = null

    // A name's position in this list is the index selectName returns, and index i pairs with mask
    // bit 1 shl i below, so reordering names also means reordering the when branches and bits.
    private val options: JsonReader.Options = JsonReader.Options.of(

        "clientId",
        "clientPropertyId",
        "createdByUserId",
        "createdOnDt",
        "isActiveFl",
        "isDeleteFl",
        "propertyKey",
        "propertyType",
        "propertyValue",
        "updatedByUserId",
        "updatedOnDt"

    )

    // Uses the boxed Integer type so JSON null decodes to null; this one adapter serves all four
    // Int fields despite the clientId label.
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "clientId")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "createdOnDt")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isActiveFl"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "isDeleteFl")

    // Expects the reader at the start of an object. The locals start null, and null alone cannot
    // tell an absent key from a JSON null, so presence is tracked separately in the mask.
    override fun fromJson(reader: JsonReader): ClientPropertyResponseData {

        reader.beginObject()
        // A bit stays set for each field missing from the JSON, so its default value is used
        var mask = -1
        var clientId: Int? = null
        var clientPropertyId: Int? = null
        var createdByUserId: Int? = null
        var createdOnDt: Long? = null
        var isActiveFl: Boolean? = null
        var isDeleteFl: String? = null
        var propertyKey: String? = null
        var propertyType: String? = null
        var propertyValue: String? = null
        var updatedByUserId: Int? = null
        var updatedOnDt: Long? = null

        while (reader.hasNext()) {
            // A repeated key selects the same branch again, so the last value read wins.
            when (reader.selectName(options)) {
                0 -> {
                    clientId = nullableIntAdapter.fromJson(reader)
                    // Clearing the bit marks the key as present even when its value is JSON null,
                    // so an explicit null stays null and does not become the default 0.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    clientPropertyId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    createdByUserId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    createdOnDt = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    isActiveFl = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    isDeleteFl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    propertyKey = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    propertyType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    propertyValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    updatedByUserId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    updatedOnDt = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                -1 -> {
                    // Skips both the unknown name and its value so the loop stays aligned on the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All eleven fields were present
        if (mask == -2048) {
            // Reached when -1 with bits 0 through 10 cleared, which is 0xFFFFF800 or -2048. Each
            // value, null or not, goes straight to the primary constructor.
            return ClientPropertyResponseData(
                clientId,
                clientPropertyId,
                createdByUserId,
                createdOnDt,
                isActiveFl,
                isDeleteFl,
                propertyKey,
                propertyType,
                propertyValue,
                updatedByUserId,
                updatedOnDt
            )
        }
        // Missing fields: go through the synthetic constructor that fills in the defaults
        val localConstructor: Constructor<ClientPropertyResponseData> = this.constructorRef
            ?: ClientPropertyResponseData::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Long::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing mask tells the constructor which parameters to replace with defaults, and
        // null fills the marker slot. Example: with only propertyValue absent, bit 0x100 stays
        // set, so mask is -2048 or 0x100 = -1792, and propertyValue becomes the default empty
        // string while the other fields keep the values read.
        return localConstructor.newInstance(
            clientId,
            clientPropertyId,
            createdByUserId,
            createdOnDt,
            isActiveFl,
            isDeleteFl,
            propertyKey,
            propertyType,
            propertyValue,
            updatedByUserId,
            updatedOnDt,
            mask,
            null
        )
    }

    // Writes only a non-null record; a null value throws, so callers that may pass null must wrap
    // this adapter with nullSafe.
    override fun toJson(writer: JsonWriter, value: ClientPropertyResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in the same order as the option table. Null fields go through the
        // nullable adapters as JSON null, and the writer's serializeNulls setting decides whether
        // such a name and null appear in the output.
        writer.beginObject()
        writer.name("clientId")
        nullableIntAdapter.toJson(writer, value.clientId)
        writer.name("clientPropertyId")
        nullableIntAdapter.toJson(writer, value.clientPropertyId)
        writer.name("createdByUserId")
        nullableIntAdapter.toJson(writer, value.createdByUserId)
        writer.name("createdOnDt")
        nullableLongAdapter.toJson(writer, value.createdOnDt)
        writer.name("isActiveFl")
        nullableBooleanAdapter.toJson(writer, value.isActiveFl)
        writer.name("isDeleteFl")
        nullableStringAdapter.toJson(writer, value.isDeleteFl)
        writer.name("propertyKey")
        nullableStringAdapter.toJson(writer, value.propertyKey)
        writer.name("propertyType")
        nullableStringAdapter.toJson(writer, value.propertyType)
        writer.name("propertyValue")
        nullableStringAdapter.toJson(writer, value.propertyValue)
        writer.name("updatedByUserId")
        nullableIntAdapter.toJson(writer, value.updatedByUserId)
        writer.name("updatedOnDt")
        nullableLongAdapter.toJson(writer, value.updatedOnDt)
        writer.endObject()
    }

    // Returns a fixed label naming the target type; the 48 only sets the builder's starting
    // capacity.
    override fun toString(): String {
        return StringBuilder(48).append("GeneratedJsonAdapter(")
            .append("ClientPropertyResponseData").append(')').toString()
    }

}
