/*
 * Immutable value tying a service area to a vendor and branch, with nullable branch and locality
 * names.
 */
package unnamed

data class ServiceAreaEntity(
    val serviceAreaId:Long,
    val vendorId: Long,
    val vendorName:String,
    val branchId: Long,
    val branchName: String?,
    val locality: String?,
    val subLocality: String?)
