/*
 * Turns a list of shipment items into RecyclerView rows, one per item, each showing client name,
 * address, ETA, order name and an order-type badge. The pickup, delivery and fallback labels are
 * looked up once, when the adapter is built, and each falls back to its string resource. Every
 * bind first resets a reused holder to the fallback label and to the badge colours that holder
 * saved when it was created. It then overwrites whatever the item supplies. The adapter keeps the
 * list it was given and reads it on every call, so a caller that changes that list in place must
 * notify the adapter.
 */
package com.norvalia.tracknext.ui.punchedOrders.fragmentPunchedOrders

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.norvalia.tracknext.R

import unnamed.CommonUtility
import unnamed.CompletedPunchedOrder
import unnamed.DateUtils2
import unnamed.LabelsRepository
import unnamed.Logger5
import androidx.core.content.ContextCompat

class PunchedOrderAdapter(
    private val mContext: Context,
    private val punchedOrderModelList: List<CompletedPunchedOrder.ShipmentItem>,
    private val labelsRepository: LabelsRepository
) : RecyclerView.Adapter<PunchedOrderAdapter.PunchedOrderViewHolder>() {
    private val TAG = PunchedOrderAdapter::class.java.simpleName

    /**
     * Set by loadLabels, which runs from init, so all three are filled before any bind reads them.
     */
    private lateinit var PICKUP: String
    private lateinit var DELIVER: String
    private lateinit var NA: String

    init {
        loadLabels()
    }

    /**
     * Each label is looked up in labelsRepository by its key, with the app's string resource as
     * the default text. Calling this again changes only rows bound afterwards, because rows
     * already shown keep the text they were given.
     */
    fun loadLabels() {
        NA = CommonUtility.getLocalizedString(
            "NA", mContext.resources.getString(R.string.NA), labelsRepository)

        DELIVER = CommonUtility.getLocalizedString(
                "DELIVER_TYPE", mContext.resources.getString(R.string.DELIVER_TYPE), labelsRepository
            )

        PICKUP = CommonUtility.getLocalizedString(
                "PICKUP_TYPE", mContext.resources.getString(R.string.PICKUP_TYPE), labelsRepository)
    }

    override fun onBindViewHolder(holder: PunchedOrderViewHolder, i: Int) {
        // RecyclerView passes an index from 0 up to getItemCount() minus one, and getItemCount()
        // is the list's size.
        val pickupOrderModel: CompletedPunchedOrder.ShipmentItem? = punchedOrderModelList[i]
        bindPunchedOrder(holder, pickupOrderModel)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): PunchedOrderViewHolder {
        // The view is inflated against the parent with attachToRoot false, so the row gets the
        // parent's layout params while RecyclerView adds the view itself.
        val layoutInflater =
            viewGroup.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return PunchedOrderViewHolder(
            layoutInflater.inflate(
                R.layout.row_completed_incompleted_order_layout,
                viewGroup, false
            )
        )
    }

    fun bindPunchedOrder(holder: PunchedOrderViewHolder, punchedOrdersVM : CompletedPunchedOrder.ShipmentItem?) {
        // Everything is reset first because holders are reused: without this, a row would keep the
        // text, colours or badge of the item it showed before. With a null item the row shows NA
        // in every field.
        holder.tvClientName!!.text = NA
        holder.tvAddress!!.text = NA
        holder.tvETA!!.text = NA
        holder.tvOrderName!!.text = NA
        holder.tvOrderType!!.text = NA
        holder.tvOrderType!!.setTextColor(holder.defaultOrderTypeColors)
        // newDrawable gives each row its own background built from the saved state instead of one
        // shared instance. If the layout had no background, the saved state is null and the badge
        // is given none.
        holder.viewOrderType!!.background = holder.defaultOrderTypeBackground?.newDrawable()
        holder.icNotes!!.visibility = View.GONE

        if (punchedOrdersVM!=null){
            val clientName = punchedOrdersVM!!.clientNodeName
            val orderName = punchedOrdersVM!!.clientShipmentId
            val address = punchedOrdersVM!!.address


            holder.tvClientName!!.text = clientName
            holder.tvAddress!!.text = address

            holder.tvOrderName!!.text = orderName

            // Zero means no end time, and the ETA then stays NA.
            if (punchedOrdersVM!!.calculatedEndDt != 0L) {
                holder.tvETA!!.text = DateUtils2.formatDate(punchedOrdersVM!!.calculatedEndDt, "hh:mm aa")
                Logger5.e(TAG, "shipmentLocationDTOsBean  ETA ${punchedOrdersVM.calculatedEndDt}")
            }
            else {
                Logger5.e(TAG, "shipmentLocationDTOsBean else ETA is null or empty ")
            }

            // Any other deliveryTypeCd keeps the NA label and the layout's default colours set above.
            if ("DELIVERYLOCATION".equals(punchedOrdersVM.deliveryTypeCd, true)) {
                // The match ignores case, so any capitalisation of DELIVERYLOCATION or
                // PICKUPLOCATION takes its branch.
                holder.tvOrderType!!.text = DELIVER
                holder.tvOrderType!!.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                holder.viewOrderType!!.setBackgroundColor(ContextCompat.getColor(mContext, R.color.theme_blue))
            } else if ("PICKUPLOCATION".equals(punchedOrdersVM.deliveryTypeCd, true)) {
                holder.tvOrderType!!.text = PICKUP
                holder.tvOrderType!!.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                holder.viewOrderType!!.setBackgroundColor(ContextCompat.getColor(mContext, R.color.sidebarYellow))
            }

            Logger5.log(TAG, "setData: " + punchedOrdersVM.shipmentDetailsId)
        }

    }

    override fun getItemCount(): Int {
        return punchedOrderModelList.size
    }

    inner class PunchedOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.llOrderDetails)
        @JvmField
        var llOrderDetails: LinearLayout? = null

        @BindView(R.id.rlDetails)
        @JvmField
        var rlDetails: RelativeLayout? = null

        @BindView(R.id.viewOrderType)
        @JvmField
        var viewOrderType: ImageView? = null

        @BindView(R.id.tvClientName)
        @JvmField
        var tvClientName: TextView? = null

        @BindView(R.id.tvETA)
        @JvmField
        var tvETA: TextView? = null

        @BindView(R.id.tvOrderName)
        @JvmField
        var tvOrderName: TextView? = null

        @BindView(R.id.tvOrderType)
        @JvmField
        var tvOrderType: TextView? = null

        @BindView(R.id.tvAddress)
        @JvmField
        var tvAddress: TextView? = null

        @BindView(R.id.ic_arrow)
        @JvmField
        var ic_arrow: ImageView? = null

        @BindView(R.id.icNotes)
        @JvmField
        var icNotes: ImageView? = null

        init {
            ButterKnife.bind(this, itemView)
            // This runs once per holder, at creation. bindPunchedOrder hides icNotes again on
            // every bind and never touches ic_arrow.
            ic_arrow!!.visibility = View.INVISIBLE
            icNotes!!.visibility = View.GONE
        }

        /**
         * These initializers run after the init block above, so the views are already bound;
         * placed above it, tvOrderType would still be null and the !! would throw. They record the
         * layout's own colours before any bind changes them.
         */
        val defaultOrderTypeColors: ColorStateList = tvOrderType!!.textColors
        val defaultOrderTypeBackground: Drawable.ConstantState? = viewOrderType!!.background?.constantState
    }
}
