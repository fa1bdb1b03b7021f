/*
 * Converts between a JSON object and a CustomerCrateResponse.Data.Shipmentlineitem with Moshi.
 * fromJson matches each member name against a fixed name table and decodes the value with one of
 * five shared per-type adapters. It clears one bit in a mask for every property it sees. If every
 * bit is cleared it calls the plain constructor; otherwise it passes the mask to the Kotlin
 * default-arguments constructor, found once by reflection and cached in constructorRef, so absent
 * properties take the class's own defaults. toJson writes all 17 properties back in the table's
 * order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class CustomerCrateResponse_Data_ShipmentlineitemJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerCrateResponse.Data.Shipmentlineitem>() {
    /**
     * Returns a fixed label naming the target type; 65 is only the builder's starting capacity.
     */
    public override fun toString(): String = buildString(65) {
            append("GeneratedJsonAdapter(").append("CustomerCrateResponse.Data.Shipmentlineitem").append(')')
        }

    /**
     * selectName returns the position of the matched name in this list, so this order must stay in
     * step with the numbered branches in fromJson and with the bit each branch clears (index n
     * clears bit 1 shl n).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdByUserId",
            "createdOnDt", "id", "isActiveFl", "isDeleteFl", "itemCd", "itemName", "itemPrice",
            "itemQuantity", "itemType", "itemWeight", "loadedQuantity", "shipmentLineItemId",
            "statusCd", "unloadedQuantity", "updatedByUserId", "updatedOnDt")

    /**
     * Each type gets one adapter that every property of that type reuses: intAdapter serves all
     * seven Int properties, stringAdapter the five String ones, longAdapter and doubleAdapter two
     * each, booleanAdapter one.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "createdByUserId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "createdOnDt")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isActiveFl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "isDeleteFl")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "itemPrice")

    /**
     * Stays null until a read finds a missing property; after that the looked-up constructor is
     * reused. Concurrent first reads may each do the reflective lookup and each store an
     * equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<CustomerCrateResponse.Data.Shipmentlineitem>? = null

    override fun fromJson(reader: JsonReader): CustomerCrateResponse.Data.Shipmentlineitem {
        // These starting values are placeholders. A property read from JSON overwrites its slot,
        // and for a missing one the defaults constructor uses the class default instead, because
        // that property's mask bit is still set.
        var createdByUserId: Int? = 0
        var createdOnDt: Long? = 0L
        var id: Int? = 0
        var isActiveFl: Boolean? = false
        var isDeleteFl: String? = null
        var itemCd: String? = null
        var itemName: String? = null
        var itemPrice: Double? = 0.0
        var itemQuantity: Int? = 0
        var itemType: String? = null
        var itemWeight: Double? = 0.0
        var loadedQuantity: Int? = 0
        var shipmentLineItemId: Int? = 0
        var statusCd: String? = null
        var unloadedQuantity: Int? = 0
        var updatedByUserId: Int? = 0
        var updatedOnDt: Long? = 0L

        // One bit per property; a cleared bit marks a property read from the JSON
        var mask0 = -1
        // Fails unless the reader is positioned at the start of an object, so a JSON array or
        // primitive is rejected before any property is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in the options table are skipped together with their values, so
                    // extra fields do not stop the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any property throws the exception built by unexpectedNull
                    // rather than falling back to the default. A repeated name simply overwrites
                    // the earlier value, its bit being already clear.
                    createdByUserId = intAdapter.fromJson(reader) ?: throw unexpectedNull("createdByUserId", "createdByUserId", reader)
                    // Index 0 clears bit 0x1, index 1 clears 0x2, and so on up to 0x10000 for
                    // index 16; only the low 17 bits ever change.
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    createdOnDt = longAdapter.fromJson(reader) ?: throw unexpectedNull("createdOnDt", "createdOnDt", reader)
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (0x4.inv())
                }
                3 -> {
                    isActiveFl = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isActiveFl", "isActiveFl", reader)
                    mask0 = mask0 and (0x8.inv())
                }
                4 -> {
                    isDeleteFl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("isDeleteFl", "isDeleteFl", reader)
                    mask0 = mask0 and (0x10.inv())
                }
                5 -> {
                    itemCd = stringAdapter.fromJson(reader) ?: throw unexpectedNull("itemCd", "itemCd", reader)
                    mask0 = mask0 and (0x20.inv())
                }
                6 -> {
                    itemName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("itemName", "itemName", reader)
                    mask0 = mask0 and (0x40.inv())
                }
                7 -> {
                    itemPrice = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("itemPrice", "itemPrice", reader)
                    mask0 = mask0 and (0x80.inv())
                }
                8 -> {
                    itemQuantity = intAdapter.fromJson(reader) ?: throw unexpectedNull("itemQuantity", "itemQuantity", reader)
                    mask0 = mask0 and (0x100.inv())
                }
                9 -> {
                    itemType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("itemType", "itemType", reader)
                    mask0 = mask0 and (0x200.inv())
                }
                10 -> {
                    itemWeight = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("itemWeight", "itemWeight", reader)
                    mask0 = mask0 and (0x400.inv())
                }
                11 -> {
                    loadedQuantity = intAdapter.fromJson(reader) ?: throw unexpectedNull("loadedQuantity", "loadedQuantity", reader)
                    mask0 = mask0 and (0x800.inv())
                }
                12 -> {
                    shipmentLineItemId = intAdapter.fromJson(reader) ?: throw unexpectedNull("shipmentLineItemId", "shipmentLineItemId", reader)
                    mask0 = mask0 and (0x1000.inv())
                }
                13 -> {
                    statusCd = stringAdapter.fromJson(reader) ?: throw unexpectedNull("statusCd", "statusCd", reader)
                    mask0 = mask0 and (0x2000.inv())
                }
                14 -> {
                    unloadedQuantity = intAdapter.fromJson(reader) ?: throw unexpectedNull("unloadedQuantity", "unloadedQuantity", reader)
                    mask0 = mask0 and (0x4000.inv())
                }
                15 -> {
                    updatedByUserId = intAdapter.fromJson(reader) ?: throw unexpectedNull("updatedByUserId", "updatedByUserId", reader)
                    mask0 = mask0 and (0x8000.inv())
                }
                16 -> {
                    updatedOnDt = longAdapter.fromJson(reader) ?: throw unexpectedNull("updatedOnDt", "updatedOnDt", reader)
                    mask0 = mask0 and (0x10000.inv())
                }
            }
        }
        reader.endObject()
        // All 17 properties present: call the primary constructor directly
        if (mask0 == 0xfffe0000.toInt()) {
            // Each var was assigned a non-null value in its branch, so these casts only unwrap.
            // Example: a payload with all 17 names clears bits 0 through 16, leaving -1 and
            // 0x1FFFF.inv(), which is 0xfffe0000.
            return CustomerCrateResponse.Data.Shipmentlineitem(
                    createdByUserId as Int,
                    createdOnDt as Long,
                    id as Int,
                    isActiveFl as Boolean,
                    isDeleteFl as String,
                    itemCd as String,
                    itemName as String,
                    itemPrice as Double,
                    itemQuantity as Int,
                    itemType as String,
                    itemWeight as Double,
                    loadedQuantity as Int,
                    shipmentLineItemId as Int,
                    statusCd as String,
                    unloadedQuantity as Int,
                    updatedByUserId as Int,
                    updatedOnDt as Long)
        } else {
            // Some properties missing: use the synthetic defaults constructor with the mask
            val localConstructor = constructorRef ?:
                    CustomerCrateResponse.Data.Shipmentlineitem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }

            // The lookup above must list the constructor's parameter types in exact order: 17
            // property types, then the Int mask, then the marker type. Otherwise
            // getDeclaredConstructor throws NoSuchMethodException. Example: if only itemPrice is
            // absent, bit 0x80 stays set and mask0 is 0xfffe0080. The constructor then uses the
            // default for itemPrice and takes the other 16 values from the JSON, while the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                    createdByUserId,
                    createdOnDt,
                    id,
                    isActiveFl,
                    isDeleteFl,
                    itemCd,
                    itemName,
                    itemPrice,
                    itemQuantity,
                    itemType,
                    itemWeight,
                    loadedQuantity,
                    shipmentLineItemId,
                    statusCd,
                    unloadedQuantity,
                    updatedByUserId,
                    updatedOnDt, mask0, null)
        }
    }

    /**
     * A null value throws at once; only wrapping this adapter with nullSafe() lets null be written
     * as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CustomerCrateResponse.Data.Shipmentlineitem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written on each call, in the same order as the options table.
        // Properties that were missing on read therefore come back out with their defaulted values
        // rather than being omitted.
        writer.beginObject()
        writer.name("createdByUserId")
        intAdapter.toJson(writer, value_.createdByUserId)
        writer.name("createdOnDt")
        longAdapter.toJson(writer, value_.createdOnDt)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("isActiveFl")
        booleanAdapter.toJson(writer, value_.isActiveFl)
        writer.name("isDeleteFl")
        stringAdapter.toJson(writer, value_.isDeleteFl)
        writer.name("itemCd")
        stringAdapter.toJson(writer, value_.itemCd)
        writer.name("itemName")
        stringAdapter.toJson(writer, value_.itemName)
        writer.name("itemPrice")
        doubleAdapter.toJson(writer, value_.itemPrice)
        writer.name("itemQuantity")
        intAdapter.toJson(writer, value_.itemQuantity)
        writer.name("itemType")
        stringAdapter.toJson(writer, value_.itemType)
        writer.name("itemWeight")
        doubleAdapter.toJson(writer, value_.itemWeight)
        writer.name("loadedQuantity")
        intAdapter.toJson(writer, value_.loadedQuantity)
        writer.name("shipmentLineItemId")
        intAdapter.toJson(writer, value_.shipmentLineItemId)
        writer.name("statusCd")
        stringAdapter.toJson(writer, value_.statusCd)
        writer.name("unloadedQuantity")
        intAdapter.toJson(writer, value_.unloadedQuantity)
        writer.name("updatedByUserId")
        intAdapter.toJson(writer, value_.updatedByUserId)
        writer.name("updatedOnDt")
        longAdapter.toJson(writer, value_.updatedOnDt)
        writer.endObject()
    }
}
