/*
 * Declares reason handling: fetching reasons for a mode, finding one by its text and mode, filling
 * or clearing a RadioGroup with them, and building a ShipmentLocationBean from an id.
 */
package unnamed

import android.content.Context
import android.widget.RadioGroup
import com.norvalia.tracknext.dataSource.domain.response.ReasonsResponseData

interface ReasonsView {
    fun getReasons(reasonMode: String?): List<ReasonsResponseData>?

    fun findReason(reason: String?, reasonMode: String?): ReasonsResponseData?

    fun populateReasons(context: Context?, rgContainer: RadioGroup?, reasons: List<ReasonsResponseData>)

    fun clearReasonViews(context: Context?, rgContainer: RadioGroup?)

    fun createShipmentLocationPresenter(shipmentLocationId: Long): ShipmentLocationBean?
}
