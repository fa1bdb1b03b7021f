/*
 * Moves an order-assignment step onto Dispatchers.IO by passing the result holder, data source,
 * order ids and driver id to a new OrderAssignWorker and invoking it there.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.ScanOrderResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class AssignOrdersJob(
    private val resultCell: ResultHolder<Response<ScanOrderResponse>>,
    private val apiDataSource: APIDataSourceImpl,
    private val orderIds: String,
    private val driverId: String
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { OrderAssignWorker(resultCell, apiDataSource, orderIds, driverId)() }
    }
}
