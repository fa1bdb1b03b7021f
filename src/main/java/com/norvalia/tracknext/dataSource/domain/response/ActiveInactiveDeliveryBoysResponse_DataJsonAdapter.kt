/*
 * Reads and writes the JSON object behind ActiveInactiveDeliveryBoysResponse.Data, whose keys
 * "idle", "offine" and "online" each hold a list. fromJson matches each key against a prebuilt
 * options table and decodes its value with one of three list adapters built once from the Moshi
 * instance. It rejects null values and clears one bit of a mask for each key it sees. The mask
 * then picks either the plain constructor, when all three keys appeared, or a reflected
 * default-filling constructor that is looked up once and cached. toJson writes the same three keys
 * in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.norvalia.tracknext.dataSource.domain.response.ActiveInactiveDeliveryBoysResponse.Data
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ActiveInactiveDeliveryBoysResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data>() {
    /**
     * Cached reflected constructor; concurrent first calls may each look it up, and whichever
     * write lands last is reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<Data>? = null

    /**
     * The key order here fixes the indices 0, 1 and 2 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("idle",
            "offine", "online")

    private val listOfAnyAdapter: JsonAdapter<List<Any>> =
            moshi.adapter<List<Any>>(Types.newParameterizedType(List::class.java, Any::class.java),
            emptySet(), "idle")

    private val nullableListOfOfflineActiveInactiveDBResponseAdapter:
            JsonAdapter<List<OfflineActiveInactiveDBResponse>?> =
            moshi.adapter<List<OfflineActiveInactiveDBResponse>?>(Types.newParameterizedType(List::class.java,
            OfflineActiveInactiveDBResponse::class.java), emptySet(), "offlineActiveInactiveDBResponse")

    private val nullableListOfOnlineActiveInactiveDBResponseAdapter:
            JsonAdapter<List<OnlineActiveInactiveDBResponse>?> =
            moshi.adapter<List<OnlineActiveInactiveDBResponse>?>(Types.newParameterizedType(List::class.java,
            OnlineActiveInactiveDBResponse::class.java), emptySet(), "onlineActiveInactiveDBResponse")

    override fun fromJson(reader: JsonReader): Data {
        reader.beginObject()
        var idle: List<Any>? = null
        var offlineActiveInactiveDBResponse: List<OfflineActiveInactiveDBResponse>? = null

        var onlineActiveInactiveDBResponse: List<OnlineActiveInactiveDBResponse>? = null

        // All bits start set; each key read clears its own bit (bit 0 idle, bit 1 offine, bit 2
        // online), and a bit still set later means use the default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    idle = listOfAnyAdapter.fromJson(reader)
                    // A JSON null for any of the three keys is rejected here, even though the
                    // adapters accept null.
                    if(idle == null) {
                        throw Util.unexpectedNull("idle", "idle", reader)
                    }

                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    offlineActiveInactiveDBResponse = nullableListOfOfflineActiveInactiveDBResponseAdapter.fromJson(reader)
                    if(offlineActiveInactiveDBResponse == null) {
                        throw Util.unexpectedNull("offlineActiveInactiveDBResponse", "offine", reader)
                    }

                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    onlineActiveInactiveDBResponse = nullableListOfOnlineActiveInactiveDBResponseAdapter.fromJson(reader)
                    if(onlineActiveInactiveDBResponse == null) {
                        throw Util.unexpectedNull("onlineActiveInactiveDBResponse", "online", reader)
                    }

                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values; a repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with its three low bits cleared, so every key was present. Example: an object
        // with only idle and online gives -1 & ~1 & ~4 = -6, which goes to the else branch and
        // leaves offine at its default.
        return when(mask0) {
            -8 -> Data(
                    idle = idle!!,
                    offlineActiveInactiveDBResponse = offlineActiveInactiveDBResponse!!,
                    onlineActiveInactiveDBResponse = onlineActiveInactiveDBResponse!!
            )
            else -> {
                val localConstructorRef = this.constructorRef
                if(localConstructorRef == null) {
                    // The trailing Int and marker parameters match Kotlin's default-argument
                    // constructor, which takes the mask and fills every parameter whose bit is
                    // still set.
                    val localConstructorRef2 =
                            Data::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                            List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                    this.constructorRef = localConstructorRef2
                    localConstructorRef2
                } else {
                    localConstructorRef
                }.newInstance(idle, offlineActiveInactiveDBResponse, onlineActiveInactiveDBResponse, mask0, null)
            }
        }
    }

    /**
     * Writes all three keys in order; a null Data is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Data?) {
        if(value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idle")
        listOfAnyAdapter.toJson(writer, value_.idle)
        writer.name("offine")
        nullableListOfOfflineActiveInactiveDBResponseAdapter.toJson(writer, value_.offlineActiveInactiveDBResponse)
        writer.name("online")
        nullableListOfOnlineActiveInactiveDBResponseAdapter.toJson(writer, value_.onlineActiveInactiveDBResponse)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ActiveInactiveDeliveryBoysResponse.Data)"
    }
}
