/*
 * Converts AdditionalDetails to and from a JSON object with five optional keys. fromJson decodes
 * the three text keys with one string adapter and the two flag keys with one boolean adapter, and
 * it tracks which keys appeared in a bit mask. When all five appeared, the public constructor is
 * called directly. Otherwise a reflected default-filling constructor, found once and cached,
 * receives the mask. toJson writes every key in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdditionalDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdditionalDetails>() {
    /**
     * Filled on the first fromJson call that misses a key and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<AdditionalDetails>? = null

    /**
     * The index of each name here is the branch number in the when inside fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timeWindow",
            "timeUnit", "active", "allowDaNegativeAmount", "daNegativeAmount")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "timeWindow")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "active")

    override fun fromJson(reader: JsonReader): AdditionalDetails {
        reader.beginObject()
        // Bits 0 to 4 follow the option order; reading a key clears its bit whether the value is a
        // string, a flag or JSON null.
        var mask0 = -1
        var timeWindow: String? = null
        var timeUnit: String? = null
        var active: Boolean? = null
        var allowDaNegativeAmount: Boolean? = null
        var daNegativeAmount: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // No branch checks for null: an explicit null is stored and its bit cleared,
                    // so it replaces the default instead of falling back to it.
                    timeWindow = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    timeUnit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    active = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    allowDaNegativeAmount = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    daNegativeAmount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 means the five low bits are all clear. Example: an object holding only active gives
        // -1 & ~4 = -5, so the reflected path runs and the other four take their declared null
        // defaults.
        return when(mask0) {
            -32 -> AdditionalDetails(
                    timeWindow = timeWindow,
                    timeUnit = timeUnit,
                    active = active,
                    allowDaNegativeAmount = allowDaNegativeAmount,
                    daNegativeAmount = daNegativeAmount
            )
            else -> {
                val localConstructorRef = this.constructorRef
                if(localConstructorRef == null) {
                    // The parameter list mirrors the five properties in order, then the mask and
                    // the marker that Kotlin's default-argument constructor expects.
                    val localConstructorRef2 =
                            AdditionalDetails::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                    this.constructorRef = localConstructorRef2
                    localConstructorRef2
                } else {
                    localConstructorRef
                }.newInstance(timeWindow, timeUnit, active, allowDaNegativeAmount, daNegativeAmount, mask0,
                    null)
            }
        }
    }

    /**
     * Null properties are passed to the writer as null; whether their keys then appear in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: AdditionalDetails?) {
        if(value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeWindow")
        nullableStringAdapter.toJson(writer, value_.timeWindow)

        writer.name("timeUnit")
        nullableStringAdapter.toJson(writer, value_.timeUnit)

        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.active)

        writer.name("allowDaNegativeAmount")
        nullableBooleanAdapter.toJson(writer, value_.allowDaNegativeAmount)

        writer.name("daNegativeAmount")
        nullableStringAdapter.toJson(writer, value_.daNegativeAmount)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AdditionalDetails)"
    }
}
