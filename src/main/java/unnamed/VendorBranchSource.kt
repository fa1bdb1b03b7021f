package unnamed

/**
 * Lookups are keyed by vendor or branch name, and returned list entries may be null.
 */
interface VendorBranchSource {
    fun getBranchNamesByVendor(vendorName: String): List<String?>
    fun getLastSyncTime(): Long
    fun getVendorId(vendorName: String): Int
    fun getBranchId(branchName: String): Int
    fun getAllBranchNames(): List<String?>
    fun saveVendors(vendors: ArrayList<ServiceAreaDto?>)
    fun getNamesByLocality(locality: String, branchId: Int): List<String?>
    fun getLocalityNamesById(branchId: Int): List<String?>
}
