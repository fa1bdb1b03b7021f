/*
 * Shows a date-range dialog whose apply button moves from the start page to the end page, then
 * validates the range and delivers it. initViews builds both pages, links the tabs to the pager
 * and attaches the click handlers. onAttach must run first, because it injects the repositories
 * that initViews and the handlers use. The start values wait in fields between the two presses of
 * apply. The tab listener keeps the button labels in step with the page shown.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.norvalia.tracknext.R
import com.norvalia.tracknext.ui.tripsSummary.tripSummary.TripSummaryActivity
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import javax.inject.Inject

/**
 * Two-page range picker: page 0 (FromDateFragment) takes the start and page 1 (DateTimePopup) the
 * end. The result goes to the DateTimeCallback passed to a secondary constructor. With the no-arg
 * constructor, mContext and the callback are taken on attach from the parent fragment or the
 * activity.
 */
class DateTimeDialogFragment() : androidx.fragment.app.DialogFragment(), TabLayout.OnTabSelectedListener {

    /**
     * Built in initViews; onApplyClicked asks it for the fragment at the current pager position.
     */
    private var mViewPagerAdapter: TabPagerAdapter? = null
    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null
    private var setDateTime: TextView? = null
    private var mContext: Context? = null
    private var cancel: TextView? = null
    /**
     * Copied from the start page on the first press of apply and null until then; the end-page
     * check relies on that null.
     */
    private var fromTime: String? = null
    private var toTime: String? = null
    private var fromDateOnly: String? = null
    private var toDateOnly: String? = null
    private var fromTimeOnly: String? = null
    private var toTimeOnly: String? = null
    /**
     * Receives the validated range. If no constructor argument, parent fragment or activity
     * supplies one, it stays null and the range is dropped.
     */
    private var mFromAndToDateTime: DateTimeCallback? = null
    /**
     * Resolved in initViews and shown when the start is later than the end.
     */
    private var toDateLessThenFromDateErrorMessage: String? = null
    private var errorMessage: String? = null
    private val _tag = DateTimeDialogFragment::class.java.simpleName
    /**
     * The activity acts as both context and callback; a null argument leaves both for onAttach to
     * fill.
     */
    constructor (tripSummaryActivity: TripSummaryActivity?) : this() {
        this.mContext = tripSummaryActivity
        this.mFromAndToDateTime = tripSummaryActivity
    }

    /**
     * The context is taken from the fragment's requireContext(), and the fragment itself receives the range.
     */
    constructor (historyEarningFragment: HistoryEarningFragment) : this() {
        // requireContext throws if historyEarningFragment is not attached, so this must be built
        // after that fragment's attach.
        this.mContext = historyEarningFragment.requireContext()
        this.mFromAndToDateTime = historyEarningFragment
    }

    /**
     * Same pattern as above, with a notification filter fragment as context source and callback.
     */
    constructor (filterFragment: NotificationFilterFragment) : this() {
        this.mContext = filterFragment.requireContext()
        this.mFromAndToDateTime = filterFragment
    }

    private fun onCancelClicked(view: View) {
        // Logs the same event as the close button before dismissing.
        analyticsUtility.logEvent("Calendar_Button_Closed")
        dismiss()
    }

