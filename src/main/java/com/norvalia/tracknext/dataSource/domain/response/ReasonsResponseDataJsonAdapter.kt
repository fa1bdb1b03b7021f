/*
 * Converts between JSON objects and ReasonsResponseData for Moshi. Reading walks the object one
 * key at a time, matches each name against a fixed option list, and decodes the value with one of
 * three shared primitive adapters. It also clears one bit per field it sees, and the final bitmask
 * decides between the plain constructor and a cached reflective one that fills absent fields with
 * the class defaults. Writing emits all ten fields in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only to resolve the three value adapters once, when the adapter is
 * constructed.
 */
class ReasonsResponseDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReasonsResponseData>() {
    /**
     * The key order here fixes the index that selectName returns: index n pairs with when branch n
     * and with mask bit 1 shl n, so reordering the keys means updating all three.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "clientId",
            "clientRefMasterCd",
            "clientRefMasterDesc",
            "clientRefMasterId",
            "clientRefMasterType",
            "id",
            "isDeleteFl",
            "name",
            "reasonCd",
            "sequence",
        )

    /**
     * Shared by clientId, id and sequence.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "clientId",
        )

    /**
     * One adapter serves all six String properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "clientRefMasterCd",
        )

    /**
     * Used only for clientRefMasterId, the one Long property.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "clientRefMasterId",
        )

    /**
     * Filled on the first read that lacks a field, then reused. Two threads racing here may each
     * look the constructor up, and either result works because both refer to the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ReasonsResponseData>? = null

    /**
     * A JSON null for a known key throws, so absent and null behave differently: an absent key
     * takes the default, while null fails the parse. If a key repeats in the object, the later
     * value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ReasonsResponseData {
        // These 0 placeholders reach the object only if their key appeared. Otherwise the mask
        // tells the constructor to use the declared default, which for sequence is -1.
        var clientId = 0
        var clientRefMasterCd: String? = null
        var clientRefMasterDesc: String? = null
        var clientRefMasterId = 0L
        var clientRefMasterType: String? = null
        var id = 0
        var isDeleteFl: String? = null
        var name: String? = null
        var reasonCd: String? = null
        var sequence = 0
        // Each cleared bit marks a field that was present; set bits fall back to constructor defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index, or -1 for a key not in the list.
            when (reader.selectName(this.options)) {
                0 -> {
                    clientId =
                        this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "clientId",
                                "clientId",
                                reader,
                            )
                    // Bit 0 belongs to clientId; each later branch clears the next power of two,
                    // up to 512 for sequence.
                    mask = mask and 1.inv()
                }
                1 -> {
                    clientRefMasterCd =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("clientRefMasterCd", "clientRefMasterCd", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    clientRefMasterDesc =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("clientRefMasterDesc", "clientRefMasterDesc", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    clientRefMasterId =
                        this.longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("clientRefMasterId", "clientRefMasterId", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    clientRefMasterType =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("clientRefMasterType", "clientRefMasterType", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    id =
                        this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    isDeleteFl =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isDeleteFl", "isDeleteFl", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    name =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    reasonCd =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("reasonCd", "reasonCd", reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    sequence =
                        this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sequence", "sequence", reader)
                    mask = mask and 512.inv()
                }
                -1 -> {
                    // An unknown key is dropped together with its whole value, however deeply
                    // nested, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1 and clearing bits 0 to 9 gives -1024, so this branch runs only when all
        // ten keys appeared and every String local was assigned, which makes the casts hold. If
        // only sequence were missing, mask would be -512 and the reflective path would run.
        if (mask == -1024) {
            return ReasonsResponseData(
                clientId = clientId,
                clientRefMasterCd = clientRefMasterCd as String,
                clientRefMasterDesc = clientRefMasterDesc as String,
                clientRefMasterId = clientRefMasterId,
                clientRefMasterType = clientRefMasterType as String,
                id = id,
                isDeleteFl = isDeleteFl as String,
                name = name as String,
                reasonCd = reasonCd as String,
                sequence = sequence,
            )
        }
        // Looks up the constructor Kotlin provides for default arguments: the ten properties, then
        // an Int bitmask and a marker parameter.
        val localConstructor: Constructor<ReasonsResponseData>? =
            this.constructorRef
                ?: ReasonsResponseData::class.java.getDeclaredConstructor(
                    Int::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.java,
                    String::class.java,
                    Int::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // Passing mask makes each set bit select the declared default, and the marker slot takes
        // null. The null String locals for absent fields are ignored.
        return localConstructor!!.newInstance(
            clientId,
            clientRefMasterCd,
            clientRefMasterDesc,
            clientRefMasterId,
            clientRefMasterType,
            id,
            isDeleteFl,
            name,
            reasonCd,
            sequence,
            mask,
            null,
        )
    }

    /**
     * Writes every property, defaults included, so the output always contains all ten keys.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ReasonsResponseData?,
    ) {
        // Null values are rejected here; nullSafe() wraps the adapter so that it writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientId")
        this.intAdapter.toJson(writer, value_.clientId)
        writer.name("clientRefMasterCd")
        this.stringAdapter.toJson(writer, value_.clientRefMasterCd)
        writer.name("clientRefMasterDesc")
        this.stringAdapter.toJson(writer, value_.clientRefMasterDesc)
        writer.name("clientRefMasterId")
        this.longAdapter.toJson(writer, value_.clientRefMasterId)
        writer.name("clientRefMasterType")
        this.stringAdapter.toJson(writer, value_.clientRefMasterType)
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("isDeleteFl")
        this.stringAdapter.toJson(writer, value_.isDeleteFl)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("reasonCd")
        this.stringAdapter.toJson(writer, value_.reasonCd)
        writer.name("sequence")
        this.intAdapter.toJson(writer, value_.sequence)
        writer.endObject()
    }

    /**
     * The capacity 41 is the exact length of the text built here.
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("ReasonsResponseData").append(')')
        }
}
