/*
 * Fetches a roster's break schedule from the API and turns it into per-day calendar entries for
 * the view. fetchBreakSchedule checks connectivity, shows a loading message and sends the request.
 * BreakScheduleCallback parses the reply with Gson and either hands the trips to buildSchedule or
 * reports the error. buildSchedule groups events into lists keyed by each day's local midnight,
 * sets an alarm for event starts, sorts the days and passes one DayEvents per day to the view's
 * onItemsLoaded. The injected context, labelsRepository and mView are read on these paths, so they
 * must be set first.
 */
package unnamed

import com.google.gson.Gson

import com.google.gson.GsonBuilder

import androidx.core.content.ContextCompat

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.norvalia.tracknext.R
import com.norvalia.tracknext.ui.splash.SplashActivity
import org.json.JSONObject
import java.util.Calendar
import java.util.LinkedList
import java.util.Locale
import java.util.TreeMap
import javax.inject.Inject

/**
 * Built by injection with no arguments; its four lateinit fields are injected afterwards, and
 * reading one before that throws UninitializedPropertyAccessException.
 */
class BreakSchedulePresenter @Inject constructor() : SchedulePresenter{
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var apiDataSource: ApiDataSource
    @Inject
    lateinit var labelsRepository: LabelsRepository
    /**
     * Receives both status messages through onItemUpdated and the finished day list through
     * onItemsLoaded.
     */
    @Inject
    lateinit var mView: ItemListener

    /**
     * Starts the load for one roster, and isPerEntry is only passed through to buildSchedule to
     * pick the layout. With no network only an error message is shown and no request is sent, so
     * the view gets no day list in that case.
     */
    override fun fetchBreakSchedule(rosterId: Long, isPerEntry: Boolean) {
        try {
            if (!CommonUtility.isConnectedToNetwork(context)) {
                mView.onItemUpdated(CommonUtility.getLocalizedString("network_error",context.resources.getString(
                    R.string.network_error), labelsRepository),SnackbarHelper.MessageType.ERROR, 0)
            }else {
                mView.onItemUpdated(CommonUtility.getLocalizedString("Loading",context.resources.getString(
                    R.string.Loading), labelsRepository), SnackbarHelper.MessageType.LOADING, 0)

                val gson = GsonBuilder().create()
                // The roster id is appended as the tripIds query parameter, so rosterId 42 adds
                // tripIds=42 to the URL.
                val builder = Uri.parse(ApiUrls.GET_BREAK_SCHEDULE_URL).buildUpon()
                builder.appendQueryParameter("tripIds", rosterId.toString())


                val apiUrl = builder.build().toString()
                Logger5.e("BreakScheduleFragmentPresenter", "GET_BREAK_SCHEDULE_URL : " + apiUrl)

                // The callback holds this presenter so it can reach mView, context and
                // buildSchedule when the reply arrives.
                apiDataSource.sendRequest(1, true, apiUrl, "",
                    BreakScheduleCallback(gson,  this,isPerEntry)
                )
            }
        } catch (e: Exception) {
            // An exception while building or sending the request is only logged, and no further
            // message reaches the view.
            Logger5.logException(e)
        }
    }

    /**
     * Turns one API reply into view updates for the presenter it was built with, passing
     * isPerEntry on to buildSchedule unchanged.
     */
    class BreakScheduleCallback(
        private val gson: Gson,
        private val presenter: BreakSchedulePresenter,
        private val isPerEntry: Boolean
    ): ApiResponseListener {
        /**
         * The description is shown only when it is non-empty. An empty schedule is still built
         * afterwards, so the view receives onItemsLoaded with an empty list.
         */
        override fun onError(error: ApiError) {
            try{
                val errorDesc = error.errorDescription

                if (!TextUtils.isEmpty(errorDesc)) {
                    presenter.mView.onItemUpdated(errorDesc,SnackbarHelper.MessageType.ERROR, 0)
                }

                presenter.buildSchedule(LinkedList<TripResponse.TripData>(), isPerEntry)

            }catch (e: Exception){
                // If showing the message or building throws, an error toast built from the same
                // ApiError is shown instead.
                CommonUtility.showErrorToast("BreakScheduleFragmentPresenter", presenter.context,error, presenter.labelsRepository)
            }
        }

        /**
         * Unlike onError, nothing here is inside try/catch, so a reply that Gson cannot map to
         * TripResponse throws out of this method.
         */
        override fun onSuccess(response: JSONObject) {
            Logger5.e("BreakScheduleFragmentPresenter", "fetchBreakSchedule response : " + response)
            val tripResponse = gson.fromJson(response.toString(), TripResponse::class.java)

            // Only status 200 builds a schedule, and a null or empty data list counts as no trips.
            // Any other status shows the reply's message, or else the localized default error, and
            // buildSchedule is not called.
            if (tripResponse.status == 200) {
                if (tripResponse.data != null && tripResponse.data!!.isNotEmpty()) {
                    presenter.buildSchedule(tripResponse.data!!, isPerEntry)
                } else {
                    presenter.buildSchedule(LinkedList<TripResponse.TripData>(), isPerEntry)
                }
            } else {
                if (tripResponse.message != null) {
                    presenter.mView.onItemUpdated(tripResponse.message!!,SnackbarHelper.MessageType.ERROR, 0)
                } else {
                    presenter.mView.onItemUpdated(CommonUtility.getLocalizedString("default_error",presenter.context.resources.getString(
                        R.string.default_error), presenter.labelsRepository),SnackbarHelper.MessageType.ERROR, 0)
                }
            }
        }

    }

