package unnamed

import com.norvalia.tracknext.dataSource.domain.response.UserResponse

/**
 * Screen contract for the signature sheet: loading, results, errors and connectivity.
 */
interface SignatureView {


    fun setLoading(loading: Boolean)
    fun hideSheet(): Unit?
    fun getUser(): UserResponse?
    fun showResult(success: Boolean, body: String, status: Int)
    fun getOnline(): Boolean
    fun retry(): Unit?
    fun showError(title: String, description: String)
}
