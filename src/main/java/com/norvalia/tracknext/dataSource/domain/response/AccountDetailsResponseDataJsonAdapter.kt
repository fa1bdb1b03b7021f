/*
 * Converts AccountDetailsResponseData to and from a JSON object with Moshi, matching 25 fixed keys
 * to its constructor parameters. Reading matches each key against a prebuilt option table, decodes
 * the value with one of five shared per-type adapters, and clears one bit in a mask for each
 * parameter seen. The mask then decides between calling the constructor directly, when every key
 * was present, or calling the defaults constructor through cached reflection, which lets the class
 * fill in its own defaults for missing keys. Writing emits every property in the same fixed key
 * order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * The Moshi instance is used only during construction to look up the per-type adapters, so
 * building one adapter per Moshi instance and reusing it avoids repeated lookups.
 */
class AccountDetailsResponseDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountDetailsResponseData>() {
  /**
   * The position of each key here is the index that selectName returns, and it must match the
   * branch numbers in fromJson and the bit cleared in each branch. Reordering or inserting a key
   * without renumbering the branches would send values into the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address",
      "apartment", "canonicalId", "city", "clientId", "clientNodeAddressCd", "clientNodeCd",
      "clientNodeId", "clientNodeName", "clientNodePhone", "country", "dst", "emailAddress",
      "gmtoffset", "isActiveFl", "landmark", "lat", "lng", "locality", "pincode", "state",
      "streetName", "timezoneId", "addressLine1", "addressLine2")

  /**
   * One adapter serves every non-null String property, not only address. The name passed here only
   * labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  /**
   * Shared by clientId, clientNodeId and timezoneId. It is requested for the primitive int type,
   * and a JSON null is still caught by the explicit unexpectedNull checks in fromJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "clientId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isActiveFl")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "lat")

  /**
   * The only adapter whose result may be null. It is used for addressLine1 and addressLine2, so a
   * JSON null for those keys is stored rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "addressLine1")

  /**
   * Caches the reflectively found defaults constructor after the first fallback read. If two
   * threads race on the first fallback, each may look it up and write it, and any later read sees
   * a finished reference because the field is volatile.
   */
  @Volatile
  private var constructorRef: Constructor<AccountDetailsResponseData>? = null

