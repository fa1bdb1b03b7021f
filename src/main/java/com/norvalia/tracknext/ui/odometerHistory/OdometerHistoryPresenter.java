/*
 * Loads one page of odometer history from the server and stores it locally before handing the
 * stored history to the screen. Without a network connection it shows a localized error, offers a
 * retry and makes no request. Otherwise it shows the refresh state, requests a page of 50 entries,
 * and parses the JSON reply with Gson. It then splits the entries between per-item and bulk
 * repository writes. A reply with status 200 and data leads to showTabs. Other statuses and
 * request errors end in an error message and onRetry.
 */
package com.norvalia.tracknext.ui.odometerHistory;

import android.content.Context;

import com.norvalia.tracknext.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import unnamed.ApiDataSource;
import unnamed.ApiError;
import unnamed.ApiResponseListener;
import unnamed.ApiUrls;
import unnamed.CommonUtility;
import unnamed.HistoryPresenterContract;
import unnamed.LabelsRepository;
import unnamed.Logger5;
import unnamed.OdometerHistoryModel;
import unnamed.OdometerHistoryRepository;
import unnamed.ScreenContract;
import com.google.gson.GsonBuilder;

public class OdometerHistoryPresenter implements HistoryPresenterContract {
    private final String TAG=OdometerHistoryPresenter.class.getSimpleName();
    @Inject
    Context context;
    @Inject
    LabelsRepository labelsRepository;
    @Inject
    ApiDataSource apiDataSource;
    @Inject
    ScreenContract view;
    @Inject
    OdometerHistoryRepository odometerHistoryRepository;
    @Inject
    public OdometerHistoryPresenter() {
    }

    @Override
    public void requestHistory(int pageNumber) {
        // The early return keeps offline calls away from the API. The refresh indicator is turned
        // off so the screen is left waiting for a retry.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.showError(CommonUtility.getLocalizedString("network_error", context.getString(R.string.network_error), labelsRepository));
            view.showRefreshing(false);
            view.onRetry();
            return;
        }else {

            view.showRefreshing(true);

            // For pageNumber 3 the URL is ODOMETER_HISTORY_URL followed by
            // "?pageSize=50&pageNumber=3". The page size is fixed and is not a parameter.
            StringBuilder builder = new StringBuilder();
            builder.append(ApiUrls.ODOMETER_HISTORY_URL);
            builder.append("?pageSize=" + 50);
            builder.append("&pageNumber=" + pageNumber);
            Logger5.debug(TAG,"requestHistory: "+builder.toString());

            apiDataSource.request(1, true, builder.toString(), "", new ApiResponseListener() {
                @Override
                public void onError(ApiError apiError) {
                    Logger5.error(apiError);
                    view.setRefreshing(true);
                    view.showRefreshing(false);
                    view.showError(CommonUtility.showErrorToast(TAG, context, apiError, labelsRepository));
                    view.onRetry();
                }

                @Override
                public void onSuccess(JSONObject response) {
                    Logger5.debug(TAG,"onSuccess: "+response.toString());
                    // The response JSON is turned back into text and mapped onto
                    // OdometerHistoryModel. Its status field, not the transport result, decides
                    // which branch runs below.
                    OdometerHistoryModel tripHistoryModel = new GsonBuilder().create().fromJson(response.toString(), OdometerHistoryModel.class);
                    if (tripHistoryModel.getStatus() == 200) {
                        view.showRefreshing(false);
                        view.setRefreshing(true);
                        Logger5.debug(TAG,"onSuccess: "+(tripHistoryModel.getData()!=null ? tripHistoryModel.getData().size() : 0));
                        List<OdometerHistoryModel.TripHistoryItem> tempList=new ArrayList<>();

                        if (tripHistoryModel.getData()!=null&&tripHistoryModel.getData().size()>0) {
                            // The ids of the stored entries are fetched once per page. Each server
                            // entry is then checked against this list.
                            List<Long> localIds = odometerHistoryRepository.getOdometerIds();
                            // Entries already stored locally are written one by one, new ones are collected for a bulk insert
                            for (int i = 0; i <tripHistoryModel.getData().size(); i++) {
                                OdometerHistoryModel.TripHistoryItem item = tripHistoryModel.getData().get(i);
                                if (!localIds.contains(item.getOdoMeterId()))
                                    tempList.add(item);
                                else
                                    odometerHistoryRepository.insert(item);
                            }
                            Logger5.debug(TAG,"onSuccess: temp list size"+tempList.size());

                            // This runs even when every entry was already stored, in which case
                            // the list is empty.
                            odometerHistoryRepository.insertAll(tempList);
                            // The screen receives what the repository returns from getHistory, not
                            // the parsed page itself.
                            view.showTabs(odometerHistoryRepository.getHistory());
                         }
                        else {
                            // A 200 reply whose data is null or empty counts as no data and still
                            // offers a retry.
                            view.onNoDataRetrieved();
                            view.onRetry();
                        }

                    } else {
                        view.showRefreshing(false);
                        // Status 500 takes its text from the error object. Every other non-200
                        // status uses the top-level message.
                        if (tripHistoryModel.getStatus() == 500) {
                            try {
                                    // Only the first entry of the error data is shown. If the
                                    // error or its data is null or empty, the localized default
                                    // error is shown and a retry is offered.
                                    String details = tripHistoryModel.getError().getMessage().get(0);
                                    view.showError(details);
                                    view.onRetry();
                            } catch (Exception e) {
                                view.showError(CommonUtility.getLocalizedString("default_error", context.getString(R.string.default_error), labelsRepository));
                                view.onRetry();
                            }

                        } else {
                            view.onRetry();
                            // The retry is offered before the message is shown. A null top-level
                            // message falls back to the localized default error.
                            if (tripHistoryModel.getMessage()!=null)
                                view.showError(tripHistoryModel.getMessage());
                            else  view.showError(CommonUtility.getLocalizedString("default_error", context.getString(R.string.default_error), labelsRepository));
                        }
                    }
                }
            });
        }
    }
}
