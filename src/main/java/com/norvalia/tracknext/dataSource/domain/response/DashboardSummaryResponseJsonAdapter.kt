/*
 * Converts DashboardSummaryResponse to and from JSON with the keys data, hasError, message,
 * moreResultsExists and status. fromJson reads the keys in any order, skips unknown ones and
 * records the keys it sees in a bit mask. If all five arrive it calls the primary constructor.
 * Otherwise it passes the mask to Kotlin's default-arguments constructor, which is found by
 * reflection once and then cached. The data list is decoded by a List adapter that Moshi builds
 * from the parameterized type, so each element goes through Moshi's adapter for
 * DashboardSummaryResponseData.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class DashboardSummaryResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DashboardSummaryResponse>() {
    /**
     * The order here is what selectName returns, and it must stay aligned with the when branches
     * below, from 0 for data to 4 for status.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("data", "hasError", "message", "moreResultsExists",
                    "status")

    /**
     * MutableList::class.java is java.util.List at runtime, so this asks for an adapter of
     * List<DashboardSummaryResponseData>.
     */
    private val listOfDashboardSummaryResponseDataAdapter =
            moshi.adapter<List<DashboardSummaryResponse.DashboardSummaryResponseData>>(Types.newParameterizedType(MutableList::class.java, DashboardSummaryResponse.DashboardSummaryResponseData::class.java), emptySet(), "data")

    /**
     * One adapter serves both hasError and moreResultsExists.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "hasError")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "message")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
            "status")

    @Volatile
    private var constructorRef: Constructor<DashboardSummaryResponse>? = null

    override fun fromJson(reader: JsonReader): DashboardSummaryResponse {
        // These starting values matter only on the direct-constructor path, where each one has
        // already been overwritten; on the reflective path, set mask bits make the constructor use
        // defaults instead.
        var data: List<DashboardSummaryResponse.DashboardSummaryResponseData>? = null
        var hasError: Boolean? = false
        var message: String? = null
        var moreResultsExists: Boolean? = false
        var status: Int? = 0

        reader.beginObject()

        // Each branch clears one bit: -0x2 clears bit 0, -0x3 bit 1, -0x5 bit 2, -0x9 bit 3 and
        // -0x11 bit 4.
        var mask = -1
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any key throws through Util.unexpectedNull rather than using
                    // the default.
                    data = listOfDashboardSummaryResponseDataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask = mask and (-0x2) }
                1 -> {
                    hasError = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hasError", "hasError", reader)
                    mask = mask and (-0x3) }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("message", "message", reader)
                    mask = mask and (-0x5) }
                3 -> {
                    moreResultsExists = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
                    mask = mask and (-0x9) }
                4 -> {
                    status = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                    mask = mask and (-0x11) }
            }
        }
        reader.endObject()

        // -0x20 has every bit set except the low five. Example: a body with only data and status
        // clears bits 0 and 4, leaving -0x12, so the reflective path gives hasError false, message
        // "" and moreResultsExists false.
        if (mask == -0x20) {
            // Every property was read, so the primary constructor can be called directly
            return DashboardSummaryResponse(data = data as List<DashboardSummaryResponse.DashboardSummaryResponseData>,
                    hasError = hasError as Boolean,
                    message = message as String,
                    moreResultsExists = moreResultsExists as Boolean,
                    status = status as Int)
        }
        // Missing properties take their defaults through the synthetic default-arguments constructor
        val localConstructor: Constructor<DashboardSummaryResponse> = this.constructorRef
                ?: DashboardSummaryResponse::class.java.getDeclaredConstructor(List::class.java,
                        Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(data, hasError, message, moreResultsExists, status, mask,
                /* DefaultConstructorMarker */ null)
    }

    /**
     * Every property is written, defaults included, in a fixed key order; a null response throws,
     * so nullable values need nullSafe().
     */
    override fun toJson(writer: JsonWriter, response: DashboardSummaryResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfDashboardSummaryResponseDataAdapter.toJson(writer, response.data)
        writer.name("hasError")
        booleanAdapter.toJson(writer, response.hasError)
        writer.name("message")
        stringAdapter.toJson(writer, response.message)
        writer.name("moreResultsExists")
        booleanAdapter.toJson(writer, response.moreResultsExists)
        writer.name("status")
        intAdapter.toJson(writer, response.status)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DashboardSummaryResponse" + ')'
    }
}
