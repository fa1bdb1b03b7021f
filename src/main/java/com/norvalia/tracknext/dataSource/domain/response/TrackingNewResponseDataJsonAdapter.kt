/*
 * Converts JSON objects with "msg" and "previousTimes" keys to and from TrackingNewResponseData,
 * passing each list to an adapter taken from the Moshi instance given at construction. fromJson
 * records in a bit mask which keys it read. It then calls either the plain constructor or, through
 * a cached reflective call, Kotlin's defaults constructor. toJson always writes both keys in a
 * fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "ArrayInDataClass", "EnumEntryName",
        "RemoveRedundantQualifierName", "UnusedImport")
class TrackingNewResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrackingNewResponseData>() {
    /**
     * The index order matches the when branches in fromJson: "msg" selects 0, "previousTimes"
     * selects 1, and any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msg", "previousTimes")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "msg")

    private val listOfLongAdapter: JsonAdapter<List<Long>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "previousTimes")

    @Volatile
    private var constructorRef: Constructor<TrackingNewResponseData>? = null

    override fun fromJson(reader: JsonReader): TrackingNewResponseData {
        // Starts with all bits set, and each branch clears its parameter's bit. A cleared bit
        // marks a value read from JSON, while a set bit tells the defaults constructor to use the
        // declared default.
        var mask0 = -1
        var msg0: List<String>? = null
        var previousTimes0: List<Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected rather than treated as absent; if the key
                    // appears twice, the later value wins.
                    msg0 = listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("msg", "msg", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    previousTimes0 = listOfLongAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("previousTimes", "previousTimes",
                            reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bit 0 gives 0xfffffffe and clearing bit 1 as well gives 0xfffffffc, so this
        // holds only when both keys were present.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TrackingNewResponseData(msg0 as List<String>, previousTimes0 as List<Long>)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TrackingNewResponseData> =
                    this.constructorRef ?:
                            TrackingNewResponseData::class.java.getDeclaredConstructor(
                            List::class.java, List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the defaults constructor which null arguments to replace with
            // defaults; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                msg0,
                previousTimes0,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TrackingNewResponseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg")
        listOfStringAdapter.toJson(writer, value_.msg)
        writer.name("previousTimes")
        listOfLongAdapter.toJson(writer, value_.previousTimes)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("TrackingNewResponseData").append(')')
    }
}
