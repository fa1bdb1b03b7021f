package unnamed

/**
 * What AdditionalDetailsPresenter shows: an order's custom fields (the OrderAdditionalDetailsFragment tab;
 * AdditionalDetailsActivity is AdditionalDetailsActivityPresenter's ShipmentsListener).
 */
interface AdditionalDetailsView {
    fun showCustomFields(customFields: ArrayList<CustomField>)
}
