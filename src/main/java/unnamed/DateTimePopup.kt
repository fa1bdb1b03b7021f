/*
 * A fragment that lets the user pick a date and a time with a DatePicker and a 24-hour TimePicker,
 * and keeps the choice as strings in dateTimeValue, onlyDateFormatTo and onlyTimeFormatTo.
 * onCreateView inflates the layout and hands it to setupDateTimePicker. That method limits dates
 * to the range from one year ago to now, seeds the pickers from the stored to_date and to_time
 * preferences or else from the pickers' own values, and attaches listeners. Every seed and every
 * change goes through updateDateTime, which writes into the shared mCalender and formats it with
 * the client's date pattern plus HH:mm.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Toast
import com.norvalia.tracknext.R
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject

class DateTimePopup : HiltBaseFragment() {
    var onlyTimeFormatTo: String? = null
    var onlyDateFormatTo: String? = null
    /**
     * Holds the date and time joined by a space. Every updateDateTime call sets it, and it is null
     * until the view is created.
     */
    var dateTimeValue: String? = null
    /**
     * Shared by setup and updateDateTime. setupDateTimePicker creates it, and updateDateTime
     * dereferences it with !!, so updateDateTime must not run before setup.
     */
    private var mCalender: Calendar? = null
    private var hours: Int = 0
    private var minutes: Int = 0
    private var errorMessage: String? = null
    private val TAG = "Date Time Popup"
    private var toasts: Array<Toast>? = null

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var clientPropertyRepository: ClientPropertyRepository

    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    fun setupDateTimePicker(view: View) {

        errorMessage = CommonUtility.getLabel(
            "selected_time_cannot_be_of_past",
            getString(R.string.selected_time_cannot_be_of_past),
            labelsRepository
        )

        mCalender = Calendar.getInstance()


        val tabLayout = view.findViewById(R.id.to_datepicker) as DatePicker

        // Moving the calendar back one year gives the earliest selectable date; the latest is the
        // current moment.
        mCalender!!.add(Calendar.YEAR, -1)
        tabLayout.minDate = mCalender!!.timeInMillis
        tabLayout.maxDate = Calendar.getInstance().time.time


        val timePicker = view.findViewById(R.id.to_timepicker) as TimePicker
        timePicker.setIs24HourView(true)

        val fromDate = mPreferencesManager.getString("to_date")

        // A saved date takes precedence over the picker's defaults.
        if (fromDate.length > 0) {

            Logger5.e(TAG, "onTimeChanged: From $fromDate")

            val sdFrom = SimpleDateFormat(
                CommonUtility.getClientPropertyValue(
                    NorvaLiaConstants.DATE_FORMAT_KEY,
                    clientPropertyRepository
                )
            )
            // Parsed with the same client pattern that updateDateTime formats with.
            val date = sdFrom.parse(fromDate)

            val cal = Calendar.getInstance()
            cal.time = date

            val day = cal.get(Calendar.DAY_OF_MONTH)
            val month = cal.get(Calendar.MONTH)
            val year = cal.get(Calendar.YEAR)

            // Stored time is in "HH:mm" form
            val toTime = mPreferencesManager.getString("to_time")
            if (toTime.isNotEmpty()) {
                // For example, "09:45" splits into hours 9 and minutes 45. An empty value leaves
                // hours and minutes at their current values.
                val arrStr = toTime.split(":")
                hours = arrStr[0].toInt()
                minutes = arrStr[1].toInt()
            }

            updateDateTime(day, month, year, hours, minutes)
        } else {

            val fromDay = tabLayout.dayOfMonth
            val fromMonth = tabLayout.month
            val fromYear = tabLayout.year

            // TimePicker.hour and minute exist from API 23; older releases use currentHour and
            // currentMinute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hours = timePicker.hour
                minutes = timePicker.minute
            } else {
                hours = timePicker.currentHour
                minutes = timePicker.currentMinute
            }
            updateDateTime(fromDay, fromMonth, fromYear, hours, minutes)

        }

        // on below line we are initializing listener for our date picker.

        val year = mCalender!!.get(Calendar.YEAR)
        // mCalender now holds the date just set by updateDateTime, so the date picker opens on the
        // seeded date instead of the one-year-back minimum.
        val month = mCalender!!.get(Calendar.MONTH)
        val day = mCalender!!.get(Calendar.DAY_OF_MONTH)


        // A date change keeps the time currently shown by the time picker.
        tabLayout.init(year, month, day) { view, year, month, day ->

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this@DateTimePopup.updateDateTime(
                    view.dayOfMonth,
                    view.month,
                    view.year,
                    timePicker.hour,
                    timePicker.minute
                )
            } else {
                this@DateTimePopup.updateDateTime(
                    view.dayOfMonth,
                    view.month,
                    view.year,
                    timePicker.currentHour,
                    timePicker.currentMinute
                )
            }
        }

        // Applied before the time listener is attached, so showing the seeded time does not call
        // updateDateTime again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.hour = hours
            timePicker.minute = minutes
        } else {
            timePicker.currentHour = hours
            timePicker.currentMinute = minutes
        }

        // A time change keeps the date currently shown by the date picker.
        timePicker.setOnTimeChangedListener { view, hourOfDay, minute ->
            Logger5.e(TAG, "onTimeChanged: ")
            updateDateTime(
                tabLayout.dayOfMonth,
                tabLayout.month,
                tabLayout.year,
                hourOfDay,
                minute
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        val dateTimeDialogView = inflater.inflate(R.layout.layout_tab_to, container, false)
        setupDateTimePicker(dateTimeDialogView)
        return dateTimeDialogView
    }


    /**
     * Months are zero-based here, as DatePicker reports them and Calendar.set expects. Seconds and
     * milliseconds in mCalender are not reset.
     */
    fun updateDateTime(
        fromDay: Int,
        fromMonth: Int,
        fromYear: Int,
        fromHours: Int,
        fromMinutes: Int
    ) {

        Logger5.e(
            TAG,
            "onTimeChanged: Min 1111$fromDay ==> $fromMonth ==>$fromYear ==> $fromHours ==> $fromMinutes"
        )

        // on below line we are setting minute, hour, day, month, year to our calendar.
        mCalender!!.set(fromYear, fromMonth, fromDay, fromHours, fromMinutes)

        // on below line we are creating a variable for date format.
        val format =
            SimpleDateFormat(
                CommonUtility.getClientPropertyValue(
                    NorvaLiaConstants.DATE_FORMAT_KEY,
                    clientPropertyRepository
                )
            )
        val fromDate = format.format(mCalender!!
            .time)

        // The time part is always 24-hour, whatever the client date pattern is.
        val timeFormat = SimpleDateFormat("HH:mm")
        val formattedTime = timeFormat.format(mCalender!!.time)

        val formattedTimeDate = "$fromDate $formattedTime"
        Logger5.e(
            TAG,
            "showPopUpForDateTime:  Date : $fromDate Formated Time: $formattedTime"
        )
        Logger5.e(TAG, " Date : $formattedTimeDate")


        dateTimeValue = formattedTimeDate

        onlyDateFormatTo = fromDate
        onlyTimeFormatTo = formattedTime

    }

}
