/*
 * Rows are built in code rather than inflated: each is a vertical LinearLayout holding a message
 * TextView above a date TextView. onCreateViewHolder builds that empty row once per holder.
 * onBindViewHolder fills it from the list given to the constructor, so that list decides what is
 * shown. A null list gives zero rows.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of the notification history list: each shows the notification's message and its date in
 * dateFormat; unread rows (isReadFl "N") are bold. Tapping a row hands its item to the callback.
 */
class NotificationHistoryAdapter(
    private val context: Context,
    private val items: MutableList<NotificationResponse.NotificationItem>?,
    private val dateFormat: String?,
    private val callback: NotificationItemClickListener
) : RecyclerView.Adapter<NotificationHistoryAdapter.RowHolder>() {

    /**
     * Keeps the two TextViews so binding reaches them without searching the row's children.
     */
    class RowHolder(row: LinearLayout, val message: TextView, val date: TextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.VERTICAL
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        /**
         * Converts 12 dp to pixels; at density 2.0 this is 24 px per side, truncated by toInt.
         */
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        row.setPadding(padding, padding, padding, padding)
        val message = TextView(context)
        val date = TextView(context)
        row.addView(message)
        row.addView(date)
        return RowHolder(row, message, date)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        // The !! cannot fail, since getItemCount returns 0 for a null list and no position is then
        // bound.
        val item = items!![position]
        holder.message.text = item.message
        // Both typefaces are set because holders are recycled; without the NORMAL branch a row
        // reused after an unread item would stay bold.
        holder.message.setTypeface(null, if (item.isReadFl == "N") Typeface.BOLD else Typeface.NORMAL)
        // Clearing the date when dateFormat is null keeps a recycled row from showing an earlier
        // date.
        holder.date.text = if (dateFormat != null) DateUtils2.formatDate(item.notificationDate, dateFormat) else ""
        // Each bind replaces the listener, so a tap reports the item bound last, not the holder's
        // first item.
        holder.itemView.setOnClickListener { callback.onActionSelected(item) }
    }

    override fun getItemCount(): Int = items?.size ?: 0
}
