/*
 * Posts a JSON request to the path given by pathParams and keeps the plain-string Response in the
 * holder.
 */
package unnamed

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

suspend fun RetrieveLabelWorker(
    value: ResultHolder<Response<String>>,
    APIDataSourceImpl: APIDataSourceImpl,
    pathParams: String,
    jsonRequest : String
) {
    val body = jsonRequest.toRequestBody(
        "application/json; charset=utf-8".toMediaTypeOrNull()
    )
   value.value=
        APIDataSourceImpl.apiService.fetchStringResponse(
            pathParams,
            APIDataSourceImpl.headers,
            body
        )
    // Prints the stored Response object itself, not its body, to standard output.
    println(value.value)
}
