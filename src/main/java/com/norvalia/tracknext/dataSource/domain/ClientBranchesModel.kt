package com.norvalia.tracknext.dataSource.domain

import androidx.annotation.Keep

/**
 * The client's branches offered when creating an order, read with Jackson.
 */
@Keep
class ClientBranchesModel(
    val data: List<DataBean>? = null
) {
    /**
     * One branch and its address. clientBranchId 0 means the server gave none.
     */
    @Keep
    class DataBean {
        var clientBranchId: Long = 0
        var clientId: Int = 0
        var name: String = ""
        var mobileNumber: String? = null
        var emailAddress: String? = null
        var apartment: String? = null
        var streetName: String? = null
        var addressLine1: String? = null
        var addressLine2: String? = null
        var landmark: String? = null
        var locality: String? = null
        var city: String? = null
        var pincode: String? = null
        var country: String? = null
    }
}
