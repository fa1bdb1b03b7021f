/*
 * Shows a filter screen where the user picks one time range and any number of notification
 * modules, remembers each checkbox in shared preferences, and reports the choice through
 * filterListener before closing with dismiss(). onCreateView reads the startDate, endDate and
 * isCustomDate arguments. onViewCreated then builds two wrapping Flexbox rows of inflated
 * checkboxes and restores their saved states. Check changes flow into onTimeFilterChanged or
 * onModuleFilterChanged, which keep the label-keyed maps and the clear button in step. Checking
 * Custom opens DateTimeDialogFragment, which calls back parseAndStore with the chosen range. Save
 * turns the selected time label into start and end strings through computeDateRange.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.norvalia.tracknext.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

/**
 * Implements DateTimeCallback so the custom date picker can hand its range back through
 * parseAndStore. Every helper that walks timebase, modulebase or clearFilter must run after
 * onViewCreated has created them.
 */
class NotificationFilterFragment : InjectableNotificationFilterFragment(), DateTimeCallback {
    /**
     * Keyed by the localized time labels that also serve as checkbox tags. onViewCreated seeds all
     * four labels with false, and onTimeFilterChanged leaves at most the toggled tag true.
     */
    private val time_based_filter = HashMap<String, Boolean>()
    /**
     * Keyed by localized module labels. Any number of entries may be true;
     * getSelectedModuleFilters turns the true ones into fixed keys.
     */
    private val module_based_filter = HashMap<String, Boolean>()
    private var currentCalender: Calendar? = null;
    /**
     * initCalendars assigns this the same Calendar object as currentCalender. computeDateRange
     * copies its time into a fresh instance, so this one is not changed.
     */
    private var monthCalender: Calendar? = null
    /**
     * Captured once in initCalendars, so "today", the week and the month all refer to the moment
     * the view was created, not the moment Save is tapped.
     */
    private var currentDate: Date? = null
    private var currentYear: Int? = null
    private var currentWeekNo: Int? = null
    /**
     * Created in onViewCreated and read with !! everywhere, so every method that touches these
     * layouts must run after onViewCreated.
     */
    private var timebase: FlexboxLayout? = null
    private var modulebase: FlexboxLayout? = null
    /**
     * Passed to filterListener on save. computeDateRange and parseAndStore write them in
     * "yyyy-MM-dd HH:mm:ss"; the arguments copy them unchanged, and an empty argument leaves them
     * as "".
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * Hold the raw argument values after onCreateView, which onViewCreated parses back.
     * parseAndStore then overwrites them with "dd, MMM yyyy" display text.
     */
    private var startDateStr = ""
    private var endDateStr = ""
    private var selectedStartDate = ""
    private var seletedEndDate = ""
    private var start_date = ""
    private var end_date = ""
    /**
     * Tag of the most recently toggled time checkbox, set whether it was checked or unchecked.
     * computeDateRange matches it against the localized labels.
     */
    private var selectedTimeLine = ""
    /**
     * Display text "start - end" that replaces the Custom checkbox label while a custom range is
     * active. It is reset to "" whenever the custom dates are cleared.
     */
    private var selectedCustomDate = ""
    private var isCustomDateSelected = false;

    /**
     * Enabled only while at least one checkbox in either row is checked. It is assigned in
     * onViewCreated before any restored check state can fire listeners that read it.
     */
    lateinit var clearFilter: Button

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var analyticsUtility: AnalyticsUtility

    /**
     * getSelectedTimeFilters adds each checked tag here with true and returns this same map
     * instance. Nothing in this class removes entries.
     */
    private val selectedTimeBasedFilters: HashMap<String, Boolean> = hashMapOf()
    private val selectedModuleBasedFilters: List<String> = ArrayList()
    /**
     * Comes from the arguments and becomes true in parseAndStore or the argument restore. It
     * reaches the listener only when at least one filter is selected.
     */
    private var isCustomDate = false;
    /**
     * Receives the time map, the module keys, the start, the end and the custom flag. Clear sends
     * null, null, "", "" and false. The default does nothing until a caller replaces it.
     */
    var filterListener: Function5<HashMap<String, Boolean>?,
            List<String>?,
            String,
            String,
            Boolean, Unit> = { _, _, _, _, _ -> }

