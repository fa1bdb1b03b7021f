/*
 * Hands holder, this data source, url and body to postRecordToServerRequest on Dispatchers.IO.
 * Unlike the other helpers here, the receiver goes in as an explicit argument.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.UpdateOrderResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun APIDataSourceImpl.postRecordToServerCoroutine(holder: ResultHolder<Response<UpdateOrderResponseModel>>, url: String, body: String){
    withContext(Dispatchers.IO) {
        postRecordToServerRequest(holder, this@postRecordToServerCoroutine, url, body)
    }
}
