package unnamed

/**
 * What AdditionalDetailsPresenter shows: an order's custom fields (AdditionalDetailsActivity and
 * the OrderAdditionalDetailsFragment tab).
 */
interface AdditionalDetailsView {
    fun showCustomFields(customFields: ArrayList<CustomField>)
}
