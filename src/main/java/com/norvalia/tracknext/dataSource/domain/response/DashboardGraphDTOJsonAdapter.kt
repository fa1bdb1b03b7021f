/*
 * Converts DashboardGraphDTO objects to and from JSON objects with the keys amount_graph_data,
 * graph_data, name and totalCount. Each value is handled by an adapter taken from the given Moshi
 * instance. fromJson accepts keys in any order and records the ones it sees in a bit mask. It then
 * builds the object with the primary constructor if every key arrived, or with a cached reflective
 * constructor that fills in defaults if any are missing. toJson always writes all four keys in one
 * fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class DashboardGraphDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DashboardGraphDTO>() {
    /**
     * selectName returns a name's position in this list, so the order here must match the when
     * branches in fromJson: 0 is amount_graph_data and 3 is totalCount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount_graph_data", "graph_data",
        "name", "totalCount")

    private val amountGraphDataAdapter: JsonAdapter<AmountGraphData> =
        moshi.adapter(AmountGraphData::class.java, emptySet(), "amountGraphData")

    private val graphDataAdapter: JsonAdapter<GraphData> = moshi.adapter(GraphData::class.java,
        emptySet(), "graphData")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "totalCount")

    @Volatile
    private var constructorRef: Constructor<DashboardGraphDTO>? = null

    override fun fromJson(reader: JsonReader): DashboardGraphDTO {
        reader.beginObject()

        var amountGraphData: AmountGraphData? = null
        var graphData: GraphData? = null
        var name: String? = null
        var totalCount: Int? = 0

        // The mask starts with all bits set, and each property read clears its own bit, from bit 0
        // for amountGraphData to bit 3 for totalCount; a repeated key overwrites the value but
        // leaves the mask as it is.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails through Util.unexpectedNull instead of falling
                    // back to a default.
                    amountGraphData = amountGraphDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountGraphData", "amount_graph_data", reader)
                    mask = (mask and 0xfffffffe.toInt())
                }
                1 -> {
                    graphData = graphDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("graphData", "graph_data", reader)
                    mask = (mask and 0xfffffffd.toInt())
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = (mask and 0xfffffffb.toInt())
                }
                3 -> {
                    totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount", "totalCount", reader)
                    mask = (mask and 0xfffffff7.toInt())
                }
            }
        }
        reader.endObject()

        // Example: a body with only name and totalCount clears bits 2 and 3, giving 0xfffffff3, so
        // this test fails and the reflective path runs with bits 0 and 1 still set.
        if (mask == 0xfffffff0.toInt()) {
            // Every property was read, so the primary constructor can be called directly
            return DashboardGraphDTO(
                amountGraphData = amountGraphData as AmountGraphData,
                graphData = graphData as GraphData,
                name = name as String,
                totalCount = totalCount as Int
            )
        }
        // Missing properties take their defaults through the synthetic default-arguments constructor
        val localConstructor: Constructor<DashboardGraphDTO> = this.constructorRef
            ?: DashboardGraphDTO::class.java.getDeclaredConstructor(AmountGraphData::class.java,
                GraphData::class.java, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The Int after the four values is the mask, whose set bits tell Kotlin's synthetic
        // constructor which arguments to replace with their defaults; the final null fills the
        // marker parameter.
        return localConstructor.newInstance(amountGraphData, graphData, name, totalCount, mask,
            /* DefaultConstructorMarker */ null)
    }

    override fun toJson(writer: JsonWriter, value: DashboardGraphDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount_graph_data")
        amountGraphDataAdapter.toJson(writer, value.amountGraphData)
        writer.name("graph_data")
        graphDataAdapter.toJson(writer, value.graphData)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("totalCount")
        intAdapter.toJson(writer, value.totalCount)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DashboardGraphDTO" + ')'
    }
}
