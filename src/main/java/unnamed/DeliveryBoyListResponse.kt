package unnamed

/**
 * Reply of ApiUrls.DELIVERY_BOYS_FOR_RELAY, read with Gson: the riders grouped by tracking state
 * ("offine" is the key the server sends for the offline group).
 */
data class DeliveryBoyListResponse(
    val code: Int = 0,
    val message: String? = null,
    val data: Data = Data()
) {
    data class Data(
        val online: List<Online>? = null,
        val idle: List<Idle>? = null,
        val offine: List<Offline>? = null
    ) {
        /** One rider; lastTrackedTime 0 means never tracked, batterPerc may be absent. */
        open class DeliveryBoy(
            val id: Long = 0L,
            val name: String? = null,
            val lastTrackedTime: Long = 0L,
            val status: String? = null,
            val batterPerc: Double? = null
        ) {
            /** The rider's display name, as the search matches it. */
            val deliveryMediumMasterName: String get() = name ?: ""
        }

        class Online : DeliveryBoy()

        class Idle : DeliveryBoy()

        class Offline : DeliveryBoy()
    }
}
