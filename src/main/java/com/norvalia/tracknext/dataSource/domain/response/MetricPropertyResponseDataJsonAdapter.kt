/*
 * Reads and writes MetricPropertyResponseData as a JSON object through Moshi, passing each value
 * to an adapter for its type. fromJson matches names against a fixed option list and clears one
 * mask bit per property found. It then calls the primary constructor when all three appeared, or
 * otherwise calls Kotlin's default-arguments constructor by reflection so absent properties keep
 * their declared defaults. toJson writes all three properties in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST", "RedundantVisibilityModifier",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class MetricPropertyResponseDataJsonAdapter(moshi: Moshi) :
        JsonAdapter<MetricPropertyResponseData>() {
    /**
     * The index order here (0, 1, 2) is what selectName returns and what the when branches in
     * fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversionFactor", "name",
            "precision")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "conversionFactor")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "precision")

    /**
     * Caches the default-arguments constructor after the first reflective lookup; volatile so
     * other threads see it, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MetricPropertyResponseData>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("MetricPropertyResponseData").append(')')
    }

    override fun fromJson(reader: JsonReader): MetricPropertyResponseData {
        // Every bit starts set; reading conversionFactor, name or precision clears bit 0, 1 or 2,
        // so the bits still set mark properties the JSON lacked.
        var mask0 = -1
        var conversionFactor: Double? = 0.0
        var name: String? = null
        var precision: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are skipped together with their values, so extra JSON
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null property throws here instead of falling
                    // back to the default.
                    conversionFactor = doubleAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("conversionFactor", "conversionFactor", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    precision = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("precision", "precision", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // All three properties were present: call the primary constructor directly
        return if (mask0 == 0xfffffff8.toInt()) {
            MetricPropertyResponseData(
                    conversionFactor = conversionFactor!!,
                    name = name!!,
                    precision = precision!!
            )
        } else {
            // Example: JSON holding only name leaves mask0 at 0xfffffffd, so the set bits 0 and 2
            // make the constructor use 0.0 and 0; the extra Int and marker parameters carry this
            // mask.
            val localConstructor: Constructor<MetricPropertyResponseData> =
                    this.constructorRef ?:
                            MetricPropertyResponseData::class.java.getDeclaredConstructor(Double::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                                this.constructorRef = it
                            }
            localConstructor.newInstance(
                    conversionFactor,
                    name,
                    precision,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MetricPropertyResponseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("conversionFactor")
        doubleAdapter.toJson(writer, value_.conversionFactor)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("precision")
        intAdapter.toJson(writer, value_.`precision`)
        writer.endObject()
    }
}