    companion object {
        private const val TAG = "Notification Filter"
    }

    /**
     * Persists the new state, then enforces single selection. Checking a box sets every map entry
     * false and marks only that tag. Setting isChecked on any box fires that box's own listener,
     * so the updateCheckBoxes calls here re-enter this method for each box whose state changes.
     */
    @SuppressLint("SetTextI18n")
    private fun onTimeFilterChanged(
        filterName: String,
        box: CheckBox,
        button: CompoundButton,
        z: Boolean
    ) {
        CheckboxPrefs.saveCheckState(requireContext(), filterName, z)
        if (z) {
            for (key in time_based_filter.keys) {
                time_based_filter.put(key, false)
            }
            time_based_filter.put(filterName, true)
            // For a non-Custom choice, the stored custom range is discarded and the chosen box is
            // disabled, so it cannot be unchecked by tapping it again.
            if (filterName != "Custom") {
                updateCheckBoxes(timebase!!, "Custom")
                CheckboxPrefs.saveCheckState(requireContext(), filterName, true)
                box.isEnabled = false
                CheckboxPrefs.clearCustomDates(requireContext())
                selectedCustomDate = ""
            }

            updateCheckBoxes(timebase!!, filterName)

        } else {
            // Unchecking re-enables the box. For Custom, it also restores the plain label and
            // drops the stored range, so the next check starts with no dates.
            box.isEnabled = true
            if (filterName == "Custom") {
                box.text = "Custom"
                CheckboxPrefs.clearCustomDates(requireContext())
                selectedCustomDate = ""
            }
        }
        // Rewrites the map so only the toggled tag holds the new state. Unchecking This Week, for
        // example, leaves every entry false.
        val tag = box.tag.toString()
        for (key in time_based_filter.keys) {
            time_based_filter.put(key, key == tag && z)
            selectedTimeLine = tag
        }


        // Forces the visible boxes to match the map: only the toggled tag stays checked, and only
        // when z is true.
        for (i in 0 until timebase!!.childCount) {
            val checkBox =
                timebase!!.getChildAt(i).findViewById<CheckBox>(R.id.customCheckBox)
            checkBox.isChecked = checkBox.tag.toString() == tag && z
        }
        // The Custom click listener is reattached on every change. A click runs after the checked
        // state flips, so the picker opens only when the user has just checked Custom.
        val customCheckBox =
            timebase?.findViewWithTag<CheckBox>("Custom")

        customCheckBox?.setOnClickListener { onCustomCheckClick(customCheckBox, it) }
        // hasAnyChecked reads the views, which already reflect the change made above.
        clearFilter.isEnabled = hasAnyChecked()
    }

    /**
     * isChecked already holds the post-click state, so true means the user has just checked
     * Custom.
     */
    private fun onCustomCheckClick(box: CheckBox, it: View) {
        if (box.isChecked) {
            showCustomDatePicker()
        }
    }

    /**
     * Opens the date-range dialog and immediately unchecks Custom. The box becomes checked again
     * only when parseAndStore receives a confirmed range. With no activity, no dialog is shown but
     * the box is still unchecked.
     */
    private fun showCustomDatePicker() {
        val dialog = DateTimeDialogFragment(filterFragment = this)
        activity?.supportFragmentManager?.let {
            dialog.show(it, "MyCustomDialog")
        }
        timebase?.findViewWithTag<CheckBox>("Custom")
            ?.isChecked =
            false
    }

