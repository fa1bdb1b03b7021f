/*
 * Shows orders in a RecyclerView, one row per order with its number, a cost with a currency
 * prefix, and its end time. setOrders swaps the list and redraws every row. The currency prefix is
 * worked out again on each bind, from a preference value, a string resource and the labels
 * repository.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.earnings.OrderListResponseModel

class OrderListAdapter(
    private var Order: List<OrderListResponseModel.Result>,
    private val mContext: Context,
    private val mPreferencesManager: PreferencesManager,
    private val labelsRepository: LabelsRepository
) : RecyclerView.Adapter<OrderListAdapter.OrderViewHolder>() {

    fun setOrders(list: List<OrderListResponseModel.Result>) {
        Order = list
        // Redraws every row, since no per-item change is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.order_list_item, parent, false)
        return OrderViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = Order[position]
        holder.ordernumber.text = order.orderNo
        // The prefix starts as the rupee_symbol resource; the stored cur_symbol_ value and that
        // default go to CommonUtility.getLocalizedTitle, and its result is used.
        val rupeeSymbol = mPreferencesManager.getString("cur_symbol_")
        var rupee = mContext.getString(R.string.rupee_symbol)
        rupee = CommonUtility.getLocalizedTitle(rupeeSymbol, rupee, labelsRepository, false)
        holder.bonusamount.text = rupee + CommonUtility.formatNumberString(order.fleetActualCost)
        // A null or zero end time clears the date text.
        if (order.endTimeWindow != null && order.endTimeWindow != 0L) {
            holder.date.text =
                DateUtils2.formatDate("MMM dd, hh:mm aa", order.endTimeWindow)
        } else {
            holder.date.text = ""
        }
        // Every row gets the same blue_box background.
        holder.holderImg.setBackgroundResource(R.drawable.blue_box)
    }

    override fun getItemCount(): Int = Order.size

    /**
     * Finds the four row views once per holder, so binding only sets their content.
     */
    class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ordernumber: TextView = itemView.findViewById(R.id.tv_description)
        val date: TextView = itemView.findViewById(R.id.tv_dateandtime)
        val bonusamount: TextView = itemView.findViewById(R.id.tv_amount)
        val holderImg: ImageView = itemView.findViewById(R.id.ab_imageview)
    }
}