    companion object

    /**
     * Builds the day list in one of two layouts. Per entry, each trip that has not yet ended
     * becomes events under its own day or days. Otherwise, every day from the first trip's start
     * toward the last trip's end gets a transparent placeholder, and days that have trips show
     * their trip events instead. With isPerEntry true, trips must not be null or the !! throws.
     */
    fun buildSchedule(trips: List<TripResponse.TripData>?, isPerEntry: Boolean){

        var eventList = LinkedList<CalendarEvent>()
        // Maps a day's local midnight in ms to that day's events. The lists stored here are later
        // appended to in place.
        val dayWiseEventMap =  HashMap<Long, LinkedList<CalendarEvent>>()
        val dayEventList = LinkedList<DayEvents>()

        // Trip events are drawn in dayColor, and the transparent defaultColor is used only for the
        // empty placeholder days.
        val dayColor = ContextCompat.getColor(context, R.color.purple_40)
        val defaultColor = ContextCompat.getColor(context, R.color.transparent)


        val endOfDay: Calendar = Calendar.getInstance(Locale.getDefault())
        endOfDay.set(Calendar.HOUR_OF_DAY, 23)
        endOfDay.set(Calendar.MINUTE, 59)

        val startOfDay: Calendar = Calendar.getInstance(Locale.getDefault())
        startOfDay.set(Calendar.HOUR_OF_DAY, 0)
        startOfDay.set(Calendar.MINUTE, 0)

        //current date time in Milli seconds
        val currentDateTime: Calendar = Calendar.getInstance(Locale.getDefault())
        currentDateTime.timeInMillis = System.currentTimeMillis()

        if (isPerEntry){
            for(i in trips!!.indices){

                val schedule = trips[i]
                //start time
                val start = Calendar.getInstance(Locale.getDefault())
                start.timeInMillis = schedule.calculatedStartDt

                val startTime = DateUtils2.formatDate(schedule.calculatedStartDt, "hh:mm a")

                val startDay: Calendar = Calendar.getInstance(Locale.getDefault())
                startDay.timeInMillis = schedule.calculatedStartDt
                // The key is the day's local midnight.
                startDay.set(Calendar.HOUR_OF_DAY, 0)
                startDay.set(Calendar.MINUTE, 0)
                startDay.set(Calendar.SECOND, 0)
                startDay.set(Calendar.MILLISECOND, 0)
                val keyStartTime = startDay.getTimeInMillis()


                //end time
                val end = Calendar.getInstance(Locale.getDefault())
                end.timeInMillis = schedule.calculatedEndDt

                val endTime = DateUtils2.formatDate(schedule.calculatedEndDt, "hh:mm a")
                val endDay: Calendar = Calendar.getInstance(Locale.getDefault())
                endDay.timeInMillis = schedule.calculatedEndDt
                endDay.set(Calendar.HOUR_OF_DAY, 0)
                endDay.set(Calendar.MINUTE, 0)
                endDay.set(Calendar.SECOND, 0)
                endDay.set(Calendar.MILLISECOND, 0)
                val keyEndTime = endDay.getTimeInMillis()

                //Skip entries that have already ended
                if(end.before(currentDateTime)) {
                    // Only the end is compared, so an entry that started earlier but still runs
                    // past now is kept.
                    continue
                }

                // A fresh list is made for each trip, but it is stored only when the day key is
                // new; otherwise eventList is pointed at that day's existing list.
                eventList = LinkedList<CalendarEvent>()
                // Same day means equal YEAR and DAY_OF_YEAR in the default time zone. For example,
                // 23:30 to 00:15 the next day fails this test and is split below.
                if (start.get(Calendar.YEAR) == end.get(Calendar.YEAR) && start.get(Calendar.DAY_OF_YEAR) == end.get(Calendar.DAY_OF_YEAR)) {
                    // The title is the delivery type label followed by the time range in
                    // parentheses. An unrecognised type leaves only the parenthesised range.
                    val title = getDeliveryTypeLabel(schedule.deliveryTypeCd) +" (" + startTime + " - " + endTime + ")"

                    if (dayWiseEventMap.containsKey(keyStartTime)) {
                        // Every event is created with id 1 and an empty second text field.
                        val weatherEvent = CalendarEvent(1L, start, end, title, "", dayColor)
                        try {
                            eventList = dayWiseEventMap.get(keyStartTime)!!
                            eventList.add(weatherEvent)
                            // If scheduleAlarm throws, the event stays in the day's list and the
                            // exception is only logged.
                            scheduleAlarm(weatherEvent)
                        } catch (e: Exception) {
                            Logger5.e("BreakScheduleFragmentPresenter", e.message)
                        }

                    } else {
                        val weatherEvent = CalendarEvent(1L, start, end, title, "", dayColor)
                        eventList.add(weatherEvent)
                        dayWiseEventMap[keyStartTime] = eventList
                        //schedule notification
                        scheduleAlarm(weatherEvent)
                    }
                } else {
                    // Split entry: the first part goes under the start day, ending at 23:59 of that day.
                    // The second part goes under the end day, starting at its midnight. Days
                    // strictly between the two get nothing.
                    val title = getDeliveryTypeLabel(schedule.deliveryTypeCd) +" (" + startTime + " - " + endTime + ")"
                    // For example, 22:00 Mon to 02:00 Tue gives a titled Monday event from 22:00
                    // to 23:59:00, with an alarm, and an untitled Tuesday event from 00:00 to
                    // 02:00. The clone leaves startDay itself at midnight, and seconds and
                    // milliseconds stay zero from it.
                    val startDayEnd = startDay.clone() as Calendar
                    startDayEnd.set(Calendar.HOUR_OF_DAY, 23)
                    startDayEnd.set(Calendar.MINUTE, 59)

                    if (dayWiseEventMap.containsKey(keyStartTime)) {
                        val weatherEvent = CalendarEvent(1L, start, startDayEnd, title, "", dayColor)
                        try {
                            eventList = dayWiseEventMap[keyStartTime]!!
                            eventList.add(weatherEvent)
                            scheduleAlarm(weatherEvent)
                        } catch (e: Exception) {
                            Logger5.e("BreakScheduleFragmentPresenter", e.message)
                        }

                    } else {
                        val weatherEvent = CalendarEvent(1L, start, startDayEnd, title, "", dayColor)
                        eventList = LinkedList<CalendarEvent>()
                        eventList.add(weatherEvent)
                        dayWiseEventMap[keyStartTime] = eventList
                        //schedule notification
                        scheduleAlarm(weatherEvent)
                    }
                    if (dayWiseEventMap.containsKey(keyEndTime)) {
                        // The end-day part has an empty title, starts at that day's midnight and
                        // gets no alarm, so only the first part of a split entry notifies.
                        val weatherEvent = CalendarEvent(1L, endDay, end, "", "", dayColor)
                        try {
                            eventList = dayWiseEventMap[keyEndTime]!!
                            eventList.add(weatherEvent)
                        } catch (e: Exception) {
                            Logger5.e("BreakScheduleFragmentPresenter", e.message)
                        }

                    } else {
                        val weatherEvent = CalendarEvent(1L, endDay, end, "", "", dayColor)
                        eventList = LinkedList<CalendarEvent>()
                        eventList.add(weatherEvent)
                        dayWiseEventMap[keyEndTime] = eventList
                    }

                }
            }

        }else {
            // This layout needs at least two trips. With null, zero or one trip no day is added
            // and the view gets an empty list.
            if (trips != null && trips.size > 1) {

                //Start date - first trip
                val start = trips[0]
                //end date - last trip
                val end = trips[trips.size - 1]

                //start date cal ins
                val startDate: Calendar = Calendar.getInstance(Locale.getDefault())
                // The range runs from the first list element's start to the last element's end in
                // list order; the list is not sorted here.
                startDate.timeInMillis = start.calculatedStartDt
                //end date cal ins
                val endDate: Calendar = Calendar.getInstance(Locale.getDefault())
                endDate.timeInMillis = end.calculatedEndDt

                // Loop until the intermediate day is no longer before the end day
                while (startDate.before(endDate)) {
                    // startDate keeps its time of day while stepping, so the end day gets a
                    // placeholder only if that time is before the end time. For example, start Mon
                    // 10:00 and end Wed 09:00 gives Mon and Tue, while an end of Wed 11:00 adds
                    // Wed too.
                    val currentDate = startDate.getTime()
                    val startOfDay: Calendar = Calendar.getInstance(Locale.getDefault())
                    startOfDay.timeInMillis = currentDate.time
                    startOfDay.set(Calendar.HOUR_OF_DAY, 0)
                    startOfDay.set(Calendar.MINUTE, 0)
                    startOfDay.set(Calendar.SECOND, 0)
                    startOfDay.set(Calendar.MILLISECOND, 0)
                    // The placeholder starts and ends at the same midnight, with no title and the
                    // transparent color, marking a day in range with nothing scheduled.
                    val event = CalendarEvent(1L, startOfDay, startOfDay, "", "", defaultColor)
                    eventList = LinkedList<CalendarEvent>()
                    eventList.add(event)
                    dayWiseEventMap.put(startOfDay.getTimeInMillis(), eventList)
                    // Add 1 day to the date to move to the next day.
                    startDate.add(Calendar.DATE, 1)
                }


                // Trip events are collected separately so that one putAll below can replace the
                // placeholder lists, instead of appending after the placeholder.
                val fullDayEventMap = HashMap<Long, LinkedList<CalendarEvent>>()
                // Uses the same per-day and split logic as the per-entry branch, except that trips
                // which have already ended are not skipped and still go through scheduleAlarm.
                for (i in trips.indices) {

                    val schedule = trips[i]
                    //start time
                    val start = Calendar.getInstance(Locale.getDefault())
                    start.timeInMillis = schedule.calculatedStartDt

                    val amPmValue: Int = start.get(Calendar.AM_PM)

                    val startTime = DateUtils2.formatDate(schedule.calculatedStartDt, "hh:mm a")
                    Logger5.e("BreakScheduleFragmentPresenter", "amPmValue : " + amPmValue + "strDate : " + startTime)

                    val startDay: Calendar = Calendar.getInstance(Locale.getDefault())
                    startDay.timeInMillis = schedule.calculatedStartDt
                    startDay.set(Calendar.HOUR_OF_DAY, 0)
                    startDay.set(Calendar.MINUTE, 0)
                    startDay.set(Calendar.SECOND, 0)
                    startDay.set(Calendar.MILLISECOND, 0)
                    val keyStartTime = startDay.getTimeInMillis()


                    //end time
                    val end = Calendar.getInstance(Locale.getDefault())
                    end.timeInMillis = schedule.calculatedEndDt

                    val endTime = DateUtils2.formatDate(schedule.calculatedEndDt, "hh:mm a")
                    val endDay: Calendar = Calendar.getInstance(Locale.getDefault())
                    endDay.timeInMillis = schedule.calculatedEndDt
                    endDay.set(Calendar.HOUR_OF_DAY, 0)
                    endDay.set(Calendar.MINUTE, 0)
                    endDay.set(Calendar.SECOND, 0)
                    endDay.set(Calendar.MILLISECOND, 0)
                    val keyEndTime = endDay.getTimeInMillis()


                    eventList = LinkedList<CalendarEvent>()
                    if (start.get(Calendar.YEAR) == end.get(Calendar.YEAR) && start.get(Calendar.DAY_OF_YEAR) == end.get(Calendar.DAY_OF_YEAR)) {
                        val title = getDeliveryTypeLabel(schedule.deliveryTypeCd) +" (" + startTime + " - " + endTime + ")"

                        if (fullDayEventMap.containsKey(keyStartTime)) {
                            val weatherEvent = CalendarEvent(1L, start, end, title, "", dayColor)
                            try {
                                eventList = fullDayEventMap.get(keyStartTime)!!
                                eventList.add(weatherEvent)
                                scheduleAlarm(weatherEvent)
                            } catch (e: Exception) {
                                Logger5.e("BreakScheduleFragmentPresenter", e.message)
                            }

                        } else {
                            val weatherEvent = CalendarEvent(1L, start, end, title, "", dayColor)
                            eventList.add(weatherEvent)
                            fullDayEventMap[keyStartTime] = eventList
                            //schedule notification
                            scheduleAlarm(weatherEvent)
                        }
                    } else {
                        val title = getDeliveryTypeLabel(schedule.deliveryTypeCd) +" (" + startTime + " - " + endTime + ")"
                        val startDayEnd = startDay.clone() as Calendar
                        startDayEnd.set(Calendar.HOUR_OF_DAY, 23)
                        startDayEnd.set(Calendar.MINUTE, 59)

                        if (fullDayEventMap.containsKey(keyStartTime)) {
                            val weatherEvent = CalendarEvent(1L, start, startDayEnd, title, "", dayColor)
                            try {
                                eventList = fullDayEventMap.get(keyStartTime)!!
                                eventList.add(weatherEvent)
                                scheduleAlarm(weatherEvent)
                            } catch (e: Exception) {
                                Logger5.e("BreakScheduleFragmentPresenter", e.message)
                            }

                        } else {
                            val weatherEvent = CalendarEvent(1L, start, startDayEnd, title, "", dayColor)
                            eventList = LinkedList<CalendarEvent>()
                            eventList.add(weatherEvent)
                            fullDayEventMap.put(keyStartTime, eventList)
                            //schedule notification
                            scheduleAlarm(weatherEvent)
                        }
                        if (fullDayEventMap.containsKey(keyEndTime)) {
                            val weatherEvent = CalendarEvent(1L, endDay, end, "", "", dayColor)
                            try {
                                eventList = fullDayEventMap.get(keyEndTime)!!
                                eventList.add(weatherEvent)
                            } catch (e: Exception) {
                                Logger5.e("BreakScheduleFragmentPresenter", e.message)
                            }

                        } else {
                            val weatherEvent = CalendarEvent(1L, endDay, end, "", "", dayColor)
                            eventList = LinkedList<CalendarEvent>()
                            eventList.add(weatherEvent)
                            fullDayEventMap.put(keyEndTime, eventList)
                        }

                    }
                }

                // A day with trips loses its placeholder because its whole list is replaced rather
                // than merged. Trip days outside the placeholder range are added as new keys.
                dayWiseEventMap.putAll(fullDayEventMap)
                Logger5.e("BreakScheduleFragmentPresenter", "dayWiseEventMap : " + dayWiseEventMap)

            }
        }


        // The TreeMap orders keys ascending, so days come out in date order whatever order the
        // HashMap held them in.
        val sortedEventMap = TreeMap(dayWiseEventMap)
        Logger5.e("BreakScheduleFragmentPresenter", "treeMap : " + sortedEventMap)

        for ((key, value) in sortedEventMap) {
            // Each midnight key becomes a header date of day, month name and year. The map's list
            // is handed over as is, without copying.
            val strDate = DateUtils2.formatDate(key, "dd MMMM yyyy")
            val  dayEvents = DayEvents()
            dayEvents.date = strDate
            dayEvents.events = value
            dayEventList.add(dayEvents)
        }

        // Reached on every path through this method, including with an empty list when no trip
        // qualifies.
        mView.onItemsLoaded(dayEventList)

    }

