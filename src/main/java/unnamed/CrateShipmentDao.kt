/*
 * Room access to the shipment_crate table, where each row ties a crate mapping id to a
 * shipment_details_id, a crate_status_cd and a shipment_crate_lineitem quantity. Queries read
 * crates by shipment, status or search text, count them, rewrite status and quantity in place, and
 * delete by mapping id, by shipment or all at once.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface CrateShipmentDao : BaseDao<ShipmentCrateEntity> {


    /**
     * Newest mapping first, because rows from all the given shipments are sorted together by
     * shipment_crate_mapping_id descending.
     */
    @Query("SELECT * FROM shipment_crate where shipment_details_id in (:shipmentDetailsIdArray) ORDER by shipment_crate_mapping_id DESC")
    fun getCratesByShipmentDetailsIds(shipmentDetailsIdArray: LongArray): List<ShipmentCrateWithLineItems>

    /**
     * The default list keeps only crates in those five states; a caller passing its own array
     * replaces the list entirely rather than adding to it.
     */
    @Query("SELECT * FROM shipment_crate where shipment_details_id in (:shipmentDetailsIdArray) and crate_status_cd in (:statusCodes) ORDER by shipment_crate_mapping_id DESC")
    fun getCrateAndLineItemByShipmentIdsAndStatusCd(
        shipmentDetailsIdArray: LongArray,
        statusCodes: Array<String> = arrayOf(
            "LOADED",
            "DELIVERED",
            "UNLOADED",
            "RETURN",
            "PACKED"
        )
    ): List<ShipmentCrateWithLineItems>

    @Query("SELECT * FROM shipment_crate WHERE crate_status_cd in (:statusCodes)")
    fun getIdsByStatusCodes(statusCodes: Array<String>): LongArray

    @Query("SELECT * FROM shipment_crate WHERE shipment_crate_mapping_id = :crateShipmentMappingId")
    fun getCrateShipmentMapping(crateShipmentMappingId: Long): ShipmentCrateEntity


    @Query("SELECT * FROM shipment_crate")
    fun getAllCrateShipmentMappings(): List<ShipmentCrateEntity>

    @Query(value = "SELECT DISTINCT shipment_details_id FROM shipment_crate  ORDER BY created_on DESC")
    fun getAllShipmentDetailsIds(): LongArray

    /**
     * Counts rows matching both a shipment id and a status; for example, shipments [1, 2] with
     * statuses [LOADED] counts every LOADED row of shipment 1 or shipment 2.
     */
    @Query("SELECT count(1) FROM shipment_crate WHERE shipment_details_id in (:shipmentid) AND crate_status_cd in (:statusString)")
    fun countByShipmentIdsAndStatus(shipmentid: LongArray,statusString: Array<String>): Long

    /**
     * Runs the same SQL as countByShipmentIdsAndStatus, so both return equal counts for equal
     * arguments.
     */
    @Query("SELECT count(1) FROM shipment_crate WHERE shipment_details_id in (:shipmentid) AND crate_status_cd in (:statusString)")
    fun countByShipmentIdsAndStatusCodes(
        shipmentid: LongArray,
        statusString: Array<String>
    ): Long

    @Query("SELECT count(1) FROM shipment_crate WHERE shipment_details_id in (:shipmentid) AND crate_status_cd in (:statusString)")
    fun countByShipmentIds(
        shipmentid: LongArray,
        statusString: Array<String>
    ): Long

    @Query("SELECT DISTINCT shipment_crate_mapping_id FROM shipment_crate  ORDER BY shipment_crate_mapping_id ASC")
    fun getAllCrateShipmentMappingIds(): LongArray

    /**
     * Same default status filter as getCrateAndLineItemByShipmentIdsAndStatusCd, but for one
     * shipment and ordered by created_on, newest first.
     */
    @Query("SELECT * FROM shipment_crate WHERE shipment_details_id = :shipmentDetailsId and crate_status_cd in (:statusCodes) ORDER BY created_on DESC")
    fun getCratesLineItemByShipmentId(
        shipmentDetailsId: Long,
        statusCodes: Array<String> = arrayOf(
            "LOADED",
            "DELIVERED",
            "UNLOADED",
            "RETURN",
            "PACKED"
        )
    ): List<ShipmentCrateWithLineItems>?

    @Query("DELETE FROM shipment_crate WHERE  shipment_crate_mapping_id IN (:crateShipmentMappingId)")
    fun deleteCrateShipmentMappings(crateShipmentMappingId: LongArray): Int

    @Query("SELECT * FROM shipment_crate WHERE shipment_details_id = :shipmentDetailsId ORDER BY created_on DESC")
    fun getLineItemsByShipmentId(
        shipmentDetailsId: Long
    ): List<ShipmentCrateWithLineItems>?

    /**
     * Updates status for a crate shipment mapping
     */
    @Query("UPDATE shipment_crate SET crate_status_cd = :status, shipment_crate_lineitem = :quantity WHERE shipment_crate_mapping_id = :crateShipmentMappingId")
    fun updateCrateStatus(crateShipmentMappingId: Long, status: String, quantity: Double): Int

    @Query("DELETE FROM shipment_crate WHERE shipment_details_id in (:shipmentDetailsIds)")
    fun deleteByShipmentDetailsIds(shipmentDetailsIds: LongArray): Int

    /**
     * Counts the crate rows of the given shipments.
     */
    @Query("SELECT count(1) FROM shipment_crate WHERE shipment_details_id in (:shipmentDetailsId)")
    fun countCratesByShipmentDetailsIds(shipmentDetailsId: LongArray): Int

    @Query("DELETE FROM shipment_crate;")
    fun deleteAll()

    /**
     * Identical statement to updateCrateStatus: it writes both status and quantity and returns the
     * number of rows changed, 0 when the id is absent.
     */
    @Query("UPDATE shipment_crate SET crate_status_cd = :status, shipment_crate_lineitem = :quantity WHERE shipment_crate_mapping_id = :crateShipmentMappingId")
    fun updateCrateQuantity(crateShipmentMappingId: Long, status: String, quantity: Double): Int

    @Query("SELECT shipment_crate_lineitem FROM shipment_crate WHERE shipment_crate_mapping_id = :crateShipmentMappingId")
    fun getCrateQuantity(crateShipmentMappingId: Long): Double

    /**
     * Matches a crate by its mapping id rendered as text, or by its uid against either case
     * variant; UNION drops rows found by more than one branch. Patterns are used as given, so
     * callers add any % wildcards; for example, "12%" matches mapping id 123.
     */
    @Query(
        """
        SELECT DISTINCT * FROM shipment_crate  WHERE Cast(shipment_crate_mapping_id as TEXT) LIKE :searchString
        UNION
        SELECT DISTINCT * FROM shipment_crate  WHERE shipment_crate_uid LIKE :upperCaseSearchText
        UNION 
        SELECT DISTINCT * FROM shipment_crate  WHERE shipment_crate_uid LIKE :lowerCaseSearchText
      """
    )
    fun searchCrates(
        searchString: String,
        upperCaseSearchText: String,
        lowerCaseSearchText: String
    ): List<ShipmentCrateEntity>

    /**
     * Returns the new row ids in the order of the input list.
     */
    @Insert
    fun insertAllCrates(crates: List<@JvmWildcard ShipmentCrateEntity>): LongArray

    @Update
    fun updateCrate(crate: ShipmentCrateEntity): Int

    /**
     * Returns how many of the given rows were updated, matched by primary key.
     */
    @Update
    fun updateAllCrates(crates: List<@JvmWildcard ShipmentCrateEntity>): Int
}
