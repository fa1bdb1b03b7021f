/*
 * Keeps the server's alert settings in the local alerts table, blocking the caller while the DAO
 * runs on the IO dispatcher.
 */
package unnamed

import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import com.norvalia.tracknext.dataSource.domain.response.AlertResponseData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class AlertsRepositoryImpl @Inject constructor(
    appDatabase: AppDatabase
) : AlertsRepository {
    private val alertsDao: AlertsDao = appDatabase.alertsDao()

    /**
     * Replaces the stored alert settings with these.
     */
    override fun saveAlerts(alerts: List<AlertResponseData>): Boolean = runBlocking(Dispatchers.IO) {
        alertsDao.deleteAll()
        // alertAccess is stored as a number. "5" is kept as 5 and read back as "5", while a
        // non-numeric "abc" becomes NULL and reads back as an empty string.
        alertsDao.insertAll(alerts.map { AlertsEntity(it.alertName, it.alertAccess.toIntOrNull()) }).size == alerts.size
    }

    override fun getAlerts(): List<AlertResponseData> = runBlocking(Dispatchers.IO) {
        alertsDao.getAll().map { AlertResponseData(alertAccess = it.alertAccess?.toString() ?: "", alertName = it.alertName) }
    }
}
