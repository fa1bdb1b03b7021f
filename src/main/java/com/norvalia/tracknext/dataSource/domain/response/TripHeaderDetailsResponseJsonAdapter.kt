/*
 * Converts TripHeaderDetailsResponse to and from JSON for Moshi through per-type delegate
 * adapters. fromJson reads the object once, matches each key against options, hands the value to
 * the adapter for its type and clears one bit of mask0 per key seen. The mask then picks between
 * the plain constructor and the Kotlin defaults constructor, which is looked up once and cached in
 * constructorRef. toJson always writes all five keys in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TripHeaderDetailsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TripHeaderDetailsResponse>() {
    /**
     * The order here fixes the indices selectName returns, from 0 for data to 4 for status, and
     * these match the when branches and mask bits 0x1 to 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data",
            "hasError",
            "message",
            "moreResultsExists",
            "status")

    private val dataAdapter: JsonAdapter<TripHeaderDetailsResponse.Data> =
            moshi.adapter(TripHeaderDetailsResponse.Data::class.java, emptySet(), "data")

    /**
     * Shared by both boolean keys, hasError and moreResultsExists.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasError")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "status")

    /**
     * Cached defaults constructor; concurrent first calls may each look it up, and each stores an
     * equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TripHeaderDetailsResponse>? = null

    override fun fromJson(reader: JsonReader): TripHeaderDetailsResponse {
        var data: TripHeaderDetailsResponse.Data? = null
        // Primitive slots start with a non-null placeholder because newInstance cannot pass null
        // into a primitive parameter; when the key is missing, the defaults constructor ignores
        // this value.
        var hasError: Boolean? = false
        var message: String? = null
        var moreResultsExists: Boolean? = false
        var status: Int? = 0
        // Starts with all bits set; if bit i is still set at the end, key i was never seen and its
        // default must be used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default;
                    // only a missing key gets the default.
                    data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                            reader)
                    // Clears bit 0; for example, after reading only data and status, mask0 is
                    // 0xffffffee.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    hasError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasError",
                            "hasError", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    moreResultsExists = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means bits 0 to 4 are all cleared, so every key arrived and none of the !!
        // assertions can fail.
        return if (mask0 == 0xffffffe0.toInt()) {
            TripHeaderDetailsResponse(
                    data!!,
                    hasError!!,
                    message!!,
                    moreResultsExists!!,
                    status!!
            )
        } else {
            // At least one key was missing; for example, with only status absent mask0 is
            // 0xfffffff0, so the defaults constructor sets status to 0 and keeps the four values
            // that were read.
            val localConstructor: Constructor<TripHeaderDetailsResponse> =
                this.constructorRef ?:
                    TripHeaderDetailsResponse::class.java.getDeclaredConstructor(
                                        TripHeaderDetailsResponse.Data::class.java,
                                        Boolean::class.javaPrimitiveType,
                                        String::class.java,
                                        Boolean::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The mask fills the extra Int parameter and null fills the marker slot.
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

    /**
     * A null value is refused; a non-null value is written with all five keys, including those
     * that still hold defaults.
     */
    override fun toJson(writer: JsonWriter, value: TripHeaderDetailsResponse?) {
	    if (value == null) {
		    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
	    writer.name("data")
	    dataAdapter.toJson(writer, value.data)	    
	    writer.name("hasError")
	    booleanAdapter.toJson(writer, value.hasError)	    
	    writer.name("message")
	    stringAdapter.toJson(writer, value.message)	    
	    writer.name("moreResultsExists")
	    booleanAdapter.toJson(writer, value.moreResultsExists)	    
	    writer.name("status")
	    intAdapter.toJson(writer, value.status)	    
	    writer.endObject()
    }

    override fun toString(): String {
        // Initial capacity 47 is exactly the length of
        // GeneratedJsonAdapter(TripHeaderDetailsResponse).
        return StringBuilder(47).append("GeneratedJsonAdapter(").append("TripHeaderDetailsResponse").append(')').toString()
    }
}
