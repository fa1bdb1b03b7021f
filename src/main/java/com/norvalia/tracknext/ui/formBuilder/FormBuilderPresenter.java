/*
 * Sends custom form answers for orders and trips to the server, and queues them in a local offline
 * store when the device has no network, the call fails, or the reply is neither the success code
 * the call expects nor a status from 400 to 450. Each send method builds a JSON payload with one
 * of the private builders and appends a line to APICallLogs.txt. It then either queues the payload
 * through updateOffline or updateOfflineForV2API, or posts it through apiDataSource, whose
 * listener decides afterwards whether to queue it as well. A client property chooses between the
 * V2 single-object payload and the V1 array payload. The remaining methods read and save form
 * state through formStatusRepository, load prefilled answers into the fragment, and store
 * e-signature images and schedule their upload with WorkManager.
 */
package com.norvalia.tracknext.ui.formBuilder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.work.Data;

import com.norvalia.tracknext.dataSource.domain.FormBuilderImageData;
import com.norvalia.tracknext.dataSource.domain.FormStatusModel;
import com.norvalia.tracknext.dataSource.domain.response.BaseDynamicStructureResponse;
import com.norvalia.tracknext.dataSource.domain.response.GetCustomFormResponse;
import com.norvalia.tracknext.service.imageSync.FormImageUploadWorker;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiArrayCallback;
import unnamed.ApiDataSource;
import unnamed.ApiError;
import unnamed.FormStructureListResponse;
import unnamed.ApiResponseListener;
import unnamed.ApiUrls;
import androidx.work.BackoffPolicy;
import unnamed.CommonUtility;
import androidx.work.Constraints;
import unnamed.CrashReporter;
import unnamed.DateUtils;
import unnamed.FormBuilderImageRepository;
import unnamed.FormBuilderRepository;
import unnamed.FormBuilderContract;
import unnamed.FormStatusRepository;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import unnamed.LabelsRepository;
import unnamed.NorvaLiaConstants;
import androidx.work.NetworkType;
import unnamed.OfflineData;
import unnamed.OfflineRepository;
import androidx.work.OneTimeWorkRequest;
import unnamed.ClientPropertyRepository;
import unnamed.SnackbarHelper;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import unnamed.Logger3;

@Keep
public class FormBuilderPresenter implements FormBuilderContract {
    @Inject
    ApiDataSource apiDataSource;
    @Inject
    LabelsRepository labelsRepository;
    @Inject
    ClientPropertyRepository clientPropertyRepository;
    @Inject
    OfflineRepository offlineRepository;
    @Inject
    FormStatusRepository formStatusRepository;
    @Inject
    FormBuilderImageRepository formBuilderImageRepository;
    /**
     * Application-level context used for the network checks, the writes to APICallLogs.txt and
     * WorkManager, so none of those calls depend on the fragment still being attached.
     */
    @Inject
    Context mContext;
    /**
     * Request callbacks call back into this fragment after the request returns, which is why the
     * submit error paths check isAdded() before they show a snackbar.
     */
    @Inject
    FormBuilderFragment mView;
    @Inject
    FormBuilderRepository formBuilderRepository;

    private final String TAG = FormBuilderPresenter.class.getSimpleName();
    /**
     * Rebuilt inside each success callback just before parsing, so the field only ever holds the
     * latest instance and no state carries over between responses.
     */
    private Gson gson;
    private GsonBuilder gsonBuilder;

    /**
     * An empty constructor for the injector; the injected fields stay null until field injection
     * has completed.
     */
    @Inject
    public FormBuilderPresenter() {

    }