    /**
     * The match ignores case, so "break" or "Off-Duty" also match. Each label is looked up in the
     * labels repository with a string resource passed alongside, and any other code, including an
     * empty one, gives "".
     */
    fun getDeliveryTypeLabel(deliveryTypeCd: String): String {
        if (!TextUtils.isEmpty(deliveryTypeCd) && deliveryTypeCd.equals("BREAK", true)) {
            return CommonUtility.getLabel("break",context.getResources().getString(R.string.label_break), labelsRepository,false)
        } else if (!TextUtils.isEmpty(deliveryTypeCd) && deliveryTypeCd.equals("OFF-DUTY", true)) {
            return CommonUtility.getLabel("off_duty",context.getResources().getString(R.string.label_off_duty), labelsRepository,false)
        } else {
            return ""
        }
    }

    /**
     * The alarm opens SplashActivity through an activity PendingIntent. It is set with RTC_WAKEUP,
     * so its time is wall-clock ms.
     */
    fun scheduleAlarm(event: CalendarEvent) {
        // fire 10 minutes before the event starts
        val cal = Calendar.getInstance(Locale.getDefault())
        // For example, an event at 1,700,000,600,000 ms gets its alarm at 1,700,000,000,000 ms and
        // request code 28,333,333.
        cal.timeInMillis = event.startTime.getTimeInMillis() - 600000L
        val intent = Intent(context, SplashActivity::class.java)
        // The request code is taken from the alarm minute, so events at different times keep
        // their own alarms.
        val mBroadcast =
            PendingIntent.getActivity(context, (cal.timeInMillis / 60000L).toInt(), intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        // Only the AlarmManager lookup and set are guarded; a failure there logs a warning and the
        // event gets no notification.
        try {
            val mAlarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            mAlarmManager.set(AlarmManager.RTC_WAKEUP, cal.timeInMillis, mBroadcast)
        } catch (e: Exception) {
            Logger5.logWarning("BreakScheduleFragmentPresenter", "No notification triggered")
        }
    }


}
