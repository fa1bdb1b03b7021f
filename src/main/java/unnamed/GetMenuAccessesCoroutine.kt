/*
 * Posts the menu access JSON on the IO dispatcher, suspending until the response sits in the
 * holder; any exception from the request reaches the caller.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.MenuAccessResponse
import com.norvalia.tracknext.dataSource.source.api.APIDataSourceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun getMenuAccessesCoroutine(
    holder: ResultHolder<Response<MenuAccessResponse>>,
    api: APIDataSourceImpl,
    url: String,
    body: String
) {
    withContext(Dispatchers.IO) {
        getMenuAccessesRequest(holder, api, url, body)
    }
}
