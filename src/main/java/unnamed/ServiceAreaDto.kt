package unnamed

/**
 * One vendor branch service area from the vendor list (VendorListResponse); saved to
 * TABLE_SERVICE_AREA by ServiceAreaRepositoryImpl.saveVendors.
 */
data class ServiceAreaDto(
    var serviceAreaId: Long = 0,
    var branchId: Long = 0,
    var branchName: String? = null,
    var vendorId: Long = 0,
    var vendorName: String? = null,
    var locality: String? = null,
    var subLocality: String? = null
)
