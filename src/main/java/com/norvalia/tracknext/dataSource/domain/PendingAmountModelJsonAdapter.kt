/*
 * Reads and writes PendingAmountModel. fromJson matches each key against options, reads status and
 * data with the two delegate adapters, and skips any other key, while mask0 records which of the
 * two keys appeared. With both present it calls the constructor directly; otherwise it goes
 * through Kotlin's default-arguments constructor so the absent ones take their declared defaults.
 * toJson always writes both keys, status first.
 */
package com.norvalia.tracknext.dataSource.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The adapter Moshi looks up for PendingAmountModel (its @JsonClass), beside the one of its Data.
 */
class PendingAmountModelJsonAdapter(moshi: Moshi) : JsonAdapter<PendingAmountModel>() {
    /**
     * "status" is case 0 and bit 0 of mask0, "data" case 1 and bit 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "status")

    private val nullableDataAdapter: JsonAdapter<PendingAmountModel.Data?> = moshi.adapter(PendingAmountModel.Data::class.java,
            emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<PendingAmountModel>? = null

    override fun fromJson(reader: JsonReader): PendingAmountModel {
        var status: Int? = 0
        var data: PendingAmountModel.Data? = null
        // mask0 starts with every bit set, and reading a key clears its bit, so a set bit means
        // "use the default". For example, a body with only status clears bit 0 and leaves mask0 at
        // -2 (0xfffffffe), so data takes its default null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The envelope's other keys (message, hasError ...) are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit null is allowed: data is nullable.
                    data = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both bits cleared, giving 0xfffffffc, means both keys were read and no default is
        // needed.
        if (mask0 == 0xfffffffc.toInt()) {
            return PendingAmountModel(status!!, data)
        }
        // The synthetic constructor takes the two values, the mask and a marker. It is found by
        // reflection once and cached, and the volatile field lets other threads see the cached
        // reference; two threads racing here just look it up twice.
        val localConstructor = constructorRef ?:
                PendingAmountModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, PendingAmountModel.Data::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Parameters whose bit is still set are replaced by their defaults, so the placeholder
        // status 0 or null data passed here are ignored.
        return localConstructor.newInstance(status, data, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PendingAmountModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("data")
        nullableDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PendingAmountModel").append(')')
    }
}
