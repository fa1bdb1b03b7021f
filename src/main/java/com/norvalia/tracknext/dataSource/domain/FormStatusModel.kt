package com.norvalia.tracknext.dataSource.domain

import androidx.annotation.Keep

/**
 * The fill state of one custom form for one shipment location (or trip). formName holds the
 * form's section name (e.g. "NOTDELIVER_AFTER") and displayName the form's own name. formStatus
 * 0 means not filled yet.
 *
 * Every property has a default, so FormStatusModel() gives an empty model that the repository
 * fills in from a stored row. Lists of forms sort by deliveryType.
 */
@Keep
data class FormStatusModel(
    var shipmentLocationId: Long = 0,
    var formName: String? = null,
    var formStatus: Int = 0,
    var orderLocation: String? = null,
    var displayName: String? = null,
    var isMandatory: Boolean = false,
    var formId: String? = null,
    var orderType: String? = null,
    var deliveryType: String? = null,
    var customFormGroupId: String? = null,
    var subClientId: Long = 0,
    var orderState: String? = null,
    var serviceType: String? = null,
    var isCustomFormDataExist: Boolean = false
) : Comparable<FormStatusModel> {

    /**
     * The saved answers of the form, as its JSON text; set after construction.
     */
    var formSavedStructure: String? = null

    override fun compareTo(other: FormStatusModel): Int = compareValues(deliveryType, other.deliveryType)
}
