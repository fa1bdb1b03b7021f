package unnamed

/**
 * Presenter of the hotspot tab screen (HotspotTabPresenter): it asks the server whether the
 * delivery medium is in transit; start() is that fetch.
 */
interface PresenterContract {
    fun fetchDeliveryMediumState()

    fun start() = fetchDeliveryMediumState()
}
