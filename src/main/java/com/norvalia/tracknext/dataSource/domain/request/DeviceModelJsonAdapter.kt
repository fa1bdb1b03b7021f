/*
 * Converts DeviceModel to and from a JSON object whose eleven keys match its property names, using
 * one shared Moshi String adapter for every value. fromJson stores each recognised key in a
 * nullable local and skips unknown keys. Only after the closing brace does it check that all
 * eleven were seen, before building the model. Because every property is required, it needs no
 * presence mask or reflective constructor.
 */
package com.norvalia.tracknext.dataSource.domain.request

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class DeviceModelJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceModel>() {
    /**
     * The position of each name sets the index that selectName returns, so the when branches in
     * fromJson must follow this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product", "manufacturer",
            "model", "device", "osVersion", "sdkVersion", "network", "latitude", "longitude",
            "androidId", "createdOnDt")

    /**
     * One adapter serves all eleven properties because every one is a String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "product")

    /**
     * Returns only a fully populated DeviceModel; a missing key or a null value ends in an
     * exception rather than a partial object.
     */
    override fun fromJson(reader: JsonReader): DeviceModel {
        // Fails before any key is read if the next token does not open an object.
        reader.beginObject()
        // Each local stays null until its key is read, so null after the loop means the key never
        // appeared.
        var product: String? = null
        var manufacturer: String? = null
        var model: String? = null
        var device: String? = null
        var osVersion: String? = null
        var sdkVersion: String? = null
        var network: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var androidId: String? = null
        var createdOnDt: String? = null
        // selectName returns the index of a known key in options and consumes that name; for any
        // other name it returns -1 and leaves the name unread, which is why skipName must run
        // before skipValue.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    product = stringAdapter.fromJson(reader)
                    // A key present with a JSON null value fails here with unexpectedNull, while
                    // an absent key is caught only after the loop; a repeated key overwrites the
                    // earlier value.
                    if (product == null) {
                        throw Util.unexpectedNull("product", "product", reader)
                    }
                }
                1 -> {
                    manufacturer = stringAdapter.fromJson(reader)
                    if (manufacturer == null) {
                        throw Util.unexpectedNull("manufacturer", "manufacturer", reader)
                    }
                }
                2 -> {
                    model = stringAdapter.fromJson(reader)
                    if (model == null) {
                        throw Util.unexpectedNull("model", "model", reader)
                    }
                }
                3 -> {
                    device = stringAdapter.fromJson(reader)
                    if (device == null) {
                        throw Util.unexpectedNull("device", "device", reader)
                    }
                }
                4 -> {
                    osVersion = stringAdapter.fromJson(reader)
                    if (osVersion == null) {
                        throw Util.unexpectedNull("osVersion", "osVersion", reader)
                    }
                }
                5 -> {
                    sdkVersion = stringAdapter.fromJson(reader)
                    if (sdkVersion == null) {
                        throw Util.unexpectedNull("sdkVersion", "sdkVersion", reader)
                    }
                }
                6 -> {
                    network = stringAdapter.fromJson(reader)
                    if (network == null) {
                        throw Util.unexpectedNull("network", "network", reader)
                    }
                }
                7 -> {
                    latitude = stringAdapter.fromJson(reader)
                    if (latitude == null) {
                        throw Util.unexpectedNull("latitude", "latitude", reader)
                    }
                }
                8 -> {
                    longitude = stringAdapter.fromJson(reader)
                    if (longitude == null) {
                        throw Util.unexpectedNull("longitude", "longitude", reader)
                    }
                }
                9 -> {
                    androidId = stringAdapter.fromJson(reader)
                    if (androidId == null) {
                        throw Util.unexpectedNull("androidId", "androidId", reader)
                    }
                }
                10 -> {
                    createdOnDt = stringAdapter.fromJson(reader)
                    if (createdOnDt == null) {
                        throw Util.unexpectedNull("createdOnDt", "createdOnDt", reader)
                    }
                }
            }
        }
        // endObject consumes the closing brace, so the reader is past this object whether the
        // method then returns or throws for a missing key.
        reader.endObject()
        // Named arguments are evaluated in the order written, so when several keys are missing,
        // the error names the first one in this list; for example, JSON lacking both model and
        // latitude reports model.
        return DeviceModel(
                product = product ?: throw Util.missingProperty("product", "product", reader),
                manufacturer = manufacturer ?: throw Util.missingProperty("manufacturer", "manufacturer", reader),
                model = model ?: throw Util.missingProperty("model", "model", reader),
                device = device ?: throw Util.missingProperty("device", "device", reader),
                osVersion = osVersion ?: throw Util.missingProperty("osVersion", "osVersion", reader),
                sdkVersion = sdkVersion ?: throw Util.missingProperty("sdkVersion", "sdkVersion", reader),
                network = network ?: throw Util.missingProperty("network", "network", reader),
                latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                androidId = androidId ?: throw Util.missingProperty("androidId", "androidId", reader),
                createdOnDt = createdOnDt ?: throw Util.missingProperty("createdOnDt", "createdOnDt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeviceModel?) {
        // A null value fails at once, before beginObject, so nothing is written to the writer for
        // it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven keys are always written, in declaration order, so the output carries every
        // key that fromJson requires.
        writer.beginObject()
        writer.name("product")
        // Values are written through the same adapter that reads them, so each string written here
        // reads back unchanged in fromJson.
        stringAdapter.toJson(writer, value.product)
        writer.name("manufacturer")
        stringAdapter.toJson(writer, value.manufacturer)
        writer.name("model")
        stringAdapter.toJson(writer, value.model)
        writer.name("device")
        stringAdapter.toJson(writer, value.device)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value.osVersion)
        writer.name("sdkVersion")
        stringAdapter.toJson(writer, value.sdkVersion)
        writer.name("network")
        stringAdapter.toJson(writer, value.network)
        writer.name("latitude")
        stringAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        stringAdapter.toJson(writer, value.longitude)
        writer.name("androidId")
        stringAdapter.toJson(writer, value.androidId)
        writer.name("createdOnDt")
        stringAdapter.toJson(writer, value.createdOnDt)
        writer.endObject()
    }

    /**
     * The capacity of 33 equals the 21 + 11 + 1 characters appended, so the builder never has to
     * grow.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("DeviceModel").append(')')
    }
}
