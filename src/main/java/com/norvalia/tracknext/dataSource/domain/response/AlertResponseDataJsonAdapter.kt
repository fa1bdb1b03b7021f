/*
 * Converts AlertResponseData to and from a JSON object with the keys alertAccess, alertName and
 * isActive. fromJson collects values and marks each key seen by clearing a mask bit. It uses the
 * plain constructor only when all three keys were read. Otherwise it uses the cached reflective
 * defaults constructor, which applies the class's defaults, including isActive derived from
 * alertAccess. toJson writes every key back, so the output always takes the plain path when read
 * again.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlertResponseDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AlertResponseData>() {
    /**
     * Indexes 0, 1 and 2 returned by selectName follow this order and must match the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alertAccess", "alertName",
            "isActive")

    /**
     * Shared by both string fields, alertAccess and alertName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "alertAccess")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isActive")

    @Volatile
    private var constructorRef: Constructor<AlertResponseData>? = null

    override fun fromJson(reader: JsonReader): AlertResponseData {
        var alertAccess: String? = null
        var alertName: String? = null
        // False is only a placeholder for the primitive constructor parameter; a missing isActive
        // is replaced by the constructor's default, not by this value.
        var isActive: Boolean? = false
        // Bits 0x1, 0x2 and 0x4 are cleared as alertAccess, alertName and isActive are read; a key
        // seen twice keeps its last value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    alertAccess = stringAdapter.fromJson(reader)
                    if (alertAccess == null) {
                        // A JSON null throws rather than taking the empty-string default.
                        throw Util.unexpectedNull("alertAccess", "alertAccess", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    alertName = stringAdapter.fromJson(reader)
                    if (alertName == null) {
                        throw Util.unexpectedNull("alertName", "alertName", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    isActive = booleanAdapter.fromJson(reader)
                    if (isActive == null) {
                        throw Util.unexpectedNull("isActive", "isActive", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // Example: with alertAccess "1" and alertName present but no isActive, the mask is
        // 0xfffffffc, not 0xfffffff8. The defaults constructor then runs, sees bit 0x4 set, and
        // computes isActive as true from alertAccess.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with reflection default values are present
            return AlertResponseData(
                    alertAccess = alertAccess as String,
                    alertName = alertName as String,
                    isActive = isActive!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            return (this.constructorRef ?:
                    AlertResponseData::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).newInstance(
                    alertAccess,
                    alertName,
                    isActive,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlertResponseData?) {
        // Null values throw; wrap with nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // isActive is written even when it disagrees with alertAccess, so a read of this output
        // keeps the stored flag.
        writer.beginObject()
        writer.name("alertAccess")
        stringAdapter.toJson(writer, value_.alertAccess)
        writer.name("alertName")
        stringAdapter.toJson(writer, value_.alertName)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.endObject()
    }

    /**
     * The capacity 39 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AlertResponseData").append(')')
    }
}
