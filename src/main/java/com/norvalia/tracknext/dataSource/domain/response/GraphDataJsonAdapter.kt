/*
 * Reads and writes GraphData as a JSON object of three integer counts. fromJson clears one mask
 * bit for each key it finds. When all three keys were present, the constructor is called directly.
 * Otherwise a defaults constructor, found by reflection and cached after first use, receives the
 * mask and supplies 0 for the missing counts.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GraphDataJsonAdapter(moshi: Moshi) : JsonAdapter<GraphData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("COMPLETED",
            "INTRANSIT",
            "NOTCOMPLETED")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "cOMPLETED")

    @Volatile
    private var constructorRef: Constructor<GraphData>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("GraphData").append(')')
    }

    override fun fromJson(reader: JsonReader): GraphData {
        // These zeros are placeholders: a missing key's value comes from the class default through
        // the mask, not from these variables.
        var cOMPLETED: Int? = 0
        var iNTRANSIT: Int? = 0
        var nOTCOMPLETED: Int? = 0
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws unexpectedNull instead of falling back to 0.
                    cOMPLETED = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cOMPLETED", "COMPLETED", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    iNTRANSIT = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iNTRANSIT", "INTRANSIT", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    nOTCOMPLETED = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nOTCOMPLETED", "NOTCOMPLETED", reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were read, so the primary constructor can be used
        if (mask0 == -8) {
            return GraphData(
                    cOMPLETED = cOMPLETED!!,
                    iNTRANSIT = iNTRANSIT!!,
                    nOTCOMPLETED = nOTCOMPLETED!!
            )
        } else {
            @Suppress("RemoveExplicitTypeArguments")
            val localConstructor: Constructor<GraphData> = this.constructorRef ?:
            GraphData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    cOMPLETED,
                    iNTRANSIT,
                    nOTCOMPLETED,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null GraphData throws; otherwise every count, zeros included, is written under its
     * uppercase key.
     */
    override fun toJson(writer: JsonWriter, data: GraphData?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("COMPLETED")
        this.intAdapter.toJson(writer, data.cOMPLETED)
        writer.name("INTRANSIT")
        this.intAdapter.toJson(writer, data.iNTRANSIT)
        writer.name("NOTCOMPLETED")
        this.intAdapter.toJson(writer, data.nOTCOMPLETED)
        writer.endObject()
    }
}
