/*
 * Converts between JSON objects and MenuAccessResponseData for Moshi, reading eight known keys in
 * any order and writing all eight back in a fixed order. Reading walks the object once and matches
 * each key against a prebuilt options table. Each value is decoded with a shared per-type adapter,
 * and one bit of a mask is cleared for every key seen. If every key was seen, the primary
 * constructor is called; otherwise a reflectively found constructor, cached in a volatile field,
 * receives the mask so that absent properties take their declared defaults.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MenuAccessResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<MenuAccessResponseData>() {
    /**
     * Key order here fixes the index that selectName returns, so it must match the when branches
     * in fromJson: accessId is 0 and additionalDetails is 7.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("accessId", "accessName", "accessSequence", "description", "isMandatoryFl", "userName", "isScreenAccess", "additionalDetails")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "accessId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "accessName")
    /**
     * Unlike the other properties, a JSON null for this key is accepted and stored as null rather
     * than rejected.
     */
    private val nullableAdditionalDetailsAdapter: JsonAdapter<AdditionalDetails> = moshi.adapter<AdditionalDetails>(AdditionalDetails::class.java, emptySet(), "additionalDetails")

    /**
     * Caches the default-filling constructor after its first reflective lookup; volatile makes the
     * stored reference visible to other threads, and a race between threads only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MenuAccessResponseData>? = null

    /**
     * Capacity 44 is exactly the length of GeneratedJsonAdapter(MenuAccessResponseData): 21 + 22 +
     * 1 characters.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("MenuAccessResponseData").append(')') }

    override fun fromJson(reader: JsonReader): MenuAccessResponseData {
        // The Int placeholders start at 0 only to satisfy the local types; when a key is absent
        // its mask bit stays set, and the constructor ignores this value in favour of the declared
        // default.
        var accessId: Int? = 0
        var accessName: String? = null
        var accessSequence: Int? = 0
        var description: String? = null
        var isMandatoryFl: String? = null
        var userName: String? = null
        var isScreenAccess: Int? = 0
        var additionalDetails: AdditionalDetails? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null property fails here with an exception that names
                    // both the property and the JSON key, before the mask bit is cleared.
                    if (intAdapter.fromJson(reader).also { accessId = it } == null) throw Util.unexpectedNull("accessId",
                            "accessId", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    if (stringAdapter.fromJson(reader).also { accessName = it } == null) throw Util.unexpectedNull("accessName",
                            "accessName", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    if (intAdapter.fromJson(reader).also { accessSequence = it } == null) throw Util.unexpectedNull("accessSequence",
                            "accessSequence", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    if (stringAdapter.fromJson(reader).also { description = it } == null) throw Util.unexpectedNull("description",
                            "description", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    if (stringAdapter.fromJson(reader).also { isMandatoryFl = it } == null) throw Util.unexpectedNull("isMandatoryFl",
                            "isMandatoryFl", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    if (stringAdapter.fromJson(reader).also { userName = it } == null) throw Util.unexpectedNull("userName",
                            "userName", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    if (intAdapter.fromJson(reader).also { isScreenAccess = it } == null) throw Util.unexpectedNull("isScreenAccess",
                            "isScreenAccess", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    additionalDetails = nullableAdditionalDetailsAdapter.fromJson(reader)
                    // The bit is cleared even when the value was null, so an explicit null
                    // overrides any default while a missing key keeps it.
                    mask = mask and 0x80.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, one bit per property; for example, if only
        // description is missing, bit 0x8 stays set, the mask is -248, and the default path below
        // runs.
        if (mask == -256) {
            // All properties were present, so the primary constructor can be called directly.
            return MenuAccessResponseData(
                accessId = accessId as Int,
                accessName = accessName as String,
                accessSequence = accessSequence as Int,
                description = description as String,
                isMandatoryFl = isMandatoryFl as String,
                userName = userName as String,
                isScreenAccess = isScreenAccess as Int,
                additionalDetails = additionalDetails
            )
        }
        // Some properties were absent; the synthetic constructor fills in their defaults.
        val localConstructor: Constructor<MenuAccessResponseData> = this.constructorRef
            ?: MenuAccessResponseData::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                AdditionalDetails::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask is passed as the synthetic constructor's bitmask, where a set bit asks for that
        // parameter's default; the trailing null fills the marker parameter that only
        // distinguishes this constructor's signature.
        return localConstructor.newInstance(
            accessId,
            accessName,
            accessSequence,
            description,
            isMandatoryFl,
            userName,
            isScreenAccess,
            additionalDetails,
            mask,
            null
        )
    }

    /**
     * Every property is written, defaults included, in the same order as the options table; to
     * write a null value, wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: MenuAccessResponseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessId")
        intAdapter.toJson(writer, value_.accessId)
        writer.name("accessName")
        stringAdapter.toJson(writer, value_.accessName)
        writer.name("accessSequence")
        intAdapter.toJson(writer, value_.accessSequence)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("isMandatoryFl")
        stringAdapter.toJson(writer, value_.isMandatoryFl)
        writer.name("userName")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("isScreenAccess")
        intAdapter.toJson(writer, value_.isScreenAccess)
        writer.name("additionalDetails")
        nullableAdditionalDetailsAdapter.toJson(writer, value_.additionalDetails)
        writer.endObject()
    }
}
