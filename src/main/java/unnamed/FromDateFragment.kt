/*
 * Shows a date picker and a 24-hour time picker, seeds them from the stored "from_date" and
 * "from_time" preferences, and keeps three public strings in step with the selection. Dependencies
 * are injected in onAttach, before onCreateView reads them. onCreateView calls setupPickers, which
 * creates mCalender. Every picker change then goes through setDateTime, which writes into that
 * calendar, so setDateTime must not run before setupPickers. setDateTime formats the calendar with
 * the client's date pattern and with "HH:mm", and it stores the date, the time and both joined by
 * a space.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TimePicker
import com.norvalia.tracknext.R
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import unnamed.NorvaLiaConstants.DATE_FORMAT_KEY

class FromDateFragment : BaseFragment() {

    @Inject
    lateinit var clientPropertyRepository: ClientPropertyRepository

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    private var errorMessage: String? = null

    /**
     * Null until setDateTime first runs; both branches of setupPickers call it, so it is set once
     * the view exists.
     */
    var dateTimeValue: String? = null
        private set
    /**
     * Date part and "HH:mm" time part of dateTimeValue, kept separately for callers.
     */
    var onlyDateFormatFrom: String? = null
        private set
    var onlyTimeFormatFrom: String? = null
        private set

    /**
     * Shared by setupPickers and setDateTime; holds the selected moment once the pickers are set
     * up.
     */
    private var mCalender: Calendar? = null
    /**
     * These stay 0 unless a stored "from_time" exists, so the time picker then opens at 00:00.
     */
    private var hours: Int = 0
    private var minutes: Int = 0
    private val TAG = "Date Time Popup"

    override fun onAttach(context: Context) {
        // Injection has to happen here, before onCreateView reads the repositories and
        // preferences.
        super.onAttach(context)
        (ComponentManager(this).generatedComponent() as FromDateFragmentInjector).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val dateTimeDialogView = inflater.inflate(R.layout.layout_tab_from, container, false)
        setupPickers(dateTimeDialogView)
        return dateTimeDialogView
    }

    fun setupPickers(view: View) {
        errorMessage = CommonUtility.getLocalizedString("selected_time_cannot_be_of_past",
                getString(R.string.selected_time_cannot_be_of_past), labelsRepository)
        mCalender = Calendar.getInstance()

        val datePicker = view.findViewById<DatePicker>(R.id.wd_datepicker)
        // Moved back one year only to set the earliest pickable date; setDateTime later overwrites
        // its date, hour and minute.
        mCalender!!.add(Calendar.YEAR, -1)
        datePicker.minDate = mCalender!!.timeInMillis
        datePicker.maxDate = Calendar.getInstance().time.time

        val timePicker = view.findViewById<TimePicker>(R.id.wd_timepicker)
        timePicker.setIs24HourView(true)

        val date = mPreferencesManager.get("from_date")

        // A non-empty stored date is parsed with the client's date pattern; SimpleDateFormat.parse
        // throws if the text does not match it.
        if (date.isNotEmpty()) {
            Logger3.e(TAG, "onTimeChanged: From $date")
            val dateTime = SimpleDateFormat(CommonUtility
                    .getClientPropertyValue(DATE_FORMAT_KEY, clientPropertyRepository))
            val calendar = Calendar.getInstance()
            calendar.time = dateTime.parse(date)

            val day = calendar.get(Calendar.DATE)
            val month = calendar.get(Calendar.MONTH)
            val year = calendar.get(Calendar.YEAR)

            val time = mPreferencesManager.get("from_time")

            if (time.isNotEmpty()) {
                // The stored time must contain a colon, e.g. "14:05" gives hours 14 and minutes 5.
                val tries = time.split(":")
                hours = tries[0].toInt()
                minutes = tries[1].toInt()
            }


            setDateTime(day, month, year, hours, minutes)
        } else {
            // With no stored date, the date picker's current date and the current hours and
            // minutes seed the calendar.
            setDateTime(datePicker.dayOfMonth,
                    datePicker.month,
                    datePicker.year,
                    hours,
                    minutes)
        }

        // Reads back from mCalender, which setDateTime has just filled, so the date picker opens
        // on the seeded date.
        val year = mCalender!!.get(Calendar.YEAR)
        val month = mCalender!!.get(Calendar.MONTH)
        val day = mCalender!!.get(Calendar.DAY_OF_MONTH)

        // Date changes take the time from the time picker; from API 23 (M) hour and minute replace
        // currentHour and currentMinute, hence the version check.
        datePicker.init(year, month, day) { view, year, monthOfYear, dayOfMonth ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setDateTime(view.dayOfMonth,
                        view.month,
                        view.year,
                        timePicker.hour,
                        timePicker.minute)
            } else {
                setDateTime(view.dayOfMonth,
                        view.month,
                        view.year,
                        timePicker.currentHour,
                        timePicker.currentMinute)
            }

        }

        // Set before the listener below is attached, so these assignments cannot trigger
        // setDateTime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.hour = hours
            timePicker.minute = minutes
        } else {
            timePicker.currentHour = hours
            timePicker.currentMinute = minutes
        }

        // Time changes take the date from the date picker.
        timePicker.setOnTimeChangedListener { view, hourOfDay, minute ->
            Logger3.e(TAG, "onTimeChanged: ")
            setDateTime(datePicker.dayOfMonth,
                    datePicker.month,
                    datePicker.year,
                    hourOfDay,
                    minute)
        }


    }

    /**
     * Month is zero-based, as in Calendar and DatePicker, so (5, 0, year, 9, 30) means day 5 of
     * January at 09:30 and yields the time string "09:30".
     */
    fun setDateTime(day: Int, month: Int, year: Int, hours: Int, minutes: Int) {
        Logger3.e(TAG, "onTimeChanged: " +
                "Min 1111" + day + " ==> " + month + " ==>" + year + " ==> " + hours + " ==> " +
                minutes)
        // The !! throws NullPointerException if setupPickers has not run yet, since mCalender is
        // created there.
        mCalender!!.set(year, month, day, hours, minutes)

        // The pattern is read again on every call, so the date string follows the client property
        // stored at that moment.
        val format = SimpleDateFormat(CommonUtility
                .getClientPropertyValue(DATE_FORMAT_KEY, clientPropertyRepository))
        val formatedDate = format.format(mCalender!!.time)

        // HH gives a zero-padded 24-hour hour, matching the 24-hour picker.
        val timeFormat = SimpleDateFormat("HH:mm")
        val formatedTime = timeFormat.format(mCalender!!.time)

        val dateBuilder = StringBuilder()
        dateBuilder.append(formatedDate)
        dateBuilder.append(" $formatedTime")
        Logger3.e(TAG, "showPopUpForDateTime: " +
                " Date : " + formatedDate + " Formated Time: " + formatedTime)
        Logger3.e(TAG, " Date : $dateBuilder")

        // All three values are assigned together so they always describe the same moment.
        dateTimeValue = dateBuilder.toString()
        onlyDateFormatFrom = formatedDate
        onlyTimeFormatFrom = formatedTime
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
