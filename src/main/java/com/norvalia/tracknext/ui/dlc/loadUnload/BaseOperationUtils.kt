package com.norvalia.tracknext.ui.dlc.loadUnload

import unnamed.ShipmentLineItemDto

/**
 * Status checks shared by the load/unload operations.
 */
object BaseOperationUtils {

    /** Whether the line item already stands at the mode's target status: LOADED on load, UNLOADED otherwise. */
    fun isLoaded(mode: String?, lineItem: ShipmentLineItemDto): Boolean =
        if ("MODE_LOAD".equals(mode, true)) "LOADED".equals(lineItem.statusCd, true) else "UNLOADED".equals(lineItem.statusCd, true)
}
