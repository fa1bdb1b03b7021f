/*
 * Stores and queries exceptions: saving, updating and deleting them, and fetching them by stage
 * together with an order number, a manifest id, or lists of shipment and manifest ids.
 * Implementers supply only the abstract methods up to updateExceptions. Every later method is a
 * default that passes its arguments unchanged to one of them, so several names reach the same
 * query, and changing one abstract method changes all of its aliases.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.ExceptionModelItems

interface ExceptionRepository {
    fun saveExceptionDetails(exceptionList: ArrayList<ExceptionEntity>): Boolean
    /**
     * Takes the same arguments as getAllExceptionsForShipmentAllMile, and the defaults below
     * choose between the two by name: the middle-mile and all-mile aliases go to the AllMile one.
     */
    fun getAllExceptionsForShipment(exceptionStage: String, listOfShipmentsIds: List<Long>, shipmentIdWithManifest: List<String>): List<ExceptionModelItems>
    fun getAllExceptionsForShipmentAllMile(exceptionStage: String, listOfShipmentsIds: List<Long>, shipmentIdWithManifest: List<String>): List<ExceptionModelItems>
    fun getAllExceptionForManifestId(exceptionStage: String, listOfManifestIds: List<String>): List<ExceptionModelItems>
    fun getExceptionsForShipment(exceptionStage: String, orderNo: String): List<ExceptionModelItems>
    /**
     * Differs from getExceptionsForManifestId by one letter but is a separate query, and the
     * aliases below split between the two.
     */
    fun getExceptionForManifestId(exceptionStage: String, manifestId: String): List<ExceptionModelItems>
    fun getExceptionsForManifestId(exceptionStage: String, manifestId: String): List<ExceptionModelItems>
    fun deleteExceptions(exceptionIds: List<Int>): Boolean
    fun getAllExceptions(moduleName: String): List<ExceptionModelItems>
    fun deleteAll()
    fun updateExceptions(exceptionList: List<ExceptionModelItems>): Boolean

    fun insertExceptions(exceptionList: ArrayList<ExceptionEntity>): Boolean = saveExceptionDetails(exceptionList)
    fun getExceptions(moduleName: String): List<ExceptionModelItems> = getAllExceptions(moduleName)
    fun deleteAllExceptions() = deleteAll()
    fun getExceptionsForOrder(exceptionStage: String, orderNo: String): List<ExceptionModelItems> =
        getExceptionsForShipment(exceptionStage, orderNo)
    fun getOrderExceptions(exceptionStage: String, orderNo: String): List<ExceptionModelItems> =
        getExceptionsForShipment(exceptionStage, orderNo)
    /**
     * Goes to the plural getExceptionsForManifestId, while getManifestIdExceptions and
     * getShipmentManifestExceptions below go to the singular getExceptionForManifestId.
     */
    fun getManifestExceptions(exceptionStage: String, manifestId: String): List<ExceptionModelItems> =
        getExceptionsForManifestId(exceptionStage, manifestId)
    fun getManifestIdExceptions(exceptionStage: String, manifestId: String): List<ExceptionModelItems> =
        getExceptionForManifestId(exceptionStage, manifestId)
    fun getShipmentManifestExceptions(exceptionStage: String, manifestId: String): List<ExceptionModelItems> =
        getExceptionForManifestId(exceptionStage, manifestId)
    fun getManifestListExceptions(exceptionStage: String, listOfManifestIds: List<String>): List<ExceptionModelItems> =
        getAllExceptionForManifestId(exceptionStage, listOfManifestIds)
    /**
     * getExceptionsForShipments and getFmlmExceptions both reach getAllExceptionsForShipment.
     */
    fun getExceptionsForShipments(exceptionStage: String, listOfShipmentsIds: List<Long>, shipmentIdWithManifest: List<String>): List<ExceptionModelItems> =
        getAllExceptionsForShipment(exceptionStage, listOfShipmentsIds, shipmentIdWithManifest)
    fun getFmlmExceptions(exceptionStage: String, listOfShipmentsIds: List<Long>, shipmentIdWithManifest: List<String>): List<ExceptionModelItems> =
        getAllExceptionsForShipment(exceptionStage, listOfShipmentsIds, shipmentIdWithManifest)
    fun getExceptionsForShipmentsMiddleMile(exceptionStage: String, listOfShipmentsIds: List<Long>, shipmentIdWithManifest: List<String>): List<ExceptionModelItems> =
        getAllExceptionsForShipmentAllMile(exceptionStage, listOfShipmentsIds, shipmentIdWithManifest)
    fun getMiddleMileExceptions(exceptionStage: String, listOfShipmentsIds: List<Long>, shipmentIdWithManifest: List<String>): List<ExceptionModelItems> =
        getAllExceptionsForShipmentAllMile(exceptionStage, listOfShipmentsIds, shipmentIdWithManifest)
    fun getAllMileExceptions(exceptionStage: String, listOfShipmentsIds: List<Long>, shipmentIdWithManifest: List<String>): List<ExceptionModelItems> =
        getAllExceptionsForShipmentAllMile(exceptionStage, listOfShipmentsIds, shipmentIdWithManifest)

    /**
     * Overloads getManifestExceptions by parameter list: given shipment and manifest id lists, it
     * reaches getAllExceptionsForShipment rather than a manifest query, so the argument types
     * decide which query runs.
     */
    fun getManifestExceptions(exceptionStage: String, listOfShipmentsIds: List<Long>, shipmentIdWithManifest: List<String>): List<ExceptionModelItems> =
        getAllExceptionsForShipment(exceptionStage, listOfShipmentsIds, shipmentIdWithManifest)
}
