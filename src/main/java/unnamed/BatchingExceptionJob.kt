/*
 * Posts a list of ids to one URL in batches of up to 500, starting every batch concurrently in the
 * given scope. The deferreds go into the shared futures list and are awaited together, so
 * responses are read in batch order. The first failed or bodiless response goes to handleApiError
 * on the main thread. Otherwise each body is added to exceptions, and the full list reaches
 * callback.onEvent after the last batch.
 */
package unnamed

import com.google.gson.Gson
import com.norvalia.tracknext.dataSource.domain.response.ExceptionResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class BatchingExceptionJob(
    private val ids: ArrayList<Long>,
    private val counter: Ref.IntRef,
    private val futures: ArrayList<Deferred<Response<ExceptionResponse>>>,
    private val apiDataSource: APIDataSourceImpl,
    private val url: String,
    private val exceptions: ArrayList<ExceptionResponse>,
    private val callback: ListRequestCallback
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        val size = ids.size

        // At 500 ids or fewer the counter keeps the value the caller set. Above that it becomes
        // the batch count: 1203 ids give 2 full batches plus 1 for the 203 left over, so 3.
        if (size > 500) {
            val remainingItems = ids.size % 500
            counter.element = ids.size / 500
            if (remainingItems > 0) {
                counter.element = counter.element + 1
            }
        }

        Logger.e("TAG", "EXCEPTION API : exceptionApitest ==> url 3576 ==> IF ")

        for (m in 0 until counter.element) {

            // With counter 3 and 1203 ids, the slices are 0–500, 500–1000 and 1000–1203.
            val ids = if (m == counter.element - 1) {
                // For the last batch, include remaining items
                ids.subList((m * 500), ids.size)
            } else {
                ids.subList((m * 500), ((m * 500) + 500))
            }

            val batchJson = Gson().toJsonTree(ids).asJsonArray
            futures += scope.async {
                apiDataSource.apiService.postException(
                    url, apiDataSource.getHeaders(), batchJson.toString().toRequestBody(
                        "application/json; charset=utf-8".toMediaType()
                    )
                )
            }

        }

        // Here counter is the batch index. The first failed batch reports an error and stops;
        // success is reported only after the last batch.
        futures.awaitAll().forEachIndexed m@{ counter, response ->
            if (!response.isSuccessful || response.body() == null) {
                // Uses an empty JSON object when there is no error body.
                val tempError = response.errorBody()?.string() ?: "{}"
                CoroutineScope(Dispatchers.Main).launch {
                    apiDataSource.handleApiError(response.code(), tempError, callback)
                }
                return
            }
            exceptions.add(response.body()!!)
            // return when last api has been called
            if (this.counter.element - 1 == counter) {
                Logger.e("TAG", "EXCEPTION API : APIDATASOURCEIMPL  API 3603 ==> ${exceptions}")
                CoroutineScope(Dispatchers.Main).launch {
                    callback.onEvent(exceptions)
                }
            }
        }
    }

}
