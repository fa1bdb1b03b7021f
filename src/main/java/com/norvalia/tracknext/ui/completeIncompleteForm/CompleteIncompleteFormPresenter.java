/*
 * Fetches one order's filled forms from the server and passes them to the view as a map keyed by
 * index. requestCustomerForms checks connectivity, shows loading, builds the query URL and sends
 * the request. Once a request is sent, both the error path and the success path hide the loading
 * state and end with showCustomerForms, so the view receives a map, which is empty when nothing
 * usable arrived. Every collaborator, including the view, is field-injected after construction.
 */
package com.norvalia.tracknext.ui.completeIncompleteForm;

import android.content.Context;
import android.net.Uri;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.CustomerOrderFormList;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import unnamed.ApiDataSource;
import unnamed.ApiResponseListener;
import unnamed.ApiUrls;
import unnamed.CommonUtility;
import unnamed.CompleteIncompleteFormMvpPresenter;
import unnamed.CompleteIncompleteFormView;
import unnamed.LabelsRepository;
import unnamed.Logger5;
import unnamed.ShipmentLocationRepository2;
import unnamed.SnackbarHelper;
import unnamed.ApiError;
import com.google.gson.GsonBuilder;

public class CompleteIncompleteFormPresenter implements CompleteIncompleteFormMvpPresenter {

    public static final String TAG = "b";

    @Inject
    CompleteIncompleteFormView view;

    @Inject
    ApiDataSource apiDataSource;
    @Inject
    Context context;
    @Inject
    LabelsRepository labelsRepository;
    @Inject
    ShipmentLocationRepository2 shipmentLocationRepository;

    @Inject
    public CompleteIncompleteFormPresenter() {
        Logger5.info(TAG, "Initializing CompleteIncompleteFormPresenter");
        if (view == null) {
            Logger5.info(TAG, "CompleteIncompleteFormPresenter is null");
        } else {
            Logger5.info(TAG, "CompleteIncompleteFormPresenter is initialized");
        }
    }

    @Override
    public void requestCustomerForms(long shipmentDetailsId, String requestType, int attemptCount) {

        // A new map is made for each request and is final so the listener can capture it. Keys run
        // from 0 to n - 1 in the order of the response's data list.
        final Map<Integer, CustomerOrderFormList.DataBeanX> formsMap = new HashMap<>();
        // Without a network, the view gets an error message and onNetworkUnavailable, and the
        // method returns before sending any request, so showCustomerForms is not called in that
        // case.
        if(!CommonUtility.isConnectedToNetwork(context)){
            String errorString = CommonUtility.getLocalizedString("network_error",context.getResources().getString(R.string.network_error),labelsRepository);
            view.showMessage(errorString, SnackbarHelper.MessageType.ERROR, 0);
            view.onNetworkUnavailable();
            return;
        }else{
            view.showLoading();
            String txtDialogTitle = CommonUtility.getLocalizedString("please_wait_dialog",context.getResources().getString(R.string.please_wait_dialog),labelsRepository);
            view.showMessage(txtDialogTitle,SnackbarHelper.MessageType.LOADING,0);
        }

        // For example, shipmentDetailsId 42, attemptCount 1 and requestType X append moduleId=42,
        // moduleName=ORDERS, attemptCount=1, loginType=MOBILE and events=X to the base URL, with
        // Uri.Builder encoding each value.
        Uri.Builder builder = Uri.parse(ApiUrls.CUSTOMER_FORM_DETAILS_URL).buildUpon();
        builder.appendQueryParameter("moduleId", String.valueOf(shipmentDetailsId));
        builder.appendQueryParameter("moduleName", "ORDERS");
        builder.appendQueryParameter("attemptCount", String.valueOf(attemptCount));
        builder.appendQueryParameter("loginType", "MOBILE");
        builder.appendQueryParameter("events", requestType);
        String url = builder.build().toString();

        Logger5.verbose(TAG, "MAKE_REQUEST Customer Form History URL : " + url);

        apiDataSource.sendRequest(1, true, url, "", new ApiResponseListener() {

            @Override
            public void onError(ApiError error) {
                view.hideLoading();
                Logger5.logError(error);
                // Even after an error, the empty map is sent so the view still attaches its
                // adapter and tabs, just without forms.
                view.showCustomerForms(formsMap);
                CommonUtility.showErrorToast(TAG, context, error, labelsRepository);
            }

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    view.hideLoading();

                    // Lenient Gson accepts some malformed JSON. Any parse failure goes to the
                    // catch, and the finally block still delivers whatever the map holds at that
                    // point.
                    CustomerOrderFormList customerOrderFormList = new GsonBuilder().setLenient().create().fromJson(response.toString(), CustomerOrderFormList.class);
                    Logger5.verbose(TAG, "onResponse :-" + customerOrderFormList.toString());
                    // Only status 200 fills the map and only status 500 shows a message. Any other
                    // status leaves the map empty without a message.
                    if (customerOrderFormList.getStatus() == 200) {
                        if (customerOrderFormList.getData() != null && customerOrderFormList.getData().size() > 0) {
                            for (int i = 0; i < customerOrderFormList.getData().size(); i++) {
                                formsMap.put(i, customerOrderFormList.getData().get(i));
                            }
                        }
                    } else if (customerOrderFormList.getStatus() == 500) {
                        String error = CommonUtility.getLocalizedString("server_error",context.getResources().getString(R.string.server_error_k),labelsRepository);
                        view.showMessage(error,SnackbarHelper.MessageType.ERROR,0);
                    }
                } catch (Exception e) {
                    Logger5.logException(e);
                } finally {
                    view.showCustomerForms(formsMap);
                }

            }

        });

    }
}
