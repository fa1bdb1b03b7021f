/*
 * Shows a list of shipments as order rows in a RecyclerView, each with the address, the customer
 * name and either COD/COP amounts or a prepaid label. Each holder binds its views with ButterKnife
 * when it is created. Tapping the order area passes that row's shipment to the optional completion
 * listener. Tapping the customer name places a phone call to the shipment's number, and the call
 * icon forwards its tap to the name view, so both use one path.
 */
package com.norvalia.tracknext.ui.addOrder.onDemand

import androidx.core.content.ContextCompat
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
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
import java.util.ArrayList
import unnamed.CallStateListener
import unnamed.CommonUtility
import unnamed.CompletionListener
import unnamed.LabelsRepository
import unnamed.Logger
import unnamed.Shipment

class AddNewOrderODAdapter(private val addNewOrderArrayList: ArrayList<Shipment>, private val mContext: Context, private val labelsRepository: LabelsRepository, private val addNOAdapterCommunication: CompletionListener?) : RecyclerView.Adapter<AddNewOrderODAdapter.AddNewOrderViewHolder>() {
    private val TAG = AddNewOrderODAdapter::class.java.simpleName
    /**
     * Resolved once in init, so every prepaid row shows the same text without a label lookup on
     * each bind.
     */
    private val LABEL_PREPAID: String

    init {

        LABEL_PREPAID = CommonUtility.getLabel("Prepaid", mContext.getString(R.string.Prepaid), labelsRepository)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddNewOrderViewHolder {
        val view = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.row_add_new_order, parent, false)
        return AddNewOrderViewHolder(view)
    }

    override fun onBindViewHolder(holder: AddNewOrderViewHolder, position: Int) {
        val order = addNewOrderArrayList[position]
        Logger.e(TAG, "" + order)
        // The parts are joined as "line, city, area"; for example "12 Main St", "Springfield" and
        // "Downtown" give "12 Main St, Springfield, Downtown".
        holder.tv_customer_address!!.setText(order.addressLine + ", " + order.city + ", " + order.area)
        holder.tv_customer_name!!.setText(order.customerName)
        // These listeners are set on every bind and replace those of the previous item, so a
        // recycled holder always acts on its current row's shipment.
        holder.tv_customer_name!!.setOnClickListener { v -> makeCall(order, this, v) }
        holder.iv_call!!.setOnClickListener { v -> triggerCallClick(holder, v) }
        // The payment mode is compared ignoring case, so "cod" or "COD" shows the COD block with
        // both amounts. Any other mode, including null, shows the prepaid block.
        if ("COD".equals(order.paymentMode, true)) {
            holder.ll_cod!!.visibility = View.VISIBLE
            holder.ll_prepaid!!.visibility = View.GONE

            holder.tv_cop_amount!!.setText(order.copAmount)
            holder.tv_cod_amount!!.setText(order.codAmount)
        } else {
            holder.ll_cod!!.visibility = View.GONE
            holder.ll_prepaid!!.visibility = View.VISIBLE
            holder.tv_prepaid!!.setText(LABEL_PREPAID)

        }
    }

    override fun getItemCount(): Int {
        return addNewOrderArrayList.size
    }

    inner class AddNewOrderViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        @JvmField
        @BindView(R.id.ll_cod)
        var ll_cod: LinearLayout? = null

        @JvmField
        @BindView(R.id.tv_cod)
        var tv_cod: TextView? = null

        @JvmField
        @BindView(R.id.ll_prepaid)
        var ll_prepaid: LinearLayout? = null

        @JvmField
        @BindView(R.id.tv_prepaid)
        var tv_prepaid: TextView? = null

        @JvmField
        @BindView(R.id.tv_cop)
        var tv_cop: TextView? = null

        @JvmField
        @BindView(R.id.tv_customer_address)
        var tv_customer_address: TextView? = null

        @JvmField
        @BindView(R.id.tv_cod_amount)
        var tv_cod_amount: TextView? = null

        @JvmField
        @BindView(R.id.tv_cop_amount)
        var tv_cop_amount: TextView? = null

        @JvmField
        @BindView(R.id.tv_customer_name)
        var tv_customer_name: TextView? = null

        @JvmField
        @BindView(R.id.ll_call)
        var callLayout: RelativeLayout? = null

        @JvmField
        @BindView(R.id.ll_order_layout)
        var ll_order_layout: LinearLayout? = null

        @JvmField
        @BindView(R.id.iv_call)
        var iv_call: ImageView? = null

        init {
            ButterKnife.bind(this, itemView!!)

            // The order click is set once per holder, and the handler reads adapterPosition at tap
            // time, so it picks the row currently shown rather than a captured one.
            ll_order_layout!!.setOnClickListener { onOrderClick() }
        }

        private fun onOrderClick() {
            // With no listener, order taps do nothing.
            if (addNOAdapterCommunication != null) {
                val orderClicked = addNewOrderArrayList[adapterPosition]
                addNOAdapterCommunication.onComplete(orderClicked)
            }
        }
    }

    companion object {

        private fun makeCall(shipment: Shipment, adapter: AddNewOrderODAdapter, v: View) {
            val phoneNumber = shipment.phoneNumber
            val phoneStateListener = CallStateListener(adapter.mContext)
            val telephonyManager = adapter.mContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // A new CallStateListener is registered on every tap, before the permission check. The
            // call starts only when CALL_PHONE is already granted; otherwise the tap places no
            // call.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
            val callIntent = Intent(Intent.ACTION_CALL)
            callIntent.data = Uri.parse("tel:$phoneNumber")

            if (ContextCompat.checkSelfPermission(adapter.mContext, Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                adapter.mContext.startActivity(callIntent)
            }
        }

        private fun triggerCallClick(holder: AddNewOrderViewHolder, v: View) {
            // callOnClick runs the name view's click listener, so the icon reuses the makeCall
            // path bound for this holder's current row.
            holder.tv_customer_name!!.callOnClick()
        }
    }
}
