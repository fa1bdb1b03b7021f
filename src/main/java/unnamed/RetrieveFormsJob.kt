/*
 * Fetches a dynamic structure on the IO dispatcher and puts the result into the caller's holder.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.DynamicStructureResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun retrieveFormsJob(resultLiveData: Ref.ObjectRef<Response<DynamicStructureResponse>>,
                             dataSource: APIDataSourceImpl, pathParam: String){
    withContext(Dispatchers.IO){
        // The parameter named dataSource is the APIDataSourceImpl; its own dataSource property
        // makes the call with pathParam.
        resultLiveData.element = dataSource.dataSource.fetchDynamicStructure(
            pathParam, dataSource.headers)
    }
}
