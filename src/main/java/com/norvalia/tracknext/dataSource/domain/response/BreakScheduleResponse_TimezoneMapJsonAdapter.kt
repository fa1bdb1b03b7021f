/*
 * Converts BreakScheduleResponse.TimezoneMap to and from a JSON object with two optional string
 * properties, both read and written through one nullable String adapter. fromJson records in a
 * two-bit mask which keys appeared. It uses the plain constructor when both keys were present, and
 * otherwise a cached reflective defaults constructor, so absent properties take the class
 * defaults.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import kotlin.jvm.Volatile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BreakScheduleResponse_TimezoneMapJsonAdapter(moshi: Moshi) : JsonAdapter<BreakScheduleResponse.TimezoneMap>() {

	/**
	 * Indices 0 and 1 here correspond to the when branches in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("calculatedEndDt",
		"plannedEndDate")

	/**
	 * Nullable, so a JSON null for either key is stored as null with no error.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "calculatedEndDt")

	@Volatile
	private var constructorRef: Constructor<BreakScheduleResponse.TimezoneMap>? = null

	override fun fromJson(reader: JsonReader): BreakScheduleResponse.TimezoneMap {
		var calculatedEndDt: String? = null
		var plannedEndDate: String? = null
		// Each bit cleared marks a property read from the JSON
		var mask0 = -1

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					calculatedEndDt = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and (1 shl 0).inv()
				}
				1 -> {
					// An explicit JSON null still clears the bit, so null overrides the class
					// default; only a missing key falls back to it.
					plannedEndDate = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and (1 shl 1).inv()
				}
				-1 -> {
					// Unknown name, skip it
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// Both properties were present, so the primary constructor can be used directly
		if (mask0 == -4) {
			// -4 is -1 with bits 0 and 1 cleared. No casts are needed because both parameters
			// accept null.
			return BreakScheduleResponse.TimezoneMap(calculatedEndDt, plannedEndDate)
		}

		var constructor = constructorRef
		if (constructor == null) {
			// Two String parameters, then the Int mask and the marker type added for default
			// arguments; this list must track the class's constructor.
			constructor = BreakScheduleResponse.TimezoneMap::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
			constructorRef = constructor
		}

		// For example, JSON holding only calculatedEndDt leaves bit 1 set, so mask0 is -2 and
		// plannedEndDate takes its default instead of the local null.
		return constructor.newInstance(
			calculatedEndDt, plannedEndDate, mask0, null )
	}

	/**
	 * Both keys are always written; a null value is passed to the nullable adapter rather than
	 * being dropped here.
	 */
	override fun toJson(writer: JsonWriter, entity: BreakScheduleResponse.TimezoneMap?) {
		if (entity == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("calculatedEndDt")
		nullableStringAdapter.toJson(writer, entity.calculatedEndDt)
		writer.name("plannedEndDate")
		nullableStringAdapter.toJson(writer, entity.plannedEndDate)
		writer.endObject()
	}

	/**
	 * 55 is the exact length: 21 for the prefix, 33 for the type name and 1 for the closing
	 * parenthesis.
	 */
	override fun toString(): String = StringBuilder(55)
		.append("GeneratedJsonAdapter(").append("BreakScheduleResponse.TimezoneMap")
		.append(')')
		.toString()
}
