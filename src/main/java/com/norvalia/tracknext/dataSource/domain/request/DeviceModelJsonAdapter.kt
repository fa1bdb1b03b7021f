package com.norvalia.tracknext.dataSource.domain.request

import unnamed.ls2
import unnamed.pi3
import unnamed.qr2
import unnamed.w46
import unnamed.zs2

class DeviceModelJsonAdapter(moshi: pi3) : qr2<DeviceModel>() {
    /**
     * A name's position in this list is the index matched in the when below, from 0 for "product"
     * to 10 for "createdOnDt". Inserting a name shifts every later case.
     */
    private val options: ls2.a = ls2.a.a("product", "manufacturer",
            "model", "device", "osVersion", "sdkVersion", "network", "latitude", "longitude",
            "androidId", "createdOnDt")

    /**
     * One String adapter serves all eleven properties.
     */
    private val stringAdapter: qr2<String> = moshi.f(String::class.java, emptySet(),
            "product")

    override fun b(reader: ls2): DeviceModel {
        reader.c()
        // Null here means the key has not been seen. It stays null only if the key never appears.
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
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.j()) {
            when (reader.z(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.J()
                    reader.L()
                }
                0 -> {
                    product = stringAdapter.b(reader)
                    // A key present with a JSON null fails here at once. An absent key fails only
                    // after the whole object is read.
                    if (product == null) {
                        throw w46.v("product", "product", reader)
                    }
                }
                1 -> {
                    manufacturer = stringAdapter.b(reader)
                    if (manufacturer == null) {
                        throw w46.v("manufacturer", "manufacturer", reader)
                    }
                }
                2 -> {
                    model = stringAdapter.b(reader)
                    if (model == null) {
                        throw w46.v("model", "model", reader)
                    }
                }
                3 -> {
                    device = stringAdapter.b(reader)
                    if (device == null) {
                        throw w46.v("device", "device", reader)
                    }
                }
                4 -> {
                    osVersion = stringAdapter.b(reader)
                    if (osVersion == null) {
                        throw w46.v("osVersion", "osVersion", reader)
                    }
                }
                5 -> {
                    sdkVersion = stringAdapter.b(reader)
                    if (sdkVersion == null) {
                        throw w46.v("sdkVersion", "sdkVersion", reader)
                    }
                }
                6 -> {
                    network = stringAdapter.b(reader)
                    if (network == null) {
                        throw w46.v("network", "network", reader)
                    }
                }
                7 -> {
                    latitude = stringAdapter.b(reader)
                    if (latitude == null) {
                        throw w46.v("latitude", "latitude", reader)
                    }
                }
                8 -> {
                    longitude = stringAdapter.b(reader)
                    if (longitude == null) {
                        throw w46.v("longitude", "longitude", reader)
                    }
                }
                9 -> {
                    androidId = stringAdapter.b(reader)
                    if (androidId == null) {
                        throw w46.v("androidId", "androidId", reader)
                    }
                }
                10 -> {
                    createdOnDt = stringAdapter.b(reader)
                    if (createdOnDt == null) {
                        throw w46.v("createdOnDt", "createdOnDt", reader)
                    }
                }
            }
        }
        reader.h()
        // No property has a default, so all eleven keys are required. The first missing one in
        // argument order, starting with product, is the one reported.
        return DeviceModel(
                product = product ?: throw w46.n("product", "product", reader),
                manufacturer = manufacturer ?: throw w46.n("manufacturer", "manufacturer", reader),
                model = model ?: throw w46.n("model", "model", reader),
                device = device ?: throw w46.n("device", "device", reader),
                osVersion = osVersion ?: throw w46.n("osVersion", "osVersion", reader),
                sdkVersion = sdkVersion ?: throw w46.n("sdkVersion", "sdkVersion", reader),
                network = network ?: throw w46.n("network", "network", reader),
                latitude = latitude ?: throw w46.n("latitude", "latitude", reader),
                longitude = longitude ?: throw w46.n("longitude", "longitude", reader),
                androidId = androidId ?: throw w46.n("androidId", "androidId", reader),
                createdOnDt = createdOnDt ?: throw w46.n("createdOnDt", "createdOnDt", reader)
        )
    }

    override fun j(writer: zs2, value: DeviceModel?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven keys are always written, in declaration order, so the output carries every
        // key that b requires.
        writer.c()
        writer.l("product")
        stringAdapter.j(writer, value.product)
        writer.l("manufacturer")
        stringAdapter.j(writer, value.manufacturer)
        writer.l("model")
        stringAdapter.j(writer, value.model)
        writer.l("device")
        stringAdapter.j(writer, value.device)
        writer.l("osVersion")
        stringAdapter.j(writer, value.osVersion)
        writer.l("sdkVersion")
        stringAdapter.j(writer, value.sdkVersion)
        writer.l("network")
        stringAdapter.j(writer, value.network)
        writer.l("latitude")
        stringAdapter.j(writer, value.latitude)
        writer.l("longitude")
        stringAdapter.j(writer, value.longitude)
        writer.l("androidId")
        stringAdapter.j(writer, value.androidId)
        writer.l("createdOnDt")
        stringAdapter.j(writer, value.createdOnDt)
        writer.i()
    }

    /**
     * Capacity 33 is the exact length: 21 for "GeneratedJsonAdapter(", 11 for "DeviceModel" and 1
     * for ")".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("DeviceModel").append(')')
    }
}
