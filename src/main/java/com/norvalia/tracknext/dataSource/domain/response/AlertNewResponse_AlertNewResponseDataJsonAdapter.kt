/*
 * Converts AlertNewResponse.AlertNewResponseData to and from a JSON object with the keys alertName
 * and isActive. fromJson records in a bit mask which keys it saw. When both keys are present it
 * calls the ordinary constructor. Otherwise it calls a reflective defaults constructor, cached in
 * constructorRef. toJson always writes both keys.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlertNewResponse_AlertNewResponseDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AlertNewResponse.AlertNewResponseData>() {
    /**
     * The order here fixes the indexes 0 and 1 that fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alertName", "isActive")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "alertName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isActive")

    @Volatile
    private var constructorRef: Constructor<AlertNewResponse.AlertNewResponseData>? = null

    override fun fromJson(reader: JsonReader): AlertNewResponse.AlertNewResponseData {
        var alertName: String? = null
        // Starts as false, not null, so it can be passed to the primitive parameter of the
        // reflective constructor; the value is ignored when the key is absent.
        var isActive: Boolean? = false
        // Reading alertName clears 0x1 and reading isActive clears 0x2, so both present gives
        // 0xfffffffc. A missing isActive leaves 0xfffffffe, and bit 0x2 tells the defaults
        // constructor to use its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    alertName = stringAdapter.fromJson(reader)
                    if (alertName == null) {
                        // A JSON null throws rather than taking the default.
                        throw Util.unexpectedNull("alertName", "alertName", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    isActive = booleanAdapter.fromJson(reader)
                    if (isActive == null) {
                        throw Util.unexpectedNull("isActive", "isActive", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // Any other mask means a key was missing. The mask and a null marker are then appended to
        // the reflective call.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with reflection default values are present
            return AlertNewResponse.AlertNewResponseData(
                    alertName = alertName as String,
                    isActive = isActive!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            return (this.constructorRef ?:
                    AlertNewResponse.AlertNewResponseData::class.java.getDeclaredConstructor(String::class.java,
                            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).newInstance(
                    alertName,
                    isActive,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlertNewResponse.AlertNewResponseData?) {
        // Null values throw; wrap with nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alertName")
        stringAdapter.toJson(writer, value_.alertName)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.endObject()
    }

    /**
     * The capacity 59 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("AlertNewResponse.AlertNewResponseData")
                .append(')')
    }
}
