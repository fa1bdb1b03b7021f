package unnamed

/**
 * The form section DetailsPresenter.getSection returns and AdditionalDetailsActivity reads the structure of:
 * the stored form bean.
 */
typealias FormSection = FormStructureListResponse.FormBean
