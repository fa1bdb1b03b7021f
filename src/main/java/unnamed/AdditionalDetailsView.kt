package unnamed

/**
 * What AdditionalDetailsPresenter shows: an order's custom fields (the OrderAdditionalDetailsFragment tab;
 * AdditionalDetailsActivity is AdditionalDetailsPresenter2's ShipmentsListener).
 */
interface AdditionalDetailsView {
    fun showCustomFields(customFields: ArrayList<CustomField>)
}
