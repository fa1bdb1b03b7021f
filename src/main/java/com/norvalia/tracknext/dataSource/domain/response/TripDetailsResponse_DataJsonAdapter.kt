/*
 * Maps one trip entry object to TripDetailsResponse.Data and back. One String adapter is shared by
 * five text fields, and one Int adapter by deliveryOrder, shipmentId and tripId, with separate
 * Long, Boolean, TimezoneMap and nullable Boolean adapters for the rest. fromJson reads keys in
 * any order, tracks the twelve properties in a bitmask, and builds the result either directly or
 * through a lazily cached default-argument constructor. unassigned is the only property that may
 * be null in JSON, and toJson always writes all twelve keys in the order of the options list.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.norvalia.tracknext.dataSource.domain.response.TripDetailsResponse.Data
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

class TripDetailsResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {

    /**
     * Index i of this list maps to branch i below and to mask bit 1 shl i; for example,
     * timezoneMap is index 9 and bit 0x200.
     */
    private val options: Options = Options.of("address", "calculatedEndDt", "clientNodeName", "deliveryOrder", "deliveryTypeCd", "isActiveFl", "orderNo", "packageStatusCd", "shipmentId", "timezoneMap", "tripId", "unassigned")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "address")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "calculatedEndDt")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "deliveryOrder")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isActiveFl")

    /**
     * The nested object is handled by whatever adapter this Moshi instance provides for
     * TimezoneMap.
     */
    private val timezoneMapAdapter: JsonAdapter<TimezoneMap> = moshi.adapter(TimezoneMap::class.java, emptySet(), "timezoneMap")

    /**
     * Uses the boxed Boolean type so a JSON null is accepted and yields null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "unassigned")

    /**
     * Looked up only on the first parse that needs defaults; concurrent first calls may look it up
     * twice, storing equivalent references.
     */
    @Volatile
    private var constructorRef: Constructor<Data>? = null

    override fun fromJson(reader: JsonReader): Data {
        var address: String? = null
        // Primitive-typed slots hold 0 or false placeholders because they are handed to a
        // constructor with primitive parameters, where null would not fit; the mask tells it to
        // replace them when the key was missing.
        var calculatedEndDt: Long? = 0L
        var clientNodeName: String? = null
        var deliveryOrder: Int? = 0
        var deliveryTypeCd: String? = null
        var isActiveFl: Boolean? = false
        var orderNo: String? = null
        var packageStatusCd: String? = null
        var shipmentId: Int? = 0
        var timezoneMap: TimezoneMap? = null
        var tripId: Int? = 0
        // Starts null because both an explicit JSON null and an absent key must be representable;
        // only the mask tells the two apart.
        var unassigned: Boolean? = null
        // Bit i set means property i was not read and should take its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName()
                    reader.skipValue() }
                0 -> { address = this.stringAdapter.fromJson(reader)
                    if (address == null) throw unexpectedNull("address", "address", reader)
                    mask = mask and (1.inv()) }
                1 -> { calculatedEndDt = this.longAdapter.fromJson(reader)
                    // A JSON null here fails instead of leaving the default in place.
                    if (calculatedEndDt == null) throw unexpectedNull("calculatedEndDt", "calculatedEndDt", reader)
                    mask = mask and (2.inv()) }
                2 -> { clientNodeName = this.stringAdapter.fromJson(reader)
                    if (clientNodeName == null) throw unexpectedNull("clientNodeName", "clientNodeName", reader)
                    mask = mask and (4.inv()) }
                3 -> { deliveryOrder = this.intAdapter.fromJson(reader)
                    if (deliveryOrder == null) throw unexpectedNull("deliveryOrder", "deliveryOrder", reader)
                    mask = mask and (8.inv()) }
                4 -> { deliveryTypeCd = this.stringAdapter.fromJson(reader)
                    if (deliveryTypeCd == null) throw unexpectedNull("deliveryTypeCd", "deliveryTypeCd", reader)
                    mask = mask and (0x10.inv()) }
                5 -> { isActiveFl = this.booleanAdapter.fromJson(reader)
                    if (isActiveFl == null) throw unexpectedNull("isActiveFl", "isActiveFl", reader)
                    mask = mask and (0x20.inv()) }
                6 -> { orderNo = this.stringAdapter.fromJson(reader)
                    if (orderNo == null) throw unexpectedNull("orderNo", "orderNo", reader)
                    mask = mask and (0x40.inv()) }
                7 -> { packageStatusCd = this.stringAdapter.fromJson(reader)
                    if (packageStatusCd == null) throw unexpectedNull("packageStatusCd", "packageStatusCd", reader)
                    mask = mask and (0x80.inv()) }
                8 -> { shipmentId = this.intAdapter.fromJson(reader)
                    if (shipmentId == null) throw unexpectedNull("shipmentId", "shipmentId", reader)
                    mask = mask and (0x100.inv()) }
                9 -> { timezoneMap = this.timezoneMapAdapter.fromJson(reader)
                    if (timezoneMap == null) throw unexpectedNull("timezoneMap", "timezoneMap", reader)
                    mask = mask and (0x200.inv()) }
                10 -> { tripId = this.intAdapter.fromJson(reader)
                    if (tripId == null) throw unexpectedNull("tripId", "tripId", reader)
                    mask = mask and (0x400.inv()) }
                // No null check: a JSON null is stored and still clears bit 0x800, so the
                // constructor receives null rather than the default for unassigned.
                11 -> { unassigned = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (0x800.inv()) }
            }
        }
        reader.endObject()
        // Clearing twelve low bits of -1 gives -4096, meaning every key appeared; only then is the
        // primary constructor called, and the casts hold because each value passed its null check.
        if (mask == -4096) {
            return Data(address as String, calculatedEndDt!!, clientNodeName as String, deliveryOrder!!, deliveryTypeCd as String, isActiveFl!!,
                orderNo as String, packageStatusCd as String, shipmentId!!, timezoneMap as TimezoneMap, tripId!!, unassigned)
        } else {
            // Example: an object lacking only unassigned leaves bit 0x800 set, so mask is -4096 or
            // 0x800 = -2048, and the constructor defaults unassigned alone.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameter list mirrors the twelve properties, with
                // Boolean::class.javaObjectType for unassigned, followed by the Int mask and the
                // marker type; any mismatch with Data's constructors makes getDeclaredConstructor
                // throw NoSuchMethodException.
                constructorRef = Data::class.java.getDeclaredConstructor(String::class.java,
                        Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                        String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, TimezoneMap::class.java, Int::class.javaPrimitiveType,
                        Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // The null after mask fills the marker parameter.
            return constructorRef!!.newInstance(address, calculatedEndDt, clientNodeName, deliveryOrder, deliveryTypeCd,
                isActiveFl, orderNo, packageStatusCd, shipmentId, timezoneMap, tripId, unassigned, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Data?) {
        // Refuses a null Data; callers that need null support wrap the adapter with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("address")
        this.stringAdapter.toJson(writer, value_.address)
        writer.name("calculatedEndDt")
        this.longAdapter.toJson(writer, value_.calculatedEndDt)
        writer.name("clientNodeName")
        this.stringAdapter.toJson(writer, value_.clientNodeName)
        writer.name("deliveryOrder")
        this.intAdapter.toJson(writer, value_.deliveryOrder)
        writer.name("deliveryTypeCd")
        this.stringAdapter.toJson(writer, value_.deliveryTypeCd)
        writer.name("isActiveFl")
        this.booleanAdapter.toJson(writer, value_.isActiveFl)
        writer.name("orderNo")
        this.stringAdapter.toJson(writer, value_.orderNo)
        writer.name("packageStatusCd")
        this.stringAdapter.toJson(writer, value_.packageStatusCd)
        writer.name("shipmentId")
        this.intAdapter.toJson(writer, value_.shipmentId)
        writer.name("timezoneMap")
        this.timezoneMapAdapter.toJson(writer, value_.timezoneMap)
        writer.name("tripId")
        this.intAdapter.toJson(writer, value_.tripId)
        // The key is written even when the value is null; whether a null value appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("unassigned")
        this.nullableBooleanAdapter.toJson(writer, value_.unassigned)
        writer.endObject()
    }

    override fun toString(): String { return "GeneratedJsonAdapter(TripDetailsResponse.Data)"
         }
}
