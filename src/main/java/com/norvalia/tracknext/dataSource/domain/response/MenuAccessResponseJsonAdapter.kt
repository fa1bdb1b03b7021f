/*
 * Converts between JSON objects and MenuAccessResponse, an envelope that carries a list of
 * MenuAccessResponseData with status fields. fromJson reads five known keys in any order, skips
 * unknown ones, rejects a JSON null for every property and records the keys it sees in a bitmask.
 * A complete object goes to the primary constructor; an incomplete one goes to a cached reflective
 * constructor that fills in defaults. toJson writes all five keys and rejects a null value.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MenuAccessResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MenuAccessResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "hasError", "message", "moreResultsExists", "status")
    /**
     * Elements of the data array are decoded by whatever adapter this Moshi instance supplies for
     * MenuAccessResponseData; the parameterized type keeps the element type available at runtime.
     */
    private val listOfMenuAccessResponseDataAdapter: JsonAdapter<List<MenuAccessResponseData>> = moshi.adapter<List<MenuAccessResponseData>>(Types.newParameterizedType(List::class.java, MenuAccessResponseData::class.java), emptySet(), "data")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "hasError")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "message")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "status")

    /**
     * Shared across calls; it is filled on the first incomplete object and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<MenuAccessResponse>? = null

    /**
     * 40 is the exact length of GeneratedJsonAdapter(MenuAccessResponse): 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("MenuAccessResponse").append(')') }

    override fun fromJson(reader: JsonReader): MenuAccessResponse {
        // The local is named data_, and the null error below reports that name alongside the JSON
        // key data.
        var data_: List<MenuAccessResponseData>? = null
        var hasError: Boolean? = false
        var message: String? = null
        var moreResultsExists: Boolean? = false
        var status: Int? = 0
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The Elvis form performs the same null check as the other branches: a JSON
                    // null array fails instead of becoming an empty list.
                    data_ = listOfMenuAccessResponseDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                            "data", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    if (booleanAdapter.fromJson(reader).also { hasError = it } ==
                        null) throw Util.unexpectedNull("hasError", "hasError", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    if (stringAdapter.fromJson(reader).also { message = it } == null) throw Util.unexpectedNull("message",
                            "message", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    if (booleanAdapter.fromJson(reader).also { moreResultsExists = it } == null) throw Util.unexpectedNull("moreResultsExists",
                            "moreResultsExists", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    if (intAdapter.fromJson(reader).also { status = it } == null) throw Util.unexpectedNull("status", "status", reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 means bits 0x1 through 0x10 are all cleared; for example, a body with only data and
        // status gives -1 & ~0x1 & ~0x10 = -18, so hasError, message and moreResultsExists take
        // their defaults through the reflective call.
        if (mask == -32) {
            // All properties were present, so the primary constructor can be called directly.
            return MenuAccessResponse(
                data = data_ as List<MenuAccessResponseData>,
                hasError = hasError as Boolean,
                message = message as String,
                moreResultsExists = moreResultsExists as Boolean,
                status = status as Int
            )
        }
        // Some properties were absent; the synthetic constructor fills in their defaults.
        val localConstructor: Constructor<MenuAccessResponse> = this.constructorRef
            ?: MenuAccessResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The synthetic constructor takes the five values, then the mask, where a set bit selects
        // that parameter's default, then a null marker; values passed for absent keys, such as the
        // false and 0 placeholders, are ignored.
        return localConstructor.newInstance(
            data_,
            hasError,
            message,
            moreResultsExists,
            status,
            mask,
            null
        )
    }

    /**
     * Writes data, hasError, message, moreResultsExists and status in that order, each with the
     * same adapter used to read it.
     */
    override fun toJson(writer: JsonWriter, value_: MenuAccessResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfMenuAccessResponseDataAdapter.toJson(writer, value_.data)
        writer.name("hasError")
        booleanAdapter.toJson(writer, value_.hasError)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("moreResultsExists")
        booleanAdapter.toJson(writer, value_.moreResultsExists)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
