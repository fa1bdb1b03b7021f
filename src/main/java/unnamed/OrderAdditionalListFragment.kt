package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.ui.orderDetails.activityAdditionalDetails.AdditionalDetailsActivity
import javax.inject.Inject

/**
 * Additional-details tab of clubbed or bulk-chosen orders (OrderDetailsTabActivity): the group's stops, in the
 * order of the location id array, one AdditionalOrderAdapter row each; a tapped row opens that stop's
 * AdditionalDetailsActivity. A single order uses OrderAdditionalDetailsFragment directly.
 */
class OrderAdditionalListFragment : InjectingFragment(), AdditionalOrderClickListener {

    @Inject
    lateinit var shipmentLocationRepository: ShipmentLocationRepository2

    override fun injectFrom(component: Any) {
        (component as FragmentInjector).inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val shipmentLocationIdArray = requireArguments().getLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY) ?: LongArray(0)
        // A stored stop carries no shipment order number: its row shows the client shipment id instead, as the
        // load/unload and update screens read a stop's number.
        val stops = shipmentLocationIdArray.toList().mapNotNull { shipmentLocationRepository.getShipmentLocation(it) }
                .onEach { if (it.shipmentOrderNo.isNullOrEmpty()) it.shipmentOrderNo = it.clientShipmentId }
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = AdditionalOrderAdapter(stops, this@OrderAdditionalListFragment)
        }
    }

    override fun onLocationChanged(location: ShipmentLocationBean) {
        startActivity(Intent(requireContext(), AdditionalDetailsActivity::class.java)
                .putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, location.shipmentLocationId))
    }

    fun newInstance(
            shipmentType: String,
            shipmentLocationId: Long,
            shipmentId: Long,
            shipmentIdArray: LongArray,
            shipmentLocationIdArray: LongArray,
            isOrderClubbed: Boolean
    ): OrderAdditionalListFragment {
        return OrderAdditionalListFragment().apply {
            this.arguments = Bundle().apply {
                putString(NorvaLiaConstants.SHIPMENT_TYPE_KEY, shipmentType)
                putLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, shipmentLocationId)
                putLong(NorvaLiaConstants.SHIPMENT_ID_KEY, shipmentId)
                putLongArray(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY, shipmentIdArray)
                putLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, shipmentLocationIdArray)
                putBoolean(IS_ORDER_CLUBBED_KEY, isOrderClubbed)
            }
        }
    }

    private companion object {
        const val IS_ORDER_CLUBBED_KEY = "is_order_clubbed"
    }
}
