/*
 * Reads and writes `OdometerHistoryResponse` as a JSON object with five keys, handing each value
 * to a Moshi adapter built once in the constructor. `fromJson` reads the keys in any order and
 * records in a bit mask which ones it has seen. When all five were present it calls the primary
 * constructor. Otherwise it calls Kotlin's defaults constructor, found by reflection and cached,
 * so absent keys keep their declared defaults. `toJson` always writes all five keys.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonDataException
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OdometerHistoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OdometerHistoryResponse>() {
    /**
     * The capacity 45 only presizes the builder; the result is
     * "GeneratedJsonAdapter(OdometerHistoryResponse)".
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("OdometerHistoryResponse").append(')')
    }

    /**
     * The position of each name here is the index that `selectName` returns, so this order must
     * match the `when` branches in `fromJson`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "hasError",
        "message",
        "moreResultsExists",
        "status"
    )

    /**
     * The last argument is the property name, which Moshi uses in error messages.
     */
    private val listOfOdometerHistoryResponseDataAdapter:
            JsonAdapter<List<OdometerHistoryResponse.OdometerHistoryResponseData>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OdometerHistoryResponse.OdometerHistoryResponseData::class.java
            ), emptySet(), "data"
        )

    /**
     * One Boolean adapter serves both `hasError` and `moreResultsExists`.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "hasError"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "message"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<OdometerHistoryResponse>? = null

    override fun fromJson(reader: JsonReader): OdometerHistoryResponse {
        // All bits start set, and each key read clears its own bit: data 0x1, hasError 0x2,
        // message 0x4, moreResultsExists 0x8, status 0x10.
        var mask0 = -1
        var data: List<OdometerHistoryResponse.OdometerHistoryResponseData>? = null
        // These starting values reach the defaults constructor only with their mask bit still set,
        // so that constructor replaces them with the declared defaults.
        var hasError: Boolean? = false
        var message: String? = null
        var moreResultsExists: Boolean? = false
        var status: Int? = 0

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields in the JSON do
                    // not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = listOfOdometerHistoryResponseDataAdapter.fromJson(reader)
                    // An explicit JSON null is rejected with a JsonDataException, because the
                    // property is non-null. A missing key instead falls back to the default.
                    if (data == null) throw Util.unexpectedNull(
                        "data_", "data", reader
                    )
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    hasError = booleanAdapter.fromJson(reader)
                    if (hasError == null) throw Util.unexpectedNull(
                        "hasError", "hasError", reader
                    )
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) throw Util.unexpectedNull(
                        "message", "message", reader
                    )
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    moreResultsExists = booleanAdapter.fromJson(reader)
                    if (moreResultsExists == null) throw Util.unexpectedNull(
                        "moreResultsExists",
                        "moreResultsExists", reader
                    )
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) throw Util.unexpectedNull(
                        "status", "status", reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // All fields present: call the primary constructor, otherwise use the defaults constructor
        return if (mask0 == 0xFFFFFFE0.toInt()) {
            OdometerHistoryResponse(
                data = data as List<OdometerHistoryResponse.OdometerHistoryResponseData>,
                hasError = hasError!!,
                message = message as String,
                moreResultsExists = moreResultsExists!!,
                status = status!!
            )
        } else {
            // The parameters are the five properties, then an Int mask, then the marker type. This
            // is the shape of Kotlin's constructor for default arguments.
            val localConstructor: Constructor<OdometerHistoryResponse> =
                this.constructorRef ?: OdometerHistoryResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    Boolean::class.javaPrimitiveType!!,
                    String::class.java,
                    Boolean::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // A set bit in mask0 tells the constructor to use that parameter's default instead of
            // the value passed, so the null `data` or null `message` is never stored. The final
            // null fills the marker parameter.
            localConstructor.newInstance(
                data,
                hasError,
                message,
                moreResultsExists,
                status,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OdometerHistoryResponse?) {
        // A null value has no JSON form here; `nullSafe()` would write JSON null instead.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in declaration order, and defaults are written too, so output always
        // has all five keys.
        writer.beginObject()
        writer.name("data")
        listOfOdometerHistoryResponseDataAdapter.toJson(writer, value_.data)
        writer.name("hasError")
        booleanAdapter.toJson(writer, value_.hasError)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("moreResultsExists")
        booleanAdapter.toJson(writer, value_.moreResultsExists)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
