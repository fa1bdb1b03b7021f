/*
 * Shows the punched orders for one mode in a pull-to-refresh list, with a no-orders message when
 * the list is empty. Dependencies are injected on attach, the mode is read from the arguments in
 * onCreate and the views are bound in onViewCreated. Each onResume builds a new adapter and asks
 * the presenter to load orders for that mode. showItems takes a result and replaces the contents
 * of the one list every adapter shares, so a notify is enough to redraw. It then switches between
 * the list and the no-orders views. showMessage, setRefreshing and hideLoading check isAdded
 * before touching views; showItems and showEmptyState do not.
 */
package com.norvalia.tracknext.ui.punchedOrders.fragmentPunchedOrders

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication

import javax.inject.Inject

import unnamed.BaseFragment
import unnamed.ComponentManager
import unnamed.CompletedPunchedOrder
import unnamed.LabelsRepository
import unnamed.CommonUtility
import unnamed.Logger5
import unnamed.PreferencesManager
import unnamed.LabelsView
import unnamed.PunchedOrderFragmentInjector
import unnamed.PunchedOrderPresentation
import unnamed.SnackbarHelper
import unnamed.UserRepository

class PunchedOrderFragment : BaseFragment(), LabelsView, SwipeRefreshLayout.OnRefreshListener {

    private val TAG = "Punched Orders Child"

    @BindView(R.id.parent_layout)
    lateinit var parent_layout: RelativeLayout

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var mPunchedOrderDataPresenter: PunchedOrderPresentation

    @BindView(R.id.tvNoOrder)
    lateinit var tvNoOrder: TextView

    @BindView(R.id.rv_punched_orders)
    lateinit var rv_punched_orders: RecyclerView

    @BindView(R.id.rlNoOrder)
    lateinit var rlNoOrder: RelativeLayout

    private var mode: String? = null

    @Inject
    lateinit var analyticsTracker: UserRepository;

    @Inject
    lateinit var orderService: PreferencesManager;

    private var unbinder: Unbinder? = null
    var viewCache: MutableMap<Int, View> = mutableMapOf()


    private lateinit var punchedOrderAdapter: PunchedOrderAdapter
    /**
     * The same list instance lives as long as the fragment, and each adapter built in
     * setupRecyclerView holds this reference. showItems therefore edits it in place and must never
     * reassign it.
     */
    private var punchedOrderListToShow : MutableList<CompletedPunchedOrder.ShipmentItem> = arrayListOf()

    /**
     * Created once per fragment and reused by each new view, which is why onDestroyView detaches
     * it from the old RecyclerView.
     */
    val recyclerViewLayoutManager by lazy {
        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }


    @BindView(R.id.swipeRefreshLayout)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout


    override fun onAttach(context: Context) {
        // Injection happens here, before onResume uses the presenter and labelsRepository.
        super.onAttach(context)
        (ComponentManager(this).generatedComponent() as PunchedOrderFragmentInjector).inject(this)
    }

