/*
 * Shows one customer's shipment history as a paged list inside the order details screen.
 * newInstance stores a shipment location id in the arguments. onCreateView resolves that id to a
 * client node id through the repository and asks the presenter for page 1 of 20 rows, or shows the
 * empty view when the id or the location is missing. A scroll listener requests each next page as
 * the list nears its end. The presenter answers through the CustomerHistoryView methods:
 * showCustomerHistory creates or extends the adapter, and showProgress and hideProgress drive the
 * host activity's loader.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentCustomerHistory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.orderDetails.OrderDetailsTabActivity;

import java.util.List;

import javax.inject.Inject;

import unnamed.BaseFragment;
import unnamed.ClientPropertyRepository;
import unnamed.CommonUtility;
import androidx.appcompat.app.AppCompatDelegate;
import unnamed.CrashReporter;
import unnamed.CustomerHistoryView;
import unnamed.DeliveryItemsResponse.ShipmentDetails;
import unnamed.LabelsRepository;
import unnamed.NorvaLiaConstants;
import unnamed.Logger5;
import unnamed.PreferencesManager;
import unnamed.ShipmentLocationRepository2;
import unnamed.SnackbarHelper;
import unnamed.UserRepository;

public class CustomerHistoryFragment extends CustomerHistoryFragmentBase implements CustomerHistoryView {

    private static final String _tag = CustomerHistoryFragment.class.getSimpleName();

    // Global setting switched on once, before any instance is created.
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Set by CustomerHistoryFragment_MembersInjector. presenter and shipmentLocationRepository
     * must be filled before onCreateView runs, because it uses both.
     */
    @Inject
    TrackNextApplication application;

    @Inject
    CustomerHistoryPresenter presenter;

    @Inject
    PreferencesManager preferenceManager;

    @Inject
    UserRepository userRepository;

    @Inject
    ClientPropertyRepository clientPropertyRepository;

    @Inject
    ShipmentLocationRepository2 shipmentLocationRepository;

    @Inject
    LabelsRepository labelsRepository;


    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    @BindView(R.id.rvCompletedOrder)
    RecyclerView rvCompletedOrder;
    @BindView(R.id.rlNoOrder)
    RelativeLayout rlNoOrder;
    @BindView(R.id.tv_no_new_order)
    TextView tvNoOrder;
    @BindView(R.id.loadingText)
    TextView loadingText;
    @BindView(R.id.loadingLayout)
    FrameLayout loadingLayout;

    /**
     * Null until the first page arrives. onCreateView resets it, so a recreated view builds a
     * fresh adapter.
     */
    private CustomerHistoryAdapter customerHistoryAdapter;
    private LinearLayoutManager recyclerViewLayoutManager;
    /**
     * mPreviousTotal is the item count seen when the last request completed, mLoading marks an
     * outstanding request, and pageNumber is the last page requested. For example, after page 1
     * returns 20 rows, the next scroll sees 20 > 0, clears mLoading and stores 20.
     */
    private int mPreviousTotal = 0;
    private boolean mLoading = true;
    private int pageNumber = 1;

    private Unbinder unbinder;

    /**
     * Derived from shipmentLocationId in onCreateView and reused for every later page request.
     */
    private int clientNodeId;
    /**
     * Zero or less means no location, and the fragment shows the empty view.
     */
    private long shipmentLocationId;

    /**
     * The id travels in the arguments Bundle under SHIPMENT_LOCATION_ID_KEY, the same key onCreate and
     * onResume read.
     */
    public static CustomerHistoryFragment newInstance(long shipmentLocationId) {
        CustomerHistoryFragment fragment = new CustomerHistoryFragment();
        Bundle args = new Bundle();
        args.putLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, shipmentLocationId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger5.info(_tag, "Open_" + _tag);
        if (getArguments() != null) {
            // getLong returns 0 when the key is absent, which onCreateView treats as no location.
            shipmentLocationId = getArguments().getLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_history, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Resets paging, so a view created again for the same fragment starts at page 1 with no
        // adapter.
        pageNumber = 1;
        mPreviousTotal = 0;
        mLoading = true;
        customerHistoryAdapter = null;
        rlNoOrder.setVisibility(View.INVISIBLE);
        recyclerViewLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvCompletedOrder.setLayoutManager(recyclerViewLayoutManager);
        if (shipmentLocationId > 0) {
            // A location missing from the repository shows the empty view and requests nothing.
            if(shipmentLocationRepository.getShipmentLocation(shipmentLocationId) != null){
                clientNodeId = shipmentLocationRepository.getShipmentLocation(shipmentLocationId).getClientNodeId();
                Logger5.info("Customer History", "clientNodeId ==> "+clientNodeId);
                presenter.loadCustomerHistory(clientNodeId, pageNumber, 20);
            } else {
                showEmptyView();
            }
        } else {
            showEmptyView();
        }

        // Requests the next page once the list is scrolled close to its end.
        rvCompletedOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                // Relies on the LinearLayoutManager set above.
                int pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // A request counts as finished once the item count grows past the count recorded
                // when the last request completed.
                if (mLoading) {
                    if (totalItemCount > mPreviousTotal) {
                        mLoading = false;
                        mPreviousTotal = totalItemCount;
                    }
                }
                // Loads the next page when at most 5 unseen rows remain below the first visible
                // one. For example, with 20 rows, 8 visible and the first visible at 7, 20 - 8 =
                // 12 <= 7 + 5, so page 2 is requested and mLoading blocks further requests until
                // the count exceeds 20. An empty page leaves the count unchanged, so mLoading
                // stays set and no further page is requested.
                if (!mLoading && (totalItemCount - visibleItemCount) <= (pastVisibleItems + 5)) {
                    presenter.loadCustomerHistory(clientNodeId, ++pageNumber, 20);
                    mLoading = true;
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null if no view was ever created. Its unbind() throws if called twice.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The first list, even an empty one, becomes the adapter's backing list, and later non-empty
     * lists are appended. If getActivity() is null on the first call, that list is dropped and the next one
     * creates the adapter.
     */
    @Override
    public void showCustomerHistory(List<ShipmentDetails> ordersList) {
        if (customerHistoryAdapter == null) {
            if (getActivity() != null) {
                customerHistoryAdapter = new CustomerHistoryAdapter(getActivity(), labelsRepository, clientPropertyRepository, ordersList);
                rvCompletedOrder.setAdapter(customerHistoryAdapter);
            }
        } else if (!ordersList.isEmpty()) {
            customerHistoryAdapter.appendOrders(ordersList);
        }
    }

    @Override
    public void showMessage(String message, SnackbarHelper.MessageType type, int duration) {
        // isAdded() guards getActivity(), which returns null once the fragment is detached.
        if (isAdded())
            SnackbarHelper.make(getActivity(), parentLayout, message, type,
                    SnackbarHelper.MessagePosition.BOTTOM, duration)
                    .show();
    }

    @Override
    public void showProgress() {
        // The host from requireActivity() is assumed to be an OrderDetailsTabActivity; any other host fails the
        // cast.
        if (getActivity() != null)
            ((OrderDetailsTabActivity) requireActivity()).showLoader();

    }

    @Override
    public void hideProgress() {
        if (getActivity() != null)
            ((OrderDetailsTabActivity) requireActivity()).hideLoader();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger5.info("Customer History", "onResume");
        // Re-reads the id from the arguments. This only updates the field; it does not reload the
        // list.
        try {
            if (getArguments() != null) {
                shipmentLocationId = getArguments().getLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY);
            }

        } catch (Exception e) {
            // Failures are logged and recorded with the crash reporter instead of being thrown out
            // of onResume.
            CrashReporter.getInstance().log(e.getMessage());
            CrashReporter.getInstance().recordException(e);
        }
    }

    @Override
    public void setLastPageReached() {

    }

    @Override
    public void showEmptyView() {
        // The unbinder in onDestroy nulls the bound views, so these checks keep a late call from failing.
        if (getContext() != null) {
            if (rlNoOrder != null && tvNoOrder != null) {
                rlNoOrder.setVisibility(View.VISIBLE);
                tvNoOrder.setText(CommonUtility.getLocalizedString("No_Order_Try_again",
                        getContext().getResources().getString(R.string.no_order_try_again), labelsRepository));
                // Hides the list so that only the empty message shows.
                rvCompletedOrder.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
