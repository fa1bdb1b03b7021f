package com.norvalia.tracknext.ui.dashboard.fragmentInbox

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.ui.addOpsManager.SearchOpsManagerActivity
import com.norvalia.tracknext.ui.custom.CustomViewPager
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.dashboard.fragmentInbox.fragmentComment.CommentFragment
import java.util.LinkedList
import javax.inject.Inject
import unnamed.AnalyticsUtility
import unnamed.BaseFragment
import unnamed.CommonUtility
import unnamed.FragmentCallbacks
import unnamed.LabelsRepository
import unnamed.Logger5
import unnamed.MenuAccessRepository
import unnamed.PreferencesManager
import unnamed.TabPagerAdapter

/**
 * this class is used as fragment and used all comments listing.
 */
class InboxFragment : InboxFragmentBase(), FragmentCallbacks, SearchView.OnQueryTextListener {
    private lateinit var searchView: SearchView
    private var message_type: InboxMessageType? = null
    @BindView(R.id.viewPager)
    @JvmField
    var mViewPager: CustomViewPager? = null

    @BindView(R.id.tabLayout)
    @JvmField
    var mTabLayout: TabLayout? = null
    private var commentFragment: CommentFragment? = null
    private var chatFragment: CommentFragment? = null
    private var tabComment: TabLayout.Tab? = null
    private var tabChat: TabLayout.Tab? = null
    private var viewComment: View? = null
    private var viewChat: View? = null
    @BindView(R.id.fabAddOpsManager)
    @JvmField
    var fabAddOpsManager: FloatingActionButton? = null

    private val fragmentNameList: MutableList<String> = LinkedList()
    @BindView(R.id.actionbarDividerKitkat)
    @JvmField
    var actionbarDividerKitkat: View? = null

    private var unbinder: Unbinder? = null
    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var featureFlags: MenuAccessRepository

    @Inject
    lateinit var labelHelper: LabelsRepository

    @Inject
    lateinit var application: TrackNextApplication



    @Inject
    lateinit var analytics: AnalyticsUtility

    /**
     * this enum used to open comment fragment and chat fragment on below the app bar.
     */
    enum class InboxMessageType {
        COMMENT, CHAT, IFRAME
    }

