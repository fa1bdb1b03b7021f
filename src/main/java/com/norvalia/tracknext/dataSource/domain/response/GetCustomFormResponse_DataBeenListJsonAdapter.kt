/*
 * Converts between a JSON object with the string fields key, value and type and
 * GetCustomFormResponse.DataBeenList, reading each field through one shared String delegate. All
 * three fields are required and none has a default, so the constructor is called directly with no
 * mask or reflection.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetCustomFormResponse_DataBeenListJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetCustomFormResponse.DataBeenList>() {

    private val options: JsonReader.Options = JsonReader.Options.of("key",
            "value",
            "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "key")

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("GetCustomFormResponse.DataBeenList").append(')')
    }

    override fun fromJson(reader: JsonReader): GetCustomFormResponse.DataBeenList {
        var key: String? = null
        var value: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index in options, so the branch numbers must follow the key
            // order key, value, type; unknown keys are skipped along with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty here, while a key given as JSON null
        // has already thrown unexpectedNull during reading.
        return GetCustomFormResponse.DataBeenList(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                value = value ?: throw Util.missingProperty("value__", "value", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * A null object throws; otherwise all three keys are always written, in the same order as
     * options.
     */
    override fun toJson(writer: JsonWriter, list: GetCustomFormResponse.DataBeenList?) {
        if (list == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        this.stringAdapter.toJson(writer, list.key)
        writer.name("value")
        this.stringAdapter.toJson(writer, list.value)
        writer.name("type")
        this.stringAdapter.toJson(writer, list.type)
        writer.endObject()
    }
}
