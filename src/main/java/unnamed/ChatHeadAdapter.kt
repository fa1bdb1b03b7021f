/*
 * Shows a RecyclerView list of conversation heads, one row per MessageModel, with the list sorted
 * newest first by created date when the adapter is built. Two lists share this state: mData holds
 * the full set, and mDataFiltered is what gets counted and bound. setMessages replaces both with
 * the caller's list and does not sort it, while the filter searches mData and publishes its result
 * into mDataFiltered. Binding takes labels from CommonUtility.getLabel with string-resource
 * fallbacks and draws a "temp_id" message as a no-comments placeholder. Row clicks and filter
 * results are reported to the MessageClickListener.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.MessageModel
import com.norvalia.tracknext.ui.dashboard.fragmentInbox.InboxFragment
import com.norvalia.tracknext.ui.orderDetails.fragmentOrderComment.OrderCommentAdapter
import java.util.LinkedList
import java.util.Locale

class ChatHeadAdapter(
    private val mContext: Context,
    private var mData: LinkedList<MessageModel?>,
    private val clientPropertyRepository: ClientPropertyRepository,
    private val labelsRepository: LabelsRepository,
    listener: MessageClickListener,
    messageType: InboxFragment.InboxMessageType,
    userId: String
) : RecyclerView.Adapter<ChatHeadAdapter.ChatHeadViewHolder>(), Filterable {
    /**
     * The rows that are actually counted and bound; after init this is the same list object as
     * mData until a filter publishes or setMessages runs.
     */
    private var mDataFiltered: LinkedList<MessageModel?>
    private var searchQueryString: String? = null
    private val messageClickListener: MessageClickListener = listener
    private val mMessageType: InboxFragment.InboxMessageType = messageType
    private val mUserId: String = userId

    init {
        // Sorts the caller's list in place. Every element must be non-null, because the comparator
        // dereferences both arguments with !!.
        mData.sortWith { order1, order2 ->
            compareByCreatedDate(order1, order2)
        }
        // Shares the reference rather than copying the list, so changes to one are seen through
        // the other.
        mDataFiltered = mData
    }


    companion object {
        /**
         * The simple class name, used as the tag for every log call here.
         */
        val TAG = ChatHeadAdapter::class.java.simpleName
    }


    /**
     * entityId and entityName may be passed on as null, but the model itself must be non-null
     * because unreadCount is read with !!.
     */
    private fun onMessageClick(messageModel: MessageModel?, view: View) {
        messageClickListener.onEvent(
            messageModel?.entityId?.toLong(),
            messageModel?.entityName,
            messageModel!!.unreadCount
        )
    }

    /**
     * Builds "<day>, <time>", where the day part is a localized Today label, a Yesterday label, or
     * a date formatted with the client properties.
     */
    fun formatMessageTime(
        clientPropertyRepository: ClientPropertyRepository,
        estTime: Long
    ): String {
        val time = DateUtil.formatTime(mContext, estTime)

        //Today, Yesterday or date Format
        val day: String = when {
            DateUtils.isToday(estTime) -> {
                CommonUtility.getLabel("TODAY", mContext.resources.getString(R.string.TODAY), labelsRepository)
            }
            // Adding one day to a timestamp from yesterday lands on today, so this detects
            // yesterday; for example, yesterday at 22:00 plus 24 h is today at 22:00.
            DateUtils.isToday(estTime + DateUtils.DAY_IN_MILLIS) -> {
                CommonUtility.getLabel("Yesterday", mContext.resources.getString(R.string.Yesterday), labelsRepository)
            }
            else -> {
                DateUtil.formatDate(mContext, estTime, clientPropertyRepository)
            }
        }
        return "$day, $time"
    }


    /**
     * Any active filter is dropped because both lists become the caller's list, and the order is
     * kept exactly as given.
     */
    fun setMessages(messageModelList: LinkedList<MessageModel?>) {
        Logger.debug(TAG, "notifyDataUpdate: " + messageModelList.size + " " + mMessageType.name)
        this.mData = messageModelList
        this.mDataFiltered = messageModelList
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(viewHolder: ChatHeadViewHolder, position: Int) {
        // A position past the bound list binds nothing, which leaves the recycled row's earlier
        // content in place.
        if (position < mDataFiltered.size) {
            val messageModel = mDataFiltered[position]

            // mUserId is non-null, so a null author id compares as not equal and the author's
            // entity name is used instead of the "You" label.
            val author = if (mUserId
                    .equals(messageModel?.author?.entityId, ignoreCase = true)
            ) {
                CommonUtility.getLabel("You", mContext.resources.getString(R.string.You), labelsRepository)
            } else {
                messageModel?.author?.entityName
            }
            // A null or empty body becomes "" before it is formatted with the message tags.
            val body = if (TextUtils.isEmpty(messageModel?.messageBody)) {
                ""
            } else {
                messageModel?.messageBody
            }


            Logger.info(TAG, "messageModel.getTags() : ${messageModel?.tags}")
            // This is built for every row but shown only in the non-placeholder branch below.
            val latestMessage =
                author + ": " + OrderCommentAdapter.formatComment(mContext, body, messageModel?.tags, false)

            // COMMENT inboxes always show the order box icon. Other types show the web-user icon
            // when the author type matches "WEBUSER" case-insensitively, and the mobile-user icon
            // otherwise, including when the type is null.
            if (mMessageType === InboxFragment.InboxMessageType.COMMENT) {
                viewHolder.ivMessageType.setImageDrawable(
                    ContextCompat.getDrawable(mContext, R.drawable.ic_order_box))
            } else {
                viewHolder.ivMessageType
                    .setImageDrawable(
                        if (messageModel?.author?.entityType != null &&
                            messageModel?.author?.entityType
                                .equals("WEBUSER", ignoreCase = true)
                        )
                            ContextCompat.getDrawable(mContext, R.drawable.ic_web_user)
                        else
                            ContextCompat.getDrawable(mContext, R.drawable.ic_mobile_user)
                    )
            }


            viewHolder.tvHeader.text = messageModel?.entityName

            // The text is set even when the count stays hidden; visibility is decided further
            // down.
            viewHolder.tvUnreadCount.text = messageModel?.unreadCount.toString()

            // The attachment icon shows only for a non-null, non-empty list, and both other cases
            // set GONE, so a recycled row never keeps an old icon.
            messageModel?.attachments?.let {
                if (it.isNotEmpty() && it.size > 0) {
                    viewHolder.ivAttachment
                        .setImageDrawable(AppCompatResources.getDrawable(mContext,
                            R.drawable.ic_attachment_rotated))
                    viewHolder.ivAttachment.visibility = View.VISIBLE
                } else {
                    viewHolder.ivAttachment.visibility = View.GONE
                }
            } ?: run {
                viewHolder.ivAttachment.visibility = View.GONE
            }

            // A null messageId does not match, because equals on a null receiver with a non-null
            // argument returns false.
            if (messageModel?.messageId.equals("temp_id", ignoreCase = true)) {
                // Recreating the typeface as NORMAL clears bold left over from an unread row this
                // view held before.
                viewHolder.tvHeader.setTypeface(Typeface.create(viewHolder.tvHeader.typeface, Typeface.NORMAL), Typeface.NORMAL)
                viewHolder.tvUnreadCount.visibility = View.INVISIBLE
                viewHolder.tvTime.visibility = View.INVISIBLE
                viewHolder.tvLatestText.text =
                    CommonUtility.getLabel("NO_COMMENTS",
                        mContext.resources.getString(R.string.No_Comments_Found_for_order), labelsRepository)
                viewHolder.tvLatestText
                    .setTextColor(ContextCompat.getColor(mContext, R.color.warm_grey))
                viewHolder.tvLatestText
                    .setTypeface(viewHolder.tvLatestText.typeface, Typeface.ITALIC)
            } else {
                // Non-placeholder rows need a non-null model. Rows with unread messages get a bold
                // header and text and a visible count; all others are reset to normal.
                val unreadCount: Int = messageModel!!.unreadCount
                if (unreadCount > 0) {
                    viewHolder.tvHeader.setTypeface(viewHolder.tvHeader.typeface, Typeface.BOLD)
                    viewHolder.tvLatestText.setTypeface(viewHolder.tvLatestText.typeface, Typeface.BOLD)
                    viewHolder.tvUnreadCount.visibility = View.VISIBLE
                } else {
                    viewHolder.tvHeader.setTypeface(Typeface.create(viewHolder.tvHeader.typeface, Typeface.NORMAL), Typeface.NORMAL)
                    viewHolder.tvLatestText.setTypeface(Typeface.create(viewHolder.tvLatestText.typeface, Typeface.NORMAL), Typeface.NORMAL)
                    viewHolder.tvUnreadCount.visibility = View.INVISIBLE
                }
                viewHolder.tvTime.visibility = View.VISIBLE
                // createdOnDate is turned into Long milliseconds, the form DateUtils.isToday
                // expects.
                viewHolder.tvTime.text = formatMessageTime(clientPropertyRepository, messageModel.createdOnDate.toLong())
                viewHolder
                    .tvLatestText.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                viewHolder.tvLatestText.text = latestMessage
            }

            // The listener is replaced on every bind, so a recycled row reports the model it now
            // shows.
            viewHolder.rlChatHead.setOnClickListener { view ->
                onMessageClick(messageModel, view)
            }
        }
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatHeadViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_chathead, parent, false)
        return ChatHeadViewHolder(view)
    }

    // Newest first
    private fun compareByCreatedDate(order1: MessageModel?, order2: MessageModel?): Int {
        // The arguments are swapped to sort in descending order; for createdOnDate 200 versus 100,
        // compare(100, 200) is -1, which puts the 200 message first.
        return java.lang.Long.compare(order2!!.createdOnDate.toLong(), order1!!.createdOnDate.toLong())
    }

    /**
     * Returns the full unfiltered list, which is what the filter searches, not the subset on
     * screen.
     */
    val latestTextView: LinkedList<MessageModel?>
        get() = mData

    /**
     * Returns a new filter on each call; android.widget.Filter runs performFiltering off the main
     * thread and publishResults on it.
     */
    override fun getFilter(): Filter {
        return ChatHead2Filter()
    }

    /**
     * Counts the filtered list, so the item count shrinks while a search is active.
     */
    override fun getItemCount(): Int {
        return mDataFiltered.size
    }

    /**
     * Looks up each child view once per inflated row so that binding reuses the references.
     */
    class ChatHeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rlChatHead: RelativeLayout = itemView.findViewById(R.id.rlChatHead)
        var ivMessageType: ImageView = itemView.findViewById(R.id.ivMessageType)
        var tvHeader: TextView = itemView.findViewById(R.id.tvHeader)
        var tvTime: TextView = itemView.findViewById(R.id.tvTime)
        var tvLatestText: TextView = itemView.findViewById(R.id.tvLatestText)
        var tvUnreadCount: TextView = itemView.findViewById(R.id.tvUnreadCount)
        var ivAttachment: ImageView = itemView.findViewById(R.id.ivAttachment)
    }

    inner class ChatHead2Filter : Filter() {
        /**
         * An empty query returns mData itself, which restores the full list; any other query
         * builds a new list of matches in mData order.
         */
        override fun performFiltering(charSequence: CharSequence): FilterResults {

            val searchStr = charSequence.toString()
            val filtered = if (searchStr.isEmpty()) {
                latestTextView
            } else {
                val filteredList = LinkedList<MessageModel?>()
                for (message in latestTextView) {
                    try {
                        // Case-insensitive match on body, author name, then entity name. A null
                        // field counts as no match for that field.
                        if (message?.messageBody?.lowercase(Locale.getDefault())
                                ?.contains(searchStr.lowercase(Locale.getDefault())) == true
                                ||
                                message?.author?.entityName?.lowercase(Locale.getDefault())
                                    ?.contains(searchStr.lowercase(Locale.getDefault())) == true
                                ||
                                message?.entityName?.lowercase(Locale.getDefault())
                                    ?.contains(searchStr.lowercase(Locale.getDefault())) == true
                        ) {
                            filteredList.add(message)
                        }
                    } catch (ex: Exception) {
                        Logger.error(TAG, ex.message)
                    }
                }
                filteredList
            }


            val filterResults = FilterResults()
            filterResults.values = filtered
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // Both branches of performFiltering produce a LinkedList, which is what this cast
            // relies on.
            mDataFiltered = filterResults.values as LinkedList<MessageModel?>
            // The listener stays enabled only while at least one row matches.
            if (mDataFiltered.size > 0) messageClickListener.setEnabled(true) else messageClickListener.setEnabled(false)
            notifyDataSetChanged()
        }
    }
}
