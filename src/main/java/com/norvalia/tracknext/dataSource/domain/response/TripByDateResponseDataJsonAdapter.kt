/*
 * Converts between JSON objects and TripByDateResponseData using Moshi. fromJson reads keys in any
 * order by option index and clears one bit of an int mask for each key it sees. If all fifteen
 * keys appeared, it calls the primary constructor. Otherwise it calls Kotlin's defaults
 * constructor, found by reflection once and cached in constructorRef. toJson writes all fifteen
 * properties in a fixed order, and each per-type adapter, fetched once from the Moshi instance,
 * serves every property of its type.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TripByDateResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TripByDateResponseData>() {
    /**
     * The position of each name is the index selectName returns, and it must match the when branch
     * and the bit cleared there. Reordering this list alone would put values into the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("destLatitude", "destLongitude",
        "estimatedEndDt", "estimatedStartDt", "originLatitude", "originLongitude", "plannedDistance",
        "shipmentId", "tripId", "tripName", "tripStatus", "routePlanningId", "routePlanningStatus",
        "unassignedCount", "vehicleNumber")

    /**
     * Shared by all five Double properties. The callers turn its null result into an error for
     * these non-nullable fields.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "destLatitude")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "estimatedEndDt")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "shipmentId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tripName")

    /**
     * The boxed Long type gives an adapter whose result may be null, so a JSON null for
     * routePlanningId is kept rather than rejected.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "routePlanningId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "routePlanningStatus")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "unassignedCount")

    /**
     * Caches the reflected defaults constructor after the first object built with missing keys. It
     * is volatile so other threads see the written value. Two concurrent first calls may both look
     * it up, but both get the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TripByDateResponseData>? = null

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): TripByDateResponseData {
        // Primitive locals start at zero rather than null because newInstance unboxes them into
        // primitive parameters. For a field whose bit stays set, this value is ignored and the
        // declared default is used.
        var destLatitude: Double? = 0.0
        var destLongitude: Double? = 0.0
        var estimatedEndDt: Long? = 0L
        var estimatedStartDt: Long? = 0L
        var originLatitude: Double? = 0.0
        var originLongitude: Double? = 0.0
        var plannedDistance: Double? = 0.0
        var shipmentId: Int? = 0
        var tripId: Int? = 0
        // Reference fields may stay null here. When their bit is still set, the defaults
        // constructor replaces the null with the declared default.
        var tripName: String? = null
        var tripStatus: String? = null
        var routePlanningId: Long? = null
        var routePlanningStatus: String? = null
        var unassignedCount: Int? = null
        var vehicleNumber: String? = null

        // Bit i (value 1 shl i) stands for option i, and a cleared bit means that key was read.
        // Any bit still set at the end asks the constructor for that property's default.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-nullable property throws a JsonDataException naming
                    // the field and path instead of storing null.
                    destLatitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destLatitude", "destLatitude", reader)

                    mask = mask and 1.inv()
                }
                1 -> {
                    destLongitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destLongitude", "destLongitude", reader)

                    mask = mask and 2.inv()
                }
                2 -> {
                    estimatedEndDt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("estimatedEndDt", "estimatedEndDt", reader)

                    mask = mask and 4.inv()
                }
                3 -> {
                    estimatedStartDt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("estimatedStartDt", "estimatedStartDt", reader)

                    mask = mask and 8.inv()
                }
                4 -> {
                    originLatitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originLatitude", "originLatitude", reader)

                    mask = mask and 16.inv()
                }
                5 -> {
                    originLongitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originLongitude", "originLongitude", reader)

                    mask = mask and 32.inv()
                }
                6 -> {
                    plannedDistance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plannedDistance", "plannedDistance", reader)

                    mask = mask and 64.inv()
                }
                7 -> {
                    shipmentId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipmentId", "shipmentId", reader)

                    mask = mask and 128.inv()
                }
                8 -> {
                    tripId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripId", "tripId", reader)

                    mask = mask and 256.inv()
                }
                9 -> {
                    tripName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripName", "tripName", reader)

                    mask = mask and 512.inv()
                }
                10 -> {
                    tripStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripStatus", "tripStatus", reader)

                    mask = mask and 1024.inv()
                }
                11 -> {
                    // There is no null check, so an explicit null clears the bit and yields null.
                    // A missing key leaves the bit set, and the default 0L applies.
                    routePlanningId = nullableLongAdapter.fromJson(reader)

                    mask = mask and 2048.inv()
                }
                12 -> {
                    routePlanningStatus = nullableStringAdapter.fromJson(reader)

                    mask = mask and 4096.inv()
                }
                13 -> {
                    unassignedCount = nullableIntAdapter.fromJson(reader)

                    mask = mask and 8192.inv()
                }
                14 -> {
                    vehicleNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleNumber", "vehicleNumber", reader)

                    mask = mask and 16384.inv()
                }
                -1 -> {
                    // selectName returns -1 for a name not in options. The name and its whole
                    // value, nested content included, are skipped so the reader stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Every field was present: call the primary constructor directly
        if (mask == -32768) {
            // -1 with bits 0 to 14 cleared is -32768, the only value reached when all fifteen keys
            // were read. The !! and casts hold because each non-nullable branch either stored a
            // value or threw.
            return TripByDateResponseData(
                destLatitude!!, destLongitude!!, estimatedEndDt!!, estimatedStartDt!!,
                originLatitude!!, originLongitude!!, plannedDistance!!, shipmentId!!,
                tripId!!, tripName as String, tripStatus as String, routePlanningId, routePlanningStatus,
                unassignedCount, vehicleNumber as String
            )
        }

        // Otherwise the synthetic defaults constructor fills in the fields whose mask bit is still set
        var localConstructorRef = constructorRef

        if (localConstructorRef == null) {
            // The parameters are the fifteen property types, then the int mask and Kotlin's
            // DefaultConstructorMarker. Primitive and boxed types must match the declared
            // properties exactly, or getDeclaredConstructor throws NoSuchMethodException.
            localConstructorRef = TripByDateResponseData::class.java.getDeclaredConstructor(
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        }

        // Example: if only tripId was absent, bit 8 (256) stays set and mask is -32768 + 256 =
        // -32512. The constructor then ignores the passed 0 and uses tripId's default.
        return localConstructorRef.newInstance(
            destLatitude,
            destLongitude,
            estimatedEndDt,
            estimatedStartDt,
            originLatitude,
            originLongitude,
            plannedDistance,
            shipmentId,
            tripId,
            tripName,
            tripStatus,
            routePlanningId,
            routePlanningStatus,
            unassignedCount,
            vehicleNumber,
            mask,
            null // DefaultConstructorMarker
        )
    }

    override fun toJson(writer: JsonWriter, value_: TripByDateResponseData?) {
        // Null is refused here. Wrapping with nullSafe() handles null before this adapter is
        // reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Every property is written, nullable ones included, in the order of the options list. A
        // null value is passed to its nullable adapter rather than omitted.
        writer.name("destLatitude")
        doubleAdapter.toJson(writer, value_.destLatitude)

        writer.name("destLongitude")
        doubleAdapter.toJson(writer, value_.destLongitude)

        writer.name("estimatedEndDt")
        longAdapter.toJson(writer, value_.estimatedEndDt)

        writer.name("estimatedStartDt")
        longAdapter.toJson(writer, value_.estimatedStartDt)

        writer.name("originLatitude")
        doubleAdapter.toJson(writer, value_.originLatitude)

        writer.name("originLongitude")
        doubleAdapter.toJson(writer, value_.originLongitude)

        writer.name("plannedDistance")
        doubleAdapter.toJson(writer, value_.plannedDistance)

        writer.name("shipmentId")
        intAdapter.toJson(writer, value_.shipmentId)

        writer.name("tripId")
        intAdapter.toJson(writer, value_.tripId)

        writer.name("tripName")
        stringAdapter.toJson(writer, value_.tripName)

        writer.name("tripStatus")
        stringAdapter.toJson(writer, value_.tripStatus)

        writer.name("routePlanningId")
        nullableLongAdapter.toJson(writer, value_.routePlanningId)

        writer.name("routePlanningStatus")
        nullableStringAdapter.toJson(writer, value_.routePlanningStatus)

        writer.name("unassignedCount")
        nullableIntAdapter.toJson(writer, value_.unassignedCount)

        writer.name("vehicleNumber")
        stringAdapter.toJson(writer, value_.vehicleNumber)

        writer.endObject()
    }

    override fun toString(): String {
        // 44 is only the builder's initial capacity.
        return buildString(44) {
            append("GeneratedJsonAdapter(")
            append("TripByDateResponseData")
            append(')')
        }
    }
}
