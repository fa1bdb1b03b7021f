/*
 * Reads any JSON object into a new, empty TimezoneMap and writes every TimezoneMap as an empty
 * object. Options holds no keys, so each key in the input is skipped together with its value.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TimezoneMapJsonAdapter(moshi: Moshi) : JsonAdapter<TimezoneMap>() {
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TimezoneMap").append(')') }

    override fun fromJson(reader: JsonReader): TimezoneMap {
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName can only return -1 here, so every key is discarded. Input that is not an
            // object fails at beginObject.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimezoneMap(
        )
    }

    override fun toJson(writer: JsonWriter, value: TimezoneMap?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.endObject()
    }
}
