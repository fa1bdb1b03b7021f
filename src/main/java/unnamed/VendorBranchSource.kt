/*
 * Data source for vendors, branches and localities: it looks up names and IDs, reports a sync
 * value, saves service areas, and offers aliases that forward to its core methods.
 */
package unnamed

interface VendorBranchSource {
    fun getBranchNamesByVendor(vendorName: String): List<String?>
    fun getLastSyncTime(): Long
    fun getVendorId(vendorName: String): Int
    fun getBranchId(branchName: String): Int
    fun getAllBranchNames(): List<String?>
    fun saveVendors(vendors: ArrayList<ServiceAreaDto?>)
    fun getNamesByLocality(locality: String, branchId: Int): List<String?>
    fun getLocalityNamesById(branchId: Int): List<String?>

    /**
     * These defaults only forward calls, so an implementer needs just the abstract methods;
     * overriding an alias changes that alias alone.
     */
    fun getBranchesByVendor(vendorName: String): List<String?> = getBranchNamesByVendor(vendorName)
    fun getVendorBranchNames(): List<String?> = getAllBranchNames()
    fun getLocations(branchId: Int): List<String?> = getLocalityNamesById(branchId)
    /** The count of stored service areas (the impl's getLastSyncTime counts the rows). */
    fun getVendorCount(): Long = getLastSyncTime()
}
