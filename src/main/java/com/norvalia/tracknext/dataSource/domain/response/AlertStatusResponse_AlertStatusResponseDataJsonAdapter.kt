/*
 * Converts between JSON objects and AlertStatusResponse.AlertStatusResponseData, the element type
 * of AlertStatusResponse's data list. fromJson reads twelve named keys in any order into local
 * variables. It clears one mask bit for each key seen and skips keys it does not know. Ten
 * properties reject JSON null, while clientShipmentId and geofenceAlertStatus accept it through
 * nullable adapters. If every key appeared, the object is built directly; otherwise a cached
 * reflective default-argument constructor receives the mask so missing properties take their
 * declared defaults. toJson emits all twelve keys in list order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlertStatusResponse_AlertStatusResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlertStatusResponse.AlertStatusResponseData>() {
    /**
     * Cached after the first read that lacks some key, so later partial reads skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<AlertStatusResponse.AlertStatusResponseData>? = null

    /**
     * A key's index here is its branch number in fromJson and its mask bit 1 shl index, so names,
     * branches and bits must be reordered together.
     */
    private val
            options: JsonReader.Options = JsonReader.Options.of("clientNodeId", "deliveryTypeCd",
        "latitude", "locationStatusCd", "longitude", "orderNo", "shipmentDetailsId",
        "shipmentLocationId", "shipmentOrderTypeCd", "status", "clientShipmentId",
        "geofenceAlertStatus")
    /**
     * This single instance serves clientNodeId, shipmentDetailsId, shipmentLocationId and status,
     * just as stringAdapter serves the four required strings.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "clientNodeId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "deliveryTypeCd")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "latitude")
    /**
     * Kept apart from stringAdapter because this one may return null, which clientShipmentId
     * stores as is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "clientShipmentId")
    /**
     * Uses the boxed Integer type so a JSON null comes back as null instead of failing as it would
     * through intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "geofenceAlertStatus")
    override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter(").append("AlertStatusResponse.AlertStatusResponseData")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): AlertStatusResponse.AlertStatusResponseData {
        var clientNodeId: Int = 0
        var deliveryTypeCd: String? = null
        var latitude: Double = 0.0
        var locationStatusCd: String? = null
        var longitude: Double = 0.0
        var orderNo: String? = null
        var shipmentDetailsId: Int = 0
        var shipmentLocationId: Int = 0
        var shipmentOrderTypeCd: String? = null
        var status: Int = 0
        var clientShipmentId: String? = null
        var geofenceAlertStatus: Int? = null
        // Each bit still set marks a property absent from the JSON, left to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value and clears the same bit again; for
            // required properties a JSON null throws.
            when (reader.selectName(options)) {
                0 -> {
                    clientNodeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientNodeId", "clientNodeId", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    deliveryTypeCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryTypeCd", "deliveryTypeCd", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    locationStatusCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationStatusCd", "locationStatusCd", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    orderNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNo", "orderNo", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    shipmentDetailsId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipmentDetailsId", "shipmentDetailsId", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    shipmentLocationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipmentLocationId", "shipmentLocationId", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    shipmentOrderTypeCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipmentOrderTypeCd", "shipmentOrderTypeCd", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    // A JSON null is stored and still clears bit 0x400, so an explicit null
                    // replaces the constructor default while an absent key keeps it.
                    clientShipmentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    geofenceAlertStatus = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4096 is -1 with the low twelve bits cleared, one for each key. If only clientShipmentId
        // and geofenceAlertStatus are absent, bits 0x400 and 0x800 stay set, mask0 is -1024, and
        // the default path runs.
        if (mask0 == -4096) {
            // Reaching here means each required string came from a non-null read, so the as String
            // casts cannot see null.
            return AlertStatusResponse.AlertStatusResponseData(
                clientNodeId = clientNodeId,
                deliveryTypeCd = deliveryTypeCd as String,
                latitude = latitude,
                locationStatusCd = locationStatusCd as String,
                longitude = longitude,
                orderNo = orderNo as String,
                shipmentDetailsId = shipmentDetailsId,
                shipmentLocationId = shipmentLocationId,
                shipmentOrderTypeCd = shipmentOrderTypeCd as String,
                status = status,
                clientShipmentId = clientShipmentId,
                geofenceAlertStatus = geofenceAlertStatus
            )
        }
        // The parameter types follow the twelve properties in order, with
        // Int::class.javaObjectType for the nullable geofenceAlertStatus, then the Int mask and
        // the marker class.
        val localConstructor: Constructor<AlertStatusResponse.AlertStatusResponseData> =
            this.constructorRef
                ?: AlertStatusResponse.AlertStatusResponseData::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java,
                    Double::class.javaPrimitiveType, String::class.java,
                    Double::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Missing strings arrive as null and missing numbers as 0 or 0.0; the constructor replaces
        // each value whose mask bit is set with its declared default.
        return localConstructor.newInstance(clientNodeId, deliveryTypeCd, latitude,
            locationStatusCd, longitude, orderNo, shipmentDetailsId, shipmentLocationId,
            shipmentOrderTypeCd, status, clientShipmentId, geofenceAlertStatus, mask0, null)
    }

    /**
     * Null input throws; writing null needs the adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AlertStatusResponse.AlertStatusResponseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientNodeId")
        intAdapter.toJson(writer, value_.clientNodeId)
        writer.name("deliveryTypeCd")
        stringAdapter.toJson(writer, value_.deliveryTypeCd)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("locationStatusCd")
        stringAdapter.toJson(writer, value_.locationStatusCd)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("orderNo")
        stringAdapter.toJson(writer, value_.orderNo)
        writer.name("shipmentDetailsId")
        intAdapter.toJson(writer, value_.shipmentDetailsId)
        writer.name("shipmentLocationId")
        intAdapter.toJson(writer, value_.shipmentLocationId)
        writer.name("shipmentOrderTypeCd")
        stringAdapter.toJson(writer, value_.shipmentOrderTypeCd)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("clientShipmentId")
        // A null here is either written as null or has its name dropped, depending on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.clientShipmentId)
        writer.name("geofenceAlertStatus")
        nullableIntAdapter.toJson(writer, value_.geofenceAlertStatus)
        writer.endObject()
    }
}
