/*
 * Shows a trip's break schedule as one DayScheduleView per day inside a scrolling list.
 * newInstance puts the trip id and current-trip flag into the arguments, and onCreate reads them
 * back. onAttach injects the presenter and labels repository, and onCreateView inflates the layout
 * and binds the views. onViewCreated then calls fetchBreakSchedule. The ItemListener callbacks
 * onItemsLoaded and onItemUpdated fill the schedule or show snackbar messages.
 */
package com.norvalia.tracknext.ui.trips.tripsDetails.FragmentBreakSchedule

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.norvalia.tracknext.R
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import unnamed.CommonUtility
import unnamed.BaseFragment
import unnamed.BreakScheduleFragmentInjector
import unnamed.ComponentManager
import unnamed.SchedulePresenter
import unnamed.CalendarEvent
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import unnamed.DateUtils2
import unnamed.DayEvents
import unnamed.DayScheduleView
import unnamed.SnackbarHelper
import unnamed.ItemListener
import unnamed.LabelsRepository
import unnamed.Logger3

class BreakScheduleFragment : BaseFragment(), ItemListener {

    private var tripId = 0L
    private var isCurrentTrip: Boolean = false

    private var currentActivity: Activity? = null

    @Inject
    lateinit var iBreakScheduleFragmentPresenter: SchedulePresenter

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @BindView(R.id.scrollView)
    lateinit var scrollView: ScrollView
    @BindView(R.id.parentLayout)
    lateinit var parentLayout: RelativeLayout
    @BindView(R.id.llSchedule)
    lateinit var llSchedule: LinearLayout

    @BindView(R.id.llNoBreaksAvailable)
    lateinit var llNoBreaksAvailable: LinearLayout

    @BindView(R.id.tvNoBreaksAvailable)
    lateinit var tvNoBreaksAvailable: TextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (ComponentManager(this).generatedComponent() as BreakScheduleFragmentInjector).inject(this)

        // The cast throws ClassCastException if the context is not an Activity. The stored
        // activity is passed to SnackbarHelper and cleared in onDetach.
        currentActivity = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if(arguments!= null) {
            // Bundle.getLong returns 0 when the key is missing, so tripId stays 0 in that case.
            tripId = arguments?.getLong(ARG_TRIP_ID)!!
            // Comparing with true turns a null result into false.
            isCurrentTrip = arguments?.getBoolean(IS_CURRENT_TRIP) == true
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.break_schedule_fragment, container, false)

        // The Unbinder is kept so onDestroyView can release the bindings made here.
        unbinder = ButterKnife.bind(this,view)

