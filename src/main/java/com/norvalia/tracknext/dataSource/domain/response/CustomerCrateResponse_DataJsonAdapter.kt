/*
 * Converts between JSON objects and CustomerCrateResponse.Data using Moshi, reading 18 named
 * properties and writing them back in the same fixed order. fromJson matches each key against
 * options and parses it with the delegate adapter for its type. It also clears one bit of mask0
 * for each property it finds. If every property was found, the object is built with its ordinary
 * constructor; otherwise a default-argument constructor found by reflection is cached in
 * constructorRef and receives mask0, so absent properties take the class's defaults. The order of
 * options, the when branch numbers and the mask bits must stay aligned.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull

import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only during construction, to look up the delegate adapters. Besides
 * those adapters, the only state kept between calls is the cached constructor.
 */
class CustomerCrateResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerCrateResponse.Data>() {
    /**
     * selectName returns the position of a key in this list. That position is the when branch that
     * handles the key and also the mask bit it clears, so inserting or reordering names here means
     * renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("crateAmount", "crateCd", "crateType",
        "createdByUserId", "createdOnDt", "id", "isActiveFl", "isDeleteFl", "loadedUnits", "noOfUnits",
        "orderNo", "shipmentDetailsId", "shipmentMappingId", "shipmentlineitems", "statusCd", "unloadedUnits",
        "updatedByUserId", "updatedOnDt")

    /**
     * One adapter per Kotlin type is shared by every property of that type. The name argument
     * mentions only the first such property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "crateAmount")

    /**
     * In fromJson, a null produced by this adapter is treated as an error rather than stored, so
     * the non-null String properties never receive null from JSON.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "crateCd")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "createdOnDt")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isActiveFl")

    /**
     * The parameterized type keeps the element class, so each array entry is parsed as a
     * Shipmentlineitem rather than as a raw map.
     */
    private val listOfShipmentlineitemAdapter:
            JsonAdapter<List<CustomerCrateResponse.Data.Shipmentlineitem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CustomerCrateResponse.Data.Shipmentlineitem::class.java), emptySet(), "shipmentlineitems")

    /**
     * Filled lazily by the first fromJson call that lacks a property. Volatile makes a stored
     * constructor visible to other threads; two threads racing here may both look it up, and each
     * stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CustomerCrateResponse.Data>? = null

    /**
     * Consumes exactly one JSON object from the reader. It returns a new Data, or throws when a
     * known property holds a value its adapter turns into null.
     */
    override fun fromJson(reader: JsonReader): CustomerCrateResponse.Data {
        // Properties that are never seen keep these placeholders (0, false or null). The
        // placeholders reach only the reflective constructor, where the set mask bit makes it use
        // the default instead.
        var crateAmount: Int = 0
        var crateCd: String? = null
        var crateType: String? = null
        var createdByUserId: Int = 0
        var createdOnDt: Long = 0
        var id: Int = 0
        var isActiveFl: Boolean = false
        var isDeleteFl: String? = null
        var loadedUnits: Int = 0
        var noOfUnits: Int = 0
        var orderNo: String? = null
        var shipmentDetailsId: Int = 0
        var shipmentMappingId: Int = 0
        var shipmentlineitems: List<CustomerCrateResponse.Data.Shipmentlineitem>? = null
        var statusCd: String? = null
        var unloadedUnits: Int = 0
        var updatedByUserId: Int = 0
        var updatedOnDt: Long = 0
        // Starts with all 32 bits set; bit i is cleared once property i has been read. Only the
        // low 18 bits are ever cleared, so the upper 14 stay set.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from options yields -1. A duplicate key selects the same branch again,
            // overwriting the earlier value and clearing an already-cleared bit, which does
            // nothing.
            when (reader.selectName(options)) {
                0 -> {
                    // unexpectedNull builds the exception using the property name and the JSON
                    // name, which are identical here, plus the reader's position. The exception is
                    // thrown immediately, so reading stops.
                    crateAmount = intAdapter.fromJson(reader) ?: throw unexpectedNull("crateAmount",
                        "crateAmount", reader)

                    // Bit 0 for the first option. Each later branch uses the next power of two, so
                    // branch 17 clears 131072, which is 2^17.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    crateCd = stringAdapter.fromJson(reader) ?: throw unexpectedNull("crateCd",
                        "crateCd", reader)

                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    crateType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("crateType",
                        "crateType", reader)

                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    createdByUserId = intAdapter.fromJson(reader) ?: throw unexpectedNull("createdByUserId",
                        "createdByUserId", reader)

                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    createdOnDt = longAdapter.fromJson(reader) ?: throw unexpectedNull("createdOnDt",
                        "createdOnDt", reader)

                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    isActiveFl = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isActiveFl",
                        "isActiveFl", reader)

                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    isDeleteFl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("isDeleteFl",
                        "isDeleteFl", reader)

                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    loadedUnits = intAdapter.fromJson(reader) ?: throw unexpectedNull("loadedUnits",
                        "loadedUnits", reader)

                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    noOfUnits = intAdapter.fromJson(reader) ?: throw unexpectedNull("noOfUnits",
                        "noOfUnits", reader)

                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    orderNo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("orderNo", "orderNo",
                        reader)

                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    shipmentDetailsId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "shipmentDetailsId", "shipmentDetailsId", reader)
                    mask0 = mask0 and 2048.inv()

                }
                12 -> {
                    shipmentMappingId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "shipmentMappingId", "shipmentMappingId", reader)
                    mask0 = mask0 and 4096.inv()

                }
                13 -> {
                    shipmentlineitems = listOfShipmentlineitemAdapter.fromJson(reader) ?:
                            throw unexpectedNull("shipmentlineitems", "shipmentlineitems", reader)
                    mask0 = mask0 and 8192.inv()

                }
                14 -> {
                    statusCd = stringAdapter.fromJson(reader) ?: throw unexpectedNull("statusCd",
                        "statusCd", reader)

                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    unloadedUnits = intAdapter.fromJson(reader) ?: throw unexpectedNull("unloadedUnits",
                        "unloadedUnits", reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    updatedByUserId = intAdapter.fromJson(reader) ?: throw unexpectedNull("updatedByUserId",
                        "updatedByUserId", reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    updatedOnDt = longAdapter.fromJson(reader) ?: throw unexpectedNull("updatedOnDt",
                        "updatedOnDt", reader)
                    mask0 = mask0 and 131072.inv()
                }
                -1 -> {
                    // Unknown keys are consumed, name then value, so the next hasNext call sees
                    // the following key. They leave the mask unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Fails if the reader is not at the end of the current object, which keeps the reader's
        // nesting consistent for the caller.
        reader.endObject()
        // All 18 properties were present in the JSON
        if (mask0 == -262144) {
            // Reached only when all 18 low bits are cleared, because -262144 equals -1 with bits
            // 0–17 cleared. Every cleared bit means its variable was assigned a non-null value, so
            // these casts hold.
            return CustomerCrateResponse.Data(
                    crateAmount,
                    crateCd as String,
                    crateType as String,
                    createdByUserId,
                    createdOnDt,
                    id,
                    isActiveFl,
                    isDeleteFl as String,
                    loadedUnits,
                    noOfUnits,
                    orderNo as String,
                    shipmentDetailsId,
                    shipmentMappingId,
                    shipmentlineitems as List<CustomerCrateResponse.Data.Shipmentlineitem>,
                    statusCd as String,
                    unloadedUnits,
                    updatedByUserId,
                    updatedOnDt
            )
        } else {
            // Copied into a local so the null check and later use see the same reference, even if
            // another thread writes the field in between.
            var temp_constructorRef = this.constructorRef

            if (temp_constructorRef == null) {

                // The 18 property types are followed by an Int for the mask and the marker class.
                // That signature selects the constructor Kotlin provides for default arguments, in
                // which a set mask bit means the corresponding parameter is replaced by its
                // declared default.
                temp_constructorRef = CustomerCrateResponse.Data::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
                )

                    // Stored only after a successful lookup. A lookup failure propagates out of
                    // fromJson and leaves the cache empty for the next call.
                    this.constructorRef = temp_constructorRef

            }

            // Example: JSON lacking only orderNo leaves bit 10 set, so mask0 is -262144 + 1024 =
            // -261120. The null passed for orderNo is then ignored in favour of its default. The
            // final null fills the marker parameter.
            return temp_constructorRef.newInstance(
                    crateAmount,
                    crateCd,
                    crateType,
                    createdByUserId,
                    createdOnDt,
                    id,
                    isActiveFl,
                    isDeleteFl,
                    loadedUnits,
                    noOfUnits,
                    orderNo,
                    shipmentDetailsId,
                    shipmentMappingId,
                    shipmentlineitems,
                    statusCd,
                    unloadedUnits,
                    updatedByUserId,
                    updatedOnDt,
                mask0,
                null
            )

        }
    }

    /**
     * Writes every property unconditionally, in the same order as options, so output always
     * contains all 18 keys.
     */
    override fun toJson(writer: JsonWriter, `value`: CustomerCrateResponse.Data?) {
        if (`value` == null) {
            // A null top-level value is rejected rather than written as JSON null. Callers that
            // need null output must wrap this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("crateAmount")
        intAdapter.toJson(writer, `value`.crateAmount)
        writer.name("crateCd")
        stringAdapter.toJson(writer, `value`.crateCd)
        writer.name("crateType")
        stringAdapter.toJson(writer, `value`.crateType)
        writer.name("createdByUserId")
        intAdapter.toJson(writer, `value`.createdByUserId)
        writer.name("createdOnDt")
        longAdapter.toJson(writer, `value`.createdOnDt)
        writer.name("id")
        intAdapter.toJson(writer, `value`.id)
        writer.name("isActiveFl")
        booleanAdapter.toJson(writer, `value`.isActiveFl)
        writer.name("isDeleteFl")
        stringAdapter.toJson(writer, `value`.isDeleteFl)
        writer.name("loadedUnits")
        intAdapter.toJson(writer, `value`.loadedUnits)
        writer.name("noOfUnits")
        intAdapter.toJson(writer, `value`.noOfUnits)
        writer.name("orderNo")
        stringAdapter.toJson(writer, `value`.orderNo)
        writer.name("shipmentDetailsId")
        intAdapter.toJson(writer, `value`.shipmentDetailsId)
        writer.name("shipmentMappingId")
        intAdapter.toJson(writer, `value`.shipmentMappingId)
        writer.name("shipmentlineitems")
        // The list is written element by element through the Shipmentlineitem adapter that Moshi
        // resolved for the list type.
        listOfShipmentlineitemAdapter.toJson(writer, `value`.shipmentlineitems)
        writer.name("statusCd")
        stringAdapter.toJson(writer, `value`.statusCd)
        writer.name("unloadedUnits")
        intAdapter.toJson(writer, `value`.unloadedUnits)
        writer.name("updatedByUserId")
        intAdapter.toJson(writer, `value`.updatedByUserId)
        writer.name("updatedOnDt")
        longAdapter.toJson(writer, `value`.updatedOnDt)
        writer.endObject()
    }

    override fun toString(): String {
        // Produces a fixed label naming the adapter and its target type, used for debugging
        // output. The 48 is only the builder's starting capacity.
        return buildString(48) {
           append("GeneratedJsonAdapter(").append("CustomerCrateResponse.Data").append(')')
        }
    }
}
