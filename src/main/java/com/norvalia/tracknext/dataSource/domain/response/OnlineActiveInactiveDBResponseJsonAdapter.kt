/*
 * Converts OnlineActiveInactiveDBResponse to and from a flat JSON object with seven keys. toJson
 * always writes all seven keys in declaration order. fromJson reads the keys in any order, skips
 * unknown keys, and tracks the keys it has seen in a bit mask. It then calls the plain
 * constructor, or, when some key was missing, the Kotlin defaults constructor. That constructor is
 * looked up once by reflection and cached, and it supplies the zero or empty-string defaults
 * declared on the class.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class OnlineActiveInactiveDBResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<OnlineActiveInactiveDBResponse>() {
  public override fun toString(): String {
      // 52 is the exact result length: 21 characters of prefix, 30 of class name and 1 closing
      // parenthesis.
      return StringBuilder(52).append("GeneratedJsonAdapter(").append("OnlineActiveInactiveDBResponse").append(')').toString()
  }

  /**
   * The index selectName returns is the key's position here, and each position matches a when
   * branch and a mask bit, so reordering the keys means updating all three.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
            "batterPerc", "deliveryMediumMasterId", "deliveryMediumMasterName", "lat", "lng", "networkStatus", "trackingDate")

  /**
   * Shared by batterPerc, lat and lng; likewise stringAdapter serves both string properties.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(kotlin.Double::class.javaPrimitiveType!!, emptySet(), "batterPerc")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(kotlin.Int::class.javaPrimitiveType!!, emptySet(), "deliveryMediumMasterId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java, emptySet(), "deliveryMediumMasterName")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(kotlin.Long::class.javaPrimitiveType!!, emptySet(), "trackingDate")

  @Volatile
  private var constructorRef: Constructor<OnlineActiveInactiveDBResponse>? = null

  override fun toJson(writer: JsonWriter, response: OnlineActiveInactiveDBResponse?) {
            if (response == null) {
                // Null is rejected rather than written as JSON null; callers needing nulls wrap
                // this adapter with nullSafe().
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("batterPerc")
        doubleAdapter.toJson(writer, response.batterPerc)
            writer.name("deliveryMediumMasterId")
        intAdapter.toJson(writer, response.deliveryMediumMasterId)
            writer.name("deliveryMediumMasterName")
        stringAdapter.toJson(writer, response.deliveryMediumMasterName)
            writer.name("lat")
        doubleAdapter.toJson(writer, response.lat)
            writer.name("lng")
        doubleAdapter.toJson(writer, response.lng)
            writer.name("networkStatus")
        stringAdapter.toJson(writer, response.networkStatus)
            writer.name("trackingDate")
        longAdapter.toJson(writer, response.trackingDate)
            writer.endObject()
        }

  override fun fromJson(reader: JsonReader): OnlineActiveInactiveDBResponse {
            reader.beginObject()
            // Placeholders only: for any key that never appears, its bit stays set and the
            // constructor substitutes the declared default, so a missing networkStatus ends up as
            // "" rather than null.
            var batterPerc: Double? = 0.0
            var deliveryMediumMasterId: Int? = 0
            var deliveryMediumMasterName: String? = null
            var lat: Double? = 0.0
            var lng: Double? = 0.0
            var networkStatus: String? = null
            var trackingDate: Long? = 0L
            // -1 means every bit is set; each key read clears bit 0 for batterPerc through bit 6
            // for trackingDate, and a key seen twice keeps its last value.
            var mask0 = -1
            while (reader.hasNext()) {
                when (reader.selectName(options)) {

                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }

      0 -> {
    batterPerc = doubleAdapter.fromJson(reader)
                        if (batterPerc == null) {
                            // A JSON null for a non-null property fails here with an exception
                            // naming the field and the reader's path, instead of falling back to
                            // the default.
                            throw Util.unexpectedNull("batterPerc", "batterPerc", reader)
                        }
                        mask0 = mask0 and 0x00000001.inv()
                    }

      1 -> {
    deliveryMediumMasterId = intAdapter.fromJson(reader)
                        if (deliveryMediumMasterId == null) {
                            throw Util.unexpectedNull("deliveryMediumMasterId", "deliveryMediumMasterId", reader)
                        }
                        mask0 = mask0 and 0x00000002.inv()
                    }

      2 -> {
    deliveryMediumMasterName = stringAdapter.fromJson(reader)
                        if (deliveryMediumMasterName == null) {
                            throw Util.unexpectedNull("deliveryMediumMasterName",
                                    "deliveryMediumMasterName", reader)
                        }
                        mask0 = mask0 and 0x00000004.inv()
                    }

      3 -> {
    lat = doubleAdapter.fromJson(reader)
                        if (lat == null) {
                            throw Util.unexpectedNull("lat", "lat", reader)
                        }
                        mask0 = mask0 and 0x00000008.inv()
                    }

      4 -> {
    lng = doubleAdapter.fromJson(reader)
                        if (lng == null) {
                            throw Util.unexpectedNull("lng", "lng", reader)
                        }
                        mask0 = mask0 and 0x00000010.inv()
                    }

      5 -> {
    networkStatus = stringAdapter.fromJson(reader)
                        if (networkStatus == null) {
                            throw Util.unexpectedNull("networkStatus", "networkStatus", reader)
                        }
                        mask0 = mask0 and 0x00000020.inv()
                    }

      6 -> {
    trackingDate = longAdapter.fromJson(reader)
                        if (trackingDate == null) {
                            throw Util.unexpectedNull("trackingDate", "trackingDate", reader)
                        }
                        mask0 = mask0 and 0x00000040.inv()
                    }
                    else -> {
                    }
            }
            }
            reader.endObject()
            // The mask equals 0xffffff80 only when all seven low bits were cleared, and then no !!
            // below can throw. If networkStatus alone is missing, bit 5 stays set, mask0 is
            // 0xffffffa0, and the reflective path gives networkStatus "".
            if (mask0 == 0xffffff80.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                return OnlineActiveInactiveDBResponse(
                        batterPerc!!,
                deliveryMediumMasterId!!,
                deliveryMediumMasterName!!,
                lat!!,
                lng!!,
                networkStatus!!,
                trackingDate!!
                )
            }
            // Reflectively invoke the synthetic defaults constructor
        @Suppress("RedundantNullableReturnType")
            var localConstructor: Constructor<OnlineActiveInactiveDBResponse>? = this.constructorRef
            if (localConstructor == null) {
            // Argument types follow the seven properties in order, then the int mask and the
            // marker class required by Kotlin's defaults constructor.
            localConstructor = OnlineActiveInactiveDBResponse::class.java.getDeclaredConstructor(kotlin.Double::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType, kotlin.String::class.java, kotlin.Double::class.javaPrimitiveType, kotlin.Double::class.javaPrimitiveType, kotlin.String::class.java, kotlin.Long::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            }
            // The constructor reads each set bit in mask0 as use the default for that parameter;
            // the final null fills the marker parameter.
            return localConstructor.newInstance(
                    batterPerc,
            deliveryMediumMasterId,
            deliveryMediumMasterName,
            lat,
            lng,
            networkStatus,
            trackingDate,
            mask0,
            null
            )
        }
}
