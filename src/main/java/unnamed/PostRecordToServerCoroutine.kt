package unnamed

import com.norvalia.tracknext.dataSource.domain.response.UpdateOrderResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the request on the IO dispatcher; read the outcome from holder afterwards.
 */
suspend fun APIDataSourceImpl.postRecordToServerCoroutine(holder: ResultHolder<ApiResponse<UpdateOrderResponseModel>>, url: String, body: String){
    withContext(Dispatchers.IO) {
        this@postRecordToServerCoroutine.postRecordToServerRequest(holder, url, body)
    }
}
