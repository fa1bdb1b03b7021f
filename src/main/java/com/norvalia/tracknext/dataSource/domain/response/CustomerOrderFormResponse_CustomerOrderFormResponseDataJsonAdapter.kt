/*
 * Converts between a JSON object and CustomerOrderFormResponse.CustomerOrderFormResponseData with
 * Moshi. fromJson walks the object's keys through the options table and reads each known value
 * with one of four shared value adapters. It rejects nulls and clears one bit of mask0 for each
 * field it sees. Once the object closes, the mask decides whether the data class is built directly
 * or through a cached reflective constructor that fills absent fields from their defaults. toJson
 * writes the ten fields back in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

class CustomerOrderFormResponse_CustomerOrderFormResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomerOrderFormResponse.CustomerOrderFormResponseData>() {
    /**
     * fromJson looks this constructor up only on its defaults path and then keeps it here; the
     * field is volatile so another thread sees the stored value, and two threads racing only
     * repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CustomerOrderFormResponse.CustomerOrderFormResponseData>? = null

    /**
     * selectName returns a key's position in this list (moduleId is 0, orderLocation is 9) or -1,
     * so this order must match the when branches and the bit each branch clears.
     */
    private val options: Options = Options.of("moduleId", "event", "moduleName", "formId", "data", "formName", "createdOnDate",
            "attemptCount", "orderType", "orderLocation")

    /**
     * Serves both moduleId and attemptCount, just as stringAdapter below serves all six string
     * fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "moduleId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "event")

    private val listOfFormImageAdapter: JsonAdapter<List<FormImage>> =
            moshi.adapter(newParameterizedType(List::class.java, FormImage::class.java), emptySet(), "data")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "createdOnDate")

    /**
     * A capacity of 77 is the exact length: 21 characters of prefix, 55 of class name and the
     * closing parenthesis.
     */
    override fun toString(): String =
            StringBuilder(77).append("GeneratedJsonAdapter(").append("CustomerOrderFormResponse.CustomerOrderFormResponseData").append(')').toString()

    override fun fromJson(reader: JsonReader): CustomerOrderFormResponse.CustomerOrderFormResponseData {
        // Number fields start non-null because the reflective path hands every local to
        // newInstance, which cannot unbox null into an int or long parameter; an absent field
        // keeps its mask bit set, so its starting value is not used.
        var moduleId: Int? = 0
        var event: String? = null
        var moduleName: String? = null
        var formId: String? = null
        var data: List<FormImage>? = null
        var formName: String? = null
        var createdOnDate: Long? = 0L
        var attemptCount: Int? = 0
        var orderType: String? = null
        var orderLocation: String? = null
        // All bits start set, and reading option n clears bit n, so any of bits 0 to 9 still set
        // after parsing marks a key the JSON lacked.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    moduleId = intAdapter.fromJson(reader)
                    if (moduleId == null) {
                        // An explicit JSON null fails parsing here instead of falling back to a
                        // default, and each field below follows the same rule.
                        throw unexpectedNull("moduleId", "moduleId", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    event = stringAdapter.fromJson(reader)
                    if (event == null) {
                        throw unexpectedNull("event", "event", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    moduleName = stringAdapter.fromJson(reader)
                    if (moduleName == null) {
                        throw unexpectedNull("moduleName", "moduleName", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    formId = stringAdapter.fromJson(reader)
                    if (formId == null) {
                        throw unexpectedNull("formId", "formId", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    data = listOfFormImageAdapter.fromJson(reader)
                    if (data == null) {
                        // The property is named data_ and the JSON key data, and the error reports
                        // both.
                        throw unexpectedNull("data_", "data", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    formName = stringAdapter.fromJson(reader)
                    if (formName == null) {
                        throw unexpectedNull("formName", "formName", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    createdOnDate = longAdapter.fromJson(reader)
                    if (createdOnDate == null) {
                        throw unexpectedNull("createdOnDate", "createdOnDate", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    attemptCount = intAdapter.fromJson(reader)
                    if (attemptCount == null) {
                        throw unexpectedNull("attemptCount", "attemptCount", reader)
                    }
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    orderType = stringAdapter.fromJson(reader)
                    if (orderType == null) {
                        throw unexpectedNull("orderType", "orderType", reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    orderLocation = stringAdapter.fromJson(reader)
                    if (orderLocation == null) {
                        throw unexpectedNull("orderLocation", "orderLocation", reader)
                    }
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Together with skipName this steps past the whole unknown key and value pair,
                    // so extra keys never fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with bits 0 to 9 cleared, reached only when all ten keys appeared,
        // which is why the non-null casts below hold. If attemptCount is missing, bit 7 (0x80)
        // stays set, mask0 is 0xfffffc80, and the else path runs.
        if (mask0 == 0xfffffc00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CustomerOrderFormResponse.CustomerOrderFormResponseData(moduleId!!, event as String, moduleName as String,
                    formId as String, data as List<FormImage>, formName as String, createdOnDate!!, attemptCount!!,
                    orderType as String, orderLocation as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructor: Constructor<CustomerOrderFormResponse.CustomerOrderFormResponseData> =
                    this.constructorRef ?: CustomerOrderFormResponse.CustomerOrderFormResponseData::class.java.getDeclaredConstructor(Int::class.java,
                    String::class.java, String::class.java, String::class.java, List::class.java, String::class.java,
                    Long::class.java, Int::class.java, String::class.java, String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 tells the defaults constructor which parameters take their declared defaults,
            // and the trailing null fills the marker parameter in the signature looked up above.
            return constructor.newInstance(moduleId, event, moduleName, formId, data, formName, createdOnDate,
                    attemptCount, orderType, orderLocation, mask0, null)
        }
    }

    /**
     * Every field is always written, in the same order as options; a null value throws instead of
     * producing JSON null unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CustomerOrderFormResponse.CustomerOrderFormResponseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("moduleId")
        intAdapter.toJson(writer, value_.moduleId)
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("moduleName")
        stringAdapter.toJson(writer, value_.moduleName)
        writer.name("formId")
        stringAdapter.toJson(writer, value_.formId)
        writer.name("data")
        listOfFormImageAdapter.toJson(writer, value_.data)
        writer.name("formName")
        stringAdapter.toJson(writer, value_.formName)
        writer.name("createdOnDate")
        longAdapter.toJson(writer, value_.createdOnDate)
        writer.name("attemptCount")
        intAdapter.toJson(writer, value_.attemptCount)
        writer.name("orderType")
        stringAdapter.toJson(writer, value_.orderType)
        writer.name("orderLocation")
        stringAdapter.toJson(writer, value_.orderLocation)
        writer.endObject()
    }
}
