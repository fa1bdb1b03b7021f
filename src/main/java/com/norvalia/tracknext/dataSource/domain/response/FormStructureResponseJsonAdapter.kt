/*
 * Converts FormStructureResponse to and from a JSON object with the names CommonDetails,
 * PickupDetails and DeliveryDetails, using one adapter for arbitrary values for all three. Reading
 * tracks in a bit mask which names were seen. When all three appear, the data class is built
 * directly; otherwise it is built through a lazily cached reflective constructor, so missing
 * fields take their declared null defaults. Writing emits all three names in that order, even when
 * values are null.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FormStructureResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<FormStructureResponse>() {
    @Volatile
    private var constructorRef: Constructor<FormStructureResponse>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("CommonDetails", "PickupDetails", "DeliveryDetails")
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "CommonDetails")

    override fun fromJson(reader: JsonReader): FormStructureResponse {
        reader.beginObject()
        var commonDetails: Any? = null
        var pickupDetails: Any? = null
        var deliveryDetails: Any? = null
        // Bits 0, 1 and 2 stay set while CommonDetails, PickupDetails and DeliveryDetails are
        // missing. A JSON null still clears its bit, because presence rather than value is
        // tracked.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // commonDetails
                    commonDetails = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    // pickupDetails
                    pickupDetails = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    // deliveryDetails
                    deliveryDetails = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // Example: with only PickupDetails present, mask is -1 and ~2 = -3, not -8, so the
        // reflective path passes -3 and the constructor defaults the other two fields to null.
        if (mask == -8) {
            return FormStructureResponse(CommonDetails = commonDetails, PickupDetails = pickupDetails, DeliveryDetails = deliveryDetails)
        }
        val localConstructor: Constructor<FormStructureResponse> = this.constructorRef ?: FormStructureResponse::class.java.getDeclaredConstructor(Any::class.java, Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(commonDetails, pickupDetails, deliveryDetails, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: FormStructureResponse?) {
        // A null value is rejected here; wrapping with nullSafe makes Moshi write JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CommonDetails")
        nullableAnyAdapter.toJson(writer, value_.CommonDetails)
        writer.name("PickupDetails")
        nullableAnyAdapter.toJson(writer, value_.PickupDetails)
        writer.name("DeliveryDetails")
        nullableAnyAdapter.toJson(writer, value_.DeliveryDetails)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("FormStructureResponse").append(')')
    }
}