    fun setupRecyclerView() {
        rv_punched_orders.layoutManager = recyclerViewLayoutManager
        rv_punched_orders.itemAnimator = DefaultItemAnimator()
        swipeRefreshLayout.setOnRefreshListener(this)

        // activity!! holds because onResume only runs while the fragment is attached. A new
        // adapter replaces the old one on every resume, but it shares punchedOrderListToShow, so
        // rows from the last load show again at once.
        punchedOrderAdapter = PunchedOrderAdapter(activity!!, punchedOrderListToShow, labelsRepository)

        rv_punched_orders.adapter = punchedOrderAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A mode is required: if none was stored, mode stays null and fetchOrders fails at
            // mode!!.
            if (it[ARG_MODE] != null) {
                mode = it.getString(ARG_MODE)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Logger5.log(_tag, "Open_$_tag");
        return inflater.inflate(R.layout.fragment_punched_order, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()

        // unbinder is set only in onViewCreated, so it is null if no view was ever created.
        if (unbinder != null) {
            unbinder!!.unbind()
        }
    }

    override fun showMessage(message: String) {
        if (isAdded) {
            SnackbarHelper.make(activity, parent_layout, message,
                SnackbarHelper.MessageType.NONE, SnackbarHelper.MessagePosition.BOTTOM, 0).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // The adapter must exist before fetchOrders, because showItems and hideLoading call
        // notifyDataSetChanged on the lateinit punchedOrderAdapter, which throws if it is unset.
        setupRecyclerView()
        fetchOrders()
    }

    override fun hideLoading() {
        if (!isAdded) {
            return
        }

        // A non-empty list was already filled by showItems, so a notify is enough and the list
        // stays visible.
        if (punchedOrderListToShow.isNotEmpty()) {
            punchedOrderAdapter.notifyDataSetChanged()
        }
        else {
            // For an empty list, the RecyclerView is swapped for the no-orders layout, and its
            // text is set to the localized message with the string resource as fallback.
            rv_punched_orders.visibility = View.GONE
            rlNoOrder.visibility = View.VISIBLE
            tvNoOrder.visibility = View.VISIBLE
            tvNoOrder.text = CommonUtility.getLocalizedString("no_orders_to_show", context!!.resources.getString(R.string.no_order_try_again), labelsRepository)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
    }

    fun fetchOrders() {
        mPunchedOrderDataPresenter.loadOrders(mode!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A LayoutManager can be attached to only one RecyclerView at a time. This one outlives
        // the view, so without detaching it, setupRecyclerView for the next view would fail when
        // assigning it.
        rv_punched_orders.layoutManager = null
        clearViewCache()
    }

    /**
     * Pull-to-refresh reloads with the same mode. The spinner stops only when setRefreshing(false)
     * is called.
     */
    override fun onRefresh() = fetchOrders()

    override fun setRefreshing(isRefreshing: Boolean) {
        if (isAdded) {
            swipeRefreshLayout.isRefreshing = isRefreshing
        }
    }

    override fun showItems(punchedOrderList: List<CompletedPunchedOrder.ShipmentItem>?) {

        // A non-empty result replaces the list contents. An empty result clears them and goes to
        // hideLoading, which shows the no-orders message.
        if (!punchedOrderList.isNullOrEmpty()) {
            punchedOrderListToShow.clear()
            punchedOrderListToShow.addAll(punchedOrderList)
            punchedOrderAdapter.notifyDataSetChanged()
            // Here showEmptyState makes the list visible and hides the no-orders layout and text.
            showEmptyState()
        }
        else {
            punchedOrderListToShow.clear()
            punchedOrderAdapter.notifyDataSetChanged()
            hideLoading()
        }

    }

    fun showEmptyState() {
        rv_punched_orders.setVisibility(View.VISIBLE)
        rlNoOrder.setVisibility(View.GONE)

            tvNoOrder.setVisibility(View.GONE)
            tvNoOrder.setText(CommonUtility.getLocalizedString("no_orders_to_show", context!!.resources.getString(
                    R.string.no_order_try_again), labelsRepository))

    }

    fun clearViewCache() {
        viewCache.clear()
    }

    private val application: TrackNextApplication by lazy {
        activity!!.application as TrackNextApplication
    }

    companion object {
        private const val ARG_MODE = "ARG_MODE"
        private val _tag: String = PunchedOrderFragment::class.java.simpleName

        /**
         * Stores mode under ARG_MODE for onCreate to read; fragment arguments are kept when the
         * system recreates the fragment. Pass a non-null mode, since fetchOrders asserts one is
         * set.
         */
        fun newInstance(mode: String?): PunchedOrderFragment {
            val fragment = PunchedOrderFragment()
            val args = Bundle()
            args.putString(ARG_MODE, mode)
            fragment.arguments = args
            return fragment
        }
    }
}
