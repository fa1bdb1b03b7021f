package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import unnamed.ls2
import unnamed.pi3
import unnamed.qr2
import unnamed.w46
import unnamed.zs2

class DashboardGraphDTOJsonAdapter(
    moshi: pi3
) : qr2<DashboardGraphDTO>() {
    /**
     * Each name's position here is the index matched by the when branches below, so reordering
     * this list means renumbering those branches.
     */
    private val options: ls2.a = ls2.a.a("amount_graph_data", "graph_data",
        "name", "totalCount")

    private val amountGraphDataAdapter: qr2<AmountGraphData> =
        moshi.f(AmountGraphData::class.java, emptySet(), "amountGraphData")

    private val graphDataAdapter: qr2<GraphData> = moshi.f(GraphData::class.java,
        emptySet(), "graphData")

    private val stringAdapter: qr2<String> = moshi.f(String::class.java, emptySet(),
        "name")

    private val intAdapter: qr2<Int> = moshi.f(Int::class.javaPrimitiveType,
        emptySet(), "totalCount")

    /**
     * Filled on the first read that lacks a key. Concurrent reads may each look it up, but they
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DashboardGraphDTO>? = null

    override fun b(reader: ls2): DashboardGraphDTO {
        reader.c()

        var amountGraphData: AmountGraphData? = null
        var graphData: GraphData? = null
        var name: String? = null
        // This 0 is only a placeholder. If the key is absent, its mask bit stays set and the
        // declared default is used instead.
        var totalCount: Int? = 0

        // Every bit starts set, meaning "use the default", and reading the property at options
        // index i clears bit i. A repeated key overwrites the value, and its bit stays cleared.
        var mask: Int = -1
        while (reader.j()) {
            when (reader.z(options)) {
                -1 -> {
                    // Keys outside options land here, so nothing is stored and the mask is
                    // unchanged.
                    reader.J()
                    reader.L()
                }
                0 -> {
                    // A JSON null is rejected with a throw rather than falling back to the
                    // default.
                    amountGraphData = amountGraphDataAdapter.b(reader) ?: throw w46.v("amountGraphData", "amount_graph_data", reader)
                    mask = (mask and 0xfffffffe.toInt())
                }
                1 -> {
                    graphData = graphDataAdapter.b(reader) ?: throw w46.v("graphData", "graph_data", reader)
                    mask = (mask and 0xfffffffd.toInt())
                }
                2 -> {
                    name = stringAdapter.b(reader) ?: throw w46.v("name", "name", reader)
                    mask = (mask and 0xfffffffb.toInt())
                }
                3 -> {
                    totalCount = intAdapter.b(reader) ?: throw w46.v("totalCount", "totalCount", reader)
                    mask = (mask and 0xfffffff7.toInt())
                }
            }
        }
        reader.h()

        // Clearing all four low bits gives 0xfffffff0 (-16). If name is missing, bit 2 stays set,
        // the mask is -12, and construction goes through reflection.
        if (mask == 0xfffffff0.toInt()) {
            // Every property was read, so the primary constructor can be called directly
            return DashboardGraphDTO(
                amountGraphData = amountGraphData as AmountGraphData,
                graphData = graphData as GraphData,
                name = name as String,
                totalCount = totalCount
            )
        }
        // Missing properties take their defaults through the synthetic default-arguments constructor
        val localConstructor: Constructor<DashboardGraphDTO> = this.constructorRef
            ?: DashboardGraphDTO::class.java.getDeclaredConstructor(AmountGraphData::class.java,
                GraphData::class.java, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, w46.c).also { this.constructorRef = it }
        // Each still-set bit makes the constructor use the declared default, so the null or
        // placeholder passed for that slot is ignored.
        return localConstructor.newInstance(amountGraphData, graphData, name, totalCount, mask,
            /* DefaultConstructorMarker */ null)
    }

    override fun j(writer: zs2, value: DashboardGraphDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.l("amount_graph_data")
        amountGraphDataAdapter.j(writer, value.amountGraphData)
        writer.l("graph_data")
        graphDataAdapter.j(writer, value.graphData)
        writer.l("name")
        stringAdapter.j(writer, value.name)
        writer.l("totalCount")
        intAdapter.j(writer, value.totalCount)
        writer.i()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DashboardGraphDTO" + ')'
    }
}
