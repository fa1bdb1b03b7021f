/*
 * Converts InCompletedOrdersResponse to and from JSON with Moshi. Reading matches each key to an
 * index in options and decodes it with the matching field adapter. A bit mask records whether the
 * defaulted "data" key appeared. If it did, the primary constructor is called directly; otherwise
 * a reflective constructor that takes the mask fills in the default, and that constructor is
 * looked up once and cached. Writing emits all five keys in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InCompletedOrdersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InCompletedOrdersResponse>() {
    /**
     * Key order here fixes the indexes selectName returns, from 0 for "data" to 4 for "hasError",
     * and the when branches in fromJson rely on them; reordering one without the other would swap
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
            "moreResultsExists", "hasError")

    private val listOfInCompletedOrderResponseDataAdapter:
            JsonAdapter<List<InCompletedOrderResponseData>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    InCompletedOrderResponseData::class.java), emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * This one Boolean adapter decodes and encodes both moreResultsExists and hasError.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "moreResultsExists")

    @Volatile
    private var constructorRef: Constructor<InCompletedOrdersResponse>? = null

    /**
     * Capacity 47 matches the result exactly: 21 characters for "GeneratedJsonAdapter(", 25 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("InCompletedOrdersResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): InCompletedOrdersResponse {
        reader.beginObject()
        var data_: List<InCompletedOrderResponseData>? = null
        var status: Int? = null
        var message: String? = null
        var moreResultsExists: Boolean? = null
        var hasError: Boolean? = null
        // All bits set means every defaultable parameter is still unfilled; only bit 0, which
        // stands for data, is ever cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for data throws here rather than falling back to the
                    // empty-list default.
                    data_ = listOfInCompletedOrderResponseDataAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("data_", "data", reader)

                    // Clear bit 0: "data" was present, so its default is not needed
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> status = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)

                2 -> message = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message", "message", reader)

                3 -> moreResultsExists = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)

                4 -> hasError = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("hasError", "hasError", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: when "data" is present, mask0 is 0xfffffffe and the direct call runs; when it
        // is absent, mask0 stays -1 and the else branch lets the constructor supply listOf(). In
        // either path a missing required field throws missingProperty.
        if (mask0 == 0xfffffffe.toInt()) {
            return InCompletedOrdersResponse(
                    data = data_ as List<InCompletedOrderResponseData>,
                    status = status ?: throw Util.missingProperty("status", "status", reader),
                    message = message ?: throw Util.missingProperty("message", "message", reader),
                    moreResultsExists = moreResultsExists ?: throw
                    Util.missingProperty("moreResultsExists", "moreResultsExists", reader),
                    hasError = hasError ?: throw Util.missingProperty("hasError", "hasError", reader)
            )
        } else {
            // Parameter types mirror the Kotlin constructor plus two trailing ones: the Int
            // default mask and the marker type that sets this constructor apart from the primary
            // one.
            val localConstructor: Constructor<InCompletedOrdersResponse> =
                    this.constructorRef ?: InCompletedOrdersResponse::class.java.getDeclaredConstructor(
                        List::class.java, Int::class.javaPrimitiveType, String::class.java,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // data_ is null in this branch, but because bit 0 of mask0 is set, the constructor
            // ignores that argument and uses the default list.
            return localConstructor.newInstance(
                    data_,
                    status ?: throw Util.missingProperty("status", "status", reader),
                    message ?: throw Util.missingProperty("message", "message", reader),
                    moreResultsExists ?: throw Util.missingProperty("moreResultsExists",
                            "moreResultsExists", reader),
                    hasError ?: throw Util.missingProperty("hasError", "hasError", reader),
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Every property is written, including an empty data list, so the output always carries all
     * five keys in declaration order.
     */
    override fun toJson(writer: JsonWriter, value_: InCompletedOrdersResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfInCompletedOrderResponseDataAdapter.toJson(writer, value_.data)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("moreResultsExists")
        booleanAdapter.toJson(writer, value_.moreResultsExists)
        writer.name("hasError")
        booleanAdapter.toJson(writer, value_.hasError)
        writer.endObject()
    }
}
