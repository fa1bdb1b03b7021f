/*
 * Fetches reasons for a mode, orders them and renders them as radio buttons in a RadioGroup.
 * getReasons keeps the list in mReasonList, and clearReasonViews redraws from that list, so
 * getReasons must run first for clearReasonViews to draw anything. Each button's ID is its
 * position in the drawn list, so a checked ID indexes back into it. Single reasons and shipment
 * locations are looked up through the injected repositories.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.ReasonsResponseData
import java.util.Collections
import javax.inject.Inject

class ReasonsPresenter @Inject constructor() : ReasonsView {

    @Inject
    lateinit var reasonsRepository: ReasonsRepository

    @Inject
    lateinit var shipmentLocationRepository: ShipmentLocationRepository2
    private var mReasonList: List<ReasonsResponseData>? = null

    override fun getReasons(reasonMode: String?): List<ReasonsResponseData> {
        // reasonMode!! throws NullPointerException when the mode is null.
        mReasonList = reasonsRepository.getReasonsByMode(reasonMode!!)

        // Move the "Other" reason to the end of the list
        var i = 0
        // The second destructured component is compared case-insensitively with "Other", and the
        // first match is swapped with the last entry.
        for ((_, reason) in mReasonList!!) {
            if ("Other".equals(reason, true)) {
                // Collections.swap needs a mutable list. Because the sort below is stable, the
                // swap only decides the order among reasons of equal priority. For example, [A p1,
                // Other p1, B p1] becomes [A, B, Other] and stays that way after sorting.
                Collections.swap(mReasonList, i, mReasonList!!.size - 1)
                break
            }
            i++
        }
        // Sort by priority
        val comparator = { (_, _, _, _, _, _, _, _, _, priority1): ReasonsResponseData,
                           (_, _, _, _, _, _, _, _, _, priority2): ReasonsResponseData ->
            priority1 - priority2
        }
        // Sorts ascending by the tenth destructured component, the priority. Entries with equal
        // priority keep the order left by the swap.
        Collections.sort(mReasonList, comparator)

        // The returned list is the same object that is stored in mReasonList.
        return mReasonList as List<ReasonsResponseData>
    }

    override fun populateReasons(
        context: Context?,
        reasonsRadioGroup: RadioGroup?,
        list: List<ReasonsResponseData>
    ) {
        // The index sets each button's ID and marks which button is the last one.
        var index = 0
        // Removes earlier buttons so that repeated calls do not stack duplicates.
        reasonsRadioGroup?.removeAllViews()
        // The eighth destructured component is the label shown on the button.
        list.forEach { (_, _, _, _, _, _, _, displayName) ->
            val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)
            val cView: View = mLayoutInflater.inflate(R.layout.custom_radio_button_layout, null)
            val rbItem = cView.findViewById(R.id.rbItem) as RadioButton
            rbItem.text = displayName
            // Every button except the last gets the radio_backgroud drawable. With 3 reasons,
            // indexes 0 and 1 get it and index 2 does not.
            if (index < list.size - 1)
                rbItem.background = ContextCompat.getDrawable(context!!, R.drawable.radio_backgroud)
            rbItem.id = index
            rbItem.layoutDirection = View.LAYOUT_DIRECTION_RTL
            rbItem.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            val layoutParams =
                RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    1f
                )
            // Converts 10 dp to pixels and applies that padding on all sides.
            val padding = CommonUtility.dpToPxRounded(context!!, 10f)
            rbItem.setPadding(padding, padding, padding, padding)

            rbItem.layoutParams = layoutParams
            // When the group is null, the buttons are built but never added.
            reasonsRadioGroup?.addView(rbItem)
            index++
        }
    }

    /**
     * Rebuilds buttons from the stored mReasonList, not from a passed list. When getReasons has
     * not run or gave an empty list, nothing happens and the existing buttons stay in place.
     */
    override fun clearReasonViews(context: Context?, reasonsRadioGroup: RadioGroup?) {
        if (mReasonList != null) {
            if (mReasonList!!.size > 0) {
                reasonsRadioGroup?.removeAllViews()
                var index = 0
                mReasonList!!.forEach { (_, _, _, _, _, _, _, displayName) ->
                    val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)
                    val cView: View =
                        mLayoutInflater.inflate(R.layout.custom_radio_button_layout, null)
                    val rbItem = cView.findViewById(R.id.rbItem) as RadioButton
                    rbItem.text = displayName
                    // The same rule as in populateReasons applies: the last button gets no
                    // background drawable.
                    if (index < mReasonList!!.size - 1)
                        rbItem.background =
                            ContextCompat.getDrawable(context!!, R.drawable.radio_backgroud)
                    rbItem.id = index
                    rbItem.layoutDirection = View.LAYOUT_DIRECTION_RTL
                    rbItem.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    val layoutParams =
                        RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.MATCH_PARENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT,
                            1f
                        )
                    val padding = CommonUtility.dpToPxRounded(context!!, 10f)
                    rbItem.setPadding(padding, padding, padding, padding)

                    rbItem.layoutParams = layoutParams
                    reasonsRadioGroup?.addView(rbItem)
                    index++
                }
            }
        }
    }


    override fun createShipmentLocationPresenter(shipmentLocationId: Long): ShipmentLocationBean? {
        // Passes through the repository's result, which may be null when no location matches the
        // ID.
        return shipmentLocationRepository?.getShipmentLocationById(shipmentLocationId)
    }

    override fun findReason(reasonId: String?, reasonMode: String?): ReasonsResponseData? {
        // Both arguments are forced non-null, so a null reasonId or reasonMode throws
        // NullPointerException.
        return reasonsRepository.findReason(reasonId!!, reasonMode!!)
    }
}
