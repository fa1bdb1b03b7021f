/*
 * Converts the Result model to and from a JSON object with four optional keys, handing each value
 * to a nullable boxed adapter taken from the given Moshi. fromJson accepts keys in any order and
 * records which ones appeared in a bit mask. It then either calls the constructor directly or uses
 * a cached reflective constructor that fills defaults for absent keys.
 */
package com.norvalia.tracknext.dataSource.domain.response.earnings

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderListResponseModel_ResultJsonAdapter(moshi: Moshi) : JsonAdapter<OrderListResponseModel.Result>()
{
	/**
	 * The indexes 0 to 3 that selectName returns follow this order, and they match the mask bits
	 * 1, 2, 4 and 8 cleared in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("endTimeWindow", "fleetActualCost", "orderNo",
			"shipmentId")

	private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
			"endTimeWindow")

	private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
			"fleetActualCost")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "orderNo")

	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "shipmentId")

	@Volatile
	private var constructorRef: Constructor<OrderListResponseModel.Result>? = null

	override fun fromJson(reader: JsonReader): OrderListResponseModel.Result
	{
		var endTimeWindow: Long? = null
		var fleetActualCost: Double? = null
		var orderNo: String? = null
		var shipmentId: Int? = null
		// Starts with every bit set, and each key that is present clears its bit. This happens
		// even when the value is JSON null, so whether a key is present, not whether its value is
		// non-null, decides which constructor path runs.
		var mask = -1
		reader.beginObject()
		while (reader.hasNext())
		{
			when (reader.selectName(this.options))
			{
				0 ->
				{
					endTimeWindow = this.nullableLongAdapter.fromJson(reader)
					mask = mask and 1.inv()
				}
				1 ->
				{
					fleetActualCost = this.nullableDoubleAdapter.fromJson(reader)
					mask = mask and 2.inv()
				}
				2 ->
				{
					orderNo = this.nullableStringAdapter.fromJson(reader)
					mask = mask and 4.inv()
				}
				3 ->
				{
					shipmentId = this.nullableIntAdapter.fromJson(reader)
					mask = mask and 8.inv()
				}
				-1 ->
				{
					// A name not in options yields -1 and is dropped together with its value.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Every property was read, so the primary constructor can be used directly
		if (mask == 0xfffffff0.toInt())
		{
			return OrderListResponseModel.Result(
					endTimeWindow,
					fleetActualCost,
					orderNo,
					shipmentId
			)
		}
		else
		{
			// Example: if only orderNo arrives, the mask is -1 and not 4, which is 0xfffffffb and
			// differs from 0xfffffff0, so this path runs. The constructor lookup is then reused
			// from constructorRef on later calls.
			val localConstructor = this.constructorRef ?:
			OrderListResponseModel.Result::class.java.getDeclaredConstructor(Long::class.javaObjectType,
					Double::class.javaObjectType, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
			.also { this.constructorRef = it }
			// The mask goes in as the extra Int argument so Kotlin applies declared defaults to
			// every property whose bit is still set; the trailing null fills the marker parameter.
			return localConstructor.newInstance(
					endTimeWindow,
					fleetActualCost,
					orderNo,
					shipmentId,
					mask,
					null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value_: OrderListResponseModel.Result?)
	{
		if (value_ == null)
		{
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("endTimeWindow")
		this.nullableLongAdapter.toJson(writer, value_.endTimeWindow)
		writer.name("fleetActualCost")
		this.nullableDoubleAdapter.toJson(writer, value_.fleetActualCost)
		writer.name("orderNo")
		this.nullableStringAdapter.toJson(writer, value_.orderNo)
		writer.name("shipmentId")
		this.nullableIntAdapter.toJson(writer, value_.shipmentId)
		writer.endObject()
	}

	override fun toString(): String
	{
		return buildString(51) {
			append("GeneratedJsonAdapter(").append("OrderListResponseModel.Result").append(')')
		}
	}
}
