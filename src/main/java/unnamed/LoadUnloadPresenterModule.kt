package unnamed

import dagger.Module
import dagger.Provides

/**
 * What the load/unload screen's presenter (LoadUnloadPresenter.changeStatus) is built with: the stop's load or
 * unload status written to its stored status row; no queued load/unload image requests (the app keeps none);
 * no stored mobile notification messages to clear.
 */
@Module
object LoadUnloadPresenterModule {

    @Provides
    fun provideDriverRepository(shipmentStatusRepository: ShipmentStatusRepository): DriverRepository = object : DriverRepository {
        override fun updateShipmentLocationStatus(shipmentLocation: ShipmentLocationBean, status: Int, isLineItemScannedContinuous: Boolean, isOrderClubbed: Boolean) {
            val column = if ("PICKUPLOCATION".equals(shipmentLocation.deliveryTypeCd, true)) "loadedStatus" else "unloadedStatus"
            shipmentStatusRepository.updateStatusByColumn(column, status, shipmentLocation.shipmentLocationId)
        }
    }

    @Provides
    fun provideImageRequests(): LoadUnloadImageRequestRepository = object : LoadUnloadImageRequestRepository {
        override fun findImageRequest(shipmentDetailsId: Long): LoadUnloadImageRequest? = null
        override fun updateImageId(id: Long, imageId: Long) {}
    }

    @Provides
    fun provideMessageRemoval(): MobileNotificationMessageRemovalWork = object : MobileNotificationMessageRemovalWork {
        override fun performWork(actionId: String, data: Any?) {}
    }
}
