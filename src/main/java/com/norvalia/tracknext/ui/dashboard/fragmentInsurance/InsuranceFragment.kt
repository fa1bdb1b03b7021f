/*
 * Shows a single expiry notice. When the view is built, it reads the "licence_expiry" and
 * "insurance_expiry" preference flags. For the first flag that is set, it puts a looked-up label
 * into the text view and swaps the image to the penalty drawable. If neither flag is set, the
 * layout's own text and image stay as inflated. ButterKnife binds the views in onCreateView and
 * unbinds them in onDestroyView, so the bound fields are usable only between those calls, and each
 * resume logs a Firebase screen-view event named "Insurance".
 */
package com.norvalia.tracknext.ui.dashboard.fragmentInsurance

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import javax.inject.Inject
import unnamed.InjectableInsuranceFragment
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.FragmentView
import unnamed.LabelsRepository
import unnamed.PreferencesManager
import androidx.core.content.ContextCompat

class InsuranceFragment : InjectableInsuranceFragment(), FragmentView {


    /**
     * Set only by ButterKnife.bind in onCreateView; as lateinit fields, reading them before that
     * throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.insurance_expire)
    lateinit var ivInsuranceExpire: ImageView

    @BindView(R.id.loadingLayout)
    lateinit var loadingLayout: FrameLayout

    @BindView(R.id.parentLayout)
    lateinit var parentLayout: RelativeLayout

    @BindView(R.id.insurance_text)
   lateinit var tvInsurance: TextView

    @Inject
    lateinit var application: TrackNextApplication

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var clientPropertyRepository:ClientPropertyRepository

    @Inject
    lateinit var labelsRepository: LabelsRepository

    /**
     * Holds the binding handle from onCreateView until onDestroyView and is null outside that
     * span.
     */
    private var viewUnbinder: Unbinder? = null




    override fun onAttach(context: Context) {
        super.onAttach(context)


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view=inflater.inflate(R.layout.fragment_insurance, container, false)
        // Binding must come before the preference checks below, since they write into the bound
        // text and image views.
        viewUnbinder = ButterKnife.bind(this,view)

        // The licence message takes precedence over the insurance message
        if(preferencesManager.getBoolean("licence_expiry")){
           // The text comes from CommonUtility.getLabel, given a label key, the bundled string
           // resource and the labels repository.
           var msg=CommonUtility.getLabel("licence_is_expired_message", getString(R.string.licence_is_expired_message), labelsRepository)
            tvInsurance.text=msg
            ivInsuranceExpire.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_penalty));
        } else if(preferencesManager.getBoolean("insurance_expiry")){
            var msg=CommonUtility.getLabel("insurance_is_expired_message", getString(R.string.insurance_is_expired_message), labelsRepository)
            tvInsurance.text=msg
            ivInsuranceExpire.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_penalty));
        }

        return view;

    }


    override fun onResume() {
        super.onResume()
        // The screen-view event is logged only when activity is non-null, and that same value is
        // passed into the event parameters.
        if (activity != null) {
            // The event is sent on every resume, so returning to this screen logs it again.
            FirebaseAnalytics.getInstance(requireActivity())
                .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtility.buildScreenViewParams("Insurance", activity))

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released and the handle cleared when the view goes, while the fragment
        // instance itself may live on and create a new view later.
        viewUnbinder?.unbind()
        viewUnbinder = null
    }

    override fun onDetach() {
        super.onDetach()
    }

    companion object {

        private val TAG = "Insurance"
    }


}