    /**
     * @param savedInstanceState here we call super class on create.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger5.logDebug(_tag, "Open_$_tag")
    }

    /**
     * @param inflater           get all we views in xml file.
     * @param savedInstanceState We call tab layout and viewpager is created instance.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_inbox, container, false)
        unbinder = ButterKnife.bind(this, view)
        mViewPager!!.setPagingEnabled(false)

        Logger5.logDebug(TAG, "onCreateView")

        setHasOptionsMenu(true)
        setMenuVisibility(true)

        if (arguments != null) {
            message_type = arguments?.getSerializable("TYPE") as InboxMessageType?
        }

        val r = context?.resources;
        if(r!=null)
        {
            val adapter = TabPagerAdapter(
                    childFragmentManager)

            if (featureFlags.hasAccess("ALLOWCHAT")) {
                chatFragment = CommentFragment.newInstance(InboxMessageType.CHAT, "INBOX")
                adapter.addFragment(chatFragment!!, CommonUtility.getLabel("chat", context?.resources?.getString(R.string.Chat), labelHelper))
                fragmentNameList.add(CommonUtility.getLabel("chat", context?.resources?.getString(R.string.Chat), labelHelper))
            }

            if (featureFlags.hasAccess("ALLOWORDERCOMMENTS")) {
                commentFragment = CommentFragment.newInstance(InboxMessageType.COMMENT, "INBOX")
                adapter.addFragment(commentFragment!!, CommonUtility.getLabel("comments", context?.resources?.getString(R.string.comments), labelHelper))
                fragmentNameList.add(CommonUtility.getLabel("comments", context?.resources?.getString(R.string.comments), labelHelper))
            }

            mViewPager!!.offscreenPageLimit = 1
            mViewPager!!.adapter = adapter
            mTabLayout!!.tabMode = TabLayout.MODE_FIXED
            mTabLayout!!.setupWithViewPager(mViewPager)
            setupTabs()
            if (featureFlags.hasAccess("ALLOWCHAT")) {
                fabAddOpsManager!!.show()
            } else {
                fabAddOpsManager!!.hide()
            }

            mViewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    if (position == 0 && featureFlags.hasAccess("ALLOWCHAT")) {
                       analytics.logEvent("Chat_Tab_Clicked")
                        fabAddOpsManager!!.show()
                    } else {
                       analytics.logEvent("Comments_Tab_Clicked")
                        fabAddOpsManager!!.hide()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })

            fabAddOpsManager!!.setOnClickListener(View.OnClickListener { v: View -> onAddOpsManagerClick(v) })

            actionbarDividerKitkat!!.visibility = View.GONE
        }
        else
        {
            Logger5.logWarning(TAG, "GetResources throwing NullPointer")
        }
        return view
    }

    private fun onAddOpsManagerClick(v: View) {
        analytics.logEvent("New_Chat")
        val intent = Intent(this.activity, SearchOpsManagerActivity::class.java)
        CommonUtility.startActivitySafely(activity, intent)
    }

    /**
     * Configuration tab layout of titles and an images.
     */
    fun setupTabs() {

        val adapter = mViewPager!!.adapter!!
        when (adapter.count) {
            1 -> {

                if (featureFlags.hasAccess("ALLOWCHAT")) {
                    tabChat = mTabLayout!!.getTabAt(0)
                    viewChat = layoutInflater.inflate(R.layout.custom_tab_dashboard, null)
                    val tv = viewChat!!.findViewById<View>(R.id.tv_title) as TextView
                    val `val` = viewChat!!.findViewById<View>(R.id.ivBubble) as ImageView
                    tv.text = fragmentNameList[0]
                    val tvCount = viewChat!!.findViewById<View>(R.id.tvCount) as TextView
                    tvCount.text = ""
                    `val`.visibility = View.GONE
                    tabChat!!.customView = viewChat
                    if (message_type != null) {
                        if (message_type == InboxMessageType.CHAT) {
                            mViewPager!!.currentItem = 0
                        }
                    }
                }


                if (featureFlags.hasAccess("ALLOWORDERCOMMENTS")) {
                    tabComment = mTabLayout!!.getTabAt(0)
                    viewComment = layoutInflater.inflate(R.layout.custom_tab_dashboard, null)
                    val tv = viewComment!!.findViewById<View>(R.id.tv_title) as TextView
                    val `val` = viewComment!!.findViewById<View>(R.id.ivBubble) as ImageView
                    tv.text = fragmentNameList[0]
                    val tvCount = viewComment!!.findViewById<View>(R.id.tvCount) as TextView
                    tvCount.text = ""
                    `val`.visibility = View.GONE
                    tabComment!!.customView = viewComment

                    if (message_type != null) {
                        if (message_type == InboxMessageType.COMMENT) {
                            mViewPager!!.currentItem = 0
                        }
                    }
                }
            }
            2 -> {
                tabChat = mTabLayout!!.getTabAt(0)
                viewChat = layoutInflater.inflate(R.layout.custom_tab_dashboard, null)
                val tvChat = viewChat!!.findViewById<View>(R.id.tv_title) as TextView
                val bubbleChat = viewChat!!.findViewById<View>(R.id.ivBubble) as ImageView
                tvChat.text = fragmentNameList[0]
                val tvCount = viewChat!!.findViewById<View>(R.id.tvCount) as TextView
                tvCount.text = ""
                bubbleChat.visibility = View.GONE
                tabChat!!.customView = viewChat
                tabComment = mTabLayout!!.getTabAt(1)
                viewComment = layoutInflater.inflate(R.layout.custom_tab_dashboard, null)
                val tvComment = viewComment!!.findViewById<View>(R.id.tv_title) as TextView
                val bubbleComment = viewComment!!.findViewById<View>(R.id.ivBubble) as ImageView
                tvComment.text = fragmentNameList[1]
                val tvCount1 = viewComment!!.findViewById<View>(R.id.tvCount) as TextView
                tvCount1.text = ""
                bubbleComment.visibility = View.GONE
                tabComment!!.customView = viewComment
                if (message_type != null) {
                    if (message_type == InboxMessageType.CHAT) {
                        mViewPager!!.currentItem = 0
                    } else if (message_type == InboxMessageType.COMMENT) {
                        mViewPager!!.currentItem = 1
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * @param count   count shown on the tab.
     * @param tabType used to switch between chat and comments.
     */
    override fun showTabCount(tabType: String, count: Int) {
        ThreadUtils.runOnUiThread { updateTabCounts(count, tabType) }
    }

    /**
     * @param count   used to count on top of the each tab.
     * @param tabType used to configuration tab name and enum.
     */
    private fun updateTabCounts(count: Int, tabType: String) {
        try {
            val adapter = mViewPager!!.adapter!!
            when (adapter.count) {
                1 -> {

                    if (featureFlags.hasAccess("ALLOWCHAT")) {
                        tabChat = mTabLayout!!.getTabAt(0)
                        viewChat = tabChat!!.customView
                        if (count > 0) {
                            val tv = viewChat!!.findViewById<View>(R.id.tvCount) as TextView
                            tv.text = "($count)"
                        } else {
                            val tv = viewChat!!.findViewById<View>(R.id.tvCount) as TextView
                            tv.text = ""
                        }

                        tabChat!!.customView = viewChat

                    }

                    if (featureFlags.hasAccess("ALLOWORDERCOMMENTS")) {
                        tabComment = mTabLayout!!.getTabAt(0)
                        viewComment = tabComment!!.customView
                        if (count > 0) {
                            val tv = viewComment!!.findViewById<View>(R.id.tvCount) as TextView
                            tv.text = "($count)"
                        } else {
                            val tv = viewComment!!.findViewById<View>(R.id.tvCount) as TextView
                            tv.text = ""
                        }

                        tabComment!!.customView = viewComment

                    }


                }
                2 -> {
                    if (tabType.equals(context?.resources?.getString(R.string.Chat), ignoreCase = true)) {
                        tabChat = mTabLayout!!.getTabAt(0)
                        viewChat = tabChat!!.customView
                        if (count > 0) {
                            val tv = viewChat!!.findViewById<View>(R.id.tvCount) as TextView
                            tv.text = "($count)"
                        } else {
                            val tv = viewChat!!.findViewById<View>(R.id.tvCount) as TextView
                            tv.text = ""
                        }
                        tabChat!!.customView = viewChat
                    }
                    if (tabType.equals(context?.resources?.getString(R.string.comments), ignoreCase = true)) {
                        tabComment = mTabLayout!!.getTabAt(1)
                        viewComment = tabComment!!.customView
                        if (count > 0) {
                            val tv = viewComment!!.findViewById<View>(R.id.tvCount) as TextView
                            tv.text = "($count)"
                        } else {
                            val tv = viewComment!!.findViewById<View>(R.id.tvCount) as TextView
                            tv.text = ""
                        }
                        tabComment!!.customView = viewComment
                    }
                }
                else -> {
                }
            }
        } catch (ex: Exception) {
            Logger5.logException(ex)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger5.logDebug(TAG, "onAttach")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger5.logDebug(TAG, "onDestroyView")
        commentFragment = null
        chatFragment = null
        unbinder!!.unbind()
    }

    /**
     * @param menu here configuration menu item search and etc.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        DashboardActivity.Companion.optionsMenu.findItem(R.id.action_search).setVisible(true)
        DashboardActivity.Companion.filterMenuItem.setVisible(false)
        DashboardActivity.Companion.createMenuItem.setVisible(false)
        val searchMenuItem: MenuItem
        searchMenuItem = menu.findItem(R.id.action_search) ?: return

        searchMenuItem.setTitle(CommonUtility.getLabel("Search", getString(R.string.Search), labelHelper))

        val searchManager = context?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView = searchMenuItem.actionView as SearchView
        searchView.queryHint = CommonUtility.getLabel("Search", getString(R.string.Search), labelHelper)

        val textView = searchView.findViewById<View>(R.id.search_src_text) as SearchView.SearchAutoComplete
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        textView.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.light_black))

        val searchClose = searchView.findViewById<View>(R.id.search_close_btn) as ImageView
        searchClose.setImageResource(R.drawable.ic_cancel_gray)
        searchClose.setOnClickListener { v -> onSearchCloseClick(v) }
        searchView.setOnQueryTextListener(this)

        val searchGo = searchView.findViewById<View>(R.id.search_go_btn) as ImageView
        val layoutParams = searchGo.layoutParams
        layoutParams.width = 0
        searchGo.layoutParams = layoutParams
        searchGo.invalidate()
        searchGo.visibility = View.GONE
    }

    private fun onSearchCloseClick(v: View) {
        when (mViewPager!!.currentItem) {
            0 -> chatFragment!!.clearListState()
            1 -> commentFragment!!.clearListState()
        }
        if (!searchView.isIconified) {
            searchView.isIconified = true
        }
    }

    override fun onResume() {
        super.onResume()
        Logger5.logDebug(TAG, "onResume")
        if (mViewPager != null) Logger5.logDebug(TAG, "mViewPager not null")
    }

    override fun onQueryTextChange(newText: String): Boolean {
        Logger5.logDebug(TAG, "onQueryTextChange newText $newText")
        if (mViewPager != null && chatFragment != null) {
            if (!TextUtils.isEmpty(newText)) {
                when (mViewPager!!.currentItem) {
                    0 -> {
                        analytics.logEvent("Search_Chat_Head")
                        chatFragment!!.filterAdapter(newText)
                    }
                    1 -> {
                       analytics.logEvent("Search_Comment_Head")
                        commentFragment!!.filterAdapter(newText)
                    }
                }
            } else {
                when (mViewPager!!.currentItem) {
                    0 -> {
                      analytics.logEvent("Search_Chat_Closed")
                        chatFragment!!.clearListState()
                    }
                    1 -> {
                       analytics.logEvent("Search_Comment_Closed")
                        commentFragment!!.clearListState()
                    }
                }
            }
        }
        return false
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        Logger5.logDebug(TAG, "onQuery$query")
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        private val _tag: String? = InboxFragment::class.java.simpleName
        private const val TAG = "Chat And Comments"

        @JvmStatic
        fun newInstance(): InboxFragment {
            return InboxFragment()
        }

        @JvmStatic
        fun newInstanceOfType(message_type: InboxMessageType?): InboxFragment {
            val instance = InboxFragment()
            val args = Bundle()
            args.putSerializable("TYPE", message_type)
            instance.arguments = args
            return instance
        }
    }
}
