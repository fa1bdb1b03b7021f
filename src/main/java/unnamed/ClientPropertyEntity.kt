/*
 * Key-value property record for a client; every field except id has a zero or empty default.
 */
package unnamed

data class ClientPropertyEntity(
    val id: Int,
    var createdOnDt: Long? = 0,
    var clientPropertyId: Long = 0,
    var clientPropertyMasterId: Long = 0,
    var clientId: Long = 0,
    var propertyKey: String = "",
    var propertyValue: String? = "",
    var propertyType: String? = ""
)
