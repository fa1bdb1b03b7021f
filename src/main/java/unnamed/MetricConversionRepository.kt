/*
 * A contract for loading and saving metric property data by key. The two default methods only
 * forward to getMetricObject and saveAllMetricData.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.MetricPropertyResponseData

interface MetricConversionRepository {
    fun getMetricObject(key: String): List<MetricPropertyResponseData>
    fun saveAllMetricData(metricLists: List<MetricPropertyResponseData?>?): Boolean

    fun findMetricProperties(key: String): List<MetricPropertyResponseData> = getMetricObject(key)
    fun saveMetricProperties(metricLists: List<MetricPropertyResponseData?>?): Boolean = saveAllMetricData(metricLists)
}