    /**
     * Builds one flat V1 request object for a single module id; sendFormRequest puts one of these
     * into the array for each id. Every call stamps androidTime with the current time, using a
     * pattern that appends a literal Z.
     */
    private JSONObject createFormRequest(String jobType, String event, String formId, String formName, String moduleName, long moduleId, String orderType, String orderLocation, Integer attemptCount, JSONArray data) {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("jobType", jobType);
            jobj.put("event", event);
            jobj.put("formId", formId);
            jobj.put("androidTime", DateUtils.getCurrentDateTime("yyyy-MM-dd'T'HH:mm:ss'Z'"));
            jobj.put("formName", formName);
            // Both ORDER and MARKED_ORDER, in any letter case, map to "ORDERS" and add
            // attemptCount. Anything else maps to "TRIPS", including null, because
            // equalsIgnoreCase(null) returns false.
            if ("ORDER".equalsIgnoreCase(moduleName) || "MARKED_ORDER".equalsIgnoreCase(moduleName)) {
                jobj.put("moduleId", moduleId);
                jobj.put("moduleName", "ORDERS");
                // If attemptCount is null, org.json's put removes the key, so the order payload is
                // sent without attemptCount rather than with a null value.
                jobj.put("attemptCount", attemptCount);
            } else {
                jobj.put("moduleId", moduleId);
                jobj.put("moduleName", "TRIPS");
            }

            // TextUtils.isEmpty is true for both null and "", so orderType and orderLocation
            // appear only when they have content.
            if (!TextUtils.isEmpty(orderType)) {
                jobj.put("orderType", orderType);
            }
            if (!TextUtils.isEmpty(orderLocation)) {
                jobj.put("orderLocation", orderLocation);
            }
            jobj.put("data", data);
        } catch (Exception e) {
            // A failed put is only logged. The caller receives whatever keys were added before the
            // failure, and that object is still sent or queued.
            Logger3.log(TAG, e.getMessage());
        }
        return jobj;
    }

    /**
     * Builds the update payload: moduleIds at the top level next to one shared customForm body.
     * Unlike the V2 submit builder, it leaves out jobType and the three blank fields.
     */
    private JSONObject createCustomFormRequestForUpdate(String jobType, String event, String formId, String formName, String moduleName, long[] moduleIds, String orderType, String orderLocation, Integer attemptCount, JSONArray data) {
        JSONObject jobj = new JSONObject();
        JSONObject custForm = new JSONObject();
        // The conversion runs outside the try, so an exception thrown here is not logged at this
        // point and instead reaches the caller's catch block.
        JSONArray moduleIdArray = CommonUtility.toJsonArray(moduleIds);
        try {
            custForm.put("event", event);
            custForm.put("formId", formId);
            custForm.put("formName", formName);
            custForm.put("androidTime", DateUtils.getCurrentDateTime("yyyy-MM-dd'T'HH:mm:ss'Z'"));
            if ("ORDER".equalsIgnoreCase(moduleName) || "MARKED_ORDER".equalsIgnoreCase(moduleName)) {
                custForm.put("moduleName", "ORDERS");
                custForm.put("attemptCount", attemptCount);
            } else {
                custForm.put("moduleName", "TRIPS");
            }

            if (!TextUtils.isEmpty(orderType)) {
                custForm.put("orderType", orderType);
            }
            if (!TextUtils.isEmpty(orderLocation)) {
                custForm.put("orderLocation", orderLocation);
            }
            custForm.put("data", data);

            // Only one customForm body is built, and it is sent together with every listed id, so
            // all ids receive identical form data.
            jobj.put("moduleIds", moduleIdArray);
            jobj.put("customForm", custForm);
        } catch (Exception e) {
            Logger3.log(TAG, e.getMessage());
        }
        return jobj;
    }

    /**
     * Builds the V2 submit payload, with the same shape as the update payload plus jobType and
     * three blank fields. sendFormRequest passes either the full id array or just the destination
     * id.
     */
    private JSONObject createFormRequestForV2(String jobType, String event, String formId, String formName, String moduleName, long[] moduleIds, String orderType, String orderLocation, Integer attemptCount, JSONArray data) {
        JSONObject jobj = new JSONObject();
        JSONObject custForm = new JSONObject();
        JSONArray moduleIdArray = CommonUtility.toJsonArray(moduleIds);
        try {
            custForm.put("jobType", jobType);
            custForm.put("event", event);
            custForm.put("formId", formId);
            custForm.put("androidTime", DateUtils.getCurrentDateTime("yyyy-MM-dd'T'HH:mm:ss'Z'"));
            custForm.put("formName", formName);
            if ("ORDER".equalsIgnoreCase(moduleName) || "MARKED_ORDER".equalsIgnoreCase(moduleName)) {
                custForm.put("moduleName", "ORDERS");
                custForm.put("attemptCount", attemptCount);
            } else {
                custForm.put("moduleName", "TRIPS");
            }

            if (!TextUtils.isEmpty(orderType)) {
                custForm.put("orderType", orderType);
            }
            if (!TextUtils.isEmpty(orderLocation)) {
                custForm.put("orderLocation", orderLocation);
            }
            // These three keys are always sent as empty strings, so the body always contains them
            // whatever the caller passes.
            custForm.put("subClientId", "");
            custForm.put("orderState", "");
            custForm.put("serviceType", "");
            custForm.put("data", data);

            jobj.put("moduleIds", moduleIdArray);
            jobj.put("customForm", custForm);
        } catch (Exception e) {
            Logger3.log(TAG, e.getMessage());
        }
        return jobj;
    }

    /**
     * Builds the flat query used to fetch previously submitted answers. It carries a single module
     * id and the form identity, with no data array, no timestamp and no orderType.
     */
    private JSONObject createDataForGetCustomForm(String jobType, String event, String formId, String formName, String moduleName, long moduleId, String orderType, String orderLocation, Integer attemptCount) {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("moduleId", moduleId);
            jobj.put("event", event);
            jobj.put("formId", formId);
            jobj.put("formName", formName);
            if ("ORDER".equalsIgnoreCase(moduleName) || "MARKED_ORDER".equalsIgnoreCase(moduleName)) {
                jobj.put("moduleName", "ORDERS");
                jobj.put("attemptCount", attemptCount);
            } else {
                jobj.put("moduleName", "TRIPS");
            }
            if (!TextUtils.isEmpty(orderLocation)) {
                jobj.put("orderLocation", orderLocation);
            }
        } catch (Exception e) {
            Logger3.log(TAG, e.getMessage());
        }

        return jobj;
    }

    /**
     * Submits a filled form through V2 or V1 depending on the client's API version property. In
     * both branches it marks the form as submitted but unsynced as soon as the request has been
     * handed off or queued. Failures or unwanted replies reaching the listener are then queued for
     * retry.
     */
    @Override
    public void sendFormRequest(JSONArray data, long destinationDbId, long shipmentId, long[] moduleIds, long[] tripLegIds, String jobType, String formId, String actionName, String formName, String tripType, String orderType, String orderLocation, Integer attemptCount) {
        Logger3.trace(TAG, "sendFormRequest - URL: " + ApiUrls.CUSTOM_FORM_URL);
        Logger3.log(TAG, "sendFormRequest");
        // If the property matches, the payload is one JSON object posted to the V2 URL. Otherwise
        // it is an array with one object per module id, posted to the V1 URL.
        if (clientPropertyRepository.hasPropertyValue(NorvaLiaConstants.MOBILE_API_VERSION_KEY, NorvaLiaConstants.API_VERSION)) {
            try {
                JSONObject jobj = null;
                // The id array is used only when it holds two or more ids. For null, an empty
                // array or a single id such as {7}, the request carries just destinationDbId, so a
                // lone module id is ignored.
                if (moduleIds != null && moduleIds.length > 1) {
                    jobj = createFormRequestForV2(jobType, actionName, formId, formName, tripType, moduleIds, orderType, orderLocation, attemptCount, data);
                } else {
                    jobj = createFormRequestForV2(jobType, actionName, formId, formName, tripType, new long[]{destinationDbId}, orderType, orderLocation, attemptCount, data);
                }
                Logger3.log(TAG, jobj.toString());

                String logs = DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : Request URL : " + ApiUrls.CUSTOM_FORM_V2_URL + " : RequestType : Custom Form V2 API ";
                NorvaLiaLocationService.Companion.writeLogToFile(mContext, logs, "APICallLogs.txt");
                // With no network, nothing is posted. The payload goes straight to the offline
                // queue as an object record.
                if (!CommonUtility.isConnectedToNetwork(mContext)) {
                    updateOfflineForV2API(jobj, shipmentId, jobType, actionName);
                } else {
                    // jobj is assigned more than once and so is not effectively final; this final
                    // copy is what lets the anonymous listener capture the payload for logging and
                    // queuing.
                    final JSONObject finalJobj = jobj;
                    apiDataSource.sendJsonObjectRequest(2, true, ApiUrls.CUSTOM_FORM_V2_URL, jobj.toString(), new ApiResponseListener() {
                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            Logger3.log(TAG, "onSuccess: " + jsonObject);
                            try {

                                gsonBuilder = new GsonBuilder();
                                gson = gsonBuilder.create();
                                BaseDynamicStructureResponse baseDynamicStructureResponse = gson
                                        .fromJson(jsonObject.toString(), BaseDynamicStructureResponse.class);

                                // 201 counts as success here and is only logged. Any other status
                                // is logged with the full request. For example, 500 or 302 gets
                                // queued again, while 404 or 422 is dropped after logging.
                                if (baseDynamicStructureResponse.getStatus() == 201) {
                                    String logs = DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + ApiUrls.CUSTOM_FORM_V2_URL + " : Status Code : " + baseDynamicStructureResponse.getStatus();
                                    NorvaLiaLocationService.Companion.writeLogToFile(mContext, logs, "APICallLogs.txt");
                                } else {
                                    String logs = DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + ApiUrls.CUSTOM_FORM_V2_URL + " : request data : " + finalJobj.toString() + " : Status Code : " + baseDynamicStructureResponse.getStatus() + " : Message : " + baseDynamicStructureResponse.getMessage();
                                    NorvaLiaLocationService.Companion.writeLogToFile(mContext, logs, "APICallLogs.txt");
                                    try {
                                        // statuses from 400 to 450 are not stored for a later retry
                                        if (baseDynamicStructureResponse.getStatus() < 400 || baseDynamicStructureResponse.getStatus() > 450) {
                                            updateOfflineForV2API(finalJobj, shipmentId, jobType, actionName);
                                        }
                                    } catch (Exception e) {
                                        Logger3.log(TAG, e.getMessage());
                                    }
                                }

                            } catch (Exception e) {
                                Logger3.logException(e);
                            }
                        }

                        @Override
                        public void onError(ApiError apiError) {
                            Logger3.logError(apiError);
                            // By the time the error arrives the fragment may have been detached,
                            // and requireContext() would throw then, so the snackbar is shown only
                            // while the fragment is added.
                            if (mView.isAdded()) {
                                mView.showSnackbar(CommonUtility.showErrorToast(TAG, mView.requireContext(), apiError, labelsRepository), SnackbarHelper.MessageType.ERROR);
                            }

                            // Every transport-level error is queued, whatever its cause. Unlike
                            // the success branch, no status filter applies here.
                            updateOfflineForV2API(finalJobj, shipmentId, jobType, actionName);
                            String logs = DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + ApiUrls.CUSTOM_FORM_URL + " : request data : " + finalJobj.toString() + " : Error Message : " + apiError.getErrorMessage();
                            NorvaLiaLocationService.Companion.writeLogToFile(mContext, logs, "APICallLogs.txt");
                        }
                    });
                }

                // These run straight after the post is handed to apiDataSource or the payload is
                // queued, without waiting for the server. The form therefore reads as submitted
                // (1) and unsynced (0) whatever the reply turns out to be.
                formStatusRepository.updateFormStatus(shipmentId, actionName, 1, jobType);
                formStatusRepository.updateSyncStatus(shipmentId, actionName, 0, jobType);
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
                CrashReporter.getInstance().log(e.getMessage());
                Logger3.logException(e);
            }
        } else {
            // The V1 path collects one request object per target into an array that is sent as a
            // single body.
            JSONArray jobjArray = new JSONArray();
            try {
                JSONObject jobj = null;
                if (moduleIds != null && moduleIds.length > 1) {
                    // Each id gets its own copy of the same header and the same data array. For
                    // ids {3, 8} the array holds two objects that differ only in moduleId.
                    for (long moduleId : moduleIds) {
                        jobj = createFormRequest(jobType, actionName, formId, formName, tripType, moduleId, orderType, orderLocation, attemptCount, data);
                        // An object left empty by a failed build is skipped rather than sent.
                        if (jobj != null && jobj.length() > 0) {
                            jobjArray.put(jobj);
                        }
                    }
                } else {
                    jobj = createFormRequest(jobType, actionName, formId, formName, tripType, destinationDbId, orderType, orderLocation, attemptCount, data);
                    if (jobj != null && jobj.length() > 0) {
                        jobjArray.put(jobj);
                    }
                }

                Logger3.log(TAG, jobjArray.toString());
                String logs = DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : Request URL : " + ApiUrls.CUSTOM_FORM_URL + " : RequestType : Custom Form V1 API ";
                NorvaLiaLocationService.Companion.writeLogToFile(mContext, logs, "APICallLogs.txt");
                // If every object was skipped, nothing is posted or queued, yet the status updates
                // below still mark the form as submitted.
                if (jobjArray.length() > 0) {
                    if (!CommonUtility.isConnectedToNetwork(mContext)) {
                        updateOffline(jobjArray, shipmentId, jobType, actionName);
                    } else {
                        final JSONArray finalJobjArray = jobjArray;
                        apiDataSource.sendJsonArrayRequest(2, true, ApiUrls.CUSTOM_FORM_URL, jobjArray.toString(), new ApiArrayCallback() {
                            @Override
                            public void onSuccess(JSONArray jsonObject) {
                                Logger3.log(TAG, "onSuccess: " + jsonObject);
                                try {

                                    gsonBuilder = new GsonBuilder();
                                    gson = gsonBuilder.create();
                                    // Only the first element of the response array is checked, so
                                    // later entries never affect the outcome. An empty response
                                    // throws inside get(0), lands in the outer catch and is only
                                    // logged, with nothing queued.
                                    BaseDynamicStructureResponse baseDynamicStructureResponse = gson
                                            .fromJson(jsonObject.get(0).toString(), BaseDynamicStructureResponse.class);

                                    if (baseDynamicStructureResponse.getStatus() == 201) {
                                        String logs = DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + ApiUrls.CUSTOM_FORM_URL + " : Status Code : " + baseDynamicStructureResponse.getStatus();
                                        NorvaLiaLocationService.Companion.writeLogToFile(mContext, logs, "APICallLogs.txt");
                                    } else {
                                        String logs = DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + ApiUrls.CUSTOM_FORM_URL + " : request data : " + finalJobjArray.toString() + " : Status Code : " + baseDynamicStructureResponse.getStatus() + " : Message : " + baseDynamicStructureResponse.getMessage();
                                        NorvaLiaLocationService.Companion.writeLogToFile(mContext, logs, "APICallLogs.txt");
                                        try {
                                            // statuses from 400 to 450 are not stored for a later retry
                                            if (baseDynamicStructureResponse.getStatus() < 400 || baseDynamicStructureResponse.getStatus() > 450) {
                                                updateOffline(finalJobjArray, shipmentId, jobType, actionName);
                                            }
                                        } catch (Exception e) {
                                            Logger3.log(TAG, e.getMessage());
                                        }
                                    }
                                } catch (Exception e) {
                                    Logger3.logException(e);
                                }
                            }

                            @Override
                            public void onError(ApiError apiError) {
                                Logger3.logError(apiError);
                                if (mView.isAdded()) {
                                    mView.showSnackbar(CommonUtility.showErrorToast(TAG, mView.requireContext(), apiError, labelsRepository), SnackbarHelper.MessageType.ERROR);
                                }
                                // The whole array is queued as one record, so a later retry
                                // resends every module's entry together.
                                updateOffline(finalJobjArray, shipmentId, jobType, actionName);
                                String logs = DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + ApiUrls.CUSTOM_FORM_URL + " : request data : " + finalJobjArray.toString() + " : Error Message : " + apiError.getErrorMessage();
                                NorvaLiaLocationService.Companion.writeLogToFile(mContext, logs, "APICallLogs.txt");
                            }
                        });
                    }

                }
                Logger3.log(TAG, "sendRequestToServer: " + jobjArray.toString());
                formStatusRepository.updateFormStatus(shipmentId, actionName, 1, jobType);
                formStatusRepository.updateSyncStatus(shipmentId, actionName, 0, jobType);
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
                CrashReporter.getInstance().log(e.getMessage());
                Logger3.logException(e);
            }
        }

    }

    /**
     * Sends edits of an already submitted form to the update URL. It always uses the object
     * payload, whatever the API version property says, and falls back to the same offline queue as
     * the V2 submit.
     */
    @Override
    public void customFormUpdateAPI(JSONArray data, long destinationDbId, long shipmentId, long[] moduleIds, long[] tripLegIds, String jobType, String formId, String actionName, String formName, String tripType, String orderType, String orderLocation, Integer attemptCount) {
        Logger3.trace(TAG, "CustomFormUpdateAPI - URL: " + ApiUrls.CUSTOM_FORM_UPDATE_URL);
        try {
            JSONObject jobj = null;
            // Uses the same id rule as sendFormRequest: two or more ids are sent as they are, and
            // otherwise only destinationDbId is sent.
            if (moduleIds != null && moduleIds.length > 1) {
                jobj = createCustomFormRequestForUpdate(jobType, actionName, formId, formName, tripType, moduleIds, orderType, orderLocation, attemptCount, data);
            } else {
                jobj = createCustomFormRequestForUpdate(jobType, actionName, formId, formName, tripType, new long[]{destinationDbId}, orderType, orderLocation, attemptCount, data);
            }
            Logger3.log(TAG, jobj.toString());

            String logs = DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : Request URL : " + ApiUrls.CUSTOM_FORM_UPDATE_URL + " : RequestType : Custom Form Update V2 API ";
            NorvaLiaLocationService.Companion.writeLogToFile(mContext, logs, "APICallLogs.txt");
            if (!CommonUtility.isConnectedToNetwork(mContext)) {
                updateOfflineForV2API(jobj, shipmentId, jobType, actionName);
            } else {
                final JSONObject finalJobj = jobj;
                apiDataSource.sendJsonObjectRequest(2, true, ApiUrls.CUSTOM_FORM_UPDATE_URL, jobj.toString(), new ApiResponseListener() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        Logger3.log(TAG, "onSuccess: CustomFormUpdateAPI " + jsonObject);
                        try {

                            gsonBuilder = new GsonBuilder();
                            gson = gsonBuilder.create();
                            BaseDynamicStructureResponse baseDynamicStructureResponse = gson
                                    .fromJson(jsonObject.toString(), BaseDynamicStructureResponse.class);

                            // The update call expects 200 where the submit call expects 201. A 201
                            // reply here takes the else branch and is queued unless it is in the
                            // 400 to 450 range.
                            if (baseDynamicStructureResponse.getStatus() == 200) {
                                String logs = DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + ApiUrls.CUSTOM_FORM_UPDATE_URL + " : request data : " + finalJobj.toString() + " : Status Code : " + baseDynamicStructureResponse.getStatus() + " : Message : " + baseDynamicStructureResponse.getMessage();
                                NorvaLiaLocationService.Companion.writeLogToFile(mContext, logs, "APICallLogs.txt");
                            } else {
                                String logs = DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + ApiUrls.CUSTOM_FORM_UPDATE_URL + " : request data : " + finalJobj.toString() + " : Status Code : " + baseDynamicStructureResponse.getStatus() + " : Message : " + baseDynamicStructureResponse.getMessage();
                                NorvaLiaLocationService.Companion.writeLogToFile(mContext, logs, "APICallLogs.txt");
                                try {
                                    // statuses from 400 to 450 are not stored for a later retry
                                    if (baseDynamicStructureResponse.getStatus() < 400 || baseDynamicStructureResponse.getStatus() > 450) {
                                        updateOfflineForV2API(finalJobj, shipmentId, jobType, actionName);
                                    }
                                } catch (Exception e) {
                                    Logger3.log(TAG, e.getMessage());
                                }
                            }

                        } catch (Exception e) {
                            Logger3.logException(e);
                        }
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        Logger3.logError(apiError);
                        if (mView.isAdded()) {
                            mView.showSnackbar(CommonUtility.showErrorToast(TAG, mView.requireContext(), apiError, labelsRepository), SnackbarHelper.MessageType.ERROR);
                        }

                        // The queued record has the same action id as a V2 submit, so both kinds
                        // of record are stored the same way.
                        updateOfflineForV2API(finalJobj, shipmentId, jobType, actionName);
                        String logs = DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + ApiUrls.CUSTOM_FORM_UPDATE_URL + " : request data : " + finalJobj.toString() + " : Error Message : " + apiError.getErrorMessage();
                        NorvaLiaLocationService.Companion.writeLogToFile(mContext, logs, "APICallLogs.txt");
                    }
                });
            }

            Logger3.log(TAG, "sendRequestToServer: CustomFormUpdateAPI ");
            // As in sendFormRequest, these run without waiting for the reply, so an edited form is
            // marked submitted and unsynced right away.
            formStatusRepository.updateFormStatus(shipmentId, actionName, 1, jobType);
            formStatusRepository.updateSyncStatus(shipmentId, actionName, 0, jobType);
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            CrashReporter.getInstance().log(e.getMessage());
            Logger3.logException(e);
        }
    }

    /**
     * Stores a V1 array payload, serialised to a string and with a new status, for a later retry.
     * It then sets the same form and sync status that the send paths set.
     */
    private void updateOffline(JSONArray data, long shipmentId, String jobType, String action) {
        OfflineData offlineData = new OfflineData();
        offlineData.setShipmentId(shipmentId);
        // Action id 900 marks records holding a V1 array payload, which keeps them apart from the
        // object payloads stored under 901.
        offlineData.setActionId(900);
        offlineData.setOfflineData(data.toString());
        offlineData.setDataStatus(OfflineData.STATUS_NEW);
        Logger3.log(TAG, "onError: Offline stored: " + offlineData.toString());
        offlineRepository.insert(offlineData);
        formStatusRepository.updateFormStatus(shipmentId, action, 1, jobType);
        formStatusRepository.updateSyncStatus(shipmentId, action, 0, jobType);
    }

    /**
     * Stores an object payload for a later retry. It is used by the V2 submit and by the update
     * call, so both share action id 901.
     */
    private void updateOfflineForV2API(JSONObject data, long shipmentId, String jobType, String action) {
        OfflineData offlineData = new OfflineData();
        offlineData.setShipmentId(shipmentId);
        offlineData.setActionId(901);
        offlineData.setOfflineData(data.toString());
        offlineData.setDataStatus(OfflineData.STATUS_NEW);
        Logger3.log(TAG, "onError: Offline stored: " + offlineData.toString());
        offlineRepository.insert(offlineData);
        formStatusRepository.updateFormStatus(shipmentId, action, 1, jobType);
        formStatusRepository.updateSyncStatus(shipmentId, action, 0, jobType);
    }

    /**
     * Returns the structure the form should display. A form with no status row, or with status 0,
     * gets the template from formBuilderRepository; a form already marked with any other status is
     * rebuilt from its saved structure.
     */
    @Override
    public FormStructureListResponse.FormBean getStructure(long shipmentId, String sectionName, String tripType, String primaryFormId) {

        FormStatusModel formStatusModel = null;
        formStatusModel = formStatusRepository.getFormStatusModel(shipmentId, sectionName);

        // A missing row and status 0 are treated the same, so a shipment that has never opened
        // this section still gets the template.
        if (formStatusModel == null || formStatusModel.getFormStatus() == 0) {
            String logs = DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + TAG + " getStructure if: sectionName " + sectionName + ", deliveryType :" + tripType + ", formId : " + primaryFormId;
            NorvaLiaLocationService.Companion.writeLogToFile(mContext, logs, "APICallLogs.txt");
            return formBuilderRepository.getFormBean(sectionName, tripType, primaryFormId);
        } else {
            // a form that was already filled in is rebuilt from its saved structure
            FormStructureListResponse.FormBean formBean = new FormStructureListResponse.FormBean();
            // The model is loaded a second time here, so the fields below come from this fresh
            // read.
            formStatusModel = formStatusRepository.getFormStatusModel(shipmentId, sectionName);

            Logger3.info(TAG, "formStatusModel getStructure : " + formStatusModel.getFormSavedStructure());
            // The saved display name fills formName and the saved form name fills sectionName, the
            // same roles the template bean uses.
            formBean.setStructure(formStatusModel.getFormSavedStructure());
            formBean.setFormName(formStatusModel.getDisplayName());
            formBean.setSectionName(formStatusModel.getFormName());
            formBean.setId(formStatusModel.getFormId());

            String logs = DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + TAG + " getStructure else : formStatusModel.getDisplayName() " + formStatusModel.getDisplayName() + ", formStatusModel.getDisplayName() :" + formStatusModel.getDisplayName() + ", formStatusModel.getFormId() : " + formStatusModel.getFormId();
            NorvaLiaLocationService.Companion.writeLogToFile(mContext, logs, "APICallLogs.txt");

            return formBean;
        }
    }

    /**
     * True only for status exactly 1, the value every submit and update path writes. A missing row
     * or any other status counts as not submitted.
     */
    @Override
    public boolean isFormSubmitted(long shipmentId, String formName) {
        FormStatusModel formStatusModel = formStatusRepository.getFormStatusModel(shipmentId, formName);
        return formStatusModel != null && formStatusModel.getFormStatus() == 1;
    }

    /**
     * A missing status row counts as having no custom form data.
     */
    @Override
    public boolean getIsCustomFormDataExist(long shipmentId, String sectionName) {
        FormStatusModel formStatusModel = formStatusRepository.getFormStatusModel(shipmentId, sectionName);
        return formStatusModel != null && formStatusModel.isCustomFormDataExist();
    }

    /**
     * data must not be null, since it is stored as its JSON text. The repository's boolean result
     * is passed through unchanged.
     */
    @Override
    public boolean saveFormData(long shipmentId, String sectionName, String deliveryType, String primaryFormId, JSONArray data) {
        return formStatusRepository
                .saveFormData(shipmentId, sectionName, deliveryType, primaryFormId, data.toString());
    }

    /**
     * Fetches earlier answers for the form and passes them to the fragment together with
     * calbackObject, which is handed through untouched. Nothing is queued when the device is
     * offline, and every exit path hides the loading view shown at the start.
     */
    @Override
    public void getPrefilledCustomFormData(long destinationDbId, long shipmentId, long[] moduleIds, long[] tripLegIds, String jobType, String formId, String actionName, String formName, String tripType, String orderType, String orderLocation, Integer attemptCount, Object calbackObject) {
        Logger3.trace(TAG, "getPrefilledCustomFormData - URL: " + ApiUrls.GET_CUSTOM_FORM_URL);

        // Shown before the try block, so the offline branch, both callbacks and the catch block
        // each hide it again.
        mView.showLoadingView();
        try {

            JSONObject jobj = null;
            // With several module ids only the first is queried. For {12, 15}, answers are fetched
            // for 12 alone.
            if (moduleIds != null && moduleIds.length > 1) {
                jobj = createDataForGetCustomForm(jobType, actionName, formId, formName, tripType, moduleIds[0], orderType, orderLocation, attemptCount);
            } else {
                jobj = createDataForGetCustomForm(jobType, actionName, formId, formName, tripType, destinationDbId, orderType, orderLocation, attemptCount);
            }
            Logger3.log(TAG, "request: getPrefilledCustomFormData => " + jobj.toString());
            String logs = DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : Request URL : " + ApiUrls.GET_CUSTOM_FORM_URL + " : RequestType : Custom Form Update V2 API ";
            NorvaLiaLocationService.Companion.writeLogToFile(mContext, logs, "APICallLogs.txt");

            // Offline, the method just hides the loader. No request is made and the form opens
            // without prefilled values.
            if (!CommonUtility.isConnectedToNetwork(mContext)) {
                mView.hideLoadingView();
            } else {
                final JSONObject finalJobj = jobj;
                apiDataSource.sendJsonObjectRequest(2, true, ApiUrls.GET_CUSTOM_FORM_URL, jobj.toString(), new ApiResponseListener() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        mView.hideLoadingView();
                        Logger3.log(TAG, "onSuccess: getPrefilledCustomFormData " + jsonObject);
                        try {
                            GetCustomFormResponse getCustomFormResponse = null;
                            gsonBuilder = new GsonBuilder();
                            gson = gsonBuilder.create();
                            getCustomFormResponse = gson.fromJson(jsonObject.toString(), GetCustomFormResponse.class);

                            // Only a 200 reply reaches handleFormResponse. Any other status leaves
                            // the form unfilled and shows no message.
                            if (getCustomFormResponse.getStatus() == 200) {
                                mView.handleFormResponse(getCustomFormResponse.getData(), calbackObject);
                            } else {
                                try {
                                    if (getCustomFormResponse.getStatus() >= 400) {
                                        getCustomFormResponse.getStatus();
                                    }
                                } catch (Exception e) {
                                    Logger3.log(TAG, e.getMessage());
                                }
                            }

                        } catch (Exception e) {
                            Logger3.logException(e);
                        }
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        mView.hideLoadingView();
                        Logger3.log(TAG, "onError: getPrefilledCustomFormData " + apiError);
                        Logger3.logError(apiError);

                        // Unlike the submit paths, this calls the fragment without first checking
                        // isAdded().
                        mView.showSnackbar(CommonUtility.showErrorToast(TAG, mView.requireContext(), apiError, labelsRepository), SnackbarHelper.MessageType.ERROR);

                        String logs = DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " + ApiUrls.GET_CUSTOM_FORM_URL + " : request data : " + finalJobj.toString() + " : Error Message : " + apiError.getErrorMessage();
                        NorvaLiaLocationService.Companion.writeLogToFile(mContext, logs, "APICallLogs.txt");
                    }
                });
            }
        } catch (Exception e) {
            mView.hideLoadingView();
            Logger3.log(TAG, "onError: getPrefilledCustomFormData " + e);
            CrashReporter.getInstance().recordException(e);
            CrashReporter.getInstance().log(e.getMessage());
            Logger3.logException(e);
        }
    }

    /**
     * Saves or replaces one e-signature image record keyed by signatureKey. The stored image type
     * is always "ESIGN", and the imageType argument is stored as the image key instead.
     */
    @Override
    public void saveESignData(String signatureKey, String formType, long shipmentId, String imagePath, String imageType) {
        FormBuilderImageData formBuilderImageData = new FormBuilderImageData();
        formBuilderImageData.setFormType(formType);
        formBuilderImageData.setShipmentId(shipmentId);
        formBuilderImageData.setImageType("ESIGN");
        formBuilderImageData.setImagePath(imagePath);
        // -1 is the sync status that getFormBuilderList and getSubmittedImagesData query for, so a
        // freshly saved signature shows up there until the status changes.
        formBuilderImageData.setSyncStatus(-1);
        formBuilderImageData.setImagekey(imageType);
        formBuilderImageData.setItemFieldKey(signatureKey);
        // This is an upsert by field key. Saving a second signature for the same key updates the
        // existing row instead of adding a duplicate, so there is at most one row per key.
        if (formBuilderImageRepository.countByItemFieldKey(signatureKey) > 0) {
            formBuilderImageRepository.update(formBuilderImageData);
        } else {
            formBuilderImageRepository.insert(formBuilderImageData);
        }
    }

    /**
     * Returns the images for this form type and shipment whose sync status is -1, the value
     * saveESignData writes.
     */
    @Override
    public List<FormBuilderImageData> getFormBuilderList(String formType, long shipmentId) {
        List<FormBuilderImageData> formBuilderImageDataList = formBuilderImageRepository
                .getImageList(-1, formType, "", shipmentId);
        return formBuilderImageDataList;
    }

    /**
     * Queues a one-off background upload for a single image. The worker gets the folder name under
     * FILE_PATH_KEY and the stored image path under "imageName".
     */
    @Override
    public void uploadESign(FormBuilderImageData woManageImageData) {
        String imageFolderLocation = "PODImage";

        // Signatures are read from esign_images. Any other image type, including null, falls back
        // to PODImage.
        if ("ESIGN".equalsIgnoreCase(woManageImageData.getImageType())) {
            imageFolderLocation = "esign_images";
        }

        Data inputData = new Data.Builder()
                .putString(NorvaLiaConstants.FILE_PATH_KEY, imageFolderLocation)
                .putString("imageName", woManageImageData.getImagePath())
                .build();

        // The work waits until the device has a connected network, so calling this offline is
        // allowed and simply defers the upload.
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // Linear backoff with a 10000 ms base means the retry delays grow by that step each time:
        // about 10 s, 20 s, 30 s. The tag groups these uploads so they can be queried or cancelled
        // together.
        WorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(FormImageUploadWorker.class).setInputData(inputData).setConstraints(constraints).setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS).addTag("FromImageUpload").build();

        WorkManager.getInstance(mContext).enqueue(uploadWorkRequest);
    }

    /**
     * Despite its name this returns the whole status model, or whatever the repository returns
     * when there is no row, and leaves it to the caller to read the fields it needs.
     */
    public FormStatusModel getOrderTypeAndLocation(long shipmentdbid, String formname) {
        return formStatusRepository.getFormStatusModel(shipmentdbid, formname);
    }

    /**
     * Queries images for this form name and shipment through the repository's two sync-status
     * arguments, -1 and 2, with null for the form type.
     */
    @Override
    public List<FormBuilderImageData> getSubmittedImagesData(String formName, long shipmentId) {
        return formBuilderImageRepository.getImageListBySyncStatus(-1, 2, formName, null, shipmentId);
    }

    /**
     * Saves one data array under every id in moduleIds through the repository. Unlike saveFormData
     * it gives the caller no result, and data must not be null.
     */
    @Override
    public void saveClubbedOrderFormData(long[] moduleIds, String sectionName, String deliveryType, String primaryFormId, JSONArray data) {
        formStatusRepository.saveClubbedFormData(moduleIds, sectionName, deliveryType, primaryFormId, data.toString());
    }
}
