/*
 * Shows a searchable list of ops manager subscribers in a RecyclerView and opens a chat screen for
 * the one tapped. The full list is kept in mDataFilter, and userList holds what is on screen. The
 * Filter builds a new list from the full one, and publishResults swaps it into userList, redraws
 * and tells the callback whether to show the empty state. Binding and the item count both read
 * userList, so they follow the latest filter result.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.EntityDetailsModel
import com.norvalia.tracknext.ui.dashboard.fragmentInbox.InboxFragment
import com.norvalia.tracknext.ui.messages.MessagesActivity

class OpsManagerAdapter(
        private var mContext: Activity,
        private var userList: List<EntityDetailsModel.DataBean.EntitySubscribersBean>,
        private var mSearchOpsManageAdapterCallback: SearchOpsManageAdapterCallback

) : RecyclerView.Adapter<OpsManagerAdapter.ViewHolder>(), Filterable {

    /**
     * The full list captured at construction. Every search starts from it, so a query never
     * narrows an already filtered list.
     */
    private var mDataFilter: List<EntityDetailsModel.DataBean.EntitySubscribersBean> = userList

    /**
     * Opens MessagesActivity in chat mode for one subscriber, with its entityId as a Long under
     * the shipment id key and a fixed unread count of 1.
     */
    fun openMessages(entityDetailsModel: EntityDetailsModel.DataBean.EntitySubscribersBean, view: View) {

        val intent = Intent(mContext, MessagesActivity::class.java)
        intent.putExtra("IS_DATA_LOADING", false)
        intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, entityDetailsModel.entityId.toLong())
        intent.putExtra("ENTITYNAME", entityDetailsModel.entityName)
        intent.putExtra("UNREAD_COUNT", 1)
        intent.putExtra("FROM", InboxFragment.InboxMessageType.CHAT)
        intent.putExtra("OpsScreen", true)
        CommonUtility.startActivitySafely(mContext, intent)

    }



    /**
     * Each holder inflates item_ops_manager and looks up its views once, so they are reused when
     * the row is rebound.
     */
    class ViewHolder(inflater: LayoutInflater, parent: ViewGroup, mContext: Activity) :
            RecyclerView.ViewHolder(inflater.inflate(R.layout.item_ops_manager, parent, false)) {
        private val tvOpsManagerName: TextView? = itemView.findViewById(R.id.tv_ops_manager_name)
        private val tvActive: TextView? = itemView.findViewById(R.id.tv_active)


        /**
         * Only the name is written, and only when the layout has that view.
         */
        fun bind(entityDetailsModel: EntityDetailsModel.DataBean.EntitySubscribersBean) {



            if (tvOpsManagerName != null) {
                tvOpsManagerName.text = entityDetailsModel.entityName
            }
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Reads from userList, the current filtered list, so positions match what getItemCount
        // reports.
        val entityDetailsModel = userList[position]

        holder.bind(entityDetailsModel)

        // A new listener is set on every bind so it captures this row's item and not the one a
        // recycled view showed before.
        holder.itemView.setOnClickListener { view -> openMessages(entityDetailsModel, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater, parent, mContext)
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            /**
             * Runs off the main thread under Android's Filter contract. An empty query returns the
             * full list; otherwise it keeps entries whose name contains the query, ignoring case,
             * so "ann" matches "Joanna".
             */
            public override fun performFiltering(constraint: CharSequence): Filter.FilterResults {
                val charString = constraint.toString()
                val filteredResult = if (charString.isEmpty()) {
                    mDataFilter
                } else {
                    val filteredList = ArrayList<EntityDetailsModel.DataBean.EntitySubscribersBean>()
                    for (data in mDataFilter) {
                        try {
                            if (data.entityName.lowercase().contains(charString.lowercase(), false)) {
                                filteredList.add(data)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    filteredList

                }
                val filterResults = Filter.FilterResults()
                filterResults.values = filteredResult
                return filterResults
            }

            public override fun publishResults(constraint: CharSequence, results: Filter.FilterResults) {
                // The list is always redrawn. With no matches, the callback also shows
                // the empty state.
                userList = results.values as List<EntityDetailsModel.DataBean.EntitySubscribersBean>
                notifyDataSetChanged()
                if (userList.isNotEmpty()) {
                    mSearchOpsManageAdapterCallback.hideNoOpsManager()
                    Logger5.logDebug("mSearchOpsManageAdapterCallback : ", "hideNoOpsManager")
                } else {
                    mSearchOpsManageAdapterCallback.displayNoOpsManager()
                    Logger5.logDebug("mSearchOpsManageAdapterCallback : ", "dipsplayNoOpsManager")
                }
            }
        }
    }

    /**
     * Counts the filtered list, so it drops to zero when a search matches nothing.
     */
    override fun getItemCount(): Int {
        return userList.size
    }

}
