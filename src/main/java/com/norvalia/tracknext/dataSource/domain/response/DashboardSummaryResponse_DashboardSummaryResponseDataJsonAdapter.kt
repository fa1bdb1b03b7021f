/*
 * Reads and writes DashboardSummaryResponse.DashboardSummaryResponseData as a JSON object with the
 * keys dashboardGraphDTOs and type, passing each value to a list or string adapter taken from the
 * Moshi instance. While reading, a bitmask records which keys were seen. The bitmask then decides
 * whether to call the plain constructor or a reflective one that fills in defaults.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DashboardSummaryResponse_DashboardSummaryResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<DashboardSummaryResponse.DashboardSummaryResponseData>() {
    /**
     * The position of each name here is what selectName returns, so this order must match the 0
     * and 1 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dashboardGraphDTOs",
            "type")

    private val listOfDashboardGraphDTOAdapter: JsonAdapter<List<DashboardGraphDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DashboardGraphDTO::class.java),
            emptySet(), "dashboardGraphDTOs")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * Reflective constructor cached on first use. It is volatile so other threads see it, and a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DashboardSummaryResponse.DashboardSummaryResponseData>? =
            null

    override fun toString(): String = buildString(75) {
            append("GeneratedJsonAdapter(").append("DashboardSummaryResponse.DashboardSummaryResponseData").append(')')
    }

    override fun fromJson(reader: JsonReader):
            DashboardSummaryResponse.DashboardSummaryResponseData {
        var dashboardGraphDTOs: List<DashboardGraphDTO>? = null
        var type: String? = null
        reader.beginObject()
        // All bits start set. Bit 0 is cleared when dashboardGraphDTOs is read and bit 1 when type
        // is read. A repeated key overwrites the earlier value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dashboardGraphDTOs = listOfDashboardGraphDTOAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here instead of falling back to a default.
                    if (dashboardGraphDTOs == null) {
                        throw Util.unexpectedNull("dashboardGraphDTOs", "dashboardGraphDTOs", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // With both keys seen, the mask is 0xfffffffc and the plain constructor runs. If only type
        // was present, mask0 is 0xfffffffd. Bit 0 stays set, so the constructor taking the mask
        // uses the default for dashboardGraphDTOs.
        @Suppress("NAME_SHADOWING")
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            DashboardSummaryResponse.DashboardSummaryResponseData(
                dashboardGraphDTOs as List<DashboardGraphDTO>,
                type as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<DashboardSummaryResponse.DashboardSummaryResponseData> =
                this.constructorRef ?:
                    DashboardSummaryResponse.DashboardSummaryResponseData::class.java.getDeclaredConstructor(
                        List::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(dashboardGraphDTOs, type, mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter,
            value_: DashboardSummaryResponse.DashboardSummaryResponseData?) {
        // Null is refused here. Callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dashboardGraphDTOs")
        listOfDashboardGraphDTOAdapter.toJson(writer, value_.dashboardGraphDTOs)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
