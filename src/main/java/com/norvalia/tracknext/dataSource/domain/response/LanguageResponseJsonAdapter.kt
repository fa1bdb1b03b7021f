package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import unnamed.ls2
import unnamed.pi3
import unnamed.qr2
import unnamed.w46
import unnamed.zs2

class LanguageResponseJsonAdapter(
    moshi: pi3
) : qr2<LanguageResponse>() {
    /**
     * Each name's position here is its branch number below and its mask bit (1 shl position).
     * Reordering or inserting a name means renumbering both.
     */
    private val options: ls2.a = ls2.a.a("clientId", "clientRefMasterCd",
        "clientRefMasterDesc", "clientRefMasterId", "clientRefMasterType", "id", "isDeleteFl",
        "name")

    private val intAdapter: qr2<Int> = moshi.f(Int::class.javaPrimitiveType,
        emptySet(), "clientId")

    private val stringAdapter: qr2<String> = moshi.f(String::class.java, emptySet(),
        "clientRefMasterCd")

    /**
     * Volatile so that a constructor cached by one thread is visible to others. It is looked up
     * only when the fallback path first runs.
     */
    @Volatile
    private var constructorRef: Constructor<LanguageResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"LanguageResponse"})"

    override fun b(reader: ls2): LanguageResponse {
        // Starts with every bit set. Reading a field clears its own bit, from 0x01 for clientId up
        // to 0x80 for name.
        var mask0 = -1
        reader.c()
        // These are placeholders. The direct constructor call below happens only once every field
        // has actually been read.
        var clientId: Int? = 0
        var clientRefMasterCd: String? = null
        var clientRefMasterDesc: String? = null
        var clientRefMasterId: Int? = 0
        var clientRefMasterType: String? = null
        var id: Int? = 0
        var isDeleteFl: String? = null
        var name: String? = null
        while (reader.j()) {
            when (reader.z(options)) {
                -1 -> {
                    reader.J()
                    reader.L()
                }
                0 -> {
                    // A JSON null throws here instead of keeping the placeholder. A repeated key
                    // overwrites the earlier value, and its bit stays cleared.
                    clientId = intAdapter.b(reader) ?: throw w46.v("clientId",
                        "clientId", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    clientRefMasterCd = stringAdapter.b(reader) ?: throw
                    w46.v("clientRefMasterCd", "clientRefMasterCd", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    clientRefMasterDesc = stringAdapter.b(reader) ?: throw
                    w46.v("clientRefMasterDesc", "clientRefMasterDesc", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    clientRefMasterId = intAdapter.b(reader) ?: throw
                    w46.v("clientRefMasterId", "clientRefMasterId", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    clientRefMasterType = stringAdapter.b(reader) ?: throw
                    w46.v("clientRefMasterType", "clientRefMasterType", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    id = intAdapter.b(reader) ?: throw w46.v("id", "id", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    isDeleteFl = stringAdapter.b(reader) ?: throw
                    w46.v("isDeleteFl", "isDeleteFl", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    name = stringAdapter.b(reader) ?: throw w46.v("name",
                        "name", reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.h()
        // If all eight fields were read, -1 with its low eight bits cleared is 0xffffff00, so the
        // constructor is called directly.
        if (mask0 == 0xffffff00.toInt()) {
            return LanguageResponse(clientId!!, clientRefMasterCd as String, clientRefMasterDesc as String,
                clientRefMasterId!!, clientRefMasterType as String, id!!, isDeleteFl as String, name as String)
        }
        // Otherwise the extra Int parameter receives mask0, whose set bits mark the fields absent
        // from the input. For example, if only name is missing, mask0 is 0xffffff80.
        val localConstructor: Constructor<LanguageResponse> = this.constructorRef
            ?: LanguageResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
               String::class.java, Int::class.javaPrimitiveType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                w46.c).also { this.constructorRef = it }
        return localConstructor.newInstance(clientId, clientRefMasterCd, clientRefMasterDesc,
            clientRefMasterId, clientRefMasterType, id, isDeleteFl,name, mask0, null)
    }

    override fun j(writer: zs2, value: LanguageResponse?) {
        if (value == null) {
            // A null value is rejected, not written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        // Keys are written in the same order as options.
        writer.c()
        writer.l("clientId")
        intAdapter.j(writer, value.clientId)
        writer.l("clientRefMasterCd")
        stringAdapter.j(writer, value.clientRefMasterCd)
        writer.l("clientRefMasterDesc")
        stringAdapter.j(writer, value.clientRefMasterDesc)
        writer.l("clientRefMasterId")
        intAdapter.j(writer, value.clientRefMasterId)
        writer.l("clientRefMasterType")
        stringAdapter.j(writer, value.clientRefMasterType)
        writer.l("id")
        intAdapter.j(writer, value.id)
        writer.l("isDeleteFl")
        stringAdapter.j(writer, value.isDeleteFl)
        writer.l("name")
        stringAdapter.j(writer, value.name)
        writer.i()
    }
}
