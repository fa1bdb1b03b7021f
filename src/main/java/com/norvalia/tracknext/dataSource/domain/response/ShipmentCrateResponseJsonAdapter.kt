/*
 * Reads and writes ShipmentCrateResponse as a JSON object with 17 named properties, using Moshi.
 * Three shared nullable adapters, one each for Int, String and Double, handle every property value
 * in both directions. On reading, fromJson records which names appeared in a bit mask. If every
 * name appeared, it calls the class's constructor directly. If any name is missing, it calls a
 * reflective constructor that takes that mask, so missing properties get their declared defaults.
 * On writing, toJson emits all 17 names in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShipmentCrateResponseJsonAdapter(
        moshi: Moshi) : JsonAdapter<ShipmentCrateResponse>() {
    /**
     * The position of each name in this list is the index that selectName returns, and fromJson
     * uses that index both as its when branch and as the bit it clears, so reordering or inserting
     * a name means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shipmentMappingId",
      "crateCd",
      "noOfUnits",
      "statusCd", 
      "shipmentDetailsId",
      "loadedUnits", 
      "unloadedUnits", 
      "crateAmount", 
      "crateWeight",
      "crateType",
      "crateLocation",
      "barcode",
      "shipmentItemId", 
      "shipmentCrateMappingId",
      "tempCrateStatus", 
      "tempCrateCount",
      "isNewCrate")

    /**
     * This one Int adapter serves every Int property, both when reading and when writing, not only
     * shipmentMappingId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = 
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "shipmentMappingId")

    /**
     * This one String adapter serves every String property, including tempCrateCount.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(),
      "crateCd")

    /**
     * This one Double adapter serves noOfUnits, crateAmount and crateWeight.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(),
      "noOfUnits")

    @Volatile
    private var constructorRef: Constructor<ShipmentCrateResponse>? = null

    /**
     * The capacity of 43 only sizes the builder's initial buffer; the text stays the same if it is
     * too small.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ShipmentCrateResponse").append(')')
    }

    /**
     * Unknown names are skipped, and a name that appears twice keeps its last value; an explicit
     * JSON null still clears its bit, so the property becomes null instead of taking its default.
     */
    override fun fromJson(reader: JsonReader): ShipmentCrateResponse? {
        // Each bit that is cleared marks a property that was present in the JSON
        var result: Int = -1
        var shipmentMappingIdValue: Int? = null
        var crateCdValue: String? = null
        var noOfUnitsValue: Double? = null
        var statusCdValue: String? = null
        var shipmentDetailsIdValue: Int? = null
        var loadedUnitsValue: Int? = null
        var unloadedUnitsValue: Int? = null
        var crateAmountValue: Double? = null
        var crateWeightValue: Double? = null
        var crateTypeValue: String? = null
        var crateLocationValue: String? = null
        var barcodeValue: String? = null
        var shipmentItemIdValue: Int? = null
        var shipmentCrateMappingIdValue: Int? = null
        var tempCrateStatusValue: String? = null
        var tempCrateCountValue: String? = null
        var isNewCrateValue: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 when the name is
            // not among them.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // the reader stays aligned at the next name.
                    reader.skipValue()
                }
                0 -> {
                    shipmentMappingIdValue = nullableIntAdapter.fromJson(reader)
                    // Property n clears bit n (value 2^n); for example, index 4 clears 16 and
                    // index 16 clears 65536.
                    result = result and 1.inv()
                }
                1 -> {
                    crateCdValue = nullableStringAdapter.fromJson(reader)
                    result = result and 2.inv()
                }
                2 -> {
                    noOfUnitsValue = nullableDoubleAdapter.fromJson(reader)
                    result = result and 4.inv()
                }
                3 -> {
                    statusCdValue = nullableStringAdapter.fromJson(reader)
                    result = result and 8.inv()
                }
                4 -> {
                    shipmentDetailsIdValue = nullableIntAdapter.fromJson(reader)
                    result = result and 16.inv()
                }
                5 -> {
                    loadedUnitsValue = nullableIntAdapter.fromJson(reader)
                    result = result and 32.inv()
                }
                6 -> {
                    unloadedUnitsValue = nullableIntAdapter.fromJson(reader)
                    result = result and 64.inv()
                }
                7 -> {
                    crateAmountValue = nullableDoubleAdapter.fromJson(reader)
                    result = result and 128.inv()
                }
                8 -> {
                    crateWeightValue = nullableDoubleAdapter.fromJson(reader)
                    result = result and 256.inv()
                }
                9 -> {
                    crateTypeValue = nullableStringAdapter.fromJson(reader)
                    result = result and 512.inv()
                }
                10 -> {
                    crateLocationValue = nullableStringAdapter.fromJson(reader)
                    result = result and 1024.inv()
                }
                11 -> {
                    barcodeValue = nullableStringAdapter.fromJson(reader)
                    result = result and 2048.inv()
                }
                12 -> {
                    shipmentItemIdValue = nullableIntAdapter.fromJson(reader)
                    result = result and 4096.inv()
                }
                13 -> {
                    shipmentCrateMappingIdValue = nullableIntAdapter.fromJson(reader)
                    result = result and 8192.inv()
                }
                14 -> {
                    tempCrateStatusValue = nullableStringAdapter.fromJson(reader)
                    result = result and 16384.inv()
                }
                15 -> {
                    tempCrateCountValue = nullableStringAdapter.fromJson(reader)
                    result = result and 32768.inv()
                }
                16 -> {
                    isNewCrateValue = nullableIntAdapter.fromJson(reader)
                    result = result and 65536.inv()
                }
            }
        }
        // endObject requires the reader to be at the closing brace, which holds here because the
        // loop above ran until hasNext returned false.
        reader.endObject()
        // All 17 properties were present
        if (result == 0xfffe0000.toInt()) {
            return ShipmentCrateResponse(
                shipmentMappingId = shipmentMappingIdValue,
                crateCd = crateCdValue,
                noOfUnits = noOfUnitsValue,
                statusCd = statusCdValue,
                shipmentDetailsId = shipmentDetailsIdValue,
                loadedUnits = loadedUnitsValue,
                unloadedUnits = unloadedUnitsValue,
                crateAmount = crateAmountValue,
                crateWeight = crateWeightValue,
                crateType = crateTypeValue,
                crateLocation = crateLocationValue,
                barcode = barcodeValue,
                shipmentItemId = shipmentItemIdValue,
                shipmentCrateMappingId = shipmentCrateMappingIdValue,
                tempCrateStatus = tempCrateStatusValue,
                tempCrateCount = tempCrateCountValue,
                isNewCrate = isNewCrateValue
            )
        } else {
            // If only crateCd was absent, result is 0xfffe0002; that is the mask passed below, and
            // its set bit tells the constructor to use crateCd's default.
            val localConstructor: Constructor<ShipmentCrateResponse> = this.constructorRef ?:
                    ShipmentCrateResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java,   
                    Double::class.javaObjectType,   
                    String::class.java,   
                    Int::class.javaObjectType,   
                    Int::class.javaObjectType,   
                    Int::class.javaObjectType,   
                    Double::class.javaObjectType,   
                    Double::class.javaObjectType,   
                    String::class.java,
                    String::class.java,  
                    String::class.java,  
                    Int::class.javaObjectType,   
                    Int::class.javaObjectType,   
                    String::class.java,
                    String::class.java,  
                    Int::class.javaObjectType,   
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).
                            also { this.constructorRef = it }
            // The argument order matches the parameter list above: the 17 values, then result as
            // the mask, then null in the marker slot.
            return localConstructor.newInstance(
                shipmentMappingIdValue,
                crateCdValue,
                noOfUnitsValue,
                statusCdValue,
                shipmentDetailsIdValue,
                loadedUnitsValue,
                unloadedUnitsValue,
                crateAmountValue,
                crateWeightValue,
                crateTypeValue,
                crateLocationValue,
                barcodeValue,
                shipmentItemIdValue,
                shipmentCrateMappingIdValue,
                tempCrateStatusValue,
                tempCrateCountValue,
                isNewCrateValue,
                result,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ShipmentCrateResponse?) {
        // Throwing on a null object keeps this method from writing a partial object; nullSafe
        // wraps the adapter so that null is handled before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written even when its property is null, since the nullable adapter
        // receives the null; whether null pairs actually reach the output depends on the writer's
        // serializeNulls setting.
        writer.name("shipmentMappingId")
        nullableIntAdapter.toJson(writer, value_.shipmentMappingId)
        writer.name("crateCd")
        nullableStringAdapter.toJson(writer, value_.crateCd)
        writer.name("noOfUnits")
        nullableDoubleAdapter.toJson(writer, value_.noOfUnits)
        writer.name("statusCd")
        nullableStringAdapter.toJson(writer, value_.statusCd)
        writer.name("shipmentDetailsId")
        nullableIntAdapter.toJson(writer, value_.shipmentDetailsId)
        writer.name("loadedUnits")
        nullableIntAdapter.toJson(writer, value_.loadedUnits)
        writer.name("unloadedUnits")
        nullableIntAdapter.toJson(writer, value_.unloadedUnits)
        writer.name("crateAmount")
        nullableDoubleAdapter.toJson(writer, value_.crateAmount)
        writer.name("crateWeight")
        nullableDoubleAdapter.toJson(writer, value_.crateWeight)
        writer.name("crateType")
        nullableStringAdapter.toJson(writer, value_.crateType)
        writer.name("crateLocation")
        nullableStringAdapter.toJson(writer, value_.crateLocation)
        writer.name("barcode")
        nullableStringAdapter.toJson(writer, value_.barcode)
        writer.name("shipmentItemId")
        nullableIntAdapter.toJson(writer, value_.shipmentItemId)
        writer.name("shipmentCrateMappingId")
        nullableIntAdapter.toJson(writer, value_.shipmentCrateMappingId)
        writer.name("tempCrateStatus")
        nullableStringAdapter.toJson(writer, value_.tempCrateStatus)
        writer.name("tempCrateCount")
        nullableStringAdapter.toJson(writer, value_.tempCrateCount)
        writer.name("isNewCrate")
        nullableIntAdapter.toJson(writer, value_.isNewCrate)
        // Output order follows these calls rather than the order in options, though the two
        // currently match.
        writer.endObject()
    }
}
