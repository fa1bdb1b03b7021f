/*
 * Converts an EntityDetailsResponse to and from a JSON object with the keys data, hasError,
 * message, moreResultsExists and status. fromJson walks the object once. It decodes each known key
 * with its delegate adapter, skips unknown keys and clears one mask bit per key read. A complete
 * object goes straight to the primary constructor, while a partial one goes through a cached
 * reflective constructor that applies the defaults declared on EntityDetailsResponse. toJson
 * writes all five keys in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EntityDetailsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<EntityDetailsResponse>() {

    /**
     * Unlike the DynamicStructureResponse adapter, moreResultsExists comes before status here,
     * which matches the parameter order of EntityDetailsResponse; each index also serves as the
     * mask bit for that parameter.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "data",
                    "hasError",
                    "message",
                    "moreResultsExists",
                    "status"
                                 )
    /**
     * Decodes the nested "data" object with the adapter the Moshi instance provides for
     * EntityDetailsResponseData.
     */
    private val entityDetailsResponseDataAdapter: JsonAdapter<EntityDetailsResponse.EntityDetailsResponseData> =
            moshi.adapter(
                    EntityDetailsResponse.EntityDetailsResponseData::class.java,
                    emptySet(), "entityDetailsResponseData"
                         )

    /**
     * One Boolean adapter serves both hasError and moreResultsExists.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(
                    Boolean::class.java, emptySet(),
                    "hasError"
                         )
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "message")
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<EntityDetailsResponse>? = null

    override fun fromJson(reader: JsonReader): EntityDetailsResponse? {
        var entityDetailsResponseData: EntityDetailsResponse.EntityDetailsResponseData? = null
        var hasError = false
        var message: String? = null
        var moreResultsExists = false
        var status = 0

        reader.beginObject()
        // Each cleared bit marks a parameter that was read and needs no default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A "data" key whose value is a JSON null fails here, even though a missing
                    // key would get the default payload.
                    entityDetailsResponseData = entityDetailsResponseDataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("entityDetailsResponseData", "data",
                                    reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    hasError = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hasError", "hasError", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("message", "message", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    moreResultsExists = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("moreResultsExists",
                                    "moreResultsExists",
                                    reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    status = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All parameters were present, so the primary constructor can be used.
        if (mask == 0xffffffe0.toInt()) {
            // Every bit from 0 to 4 is clear, so each local holds a parsed value and the non-null
            // casts hold.
            return EntityDetailsResponse(entityDetailsResponseData as EntityDetailsResponse.EntityDetailsResponseData,
                    hasError,
                    message as String,
                    moreResultsExists, status)
        }

        // Example: a body with only data and hasError leaves the mask at 0xfffffffc, with bits 2,
        // 3 and 4 still set, so message becomes "", moreResultsExists false and status 0 from the
        // class defaults. The constructor sought takes the five parameter types, the Int mask and
        // a marker.
        val constructorRef =
                this.constructorRef
                        ?: EntityDetailsResponse::class.java.getDeclaredConstructor(
                                EntityDetailsResponse.EntityDetailsResponseData::class.java,
                                Boolean::class.javaPrimitiveType,
                                String::class.java,
                                Boolean::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                                                                                                     ).apply {
                            this@EntityDetailsResponseJsonAdapter.constructorRef = this
                        }

        // Locals for bits still set are placeholders that the defaults override; the null fills
        // the marker parameter.
        return constructorRef.newInstance(entityDetailsResponseData,
                hasError, message,
                moreResultsExists,
                status, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: EntityDetailsResponse?) {
        // A null value is rejected; callers that need a JSON null should wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        entityDetailsResponseDataAdapter.toJson(writer, value_.entityDetailsResponseData)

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

    override fun toString(): String {
        return "GeneratedJsonAdapter(EntityDetailsResponse)"
    }
}
