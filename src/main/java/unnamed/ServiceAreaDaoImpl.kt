/*
 * Reads and writes service-area rows with hand-written SQL through the Room database's query API.
 * insertAll writes the whole list inside one transaction. Each read builds a SimpleSQLiteQuery
 * with bound ? arguments and closes its cursor through use. Row-to-object mapping lives in
 * entities and single-number lookups in firstInt, so the public reads differ only in their SQL and
 * arguments.
 */
package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * ServiceAreaDao over TABLE_SERVICE_AREA. An insert replaces the row of the same serviceAreaId.
 */
class ServiceAreaDaoImpl(private val db: RoomDatabase) : ServiceAreaDao {

    /**
     * runInTransaction commits all the inserts together, and if any insert throws, nothing from
     * the batch is committed. Element i of the result is the row id returned for entities[i].
     */
    override fun insertAll(entities: List<ServiceAreaEntity>): LongArray = db.runInTransaction<LongArray> {
        val sqlite = db.openHelper.writableDatabase
        LongArray(entities.size) { i ->
            val e = entities[i]
            val values = ContentValues().apply {
                put("serviceAreaId", e.serviceAreaId)
                put("vendorId", e.vendorId)
                put("vendorName", e.vendorName)
                put("branchId", e.branchId)
                put("branchName", e.branchName)
                put("locality", e.locality)
                put("subLocality", e.subLocality)
            }
            sqlite.insert("TABLE_SERVICE_AREA", SQLiteDatabase.CONFLICT_REPLACE, values)
        }
    }

    override fun getAllEntities(): List<ServiceAreaEntity> = entities("SELECT * FROM TABLE_SERVICE_AREA", arrayOf())

    override fun getBranchesByVendor(vendorName: String): List<ServiceAreaEntity> =
        entities("SELECT * FROM TABLE_SERVICE_AREA WHERE vendorName = ?", arrayOf(vendorName))

    override fun getEntitiesByLocality(locality: String, branchId: Int): List<ServiceAreaEntity> =
        entities("SELECT * FROM TABLE_SERVICE_AREA WHERE locality = ? AND branchId = ?", arrayOf(locality, branchId))

    /**
     * DISTINCT drops repeated locality names, and the IS NOT NULL filter keeps getString from
     * adding null entries. A branch with no rows gives an empty list.
     */
    override fun getLocalityNamesById(branchId: Int): List<String> =
        db.query(SimpleSQLiteQuery("SELECT DISTINCT locality FROM TABLE_SERVICE_AREA WHERE branchId = ? AND locality IS NOT NULL", arrayOf(branchId))).use { c ->
            val out = ArrayList<String>(c.count)
            while (c.moveToNext()) out.add(c.getString(0))
            out
        }

    override fun getVendorId(vendor: String): Int =
        firstInt("SELECT vendorId FROM TABLE_SERVICE_AREA WHERE vendorName = ? LIMIT 1", arrayOf(vendor))

    override fun getBranchId(branch: String): Int =
        firstInt("SELECT branchId FROM TABLE_SERVICE_AREA WHERE branchName = ? LIMIT 1", arrayOf(branch))

    override fun count(): Int = firstInt("SELECT COUNT(*) FROM TABLE_SERVICE_AREA", arrayOf())

    /**
     * Reads column 0 of the first row, or returns 0 when the query yields no rows, so a stored id
     * of 0 and no match both return 0. COUNT(*) always yields one row, so count returns 0 for an
     * empty table.
     */
    private fun firstInt(sql: String, args: Array<Any?>): Int =
        db.query(SimpleSQLiteQuery(sql, args)).use { c -> if (c.moveToFirst()) c.getInt(0) else 0 }

    private fun entities(sql: String, args: Array<Any?>): List<ServiceAreaEntity> =
        db.query(SimpleSQLiteQuery(sql, args)).use { c ->
            val out = ArrayList<ServiceAreaEntity>(c.count)
            // Nullable text columns go through str, which returns null for SQL NULL. The
            // constructor arguments are positional, so they must follow ServiceAreaEntity's
            // parameter order.
            fun str(name: String) = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getString(it) }
            while (c.moveToNext()) {
                out.add(
                    ServiceAreaEntity(
                        c.getLong(c.getColumnIndexOrThrow("serviceAreaId")),
                        c.getLong(c.getColumnIndexOrThrow("vendorId")),
                        c.getString(c.getColumnIndexOrThrow("vendorName")),
                        c.getLong(c.getColumnIndexOrThrow("branchId")),
                        str("branchName"),
                        str("locality"),
                        str("subLocality")
                    )
                )
            }
            out
        }
}
