/*
 * Converts JSON objects to and from HotspotDeliveryMediumListResponseData, a nine-field record of
 * flags, an id and coordinates. fromJson matches each key against options and reads its value with
 * the shared boolean, int or double adapter. For each field it sees, it clears one bit of mask0.
 * The mask then picks either the plain constructor or a cached reflective one that fills missing
 * fields with their defaults. toJson writes all nine fields back in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Holds one adapter per value type, built once from the given Moshi, so every parse or write
 * reuses them.
 */
public class HotspotDeliveryMediumListResponse_HotspotDeliveryMediumListResponseDataJsonAdapter(moshi: Moshi) :
        JsonAdapter<HotspotDeliveryMediumListResponse.HotspotDeliveryMediumListResponseData>() {
    /**
     * Key order fixes the index that selectName returns: "coloaderDa" is 0 and "distanceTravelled"
     * is 8, matching the when branches below. Reordering one side without the other would put
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coloaderDa",
            "considerNearestTripFirstApplied", "consolidationApplied", "deliveryMediumMasterId",
            "discardDm", "isActiveFl", "latitude", "longitude", "distanceTravelled")

    /**
     * Shared by all six boolean fields, not only coloaderDa.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "coloaderDa")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "deliveryMediumMasterId")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "latitude")

    @Volatile
    private var constructorRef:
            Constructor<HotspotDeliveryMediumListResponse.HotspotDeliveryMediumListResponseData>? =
            null

    public override fun fromJson(reader: JsonReader):
            HotspotDeliveryMediumListResponse.HotspotDeliveryMediumListResponseData {
        // These starting values matter only on the reflective path, where the mask tells the
        // constructor to replace unread ones with defaults. On the direct path every one has been
        // overwritten.
        var coloaderDa = false
        var considerNearestTripFirstApplied = false
        var consolidationApplied = false
        var deliveryMediumMasterId = 0
        var discardDm = false
        var isActiveFl = false
        var latitude = 0.0
        var longitude = 0.0
        var distanceTravelled = false
        // Starts with all bits set. Bit i (0 to 8, in options order) stays set while field i is
        // absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value_ = booleanAdapter.fromJson(reader)
                    // A JSON null for a non-null field throws rather than falling back to the
                    // default, and every branch below does the same.
                    if (value_ == null) {
                        throw unexpectedNull("coloaderDa", "coloaderDa", reader)
                    }
                    coloaderDa = value_
                    // Clearing bit 0 marks coloaderDa as present. A repeated key just overwrites
                    // the value and clears the same bit again.
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    val value_ = booleanAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw unexpectedNull("considerNearestTripFirstApplied",
                                "considerNearestTripFirstApplied", reader)
                    }
                    considerNearestTripFirstApplied = value_
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    val value_ = booleanAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw unexpectedNull("consolidationApplied", "consolidationApplied", reader)
                    }
                    consolidationApplied = value_
                    mask0 = mask0 and (0x4.inv())
                }
                3 -> {
                    val value_ = intAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw unexpectedNull("deliveryMediumMasterId", "deliveryMediumMasterId",
                                reader)
                    }
                    deliveryMediumMasterId = value_
                    mask0 = mask0 and (0x8.inv())
                }
                4 -> {
                    val value_ = booleanAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw unexpectedNull("discardDm", "discardDm", reader)
                    }
                    discardDm = value_
                    mask0 = mask0 and (0x10.inv())
                }
                5 -> {
                    val value_ = booleanAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw unexpectedNull("isActiveFl", "isActiveFl", reader)
                    }
                    isActiveFl = value_
                    mask0 = mask0 and (0x20.inv())
                }
                6 -> {
                    val value_ = doubleAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw unexpectedNull("latitude", "latitude", reader)
                    }
                    latitude = value_
                    mask0 = mask0 and (0x40.inv())
                }
                7 -> {
                    val value_ = doubleAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw unexpectedNull("longitude", "longitude", reader)
                    }
                    longitude = value_
                    mask0 = mask0 and (0x80.inv())
                }
                8 -> {
                    val value_ = booleanAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw unexpectedNull("distanceTravelled", "distanceTravelled", reader)
                    }
                    distanceTravelled = value_
                    mask0 = mask0 and (0x100.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with the low nine bits cleared, meaning every field was present.
        // Example: if only latitude and longitude were missing, bits 0x40 and 0x80 stay set, mask0
        // is 0xfffffec0, and the else path runs.
        if (mask0 == 0xfffffe00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return HotspotDeliveryMediumListResponse.HotspotDeliveryMediumListResponseData(
                    coloaderDa = coloaderDa,
                    considerNearestTripFirstApplied = considerNearestTripFirstApplied,
                    consolidationApplied = consolidationApplied,
                    deliveryMediumMasterId = deliveryMediumMasterId,
                    discardDm = discardDm,
                    isActiveFl = isActiveFl,
                    latitude = latitude,
                    longitude = longitude,
                    distanceTravelled = distanceTravelled)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var localConstructorRef = constructorRef
            // Looked up once per adapter. The parameters are the nine field types, then an Int
            // mask, then the marker type, in declaration order.
            if (localConstructorRef == null) {
                @Suppress("UNCHECKED_CAST")
                localConstructorRef =
                        HotspotDeliveryMediumListResponse.HotspotDeliveryMediumListResponseData::class.java.getDeclaredConstructor(Boolean::class.java,
                                Boolean::class.java, Boolean::class.java, Int::class.javaPrimitiveType,
                                Boolean::class.java, Boolean::class.java, Double::class.javaPrimitiveType,
                                Double::class.javaPrimitiveType, Boolean::class.java,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructorRef
            }
            // Passing mask0 makes the constructor use each parameter's default wherever its bit is
            // still set, ignoring the placeholder passed. The trailing null fills the marker slot.
            return localConstructorRef.newInstance(coloaderDa, considerNearestTripFirstApplied,
                    consolidationApplied, deliveryMediumMasterId, discardDm, isActiveFl, latitude,
                    longitude, distanceTravelled, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter,
            value_: HotspotDeliveryMediumListResponse.HotspotDeliveryMediumListResponseData?) {
        // Null is rejected outright, so this adapter writes only present objects.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine fields are always written, including those that came from defaults, so a
        // partial input comes back out with every key.
        writer.beginObject()
        writer.name("coloaderDa")
        booleanAdapter.toJson(writer, value_.coloaderDa)
        writer.name("considerNearestTripFirstApplied")
        booleanAdapter.toJson(writer, value_.considerNearestTripFirstApplied)
        writer.name("consolidationApplied")
        booleanAdapter.toJson(writer, value_.consolidationApplied)
        writer.name("deliveryMediumMasterId")
        intAdapter.toJson(writer, value_.deliveryMediumMasterId)
        writer.name("discardDm")
        booleanAdapter.toJson(writer, value_.discardDm)
        writer.name("isActiveFl")
        booleanAdapter.toJson(writer, value_.isActiveFl)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("distanceTravelled")
        booleanAdapter.toJson(writer, value_.distanceTravelled)
        writer.endObject()
    }

    public override fun toString(): String {
        // 93 is the builder's starting capacity, sized to the text appended.
        return buildString(93) {
            append("GeneratedJsonAdapter(").append("HotspotDeliveryMediumListResponse.HotspotDeliveryMediumListResponseData").append(')')
        }
    }
}
