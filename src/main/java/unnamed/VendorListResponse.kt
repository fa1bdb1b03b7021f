package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The vendor/service-area list as DashboardPresenter parses it with Gson; the list sits under
 * "data" like the app's other list responses.
 */
class VendorListResponse {
    var status: Int = 0

    var hasError: Boolean = false

    @SerializedName("data")
    var vendors: ArrayList<ServiceAreaDto?>? = null
}
