package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonDataException
import java.lang.reflect.Constructor
import unnamed.ls2
import unnamed.pi3
import unnamed.qr2
import unnamed.w46
import unnamed.y05
import unnamed.zs2

class OnlineActiveInactiveDBResponseJsonAdapter(moshi: pi3) :
  qr2<OnlineActiveInactiveDBResponse>() {
  public override fun toString(): String {
      // Capacity 52 is the exact length: 21 characters for "GeneratedJsonAdapter(", 30 for the
      // class name and 1 for the closing parenthesis.
      val s = StringBuilder(52).append("GeneratedJsonAdapter(").append("OnlineActiveInactiveDBResponse").append(')').toString()
      return s
  }

  /**
   * List order fixes the indices handled in the read loop, 0 for "batterPerc" through 6 for
   * "trackingDate". Reordering it needs the same change in the when branches.
   */
  private val options: ls2.a = ls2.a.a(
            "batterPerc", "deliveryMediumMasterId", "deliveryMediumMasterName", "lat", "lng", "networkStatus", "trackingDate")

  /**
   * One double adapter serves batterPerc, lat and lng. The name argument is only the first
   * property that uses it.
   */
  private val doubleAdapter: qr2<Double> = moshi.f(kotlin.Double::class.javaPrimitiveType!!, y05.b(), "batterPerc")

  private val intAdapter: qr2<Int> = moshi.f(kotlin.Int::class.javaPrimitiveType!!, y05.b(), "deliveryMediumMasterId")

  private val stringAdapter: qr2<String> = moshi.f(kotlin.String::class.java, y05.b(), "deliveryMediumMasterName")

  private val longAdapter: qr2<Long> = moshi.f(kotlin.Long::class.javaPrimitiveType!!, y05.b(), "trackingDate")

  /**
   * Lazily filled cache of the reflective constructor. It is volatile so other threads see the
   * stored reference, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<OnlineActiveInactiveDBResponse>? = null

  /**
   * A null value is rejected rather than written as JSON null. All seven fields are always
   * written, in this fixed order.
   */
  override fun j(writer: zs2, response: OnlineActiveInactiveDBResponse?) {
            if (response == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.c()
            writer.l("batterPerc")
        doubleAdapter.j(writer, response.batterPerc)
            writer.l("deliveryMediumMasterId")
        intAdapter.j(writer, response.deliveryMediumMasterId)
            writer.l("deliveryMediumMasterName")
        stringAdapter.j(writer, response.deliveryMediumMasterName)
            writer.l("lat")
        doubleAdapter.j(writer, response.lat)
            writer.l("lng")
        doubleAdapter.j(writer, response.lng)
            writer.l("networkStatus")
        stringAdapter.j(writer, response.networkStatus)
            writer.l("trackingDate")
        longAdapter.j(writer, response.trackingDate)
            writer.i()
        }

  override fun b(reader: ls2): OnlineActiveInactiveDBResponse {
            reader.c()
            // Primitives start at zero and strings at null. A placeholder for a key that was never
            // read is passed with its mask bit still set, so the declared default replaces it.
            var batterPerc: Double? = 0.0
            var deliveryMediumMasterId: Int? = 0
            var deliveryMediumMasterName: String? = null
            var lat: Double? = 0.0
            var lng: Double? = 0.0
            var networkStatus: String? = null
            var trackingDate: Long? = 0L
            // Every bit starts set. Reading a key clears its bit, and a bit still set marks a
            // parameter to be filled from its declared default.
            var mask0 = -1
            while (reader.j()) {
                when (reader.z(options)) {

                    -1 -> {
                        // Unknown name, skip it.
                        reader.J()
                        reader.L()
                    }

      0 -> {
    batterPerc = doubleAdapter.b(reader)
                        // An explicit JSON null is an error, not a fallback to the default. Only
                        // an absent key gets the default.
                        if (batterPerc == null) {
                            val e: JsonDataException = w46.v("batterPerc", "batterPerc", reader)
                            throw e
                        }
                        mask0 = mask0 and 0x00000001.inv()
                    }

      1 -> {
    deliveryMediumMasterId = intAdapter.b(reader)
                        if (deliveryMediumMasterId == null) {
                            val e: JsonDataException = w46.v("deliveryMediumMasterId", "deliveryMediumMasterId", reader)
                            throw e
                        }
                        mask0 = mask0 and 0x00000002.inv()
                    }

      2 -> {
    deliveryMediumMasterName = stringAdapter.b(reader)
                        if (deliveryMediumMasterName == null) {
                            val e: JsonDataException = w46.v("deliveryMediumMasterName",
                                    "deliveryMediumMasterName", reader)
                            throw e
                        }
                        mask0 = mask0 and 0x00000004.inv()
                    }

      3 -> {
    lat = doubleAdapter.b(reader)
                        if (lat == null) {
                            val e: JsonDataException = w46.v("lat", "lat", reader)
                            throw e
                        }
                        mask0 = mask0 and 0x00000008.inv()
                    }

      4 -> {
    lng = doubleAdapter.b(reader)
                        if (lng == null) {
                            val e: JsonDataException = w46.v("lng", "lng", reader)
                            throw e
                        }
                        mask0 = mask0 and 0x00000010.inv()
                    }

      5 -> {
    networkStatus = stringAdapter.b(reader)
                        if (networkStatus == null) {
                            val e: JsonDataException = w46.v("networkStatus", "networkStatus", reader)
                            throw e
                        }
                        mask0 = mask0 and 0x00000020.inv()
                    }

      6 -> {
    trackingDate = longAdapter.b(reader)
                        if (trackingDate == null) {
                            val e: JsonDataException = w46.v("trackingDate", "trackingDate", reader)
                            throw e
                        }
                        mask0 = mask0 and 0x00000040.inv()
                    }
                    else -> {
                    }
            }
            }
            reader.h()
            // Reading all seven keys clears bits 0 to 6: -1 and not 0x7F gives 0xFFFFFF80, or
            // -128. At that point every argument is non-null.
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
            // Kotlin's defaults constructor takes the seven values, then the Int mask, then one
            // trailing marker parameter whose type is given last.
            localConstructor = OnlineActiveInactiveDBResponse::class.java.getDeclaredConstructor(kotlin.Double::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType, kotlin.String::class.java, kotlin.Double::class.javaPrimitiveType, kotlin.Double::class.javaPrimitiveType, kotlin.String::class.java, kotlin.Long::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType, w46.c).also { this.constructorRef = it }
            }
            // For example, JSON without "networkStatus" leaves bit 0x20 set, giving mask -96, so
            // the null passed for it becomes the declared default "".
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
