package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment

/**
 * Additional-details tab of clubbed orders (OrderDetailsTabActivity): the additional details of every
 * shipment location of the group, one OrderAdditionalDetailsFragment section per location, in the
 * order of the location id array, in one scrolling list. A single order uses
 * OrderAdditionalDetailsFragment directly.
 */
class OrderAdditionalListFragment : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val args = requireArguments()
        val shipmentLocationIdArray = args.getLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY) ?: LongArray(0)
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // Section containers get fixed ids (1, 2, ...) so that restored child fragments find them
        // again after a re-creation; the children are only added on the first creation.
        val transaction = if (savedInstanceState == null) childFragmentManager.beginTransaction() else null
        shipmentLocationIdArray.forEachIndexed { index, locationId ->
            val section = FrameLayout(requireContext()).apply { id = index + 1 }
            list.addView(section)
            transaction?.add(
                    section.id,
                    OrderAdditionalDetailsFragment().newInstance(
                            args.getString(NorvaLiaConstants.SHIPMENT_TYPE_KEY, ""),
                            locationId,
                            args.getLong(NorvaLiaConstants.SHIPMENT_ID_KEY),
                            args.getLongArray(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY) ?: LongArray(0),
                            shipmentLocationIdArray,
                            args.getBoolean(IS_ORDER_CLUBBED_KEY)
                    )
            )
        }
        transaction?.commit()
        return ScrollView(requireContext()).apply { addView(list) }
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