    /**
     * Module filters are independent of each other: each toggle only persists its own state and
     * updates its own map entry.
     */
    private fun onModuleFilterChanged(
        filterName: String,
        button: CompoundButton,
        z: Boolean
    ) {
        CheckboxPrefs.saveCheckState(requireContext(), filterName, z)
        clearFilter.isEnabled = hasAnyChecked()
        if (z) {
            module_based_filter.put(filterName, true)
            "" + module_based_filter.toString()
        } else {
            module_based_filter.put(filterName, false)
            "" + module_based_filter.toString()
        }
    }

    /**
     * Collects both selections first and then runs computeDateRange, whose return value is ignored
     * because it works by overwriting startDate and endDate. For Custom, or when no branch
     * matches, those fields keep the values from parseAndStore or the arguments.
     */
    private fun onSaveClick(view: View) {
        analyticsUtility.trackEvent("Save_Filter_Notifications")
        val time_based_selected_filter = getSelectedTimeFilters()
        val module_based_selected_filter = getSelectedModuleFilters()
        computeDateRange()
        // With nothing selected, the listener gets empty dates and false, whatever the date fields
        // still hold.
        if (time_based_selected_filter.isEmpty() && module_based_selected_filter.isEmpty()) {
            filterListener.invoke(
                time_based_selected_filter,
                module_based_selected_filter, "",
                "", false
            )
        } else {
            filterListener.invoke(
                time_based_selected_filter,
                module_based_selected_filter, startDate,
                endDate, isCustomDate
            )

        }

        dismiss()
    }

