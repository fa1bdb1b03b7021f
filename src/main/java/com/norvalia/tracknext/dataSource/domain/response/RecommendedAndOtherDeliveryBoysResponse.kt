/*
 * Models the reply listing delivery associates for an order transfer. The envelope carries status,
 * message, moreResultsExists and hasError around a Data object, which splits the associates into
 * recommendedDA and allOtherDA. Each item holds the associate's user and delivery-medium ids,
 * name, phone, branch, distance, last tracking time, network status, and capacity by weight, units
 * and volume. Every class is a Moshi @JsonClass data class kept with @Keep, and the adapters in
 * RecommendedAndOtherDeliveryBoysResponse_DataJsonAdapter.kt read Data and both item types.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One page of delivery associates an order can be transferred to: the recommended ones first,
 * then all others. Every property has a default, so a sparse object still parses.
 */
@Keep
@JsonClass(generateAdapter = true)
data class RecommendedAndOtherDeliveryBoysResponse(
    @Json(name = "status")
    val status: Int = 0,
    @Json(name = "message")
    val message: String = "",
    @Json(name = "moreResultsExists")
    val moreResultsExists: Boolean = false,
    @Json(name = "data")
    val data: Data = Data(),
    @Json(name = "hasError")
    val hasError: Boolean = false
) {
    /**
     * The envelope's data defaults to Data(), and both lists here default to empty, so a reply
     * that leaves out data or one of the lists still gives empty lists, never null. The two item
     * classes share their eleven fields but are separate types, so a recommended item cannot go
     * into allOtherDA without building an AllOtherDAItem from its fields.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "recommendedDA")
        val recommendedDA: List<RecommendedDAItem> = emptyList(),
        @Json(name = "allOtherDA")
        val allOtherDA: List<AllOtherDAItem> = emptyList()
    )

    /**
     * A recommended delivery associate. trackingDt is epoch millis, 0 when never tracked.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class RecommendedDAItem(
        @Json(name = "userId")
        val userId: Int = 0,
        @Json(name = "deliveryMediumMasterId")
        val deliveryMediumMasterId: Long = 0,
        @Json(name = "deliveryMediumMasterName")
        val deliveryMediumMasterName: String = "",
        @Json(name = "phoneNumber")
        val phoneNumber: String = "",
        @Json(name = "branchName")
        val branchName: String = "",
        @Json(name = "distance")
        val distance: Double = 0.0,
        @Json(name = "trackingDt")
        val trackingDt: Long = 0,
        @Json(name = "networkStatus")
        val networkStatus: String = "",
        @Json(name = "capacityInWeight")
        val capacityInWeight: Double = 0.0,
        @Json(name = "capacityInUnits")
        val capacityInUnits: Int = 0,
        @Json(name = "capacityInVolume")
        val capacityInVolume: Double = 0.0
    )

    /**
     * Any other delivery associate; same fields as RecommendedDAItem.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class AllOtherDAItem(
        @Json(name = "userId")
        val userId: Int = 0,
        @Json(name = "deliveryMediumMasterId")
        val deliveryMediumMasterId: Long = 0,
        @Json(name = "deliveryMediumMasterName")
        val deliveryMediumMasterName: String = "",
        @Json(name = "phoneNumber")
        val phoneNumber: String = "",
        @Json(name = "branchName")
        val branchName: String = "",
        @Json(name = "distance")
        val distance: Double = 0.0,
        @Json(name = "trackingDt")
        val trackingDt: Long = 0,
        @Json(name = "networkStatus")
        val networkStatus: String = "",
        @Json(name = "capacityInWeight")
        val capacityInWeight: Double = 0.0,
        @Json(name = "capacityInUnits")
        val capacityInUnits: Int = 0,
        @Json(name = "capacityInVolume")
        val capacityInVolume: Double = 0.0
    )
}
