/*
 * Sends one JSON POST through the apiService and headers of apiDataSourceImpl and stores the whole
 * Retrofit Response in resultHolder. It never switches threads itself;
 * CreateTouchNGoTransactionLauncher is what moves it onto the IO dispatcher.
 */
package unnamed

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import retrofit2.Response

class CreateTouchNGoTransactionRequest(
    private val resultHolder: ResultHolder<Response<BaseResponse>>,
    private val apiDataSourceImpl: APIDataSourceImpl,
    private val url:String,
    private val body:String

) {

    @Suppress("SuspiciousIndentation")
    suspend operator fun invoke() {

        val apiService = apiDataSourceImpl.apiService

        val headers =
                apiDataSourceImpl.headers

        // The body string goes out unchanged, encoded with the UTF-8 charset named in the media
        // type.
        val requestBody = body.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        // If the call throws, the exception propagates and this setter is never reached.
        resultHolder.value =
                apiService.postBaseRecord(url,headers,requestBody)
    }
}
