/*
 * Converts TripHeaderDetailsResponse.Data to and from JSON for Moshi, and the outer response
 * adapter uses it for the data key. fromJson reads each known key through an int or double
 * adapter, skips unknown keys and records the keys it saw by clearing bits in mask0. If all four
 * keys are present, it calls the plain constructor; otherwise it calls the cached Kotlin defaults
 * constructor so that missing totals become zero.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TripHeaderDetailsResponse_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<TripHeaderDetailsResponse.Data>() {
    /**
     * The positions 0 to 3 are what selectName returns, and each maps to mask bits 0x1, 0x2, 0x4
     * and 0x8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("numberOfTrips",
            "totalAmountCollected",
            "totalCashAmountCollected",
            "totalCardAmountCollected")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "numberOfTrips")

    /**
     * One double adapter serves all three amount keys.
     */
    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "totalAmountCollected")

    /**
     * Holds the defaults constructor after the first partial object; a race can only repeat the
     * lookup.
     */
    @Volatile
    private var constructorRef:
            Constructor<TripHeaderDetailsResponse.Data>? = null

    override fun fromJson(reader: JsonReader): TripHeaderDetailsResponse.Data {
        // The placeholders are non-null because every parameter is primitive and newInstance
        // cannot accept null for one.
        var numberOfTrips: Int? = 0
        var totalAmountCollected: Double? = 0.0
        var totalCashAmountCollected: Double? = 0.0
        var totalCardAmountCollected: Double? = 0.0
        // A set bit marks a key not yet read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any key throws instead of yielding zero.
                    numberOfTrips = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfTrips",
                            "numberOfTrips", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    totalAmountCollected = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmountCollected",
                            "totalAmountCollected", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    totalCashAmountCollected = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCashAmountCollected",
                            "totalCashAmountCollected", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    totalCardAmountCollected = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCardAmountCollected",
                            "totalCardAmountCollected", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits are cleared; for example, a reply without
        // totalCardAmountCollected ends at 0xfffffff8 and takes the else branch.
        return if (mask0 == 0xfffffff0.toInt()) {
            TripHeaderDetailsResponse.Data(
                numberOfTrips!!,
                totalAmountCollected!!,
                totalCashAmountCollected!!,
                totalCardAmountCollected!!
            )
        } else {
            // The parameter list is the four field types, then the Int mask, then the marker type,
            // which is the shape Kotlin gives a constructor with default arguments.
            val localConstructor: Constructor<TripHeaderDetailsResponse.Data> =
                this.constructorRef ?:
                    TripHeaderDetailsResponse.Data::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // With mask 0xfffffff8, bit 3 is set, so totalCardAmountCollected becomes 0.0 and the
            // placeholder passed for it is ignored.
            localConstructor.newInstance(
							numberOfTrips,
							totalAmountCollected,
							totalCashAmountCollected,
							totalCardAmountCollected,
							mask0,
				null
        )
        }
    }

    /**
     * Writes all four keys even when they are zero, so reading the output back always takes the
     * plain constructor path.
     */
    override fun toJson(writer: JsonWriter, value: TripHeaderDetailsResponse.Data?) {
	    if (value == null) {
		    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
	    writer.name("numberOfTrips")
	    intAdapter.toJson(writer, value.numberOfTrips)	    
	    writer.name("totalAmountCollected")
	    doubleAdapter.toJson(writer, value.totalAmountCollected)	    
	    writer.name("totalCashAmountCollected")
	    doubleAdapter.toJson(writer, value.totalCashAmountCollected)	    
	    writer.name("totalCardAmountCollected")
	    doubleAdapter.toJson(writer, value.totalCardAmountCollected)	    
	    writer.endObject()
    }

    override fun toString(): String {
        // Capacity 52 matches the 21 + 30 + 1 characters of the result.
        return StringBuilder(52).append("GeneratedJsonAdapter(").append("TripHeaderDetailsResponse.Data").append(')').toString()
    }
}
