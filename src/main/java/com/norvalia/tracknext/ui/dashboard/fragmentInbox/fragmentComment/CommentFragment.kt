/*
 * Shows the signed-in mobile user's conversation heads, either comments on orders or chats with
 * users, read live from the realtime database node chat_comments/MOBILEUSER-<userId>. onCreate
 * reads the type, origin and optional shipment ids from the arguments. onCreateView binds the
 * views, resolves the user and inbox id, and attaches a value listener whose callbacks parse every
 * child into messageMap, add placeholder rows in DETAILS mode, filter by entity type and hand the
 * list to ChatHeadAdapter. The first non-empty result creates the adapter and attaches a child
 * listener that keeps messageMap in step with later adds, changes and removals. Row clicks go
 * through onEvent to openMessageThread, and onDestroy detaches the listeners.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentInbox.fragmentComment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.dataSource.domain.MessageModel
import com.norvalia.tracknext.dataSource.domain.response.UserResponse
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.dashboard.fragmentInbox.InboxFragment
import com.norvalia.tracknext.ui.dashboard.fragmentInbox.InboxFragment.InboxMessageType
import com.norvalia.tracknext.ui.messages.MessagesActivity
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import javax.inject.Inject
import unnamed.AnalyticsUtility
import unnamed.BaseFragment
import unnamed.ClientPropertyRepository
import unnamed.CommentPresenter
import unnamed.CommonUtility
import unnamed.FirebaseUtility
import unnamed.LabelsRepository
import androidx.appcompat.app.AppCompatDelegate
import unnamed.Logger5
import unnamed.NorvaLiaConstants
import unnamed.MessageClickListener
import unnamed.ShipmentLocationRepository2
import unnamed.UserRepository
import unnamed.ViewDependency
import unnamed.ChatHeadAdapter

// Class representing a list of ChatMessages.
class CommentFragment : CommentFragmentBase(), ViewDependency, MessageClickListener {

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroy releases it.
     */
    private var unbinder: Unbinder? = null

    private var mLinearLayoutManager: LinearLayoutManager? = null

    @BindView(R.id.empty_placeholder)
    @JvmField
    var emptyPlaceholder: ImageView? = null

    @BindView(R.id.tvNoComments)
    @JvmField
    var tvNoComments: TextView? = null

    /**
     * Container for the empty state; setEnabled, updateEmptyState and the value listener toggle it
     * together with tvNoComments.
     */
    @BindView(R.id.ll_empty_state)
    @JvmField
    var llEmptyState: LinearLayout? = null

    @BindView(R.id.recycler_view)
    @JvmField
    var recyclerView: RecyclerView? = null

    /**
     * Origin passed in the arguments. When it equals "DETAILS", ignoring case, the list is limited
     * to messages whose entityId is in shipmentIdArray and placeholders are added. Tab counts are
     * only reported when it is non-empty and not "DETAILS", so a null origin reports no count.
     */
    private var mFrom: String? = null

    /**
     * Child listener, created only by attachChildListener, which runs when the adapter is first
     * built.
     */
    private var mListener: ChildEventListener? = null

    /**
     * Value listener on the inbox reference; it delivers the whole node on attach and again on
     * every change below it.
     */
    private var mValueEventListener: ValueEventListener? = null

    /**
     * Query ordered by createdOnDate; it is kept so onDestroy can remove listeners from it as well
     * as from the reference.
     */
    private var filter: Query? = null

    /**
     * List last handed to the adapter by the value listener; onResume uses its emptiness to decide
     * whether the search action shows.
     */
    private val messageModelList = LinkedList<MessageModel?>()

    private var mMessageType: InboxMessageType? = null

    /**
     * Source that every displayed list is filtered from, keyed by database child key or by
     * placeholder key "ORDER-<id>". It is never cleared, so a key seen again overwrites its entry
     * and removed children only leave through the child listener.
     */
    private val messageMap = HashMap<String?, MessageModel?>()

    /**
     * Fixed set of shipment ids from the arguments, used only for membership checks in DETAILS
     * mode; code that reads it with !! needs the three-argument newInstance.
     */
    private var shipmentIdArray: LongArray? = null

    /**
     * Mutable copy of the shipment ids that shrinks as real messages arrive; the ids left in it
     * get placeholders. For example, with ids [12, 15] and a message for 15, it becomes [12] and
     * only ORDER-12 is added.
     */
    private var shipmentIdList: ArrayList<Long>? = null

    @Inject
    lateinit var labelsRepository: LabelsRepository
    @Inject
    lateinit var clientPropertyRepository: ClientPropertyRepository

    @Inject
    lateinit var analyticsUtility: AnalyticsUtility
    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var shipmentLocationRepository: ShipmentLocationRepository2

    @Inject
    lateinit var firebaseUtility: FirebaseUtility
    @Inject
    lateinit var commentPresenter: CommentPresenter

    private var mFirebaseDatabaseReference: DatabaseReference? = null

    private var mFirebaseAuth: FirebaseAuth? = null

    private var mFirebaseUser: FirebaseUser? = null

    /**
     * Child name under chat_comments for this user; userId 42 gives "MOBILEUSER-42".
     */
    private var inboxId: String? = null

    /**
     * Stays null until the first non-empty value result. Whether it is null decides if that result
     * builds the adapter and attaches the child listener.
     */
    var adapter: ChatHeadAdapter? = null
        private set

    /**
     * Parent fragment, looked up again before each tab-count update and cleared in onDestroy.
     */
    private var inboxFragment: InboxFragment? = null

    private var currentUserResponse: UserResponse? = null

    /**
     * true hides the empty-state views. false shows them and sets text by mMessageType from
     * CommonUtility.getLocalizedString, passing a label key and a resource string. Other types
     * leave the text as it was.
     */
    override fun setEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            llEmptyState!!.visibility = View.GONE
            tvNoComments!!.visibility = View.GONE
        } else {
            llEmptyState!!.visibility = View.VISIBLE
            tvNoComments!!.visibility = View.VISIBLE
            val context = context
            if (context != null) {
                when (mMessageType) {
                    InboxMessageType.COMMENT -> {
                        tvNoComments!!.text = CommonUtility.getLocalizedString("no_comments_found",
                                context.resources.getString(R.string.no_comments_found), labelsRepository)
                    }
                    InboxMessageType.CHAT -> {
                        tvNoComments!!.text = CommonUtility.getLocalizedString("no_chats_found",
                                context.resources.getString(R.string.no_Chat_Found_on_search), labelsRepository)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {

        super.onAttach(context)

    }

    /**
     * Must run before onCreateView, which relies on mMessageType and mFrom. Without arguments both
     * stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger5.info(_tag, "Open_" + _tag)

        if (arguments != null) {
            mMessageType = requireArguments().getSerializable("TYPE") as InboxMessageType?
            mFrom = requireArguments().getString("FROM")
            // Only DETAILS mode reads the shipment ids, comparing the origin without regard to
            // case.
            if (!TextUtils.isEmpty(mFrom) && mFrom.equals("DETAILS", true)) {


                val longArray = requireArguments().getLongArray(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY)
                shipmentIdArray = longArray
                if (longArray != null) {
                    // Builds the list with CommonUtility.toLongList from the same array; this is
                    // the copy later code shrinks.
                    shipmentIdList = CommonUtility.toLongList(longArray)

                }
            }

        }


    }

    /**
     * Inflates the list layout and binds views before anything touches them. It needs a current
     * auth object and a current user response, since both are dereferenced with !!.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_chathead_list, container, false)

        unbinder = ButterKnife.bind(this, rootView)

        val context = rootView.getContext()
        mFirebaseAuth = firebaseUtility.getAuth()
        mFirebaseUser = mFirebaseAuth!!.currentUser
        mLinearLayoutManager = LinearLayoutManager(context)
        currentUserResponse = userRepository.getCurrentUser()
        // Each user has one inbox node, and this id names it.
        inboxId = "MOBILEUSER-" + currentUserResponse!!.userId


        // Shows the empty state until the first data callback replaces it.
        updateEmptyState()

        // When the view is recreated and an adapter already exists, it is re-attached to the new
        // RecyclerView with a fresh layout manager and animator.
        adapter?.let {
            recyclerView?.layoutManager = mLinearLayoutManager
            recyclerView?.itemAnimator = DefaultItemAnimator()
            recyclerView?.adapter = it
        }
        // Detaches the previous value listener from the old reference before attachValueListener
        // replaces both the reference and the listener, so two listeners do not fill the same map.
        mValueEventListener?.let { mFirebaseDatabaseReference?.removeEventListener(it) }
        attachValueListener()
        return rootView
    }

    /**
     * Keeps entries whose entityType contains the given type after both are upper-cased in the
     * default locale. "ORDER" therefore matches the placeholders' "ORDERS". Entries with a null
     * entityType are skipped. Order follows HashMap iteration, not createdOnDate.
     */
    fun filterMessagesByType(messageMap: HashMap<String?, MessageModel?>, entityType: String): LinkedList<MessageModel?> {

        val list = LinkedList<MessageModel?>()
        for ((_, value) in messageMap) {

            if (value!!.entityType != null) {

                val type = value.entityType!!.uppercase(Locale.getDefault())
                val newtype = entityType.uppercase(Locale.getDefault())


                if (type.contains(newtype, false)) {
                    list.add(value)
                }
            }

        }

        return list
    }

    /**
     * Always shows the empty-state views, whatever the list holds, and only while the fragment is
     * added. Its label keys differ from those in setEnabled. Any exception, such as views that are
     * not bound, is logged and swallowed.
     */
    fun updateEmptyState() {
        try {
            if (isAdded) {
                llEmptyState!!.visibility = View.VISIBLE
                tvNoComments!!.visibility = View.VISIBLE
                val context = context
                if (context != null) {
                    when (mMessageType) {
                        InboxMessageType.COMMENT -> {
                            tvNoComments!!.text = CommonUtility.getLocalizedString("NO_COMMENTS",
                                    context.resources.getString(R.string.No_Comments_Found_for_order), labelsRepository)
                        }
                        InboxMessageType.CHAT -> {
                            tvNoComments!!.text = CommonUtility.getLocalizedString("NO_CHATS",
                                    context.resources.getString(R.string.No_chats_available), labelsRepository)
                        }
                        else -> {
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger5.error("Comments", e.message)

        }

    }


    /**
     * Tears down the binding and the parent reference, then removes each listener that exists from
     * both the query and the reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
        inboxFragment = null

        Logger5.info("Comments", "LifeCycle method OnDestroy : ")
        // Each listener is removed if it exists. mListener is created only after the first
        // non-empty result.
        if (mFirebaseDatabaseReference != null) {
            filter?.also {
                mListener?.let { l -> it.removeEventListener(l) }

                mValueEventListener?.let { v -> it.removeEventListener(v) }
            }
            mFirebaseDatabaseReference?.also {
                mListener?.let { l -> it.removeEventListener(l) }
                mValueEventListener?.let { v -> it.removeEventListener(v) }
            }

        }
    }

    /**
     * Replaces an entry only if its key is already in the map and the message's messageType equals
     * the given type, ignoring case; new keys are ignored. A null message removes the key. The
     * same string then filters by entityType, so callers passing "ORDER" or "USER" use it for both
     * checks.
     */
    fun updateMessageList(messageMap: HashMap<String?, MessageModel?>, updatedMessage: MessageModel?, updatedMessageKey: String?, messageType: String): LinkedList<MessageModel?> {


        if (updatedMessage?.messageType != null) {
            if (messageMap.containsKey(updatedMessageKey)) {
                if (updatedMessage.messageType.equals(messageType, true)) {
                    messageMap.put(updatedMessageKey, updatedMessage)
                }
            }
        }


        if (updatedMessage == null) {
            messageMap.remove(updatedMessageKey)
        }
        return filterMessagesByType(messageMap, messageType)


    }

    /**
     * A null or empty query does nothing, which leaves any earlier filter in effect. Otherwise it
     * delegates to the adapter's Filter. If no adapter exists yet, the exception is caught and
     * logged.
     */
    fun filterAdapter(mQueryText: String?) {

        try {
            if (mQueryText == null || TextUtils.isEmpty(mQueryText)) {
                //there is no characters available to Search
            } else {
                adapter!!.filter.filter(mQueryText)
            }
        } catch (e: Exception) {
            Logger5.error("Comments", e.message)

        }


    }

    /**
     * Opens MessagesActivity for the tapped row, with the third argument sent under the
     * UNREAD_COUNT extra. Only the COMMENT type, opened from DETAILS, adds FROM_CLUBBED_ORDER.
     * Types other than COMMENT and CHAT do nothing.
     */
    fun openMessageThread(entityId: Long, entityName: String, adapterPosition: Int) {

        if (mMessageType == InboxMessageType.COMMENT) {
            analyticsUtility.logEvent("Comment_Head_Clicked")

            val intent = Intent(context, MessagesActivity::class.java)
            intent.putExtra("IS_DATA_LOADING", false)
            intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, entityId)
            intent.putExtra("ENTITYNAME", entityName)
            intent.putExtra("UNREAD_COUNT", adapterPosition)
            intent.putExtra("FROM", InboxMessageType.COMMENT)
            if (!TextUtils.isEmpty(mFrom) && mFrom.equals("DETAILS", true)) {
                intent.putExtra("FROM_CLUBBED_ORDER", true)
            }
            // The fragment may be detached when the click arrives, so no activity is started then.
            if (activity != null) {
                CommonUtility.startActivitySafely(activity, intent)
            }

        } else if (mMessageType == InboxMessageType.CHAT) {
            analyticsUtility.logEvent("Chat_Head_Clicked")
            val intent = Intent(context, MessagesActivity::class.java)
            intent.putExtra("IS_DATA_LOADING", false)
            intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, entityId)
            intent.putExtra("ENTITYNAME", entityName)
            intent.putExtra("UNREAD_COUNT", adapterPosition)
            intent.putExtra("FROM", InboxMessageType.CHAT)
            if (activity != null) {
                CommonUtility.startActivitySafely(activity, intent)
            }
        }


    }

    /**
     * Clears the recycled view pool only while visible, then runs the adapter's filter with an
     * empty query.
     */
    fun clearListState() {
        if (isVisible) {
            recyclerView?.run { recycledViewPool.clear() }
        }
        adapter?.filter?.also {
            it.filter("")
        }


    }

    /**
     * Does nothing without a signed-in user, and the empty state from onCreateView stays. It needs
     * inboxId, which onCreateView sets first.
     */
    fun attachValueListener() {
        if (mFirebaseUser != null) {
            val application = requireActivity().application
            val trackNextApplication = application as TrackNextApplication
            // One node per user holds every conversation head.
            mFirebaseDatabaseReference = firebaseUtility.database.reference.child("chat_comments").child(inboxId!!)

            // Bounds createdOnDate from a fixed start value up to the current time as a double.
            // The value listener below goes on the reference itself, not on this query.
            filter = mFirebaseDatabaseReference?.orderByChild("createdOnDate")?.startAt(1.3885776E9)?.endAt(System.currentTimeMillis().toDouble())

            mValueEventListener = object : ValueEventListener {
                // Re-reads every child on each callback, so any change anywhere under the inbox
                // rebuilds the whole list.
                override fun onDataChange(dataSnapshot: DataSnapshot) {

                    val comments = dataSnapshot.children
                    for (commentSnapshot in comments) {

                        val messageModel = MessageModel()
                        val authorBean = MessageModel.AuthorBean()
                        val MessageModel_attachmentsBeansBean = MessageModel.AttachmentsBean()
                        // Children without a map or without createdOnDate are skipped. A missing
                        // field read with toString becomes the text "null", so a missing
                        // entityName shows as "null".
                        val map = commentSnapshot.value as HashMap<String, Any>?
                        if (map != null) {
                            if (map["createdOnDate"] != null) {

                                try {
                                    // Any parse failure here, such as a non-numeric unreadCount or
                                    // an author that is not a map, drops the whole child through
                                    // the catch below.
                                    messageModel.createdOnDate = java.lang.Long.parseLong(map["createdOnDate"].toString())
                                    messageModel.isDeleted = java.lang.Boolean.parseBoolean(map["deleted"].toString())
                                    messageModel.entityId = map["entityId"].toString()
                                    messageModel.entityName = map["entityName"].toString()
                                    messageModel.entityType = map["entityType"].toString()
                                    messageModel.messageBody = map["messageBody"].toString()
                                    messageModel.messageId = map["messageId"].toString()
                                    messageModel.messageType = map["messageType"].toString()
                                    messageModel.unreadCount = java.lang.Integer.parseInt(map["unreadCount"].toString())

                                    val authorMap: HashMap<String, Any> = map["author"] as HashMap<String, Any>
                                    authorBean.entityName = authorMap["entityName"].toString()
                                    authorBean.entityType = authorMap["entityType"].toString()
                                    authorBean.entityId = authorMap["entityId"].toString()
                                    messageModel.author = authorBean


                                    // Only the first attachment is kept: three attachments give a
                                    // list of one. An empty or null list gives an empty list, not
                                    // null.
                                    if (map.containsKey("attachments")) {
                                        val attachmentsList = map["attachments"] as List<Any>?
                                        val attachmentsBeanList = ArrayList<MessageModel.AttachmentsBean>()

                                        if (attachmentsList != null && !attachmentsList.isEmpty()) {

                                            val attachmentHashMap = attachmentsList[0] as HashMap<String, Any>
                                            MessageModel_attachmentsBeansBean.attachmentBody = attachmentHashMap["attachmentBody"].toString()
                                            MessageModel_attachmentsBeansBean.attachmentName = attachmentHashMap["attachmentName"].toString()
                                            MessageModel_attachmentsBeansBean.attachmentType = attachmentHashMap["attachmentType"].toString()
                                            // A bad attachmentSize is only logged, and the
                                            // attachment is still added without that size.
                                            try {
                                                MessageModel_attachmentsBeansBean.attachmentSize = java.lang.Long.parseLong(attachmentHashMap["attachmentSize"].toString())
                                            } catch (e: Exception) {
                                                Logger5.error("Comments", e.message)

                                            }

                                            attachmentsBeanList.add(MessageModel_attachmentsBeansBean)
                                        }
                                        messageModel.attachments = attachmentsBeanList
                                    }


                                    // In DETAILS mode, only messages for the given shipments are
                                    // kept. Each real message removes that order's placeholder and
                                    // its id from shipmentIdList, so no new placeholder is made
                                    // for it. A non-numeric entityId throws and the child is
                                    // skipped.
                                    if (!TextUtils.isEmpty(mFrom) && mFrom.equals("DETAILS", true)) {
                                        if (shipmentIdArray!!.contains(java.lang.Long.parseLong(messageModel.entityId))) {
                                            messageMap.put(commentSnapshot.key, messageModel)
                                            messageMap.remove("ORDER-" + java.lang.Long.parseLong(messageModel.entityId))
                                            if (shipmentIdList != null) {
                                                // Kotlin's remove on a MutableList<Long> removes the
                                                // matching value, not an index.
                                                shipmentIdList!!.remove(java.lang.Long.parseLong(messageModel.entityId))

                                            }
                                        }


                                    } else {
                                        messageMap.put(commentSnapshot.key, messageModel)

                                    }

                                } catch (e: Exception) {
                                    Logger5.e("Comments", e.message)

                                }

                            }
                        }
                    }
                    // Adds a placeholder row for each shipment that still has no message. Each
                    // callback recreates it with the current time, and the entityName is null if
                    // getShipmentNames has no entry for that id.
                    if (!TextUtils.isEmpty(mFrom) && mFrom.equals("DETAILS", true)) {

                        val shipmentMap = shipmentLocationRepository.getShipmentNames(shipmentIdArray!!)
                        for (id in shipmentIdList!!) {

                            val messageModel = MessageModel()
                            val authorBean = MessageModel.AuthorBean()


                            authorBean.entityName = "You"

                            authorBean.entityType = "MOBILEUSER"
                            authorBean.entityId = currentUserResponse!!.userId.toString()
                            messageModel.createdOnDate = System.currentTimeMillis()
                            messageModel.isDeleted = false
                            messageModel.entityId = id.toString()
                            messageModel.entityName = shipmentMap[id]
                            // "ORDERS" is chosen so the "ORDER" filter for the COMMENT type shows
                            // these rows.
                            messageModel.entityType = "ORDERS"
                            messageModel.messageBody = ""
                            messageModel.messageId = "temp_id"
                            messageModel.messageType = "COMMENT"
                            messageModel.unreadCount = 0

                            messageModel.author = authorBean

                            // Placeholder keys take the form "ORDER-<id>", for example "ORDER-12".
                            // They never equal a database child key; a message for that order
                            // removes its placeholder.
                            messageMap.put("ORDER-$id", messageModel)

                        }


                    }
                    // COMMENT maps to "ORDER" and every other type to "USER"; a null mMessageType
                    // throws here.
                    messageModelList.clear()
                    val type = when (mMessageType!!) {
                        InboxMessageType.COMMENT -> "ORDER"
                        else -> "USER"
                    }


                    messageModelList.addAll(filterMessagesByType(messageMap, type))
                    var count = 0
                    // A non-empty result hides the empty state and shows the list and the search
                    // action; DashboardActivity.optionsMenu is static and may not be created yet.
                    if (messageModelList.size > 0) {
                        try {
                            llEmptyState!!.visibility = View.GONE
                            tvNoComments!!.visibility = View.GONE
                            recyclerView!!.visibility = View.VISIBLE
                            if (DashboardActivity.optionsMenu != null) {
                                DashboardActivity.optionsMenu!!.findItem(R.id.action_search).isVisible = true
                            }
                        } catch (e: Exception) {
                            Logger5.e("Comments", e.message)

                        }

                        // With an adapter already in place, only the data is swapped. The tab
                        // count is the sum of unreadCount, for example 2 + 0 + 3 = 5, passed to
                        // the parent with the tab's title.
                        adapter?.apply {
                            setMessages(messageModelList)
                            if (!TextUtils.isEmpty(mFrom) && !mFrom.equals("DETAILS", true)) {
                                when (mMessageType) {
                                    InboxMessageType.COMMENT -> {
                                        count = 0
                                        for (i in 0 until messageModelList.size) {
                                            count += messageModelList[i]!!.unreadCount
                                        }
                                        inboxFragment = parentFragment as InboxFragment?
                                        if (inboxFragment != null && context != null) {
                                            inboxFragment!!.showTabCount(requireContext().resources.getString(R.string.comments), count)
                                        }

                                    }

                                    InboxMessageType.CHAT -> {
                                        count = 0
                                        for (i in 0 until messageModelList.size) {
                                            count += messageModelList[i]!!.unreadCount
                                        }
                                        inboxFragment = parentFragment as InboxFragment?

                                        if (inboxFragment != null && context != null) {
                                            inboxFragment!!.showTabCount(requireContext().resources.getString(R.string.Chat), count)
                                        }
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                                ?: run {
                                    // First non-empty result: it builds the adapter and then
                                    // attaches the child listener. That listener first reports
                                    // every existing child, and onChildAdded skips them because
                                    // their keys are already in messageMap.
                                    adapter = ChatHeadAdapter(context!!, messageModelList, clientPropertyRepository,
                                            labelsRepository, this@CommentFragment, mMessageType!!, currentUserResponse!!.userId.toString())

                                    recyclerView?.let {
                                        it.layoutManager = mLinearLayoutManager
                                        it.itemAnimator = DefaultItemAnimator()
                                        it.adapter = adapter
                                    }
                                    attachChildListener()

                                    if (!TextUtils.isEmpty(mFrom) && !mFrom.equals("DETAILS", true)) {
                                        when (mMessageType) {
                                            InboxMessageType.COMMENT -> {
                                                count = 0
                                                for (i in 0 until messageModelList.size) {
                                                    count += messageModelList[i]!!.unreadCount
                                                }
                                                inboxFragment = parentFragment as InboxFragment?
                                                if (inboxFragment != null && context != null) {
                                                    inboxFragment!!.showTabCount(context!!.resources.getString(R.string.comments), count)
                                                }
                                            }
                                            InboxMessageType.CHAT -> {
                                                count = 0
                                                for (i in 0 until messageModelList.size) {
                                                    count += messageModelList[i]!!.unreadCount
                                                }
                                                inboxFragment = parentFragment as InboxFragment?

                                                if (inboxFragment != null && context != null) {
                                                    inboxFragment!!.showTabCount(context!!.resources.getString(R.string.Chat), count)
                                                }
                                            }
                                            else -> {
                                            }
                                        }
                                    }
                                }
                    } else {
                        // An empty result shows the empty state and hides the search action and
                        // the list.
                        updateEmptyState()
                        try {
                            if (DashboardActivity.optionsMenu != null) {
                                DashboardActivity.optionsMenu!!.findItem(R.id.action_search).isVisible = false
                            }
                            recyclerView!!.visibility = View.GONE
                        } catch (e: Exception) {
                            Logger5.error("Comments", e.message)

                        }


                    }

                }

                // Database errors are ignored, so the last shown state stays.
                override fun onCancelled(databaseError: DatabaseError) {

                }
            }
            // Fires once right away with the current data, then after every change.
            mFirebaseDatabaseReference!!.addValueEventListener(mValueEventListener!!)
        }
    }

    /**
     * Requires mFirebaseDatabaseReference, so it must run after attachValueListener.
     */
    fun attachChildListener() {
        mListener = object : ChildEventListener {
            // Deletes the child's key from messageMap and refilters. In DETAILS mode this only
            // happens when the removed message belongs to one of the given shipments. The id is
            // not returned to shipmentIdList, so no placeholder comes back for it.
            override fun onChildRemoved(dataSnapshot: DataSnapshot) {
                Logger5.debug("Comments", "onChildRemoved:" + dataSnapshot.key)
                val messageModel = dataSnapshot.getValue<MessageModel>(MessageModel::class.java)
                val key = dataSnapshot.key
                if (!TextUtils.isEmpty(mFrom) && mFrom.equals("DETAILS", true)) {
                    if (messageModel?.entityId != null) {
                        if (shipmentIdArray!!.contains(java.lang.Long.parseLong(messageModel.entityId))) {
                            adapter!!.setMessages(updateMessageList(messageMap, null, key, when (mMessageType!!) {
                                InboxMessageType.COMMENT -> "ORDER"
                                else -> "USER"
                            }))
                        }
                    }

                } else {

                    adapter!!.setMessages(updateMessageList(messageMap, null, key, when (mMessageType!!) {
                        InboxMessageType.COMMENT -> "ORDER"
                        else -> "USER"
                    }))
                }

            }

            // Replaces the stored entry through updateMessageList, which skips keys not yet in the
            // map and messages whose messageType does not match.
            override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {
                Logger5.debug("Comments", "onChildChanged:" + dataSnapshot.key)

                val messageModel = dataSnapshot.getValue<MessageModel>(MessageModel::class.java)
                val key = dataSnapshot.key
                if (!TextUtils.isEmpty(mFrom) && mFrom.equals("DETAILS", true)) {
                    if (messageModel?.entityId != null) {
                        if (shipmentIdArray!!.contains(java.lang.Long.parseLong(messageModel.entityId))) {
                            adapter!!.setMessages(updateMessageList(messageMap, messageModel, key, when (mMessageType!!) {
                                InboxMessageType.COMMENT -> "ORDER"
                                else -> "USER"
                            }))
                        }
                    }

                } else {
                    adapter!!.setMessages(updateMessageList(messageMap, messageModel, key, when (mMessageType!!) {
                        InboxMessageType.COMMENT -> "ORDER"
                        else -> "USER"
                    }))

                }

            }

            // Keys already in messageMap are skipped, which covers the first report of each
            // existing child. New ones are read with getValue, not the manual parsing in
            // onDataChange, and the same DETAILS filtering and placeholder removal apply.
            override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {

                Logger5.debug("Comments", "onChildAdded from = $mMessageType")
                if (!messageMap.containsKey(dataSnapshot.key)) {
                    try {
                        val messageModel = dataSnapshot.getValue<MessageModel>(MessageModel::class.java)
                        if (!TextUtils.isEmpty(mFrom) && mFrom.equals("DETAILS", true)) {
                            if (messageModel?.entityId != null) {
                                if (shipmentIdArray!!.contains(java.lang.Long.parseLong(messageModel.entityId))) {
                                    messageMap.put(dataSnapshot.key, messageModel)
                                    messageMap.remove("ORDER-" + java.lang.Long.parseLong(messageModel.entityId))
                                    shipmentIdList!!.remove(java.lang.Long.parseLong(messageModel.entityId))

                                    adapter!!.setMessages(filterMessagesByType(messageMap, when (mMessageType!!) {
                                        InboxMessageType.COMMENT -> "ORDER"
                                        else -> "USER"
                                    }))
                                }
                            }
                        } else {
                            messageMap.put(dataSnapshot.key, messageModel)

                            adapter!!.setMessages(filterMessagesByType(messageMap, when (mMessageType!!) {
                                InboxMessageType.COMMENT -> "ORDER"
                                else -> "USER"
                            }))

                        }
                    } catch (e: Exception) {
                        Logger5.e("Comments", e.message)
                    }
                }

            }

            // Only logged, because the shown order comes from the map and not from database order.
            override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {
                Logger5.debug("Comments", "onChildMoved:" + dataSnapshot.key)

            }

            override fun onCancelled(databaseError: DatabaseError) {

            }
        }
        mFirebaseDatabaseReference!!.addChildEventListener(mListener!!)

    }

    /**
     * The search action shows only when there is something to search. The scan action is always
     * hidden while this fragment is resumed.
     */
    override fun onResume() {
        super.onResume()

        if (DashboardActivity.optionsMenu != null) {

            if (messageModelList.isEmpty()) {
                DashboardActivity.optionsMenu!!.findItem(R.id.action_search).isVisible = false
            } else {
                DashboardActivity.optionsMenu!!.findItem(R.id.action_search).isVisible = true

            }
            DashboardActivity.optionsMenu!!.findItem(R.id.action_scan).isVisible = false
        }
    }

    override fun onDetach() {
        super.onDetach()

    }

    /**
     * Row-click callback from the adapter; it forwards to openMessageThread and requires value1 to
     * be non-null.
     */
    override fun onEvent(value1: Long?, value2: String, value3: Int) {
        openMessageThread(value1!!, value2!!, value3)

    }

    companion object {
        /**
         * Tag used for the open log in onCreate.
         */
        private val _tag = CommentFragment::class.java.simpleName

        /**
         * Runs once when the companion is first used, before any instance is built, and turns on
         * vector drawables from resources.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * Leaves the shipment id argument out, so shipmentIdArray stays null; DETAILS mode code
         * reads it with !!.
         */
        fun newInstance(messageType: InboxMessageType?, from: String?): CommentFragment {
            val messageFragment = CommentFragment()
            val args = Bundle()
            args.putSerializable("TYPE", messageType)
            args.putString("FROM", from)
            messageFragment.setArguments(args)
            return messageFragment
        }

        @JvmStatic
        fun newInstance(messageType: InboxMessageType?, from: String?, shipmentIdArray: LongArray?): CommentFragment {
            val messageFragment = CommentFragment()
            val args = Bundle()
            args.putSerializable("TYPE", messageType)
            args.putString("FROM", from)
            args.putLongArray(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY, shipmentIdArray)

            messageFragment.setArguments(args)
            return messageFragment
        }
    }
}
