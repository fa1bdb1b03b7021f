/*
 * Converts ShipmentLineItemResponse objects to and from JSON objects with Moshi. fromJson matches
 * each key against options and reads its value with the delegate adapter for that type. It also
 * clears one bit in mask0 for each of the 21 known keys it meets. If every key was seen, it calls
 * the constructor directly. Otherwise it calls, through reflection, a constructor that takes the
 * mask and supplies defaults for the parameters whose bits are still set, and caches that
 * constructor in constructorRef. toJson writes all 21 properties in the same order as options.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ShipmentLineItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShipmentLineItemResponse>() {
    /**
     * The position of each key fixes the index selectName returns. Index n selects branch n in
     * fromJson, which clears bit 1 shl n in mask0, so adding or reordering keys means changing all
     * three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shipmentLineItemId",
            "statusCd", "shipmentDetailsId", "itemCd", "itemName", "itemPrice", "itemQuantity",
            "shipmentCrateMappingId", "itemType", "itemWeight", "loadedQuantity", "unloadedQuantity",
            "itemCrateMappingCode", "length", "width", "height", "weight", "isScanned",
            "tempLineItemStatus", "isLineItemClicked", "isNewItem")

    /**
     * One delegate per JSON type is shared by every property of that type: this Long one serves
     * shipmentLineItemId, shipmentDetailsId and shipmentCrateMappingId, and the same sharing holds
     * for each delegate below.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "shipmentLineItemId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "statusCd")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "itemPrice")

    /**
     * Nullable delegates may return null for a JSON null, and that null is stored as is. The
     * non-null delegates above get a null check in fromJson instead.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "itemType")

    /**
     * javaObjectType asks for the boxed java.lang.Double, so the adapter's type can carry null;
     * the same holds for the Boolean and Int delegates below.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "length")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isScanned")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "isNewItem")

    /**
     * Filled on the first parse that takes the reflection path and reused after that. Volatile
     * makes the stored reference visible to other threads; threads that arrive together before it
     * is set may each look it up, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<ShipmentLineItemResponse>? = null

    /**
     * 46 is the exact length of the text built, 21 + 24 + 1 characters.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ShipmentLineItemResponse").append(')') }

    override fun fromJson(reader: JsonReader): ShipmentLineItemResponse {
        var shipmentLineItemId = 0L
        var statusCd = ""
        var shipmentDetailsId = 0L
        var itemCd = ""
        var itemName = ""
        var itemPrice = 0.0
        var itemQuantity = 0.0
        var shipmentCrateMappingId = 0L
        var itemType: String? = null
        var itemWeight = 0.0
        var loadedQuantity = 0.0
        var unloadedQuantity = 0.0
        var itemCrateMappingCode = ""
        var length: Double? = null
        var width: Double? = null
        var height: Double? = null
        var weight: Double? = null
        var isScanned: Boolean? = null
        var tempLineItemStatus: String? = null
        var isLineItemClicked: Boolean? = null
        var isNewItem: Int? = null
        // mask0 starts with all 32 bits set and each key read clears its own bit. After the loop,
        // a set bit among the low 21 marks a key that never appeared, and on the reflection path
        // that parameter gets the constructor's default instead of the value held here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included, so extra fields in the payload do not stop the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, the later value overwrites the earlier one and the bit
                    // stays cleared.
                    val res = longAdapter.fromJson(reader)
                    if (res == null) {
                        // An explicit JSON null for a non-null property throws a JsonDataException
                        // naming the field and the reader's path; it does not fall back to a
                        // default.
                        throw unexpectedNull("shipmentLineItemId", "shipmentLineItemId", reader)
                    } else {
                        shipmentLineItemId = res
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    val res = stringAdapter.fromJson(reader)
                    if (res == null) {
                        throw unexpectedNull("statusCd", "statusCd", reader)
                    } else {
                        statusCd = res
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    val res = longAdapter.fromJson(reader)
                    if (res == null) {
                        throw unexpectedNull("shipmentDetailsId", "shipmentDetailsId", reader)
                    } else {
                        shipmentDetailsId = res
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    val res = stringAdapter.fromJson(reader)
                    if (res == null) {
                        throw unexpectedNull("itemCd", "itemCd", reader)
                    } else {
                        itemCd = res
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    val res = stringAdapter.fromJson(reader)
                    if (res == null) {
                        throw unexpectedNull("itemName", "itemName", reader)
                    } else {
                        itemName = res
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    val res = doubleAdapter.fromJson(reader)
                    if (res == null) {
                        throw unexpectedNull("itemPrice", "itemPrice", reader)
                    } else {
                        itemPrice = res
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    val res = doubleAdapter.fromJson(reader)
                    if (res == null) {
                        throw unexpectedNull("itemQuantity", "itemQuantity", reader)
                    } else {
                        itemQuantity = res
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    val res = longAdapter.fromJson(reader)
                    if (res == null) {
                        throw unexpectedNull("shipmentCrateMappingId", "shipmentCrateMappingId",
                            reader)
                    } else {
                        shipmentCrateMappingId = res
                    }
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    // A JSON null here is stored and still clears the bit, so an explicit null
                    // gives itemType null rather than the constructor's default; the same holds
                    // for the other nullable branches.
                    itemType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    val res = doubleAdapter.fromJson(reader)
                    if (res == null) {
                        throw unexpectedNull("itemWeight", "itemWeight", reader)
                    } else {
                        itemWeight = res
                    }
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    val res = doubleAdapter.fromJson(reader)
                    if (res == null) {
                        throw unexpectedNull("loadedQuantity", "loadedQuantity", reader)
                    } else {
                        loadedQuantity = res
                    }
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    val res = doubleAdapter.fromJson(reader)
                    if (res == null) {
                        throw unexpectedNull("unloadedQuantity", "unloadedQuantity", reader)
                    } else {
                        unloadedQuantity = res
                    }
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    val res = stringAdapter.fromJson(reader)
                    if (res == null) {
                        throw unexpectedNull("itemCrateMappingCode", "itemCrateMappingCode",
                            reader)
                    } else {
                        itemCrateMappingCode = res
                    }
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    length = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    width = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    height = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    weight = nullableDoubleAdapter.fromJson(reader)
                    // 0x1_0000 is bit 16 for index 16; in every branch the bit equals 1 shl index.
                    mask0 = mask0 and 0x1_0000.inv()
                }
                17 -> {
                    isScanned = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2_0000.inv()
                }
                18 -> {
                    tempLineItemStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4_0000.inv()
                }
                19 -> {
                    isLineItemClicked = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8_0000.inv()
                }
                20 -> {
                    isNewItem = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10_0000.inv()
                }
                else -> {}
            }
        }
        reader.endObject()
        // 0xFFE0_0000 has only the upper 11 bits set, which means bits 0 to 20 are all cleared.
        // For example, a payload missing only isNewItem leaves bit 20 (0x10_0000) set, so mask0 is
        // 0xFFF0_0000 and the else branch runs.
        if (mask0 == 0xFFE0_0000.toInt()) {
            // All parameters with reflection defaults are present.
            return ShipmentLineItemResponse(
                shipmentLineItemId = shipmentLineItemId,
                statusCd = statusCd,
                shipmentDetailsId = shipmentDetailsId,
                itemCd = itemCd,
                itemName = itemName,
                itemPrice = itemPrice,
                itemQuantity = itemQuantity,
                shipmentCrateMappingId = shipmentCrateMappingId,
                itemType = itemType,
                itemWeight = itemWeight,
                loadedQuantity = loadedQuantity,
                unloadedQuantity = unloadedQuantity,
                itemCrateMappingCode = itemCrateMappingCode,
                length = length,
                width = width,
                height = height,
                weight = weight,
                isScanned = isScanned,
                tempLineItemStatus = tempLineItemStatus,
                isLineItemClicked = isLineItemClicked,
                isNewItem = isNewItem
            )
        } else {
            // The types must match the defaulting constructor exactly, or getDeclaredConstructor
            // throws NoSuchMethodException. Non-null properties use primitive classes and nullable
            // ones use boxed classes. The Int class after them is the mask parameter, followed by
            // the marker type.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            ShipmentLineItemResponse::class.java.getDeclaredConstructor(Long::class.java,
                    String::class.java, Long::class.java, String::class.java, String::class.java,
                    Double::class.java, Double::class.java, Long::class.java, String::class.java,
                    Double::class.java, Double::class.java, Double::class.java, String::class.java,
                    Double::class.javaObjectType, Double::class.javaObjectType,
                    Double::class.javaObjectType, Double::class.javaObjectType,
                    Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it}
            // mask0 tells the constructor which parameters to replace with their defaults, and the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                shipmentLineItemId,
                statusCd,
                shipmentDetailsId,
                itemCd,
                itemName,
                itemPrice,
                itemQuantity,
                shipmentCrateMappingId,
                itemType,
                itemWeight,
                loadedQuantity,
                unloadedQuantity,
                itemCrateMappingCode,
                length,
                width,
                height,
                weight,
                isScanned,
                tempLineItemStatus,
                isLineItemClicked,
                isNewItem,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws here; callers that need to write null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ShipmentLineItemResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All 21 names are written on every call. For a nullable property holding null, the
        // writer's serializeNulls setting decides whether the pair appears in the output.
        writer.beginObject()
        writer.name("shipmentLineItemId")
        longAdapter.toJson(writer, value.shipmentLineItemId)
        writer.name("statusCd")
        stringAdapter.toJson(writer, value.statusCd)
        writer.name("shipmentDetailsId")
        longAdapter.toJson(writer, value.shipmentDetailsId)
        writer.name("itemCd")
        stringAdapter.toJson(writer, value.itemCd)
        writer.name("itemName")
        stringAdapter.toJson(writer, value.itemName)
        writer.name("itemPrice")
        doubleAdapter.toJson(writer, value.itemPrice)
        writer.name("itemQuantity")
        doubleAdapter.toJson(writer, value.itemQuantity)
        writer.name("shipmentCrateMappingId")
        longAdapter.toJson(writer, value.shipmentCrateMappingId)
        writer.name("itemType")
        nullableStringAdapter.toJson(writer, value.itemType)
        writer.name("itemWeight")
        doubleAdapter.toJson(writer, value.itemWeight)
        writer.name("loadedQuantity")
        doubleAdapter.toJson(writer, value.loadedQuantity)
        writer.name("unloadedQuantity")
        doubleAdapter.toJson(writer, value.unloadedQuantity)
        writer.name("itemCrateMappingCode")
        stringAdapter.toJson(writer, value.itemCrateMappingCode)
        writer.name("length")
        nullableDoubleAdapter.toJson(writer, value.length)
        writer.name("width")
        nullableDoubleAdapter.toJson(writer, value.width)
        writer.name("height")
        nullableDoubleAdapter.toJson(writer, value.height)
        writer.name("weight")
        nullableDoubleAdapter.toJson(writer, value.weight)
        writer.name("isScanned")
        nullableBooleanAdapter.toJson(writer, value.isScanned)
        writer.name("tempLineItemStatus")
        nullableStringAdapter.toJson(writer, value.tempLineItemStatus)
        writer.name("isLineItemClicked")
        nullableBooleanAdapter.toJson(writer, value.isLineItemClicked)
        writer.name("isNewItem")
        nullableIntAdapter.toJson(writer, value.isNewItem)
        writer.endObject()
    }
}
