package com.norvalia.tracknext.ui.dlc.loadUnload

/**
 * Codes LoadUnloadPresenter.changeStatus compares and passes on.
 */
object AppConstant {
    object Shipment {
        /**
         * Not yet a result: the delivery results the screen passes are 1 not delivered, 2 partial,
         * 3 partial of a single order and 4 complete.
         */
        const val IN_PROGRESS = 0
    }

    object WorkActionId {
        const val UPDATE_SHIPMENT_STATUS_ACTION = "UPDATE_SHIPMENT_STATUS_ACTION"
    }
}