        Logger3.info(_tag, "Open_${_tag}")
        return view
    }

    override fun onDetach() {
        super.onDetach()
        if (currentActivity != null) {
            currentActivity = null
        }
    }

    /**
     * Set in onCreateView and read in onDestroyView. It is declared nullable because it stays null
     * until the view is created.
     */
    private var unbinder: Unbinder? = null
    override fun onDestroyView() {
        super.onDestroyView()

        Logger3.debug(TAG, "onDestroyView")

        // Releases the ButterKnife bindings once the view hierarchy is gone.
        unbinder!!.unbind()
    }

    override fun onItemUpdated(message: String?, messageType: SnackbarHelper.MessageType?, diagnosticsId: Int) {
        try {
            // LOADING messages are built and shown; every other type goes through show(). Any
            // exception is logged and swallowed.
            if(messageType == SnackbarHelper.MessageType.LOADING) {
                SnackbarHelper.make(currentActivity, parentLayout, message, messageType, SnackbarHelper.MessagePosition.BOTTOM, diagnosticsId)
                        .build()
                        .show()
            } else {
                SnackbarHelper.make(currentActivity, parentLayout, message, messageType, SnackbarHelper.MessagePosition.BOTTOM, diagnosticsId)
                        .show()
            }

        } catch (ex: Exception) {
            Logger3.logException(ex)
        }
    }

    /**
     * A null list throws at events!!. Each day's view is inserted at index count (0, 1, 2, …), so
     * the rows come out in the same order as the list.
     */
    override fun onItemsLoaded(events: List<DayEvents?>?) {
        scrollView.setVisibility(View.VISIBLE)
        llNoBreaksAvailable.setVisibility(View.GONE)

        var count = 0
        for (event in events!!) {
            val dayScheduleView = DayScheduleView(requireActivity())
            dayScheduleView.setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            // The hour range 0 to 24 covers the whole day in every view.
            dayScheduleView.setHourLimits(0, 24)
            val format = "dd MMMM yyyy"
            // today, tomorrow and yesterday are made as strings in the "dd MMMM yyyy" pattern and
            // compared case-insensitively with each event's date. 86400000 ms is 24 hours, so
            // tomorrow is now plus one day and yesterday is now minus one day.
            val today = DateUtils2.formatDate(System.currentTimeMillis(), format)
            val tomorrow = DateUtils2.formatDate(System.currentTimeMillis() + 86400000, format)
            val yesterday = DateUtils2.formatDate(System.currentTimeMillis() - 86400000, format)
            if (event!!.getDate().equals(today, true)) {
                dayScheduleView.setDay(CommonUtility.getFormattedLabel("TODAY", getString(R.string.TODAY), labelsRepository, true))
                val startCalendar = Calendar.getInstance(Locale.getDefault())
                startCalendar.setTimeInMillis(System.currentTimeMillis())
                val endCalendar = Calendar.getInstance(Locale.getDefault())
                // endCalendar holds the earlier time, now minus 600000 ms (10 × 60000, ten
                // minutes), and startCalendar holds the current time. They are passed to
                // CalendarEvent in that order, end first.
                endCalendar.setTimeInMillis(System.currentTimeMillis() - 10 * 60000)
                dayScheduleView.setNow(CalendarEvent(1, endCalendar, startCalendar, CommonUtility.getLabel("NOW", getString(R.string.now), labelsRepository), "", ContextCompat.getColor(requireActivity(), R.color.red)))
            } else if (event.getDate().equals(tomorrow, true)) {
                dayScheduleView.setDay(CommonUtility.getFormattedLabel("TOMORROW", getString(R.string.TOMORROW), labelsRepository, true))
            } else if (event.getDate().equals(yesterday, true)) {
                dayScheduleView.setDay(CommonUtility.getFormattedLabel("Yesterday", getString(R.string.Yesterday), labelsRepository, true))
            } else {
                // Any date other than today, tomorrow or yesterday is shown as the raw string the
                // event holds.
                dayScheduleView.setDay(event.getDate())
            }
            // When a day has null events, setEvents is skipped and the view shows only its day
            // label.
            if (event.getEvents() != null) {
                dayScheduleView.setEvents(event.getEvents())
            }
            llSchedule.addView(dayScheduleView, count)
            count++
        }

        // With an empty list the loop adds no views, so the scroll area is hidden and the
        // localized "no breaks" text is shown in its place.
        if (events.isEmpty()) {
            scrollView.setVisibility(View.GONE)
            llNoBreaksAvailable.setVisibility(View.VISIBLE)
            tvNoBreaksAvailable.setText(CommonUtility.getLabel("no_breaks_available", getString(R.string.no_breaks_available), labelsRepository))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fetch starts only after onCreateView has bound the views, so the callbacks can use
        // scrollView, llSchedule and the other bound fields.
        iBreakScheduleFragmentPresenter.fetchBreakSchedule(tripId,isCurrentTrip)
    }

    companion object {
        private const val ARG_TRIP_ID = "tripId"
        private const val IS_CURRENT_TRIP = "IS_CURRENT_TRIP"
        /**
         * Holds the last instance made by newInstance.
         */
        private var dotFragment: BreakScheduleFragment? = null
        private val _tag = BreakScheduleFragment::class.java.simpleName


        private const val TAG = "Break Schedule"

        init {
            // Runs once, when the companion object is first loaded, and turns on vector drawables
            // from resources for AppCompat.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * Stores both values in the arguments Bundle so onCreate can read them back. It always
         * returns the new, non-null instance.
         */
        fun newInstance(tripId : Long,isCurrentTrip : Boolean): BreakScheduleFragment? {
            dotFragment = BreakScheduleFragment()
            val b = Bundle()
            b.putLong(ARG_TRIP_ID, tripId)
            b.putBoolean(IS_CURRENT_TRIP,isCurrentTrip)
            dotFragment!!.arguments = b
            return dotFragment
        }
    }
}
