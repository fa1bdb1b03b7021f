/*
 * Converts OTPSendResponse to and from a JSON object with Moshi. fromJson decodes each of the five
 * known keys into a nullable local, using a shared String, Boolean or Int adapter. It builds the
 * object only when every key was present. Since the class declares no defaults, there is no mask
 * or reflective constructor here. toJson writes the five properties back in the order of options.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OTPSendResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OTPSendResponse>() {
    /**
     * selectName returns the index in this list, and the when branches below map each index to its
     * local.
     */
    private val options: Options =
        Options.of(
            "data",
            "hasError",
            "message",
            "moreResultsExists",
            "status",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::
            class.
            java,
            emptySet(),
            "data",
        )

    /**
     * javaPrimitiveType!! cannot throw for Boolean or Int, since both have a primitive class. This
     * adapter serves both hasError and moreResultsExists.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::
            class.
            javaPrimitiveType!!,
            emptySet(),
            "hasError",
        )

    /**
     * Used only for status.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::
            class.
            javaPrimitiveType!!,
            emptySet(),
            "status",
        )

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value. A JSON null for any known
     * key throws unexpectedNull at once. Error messages name the first property "data_" while its
     * JSON key is "data".
     */
    override fun fromJson(reader: JsonReader): OTPSendResponse {
        var data: String? = null
        var hasError: Boolean? = null
        var message: String? = null
        var moreResultsExists: Boolean? = null
        var status: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    data =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)

                1 ->
                    hasError =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasError", "hasError", reader)

                2 ->
                    message =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("message", "message", reader)

                3 ->
                    moreResultsExists =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "moreResultsExists",
                            "moreResultsExists",
                            reader,
                        )

                4 ->
                    status =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, so the whole object is consumed first.
        // missingProperty reports the first absent key in constructor order: data, hasError,
        // message, moreResultsExists, then status. Example: {"data":"x","status":1} fails naming
        // hasError.
        return OTPSendResponse(
            data = data ?: throw missingProperty("data_", "data", reader),
            hasError = hasError ?: throw missingProperty("hasError", "hasError", reader),
            message = message ?: throw missingProperty("message", "message", reader),
            moreResultsExists = moreResultsExists ?: throw missingProperty(
                "moreResultsExists",
                "moreResultsExists",
                reader,
            ),
            status = status ?: throw missingProperty("status", "status", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OTPSendResponse?,
    ) {
        // A null value is refused instead of written; wrap the adapter with nullSafe() to emit
        // JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        stringAdapter.toJson(writer, value_.data)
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

    /**
     * Capacity 37 is 21 characters for "GeneratedJsonAdapter(", 15 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String =
        buildString(capacity = 37) {
            append("GeneratedJsonAdapter(")
            append("OTPSendResponse")
            append(')')
        }
}