    /**
     * Unchecks every box, which fires the listeners that persist false for each box. It then sets
     * Custom from isCustomDateSelected, notifies the listener with nulls and closes.
     */
    private fun onClearClick(view: View) {
        analyticsUtility.trackEvent("Clear_Filter_Notifications")
        clearTimeFilters()
        clearModuleFilters()
        if (!isCustomDateSelected) {
            val checkBox = timebase?.findViewWithTag<CheckBox>("Custom")
            checkBox?.isChecked = false
        } else {
            val checkBox = timebase?.findViewWithTag<CheckBox>("Custom")
            checkBox?.isChecked = true


        }

        filterListener.invoke(null, null, "", "", false)
        dismiss()
    }


    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Resize mode lets the dialog window shrink when the soft keyboard opens.
        val view = inflater.inflate(R.layout.fragment_notification_filter, container, false)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        arguments?.let {
            // An empty argument string leaves startDate as it was. The raw value stays in
            // startDateStr so onViewCreated can rebuild the Custom label from it.
            if (it.get("startDate") != null) {
                startDateStr = it.getString("startDate")!!.toString()
                if (startDateStr.length > 0) {
                    startDate = startDateStr
                }

            }
            if (it.get("endDate") != null) {
                endDateStr = it.getString("endDate")!!.toString()
                if (endDateStr.length > 0) {
                    endDate = endDateStr
                }
            }

            // Defaults to false when the argument is missing.
            isCustomDate = it.getBoolean("isCustomDate", false)
        }
        return view
    }

    /**
     *  CLEARING MODULE BASED FILTER VALUES.
     */
    fun clearModuleFilters() {
        // Each isChecked = false fires onModuleFilterChanged, which persists false. The map entry
        // is also cleared directly.
        for (i in 0 until modulebase!!.childCount) {
            val checkBox =
                modulebase!!.getChildAt(i).findViewById<CheckBox>(R.id.customCheckBox)
            checkBox.isChecked = false
            module_based_filter.put(checkBox.tag.toString(), false)
        }
    }

    /**
     *  CLEARING TIME BASED FILTER VALUES.
     */
    @SuppressLint("SetTextI18n")
    fun clearTimeFilters() {
        // Same as clearModuleFilters for the time row, and also restores the plain Custom label in
        // place of the date range text.
        for (i in 0 until timebase!!.childCount) {
            val checkBox =
                timebase!!.getChildAt(i).findViewById<CheckBox>(R.id.customCheckBox)
            checkBox.isChecked = false
            time_based_filter.put(checkBox.tag.toString(), false)
            if (checkBox.tag.toString() == "Custom") {
                checkBox.text = "Custom"
            }
        }
    }

    /**
     *  COMPUTING THE START DATE AND END DATE FOR THE SELCTION IF ANY.
     */
    fun computeDateRange(): Pair<String, String> {
        // Matches selectedTimeLine against freshly localized labels. Today and This Month use
        // getLocalizedTitle with true, while This Week uses getLocalizedString. Any other value,
        // including Custom, changes nothing, and the current fields are returned.
        if (selectedTimeLine == CommonUtility.getLocalizedTitle(
                "TODAY",
                getString(R.string.TODAY),
                labelsRepository,
                true
            )
        ) {
            // Handle Today option
            val calendar =
                Calendar.getInstance()
            calendar.setTime(currentDate)

            // Setting both hour fields to 0 moves, for example, 14:35:20 to 00:00:00 on the same
            // day.
            calendar.set(Calendar.HOUR, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            val from = calendar.timeInMillis
            startDate = DateUtils2.formatMillis(from, "yyyy-MM-dd HH:mm:ss")


            // HOUR is set after HOUR_OF_DAY, and the default lenient calendar is in AM here, so
            // hour 23 resolves to 23:59:59 of the same day.
            calendar.set(Calendar.HOUR, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            val to = calendar.timeInMillis
            endDate = DateUtils2.formatMillis(to, "yyyy-MM-dd HH:mm:ss")
        } else if (selectedTimeLine == CommonUtility.getLocalizedString(
                "This Week",
                getString(R.string.this_week),
                labelsRepository
            )
        ) {
            // currentYear is the week-year rather than the calendar year, so a week that crosses a
            // year boundary keeps its own year and week number.
            val data =
                DateUtils2.getWeekDates(currentYear!!, currentWeekNo!!)
            startDate = data.first
            endDate = data.second
        } else if ((selectedTimeLine) == CommonUtility.getLocalizedTitle(
                "This Month",
                getString(R.string.this_month),
                labelsRepository,
                true
            )
        ) {

            val clc = Calendar.getInstance()
            // Copying the millis leaves monthCalender, and with it currentCalender, unchanged by
            // the day changes below.
            clc.time = monthCalender!!.time

            // set calendar to the first day of the current month
            clc[Calendar.DAY_OF_MONTH] = clc.getActualMinimum(Calendar.DAY_OF_MONTH);
            clc.set(Calendar.HOUR, 0)
            clc.set(Calendar.MINUTE, 0)
            clc.set(Calendar.SECOND, 0)
            clc.set(Calendar.HOUR_OF_DAY, 0)
            val from =
                clc.timeInMillis

            startDate = DateUtils2.formatMillis(from, "yyyy-MM-dd HH:mm:ss")

            // set calendar to the last day of the current month
            clc[Calendar.DAY_OF_MONTH] = clc.getActualMaximum(Calendar.DAY_OF_MONTH)
            clc.set(Calendar.HOUR, 23)
            clc.set(Calendar.MINUTE, 59)
            clc.set(Calendar.SECOND, 59)
            val to = clc.timeInMillis
            endDate = DateUtils2.formatMillis(to, "yyyy-MM-dd HH:mm:ss")
        }
        // Returns the current fields even when no branch matched.
        return Pair(startDate, endDate)

    }

    /**
     *  CALLBACK FOR CAPTURING START DATE AND END AFTER DATE SELECTION ARE DONE FROM CALENDER VIEW.
     */
    override fun parseAndStore(
        fromDate: String,
        toDate: String,
        mPreferencesManager: PreferencesManager,
        mClientPropertyRepository: ClientPropertyRepository,
        fromDateOnly: String,
        toDateOnly: String,
        fromTime: String,
        toTime: String
    ) {
        // Parses both dates with the pattern stored in the client property. It then stores them in
        // "yyyy-MM-dd HH:mm:ss" for the listener and in "dd, MMM yyyy" for the Custom label.
        val dbInputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val uiPresentationFormat =
                SimpleDateFormat("dd, MMM yyyy")
        val sdf = SimpleDateFormat(CommonUtility.getClientPropertyValue(NorvaLiaConstants.DATE_FORMAT_KEY, mClientPropertyRepository))
        val date = sdf.parse(fromDate)
        val toDaTe = sdf.parse(toDate)
        val formattedStartDate =
                uiPresentationFormat.format(date)
        val formattedEndDate =
                uiPresentationFormat.format(toDaTe)
        startDate = dbInputFormat.format(date)
        endDate = dbInputFormat.format(toDaTe)
        startDateStr = formattedStartDate
        endDateStr = formattedEndDate

        // The date-only and time parts go to PreferencesManager only when both ends are non-empty,
        // so a half-filled pair never overwrites stored values.
        if (fromDateOnly.isNotEmpty() && toDateOnly.isNotEmpty()) {
            mPreferencesManager.putString(
                "from_date",
                fromDateOnly
            )
            mPreferencesManager.putString("to_date", toDateOnly)
        }
        if (fromTime.isNotEmpty() && toTime.isNotEmpty()) {
            mPreferencesManager.putString("from_time", fromTime)
            mPreferencesManager.putString("to_time", toTime)
        }

        @Suppress("SpellCheckingInspection")
        selectedCustomDate = startDateStr +" - "+ endDateStr
        // The raw date-only strings are saved for onViewCreated, which shows them as "start - end"
        // the next time the view is built.
        CheckboxPrefs.saveCustomStartDate(
            requireContext(), fromDateOnly
        )
        CheckboxPrefs.saveCustomEndDate(requireContext(), toDateOnly)
        // The dates are stored before the box is checked. Checking it fires onTimeFilterChanged
        // with the Custom tag, which does not clear custom dates. If no child carries the literal
        // tag "Custom", isCustomDate stays as it was.
        val customCheckBox = timebase?.findViewWithTag<CheckBox>("Custom")
        if (customCheckBox != null) {
            customCheckBox.text = selectedCustomDate
            customCheckBox.isChecked = true
            isCustomDate = true
        }
    }

    /**
     *  COLLECTING THE KEYS OF THE MODULE BASED FILTERS THAT HAVE BEEN SELECTED.
     */
    fun getSelectedModuleFilters(): List<String> {
        // Translates checked localized labels into fixed keys such as "compliance". A label
        // matching no branch is dropped, and the order follows HashMap iteration, not screen
        // order.
        val selectedFilters = mutableListOf<String>()
        for (item in module_based_filter.entries) {
            if (item.value) {
                // Keys are matched against the same localized labels that are used as the
                // checkbox tags.
                when (item.key) {
                    CommonUtility.getLocalizedString(
                        "Order and Status",
                        getString(R.string.orderAndTripStatus),
                        labelsRepository
                    ) -> selectedFilters.add("orderAndTripStatus")

                    CommonUtility.getLocalizedString(
                        "Compliance",
                        getString(R.string.compliance),
                        labelsRepository
                    ) -> selectedFilters.add("compliance")

                    CommonUtility.getLocalizedString(
                        "Payment and Performance",
                        getString(R.string.paymentAndPerformance),
                        labelsRepository
                    ) -> selectedFilters.add("paymentAndPerformance")

                    CommonUtility.getLocalizedString(
                        "Operations",
                        getString(R.string.operations),
                        labelsRepository
                    ) -> selectedFilters.add("operations")

                }
            }
        }
        return selectedFilters
    }

    /**
     *  COLLECTING THE TIME BASED FILTERS WHOSE CHECKBOXES ARE CHECKED.
     */

    fun getSelectedTimeFilters(): HashMap<String, Boolean> {
        // Reads checked state from the views rather than from time_based_filter. As a side effect,
        // it enables the save button when any box is checked.
        for (i in 0 until timebase!!.childCount) {
            val checkBox =
                timebase!!.getChildAt(i).findViewById<CheckBox>(R.id.customCheckBox)
            if (checkBox.isChecked) {
                val tag = checkBox.tag.toString()
                selectedTimeBasedFilters.put(tag, true)
                val btnSave = requireView().findViewById<Button>(R.id.save_button)
                btnSave.isEnabled = true
            }
        }
        return selectedTimeBasedFilters



    }

    /**
     *  Initialising calenders objects.
     */
    fun initCalendars() {
        // currentCalender and monthCalender end up as the same object, and currentDate,
        // currentYear and currentWeekNo are snapshots of it.
        currentCalender = Calendar.getInstance();
        currentDate = currentCalender!!.time
        // weekYear pairs with WEEK_OF_YEAR under the same locale week rules, so a late-December
        // day counted as week 1 gets the following week-year.
        currentYear = currentCalender!!.weekYear
        currentWeekNo = currentCalender!!.get(Calendar.WEEK_OF_YEAR)
        monthCalender = currentCalender
    }

    /**
     * Checks the views, not module_based_filter, so the result reflects what is shown on screen.
     */
    fun isAnyModuleChecked(): Boolean {
        for (i in 0 until modulebase!!.childCount) {
            val checkBox =
                modulebase!!.getChildAt(i).findViewById<CheckBox>(R.id.customCheckBox)
            if (checkBox.isChecked) {
                return true
            }
        }
        return false
    }

    /**
     * Same view-based check for the time row.
     */
    fun isAnyTimeChecked(): Boolean {
        for (i in 0 until timebase!!.childCount) {
            val checkBox =
                timebase!!.getChildAt(i).findViewById<CheckBox>(R.id.customCheckBox)
            if (checkBox.isChecked) {
                return true
            }
        }
        return false
    }

    /**
     *  Setting data to the UI checkboxes.
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // clearFilter, both layouts and the calendars are set up before any checkbox is restored.
        // Restoring a checked state fires listeners that read all of them.
        val btnSave = view.findViewById<Button>(R.id.save_button)

        timebase = FlexboxLayout(context).apply { flexWrap = FlexWrap.WRAP }
        modulebase = FlexboxLayout(context).apply { flexWrap = FlexWrap.WRAP }
        clearFilter = view.findViewById<Button>(R.id.clear_filter_button)
        initCalendars()

        val timeArray = arrayOf(
                CommonUtility.getLocalizedTitle(
                    "TODAY",
                    getString(R.string.TODAY),
                    labelsRepository,
                    true
                ),
                CommonUtility.getLocalizedString(
                    "This Week",
                    getString(R.string.this_week),
                    labelsRepository
                ),
                CommonUtility.getLocalizedString(
                    "This Month",
                    getString(R.string.this_month),
                    labelsRepository
                ),
                CommonUtility.getLocalizedString(
                    "Custom",
                    getString(R.string.custom_),
                    labelsRepository
                )
            )

        // Seeds every time label with false, so the reset loops in onTimeFilterChanged see all
        // four keys.
        time_based_filter.put(
            CommonUtility.getLocalizedTitle(
                "TODAY",
                getString(R.string.TODAY),
                labelsRepository,
                true
            ), false
        )

        time_based_filter.put(
            CommonUtility.getLocalizedString(
                "This Week",
                getString(R.string.this_week),
                labelsRepository
            ), false
        )

        time_based_filter.put(
            CommonUtility.getLocalizedString(
                "This Month",
                getString(R.string.this_month),
                labelsRepository
            ), false
        )

        time_based_filter.put(
            CommonUtility.getLocalizedString(
                "Custom",
                getString(R.string.custom_),
                labelsRepository
            ), false
        )

        val moduleArray = arrayOf(
                CommonUtility.getLocalizedString(
                    "Order and Status",
                    getString(R.string.orderAndTripStatus),
                    labelsRepository
                ),
                CommonUtility.getLocalizedString(
                    "Operations",
                    getString(R.string.operations),
                    labelsRepository
                ),
                CommonUtility.getLocalizedString(
                    "Payment and Performance",
                    getString(R.string.paymentAndPerformance),
                    labelsRepository
                ),
                CommonUtility.getLocalizedString(
                    "Compliance",
                    getString(R.string.compliance),
                    labelsRepository
                )
            )

        // Seeds every module label with false, so unselected modules still appear in the map.
        module_based_filter.put(
            CommonUtility.getLocalizedString(
                "Order and Status",
                getString(R.string.orderAndTripStatus),
                labelsRepository
            ), false
        )

        module_based_filter.put(
            CommonUtility.getLocalizedString(
                "Operations",
                getString(R.string.operations),
                labelsRepository
            ), false
        )

        module_based_filter.put(
            CommonUtility.getLocalizedString(
                "Payment and Performance",
                getString(R.string.paymentAndPerformance),
                labelsRepository
            ), false
        )

        module_based_filter.put(
            CommonUtility.getLocalizedString(
                "Compliance",
                getString(R.string.compliance),
                labelsRepository
            ), false
        )
        timebase!!.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Each row's listener is attached before its saved state is applied, so restoring a
        // checked box runs onTimeFilterChanged as if the user had tapped it.
        for (i in 0 until timeArray.size) {
            val tag = timeArray[i]
            val inflater = layoutInflater.inflate(
                R.layout.custom_checkbox_item, null
            )
            val customCheckBox =
                inflater.findViewById<CheckBox>(R.id.customCheckBox)
            customCheckBox.text = tag
            customCheckBox.tag = tag

            customCheckBox.setOnCheckedChangeListener { button, z ->
                onTimeFilterChanged(tag, customCheckBox, button, z)
            }

            // Saved custom dates are re-read on every pass, but only a box tagged with the literal
            // "Custom" uses them.
            val savedStartDate = CheckboxPrefs.getCustomStartDate(requireContext())
            val savedEndDate = CheckboxPrefs.getCustomEndDate(requireContext())

            if (!savedStartDate.isNullOrEmpty() && !savedEndDate.isNullOrEmpty()) {
                if (tag == "Custom") {

                    selectedCustomDate =
                        "${savedStartDate} - ${savedEndDate}"
                    customCheckBox.text = selectedCustomDate
                    customCheckBox.isChecked = true
                }

            }

            // The persisted check state, default false, overrides whatever the saved-date block
            // set just above.
            customCheckBox.isChecked = CheckboxPrefs.getCheckState(requireContext(), tag, false)

            timebase!!.addView(inflater)
        }
        /**
         *  RESTORING THE CUSTOM DATE RANGE PASSED IN THE ARGUMENTS.
         */

        if (startDateStr.length > 0 && endDateStr.length > 0 && isCustomDate) {
            val uiPresentationFormat =
                    SimpleDateFormat("dd, MMM yyyy")
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val formattedStartDate = uiPresentationFormat.format(inputFormat.parse(startDateStr))
            val formattedEndDate = uiPresentationFormat.format(inputFormat.parse(endDateStr))
            @Suppress("SpellCheckingInspection")
            selectedCustomDate = formattedStartDate +" - "+ formattedEndDate
            val customCheckBox = timebase?.findViewWithTag<CheckBox>("Custom")
            if (customCheckBox != null) {
                customCheckBox.text = selectedCustomDate
                customCheckBox.isChecked = true
                isCustomDate = true
            }
        }
        val linearLayoutChecks =
                requireView().findViewById<LinearLayout>(R.id.linearLayoutChecks)
        // The flex row is attached only after all its children exist.
        linearLayoutChecks.addView(timebase)

        modulebase!!.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Module rows follow the same pattern. Restoring a checked state fires
        // onModuleFilterChanged, which fills module_based_filter from the saved states.
        for (i in 0 until moduleArray.size) {
            val tag = moduleArray[i]
            val inflater = layoutInflater.inflate(
                R.layout.custom_checkbox_item, null
            )
            val customCheckBox =
                inflater.findViewById<CheckBox>(R.id.customCheckBox)
            customCheckBox.text = tag
            customCheckBox.tag = tag

            customCheckBox.setOnCheckedChangeListener { button, z ->
                onModuleFilterChanged(tag, button, z)
            }

            customCheckBox.isChecked = CheckboxPrefs.getCheckState(requireContext(), tag, false)

            modulebase!!.addView(inflater)
        }
        val moduleLayoutChecks =
                requireView().findViewById<LinearLayout>(R.id.moduleLayoutChecks)
        moduleLayoutChecks.addView(modulebase)

        btnSave.setOnClickListener { onSaveClick(it) }

        // Computed only after both rows have been restored, so it reflects the saved selections.
        clearFilter.isEnabled = hasAnyChecked()
        clearFilter.setOnClickListener { onClearClick(it) }

    }

    /**
     *  Stores checkbox states and the custom date range in shared preferences.
     */
    @Suppress("SameParameterValue")
    object CheckboxPrefs {
        /**
         * One preferences file holds two kinds of entries: checkbox states keyed by their tag
         * text, and the custom range under "customStartDate" and "customEndDate". apply() writes
         * in the background.
         */
        private const val PREFS_NAME = "checkbox_states"

        fun saveCheckState(context: Context, checkboxId: String, isChecked: Boolean) {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            prefs.edit().putBoolean(checkboxId, isChecked).apply()
        }

        /**
         * Returns defaultValue for a tag that has never been saved.
         */
        fun getCheckState(context: Context, checkboxId: String, defaultValue: Boolean): Boolean {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            return prefs.getBoolean(checkboxId, defaultValue)
        }

        fun saveCustomStartDate(context: Context, date: String) {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            prefs.edit().putString("customStartDate", date).apply()
        }

        fun saveCustomEndDate(context: Context, date: String) {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            prefs.edit().putString("customEndDate", date).apply()
        }

        /**
         * Returns "" when no range is stored, and callers treat blank as no custom range.
         */
        fun getCustomStartDate(context: Context): String {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            return prefs.getString("customStartDate", "") ?: ""
        }

        fun getCustomEndDate(context: Context): String {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            return prefs.getString("customEndDate", "") ?: ""
        }

        /**
         * Removes both ends in one edit, so a lone start or end is never left behind.
         */
        fun clearCustomDates(context: Context) {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            prefs.edit().remove("customStartDate").remove("customEndDate").apply()
        }
    }

    /**
     * Checks only the box whose tag equals checkedTag; null unchecks all of them. Each state
     * change fires that box's listener. Picking anything other than "Custom" resets the Custom
     * label. It needs the fragment view, because of view!!.
     */
    @SuppressLint("SetTextI18n")
    fun updateCheckBoxes(layout: FlexboxLayout, checkedTag: String?) {
        for (i in 0 until layout.childCount) {
            val checkBox =
                layout.getChildAt(i).findViewById<CheckBox>(R.id.customCheckBox)
            checkBox.isChecked = checkBox.tag == checkedTag
            clearFilter = view!!.findViewById<Button>(R.id.clear_filter_button)

            if (checkedTag != "Custom") {
                if (checkBox.tag == "Custom") {
                    checkBox.text = "Custom"
                }
            }
        }
    }

    /**
     * Reads both rows from the views.
     */
    fun hasAnyChecked(): Boolean {
        return isAnyTimeChecked() || isAnyModuleChecked()
    }

    /**
     * Exposes the custom-range flag so the caller can read or preset it.
     */
    fun isCustomDate(): Boolean {
        return isCustomDate
    }

    fun setCustomDate(customDate: Boolean) {
        this.isCustomDate = customDate
    }

}
