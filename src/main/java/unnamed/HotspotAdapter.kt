/*
 * A scrollable list of shipment origins: each row shows an origin node's name and address, and
 * tapping its navigation icon opens a maps web URL for that address. onCreateViewHolder inflates a
 * row and the holder looks up its three views once. onBindViewHolder then either fills those views
 * through bindDetails or clears them for a null entry.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R

class HotspotAdapter(private val mContext: Context, private val mHotspotDetails: List<ShipmentSearchResponse.ShipmentSummary?>) : RecyclerView.Adapter<HotspotAdapter.HotspotViewHolder>() {
    /**
     * Log tag for Logger5, taken from the class's simple name.
     */
    private val TAG = HotspotAdapter::class.java.simpleName
    override fun onBindViewHolder(holder: HotspotViewHolder, position: Int) {
        // Null entries are shown as an empty row with no click target.
        if (mHotspotDetails[position] != null) {
            Logger5.e(TAG, "onBindViewHolder: " + mHotspotDetails[position])
            bindDetails(holder, mHotspotDetails[position])
        } else {
            // Recycled holders keep the previous row's text and click listener, so all three views
            // must be reset here.
            holder.tvStoreName.text = ""
            holder.tvStoreAddress.text = ""
            holder.ivNavigation.setOnClickListener(null)
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): HotspotViewHolder {
        Logger5.e(TAG, "onCreateViewHolder: " + mHotspotDetails.size)
        // The inflater comes from the parent's context, so the row picks up the parent's theme.
        val inflater = viewGroup.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false because RecyclerView attaches the row itself.
        val listItem = inflater.inflate(R.layout.hotspot_bottom_sheet_item, viewGroup, false)
        return HotspotViewHolder(listItem)
    }

    /**
     * Does nothing when given null, so a holder bound only through this method keeps whatever it
     * showed before.
     */
    fun bindDetails(holder: HotspotViewHolder, shipmentSummary: ShipmentSearchResponse.ShipmentSummary?) {
        if (shipmentSummary != null) {
            holder.tvStoreName.text = shipmentSummary.originClientNodeName
            holder.tvStoreAddress.text = shipmentSummary.originAddress

            // Opens the store address in a maps app
            holder.ivNavigation.setOnClickListener { v ->
                val uriBegin = "http://maps.google.co.in/maps?q=" + Uri.encode(shipmentSummary.originAddress)
                // The address was passed through Uri.encode, so spaces and other reserved
                // characters do not split the query, e.g. "12 Main St" becomes "12%20Main%20St".
                val uri = Uri.parse(uriBegin)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // ACTION_VIEW on an http URI lets the system choose the app that handles the link.
                mContext.startActivity(intent)
            }
        }
    }

    override fun getItemCount(): Int {
        // Null entries are counted too, so each one still takes up a blank row.
        return mHotspotDetails.size
    }

    class HotspotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvStoreName: TextView
        val tvStoreAddress: TextView
        val ivNavigation: ImageView

        /**
         * The lookups run once per holder, so binding does not repeat findViewById.
         */
        init {
            tvStoreName = itemView.findViewById(R.id.tv_store_name)
            tvStoreAddress = itemView.findViewById(R.id.tv_store_address)
            ivNavigation = itemView.findViewById(R.id.iv_navigation)
        }
    }
}
