package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import unnamed.d06
import unnamed.ls2
import unnamed.pi3
import unnamed.qr2
import unnamed.w46
import unnamed.zs2

class DashboardSummaryResponseJsonAdapter(
        moshi: pi3
) : qr2<DashboardSummaryResponse>() {
    /**
     * Each name's position is the index the when branches match on, so this order and the branch
     * numbers must change together.
     */
    private val options: ls2.a =
            ls2.a.a("data", "hasError", "message", "moreResultsExists",
                    "status")

    private val listOfDashboardSummaryResponseDataAdapter =
            moshi.f<List<DashboardSummaryResponse.DashboardSummaryResponseData>>(d06.j(MutableList::class.java, DashboardSummaryResponse.DashboardSummaryResponseData::class.java), emptySet(), "data")

    private val booleanAdapter = moshi.f<Boolean>(Boolean::class.java, emptySet(), "hasError")

    private val stringAdapter = moshi.f<String>(String::class.java, emptySet(), "message")

    private val intAdapter = moshi.f<Int>(Int::class.javaPrimitiveType, emptySet(),
            "status")

    /**
     * Looked up once and reused. A race only repeats the lookup and stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DashboardSummaryResponse>? = null

    override fun b(reader: ls2): DashboardSummaryResponse {
        var data: List<DashboardSummaryResponse.DashboardSummaryResponseData>? = null
        // These false/0 values are placeholders. An absent key keeps its mask bit set, and the
        // class default applies.
        var hasError: Boolean? = false
        var message: String? = null
        var moreResultsExists: Boolean? = false
        var status: Int? = 0

        reader.c()

        // Bit i stands for options index i and is cleared once that key is read. A repeated key
        // overwrites the earlier value.
        var mask = -1
        loop@ while (reader.j()) {
            when (reader.z(options)) {
                -1 -> {
                    // Keys outside options are not stored and do not touch the mask.
                    reader.J()
                    reader.L()
                }
                0 -> {
                    // A JSON null throws instead of becoming an empty list.
                    data = listOfDashboardSummaryResponseDataAdapter.b(reader)
                            ?: throw w46.v("data_", "data", reader)
                    mask = mask and (-0x2) }
                1 -> {
                    hasError = booleanAdapter.b(reader)
                            ?: throw w46.v("hasError", "hasError", reader)
                    mask = mask and (-0x3) }
                2 -> {
                    message = stringAdapter.b(reader)
                            ?: throw w46.v("message", "message", reader)
                    mask = mask and (-0x5) }
                3 -> {
                    moreResultsExists = booleanAdapter.b(reader)
                            ?: throw w46.v("moreResultsExists", "moreResultsExists", reader)
                    mask = mask and (-0x9) }
                4 -> {
                    status = intAdapter.b(reader)
                            ?: throw w46.v("status", "status", reader)
                    mask = mask and (-0x11) }
            }
        }
        reader.h()

        // -0x20 is -1 with bits 0–4 cleared, which happens only when all five keys were read.
        if (mask == -0x20) {
            // Every property was read, so the primary constructor can be called directly
            return DashboardSummaryResponse(data = data as List<DashboardSummaryResponse.DashboardSummaryResponseData>,
                    hasError = hasError,
                    message = message as String,
                    moreResultsExists = moreResultsExists,
                    status = status)
        }
        // Missing properties take their defaults through the synthetic default-arguments constructor
        val localConstructor: Constructor<DashboardSummaryResponse> = this.constructorRef
                ?: DashboardSummaryResponse::class.java.getDeclaredConstructor(List::class.java,
                        Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, w46.c).also { this.constructorRef = it }
        // For example, if only data and status are read, the mask is -1 & ~1 & ~16 = -18. Bits 1–3
        // stay set, so hasError is false, message is "" and moreResultsExists is false.
        return localConstructor.newInstance(data, hasError, message, moreResultsExists, status, mask,
                /* DefaultConstructorMarker */ null)
    }

    override fun j(writer: zs2, response: DashboardSummaryResponse?) {
        // Null is refused here, so callers needing JSON null must wrap this adapter.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.l("data")
        listOfDashboardSummaryResponseDataAdapter.j(writer, response.data)
        writer.l("hasError")
        booleanAdapter.j(writer, response.hasError)
        writer.l("message")
        stringAdapter.j(writer, response.message)
        writer.l("moreResultsExists")
        booleanAdapter.j(writer, response.moreResultsExists)
        writer.l("status")
        intAdapter.j(writer, response.status)
        writer.i()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DashboardSummaryResponse" + ')'
    }
}
