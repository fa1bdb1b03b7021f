/*
 * Binds one row per CalendarDay showing weekday, day of month and trip count, coloured by
 * selection. A click moves the single selection to the tapped day and redraws only the rows that
 * changed.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R

/**
 * The trips screen's horizontal calendar: seven days fill the width left between the previous and
 * next arrows (arrowWidth each). Tapping a day selects it and tells the screen, when the context
 * is an OnDateSelectedListener.
 */
class HorizontalCalendarAdapter(
    private val mContext: Context,
    private val days: List<CalendarDay>,
    arrowWidth: Int
) : RecyclerView.Adapter<HorizontalCalendarAdapter.DayViewHolder>() {

    /** Told which day (its start in millis) was picked in the calendar. */
    interface OnDateSelectedListener {
        fun onDateSelected(dateMillis: Long)
    }

    /**
     * Example: a 1080 px screen with 120 px arrows gives (1080 - 240) / 7 = 120 px per day. A
     * negative arrowWidth counts as 0, and integer division drops any remainder.
     */
    private val itemWidth: Int =
        (mContext.resources.displayMetrics.widthPixels - 2 * Math.max(arrowWidth, 0)) / VISIBLE_DAYS

    inner class DayViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val llCalendarDay: LinearLayout = v.findViewById(R.id.llCalendarDay)
        val tvDayName: TextView = v.findViewById(R.id.tvCalendarDayName)
        val tvDate: TextView = v.findViewById(R.id.tvCalendarDate)
        val tvTripCount: TextView = v.findViewById(R.id.tvCalendarTripCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_horizontal_calendar, parent, false)
        // Each row is forced to that width so exactly seven days share the space between the
        // arrows.
        view.layoutParams.width = itemWidth
        return DayViewHolder(view)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val day = days[position]
        holder.tvDayName.text = DateUtils2.formatDate(day.dateMillis, "EEE")
        holder.tvDate.text = DateUtils2.formatDate(day.dateMillis, "dd")
        holder.tvTripCount.text = if (day.tripCount > 0) day.tripCount.toString() else ""
        val textColor = ContextCompat.getColor(mContext, if (day.isSelected) R.color.white else R.color.black)
        holder.tvDayName.setTextColor(textColor)
        holder.tvDate.setTextColor(textColor)
        holder.tvTripCount.setTextColor(textColor)
        holder.llCalendarDay.setBackgroundColor(
            if (day.isSelected) ContextCompat.getColor(mContext, R.color.themePurple) else 0
        )
        holder.llCalendarDay.setOnClickListener {
            // The position is read at click time because the bound position can be stale after
            // items change. NO_POSITION, returned while the row is removed or laid out anew, is
            // ignored.
            val clicked = holder.adapterPosition
            if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
            // Mutates the caller's CalendarDay objects, so the days list and this adapter share
            // selection state; only previously selected rows are redrawn.
            for (i in days.indices) {
                if (days[i].isSelected && i != clicked) {
                    days[i].isSelected = false
                    notifyItemChanged(i)
                }
            }
            // Tapping the day already selected still redraws it and notifies the listener again.
            days[clicked].isSelected = true
            notifyItemChanged(clicked)
            (mContext as? OnDateSelectedListener)?.onDateSelected(days[clicked].dateMillis)
        }
    }

    override fun getItemCount(): Int {
        return days.size
    }

    companion object {
        private const val VISIBLE_DAYS = 7
    }
}
