/*
 * Converts between JSON objects and ClientBranchResponseData with Moshi, reading and writing the
 * 21 keys listed in options. fromJson walks the object key by key, hands each value to a per-type
 * adapter, rejects JSON nulls and clears one bit of a mask for each key it sees. The final mask
 * decides between the plain constructor and a reflective call to Kotlin's default-arguments
 * constructor, which is cached in a volatile field across calls. toJson writes every property back
 * under the same keys, in the same order. Each key's position in options fixes both its branch in
 * fromJson and its mask bit, so the three must change together.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds no per-call state: the field adapters are resolved once, when this adapter is built, and
 * reused by every fromJson and toJson call.
 */
@Suppress("UNUSED_PARAMETER")
class ClientBranchResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClientBranchResponseData>() {
    /**
     * Keys matched by selectName. Each key's zero-based position here (addressLine1 = 0 through
     * timezoneId = 20) is both the when branch that handles it and the mask bit it clears, so
     * inserting or reordering a name shifts every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addressLine1",
            "addressLine2", "apartment", "canonicalId", "city", "clientBranchId", "clientId",
            "country", "dst", "emailAddress", "gmtoffset", "isActiveFl", "landmark", "lat", "lng",
            "locality", "mobileNumber", "name", "pincode", "streetName", "timezoneId")

    /**
     * One String adapter serves all 15 string keys, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "addressLine1")

    /**
     * Resolved through the primitive int class and shared by clientBranchId, clientId and
     * timezoneId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "clientBranchId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isActiveFl")

    /**
     * Shared by lat and lng.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "lat")

    @Volatile
    private var constructorRef: Constructor<ClientBranchResponseData>? = null

    /**
     * Reads one JSON object and skips unknown keys. It throws through Util.unexpectedNull when any
     * known key holds JSON null. It builds the result directly when all 21 keys were present, and
     * through the defaults constructor otherwise.
     */
    override fun fromJson(reader: JsonReader): ClientBranchResponseData? {
        // Snapshot of the cached constructor; it is reassigned below only on the fallback path.
        var constructorRef: Constructor<ClientBranchResponseData>? = this.constructorRef
        var addressLine1: String? = null
        var addressLine2: String? = null
        var apartment: String? = null
        var canonicalId: String? = null
        var city: String? = null
        // Primitive fields start at 0, 0.0 or false. A position whose mask bit is still set tells
        // the defaults constructor to ignore the passed value and apply the parameter's default.
        var clientBranchId: Int = 0
        var clientId: Int = 0
        var country: String? = null
        var dst: String? = null
        var emailAddress: String? = null
        var gmtoffset: String? = null
        var isActiveFl: Boolean = false
        var landmark: String? = null
        var lat: Double = 0.toDouble()
        var lng: Double = 0.toDouble()
        var locality: String? = null
        var mobileNumber: String? = null
        var name: String? = null
        var pincode: String? = null
        var streetName: String? = null
        var timezoneId: Int = 0
        // All 32 bits start set. Bit i is cleared when the key at options index i is read, so any
        // set bit among bits 0 to 20 marks a key absent from the JSON.
        var mask0: Int = -1
        // beginObject throws if the next token is not an object, so a JSON array or null at this
        // position is rejected.
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the index of a matching options entry, or -1 for any other name.
            // It consumes the name only when it matches, which is why the -1 branch calls
            // skipName.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
                0 -> {
                    addressLine1 = stringAdapter.fromJson(reader)
                    // A present key holding JSON null is an error, not a default: unexpectedNull
                    // builds an exception naming the property and the JSON key, and reading stops
                    // there.
                    if (addressLine1 == null) {
                        throw Util.unexpectedNull("addressLine1", "addressLine1", reader)
                    }
                    // 0xfffffffe clears bit 0, and each later branch clears its own bit; for
                    // example, index 5 (clientBranchId) uses 0xffffffdf, which is ~(1 shl 5). A
                    // duplicate key overwrites the earlier value and leaves the mask as it was.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    addressLine2 = stringAdapter.fromJson(reader)
                    if (addressLine2 == null) {
                        throw Util.unexpectedNull("addressLine2", "addressLine2", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    apartment = stringAdapter.fromJson(reader)
                    if (apartment == null) {
                        throw Util.unexpectedNull("apartment", "apartment", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    canonicalId = stringAdapter.fromJson(reader)
                    if (canonicalId == null) {
                        throw Util.unexpectedNull("canonicalId", "canonicalId", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // The elvis throw handles JSON null for primitive fields, and the Int? result
                    // is unboxed into the non-null local.
                    clientBranchId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("clientBranchId", "clientBranchId", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    clientId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("clientId", "clientId", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    country = stringAdapter.fromJson(reader)
                    if (country == null) {
                        throw Util.unexpectedNull("country", "country", reader)
                    }
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    dst = stringAdapter.fromJson(reader)
                    if (dst == null) {
                        throw Util.unexpectedNull("dst", "dst", reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    emailAddress = stringAdapter.fromJson(reader)
                    if (emailAddress == null) {
                        throw Util.unexpectedNull("emailAddress", "emailAddress", reader)
                    }
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    gmtoffset = stringAdapter.fromJson(reader)
                    if (gmtoffset == null) {
                        throw Util.unexpectedNull("gmtoffset", "gmtoffset", reader)
                    }
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    isActiveFl = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isActiveFl", "isActiveFl", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    landmark = stringAdapter.fromJson(reader)
                    if (landmark == null) {
                        throw Util.unexpectedNull("landmark", "landmark", reader)
                    }
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    lat = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("lat", "lat", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    lng = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("lng", "lng", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    locality = stringAdapter.fromJson(reader)
                    if (locality == null) {
                        throw Util.unexpectedNull("locality", "locality", reader)
                    }
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    mobileNumber = stringAdapter.fromJson(reader)
                    if (mobileNumber == null) {
                        throw Util.unexpectedNull("mobileNumber", "mobileNumber", reader)
                    }
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    pincode = stringAdapter.fromJson(reader)
                    if (pincode == null) {
                        throw Util.unexpectedNull("pincode", "pincode", reader)
                    }
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    streetName = stringAdapter.fromJson(reader)
                    if (streetName == null) {
                        throw Util.unexpectedNull("streetName", "streetName", reader)
                    }
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    timezoneId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("timezoneId", "timezoneId", reader)
                    // Index 20 is the last key, so bit 20 is the highest bit a complete object
                    // clears.
                    mask0 = mask0 and 0xffefffff.toInt()
                }
            }
        }
        // endObject needs the reader at the object's closing brace, which holds because the loop
        // consumed or skipped every name and value.
        reader.endObject()
        // 0xffe00000 is -1 with bits 0 through 20 cleared, meaning every one of the 21 keys was
        // read. Example: JSON without lat leaves bit 13 set, giving 0xffe02000, so the else branch
        // runs.
        if (mask0 == 0xffe00000.toInt()) {
            // Every string local is non-null here, because each key was read and each null was
            // rejected, so these !! assertions cannot fail on this path.
            return ClientBranchResponseData(
                    addressLine1 = addressLine1!!,
                    addressLine2 = addressLine2!!,
                    apartment = apartment!!,
                    canonicalId = canonicalId!!,
                    city = city!!,
                    clientBranchId = clientBranchId,
                    clientId = clientId,
                    country = country!!,
                    dst = dst!!,
                    emailAddress = emailAddress!!,
                    gmtoffset = gmtoffset!!,
                    isActiveFl = isActiveFl,
                    landmark = landmark!!,
                    lat = lat,
                    lng = lng,
                    locality = locality!!,
                    mobileNumber = mobileNumber!!,
                    name = name!!,
                    pincode = pincode!!,
                    streetName = streetName!!,
                    timezoneId = timezoneId
            )
        } else {
            // Reads the volatile field once into a local, so the null check and the later use see
            // the same reference.
            val localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                // The parameter list is the 21 property types, in the same order as the
                // newInstance arguments below, followed by an Int for the mask and the
                // DEFAULT_CONSTRUCTOR_MARKER type. getDeclaredConstructor throws
                // NoSuchMethodException if the class declares no such constructor.
                constructorRef =
                        ClientBranchResponseData::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Boolean::class.javaPrimitiveType, String::class.java, Double::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Publishes the lookup so later calls skip the reflection.
                this.constructorRef = constructorRef
            } else {
                constructorRef = localConstructorRef
            }
            // Strings that were never read are passed as null, and primitives as 0, 0.0 or false.
            // mask0 marks which of them to replace with defaults, and the trailing null fills the
            // marker slot. newInstance wraps any exception thrown by the constructor in
            // InvocationTargetException.
            return constructorRef!!.newInstance(addressLine1, addressLine2,
                    apartment, canonicalId, city,
                    clientBranchId, clientId, country,
                    dst, emailAddress, gmtoffset, isActiveFl, landmark, lat, lng, locality,
                    mobileNumber, name, pincode, streetName, timezoneId, mask0, null)
        }
    }

    /**
     * Writes every property under the same key that fromJson reads for it, in options order.
     */
    override fun toJson(writer: JsonWriter, value_: ClientBranchResponseData?) {
        // A null value is rejected rather than written as JSON null; callers that need null must
        // use the nullSafe() wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addressLine1")
        stringAdapter.toJson(writer, value_.addressLine1)
        writer.name("addressLine2")
        stringAdapter.toJson(writer, value_.addressLine2)
        writer.name("apartment")
        stringAdapter.toJson(writer, value_.apartment)
        writer.name("canonicalId")
        stringAdapter.toJson(writer, value_.canonicalId)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("clientBranchId")
        intAdapter.toJson(writer, value_.clientBranchId)
        writer.name("clientId")
        intAdapter.toJson(writer, value_.clientId)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("dst")
        stringAdapter.toJson(writer, value_.dst)
        writer.name("emailAddress")
        stringAdapter.toJson(writer, value_.emailAddress)
        writer.name("gmtoffset")
        stringAdapter.toJson(writer, value_.gmtoffset)
        writer.name("isActiveFl")
        booleanAdapter.toJson(writer, value_.isActiveFl)
        writer.name("landmark")
        stringAdapter.toJson(writer, value_.landmark)
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value_.lng)
        writer.name("locality")
        stringAdapter.toJson(writer, value_.locality)
        writer.name("mobileNumber")
        stringAdapter.toJson(writer, value_.mobileNumber)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("pincode")
        stringAdapter.toJson(writer, value_.pincode)
        writer.name("streetName")
        stringAdapter.toJson(writer, value_.streetName)
        writer.name("timezoneId")
        intAdapter.toJson(writer, value_.timezoneId)
        writer.endObject()
    }

    /**
     * Capacity 46 is the exact length of the result: 21 characters for the prefix, 24 for the type
     * name and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ClientBranchResponseData").append(')')
    }
}