  /**
   * Returns a fixed label naming the target type, with 48 as the builder's starting capacity.
   */
  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("AccountDetailsResponseData").append(')')
  }

  /**
   * Reads one JSON object and rejects null for any non-null property with unexpectedNull. If a key
   * repeats, the later value overwrites the earlier one, and its bit is simply cleared again.
   */
  override fun fromJson(reader: JsonReader): AccountDetailsResponseData {
    var address: String? = null
    var apartment: String? = null
    var canonicalId: String? = null
    var city: String? = null
    // Primitive-typed parameters start at 0, false or 0.0 instead of null so the reflective call
    // can unbox them when their key is missing. The constructor ignores these values because the
    // mask marks those slots as defaulted.
    var clientId: Int? = 0
    var clientNodeAddressCd: String? = null
    var clientNodeCd: String? = null
    var clientNodeId: Int? = 0
    var clientNodeName: String? = null
    var clientNodePhone: String? = null
    var country: String? = null
    var dst: String? = null
    var emailAddress: String? = null
    var gmtoffset: String? = null
    var isActiveFl: Boolean? = false
    var landmark: String? = null
    var lat: Double? = 0.0
    var lng: Double? = 0.0
    var locality: String? = null
    var pincode: String? = null
    var state: String? = null
    var streetName: String? = null
    var timezoneId: Int? = 0
    var addressLine1: String? = null
    var addressLine2: String? = null
    // Starts with all 32 bits set. Bit i stands for parameter i (0 to 24) and means the key has
    // not been read yet, so the constructor should use its default. Bits 25 to 31 match no
    // parameter and stay set.
    var mask0 = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys get -1 and fall through to the skip branch, so extra fields in a response are
      // ignored instead of causing an error.
      when (reader.selectName(options)) {
        0 -> {
          address = stringAdapter.fromJson(reader) ?: throw unexpectedNull("address",
              "address", reader)
          // Clears bit 0 for address. For example, if only address and city (bit 3) arrive, the
          // mask ends as 0xfffffff6, so the other 23 parameters take their defaults.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          apartment = stringAdapter.fromJson(reader) ?: throw unexpectedNull("apartment",
              "apartment", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          canonicalId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("canonicalId",
              "canonicalId", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          city = stringAdapter.fromJson(reader) ?: throw unexpectedNull("city", "city", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          clientId = intAdapter.fromJson(reader) ?: throw unexpectedNull("clientId", "clientId",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          clientNodeAddressCd = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("clientNodeAddressCd", "clientNodeAddressCd", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          clientNodeCd = stringAdapter.fromJson(reader) ?: throw unexpectedNull("clientNodeCd",
              "clientNodeCd", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          clientNodeId = intAdapter.fromJson(reader) ?: throw unexpectedNull("clientNodeId",
              "clientNodeId", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          clientNodeName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("clientNodeName",
              "clientNodeName", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          clientNodePhone = stringAdapter.fromJson(reader) ?: throw unexpectedNull("clientNodePhone",
              "clientNodePhone", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          country = stringAdapter.fromJson(reader) ?: throw unexpectedNull("country", "country",
              reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          dst = stringAdapter.fromJson(reader) ?: throw unexpectedNull("dst", "dst", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          emailAddress = stringAdapter.fromJson(reader) ?: throw unexpectedNull("emailAddress",
              "emailAddress", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          gmtoffset = stringAdapter.fromJson(reader) ?: throw unexpectedNull("gmtoffset",
              "gmtoffset", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          isActiveFl = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isActiveFl",
              "isActiveFl", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          landmark = stringAdapter.fromJson(reader) ?: throw unexpectedNull("landmark", "landmark",
              reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          lat = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("lat", "lat", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          lng = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("lng", "lng", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          locality = stringAdapter.fromJson(reader) ?: throw unexpectedNull("locality", "locality",
              reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          pincode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pincode", "pincode",
              reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          state = stringAdapter.fromJson(reader) ?: throw unexpectedNull("state", "state", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          streetName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("streetName",
              "streetName", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          timezoneId = intAdapter.fromJson(reader) ?: throw unexpectedNull("timezoneId",
              "timezoneId", reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          // A JSON null here is accepted, and the bit is still cleared below. An explicit null
          // therefore replaces any default with null, unlike an absent key.
          addressLine1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          addressLine2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfe000000 has only the seven unused high bits set, so equality means all 25 keys were read
    // at least once. In that case every non-null variable was assigned from a non-null adapter
    // result, and the casts and !! below cannot fail.
    if (mask0 == 0xfe000000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AccountDetailsResponseData(
          address = address as String,
          apartment = apartment as String,
          canonicalId = canonicalId as String,
          city = city as String,
          clientId = clientId!!,
          clientNodeAddressCd = clientNodeAddressCd as String,
          clientNodeCd = clientNodeCd as String,
          clientNodeId = clientNodeId!!,
          clientNodeName = clientNodeName as String,
          clientNodePhone = clientNodePhone as String,
          country = country as String,
          dst = dst as String,
          emailAddress = emailAddress as String,
          gmtoffset = gmtoffset as String,
          isActiveFl = isActiveFl!!,
          landmark = landmark as String,
          lat = lat!!,
          lng = lng!!,
          locality = locality as String,
          pincode = pincode as String,
          state = state as String,
          streetName = streetName as String,
          timezoneId = timezoneId!!,
          addressLine1 = addressLine1,
          addressLine2 = addressLine2
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor = this.constructorRef ?:
        AccountDetailsResponseData::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
        Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the parameter order of the constructor lookup above, followed by the mask
    // and a null for the trailing constructor-marker parameter. Any exception thrown inside the
    // constructor arrives wrapped by reflection rather than as the original exception.
    return localConstructor.newInstance(
        address,
        apartment,
        canonicalId,
        city,
        clientId,
        clientNodeAddressCd,
        clientNodeCd,
        clientNodeId,
        clientNodeName,
        clientNodePhone,
        country,
        dst,
        emailAddress,
        gmtoffset,
        isActiveFl,
        landmark,
        lat,
        lng,
        locality,
        pincode,
        state,
        streetName,
        timezoneId,
        addressLine1,
        addressLine2,
        mask0,
        null
    )
  }

  /**
   * Writing a null value is refused with a NullPointerException; callers that need null output
   * must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: AccountDetailsResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table. Every property is written
    // unconditionally, so defaults chosen during reading are written back as ordinary values.
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("apartment")
    stringAdapter.toJson(writer, value_.apartment)
    writer.name("canonicalId")
    stringAdapter.toJson(writer, value_.canonicalId)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("clientId")
    intAdapter.toJson(writer, value_.clientId)
    writer.name("clientNodeAddressCd")
    stringAdapter.toJson(writer, value_.clientNodeAddressCd)
    writer.name("clientNodeCd")
    stringAdapter.toJson(writer, value_.clientNodeCd)
    writer.name("clientNodeId")
    intAdapter.toJson(writer, value_.clientNodeId)
    writer.name("clientNodeName")
    stringAdapter.toJson(writer, value_.clientNodeName)
    writer.name("clientNodePhone")
    stringAdapter.toJson(writer, value_.clientNodePhone)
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
    writer.name("pincode")
    stringAdapter.toJson(writer, value_.pincode)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("streetName")
    stringAdapter.toJson(writer, value_.streetName)
    writer.name("timezoneId")
    intAdapter.toJson(writer, value_.timezoneId)
    writer.name("addressLine1")
    // The two optional address lines go through the nullable adapter, so a null property is passed
    // to the writer as a null value instead of raising an error.
    nullableStringAdapter.toJson(writer, value_.addressLine1)
    writer.name("addressLine2")
    nullableStringAdapter.toJson(writer, value_.addressLine2)
    writer.endObject()
  }
}
