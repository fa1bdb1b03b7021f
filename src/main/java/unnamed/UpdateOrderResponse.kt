package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Update-order API answer as UpdateOrderPresenter reads it with Gson: the status code, a message,
 * the crates and line items the server stored, and the first error message for a failure.
 */
class UpdateOrderResponse(
    @SerializedName("status")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: Data = Data(),
    @SerializedName("errors")
    val errors: List<ErrorEntry>? = null
) {
    class Data(
        @SerializedName("shipmentCrateMobileDTOs")
        val crates: List<ShipmentCrateMobileDto> = ArrayList(),
        @SerializedName("shipmentLineItemMobileDTOs")
        val items: List<ShipmentLineItemDto> = ArrayList()
    )

    class ErrorEntry(
        @SerializedName("details")
        val details: List<Detail>? = null
    )

    class Detail(
        @SerializedName("messages")
        val messages: List<String>? = null
    )
}
