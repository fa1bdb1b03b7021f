/*
 * Reads and writes metric conversion records through the database's DAO, mapping between stored
 * entities and response data with two lambdas. Both methods block the calling thread with
 * runBlocking while the DAO work runs on the IO dispatcher.
 */
package unnamed

import android.content.Context
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import com.norvalia.tracknext.dataSource.domain.response.MetricPropertyResponseData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class MetricConversionRepositoryImpl @Inject constructor(
    context: Context,
    apiDataSource: ApiDataSource,
    appDatabase: AppDatabase
) : MetricConversionRepository {
    private val metricConversionDao = appDatabase.metricConversionDao()

    override fun getMetricObject(key: String): List<MetricPropertyResponseData> {
        return runBlocking(Dispatchers.IO) {
            // Null rows are dropped before each entity is mapped to response data.
            metricConversionDao.getMetricsByKey(key).filterNotNull().map(toMetricProperty)
        }
    }


    override fun saveAllMetricData(metricLists: List<MetricPropertyResponseData?>?): Boolean {
        return runBlocking(Dispatchers.IO) {
            // Null entries are skipped, so a list with any null cannot pass the size check below:
            // three entries with one null insert at most two rows and return false.
            val entities = metricLists.orEmpty().mapNotNull(toEntity)
            if (metricLists != null) {
                val result = metricConversionDao.insertAll(entities)
                // Succeeds only when one row was inserted per given entry
                result.size == metricLists.size
            } else {
                // A null list returns false without calling the DAO.
                false
            }
        }
    }

    private val toMetricProperty = { it: MetricConversionEntity ->
        MetricPropertyResponseData(
            name = it.conversionUnits,
            precision = it.precision,
            conversionFactor = it.conversionMultiplier,
        )
    }

    private val toEntity = { it: MetricPropertyResponseData? ->
        it?.let {
            MetricConversionEntity(
                id = 0,
                conversionUnits = it.name,
                precision = it.precision,
                conversionMultiplier = it.conversionFactor
            )
        }
    }
}
