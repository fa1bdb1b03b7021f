package unnamed

import java.util.Locale
import com.norvalia.tracknext.dataSource.domain.response.ExceptionModelItems
import com.norvalia.tracknext.dataSource.domain.response.ManifestData

class ManifestExceptionFilter {
    /**
     * matchExceptions:
     *
     * DESC: To match Manifest level & Orders Level restrictive exceptions
     *
     * i. Check exceptions which are restrictive from orderList
     * ii. if orderNumber matched, add it to the accepted list
     * iii. else, check exceptions which are restrictive from manifestList
     * iv. if manifestNumber matched, add it to the accepted list
     * v. add restrictive orders of every scanned manifest to the accepted list
     */
    fun matchExceptions(
            orderList: List<ExceptionModelItems>?,
            manifestList: List<ExceptionModelItems>?,
            barcodeScanModel: List<ApiResponse.ShipmentData>?,
            manifestMap: HashMap<String?, ManifestData>
    ): ArrayList<ApiResponse.ShipmentData>? {

        // A null orderList leaves this null, so no scanned item can match by order number.
        val restrictiveOrder = orderList?.filter {
            it.exceptionType.equals("restrictive", ignoreCase = true)
        }

        val restrictiveManifest = manifestList?.filter {
            it.exceptionType.equals("restrictive", ignoreCase = true)
        }

        // Keeps a scanned item when its order number or its manifest id matches any restrictive
        // entry, ignoring case. A null barcodeScanModel returns null.
        return barcodeScanModel?.filterTo(arrayListOf<ApiResponse.ShipmentData>()) {
            (restrictiveOrder?.filter { r ->
                it.orderNo?.lowercase(Locale.getDefault()).equals(
                        r.orderNo.lowercase(Locale.getDefault()),
                        ignoreCase = true
                )
            }?.size
                    ?: 0) > 0 || (restrictiveManifest?.filter { r ->
                it.manifestId?.lowercase(Locale.getDefault()).equals(
                        r.manifestId.lowercase(Locale.getDefault()),
                        ignoreCase = true
                )
            }?.size
                    ?: 0) > 0
        }.apply {

            // Walks every scanned item, not only the matched ones, so any scanned manifest
            // contributes its restrictive orders.
            barcodeScanModel?.forEach { r ->

                if (!r.manifestId.isNullOrEmpty()) {
                    // getValue throws if the upper-cased manifest id is not a key, so manifestMap
                    // must hold every scanned manifest under an upper-case key.
                    manifestMap.getValue(r.manifestId.uppercase(Locale.getDefault())).orderList.forEach { clientOrders ->

                        restrictiveOrder?.forEach { validateModel ->
                            if (clientOrders.orderNo.equals(validateModel.orderNo, true)) {
                                // Builds an entry that pairs the restrictive order with the
                                // scanned manifest's id, so orders that were never scanned
                                // themselves are still accepted.
                                ApiResponse.ShipmentData().also {
                                    it.orderNo = clientOrders.orderNo
                                    it.manifestId = r.manifestId
                                }.let { shipmentData ->
                                    if (shipmentData !in this!!) {
                                        this.add(shipmentData)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * filterOutLocationIds:
     *
     * DESC: To find out those LocationIds which were not mapped in exception JSON locationList
     */
    fun filterOutLocationIds(
            list: List<Long>,
            formStatusLocationIds: List<Long>
    ) = list.filter { it !in formStatusLocationIds }
}
