/*
 * Converts a DynamicStructureResponse to and from a JSON object with the keys data, hasError,
 * message, status and moreResultsExists. fromJson accepts the keys in any order and matches them
 * through the options table. For each key it reads, it clears one bit of a mask. When all five
 * keys were read, it calls the primary constructor directly. Otherwise it calls a constructor
 * found by reflection that fills the unread parameters with their defaults, and it caches that
 * constructor in constructorRef after the first lookup. toJson writes all five keys every time.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DynamicStructureResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<DynamicStructureResponse>() {

    /**
     * The position of each name is both the index selectName returns and the mask bit that key
     * clears, and it follows the constructor's parameter order, so reordering this list alone
     * would fill the wrong parameters.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "data",
                    "hasError",
                    "message",
                    "status",
                    "moreResultsExists"
                                 )
    /**
     * Reads data as a list of any JSON values; unlike the other fields, its result gets no null
     * check, so a JSON null leaves data null.
     */
    private val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any?>?> =
            moshi.adapter(
                    Types.newParameterizedType(
                        List::class.java,
                        Any::class.java
                                              ), emptySet(), "data"
                         )
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(
                    Boolean::class.java, emptySet(),
                    "hasError"
                         )
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "message")
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<DynamicStructureResponse>? = null

    override fun fromJson(reader: JsonReader): DynamicStructureResponse? {
        var data: List<Any?>? = null
        var hasError = false
        var message: String? = null
        var status = 0
        var moreResultsExists = false

        reader.beginObject()
        // Each cleared bit marks a parameter that was read and needs no default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableListOfNullableAnyAdapter.fromJson(reader)

                    mask = mask and 1.inv()
                }
                1 -> {
                    // A JSON null for a required field ends parsing with the exception
                    // Util.unexpectedNull builds from the property name, the JSON key and the
                    // reader.
                    hasError =
                            booleanAdapter.fromJson(reader)
                                    ?: throw Util.unexpectedNull(
                                            "hasError", "hasError",
                                            reader
                                                                )

                    mask = mask and 2.inv()
                }
                2 -> {
                    message =
                            stringAdapter.fromJson(reader)
                                    ?: throw Util.unexpectedNull(
                                            "message",
                                            "message", reader
                                                                )

                    mask = mask and 4.inv()
                }
                3 -> {
                    status =
                            intAdapter.fromJson(reader)
                                    ?: throw Util.unexpectedNull("status", "status", reader)

                    mask = mask and 8.inv()
                }
                4 -> {
                    moreResultsExists =
                            booleanAdapter.fromJson(reader)
                                    ?: throw Util.unexpectedNull(
                                            "moreResultsExists",
                                            "moreResultsExists", reader
                                                                )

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

        // All parameters were present, so the primary constructor can be used.
        if (mask == 0xffffffe0.toInt()) {
            // 0xffffffe0 as an Int is -1 with its low five bits cleared, which is reached only
            // when every key was read; message then came from a checked non-null value, so its
            // cast holds.
            return DynamicStructureResponse(data as List<Any>?,
                    hasError, message = message as String, status = status,
                    moreResultsExists = moreResultsExists)
        }

        // Example: a body holding only message and status clears bits 2 and 3 and leaves
        // 0xfffffff3, so data, hasError and moreResultsExists take their defaults. The lookup asks
        // for the five parameter types plus an Int mask and a marker, which is the form Kotlin
        // gives a constructor with default arguments.
        val constructorRef =
                this.constructorRef
                        ?: DynamicStructureResponse::class.java.getDeclaredConstructor(
                                List::class.java,
                                Boolean::class.javaPrimitiveType,
                                String::class.java,
                                Int::class.javaPrimitiveType,
                                Boolean::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                                                                                      ).apply {
                            this@DynamicStructureResponseJsonAdapter.constructorRef = this
                        }

        // For each bit still set, the default replaces the local value passed here; the final null
        // fills the marker slot.
        return constructorRef.newInstance(data,
                hasError, message,
                status, moreResultsExists,
                mask, null)
    }

    override fun toJson(writer: JsonWriter, dynamicStructureResponse: DynamicStructureResponse?) {
        // Null is refused here; a nullSafe() wrapper is what writes a JSON null.
        if (dynamicStructureResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys go out in a fixed order, whatever the order they arrived in.
        writer.beginObject()
        writer.name("data")
        nullableListOfNullableAnyAdapter.toJson(writer, dynamicStructureResponse.data)
        writer.name("hasError")
        booleanAdapter.toJson(writer, dynamicStructureResponse.hasError)
        writer.name("message")
        stringAdapter.toJson(writer, dynamicStructureResponse.message)
        writer.name("status")
        intAdapter.toJson(writer, dynamicStructureResponse.status)
        writer.name("moreResultsExists")
        booleanAdapter.toJson(writer, dynamicStructureResponse.moreResultsExists)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DynamicStructureResponse)"
    }
}
