/*
 * Gets the reasons for a mode from the reason service and moves the first entry named "Other", in
 * any case, to the end. Location lookups are passed on to the location service.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.ReasonsResponseData
import java.util.Collections
import javax.inject.Inject

class ReasonRepository @Inject constructor() : GroupReasonsRepository {
    private var mReasonList: List<ReasonsResponseData>? = null

    @Inject
    lateinit var shipmentLocationService: ShipmentLocationRepository2

    @Inject
    lateinit var reasonService: ReasonsRepository
    override fun fetchReasons(reasonMode: String): List<ReasonsResponseData> {
        mReasonList = reasonService.getReasons(reasonMode)
        // Move the "Other" reason to the end of the list
        for (i in 0 until mReasonList!!.size) {
            val (_, name) = mReasonList!![i]
            // The swap puts the former last entry in Other's old slot, so [Other, A, B] becomes
            // [B, A, Other]; the list must support set.
            if ("Other".equals(name, true)) {
                Collections.swap(mReasonList!!, i, mReasonList!!.size - 1)
                break
            }
        }
        return mReasonList!!
    }

    override fun findLocation(shipmentLocationId: Long): ShipmentLocationBean? {
        return shipmentLocationService.findLocation(shipmentLocationId)
    }
}
