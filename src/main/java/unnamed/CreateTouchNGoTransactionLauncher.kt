/*
 * Runs CreateTouchNGoTransactionRequest on the IO dispatcher, passing its four arguments through
 * unchanged and suspending the caller until the request has written its response into
 * resultHolder.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import retrofit2.Response

class CreateTouchNGoTransactionLauncher(
    private val resultHolder: ResultHolder<Response<BaseResponse>>,
    private val apiDataSourceImpl: APIDataSourceImpl,
    private val url : String,
    private val body:String

) {

    @Suppress("SuspiciousIndentation")
    suspend operator fun invoke() =

        withContext(Dispatchers.IO) {
            // A new request is built on every invoke, so each call sends the POST again and
            // overwrites resultHolder.value.
            CreateTouchNGoTransactionRequest(
                resultHolder  ,  apiDataSourceImpl,url,body
            ).invoke()
        }

}
