package unnamed

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvalia.tracknext.dataSource.domain.response.PunchedOrderResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import javax.inject.Inject
import retrofit2.Response

/**
 * Presenter of one punched-orders tab: asks the server for the user's punched orders of the tab's
 * mode and hands them to the tab as the shipment items its list shows.
 */
class PunchedOrderDataPresenter @Inject constructor(
    private val apiDataSource: ApiDataSource,
    private val view: LabelsView
) : PunchedOrderPresentation {

    override fun loadOrders(mode: String) {
        view.setRefreshing(true)
        val url = Uri.parse(ApiUrls.PUNCHED_ORDERS_URL).buildUpon().appendQueryParameter("type", mode).build().toString()
        CoroutineScope(Dispatchers.Main).launch {
            val holder = ResultHolder<Response<PunchedOrderResponse>>()
            try {
                apiDataSource.getPunchedOrders(holder, url)
            } catch (e: IOException) {
                Logger5.e(TAG, "loadOrders: " + e.message)
            }
            view.setRefreshing(false)
            val body = holder.value?.body()
            if (body != null && !body.hasError) {
                // The tab's list reads the orders as CompletedPunchedOrder.ShipmentItem, filled from the same keys.
                val gson = Gson()
                view.showItems(gson.fromJson<List<CompletedPunchedOrder.ShipmentItem>>(gson.toJson(body.data),
                    object : TypeToken<List<CompletedPunchedOrder.ShipmentItem>>() {}.type))
            } else {
                body?.message?.takeIf { it.isNotEmpty() }?.let { view.showMessage(it) }
                view.hideLoading()
            }
        }
    }

    companion object {
        private const val TAG = "PunchedOrderDataPresenter"
    }
}
