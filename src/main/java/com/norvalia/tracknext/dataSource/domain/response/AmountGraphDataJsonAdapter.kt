/*
 * Reads and writes AmountGraphData as a JSON object with the keys CASHCOLLECTED, CASHINHAND and
 * CASHSUBMITTED, all handled by one shared Double adapter. fromJson matches keys against options,
 * skips unknown ones, throws on an explicit null, and records in a bit mask which keys it saw.
 * With all three present it calls the ordinary constructor; otherwise it looks up the Kotlin
 * default-argument constructor once by reflection and passes it the mask, so the class supplies
 * defaults for absent fields.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class AmountGraphDataJsonAdapter(moshi: Moshi) : JsonAdapter<AmountGraphData>() {

    @Volatile
    private var constructorRef: Constructor<AmountGraphData>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("CASHCOLLECTED", "CASHINHAND", "CASHSUBMITTED")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "cASHCOLLECTED")

    override fun toString() = "GeneratedJsonAdapter(${"AmountGraphData"})"

    override fun fromJson(reader: JsonReader): AmountGraphData {
        // These 0.0 values are only placeholders handed to the default-argument constructor for
        // absent keys, whose still-set mask bits make it ignore them.
        var cASHCOLLECTED: Double? = 0.0
        var cASHINHAND: Double? = 0.0
        var cASHSUBMITTED: Double? = 0.0
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cASHCOLLECTED = this.doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "cASHCOLLECTED", "CASHCOLLECTED", reader
                            )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    cASHINHAND = this.doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cASHINHAND", "CASHINHAND", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    cASHSUBMITTED = this.doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cASHSUBMITTED", "CASHSUBMITTED", reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each present key clears one of bits 0 to 2, so -1 with all three cleared is -8; the
        // casts below cannot fail because each variable was set from a non-null read.
        if (mask0 == -8) {
            return AmountGraphData(cASHCOLLECTED as Double, cASHINHAND as Double, cASHSUBMITTED as Double)
        }
        // Some properties are missing: use the synthetic constructor that fills in the defaults
        val localConstructor: Constructor<AmountGraphData> = this.constructorRef
            ?: AmountGraphData::class.java.getDeclaredConstructor(
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // For example, JSON with only CASHINHAND leaves mask0 at -3, with bits 0 and 2 still set,
        // so the constructor uses defaults for cASHCOLLECTED and cASHSUBMITTED; the trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(cASHCOLLECTED, cASHINHAND, cASHSUBMITTED, mask0, null)
    }

    override fun toJson(writer: JsonWriter, data: AmountGraphData?) {
        // Writing always emits all three keys, spelled as in options, so the output reads back
        // through fromJson.
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CASHCOLLECTED")
        this.doubleAdapter.toJson(writer, data.cASHCOLLECTED)
        writer.name("CASHINHAND")
        this.doubleAdapter.toJson(writer, data.cASHINHAND)
        writer.name("CASHSUBMITTED")
        this.doubleAdapter.toJson(writer, data.cASHSUBMITTED)
        writer.endObject()
    }


}
