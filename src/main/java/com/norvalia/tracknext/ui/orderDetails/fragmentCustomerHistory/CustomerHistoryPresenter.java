/*
 * Loads one page of a customer's history over the API and reports every outcome to
 * CustomerHistoryView: progress, the entries, an empty view, the last-page flag or an error
 * message. loadCustomerHistory checks connectivity, builds the request URL from its three
 * arguments and passes it with a callback to ApiDataSource. On success the body is parsed into
 * DeliveryItemsResponse and the code branches on its status field; on failure the view is reset
 * and given a message. All dependencies are fields set by injection after construction.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentCustomerHistory;

import android.content.Context;
import android.net.Uri;

import com.norvalia.tracknext.R;

import javax.inject.Inject;

import org.json.JSONObject;

import unnamed.ApiDataSource;
import unnamed.ApiError;
import unnamed.ApiResponseListener;
import unnamed.ApiUrls;
import unnamed.CommonUtility;
import unnamed.CustomerHistoryPresenterContract;
import unnamed.CustomerHistoryView;
import unnamed.DeliveryItemsResponse;
import unnamed.LabelsRepository;
import unnamed.Logger5;
import unnamed.PreferencesManager;
import unnamed.SnackbarHelper;
import com.google.gson.GsonBuilder;

public class CustomerHistoryPresenter implements CustomerHistoryPresenterContract {

    @Inject
    CustomerHistoryView mView;
    @Inject
    Context context;
    @Inject
    ApiDataSource apiDataSource;

    @Inject
    PreferencesManager preferencesManager;
    @Inject
    LabelsRepository labelsRepository;

    /**
     * The annotated fields are still null when this returns, so loadCustomerHistory can only run
     * after injection.
     */
    @Inject
    public CustomerHistoryPresenter()
    {

    }

    @Override
    public void loadCustomerHistory(int customerId, final int pageNumber, int pageSize)
    {
        // Offline, no request is sent: the error message and empty view are shown, and
        // hideProgress clears any spinner that is up.
        if (!CommonUtility.isNetworkAvailable(context)) {
            mView.showMessage(CommonUtility.getLabel("network_error", context.getResources().getString(R.string.network_error), labelsRepository), SnackbarHelper.MessageType.ERROR, 0);
            mView.showEmptyView();
            mView.hideProgress();
        } else {
            mView.showProgress();
            // Example: customerId 42, pageNumber 0 and pageSize 20 add
            // ?customerId=42&pageNumber=0&pageSize=20 to CUSTOMER_HISTORY_URL.
            Uri.Builder uriBuilder = Uri.parse(ApiUrls.CUSTOMER_HISTORY_URL).buildUpon();
            uriBuilder.appendQueryParameter("customerId", String.valueOf(customerId));
            uriBuilder.appendQueryParameter("pageNumber", String.valueOf(pageNumber));
            uriBuilder.appendQueryParameter("pageSize", String.valueOf(pageSize));
            final String url = uriBuilder.build().toString();

            Logger5.log("CUSTOMER_HISTORY", "MAKE_REQUEST Customer History URL : " + url);

            // pageNumber is final so the callback can read it to tell the first page from later
            // ones.
            apiDataSource.makeRequest(1, true, url, "", new ApiResponseListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        if (mView == null) {
                            return;
                        }
                        mView.hideProgress();
                        // Progress is hidden before parsing. A parse failure, or a null anywhere
                        // in the chain, drops into the catch below, which logs and shows an error.
                        DeliveryItemsResponse deliveryResponse = new GsonBuilder().setLenient().create().fromJson(response.toString(), DeliveryItemsResponse.class);

                        Logger5.log("CUSTOMER_HISTORY", "onResponse :-" +deliveryResponse.toString() );

                        // This status comes from the parsed body, not from the HTTP layer.
                        if (deliveryResponse.getStatus() == 200) {
                            if (deliveryResponse.getData() != null && deliveryResponse.getData().size() > 0) {

                                mView.showCustomerHistory(deliveryResponse.getData());

                                // A page with fewer than 20 entries is the last one
                                if(deliveryResponse.getData().size()<20)
                                {
                                    mView.setLastPageReached();
                                }

                            } else {
                                // An empty or null list when pageNumber is not above 0 means the
                                // customer has no history to show; on a later page it means the
                                // previous page was the last one.
                                if (pageNumber > 0) {
                                    if (deliveryResponse.getData() != null) {
                                        deliveryResponse.getData().isEmpty();
                                    }
                                    mView.setLastPageReached();
                                } else {
                                    mView.showEmptyView();
                                }
                            }
                        } else if (deliveryResponse.getStatus() == 500) {

                            // A 500 in the body shows the server error label; any other status
                            // gets the default error in the branch below.
                            mView.showEmptyView();
                            mView.showMessage(CommonUtility.getLabel("server_error", context.getResources().getString(R.string.server_error_k), labelsRepository), SnackbarHelper.MessageType.ERROR, 0);

                        } else {
                            mView.showEmptyView();
                            mView.showMessage(CommonUtility.getLabel("default_error", context.getResources().getString(R.string.default_error), labelsRepository), SnackbarHelper.MessageType.ERROR, 0);
                        }
                    } catch (Exception e) {
                        // Exceptions from parsing, from a null in the body or from a view call all
                        // end here and are logged before the default error is shown.
                        Logger5.logException(e);
                        if (mView != null) {
                            mView.showEmptyView();
                            mView.showMessage(CommonUtility.getLabel("default_error", context.getResources().getString(R.string.default_error), labelsRepository), SnackbarHelper.MessageType.ERROR, 0);
                        }
                    }
                }

                @Override
                public void onError(ApiError error) {
                    if (mView == null) {
                        return;
                    }
                    mView.hideProgress();
                    mView.showEmptyView();

                    Logger5.logApiError(error);
                    // Guarded on its own so that an exception in onLoadFailed still lets the error
                    // message below reach the user.
                    try {
                        mView.onLoadFailed();
                    } catch (Exception e) {
                        Logger5.logException(e);
                    }

                    mView.showMessage(CommonUtility.getApiErrorMessage("CUSTOMER_HISTORY", context, error, labelsRepository), SnackbarHelper.MessageType.ERROR, 0);
                }
            });
        }
    }
}
