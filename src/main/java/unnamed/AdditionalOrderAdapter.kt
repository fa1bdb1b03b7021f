/*
 * Shows each ShipmentLocationBean in orderList as one row labelled with its shipmentOrderNo, and
 * passes a tap on a row to the AdditionalOrderClickListener through onLocationChanged.
 * RecyclerView creates holders with onCreateViewHolder, fills them in onBindViewHolder and sizes
 * the list from getItemCount.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norvalia.tracknext.R

class AdditionalOrderAdapter(private val orderList: List<ShipmentLocationBean>, private val itemListener: AdditionalOrderClickListener)
    : RecyclerView.Adapter<AdditionalOrderAdapter.OrderItemViewHolder>() {

    override fun onBindViewHolder(holder: OrderItemViewHolder, position: Int) {
        val orderItem = orderList[position]
        holder.tvHeader.text = orderItem.shipmentOrderNo
        // The click listener is set again on every bind because holders are reused, and the lambda
        // captures this row's bean rather than its position.
        holder.rlAdditionalOrderItem.setOnClickListener { itemListener.onLocationChanged(orderItem) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_additional_order, parent, false) as RelativeLayout
        return OrderItemViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return orderList.size
    }

    class OrderItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rlAdditionalOrderItem: RelativeLayout = itemView.findViewById(R.id.rlAdditionalOrderItem)
        val tvHeader: TextView = itemView.findViewById(R.id.tvHeader)
    }

}
