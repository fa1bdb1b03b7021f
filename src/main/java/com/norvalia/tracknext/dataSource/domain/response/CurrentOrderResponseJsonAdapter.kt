/*
 * Converts CurrentOrderResponse to and from JSON by reading each key from Moshi's streaming reader
 * and passing each value to a type adapter obtained from the Moshi instance. fromJson gathers the
 * five fields into nullable locals and uses a bit mask to record whether the data field was seen.
 * It then builds the object either through the plain constructor or through a cached reflective
 * constructor that applies Kotlin defaults. toJson writes all five fields back in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

class CurrentOrderResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<CurrentOrderResponse>() {

    /**
     * The key order here sets the indices matched in fromJson, from 0 for data to 4 for hasError.
     * Reordering the keys means renumbering the when branches.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("data", "status", "message", "moreResultsExists", "hasError")

    private val currentOrderResponseDataAdapter: com.squareup.moshi.JsonAdapter<CurrentOrderResponse.CurrentOrderResponseData> = moshi.adapter(CurrentOrderResponse.CurrentOrderResponseData::class.java, kotlin.collections.emptySet(), "currentOrderResponseData")

    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "status")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "message")

    /**
     * This adapter is shared by moreResultsExists and hasError. The name argument only labels
     * error messages.
     */
    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, kotlin.collections.emptySet(), "moreResultsExists")

    /**
     * Holds the default-argument constructor, looked up on first need. Volatile lets other threads
     * see the stored reference, and a race between threads only repeats the lookup.
     */
    @kotlin.jvm.Volatile private var constructorRef: java.lang.reflect.Constructor<CurrentOrderResponse>? = null

    override fun fromJson(reader: com.squareup.moshi.JsonReader): CurrentOrderResponse? {
        // Every bit starts set, which means "use the default". Only bit 0, for data, is ever
        // cleared.
        var mask0 = -1
        var currentOrderResponseData: CurrentOrderResponse.CurrentOrderResponseData? = null
        var status: Int? = null
        var message: String? = null
        var moreResultsExists: Boolean? = null
        var hasError: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for any field throws unexpectedNull at once. A missing
                    // key is only detected after the object ends.
                    currentOrderResponseData = currentOrderResponseDataAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("currentOrderResponseData", "data", reader)
                    // Clearing bit 0 turns -1 into -2, which records that data was supplied.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    status = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("status", "status", reader)
                }
                2 -> {
                    message = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("message", "message", reader)
                }
                3 -> {
                    moreResultsExists = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
                }
                4 -> {
                    hasError = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("hasError", "hasError", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value of -2 means data was read, so the primary constructor can run directly. The cast
        // holds because branch 0 never stores null.
        if (mask0 == -2) {
            return CurrentOrderResponse(currentOrderResponseData as CurrentOrderResponse.CurrentOrderResponseData,
                    status ?: throw com.squareup.moshi.internal.Util.missingProperty("status", "status", reader) ,
                    message ?: throw com.squareup.moshi.internal.Util.missingProperty("message", "message", reader) ,
                    moreResultsExists ?: throw com.squareup.moshi.internal.Util.missingProperty("moreResultsExists", "moreResultsExists", reader) ,
                    hasError ?: throw com.squareup.moshi.internal.Util.missingProperty("hasError", "hasError", reader) )
        } else {
            // Reaching this branch means data was absent. Kotlin's default-argument constructor
            // takes the usual parameters plus an int mask and a DefaultConstructorMarker. With bit
            // 0 set, it substitutes CurrentOrderResponseData() for the null that is passed.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: java.lang.reflect.Constructor<CurrentOrderResponse> = this.constructorRef ?:
            CurrentOrderResponse::class.java.getDeclaredConstructor(CurrentOrderResponse.CurrentOrderResponseData::class.java, Int::class.java, java.lang.String::class.java, Boolean::class.java, Boolean::class.java, Int::class.java, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // For example,
            // {"status":200,"message":"ok","moreResultsExists":false,"hasError":false} leaves
            // mask0 at -1, so the result carries a default data object.
            return localConstructor.newInstance(currentOrderResponseData,
                    status ?: throw com.squareup.moshi.internal.Util.missingProperty("status", "status", reader),
                    message ?: throw com.squareup.moshi.internal.Util.missingProperty("message", "message", reader),
                    moreResultsExists ?: throw com.squareup.moshi.internal.Util.missingProperty("moreResultsExists", "moreResultsExists", reader),
                    hasError ?: throw com.squareup.moshi.internal.Util.missingProperty("hasError", "hasError", reader),
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: CurrentOrderResponse?) {
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes all five keys, data included, so even a defaulted object is written with
        // its nested data object.
        writer.beginObject()
        writer.name("data")
        currentOrderResponseDataAdapter.toJson(writer, value_.currentOrderResponseData)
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

    override fun toString(): String {
        return "GeneratedJsonAdapter(CurrentOrderResponse)"
    }
}
