/*
 * Converts a CurrentOrderResponse.CurrentOrderResponseData to and from a JSON object with Moshi.
 * fromJson matches each key to its index in options and decodes the value with the adapter for
 * that type. It clears one bit in a mask for each property it sees. toJson writes the five keys
 * back in a fixed order. When any key is missing, the object is built through the Kotlin defaults
 * constructor, which is found by reflection once and kept in constructorRef for later calls.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CurrentOrderResponse_CurrentOrderResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CurrentOrderResponse.CurrentOrderResponseData>() {

    /**
     * Holds the cached defaults constructor; null means it has not been looked up yet, and
     * Volatile lets a constructor stored on one thread be seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<CurrentOrderResponse.CurrentOrderResponseData>? = null

    /**
     * The position of each name here is what selectName returns, so this order must match the 0 to
     * 4 branches in fromJson and the bit that each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "shipmentLocationDTOs", "shipmentCrateMobileDTOs", "shipmentLineItemMobileDTOs",
        "totalCount", "manifestOrderCountMap"
    )

    /**
     * Delegates decoding of the list and its elements to the List adapter Moshi builds for
     * ShipmentLocationResponse; the last argument only names the property.
     */
    private val nullableListOfShipmentLocationResponseAdapter:
            JsonAdapter<List<ShipmentLocationResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ShipmentLocationResponse::class.java
        ),
        emptySet(), "shipmentLocationResponseDTOS"
    )

    private val nullableListOfShipmentCrateResponseAdapter:
            JsonAdapter<List<ShipmentCrateResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ShipmentCrateResponse::class.java
        ),
        emptySet(), "shipmentCrateResponses"
    )

    private val nullableListOfShipmentLineItemResponseAdapter:
            JsonAdapter<List<ShipmentLineItemResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ShipmentLineItemResponse::class.java
        ),
        emptySet(), "shipmentLineItemResponseMobileDTOS"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "totalCount")

    /**
     * Decodes manifestOrderCountMap with no fixed shape, so Moshi's standard Object adapter turns
     * a JSON object into a Map, an array into a List and a number into a Double.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "manifestOrderCountMap")

    override fun fromJson(reader: JsonReader): CurrentOrderResponse.CurrentOrderResponseData {
        reader.beginObject()

        // A cleared bit marks a property read from the JSON; the others take their defaults.
        var mask0 = -1
        var shipmentLocationResponseDTOS: List<ShipmentLocationResponse>? = null
        var shipmentCrateResponseMobileDTOS: List<ShipmentCrateResponse>? = null
        var shipmentLineItemResponseMobileDTOS: List<ShipmentLineItemResponse>? = null
        // Starts at 0 only as a placeholder; it reaches the object only when bit 8 is cleared, and
        // otherwise the defaults constructor ignores it.
        var totalCount: Int = 0
        var manifestOrderCountMap: Any? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    shipmentLocationResponseDTOS =
                        nullableListOfShipmentLocationResponseAdapter.fromJson(reader)
                    // Clears bit 0 when shipmentLocationDTOs is present, even with a JSON null
                    // value; if the key repeats, the same bit is cleared again and the last value
                    // wins.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    shipmentCrateResponseMobileDTOS =
                        nullableListOfShipmentCrateResponseAdapter.fromJson(
                            reader
                        )
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    shipmentLineItemResponseMobileDTOS =
                        nullableListOfShipmentLineItemResponseAdapter.fromJson(
                            reader
                        )
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    // Rejects a null totalCount with a JsonDataException naming the property and
                    // the JSON path, because an Int cannot hold null.
                    totalCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "totalCount", "totalCount", reader
                        )
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    manifestOrderCountMap = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, nested objects included, so unknown keys
                    // are ignored instead of failing the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was present, so no default is needed.
        if (mask0 == 0x1f.inv()) {
            return CurrentOrderResponse.CurrentOrderResponseData(
                shipmentLocationResponseDTOS = shipmentLocationResponseDTOS,
                shipmentCrateResponses = shipmentCrateResponseMobileDTOS,
                shipmentLineItemResponseMobileDTOS = shipmentLineItemResponseMobileDTOS,
                totalCount = totalCount,
                manifestOrderCountMap = manifestOrderCountMap
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing properties.
        val localConstructor = this.constructorRef
            ?: CurrentOrderResponse.CurrentOrderResponseData::class.java.getDeclaredConstructor(
                List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Passes mask0 and a null marker, and each bit still set tells the constructor to use that
        // parameter's default. For example, if only totalCount and manifestOrderCountMap arrived,
        // mask0 is ~0x18, so bits 0 to 2 stay set and the three lists take their declared
        // defaults.
        return localConstructor.newInstance(
            shipmentLocationResponseDTOS,
            shipmentCrateResponseMobileDTOS,
            shipmentLineItemResponseMobileDTOS,
            totalCount,
            manifestOrderCountMap,
            mask0,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CurrentOrderResponse.CurrentOrderResponseData?
    ) {
        // Refuses to write null; a caller that needs null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every key on each call, in the same order as options, whatever the values are.
        writer.beginObject()
        writer.name("shipmentLocationDTOs")
        nullableListOfShipmentLocationResponseAdapter.toJson(
            writer,
            value_.shipmentLocationResponseDTOS
        )
        writer.name("shipmentCrateMobileDTOs")
        nullableListOfShipmentCrateResponseAdapter.toJson(
            writer,
            value_.shipmentCrateResponses
        )
        writer.name("shipmentLineItemMobileDTOs")
        nullableListOfShipmentLineItemResponseAdapter.toJson(
            writer,
            value_.shipmentLineItemResponseMobileDTOS
        )
        writer.name("totalCount")
        intAdapter.toJson(writer, value_.totalCount)
        writer.name("manifestOrderCountMap")
        nullableAnyAdapter.toJson(writer, value_.manifestOrderCountMap)
        writer.endObject()
    }

    override fun toString(): String {
        // 67 is only the starting capacity of the buffer and does not limit the result.
        return buildString(67) {
            append("GeneratedJsonAdapter(").append("CurrentOrderResponse.CurrentOrderResponseData").append(')')
        }
    }
}
