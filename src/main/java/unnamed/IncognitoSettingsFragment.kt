/*
 * Shows two incognito toggles, mock location and automatic date and time, each backed by a boolean
 * preference in the injected PreferencesManager. onCreateView inflates the layout, binds the
 * views, reads both preferences into in-memory flags and tick icons, then wires the click
 * handlers. Tapping an icon forwards to its row, and the row handler flips the flag, stores the
 * new value, swaps the icon and shows a toast. The pickup and delivery labels hand off to the
 * injected presenter, and onResume logs a screen-view analytics event.
 */
package unnamed

import androidx.core.content.ContextCompat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import javax.inject.Inject

class IncognitoSettingsFragment : InjectableIncognitoSettingsFragment(), IncognitoSettingsView {

    private val TAG = "Incognito Settings"
    /**
     * Simple class name, used as the log tag and in the "Open_" entry logged when the view is
     * created.
     */
    private val _tag = IncognitoSettingsFragment::class.java.simpleName
    private lateinit var itemMockLocation :RelativeLayout
    private lateinit var ivMockLocation       :ImageView
    private lateinit var itemAutoDateTime     :RelativeLayout
    private lateinit var ivAutoDateTime       :ImageView
    private lateinit var tvMockLocation       :TextView
    private lateinit var tvAutoDateTime       :TextView
    /**
     * In-memory copy of the "incognito_mock_location" preference, loaded in onCreateView and
     * flipped by each row click, so the next click knows which way to toggle.
     */
    private var isMockLocationEnabled :Boolean = false
    /**
     * In-memory copy of the "incognito_date_time" preference, kept in step with storage the same
     * way as the mock location flag.
     */
    private var isAutoDateTimeEnabled :Boolean = false
    private lateinit var tvCreateOrder        :TextView
    private lateinit var tvCreatePickupOrder  :TextView
    private lateinit var tvCreateDeliverOrder :TextView
    /**
     * Receives the label clicks: the pickup label calls its onStop and the delivery label calls
     * its onStart.
     */
    @Inject
    lateinit var mPresenter: LifecycleCallbacks
    @Inject
    lateinit var preferencesManager: PreferencesManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val mView = inflater.inflate(R.layout.fragment_incognito_settings, container, false)
        Logger5.log(_tag, "Open_" + _tag)
        itemMockLocation = mView.findViewById(R.id.itemMockLocation)
        tvMockLocation         = mView.findViewById(R.id.tvMockLocation)
        ivMockLocation         = mView.findViewById(R.id.ivMockLocation)
        itemAutoDateTime       = mView.findViewById(R.id.itemAutoDateTime)
        tvAutoDateTime         = mView.findViewById(R.id.tvAutoDateTime)
        ivAutoDateTime         = mView.findViewById(R.id.ivAutoDateTime)
        tvCreateOrder          = mView.findViewById(R.id.tvCreateOrder)
        tvCreatePickupOrder    = mView.findViewById(R.id.tvCreatePickupOrder)
        tvCreateDeliverOrder   = mView.findViewById(R.id.tvCreateDeliverOrder)
        // The stored value sets both the flag and the icon, so screen and storage agree from the
        // start; a stored true shows the blue tick and makes the first tap disable the option.
        if (preferencesManager.getBoolean("incognito_mock_location"))
        {
            isMockLocationEnabled = true
            ivMockLocation.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_blue))
        }
        else
        {
            isMockLocationEnabled = false
            ivMockLocation.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_unticked))
        }
        if (preferencesManager.getBoolean("incognito_date_time"))
        {
            isAutoDateTimeEnabled = true
            ivAutoDateTime.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_blue))
        }
        else
        {
            isAutoDateTimeEnabled = false
            ivAutoDateTime.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_unticked))
        }
        // Icon taps are routed through the row's click handler, so the toggle logic lives only in
        // the row listener.
        ivMockLocation.setOnClickListener { itemMockLocation.performClick() }
        // Each click flips the flag and stores the new value before swapping the icon and showing
        // a toast, which keeps the flag, the stored value and the icon matching; for example, when
        // it is enabled, a tap stores false, shows the unticked icon and toasts "Mock Location
        // Disabled".
        itemMockLocation.setOnClickListener {
                    if (isMockLocationEnabled)
                    {
                        isMockLocationEnabled = false
                        preferencesManager.putBoolean("incognito_mock_location", false)
                        ivMockLocation.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_unticked))
                        Toast.makeText(requireContext(),"Mock Location Disabled", Toast.LENGTH_SHORT).show()
                    }
                    else
                    {
                        isMockLocationEnabled = true
                        preferencesManager.putBoolean("incognito_mock_location", true)
                        ivMockLocation.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_blue))
                        Toast.makeText(requireContext(),"Mock Location Enabled", Toast.LENGTH_SHORT).show()
                    }
        }
        ivAutoDateTime.setOnClickListener {
                    itemAutoDateTime.performClick()
                }
        // Same toggle pattern as the mock location row, applied to the "incognito_date_time"
        // preference.
        itemAutoDateTime.setOnClickListener {
                    if (isAutoDateTimeEnabled)
                    {
                        isAutoDateTimeEnabled = false
                        preferencesManager.putBoolean("incognito_date_time", false)
                        ivAutoDateTime.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_unticked))
                        Toast.makeText(requireContext(),"Automatic Time & Date Disabled", Toast.LENGTH_SHORT).show()
                    }
                    else
                    {
                        isAutoDateTimeEnabled = true
                        preferencesManager.putBoolean("incognito_date_time", true)
                        ivAutoDateTime.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_blue))
                        Toast.makeText(requireContext(),"Automatic Time & Date Enabled", Toast.LENGTH_SHORT).show()
                    }
                }
        // Only the pickup and delivery labels get listeners here; tvCreateOrder is bound but given
        // no click handler.
        tvCreatePickupOrder.setOnClickListener{
                    mPresenter.onStop()
                }
        tvCreateDeliverOrder.setOnClickListener {
                    mPresenter.onStart()
                }

        return mView
    }

    override fun onResume() {
        super.onResume()
        // The screen_view event is logged only when requireActivity() is non-null, so no event is sent
        // otherwise.
        if (requireActivity() != null)
        {
            FirebaseAnalytics.getInstance(requireActivity()).logEvent(
                "screen_view", CommonUtility.createScreenBundle("Incognito Settings", requireActivity())
            )
        }
    }

}
