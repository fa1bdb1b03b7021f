/*
 * Converts PendingAmountModel.Data to and from a JSON object with the keys isPending and
 * pendingAmount, using Moshi's primitive boolean and double adapters for the values. fromJson
 * reads the object once and records in a bit mask which keys it saw. It then calls the
 * two-argument constructor directly when both keys were seen, or a reflective four-argument
 * constructor that fills in defaults when a key is absent.
 */
package com.norvalia.tracknext.dataSource.domain

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class PendingAmountModel_DataJsonAdapter(moshi: Moshi) : JsonAdapter<PendingAmountModel.Data>() {
    /**
     * The order of these keys fixes the indices that selectName returns, so 0 is isPending and 1
     * is pendingAmount, and the when branches must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isPending", "pendingAmount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "isPending")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(),
            "pendingAmount")

    @Volatile
    private var constructorRef: Constructor<PendingAmountModel.Data>? = null

    override fun fromJson(reader: JsonReader): PendingAmountModel.Data {
        // For an absent key, these initial values reach the defaults constructor, which uses the
        // declared default instead because that key's mask bit is still set.
        var isPending: Boolean? = false
        var pendingAmount: Double? = 0.0
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isPending = booleanAdapter.fromJson(reader)
                    // A JSON null fails here rather than falling back to the default, and a
                    // repeated key overwrites the earlier value.
                    if (isPending == null) {
                        throw Util.unexpectedNull("isPending", "isPending", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    pendingAmount = doubleAdapter.fromJson(reader)
                    if (pendingAmount == null) {
                        throw Util.unexpectedNull("pendingAmount", "pendingAmount", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: if only isPending appeared, mask0 is 0xfffffffe (-2) rather than -4, so the
        // reflective path runs with bit 1 set and pendingAmount takes its default.
        if (mask0 == 0xfffffffc.toInt()) {
            // Every property was read, so the primary constructor can be used.
            return PendingAmountModel.Data(isPending!!, pendingAmount!!)
        }
        // Otherwise let the synthetic defaults constructor fill in the missing properties.
        val localConstructor = constructorRef ?:
                PendingAmountModel.Data::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(isPending, pendingAmount, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PendingAmountModel.Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, so this output, when read back, takes the primary
        // constructor path in fromJson.
        writer.beginObject()
        writer.name("isPending")
        booleanAdapter.toJson(writer, value.isPending)
        writer.name("pendingAmount")
        doubleAdapter.toJson(writer, value.pendingAmount)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PendingAmountModel.Data").append(')')
    }
}
