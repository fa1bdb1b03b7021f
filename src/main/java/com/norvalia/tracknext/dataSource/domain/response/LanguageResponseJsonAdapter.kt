/*
 * Converts between JSON objects and LanguageResponse values, reading eight named fields and
 * writing the same eight back. fromJson walks the object once, stores each field it recognises and
 * clears that field's bit in a mask. The mask then decides between the plain constructor and a
 * constructor that accepts a mask, which is looked up once by reflection and cached. One Int
 * adapter and one String adapter serve both directions, and toJson writes every field in a fixed
 * order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class LanguageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LanguageResponse>() {
    /**
     * Names are matched by their index in this list, so index 0 is clientId and index 7 is name;
     * the when branches and the mask bits in fromJson must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clientId", "clientRefMasterCd",
        "clientRefMasterDesc", "clientRefMasterId", "clientRefMasterType", "id", "isDeleteFl",
        "name")

    /**
     * Shared by clientId, clientRefMasterId and id, for both reading and writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "clientId")

    /**
     * Shared by the five String fields, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "clientRefMasterCd")

    /**
     * Stays null until the first object that is missing a field is read. Volatile makes a stored
     * constructor visible to other threads; concurrent first calls only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LanguageResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"LanguageResponse"})"

    override fun fromJson(reader: JsonReader): LanguageResponse {
        // Starts with every bit set. Bit n (1 for clientId up to 0x80 for name) is cleared when
        // field n is read, so a bit that is still set marks a field absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        // These starting values are only placeholders for fields not yet read; a field whose bit
        // stays set reaches the constructor that accepts a mask with its placeholder value.
        var clientId: Int? = 0
        var clientRefMasterCd: String? = null
        var clientRefMasterDesc: String? = null
        var clientRefMasterId: Int? = 0
        var clientRefMasterType: String? = null
        var id: Int? = 0
        var isDeleteFl: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws rather than being stored. A repeated key
                    // overwrites the earlier value, and its bit is already clear.
                    clientId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
                        "clientId", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    clientRefMasterCd = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("clientRefMasterCd", "clientRefMasterCd", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    clientRefMasterDesc = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("clientRefMasterDesc", "clientRefMasterDesc", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    clientRefMasterId = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("clientRefMasterId", "clientRefMasterId", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    clientRefMasterType = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("clientRefMasterType", "clientRefMasterType", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    isDeleteFl = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isDeleteFl", "isDeleteFl", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all eight low bits leaves 0xffffff00, which means every field was present and
        // non-null, so the !! and the casts below cannot fail.
        if (mask0 == 0xffffff00.toInt()) {
            return LanguageResponse(clientId!!, clientRefMasterCd as String, clientRefMasterDesc as String,
                clientRefMasterId!!, clientRefMasterType as String, id!!, isDeleteFl as String, name as String)
        }
        // Example: JSON without "name" leaves bit 0x80 set, so mask0 is 0xffffff80 and this path
        // runs. The mask tells the constructor to use LanguageResponse's own default for name,
        // where one is declared.
        val localConstructor: Constructor<LanguageResponse> = this.constructorRef
            ?: LanguageResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
               String::class.java, Int::class.javaPrimitiveType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The arguments must follow the parameter types looked up above; mask0 fills the Int slot
        // and the trailing null fills the marker slot.
        return localConstructor.newInstance(clientId, clientRefMasterCd, clientRefMasterDesc,
            clientRefMasterId, clientRefMasterType, id, isDeleteFl,name, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: LanguageResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        // Writes all eight fields every time, using the same key spellings that fromJson matches,
        // so the output reads back unchanged.
        writer.beginObject()
        writer.name("clientId")
        intAdapter.toJson(writer, value.clientId)
        writer.name("clientRefMasterCd")
        stringAdapter.toJson(writer, value.clientRefMasterCd)
        writer.name("clientRefMasterDesc")
        stringAdapter.toJson(writer, value.clientRefMasterDesc)
        writer.name("clientRefMasterId")
        intAdapter.toJson(writer, value.clientRefMasterId)
        writer.name("clientRefMasterType")
        stringAdapter.toJson(writer, value.clientRefMasterType)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("isDeleteFl")
        stringAdapter.toJson(writer, value.isDeleteFl)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
