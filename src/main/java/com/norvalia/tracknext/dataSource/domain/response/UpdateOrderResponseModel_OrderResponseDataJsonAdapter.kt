/*
 * Maps UpdateOrderResponseModel.OrderResponseData to and from JSON whose keys differ from the
 * Kotlin property names. The keys shipmentLocationDTOs, shipmentCrateMobileDTOs and
 * shipmentLineItemMobileDTOs fill shipmentLocationResponseDTOS, shipmentCrateResponses and
 * shipmentLineItemResponseMobileDTOS. fromJson collects the three lists and tracks seen keys in a
 * bit mask. It then either calls the constructor directly or goes through a cached reflected
 * constructor that supplies defaults. toJson writes the same JSON keys, so its output read back by
 * fromJson lands in the same properties.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateOrderResponseModel_OrderResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateOrderResponseModel.OrderResponseData>() {
    /**
     * The indices 0–2 follow this order and must stay aligned with the when branches and with the
     * bit each branch clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("shipmentLocationDTOs", "shipmentCrateMobileDTOs",
        "shipmentLineItemMobileDTOs")

    /**
     * The list and each of its elements may be null; non-null elements are decoded by whatever
     * adapter Moshi supplies for ShipmentLocationResponse.
     */
    private val nullableListOfShipmentLocationResponseAdapter:
            JsonAdapter<List<ShipmentLocationResponse?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ShipmentLocationResponse::class.java),
            emptySet(), "shipmentLocationResponseDTOS")

    private val nullableListOfShipmentCrateResponseAdapter:
            JsonAdapter<List<ShipmentCrateResponse?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ShipmentCrateResponse::class.java),
            emptySet(), "shipmentCrateResponses")

    private val nullableListOfShipmentLineItemResponseAdapter:
            JsonAdapter<List<ShipmentLineItemResponse?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ShipmentLineItemResponse::class.java),
            emptySet(), "shipmentLineItemResponseMobileDTOS")

    @Volatile
    private var constructorRef: Constructor<UpdateOrderResponseModel.OrderResponseData>? = null

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("UpdateOrderResponseModel.OrderResponseData")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateOrderResponseModel.OrderResponseData {
        var shipmentLocationResponseDTOS: List<ShipmentLocationResponse?>? = null
        var shipmentCrateResponses: List<ShipmentCrateResponse?>? = null
        var shipmentLineItemResponseMobileDTOS: List<ShipmentLineItemResponse?>? = null
        // Each bit still set marks a parameter that keeps its default value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier list; its bit is already clear, so the
                // mask does not change.
                0 -> { shipmentLocationResponseDTOS =
                    nullableListOfShipmentLocationResponseAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> { shipmentCrateResponses =
                    nullableListOfShipmentCrateResponseAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> { shipmentLineItemResponseMobileDTOS =
                    nullableListOfShipmentLineItemResponseAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                -1 -> {
                    // An unknown key is consumed together with its value, so the reader is left on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, a body with only shipmentCrateMobileDTOs clears bit 1 alone and leaves
        // 0xfffffffd. That differs from 0xfffffff8, so the other two properties take their
        // constructor defaults through the reflected path.
        if (mask == 0xfffffff8.toInt()) {
            return UpdateOrderResponseModel.OrderResponseData(
                shipmentLocationResponseDTOS = shipmentLocationResponseDTOS as List<ShipmentLocationResponse>?,
                shipmentCrateResponses = shipmentCrateResponses as List<ShipmentCrateResponse>?,
                shipmentLineItemResponseMobileDTOS = shipmentLineItemResponseMobileDTOS as List<ShipmentLineItemResponse>?
            )
        } else {
            // The parameter types are three Lists, the int mask and the marker type. They must
            // match the declared properties in count and order, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<UpdateOrderResponseModel.OrderResponseData> =
                this.constructorRef
                    ?: UpdateOrderResponseModel.OrderResponseData::class.java.getDeclaredConstructor(
                        List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(shipmentLocationResponseDTOS, shipmentCrateResponses,
                shipmentLineItemResponseMobileDTOS, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UpdateOrderResponseModel.OrderResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("shipmentLocationDTOs")
        nullableListOfShipmentLocationResponseAdapter.toJson(writer,
            value.shipmentLocationResponseDTOS)
        writer.name("shipmentCrateMobileDTOs")
        nullableListOfShipmentCrateResponseAdapter.toJson(writer, value.shipmentCrateResponses)
        writer.name("shipmentLineItemMobileDTOs")
        nullableListOfShipmentLineItemResponseAdapter.toJson(writer,
            value.shipmentLineItemResponseMobileDTOS)
        writer.endObject()
    }
}
