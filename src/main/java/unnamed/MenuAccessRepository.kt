/*
 * Declares how menu access entries from a response are saved, either blocking or suspending,
 * turned into a map keyed by access name, and checked by access name.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.MenuAccessResponseData

interface MenuAccessRepository {
    fun insertMenuAccess(responseData: List<MenuAccessResponseData?>): Boolean
    suspend fun insertMenuAccessSuspend(responseData: List<MenuAccessResponseData?>): Boolean
    fun buildAccessMap(responseData: List<MenuAccessResponseData?>): Map<String, String>?
    fun getMenuAccessList(accessList: Array<String>): List<MenuAccessResponseData?>
    fun hasAccess(accessName: String): Boolean
    fun getMenuAccessByName(accessName: String): MenuAccessResponseData?
    fun hasMenuAccess(accessName: String): Boolean = hasAccess(accessName)
    /**
     * Like hasMenuAccess, this defaults to hasAccess, so overriding hasAccess changes all three
     * checks.
     */
    fun isFeatureEnabled(accessName: String): Boolean = hasAccess(accessName)
}
