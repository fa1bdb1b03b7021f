package com.norvalia.tracknext.dataSource.domain.response

import unnamed.JsonAdapter
import unnamed.JsonReader2
import unnamed.JsonWriter
import unnamed.Moshi

internal class TimezoneMapJsonAdapter(moshi: Moshi) : JsonAdapter<TimezoneMap>() {
    /**
     * With no names, selectName always returns -1, so every key is skipped.
     */
    private val options: JsonReader2.Options = JsonReader2.Options.of()

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TimezoneMap").append(')') }

    override fun fromJson(reader: JsonReader2): TimezoneMap {
        reader.beginObject()
        while (reader.hasNext()) {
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

    /**
     * Always writes an empty object, and a null value throws instead.
     */
    override fun toJson(writer: JsonWriter, value: TimezoneMap?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.endObject()
    }
}
