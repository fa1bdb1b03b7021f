/*
 * Reads and writes BreakScheduleResponse.BreakScheduleResponseData as a JSON object through Moshi.
 * Each property goes through an adapter obtained once from the Moshi instance when this adapter is
 * built. fromJson matches keys against a fixed name list and records in a bit mask which
 * properties appeared. It then builds the object with the plain constructor, or, when any key was
 * absent, with a reflectively found defaults constructor that is cached between calls. toJson
 * writes all nine properties in a fixed order, and passes the nested timezoneMap to whatever
 * adapter Moshi supplies for BreakScheduleResponse.TimezoneMap.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import kotlin.jvm.Volatile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BreakScheduleResponse_BreakScheduleResponseDataJsonAdapter(moshi: Moshi
		) : JsonAdapter<BreakScheduleResponse.BreakScheduleResponseData>() {

	/**
	 * selectName returns a key's position in this list, so this order must match indices 0 to 8 in
	 * fromJson's when branches; a key not in the list yields -1.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("calculatedEndDt",
		"calculatedStartDt",
		"deliveryTypeCd",
		"isActiveFl",
		"plannedDistanceInKms",
		"shipmentLocationId",
		"shipmentLocationName",
		"timezoneMap",
		"tripId")

	private val longAdapter: JsonAdapter<Long> =
			moshi.adapter(Long::class.java, emptySet(), "calculatedEndDt")

	/**
	 * Shared by deliveryTypeCd and shipmentLocationName, which are both non-null strings.
	 */
	private val stringAdapter: JsonAdapter<String> =
			moshi.adapter(String::class.java, emptySet(), "deliveryTypeCd")

	private val booleanAdapter: JsonAdapter<Boolean> =
			moshi.adapter(Boolean::class.java, emptySet(), "isActiveFl")

	private val doubleAdapter: JsonAdapter<Double> =
			moshi.adapter(Double::class.java, emptySet(), "plannedDistanceInKms")

	/**
	 * Shared by shipmentLocationId and tripId.
	 */
	private val intAdapter: JsonAdapter<Int> =
			moshi.adapter(Int::class.java, emptySet(), "shipmentLocationId")

	/**
	 * The only nullable property, so a JSON null for timezoneMap is stored as null instead of
	 * raising an error.
	 */
	private val nullableTimezoneMapAdapter: JsonAdapter<BreakScheduleResponse.TimezoneMap?> =
			moshi.adapter(BreakScheduleResponse.TimezoneMap::class.java, emptySet(), "timezoneMap")

	@Volatile
	private var constructorRef: Constructor<BreakScheduleResponse.BreakScheduleResponseData>? = null

	override fun fromJson(reader: JsonReader): BreakScheduleResponse.BreakScheduleResponseData {
		// These starting values are placeholders: when a key is absent its mask bit stays set, and
		// the defaults constructor uses the class default instead of the local value.
		var calculatedEndDt: Long? = 0L
		var calculatedStartDt: Long? = 0L
		var deliveryTypeCd: String? = null
		var isActiveFl: Boolean? = false
		var plannedDistanceInKms: Double? = 0.0
		var shipmentLocationId: Int? = 0
		var shipmentLocationName: String? = null
		var timezoneMap: BreakScheduleResponse.TimezoneMap? = null
		var tripId: Int? = 0
		// Each bit cleared marks a property read from the JSON
		var mask0 = -1

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// A JSON null for any non-null property throws the exception built by
					// Util.unexpectedNull instead of storing null.
					calculatedEndDt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("calculatedEndDt", "calculatedEndDt", reader)
					// A repeated key simply overwrites the earlier value and clears the same bit
					// again.
					mask0 = mask0 and (1 shl 0).inv()
				}
				1 -> {
					calculatedStartDt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("calculatedStartDt", "calculatedStartDt", reader)
					mask0 = mask0 and (1 shl 1).inv()
				}
				2 -> {
					deliveryTypeCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryTypeCd", "deliveryTypeCd", reader)
					mask0 = mask0 and (1 shl 2).inv()
				}
				3 -> {
					isActiveFl = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActiveFl", "isActiveFl", reader)
					mask0 = mask0 and (1 shl 3).inv()
				}
				4 -> {
					plannedDistanceInKms = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plannedDistanceInKms", "plannedDistanceInKms", reader)
					mask0 = mask0 and (1 shl 4).inv()
				}
				5 -> {
					shipmentLocationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipmentLocationId", "shipmentLocationId", reader)
					mask0 = mask0 and (1 shl 5).inv()
				}
				6 -> {
					shipmentLocationName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipmentLocationName", "shipmentLocationName", reader)
					mask0 = mask0 and (1 shl 6).inv()
				}
				7 -> {
					// No null check here, so timezoneMap can be null even when its key was
					// present, and that null clears the bit and overrides any default.
					timezoneMap = nullableTimezoneMapAdapter.fromJson(reader)
					mask0 = mask0 and (1 shl 7).inv()
				}
				8 -> {
					tripId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripId", "tripId", reader)
					mask0 = mask0 and (1 shl 8).inv()
				}
				-1 -> {
					// Unknown name, skip it
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// All nine properties were present, so the primary constructor can be used directly
		if (mask0 == -512) {
			// The casts cannot fail on this path, because every non-null local was assigned a
			// value that had already passed its null check.
			return BreakScheduleResponse.BreakScheduleResponseData(
				calculatedEndDt as Long, calculatedStartDt as Long, deliveryTypeCd as String, isActiveFl as Boolean,
				plannedDistanceInKms as Double, shipmentLocationId as Int, shipmentLocationName as String, timezoneMap,
				tripId as Int)
		}

		var constructor = constructorRef
		if (constructor == null) {
			// The parameter types mirror the nine properties, followed by Int for the mask and the
			// marker type Kotlin adds for default arguments; if the class's parameters change,
			// this list must change too or the lookup throws NoSuchMethodException.
			constructor = BreakScheduleResponse.BreakScheduleResponseData::class.java.getDeclaredConstructor(Long::class.java, Long::class.java, String::class.java, Boolean::class.java, Double::class.java, Int::class.java, String::class.java, BreakScheduleResponse.TimezoneMap::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
			constructorRef = constructor
		}

		// Set bits tell the constructor which parameters take their defaults. For example, JSON
		// without tripId leaves bit 8 set, so mask0 is -256 and only tripId gets its default. The
		// trailing null fills the marker slot.
		return constructor.newInstance(
			calculatedEndDt, calculatedStartDt, deliveryTypeCd, isActiveFl, plannedDistanceInKms, shipmentLocationId, shipmentLocationName, timezoneMap, tripId, mask0, null )
	}

	/**
	 * Only non-null values are accepted; writing a nullable value needs the nullSafe() wrapper
	 * named in the message.
	 */
	override fun toJson(writer: JsonWriter, entity: BreakScheduleResponse.BreakScheduleResponseData?) {
		if (entity == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Every property is written in the same order as the options list, and none is skipped for
		// being null or equal to its default.
		writer.beginObject()
		writer.name("calculatedEndDt")
		longAdapter.toJson(writer, entity.calculatedEndDt)
		writer.name("calculatedStartDt")
		longAdapter.toJson(writer, entity.calculatedStartDt)
		writer.name("deliveryTypeCd")
		stringAdapter.toJson(writer, entity.deliveryTypeCd)
		writer.name("isActiveFl")
		booleanAdapter.toJson(writer, entity.isActiveFl)
		writer.name("plannedDistanceInKms")
		doubleAdapter.toJson(writer, entity.plannedDistanceInKms)
		writer.name("shipmentLocationId")
		intAdapter.toJson(writer, entity.shipmentLocationId)
		writer.name("shipmentLocationName")
		stringAdapter.toJson(writer, entity.shipmentLocationName)
		writer.name("timezoneMap")
		nullableTimezoneMapAdapter.toJson(writer, entity.timezoneMap)
		writer.name("tripId")
		intAdapter.toJson(writer, entity.tripId)
		writer.endObject()
	}

	/**
	 * 69 is the exact length: 21 characters for the prefix, 47 for the type name and 1 for the
	 * closing parenthesis.
	 */
	override fun toString(): String = StringBuilder(69)
		.append("GeneratedJsonAdapter(").append("BreakScheduleResponse.BreakScheduleResponseData")
		.append(')')
		.toString()
}
