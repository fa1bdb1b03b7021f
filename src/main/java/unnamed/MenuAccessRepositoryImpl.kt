/*
 * Keeps menu access records in the local database behind the MenuAccessRepository contract. Every
 * public method except insertMenuAccessSuspend wraps its work in runBlocking on Dispatchers.IO, so
 * callers wait on their own thread. Reads turn stored MenuAccessEntity rows into
 * MenuAccessResponseData through toResponseData. Writes convert with toEntity and all end in
 * insertBulk, which uses noBlockingAccess to decide whether assignAccessTypes tags the entities
 * first. buildAccessMap makes no DAO call and only reshapes a response list into trip-start
 * settings.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import com.norvalia.tracknext.dataSource.domain.response.AdditionalDetails
import com.norvalia.tracknext.dataSource.domain.response.MenuAccessResponseData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class MenuAccessRepositoryImpl @Inject constructor(
    context: Context,
    apiDataSource: ApiDataSource,
    appDatabase: AppDatabase
) : MenuAccessRepository {
    /**
     * Set once from appDatabase in init; every query and insert here goes through it.
     */
    private val menuAccessDao: MenuAccessDao

    init {
        menuAccessDao = appDatabase.menuAccessDao()
    }

    /**
     * Returns null when the DAO finds no row for the name; otherwise the row is converted with
     * toResponseData.
     */
    override fun getMenuAccessByName(accessName: String): MenuAccessResponseData? {
        return runBlocking(Dispatchers.IO) {
            val entity = menuAccessDao.findByName(accessName)
            entity?.toResponseData()
        }
    }

    override fun getMenuAccessList(accessList: Array<String>): List<MenuAccessResponseData?> {
        return runBlocking(Dispatchers.IO) {
            val menuAccessList: MutableList<MenuAccessResponseData?> = java.util.ArrayList()
            val list = menuAccessDao.findByNames(accessList) as MutableList<MenuAccessEntity?>
            // Null rows are skipped, so the result can be shorter than accessList and holds no
            // null even though its type allows one.
            for (entity in list) {
                if (entity != null) {
                    menuAccessList.add(entity.toResponseData())
                }
            }
            menuAccessList
        }
    }

    /**
     * Null items are dropped before conversion; an empty or all-null list reaches insertBulk empty
     * and so returns false.
     */
    override fun insertMenuAccess(responseData: List<MenuAccessResponseData?>): Boolean {
        return runBlocking(Dispatchers.IO) {
            val entities: MutableList<MenuAccessEntity> = java.util.ArrayList()
            for (data in responseData) {
                if (data != null) {
                    entities.add(data.toEntity())
                }
            }
            insertBulk(entities)
        }
    }


    /**
     * Walks the list in order: each entry not named TRIP_START_ALLOW (case-sensitive) overwrites
     * the result with default settings, and the first TRIP_START_ALLOW entry sets its own settings
     * and ends the loop. An empty list returns null; a null entry throws at the !! check. Example:
     * [A, TRIP_START_ALLOW] gives that entry's settings, [A, B] gives the defaults.
     */
    override fun buildAccessMap(responseData: List<MenuAccessResponseData?>): Map<String, String>? {
        return runBlocking(Dispatchers.IO) {
            var map: Map<String, String?>? = null
            for (menuAccess in responseData) {

                if (menuAccess!!.accessName.equals("TRIP_START_ALLOW")) {
                    val additionalDetails = menuAccess.additionalDetails
                    // With details present, a null timeWindow throws at the !!; a non-numeric one
                    // such as "abc" parses to null, which is not 0.0, so restrict becomes "Y".
                    if (additionalDetails != null) {
                        // timeWindow is compared by numeric value: "0" or "00" gives restrict
                        // "N", while "05" or "15" gives "Y". The warning is "Y" only when active
                        // is exactly true; null counts as false.
                        map = mapOf(
                            Pair(
                                NorvaLiaConstants.RESTRICT_TRIP_START_BEFORE_TIME_KEY,
                                if (additionalDetails.timeWindow!!.trim().toDoubleOrNull() == 0.0) "N" else "Y"
                            ),
                            Pair(
                                NorvaLiaConstants.TRIP_START_TIME_WINDOW_UNIT_KEY,
                                additionalDetails.timeUnit
                            ),
                            Pair(
                                NorvaLiaConstants.TRIP_START_TIME_WINDOW_VALUE_KEY,
                                additionalDetails.timeWindow
                            ),
                            Pair(
                                NorvaLiaConstants.TRIP_START_BEFORE_TIME_WARNING_KEY,
                                if (additionalDetails.active != true) "N" else "Y"
                            )
                        )
                    } else {
                        // Without details, the entry gets the same defaults as other entries:
                        // restrict and warning "Y", a window of "0" "Minutes".
                        map = mapOf(
                            Pair(
                                NorvaLiaConstants.RESTRICT_TRIP_START_BEFORE_TIME_KEY,
                                "Y"
                            ),
                            Pair(NorvaLiaConstants.TRIP_START_TIME_WINDOW_UNIT_KEY, "Minutes"),
                            Pair(NorvaLiaConstants.TRIP_START_TIME_WINDOW_VALUE_KEY, "0"),
                            Pair(NorvaLiaConstants.TRIP_START_BEFORE_TIME_WARNING_KEY, "Y")
                        )
                    }
                    // Later entries, including further TRIP_START_ALLOW ones, cannot change the
                    // result.
                    break
                } else {

                    map = mapOf(
                        Pair(
                            NorvaLiaConstants.RESTRICT_TRIP_START_BEFORE_TIME_KEY,
                            "Y"
                        ),
                        Pair(NorvaLiaConstants.TRIP_START_TIME_WINDOW_UNIT_KEY, "Minutes"),
                        Pair(NorvaLiaConstants.TRIP_START_TIME_WINDOW_VALUE_KEY, "0"),
                        Pair(NorvaLiaConstants.TRIP_START_BEFORE_TIME_WARNING_KEY, "Y")
                    )
                }
            }
            // The map is built with nullable values, so timeUnit or timeWindow from the details
            // can still be null after this cast.
            map as Map<String, String>?
        }
    }

    /**
     * Same filtering and conversion as insertMenuAccess, without its own runBlocking; the insert
     * still goes through insertBulk.
     */
    override suspend fun insertMenuAccessSuspend(responseData: List<MenuAccessResponseData?>): Boolean {
        val entities: MutableList<MenuAccessEntity> = java.util.ArrayList()
        for (data in responseData) {
            if (data != null) {
                entities.add(data.toEntity())
            }
        }
        return insertBulk(entities)
    }

    /**
     * Any positive count the DAO returns for the name grants access; zero gives false.
     */
    override fun hasAccess(accessName: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            val matchingRows = menuAccessDao.countByNameLike(accessName)
            matchingRows > 0
        }
    }


    /**
     * Returns false as soon as one of the eight listed names, matched ignoring case, has
     * accessSequence 0, and true otherwise, including for an empty list. Example: [EPOD seq 0]
     * gives false; [EPOD seq 2, OTHER seq 0] gives true because OTHER is not listed.
     */
    private fun noBlockingAccess(accessList: List<MenuAccessEntity>): Boolean {
        for (menuAccessEntity in accessList) {
            if ("ESIGN".equals(
                    menuAccessEntity.defaultAccessName,
                    ignoreCase = true
                ) || "ESIGN_PICKUP".equals(
                    menuAccessEntity.defaultAccessName,
                    ignoreCase = true
                ) || "EPOD".equals(
                    menuAccessEntity.defaultAccessName,
                    ignoreCase = true
                ) || "EPOP".equals(
                    menuAccessEntity.defaultAccessName,
                    ignoreCase = true
                ) || "CASH_COLLECTED".equals(
                    menuAccessEntity.defaultAccessName,
                    ignoreCase = true
                ) || "CASH_COLLECTED_PICKUP".equals(
                    menuAccessEntity.defaultAccessName,
                    ignoreCase = true
                ) || "LOAD".equals(
                    menuAccessEntity.defaultAccessName,
                    ignoreCase = true
                ) || "UNLOAD".equals(menuAccessEntity.defaultAccessName, ignoreCase = true)
            ) {
                if (menuAccessEntity.accessSequence == 0) {
                    return false
                }
            }
        }
        return true
    }

    private fun MenuAccessEntity.toResponseData(): MenuAccessResponseData {
        // Stored flag "1" becomes "Y" and "0" becomes "N"; any other value, such as a stored "Y",
        // passes through unchanged.
        val screenAccess = when (this.isMandatoryFlag) {
            "1" -> "Y"
            "0" -> "N"
            else -> this.isMandatoryFlag
        }
        // accessId is narrowed from Long to Int, and additionalDetails is parsed from its stored
        // JSON text with Gson, so malformed text throws here.
        return MenuAccessResponseData(
            this.accessId.toInt(),
            this.defaultAccessName,
            this.accessSequence,
            this.accessDescription,
            screenAccess,
            "",
            this.isScreenAccess,
            Gson().fromJson(this.additionalDetails, AdditionalDetails::class.java)
        )
    }

    /**
     * additionalDetails is serialised to JSON text; isMandatoryFl is stored as received, and
     * toResponseData later rewrites only "1" and "0".
     */
    private fun MenuAccessResponseData.toEntity(): MenuAccessEntity {
        return MenuAccessEntity(
            this.accessId.toLong(),
            this.accessName,
            this.description,
            this.accessSequence,
            this.isScreenAccess,
            this.isMandatoryFl,
            Gson().toJson(this.additionalDetails)
        )
    }

    /**
     * Mutates the entities in place and returns the same list. Ignoring case, ESIGN and
     * ESIGN_PICKUP get accessType 1, LOAD and UNLOAD 2, the two CASH_COLLECTED names 3, EPOD and
     * EPOP 4; other entities keep their accessType.
     */
    private fun assignAccessTypes(menuAccessEntities: List<MenuAccessEntity>): List<MenuAccessEntity> {
        for (menuAccess in menuAccessEntities) {
            when {
                "ESIGN".equals(menuAccess.defaultAccessName, ignoreCase = true) || "ESIGN_PICKUP".equals(
                    menuAccess.defaultAccessName,
                    ignoreCase = true
                ) -> {
                    menuAccess.accessType = 1
                }

                "LOAD".equals(menuAccess.defaultAccessName, ignoreCase = true) || "UNLOAD".equals(
                    menuAccess.defaultAccessName,
                    ignoreCase = true
                ) -> {
                    menuAccess.accessType = 2
                }

                "CASH_COLLECTED".equals(
                    menuAccess.defaultAccessName,
                    ignoreCase = true
                ) || "CASH_COLLECTED_PICKUP".equals(
                    menuAccess.defaultAccessName,
                    ignoreCase = true
                ) -> {
                    menuAccess.accessType = 3
                }

                "EPOD".equals(menuAccess.defaultAccessName, ignoreCase = true) || "EPOP".equals(
                    menuAccess.defaultAccessName,
                    ignoreCase = true
                ) -> {
                    menuAccess.accessType = 4
                }
            }
            // blocking becomes 1 for exactly those eight names and 0 for every other entity, so
            // every entity's blocking is overwritten.
            if ("ESIGN".equals(menuAccess.defaultAccessName, ignoreCase = true) || "ESIGN_PICKUP".equals(
                    menuAccess.defaultAccessName,
                    ignoreCase = true
                ) || "EPOD".equals(
                    menuAccess.defaultAccessName,
                    ignoreCase = true
                ) || "EPOP".equals(
                    menuAccess.defaultAccessName,
                    ignoreCase = true
                ) || "CASH_COLLECTED".equals(
                    menuAccess.defaultAccessName,
                    ignoreCase = true
                ) || "CASH_COLLECTED_PICKUP".equals(
                    menuAccess.defaultAccessName,
                    ignoreCase = true
                ) || "LOAD".equals(menuAccess.defaultAccessName, ignoreCase = true) || "UNLOAD".equals(
                    menuAccess.defaultAccessName,
                    ignoreCase = true
                )
            ) {
                menuAccess.blocking = 1
            } else {
                menuAccess.blocking = 0
            }
        }
        return menuAccessEntities
    }

    private fun insertBulk(menuAccesses: List<MenuAccessEntity>): Boolean {
        return runBlocking(Dispatchers.IO) {
            // An empty list returns false without touching the DAO.
            if (menuAccesses.isEmpty()) {
                return@runBlocking false
            }
            // Entities are tagged only when some listed name has accessSequence 0; otherwise they
            // are inserted as toEntity built them.
            val insertedIds = if (noBlockingAccess(menuAccesses)) {
                menuAccessDao.insertAll(menuAccesses)
            } else {
                menuAccessDao.insertAll(assignAccessTypes(menuAccesses))
            }
            Logger3.e(
                TAG,
                TAG + " - > " + "insertBulk" + " " + insertedIds.size
            )
            // True only when the DAO returns one ID per entity, for example 5 IDs for 5 entities;
            // fewer IDs give false.
            insertedIds.size == menuAccesses.size
        }
    }

    companion object {
        private const val TAG = "MenuAccessRepositoryImpl"
    }
}
