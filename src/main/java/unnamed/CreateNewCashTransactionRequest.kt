/*
 * Wraps the body text in a request body typed application/json with UTF-8, posts it with param and
 * getHeaders(), and stores the returned Retrofit Response in holder.value.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

suspend fun APIDataSourceImpl.createNewCashTransactionRequest(holder: ResultHolder<Response<BaseResponse>>, param: String, body: String){
    holder.value = this@createNewCashTransactionRequest.getApiService().postBaseRecord(param, getHeaders(), body.toRequestBody("application/json; charset=utf-8".toMediaType()))
}
