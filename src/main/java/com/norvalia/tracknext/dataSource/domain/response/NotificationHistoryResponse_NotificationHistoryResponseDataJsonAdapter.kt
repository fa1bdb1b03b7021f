/*
 * Turns one JSON object into a NotificationHistoryResponseData and back with Moshi. fromJson walks
 * the object's keys, matches each one against options, decodes its value with one of four shared
 * type adapters, and clears that field's bit in a 16-bit mask. After the object closes, the mask
 * picks the next step: a plain constructor call when every key was seen, or a cached reflective
 * call to the default-arguments constructor, which fills in declared defaults for absent keys.
 * toJson writes all 16 properties in a fixed order. The options order, when branches, mask bits
 * and constructor parameter list must stay aligned.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NotificationHistoryResponse_NotificationHistoryResponseDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationHistoryResponse.NotificationHistoryResponseData>() {
    /**
     * Key names in the order that selectName reports them: a match returns its position here, so
     * index 0 is deliveryMediumId and 15 is referenceId. Each position is also the bit number
     * cleared in the mask. Reordering this list without also reordering the when branches would
     * store values in the wrong fields.
     */
    private val options: Options =
        Options.of(
            "deliveryMediumId",
            "message",
            "notificationDate",
            "notificationType",
            "moduleId",
            "moduleIdList",
            "notificationStatus",
            "displayMsg",
            "tripName",
            "entityType",
            "shipmentId",
            "tripstartDt",
            "tripEndDt",
            "isReadFl",
            "orderNo",
            "referenceId",
        )

    /**
     * Resolved once per adapter instance from the Moshi passed in, and used only for
     * deliveryMediumId, the single Int field.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::
            class.
            java,
            emptySet(),
            "deliveryMediumId",
        )

    /**
     * One String adapter serves all ten String properties. Its third argument is "message", but
     * the same instance decodes every other String field too.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::
            class.
            java,
            emptySet(),
            "message",
        )

    /**
     * Shared by the four Long fields: notificationDate, moduleId, tripstartDt and tripEndDt.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::
            class.
            java,
            emptySet(),
            "notificationDate",
        )

    /**
     * Built from a parameterized List<String> type so that the elements of moduleIdList are
     * decoded as strings; it is the only collection field.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "moduleIdList",
        )

    @Volatile
    private var constructorRef: Constructor<NotificationHistoryResponse.NotificationHistoryResponseData>? =
        null

    /**
     * Requires the reader to be positioned at a JSON object; keys may arrive in any order.
     */
    override fun fromJson(reader: JsonReader): NotificationHistoryResponse.NotificationHistoryResponseData {
        // Int and Long fields start at 0 because the reflective path passes them into primitive
        // int and long constructor parameters, where null would make newInstance fail. String and
        // list fields start at null.
        var deliveryMediumId: Int? = 0
        var message: String? = null
        var notificationDate: Long? = 0L
        var notificationType: String? = null
        var moduleId: Long? = 0L
        var moduleIdList: List<String>? = null
        var notificationStatus: String? = null
        var displayMsg: String? = null
        var tripName: String? = null
        var entityType: String? = null
        var shipmentId: String? = null
        var tripstartDt: Long? = 0L
        var tripEndDt: Long? = 0L
        var isReadFl: String? = null
        var orderNo: String? = null
        var referenceId: String? = null
        // All 32 bits start set. Bit n is cleared once key n of options is read, so a bit still
        // set among the low 16 marks a property the JSON omitted. The same value is later passed
        // to the default-arguments constructor, which reads those set bits to choose declared
        // defaults.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key and its whole value, including a nested object or array,
                    // are consumed so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected even when the property has a default; only
                    // omitting the key lets the default apply. The same rule holds in every branch
                    // below.
                    deliveryMediumId =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "deliveryMediumId",
                            "deliveryMediumId",
                            reader,
                        )
                    // Clearing a bit is idempotent, so a duplicate key leaves the mask unchanged
                    // while its later value replaces the earlier one.
                    mask = mask and 0b0000_0000_0000_0001.inv()
                }

                1 -> {
                    message =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "message",
                            "message",
                            reader,
                        )
                    mask = mask and 0b0000_0000_0000_0010.inv()
                }

                2 -> {
                    notificationDate =
                        longAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "notificationDate",
                            "notificationDate",
                            reader,
                        )
                    mask = mask and 0b0000_0000_0000_0100.inv()
                }

                3 -> {
                    notificationType =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "notificationType",
                            "notificationType",
                            reader,
                        )
                    mask = mask and 0b0000_0000_0000_1000.inv()
                }

                4 -> {
                    moduleId =
                        longAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "moduleId",
                            "moduleId",
                            reader,
                        )
                    mask = mask and 0b0000_0000_0001_0000.inv()
                }

                5 -> {
                    moduleIdList =
                        listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "moduleIdList",
                            "moduleIdList",
                            reader,
                        )
                    mask = mask and 0b0000_0000_0010_0000.inv()
                }

                6 -> {
                    notificationStatus =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "notificationStatus",
                            "notificationStatus",
                            reader,
                        )
                    mask = mask and 0b0000_0000_0100_0000.inv()
                }

                7 -> {
                    displayMsg =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "displayMsg",
                            "displayMsg",
                            reader,
                        )
                    mask = mask and 0b0000_0000_1000_0000.inv()
                }

                8 -> {
                    tripName =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "tripName",
                            "tripName",
                            reader,
                        )
                    mask = mask and 0b0000_0001_0000_0000.inv()
                }

                9 -> {
                    entityType =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "entityType",
                            "entityType",
                            reader,
                        )
                    mask = mask and 0b0000_0010_0000_0000.inv()
                }

                10 -> {
                    shipmentId =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "shipmentId",
                            "shipmentId",
                            reader,
                        )
                    mask = mask and 0b0000_0100_0000_0000.inv()
                }

                11 -> {
                    tripstartDt =
                        longAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "tripstartDt",
                            "tripstartDt",
                            reader,
                        )
                    mask = mask and 0b0000_1000_0000_0000.inv()
                }

                12 -> {
                    tripEndDt =
                        longAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "tripEndDt",
                            "tripEndDt",
                            reader,
                        )
                    mask = mask and 0b0001_0000_0000_0000.inv()
                }

                13 -> {
                    isReadFl =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "isReadFl",
                            "isReadFl",
                            reader,
                        )
                    mask = mask and 0b0010_0000_0000_0000.inv()
                }

                14 -> {
                    orderNo =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "orderNo",
                            "orderNo",
                            reader,
                        )
                    mask = mask and 0b0100_0000_0000_0000.inv()
                }

                15 -> {
                    referenceId =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "referenceId",
                            "referenceId",
                            reader,
                        )
                    mask = mask and 0b1000_0000_0000_0000.inv()
                }
            }
        }
        reader.endObject()
        // 0b1111_1111_1111_1111.inv() is 0xFFFF0000, so this matches only when all 16 low bits
        // were cleared; the upper bits stay set and are not checked. Example: JSON missing only
        // message leaves bit 1 set, giving mask 0xFFFF0002, so the reflective branch runs. With
        // all 16 keys present the mask is 0xFFFF0000, and the casts below cannot fail because
        // every variable was assigned a non-null value.
        if (mask == 0b1111_1111_1111_1111.inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return NotificationHistoryResponse.NotificationHistoryResponseData(
                deliveryMediumId = deliveryMediumId as Int,
                message = message as String,
                notificationDate = notificationDate as Long,
                notificationType = notificationType as String,
                moduleId = moduleId as Long,
                moduleIdList = moduleIdList as List<String>,
                notificationStatus = notificationStatus as String,
                displayMsg = displayMsg as String,
                tripName = tripName as String,
                entityType = entityType as String,
                shipmentId = shipmentId as String,
                tripstartDt = tripstartDt as Long,
                tripEndDt = tripEndDt as Long,
                isReadFl = isReadFl as String,
                orderNo = orderNo as String,
                referenceId = referenceId as String,
            )
        } else {
            // The parameter list must match the synthetic constructor Kotlin emits for default
            // arguments. It takes the 16 property types in declaration order, with primitive
            // classes for the Int and Long ones and the erased List for moduleIdList, then an int
            // mask and the marker class from Util. If the data class's parameters change,
            // getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NotificationHistoryResponse.NotificationHistoryResponseData> =
                this.constructorRef ?:
                    NotificationHistoryResponse.NotificationHistoryResponseData::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        Long::class.javaPrimitiveType,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Arguments follow the same order as the lookup. The mask tells the constructor which
            // properties to default, and the marker slot is always null.
            return localConstructor.newInstance(
                deliveryMediumId,
                message,
                notificationDate,
                notificationType,
                moduleId,
                moduleIdList,
                notificationStatus,
                displayMsg,
                tripName,
                entityType,
                shipmentId,
                tripstartDt,
                tripEndDt,
                isReadFl,
                orderNo,
                referenceId,
                mask,
                null,
            )
        }
    }

    /**
     * Writes every property, so a value equal to its default is still emitted and a round trip
     * always yields all 16 keys.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: NotificationHistoryResponse.NotificationHistoryResponseData?,
    ) {
        // Null is refused rather than written as JSON null; callers that need nulls wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written in options order, which reading does not depend on, since fromJson
        // accepts keys in any order.
        writer.name("deliveryMediumId")
        intAdapter.toJson(writer, value_.deliveryMediumId)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("notificationDate")
        longAdapter.toJson(writer, value_.notificationDate)
        writer.name("notificationType")
        stringAdapter.toJson(writer, value_.notificationType)
        writer.name("moduleId")
        longAdapter.toJson(writer, value_.moduleId)
        writer.name("moduleIdList")
        listOfStringAdapter.toJson(writer, value_.moduleIdList)
        writer.name("notificationStatus")
        stringAdapter.toJson(writer, value_.notificationStatus)
        writer.name("displayMsg")
        stringAdapter.toJson(writer, value_.displayMsg)
        writer.name("tripName")
        stringAdapter.toJson(writer, value_.tripName)
        writer.name("entityType")
        stringAdapter.toJson(writer, value_.entityType)
        writer.name("shipmentId")
        stringAdapter.toJson(writer, value_.shipmentId)
        writer.name("tripstartDt")
        longAdapter.toJson(writer, value_.tripstartDt)
        writer.name("tripEndDt")
        longAdapter.toJson(writer, value_.tripEndDt)
        writer.name("isReadFl")
        stringAdapter.toJson(writer, value_.isReadFl)
        writer.name("orderNo")
        stringAdapter.toJson(writer, value_.orderNo)
        writer.name("referenceId")
        stringAdapter.toJson(writer, value_.referenceId)
        writer.endObject()
    }

    /**
     * Capacity 81 is the exact length: 21 characters for "GeneratedJsonAdapter(", 59 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(capacity = 81) {
            append("GeneratedJsonAdapter(")
            append("NotificationHistoryResponse.NotificationHistoryResponseData")
            append(')')
        }
}