    /**
     * On the "from" page stores the selected start and moves to the "to" page; on the "to" page
     * validates the range and hands it to the callback before closing.
     */
    private fun onApplyClicked(view: View) {
        val selectedFragment: Fragment = mViewPagerAdapter!!.instantiateItem(viewPager!!, viewPager!!.currentItem) as Fragment
        if (selectedFragment is FromDateFragment) {
            fromTime = selectedFragment.dateTimeValue
            fromDateOnly = selectedFragment.onlyDateFormatFrom
            fromTimeOnly = selectedFragment.onlyTimeFormatFrom
            Logger5.debug("TAG", "fromTime: ==> " + fromTime)
            // Moves to the end page and labels apply as SET, matching what onTabSelected shows for
            // position 1.
            viewPager!!.setCurrentItem(1, true)
            cancel!!.text = CommonUtility.getLocalizedString("Cancel", getString(R.string.CANCEL), labelsRepository)
            setDateTime!!.text = CommonUtility.getLocalizedString("SET", getString(R.string.SET), labelsRepository)
        } else if (selectedFragment is DateTimePopup) {
            toTime = selectedFragment.dateTimeValue
            toDateOnly = selectedFragment.onlyDateFormatTo
            toTimeOnly = selectedFragment.onlyTimeFormatTo
            Logger5.debug("TAG", "toTime: ==> " + toTime)
            cancel!!.text = CommonUtility.getLocalizedString("Cancel", getString(R.string.CANCEL), labelsRepository)
            setDateTime!!.text = CommonUtility.getLocalizedString("Continue", getString(R.string.Continue), labelsRepository)


            // fromTime stays null when the user reached the end page by tapping its tab instead of
            // pressing apply, so they are sent back to the start page.
            if (fromTime == null) {
                Toast.makeText(mContext, "Select Valid From Date", Toast.LENGTH_LONG).show()
                viewPager!!.setCurrentItem(0, true)
                setDateTime!!.text = CommonUtility.getLocalizedString("Continue", getString(R.string.Continue), labelsRepository)
                return
            }
            // Both strings are parsed with the client-configured date format; parse throws
            // ParseException when a string does not match it.
            val sdfIn = SimpleDateFormat(CommonUtility.getClientPropertyValue(NorvaLiaConstants.DATE_FORMAT_KEY, clientPropertyRepository))
            val fromMilis = sdfIn.parse(fromTime).time
            val toMilis = sdfIn.parse(toTime).time
            // Equal instants pass. An end of 09:00 against a start of 10:00 on the same day fails
            // and returns the user to the start page.
            if (fromMilis > toMilis) {
                Toast.makeText(mContext, toDateLessThenFromDateErrorMessage, Toast.LENGTH_LONG).show()
                viewPager!!.setCurrentItem(0, true)
                setDateTime!!.text = CommonUtility.getLocalizedString("Continue", getString(R.string.Continue), labelsRepository)
                return
            }

            // fromTime is known to be non-null here. The !! assertions require both pages to have
            // filled all four date and time parts.
            if (!(fromTime).isNullOrEmpty() || !(toTime).isNullOrEmpty())
                mFromAndToDateTime?.parseAndStore(fromTime!!, toTime!!, mPreferencesManager, clientPropertyRepository,fromDateOnly!!,toDateOnly!!,fromTimeOnly!!,toTimeOnly!!)
            else {
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_LONG).show()
            }
            // Reached after delivering the range or showing the toast, but not after the two early
            // returns above.
            dismiss()
        }
    }

    /**
     * Set by the inject call in onAttach; reading any of these fields before attach throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var clientPropertyRepository: ClientPropertyRepository

    @Inject
    lateinit var labelsRepository: LabelsRepository
    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    @Inject
    lateinit var analyticsUtility: AnalyticsUtility

    /**
     * The close image button behaves exactly like the cancel text button.
     */
    private fun onCloseClicked(view: View) {
        analyticsUtility.logEvent("Calendar_Button_Closed")
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.date_time_dialog_layout, container)
        Logger5.debug(_tag, "Open_$_tag")
        initViews(view)
        return view
    }

    /**
     * Syncs the pager with the tapped tab and relabels apply: Continue on the start tab, SET on
     * the end tab.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        viewPager!!.setCurrentItem(tab.position)
        Logger5.debug("TAG", "onTabSelected: ==> " + tab.position)
        if (tab.position == 0) {
            cancel!!.text = CommonUtility.getLocalizedString("Cancel", getString(R.string.CANCEL), labelsRepository)
            setDateTime!!.text = CommonUtility.getLocalizedString("Continue", getString(R.string.Continue), labelsRepository)
        } else {
            cancel!!.text = CommonUtility.getLocalizedString("Cancel", getString(R.string.CANCEL), labelsRepository)
            setDateTime!!.text = CommonUtility.getLocalizedString("SET", getString(R.string.SET), labelsRepository)
        }
    }

    fun initViews(view: View) {
        // Both messages use labelsRepository, so injection in onAttach must already have happened.
        errorMessage = CommonUtility.getLocalizedString("selected_time_cannot_be_of_past", getString(R.string.selected_time_cannot_be_of_past), labelsRepository)
        toDateLessThenFromDateErrorMessage =  CommonUtility.getLocalizedString("endDateShouldBeGreaterThanStartDate", getString(R.string.endDateShouldBeGreaterThanStartDate), labelsRepository)
        val fromDateFragment = FromDateFragment()
        val toDateFragment = DateTimePopup()
        // childFragmentManager makes the two pages children of this dialog.
        mViewPagerAdapter = TabPagerAdapter(childFragmentManager)
        setDateTime = view.findViewById(R.id.apply_button)
        cancel = view.findViewById(R.id.cancel_button)
        cancel!!.text = CommonUtility.getLocalizedString("Cancel", getString(R.string.CANCEL), labelsRepository)
        setDateTime!!.text = CommonUtility.getLocalizedString("Continue", getString(R.string.Continue), labelsRepository)
        tabLayout = view.findViewById<View>(R.id.tabsLayout) as TabLayout
        val close_date_popup = view.findViewById<View>(R.id.ib_cancel) as ImageButton
        viewPager = view.findViewById<View>(R.id.viewpagerOrders) as ViewPager
        // The order of addFragment fixes the positions: start page at 0 and end page at 1.
        // onTabSelected and onApplyClicked rely on these positions.
        mViewPagerAdapter!!.addFragment(fromDateFragment, CommonUtility.getLocalizedString("from_date", getString(R.string.from_date), labelsRepository))
        mViewPagerAdapter!!.addFragment(toDateFragment, CommonUtility.getLocalizedString("to_date", getString(R.string.to_date), labelsRepository))

        viewPager!!.adapter = mViewPagerAdapter
        // Creates one tab per adapter page, titled with the localized labels passed to
        // addFragment.
        tabLayout!!.setupWithViewPager(viewPager)
        tabLayout!!.addOnTabSelectedListener(this)
        cancel!!.setOnClickListener(this::onCancelClicked)
        setDateTime!!.setOnClickListener(this::onApplyClicked)
        close_date_popup.setOnClickListener(this::onCloseClicked)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        Logger5.debug("TAG", "onTabUnselected: ==> " + tab.position)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (ComponentManager(this).generatedComponent() as DateTimeDialogFragmentInjector).inject(this)
        // Fills only values a secondary constructor left unset. After recreation through the
        // no-arg constructor, the parent fragment is tried before the activity.
        if (mContext == null) mContext = context
        if (mFromAndToDateTime == null) mFromAndToDateTime = (parentFragment as? DateTimeCallback) ?: (context as? DateTimeCallback)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    /**
     * Clears all the views in the view HashMap.
     */
    fun clearViews() {
        views.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the view cache so it does not hold views from the destroyed hierarchy.
        clearViews()
    }


    override fun onStart() {
        super.onStart()
    }

    /**
     * Views cached by id.
     */
    val views: MutableMap<Int, View> = LinkedHashMap()


}
