/*
 * Converts between a JSON object and ClientBranchResponse with Moshi, handling the keys data,
 * hasError, message, moreResultsExists and status. fromJson tracks present keys with a bit mask:
 * each key it reads clears one bit. A complete object goes to the plain constructor, while any
 * missing key routes construction through a cached reflective defaults constructor. toJson writes
 * all five keys back in options order, handing the data list to a Moshi list adapter.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNUSED_PARAMETER")
class ClientBranchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClientBranchResponse>() {
    /**
     * Indices 0 to 4 here are both the when branches and the mask bits in fromJson, so reordering
     * the names shifts both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "hasError",
            "message", "moreResultsExists", "status")

    /**
     * Built from a parameterized List type, so Moshi returns a collection adapter that handles
     * each element with the adapter it resolves for ClientBranchResponseData.
     */
    private val listOfClientBranchResponseDataAdapter:
            JsonAdapter<List<ClientBranchResponseData>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ClientBranchResponseData::class.java),
                    emptySet(), "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "hasError")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<ClientBranchResponse>? = null

    /**
     * Unknown keys are skipped. A known key holding JSON null throws, including a null data list,
     * while an absent key sends construction down the defaults path.
     */
    override fun fromJson(reader: JsonReader): ClientBranchResponse? {
        var constructorRef: Constructor<ClientBranchResponse>? = this.constructorRef
        var data_: List<ClientBranchResponseData>? = null
        var hasError: Boolean = false
        var message: String? = null
        var moreResultsExists: Boolean = false
        var status: Int = 0
        // Starts with all bits set; only bits 0 to 4 can be cleared, one per key.
        var mask0: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data_ = listOfClientBranchResponseDataAdapter.fromJson(reader)
                    if (data_ == null) {
                        // The error reports the property as data_ and the JSON key as data.
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    hasError = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hasError", "hasError", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    moreResultsExists = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    status = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means bits 0 to 4 are clear, so all five keys were read. Example: a response
        // without moreResultsExists keeps bit 3 set, giving 0xffffffe8, so the reflective path
        // runs.
        if (mask0 == 0xffffffe0.toInt()) {
            return ClientBranchResponse(
                    data = data_!!,
                    hasError = hasError,
                    message = message!!,
                    moreResultsExists = moreResultsExists,
                    status = status
            )
        } else {
            val localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                // The five property types, then the Int mask and the marker type, in the order the
                // newInstance call passes them.
                constructorRef =
                        ClientBranchResponse::class.java.getDeclaredConstructor(List::class.java,
                        Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            } else {
                constructorRef = localConstructorRef
            }
            // data_ and message may be null here, and primitives 0 or false. Any position whose
            // mask bit is still set takes the constructor's default instead.
            return constructorRef!!.newInstance(data_, hasError, message,
                    moreResultsExists, status, mask0, null)
        }
    }

    /**
     * Rejects a null value instead of writing JSON null. It writes all five keys, and the list
     * adapter writes data one element at a time.
     */
    override fun toJson(writer: JsonWriter, value_: ClientBranchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfClientBranchResponseDataAdapter.toJson(writer, value_.data)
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
     * Capacity 42 is the exact length of the result: a 21-character prefix, a 20-character type
     * name and the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ClientBranchResponse").append(')')
    }
}
