package unnamed

import android.content.res.Resources
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel
import org.json.JSONObject

/**
 * Rows of the completed-order tab. Each row is laid out from the form's dynamic field list (set by
 * setDynamicFields) and filled from one CompletedOrderUiModel; taps go to the listener.
 */
class CompletedOrderAdapter(
    private val listener: CompletedOrderSelectionListener,
    private val customFieldsRepository: CustomFieldsRepository
) : RecyclerView.Adapter<CompletedOrderViewHolder>() {

    private var orders: List<CompletedOrderUiModel> = ArrayList()
    private var dynamicFields: List<DynamicStructureModel> = ArrayList()
    private var addressFields: JSONObject? = null

    /**
     * Replaces the rows. A null list shows none. The caller redraws (notifyDataSetChanged).
     */
    fun setOrders(completedOrders: List<CompletedOrderUiModel>?) {
        orders = completedOrders ?: ArrayList()
    }

    /**
     * Replaces the field layout and the address-field JSON (the addressFields childNodes).
     */
    fun setDynamicFields(fields: List<DynamicStructureModel>, childNodes: JSONObject?) {
        dynamicFields = fields
        addressFields = childNodes
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompletedOrderViewHolder =
        CompletedOrderViewHolder.create(parent, listener)

    override fun onBindViewHolder(holder: CompletedOrderViewHolder, position: Int) {
        // Usable row width in pixels: the screen width minus 44dp, as in the other order tabs.
        val screenWidth =
            Resources.getSystem().displayMetrics.widthPixels - (22 + 22) * Resources.getSystem().displayMetrics.density
        holder.bindOrder(orders[position], dynamicFields, position, screenWidth.toInt(), addressFields, customFieldsRepository)
    }

    override fun getItemCount(): Int = orders.size
}
