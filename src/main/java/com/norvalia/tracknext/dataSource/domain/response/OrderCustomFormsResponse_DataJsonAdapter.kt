/*
 * Converts a single order custom forms Data entry to and from JSON with Moshi for three keys: a
 * map of string lists, a long location id and a boolean flag. fromJson clears one mask bit for
 * each key it reads. It calls the plain constructor when all three bits are cleared; otherwise it
 * calls a cached reflective constructor that uses the mask to fill in defaults. toJson always
 * writes all three keys.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderCustomFormsResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<OrderCustomFormsResponse.Data>() {

    private val options: JsonReader.Options = JsonReader.Options
        .of("eventCustomFormIdMap", "shipmentLocationId", "isCustomFormDataExist")

    /**
     * The value type is Map<String, List<String>>, built as a nested parameterized type so the
     * delegate decodes each list of strings.
     */
    private val mapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>> = moshi
        .adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "eventCustomFormIdMap")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "shipmentLocationId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isCustomFormDataExist")

    /**
     * Holds the reflective constructor after its first lookup; it is read and stored without
     * locking.
     */
    @Volatile private var constructorRef: Constructor<OrderCustomFormsResponse.Data>? = null

    override fun fromJson(reader: JsonReader): OrderCustomFormsResponse.Data {
        var eventCustomFormIdMap: Map<String, List<String>>? = null
        // These starting values are placeholders. When a key is absent, the mask bit makes the
        // constructor ignore the value passed for it.
        var shipmentLocationId: Long? = 0L
        var isCustomFormDataExist: Boolean? = false
        // A cleared bit marks a property that was read; set bits fall back to the constructor defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra server fields do
                    // not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for the map, the id or the flag throws an error; it does not
                    // fall back to the default.
                    eventCustomFormIdMap = mapOfStringListOfStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("eventCustomFormIdMap", "eventCustomFormIdMap", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    shipmentLocationId = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("shipmentLocationId", "shipmentLocationId", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    isCustomFormDataExist = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isCustomFormDataExist", "isCustomFormDataExist", reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // 7.inv() is -8, which means bits 0 to 2 are cleared and all three keys were read.
        if (mask0 == 7.inv()) {
            return OrderCustomFormsResponse.Data(
                eventCustomFormIdMap as Map<String, List<String>>,
                shipmentLocationId!!,
                isCustomFormDataExist!!)
        } else {
            // Example: {"shipmentLocationId":12} clears only bit 1, giving mask -3, so the map
            // defaults to empty and the flag to false. The looked-up signature is the three
            // property types, then the int mask and the marker.
            val localConstructor = this.constructorRef
                ?: OrderCustomFormsResponse.Data::class.java.getDeclaredConstructor(Map::class.java,
                    Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The null fills the marker parameter, and the mask tells the constructor which
            // arguments to replace with defaults.
            return localConstructor.newInstance(eventCustomFormIdMap, shipmentLocationId, isCustomFormDataExist,
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, data: OrderCustomFormsResponse.Data?) {
        // Only non-null values can be written; a null must be handled by wrapping the adapter with
        // nullSafe().
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventCustomFormIdMap")
        mapOfStringListOfStringAdapter.toJson(writer, data.eventCustomFormIdMap)
        writer.name("shipmentLocationId")
        longAdapter.toJson(writer, data.shipmentLocationId)
        writer.name("isCustomFormDataExist")
        booleanAdapter.toJson(writer, data.isCustomFormDataExist)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "OrderCustomFormsResponse.Data" + ")"
    }
}
