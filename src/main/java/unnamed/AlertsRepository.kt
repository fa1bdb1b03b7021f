package unnamed

import com.norvalia.tracknext.dataSource.domain.response.AlertResponseData

/**
 * The alert settings (which alerts the user may see) as last sent by the server.
 */
interface AlertsRepository {
    fun saveAlerts(alerts: List<AlertResponseData>): Boolean
    fun getAlerts(): List<AlertResponseData>

    /** True when any stored alert setting is active. */
    fun isAlertEnabled(): Boolean = getAlerts().any { it.isActive }
}
