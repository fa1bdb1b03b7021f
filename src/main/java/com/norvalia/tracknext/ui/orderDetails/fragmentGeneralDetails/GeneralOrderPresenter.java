/*
 * Presents the general details of one shipment location, or of a clubbed or multi-selected group
 * of them, and carries out check-in and OTP exchanges for it. setShipmentData is the entry point:
 * it loads the current bean, works out the working and overall id arrays, and seeds missing
 * shipment statuses, and most other methods read that state afterwards. requestCheckIn writes a
 * leaderboard trigger to the Firebase database, stamps local statuses as checked in, then stores a
 * check-in payload, either one object or an array, as an offline record instead of calling the
 * server directly. The OTP and notification methods check connectivity, call the HTTP client, and
 * report back through the injected view, writing most calls to a log file.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentGeneralDetails;

import android.content.Context;
import android.net.Uri;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.response.BranchOTPSendResponse;
import com.norvalia.tracknext.dataSource.domain.response.BranchOTPVerifyResponse;
import com.norvalia.tracknext.dataSource.domain.response.ClientPropertyResponseData;
import com.norvalia.tracknext.dataSource.domain.response.OTPSendResponse;
import com.norvalia.tracknext.dataSource.domain.response.SendNotificationResponse;
import com.norvalia.tracknext.dataSource.domain.response.UserResponse;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiDataSource;
import unnamed.ApiError;
import unnamed.ApiResponseListener;
import unnamed.ApiUrls;
import unnamed.CommonUtility;
import unnamed.DateUtils2;
import unnamed.FirebaseUtility;
import unnamed.FormBuilderRepository;
import unnamed.FormStatusRepository;
import unnamed.GeneralOrderContract;
import unnamed.GeneralOrderView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import unnamed.LabelsRepository;
import unnamed.NorvaLiaConstants;
import unnamed.Logger5;
import unnamed.MenuAccessRepository;
import unnamed.MetaDataContainer;
import unnamed.OfflineData;
import unnamed.OfflineRepository;
import unnamed.PreferencesManager;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;
import unnamed.ShipmentStatus;
import unnamed.SnackbarHelper;
import unnamed.StatusChangeListener;
import unnamed.UserRepository;
import unnamed.ClientPropertyRepository;

public class GeneralOrderPresenter implements GeneralOrderContract {

    /**
     * Prefix used in debug lines and in the entries this presenter writes to the log file.
     */
    private static final String _tag = "b";

    /**
     * Dependencies are field-injected, so none of them is usable until injection has run on the
     * instance the empty constructor creates.
     */
    @Inject GeneralOrderView view;
    @Inject Context context;
    @Inject ShipmentLocationRepository2 shipmentLocationRepo;
    @Inject PreferencesManager preferences;
    @Inject UserRepository userRepo;
    @Inject MenuAccessRepository featureToggles;
    @Inject OfflineRepository offlineRepository;
    @Inject ApiDataSource httpClient;
    @Inject ClientPropertyRepository clientPropertyRepo;
    @Inject LabelsRepository stringProvider;
    @Inject FirebaseUtility firebaseUtility;
    @Inject FormBuilderRepository formBuilderRepository;
    @Inject FormStatusRepository formStatusRepo;
    /**
     * Despite its type name this is the store of per-location ShipmentStatus rows: the check-in
     * flag, wait times and load or unload times are all read and written through it.
     */
    @Inject ShipmentLocationDao2 shipmentStatusRepo;

    // Transient data
    private ShipmentLocationBean shipmentLocation;
    /**
     * Id of the location currently worked on; setShipmentData may move it to another member of a
     * club, and saveShipmentStatus reads it indirectly through loadShipmentLocation.
     */
    private long shipmentLocationId;
    /**
     * Both flags are set only by setShipmentData and decide whether check-in and readiness look at
     * one location or at a group.
     */
    private boolean isMultiSelected, isOrderClubbed;
    /**
     * Recreated in each OTP response callback and kept on the instance; sendNotification builds a
     * local Gson instead.
     */
    private GsonBuilder gsonBuilder;
    private Gson gson;

    /**
     * The working arrays hold the locations being checked in (one entry, or the whole club or
     * selection); the overall arrays hold every location of the club or of the selection, even
     * when the working set collapses to a single entry. All four stay null until setShipmentData
     * runs.
     */
    private long[] shipmentLocationIdArray, shipmentIdArray, overallShipmentIdArray, overallShipmentLocationIdArray;

    @Inject
    public GeneralOrderPresenter() {
    }


    @Override
    public void sendNotification(String orderNo, long shipmentId, String CustomerName) {
        // Without a network connection the user sees the localized network error and no request is
        // made.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.showMessage(CommonUtility.getLocalizedString("network_error", context.getResources().getString(R.string.network_error), stringProvider), SnackbarHelper.MessageType.ERROR);
            return;
        }
        Uri.Builder uriBuilder = Uri.parse(ApiUrls.SEND_NOTIFICATION_URL).buildUpon();

        JSONObject requestBody = new JSONObject();
        // A JSONException here is only printed, so the request still goes out with whatever keys
        // were put before it.
        try {

            requestBody.put("notificationType","");
            requestBody.put("orderNo",orderNo);
            requestBody.put("shipmentDetailsId",shipmentId);
            requestBody.put("customerName",CustomerName);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Success is judged from the status field inside the parsed body, not only from reaching
        // this callback: any value other than 200 shows the default error.
        httpClient.request(3, true, uriBuilder.toString(), requestBody.toString(), new ApiResponseListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                int status = 0;
                Gson gson = new GsonBuilder().create();
                SendNotificationResponse sendNotificationResponse = gson.fromJson(jsonObject.toString(), SendNotificationResponse.class);
                status = sendNotificationResponse.getStatus();
                if (status == 200) {
                    Logger5.error("TAG","successNotificationAPI 0000 sendNotificationResponse");
                    // Only a 200 status tells the view the notification went out, passing back the
                    // same order number and id the method was called with.
                    view.onNotificationSent(orderNo,shipmentId);
                } else {
                    view.showMessage(CommonUtility.getLocalizedString("default_error", context.getResources().getString(R.string.default_error), stringProvider), SnackbarHelper.MessageType.ERROR);
                }
            }

            @Override
            public void onError(ApiError error) {
                // Transport or server errors show the error's own message; an exception while
                // showing it is only printed.
                try {
                    view.showMessage(error.getErrorMessage(), SnackbarHelper.MessageType.ERROR);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the array-style check-in payload: one object per working location that is not
     * cancelled, each with its own id, the current time in a UTC pattern, the stored position and,
     * when wait capture is on, that location's own wait start and end. Any failure is logged and
     * whatever was built so far is returned, so an exception midway yields a partial array.
     */
    public final JSONArray buildCheckInRequests() {
        JSONArray requests = new JSONArray();
        try {
            // The list is indexed by position within the id array, so this relies on the
            // repository returning one bean per id in the same order as the ids.
            List<ShipmentLocationBean> shipmentLocations = shipmentLocationRepo.getShipmentLocations(shipmentLocationIdArray);
            for (int index = 0; index < shipmentLocationIdArray.length; index++) {
                ShipmentLocationBean shipment = shipmentLocations.get(index);
                // Cancelled orders are skipped, so the array can hold fewer objects than there are
                // ids, or none at all.
                if(!shipment.getOrderStatus().equalsIgnoreCase("CANCELLED")) {
                    JSONObject request = new JSONObject();
                    request.put("shipmentLocationId", shipment.getShipmentLocationId());
                    request.put("checkInTime", DateUtils2.getCurrentTime("yyyy-MM-dd'T'HH:mm:ss'Z'"));
                    // Keys here are spelled checkinLatitude and checkinLongitude, while
                    // buildCheckInRequest writes checkInLatitude and checkInLongitude; each
                    // payload format keeps its own spelling.
                    CommonUtility.addLatitude("GroupCheckIn", "checkinLatitude", request, preferences);
                    CommonUtility.addLongitude("GroupCheckIn", "checkinLongitude", request, preferences);
                    // A failure reading the wait times, for example a status row that cannot be
                    // read, drops only those two keys; the object is still added.
                    try {
                        if (featureToggles.hasAccess("CAPTURE_WAIT_TIME")) {
                            request.put("waitStartTime", DateUtils2.formatServerTime(shipmentStatusRepo.findById(shipment.getShipmentLocationId()).getWaitTimeStart(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                            request.put("waitEndTime", DateUtils2.formatServerTime(shipmentStatusRepo.findById(shipment.getShipmentLocationId()).getWaitTimeEnd(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                        }
                    } catch (Exception e) {
                        Logger5.error("CheckIn Request", e.getMessage());
                    }

                requests.put(request);
                }
                // Logged inside the loop, so each pass prints the whole array built so far.
                Logger5.debug("GeneralOrderPresenter", "checkIn request : " + requests.toString());
            }
        } catch (Exception e) {
            Logger5.exception(e);
        }
        return requests;
    }

    @Override
    public long[] getShipmentLocationIds() {
        // Hands out the working array itself, so a caller that changes its entries changes the
        // presenter's state.
        return shipmentLocationIdArray;
    }

    @Override
    public long getShipmentLocationId() {
        return shipmentLocationId;
    }

    @Override
    public HashMap<Long, String> getOverallShipmentIds() {
        // Resolves against the overall shipment id array, so setShipmentData has to run before
        // this is useful.
        return shipmentLocationRepo.getShipmentIdMap(overallShipmentIdArray);
    }

    @Override
    public boolean isClubbed() {
        return isOrderClubbed;
    }

    /**
     * Changing the id alone does not refresh the cached bean; callers follow it with
     * loadShipmentLocation, as setShipmentData does.
     */
    public void setShipmentLocationId(long shipmentLocationId) {
        this.shipmentLocationId = shipmentLocationId;
    }

    @Override
    public UserResponse getUserResponse() {
        return userRepo.getUser();
    }

    @Override
    public String getClientProperty(String key) {
        return CommonUtility.getClientPropertyValue(key, clientPropertyRepo);
    }


    @Override
    public List<String> getShipmentStatuses(int shipmentIdArrayLength, String listType) {
        return shipmentLocationRepo.getOrdersWithoutManifest(shipmentIdArrayLength, listType);
    }

    @Override
    public String getLocalizedString(String key, String defaultString) {
        return CommonUtility.getLocalizedString(key, defaultString, stringProvider);
    }

    @Override
    public boolean isFeatureEnabled(String key) {
        return featureToggles.hasAccess(key);
    }

    /**
     * Each key doubles as the localization key and each value as its fallback, so entries without
     * a translation keep their original text; an empty map yields an empty map.
     */
    @Override
    public HashMap<String, String> localizeMap(HashMap<String, String> map) {
        HashMap<String, String> localizedMap = new HashMap<>();
        for (HashMap.Entry<String, String> node : map.entrySet()) {
            localizedMap.put(node.getKey(), getLocalizedString(node.getKey(), node.getValue()));
        }
        return localizedMap;
    }

    @Override
    public void reset() {

    }

    @Override
    public String getStringForCode(int orderCount, String shipmentStatus) {
        return shipmentLocationRepo.getManifestId(orderCount, shipmentStatus);
    }

    @Override
    public int getShipmentCount(int arrayLength, String orderType, String branchCode) {
        return shipmentLocationRepo.getManifestCount(arrayLength, orderType, branchCode);
    }

    @Override
    public List<String> getShipmentList(int category, String orderType, String branchCode) {
        return shipmentLocationRepo.getOrdersListWithManifest(category, orderType, branchCode);
    }

    /**
     * Same repository call with the same arguments as getShipmentCount, so both return the same
     * count.
     */
    @Override
    public int getOrderCount(int arrayLength, String orderType, String branchCode) {
        return shipmentLocationRepo.getManifestCount(arrayLength, orderType, branchCode);
    }

    /**
     * Load shipment details from repository
     * @return loaded shipment details
     */
    @Override
    public ShipmentLocationBean loadShipmentLocation() {
        // Also refreshes the cached bean that requestCheckIn, sendCheckIn, sendCheckInArray and
        // buildCheckInRequest read, so calling it after setShipmentLocationId keeps the id and the
        // bean in step.
        shipmentLocation = shipmentLocationRepo.getShipmentLocation(shipmentLocationId);
        return shipmentLocation;
    }

    /**
     * Runs on a new thread so repository and database work stay off the caller's thread; the view
     * call in the catch block is made from that thread too. Requires setShipmentData first, since
     * it reads the cached bean and the working arrays.
     */
    @Override
    public void requestCheckIn() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Logger5.debug(_tag,"requestCheckin_SlideMap_Start");
                try {
                    Map<String, Object> fireBasePayload = new HashMap<>();
                    // The leaderboard counter grows by the size of the working set for a club and
                    // by one otherwise; a club of four working ids adds 4.
                    if (isClubbed())
                        fireBasePayload.put("increment_count", getShipmentLocationIds().length);
                    else fireBasePayload.put("increment_count", 1);
                    fireBasePayload.put("count_type", "CHECKIN");

                    double lat = shipmentLocation.getLatitude();
                    double lng = shipmentLocation.getLongitude();
                    boolean isAccurateCheckin = false;
                    // isAccurate is written as 0 when isOutOfGeofence returns true for the
                    // shipment's coordinates, and as 1 otherwise.
                    isAccurateCheckin = CommonUtility.isOutOfGeofence(lat, lng,
                            preferences,userRepo,context);

                    if(isAccurateCheckin) {
                        fireBasePayload.put("isAccurate", 0);
                    }
                    else {
                        fireBasePayload.put("isAccurate", 1);
                    }

                    fireBasePayload.put("deliveryMediumName", preferences.getString("DELIVERY_MEDIUM_NAME"));
                    fireBasePayload.put("dm_image_url", preferences.getString("ENCRYPTED_DELIVERY_MEDIUM_IMAGE_URL"));
                    fireBasePayload.put("clientBranchId", getUserResponse().getClientBranchId());
                    fireBasePayload.put("userGroupId", preferences.getLong("USERGROUP_ID"));
                    fireBasePayload.put("distributionCenter", userRepo.getUser().getDistributionCenter());
                    fireBasePayload.put("updateToRead", 1);
                    fireBasePayload.put("gcmCode", preferences.getString("FCM_TOKEN"));
                    // Written under leaderboard/triggers/<client id>/<user id> with setValue, so
                    // each user has one trigger node that every check-in overwrites rather than
                    // appends to.
                    firebaseUtility.getDatabase().getReference().child("leaderboard").child("triggers").child(String.valueOf(userRepo.getUser().getClientId())).child("" + userRepo.getUser().getUserId()).setValue(fireBasePayload);

                } catch (Exception e) {
                    // Any failure while building or writing the leaderboard payload only shows an
                    // info message; the local check-in below still runs.
                    view.showMessage(e.getMessage(), SnackbarHelper.MessageType.INFO);
                }

                Logger5.debug(_tag,"requestCheckin_SlideMap_End");

                Logger5.debug(_tag,"requestCheckin_SlideIf_Start");

                // With group shipments on, when shipmentIdArray is set and the working set has at
                // most one id, markCheckedIn stamps the current location; otherwise, including a
                // null shipmentIdArray, updateWaitTimes stamps every working id and splits the
                // wait across them. Without the toggle only the current location is stamped. In
                // every path the payload format follows the check-in API version property: "v2" in
                // any case sends one object listing the ids, anything else or a missing property
                // sends the per-location array.
                if(featureToggles.hasAccess("GROUP_SHIPMENT")){
                    if(shipmentIdArray!=null && shipmentLocationIdArray.length<=1){
                        markCheckedIn();
                        if(clientPropertyRepo.getClientProperty(NorvaLiaConstants.CHECK_IN_API_VERSION)!=null) {
                            ClientPropertyResponseData checkInPropertyReponse = clientPropertyRepo.getClientProperty(NorvaLiaConstants.CHECK_IN_API_VERSION);
                            if (checkInPropertyReponse.getPropertyValue().equalsIgnoreCase("v2")) {
                                // isClubbed() decides whether the v2 object lists the whole club's
                                // ids or only the current one.
                                sendCheckIn(buildCheckInRequest(isClubbed()));
                            } else {
                                sendCheckInArray(buildCheckInRequests());
                            }
                        }
                        else{
                            sendCheckInArray(buildCheckInRequests());
                        }

                    }else{
                        updateWaitTimes();

                        if(clientPropertyRepo.getClientProperty(NorvaLiaConstants.CHECK_IN_API_VERSION)!=null) {
                            ClientPropertyResponseData checkInPropertyReponse = clientPropertyRepo.getClientProperty(NorvaLiaConstants.CHECK_IN_API_VERSION);
                            if (checkInPropertyReponse.getPropertyValue().equalsIgnoreCase("v2")) {
                                sendCheckIn(buildCheckInRequest(isClubbed()));
                            } else {
                                sendCheckInArray(buildCheckInRequests());
                            }
                        }
                        else{
                            sendCheckInArray(buildCheckInRequests());
                        }

                    }
                }else{
                    markCheckedIn();
                    if(clientPropertyRepo.getClientProperty(NorvaLiaConstants.CHECK_IN_API_VERSION)!=null) {
                        ClientPropertyResponseData checkInPropertyReponse = clientPropertyRepo.getClientProperty(NorvaLiaConstants.CHECK_IN_API_VERSION);
                        if (checkInPropertyReponse.getPropertyValue().equalsIgnoreCase("v2")) {
                            sendCheckIn(buildCheckInRequest(isClubbed()));
                        } else {
                            sendCheckInArray(buildCheckInRequests());
                        }
                    }else{
                        sendCheckInArray(buildCheckInRequests());
                    }
                }

                Logger5.debug(_tag,"requestCheckin_SlideIf_End");
            }
        }).start();
    }

    /**
     * For a club with more than one working id, ready means every member's status shows checked
     * in; otherwise only the current location's status is read, so setShipmentData must have
     * filled the arrays first.
     */
    @Override
    public boolean isReadyToCheckIn() {
        boolean readyToCheckIn = true;
        if(isClubbed() && getShipmentLocationIds().length>1){
            readyToCheckIn = allCheckInsComplete();
        }else readyToCheckIn = getShipmentStatus().getCheckInStatus()==1;
        return readyToCheckIn;
    }

    /**
     * Returns false on the first status whose checkInStatus is 0; any other value counts as done,
     * and an empty result counts as complete.
     */
    public final boolean allCheckInsComplete(){
        for(ShipmentStatus shipmentStatus : shipmentStatusRepo.findByIds(shipmentLocationIdArray)){
            if(shipmentStatus.getCheckInStatus()==0){
                return false;
            }
        }
        return true;
    }

    @Override
    public Long startWaitTime() {
        // Stamps the same moment as waitTimeStart on every working id and returns it, so the
        // caller can time the wait from that value; with no working array only the time is
        // returned. A repository failure is logged and the time is still returned, though later
        // ids may not have been stamped.
        long receivedTime = 0;
        try{
            receivedTime = System.currentTimeMillis();
            if (shipmentLocationIdArray != null)
                for(Long shipmentLocationId : shipmentLocationIdArray)
                    shipmentStatusRepo.existsAtTime(shipmentLocationId, receivedTime, "waitTimeStart");

        }catch (Exception e){
            Logger5.warn("requestWaitTimeStart",e.getMessage());
        }
        return receivedTime;
    }

    @Override
    public String formatDuration(long howlong){
        // Worked example: 125000 ms gives 0 days, 0 hours, 2 minutes and 5 seconds and returns
        // "02m 05s"; 90061000 ms gives 1 day, 25 total hours (1 within the day), 1 minute and 1
        // second and returns "01d 01h 01m 01s". Leading units that are zero are dropped, and shown
        // units are padded to at least two digits.
        String secs = "0", mins = "0", hours = "0", days="0";
        int dayCount = (int) (howlong / (86400000));
        int hourCount = (int) (howlong/(3600000));
        // Minutes and seconds come from the remainder after whole hours, not after whole days,
        // which is why the hour count is reduced modulo 24 only for display.
        int minuteCount = (int) (howlong-(hourCount*3600000)) / 60000;
        int secondCount = ((int) (howlong-(hourCount*3600000)-(minuteCount*60000))) / 1000;
        // hours within the day, since whole days are shown separately
        int hoursOfDay = hourCount % 24;
        hours = (hoursOfDay < 10)? "0"+hoursOfDay : hoursOfDay+"";
        mins = (minuteCount < 10)? "0"+minuteCount : minuteCount+"";
        secs = (secondCount < 10)? "0"+secondCount : secondCount+"";
        days = (dayCount < 10)? "0"+dayCount : dayCount+"";
        // With no whole days the output starts at the first nonzero unit among hours and minutes;
        // hourCount is the total here, which is zero exactly when the hours within the day are
        // zero.
        if(dayCount==0){
            if(hourCount==0)
                if(minuteCount==0){
                    return  secs+"s";
                }
                else return  mins+"m "+secs+"s";
            else return hours+"h "+mins+"m "+secs+"s";
        }
        return  days+"d "+hours+"h "+mins+"m "+secs+"s";
    }

    /**
     * Touches only the current location, not the working array: sets checkInStatus to 1 and,
     * depending on the toggles, writes one shared timestamp as both waitTimeEnd and
     * loadUnloadTimeStart, so the wait ends exactly when loading or unloading starts.
     */
    public final void markCheckedIn() {
        shipmentStatusRepo.existsWithStatus("checkInStatus", 1, shipmentLocationId);
        long receivedTime = System.currentTimeMillis();
        if (featureToggles.hasAccess("CAPTURE_WAIT_TIME")) {
            shipmentStatusRepo.existsAtTime(shipmentLocationId, receivedTime, "waitTimeEnd");
        }
        if (featureToggles.hasAccess("CAPTURE_LOAD_UNLOAD_TIME"))
            shipmentStatusRepo.existsAtTime(shipmentLocationId, receivedTime, "loadUnloadTimeStart");
    }

    /**
     * Builds the v2 payload: one object whose id list is either the club's ids looked up by order
     * type and clubbing id, or just the current id. Wait start and end come from the current
     * location's status only, even for a club. Errors are logged and the possibly partial object
     * is returned.
     */
    public final JSONObject buildCheckInRequest(boolean isClubbed){
        JSONObject request = new JSONObject();
        try {
            // This local array shadows the field, so the ids sent for a club come from the
            // repository query, not from the working set stored by setShipmentData.
            long shipmentLocationIdArray[]=(isClubbed)
                    ? shipmentLocationRepo.getGroupShipmentLocationIds(shipmentLocation.getOrderType(),
                    shipmentLocation.getClubbingId() ) : new long[] {shipmentLocationId};

            request.put("shipmentLocationIds", CommonUtility.toJsonArray(shipmentLocationIdArray));
            request.put("checkInTime", DateUtils2.getCurrentTime("yyyy-MM-dd'T'HH:mm:ss'Z'"));
            CommonUtility.addLatitude("GroupCheckIn", "checkInLatitude", request, preferences);
            CommonUtility.addLongitude("GroupCheckIn", "checkInLongitude", request, preferences);
            try {
                if (featureToggles.hasAccess("CAPTURE_WAIT_TIME")) {
                    request.put("waitStartTime", DateUtils2.formatServerTime(shipmentStatusRepo.findById(shipmentLocation.getShipmentLocationId()).getWaitTimeStart(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                    request.put("waitEndTime", DateUtils2.formatServerTime(shipmentStatusRepo.findById(shipmentLocation.getShipmentLocationId()).getWaitTimeEnd(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                }
            } catch (Exception e) {
                Logger5.error("CheckIn Request", e.getMessage());
            }

            Logger5.debug("GeneralOrderPresenter", "new checkIn request");
        } catch (Exception e) {
            Logger5.exception(e);
        }
        return request;
    }


    /**
     * Makes no server call: the payload is saved as a new offline record tied to the current
     * shipment and location, with action 81 for pickup orders and 281 for any other order type.
     */
    public final void sendCheckIn(JSONObject payload){
        OfflineData offlineData = new OfflineData();

        if(NorvaLiaConstants.ORDER_TYPE_PICKUP.equalsIgnoreCase(shipmentLocation.getOrderType())){
            offlineData.setActionId(81);
        }
        else {
            offlineData.setActionId(281);
        }
        offlineData.setShipmentId(shipmentLocation.getShipmentId());
        offlineData.setOfflineData(payload.toString());
        offlineData.setDataStatus(OfflineData.STATUS_NEW);
        offlineData.setShipmentLocationId(shipmentLocationId);
        offlineRepository.saveOfflineData(offlineData);
    }

    /**
     * Save shipment status in database
     */
    public void saveShipmentStatus() {
        // Rebuilds one ShipmentStatus from the bean of the current id, so callers set
        // shipmentLocationId first; as a side effect it also replaces the cached bean.
        boolean flag;
        List<ShipmentStatus> shipmentStatusDTOList = new ArrayList<>();
        ShipmentStatus shipmentStatus = new ShipmentStatus();
        shipmentLocation = loadShipmentLocation();
        shipmentStatus.setShipmentId(shipmentLocation.getShipmentId());
        shipmentStatus.setShipmentLocationId(shipmentLocation.getShipmentLocationId());
        shipmentStatus.setLocationStatusCd(shipmentLocation.getLocationStatusCd());
        shipmentStatus.setDeliveryTypeCd(shipmentLocation.getOrderType());
        // Metadata supplies load or unload times: pickups read loadStartTime and loadEndTime,
        // other order types read unLoadStartTime and unLoadEndTime, and other fields are ignored;
        // a later entry with the same field overwrites an earlier one.
        if(shipmentLocation.getMetaData() != null && !shipmentLocation.getMetaData().getMetaData().isEmpty()){
            for(MetaDataContainer.MetaDataEntry md : shipmentLocation.getMetaData().getMetaData()){
                if(shipmentLocation.getOrderType().equalsIgnoreCase(NorvaLiaConstants.ORDER_TYPE_PICKUP)){
                    switch(md.getField()){
                        case "loadStartTime" : shipmentStatus.setLoadUnloadTimeStart(md.getValue()); break;
                        case "loadEndTime" : shipmentStatus.setLoadUnloadTimeEnd(md.getValue()); break;
                    }
                }else{
                    switch(md.getField()){
                        case "unLoadStartTime" : shipmentStatus.setLoadUnloadTimeStart(md.getValue()); break;
                        case "unLoadEndTime" : shipmentStatus.setLoadUnloadTimeEnd(md.getValue()); break;
                    }
                }
            }
        }
        // A check-in flag of "Y" in any case gives status 1; null or any other value gives 0.
        if (shipmentLocation.getIsCheckInDone() != null && shipmentLocation.getIsCheckInDone().equalsIgnoreCase("Y"))
            shipmentStatus.setCheckInStatus(1);
        else shipmentStatus.setCheckInStatus(0);

        // The cash collected status is set to 0 only when the amount is above zero; otherwise it
        // keeps whatever a new ShipmentStatus starts with.
        if (shipmentLocation.getAmount() > 0)
            shipmentStatus.setCashCollectedStatus(0);

        // The clubbing id is stored as the client node id, widened to long.
        shipmentStatus.setClientNodeId((long) shipmentLocation.getClubbingId());
        shipmentStatusDTOList.add(shipmentStatus);
        // The one-element list goes to isAllStatusValid; its boolean result is used only in the
        // log line below.
        flag = shipmentStatusRepo.isAllStatusValid(shipmentStatusDTOList);
        String logDate = DateUtils2.formatTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
        String APICallLog = logDate + " : " + _tag + " Status save  flagshipmentStatusDTOListOuter : " + flag + "ShipmentLocationId : "+ shipmentStatus.getShipmentLocationId();
        NorvaLiaLocationService.Companion.writeLog(context,APICallLog,"APICallLogs.txt");
    }

    /**
     * Same record as sendCheckIn, differing only in that the payload is the per-location array;
     * the shipment and location ids recorded are the current ones even when the array covers a
     * group.
     */
    public final void sendCheckInArray(JSONArray payload){
        OfflineData offlineData = new OfflineData();

        if(NorvaLiaConstants.ORDER_TYPE_PICKUP.equalsIgnoreCase(shipmentLocation.getOrderType())){
            offlineData.setActionId(81);
        }
        else {
            offlineData.setActionId(281);
        }
        offlineData.setShipmentId(shipmentLocation.getShipmentId());
        offlineData.setOfflineData(payload.toString());
        offlineData.setDataStatus(OfflineData.STATUS_NEW);
        offlineData.setShipmentLocationId(shipmentLocationId);
        offlineRepository.saveOfflineData(offlineData);
    }

    @Override
    public boolean isMultiSelected() {
        return isMultiSelected;
    }

    @Override
    public long[] getOverallShipmentLocationIds() {
        return overallShipmentLocationIdArray;
    }

    @Override
    public long[] getShipmentIds() {
        return shipmentIdArray;
    }

    /**
     * Get current shipment status
     * @return shipment status
     */
    @Override
    public ShipmentStatus getShipmentStatus() {
        return shipmentStatusRepo.findById(shipmentLocationId);
    }

    /**
     * Update wait times for all the shipments
     */
    public final void updateWaitTimes() {
        // Marks every working id as checked in and, with wait capture on, splits the wait that
        // began at the first id's start time evenly into back-to-back slots. Worked example: three
        // ids, start 1000, now 10000: total 9000, slot 3000, so the ids get 1000–4000, 4000–7000
        // and 7000–10000. With a total of 10000 the slot is 3333 by integer division and the last
        // slot ends at 10999, one millisecond short of now. Every id gets the current time as
        // loadUnloadTimeStart.
        long receivedTime = System.currentTimeMillis();
        long startTime = 0, endTime = 0;
        long waitDuration = 0;

        // The length check avoids reading index 0 and dividing by zero on an empty array; with no
        // start time startTime stays 0, which skips the wait writes in the loop.
        if (featureToggles.hasAccess("CAPTURE_WAIT_TIME") && shipmentLocationIdArray.length > 0) {
            if (shipmentStatusRepo.findById(shipmentLocationIdArray[0]).getWaitTimeStart() != null) {
                startTime = shipmentStatusRepo.findById(shipmentLocationIdArray[0]).getWaitTimeStart();
                endTime = receivedTime - startTime;
                waitDuration = endTime / shipmentLocationIdArray.length;
            }
        }

        // The loop variable shadows the field, so each write goes to that working id rather than
        // to the current location.
        for (long shipmentLocationId : shipmentLocationIdArray) {

            shipmentStatusRepo.existsWithStatus("checkInStatus", 1, shipmentLocationId);

            if (featureToggles.hasAccess("CAPTURE_WAIT_TIME") && startTime > 0) {
                shipmentStatusRepo.existsAtTime(shipmentLocationId, startTime, "waitTimeStart");
                // startTime is advanced between the two writes, so each id's end is the next id's
                // start.
                startTime += waitDuration;
                shipmentStatusRepo.existsAtTime(shipmentLocationId, startTime, "waitTimeEnd");
            }

            if (featureToggles.hasAccess("CAPTURE_LOAD_UNLOAD_TIME"))
                shipmentStatusRepo.existsAtTime(shipmentLocationId, receivedTime, "loadUnloadTimeStart");

        }
    }

    /**
     * Asks the server to send an OTP to the branch, with the details in a JSON body; on a resend
     * it adds the count stored under buildOtpKey(shipmentId, sourceCode, accessLabel). The view
     * hears of success only when the status is 200 and the data flag is true; a false flag shows
     * the not-sent message, another status the default error, and a transport error is only
     * written to the log file, with nothing shown.
     */
    @Override
    public void sendBranchOtp(long shipmentId, String sourceCode, String orderState, String shipmentOrderTypeCd, String orderNumber, String orderLeg, String accessLabel, boolean isResend) {
        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.showMessage(CommonUtility.getLocalizedString("network_error", context.getResources().getString(R.string.network_error), stringProvider), SnackbarHelper.MessageType.ERROR);
            return;
        }
        Uri.Builder uriBuilder = Uri.parse(ApiUrls.SEND_BRANCH_OTP_URL).buildUpon();

        JSONObject requestBody = new JSONObject();
        try {

            requestBody.put("shipmentId", shipmentId);
            requestBody.put("orderLeg", orderLeg);
            requestBody.put("orderState", orderState);
            requestBody.put("shipmentOrderTypeCd", shipmentOrderTypeCd);
            requestBody.put("orderNo", orderNumber);
            // The count is read straight from preferences under that key; this method does not
            // change it.
            if (isResend)
                requestBody.put("branchResendCount", preferences.getLong(buildOtpKey(shipmentId, sourceCode, accessLabel)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String logDate = DateUtils2.formatTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
        String APICallLog = logDate + " "+_tag+"BranchOTP Access " + accessLabel + " shipmentDetailsId ==> " + shipmentId +
                " orderLeg ==> " + orderLeg+ " Request URL : "+uriBuilder.toString();
        NorvaLiaLocationService.Companion.writeLog(context,APICallLog,"APICallLogs.txt");
        httpClient.request(2, true, uriBuilder.toString(), requestBody.toString(), new ApiResponseListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                int status;
                // Each callback replaces the shared Gson fields before parsing the body.
                gsonBuilder = new GsonBuilder();
                gson = gsonBuilder.create();
                BranchOTPSendResponse branchOTPSendResponse = gson.fromJson(jsonObject.toString(), BranchOTPSendResponse.class);
                status = branchOTPSendResponse.getStatus();
                if (status == 200) {
                    if (branchOTPSendResponse.getData()) {
                        view.onOtpSent(shipmentId, sourceCode, accessLabel, isResend);
                        String LogDate = DateUtils2.formatTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                        String APILog = LogDate + " "+_tag+"BranchOTP Access " + accessLabel + " shipmentDetailsId ==> " + shipmentId +
                                " orderLeg ==> " + orderLeg +" SendResponseStatus ==> " + branchOTPSendResponse.getData();
                        NorvaLiaLocationService.Companion.writeLog(context,APILog,"APICallLogs.txt");
                    }
                    else {
                        view.showMessage(CommonUtility.getLocalizedString("otp_not_sent_to_branch", context.getResources().getString(R.string.otp_not_sent_to_branch), stringProvider), SnackbarHelper.MessageType.ERROR);
                        String LogDate = DateUtils2.formatTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                        String APILog = LogDate + " "+_tag+"BranchOTP Access " + accessLabel + " shipmentDetailsId ==> " + shipmentId +
                                " orderLeg ==> " + orderLeg +" SendResponseStatus ==> " + branchOTPSendResponse.getData();
                        NorvaLiaLocationService.Companion.writeLog(context,APILog,"APICallLogs.txt");
                    }
                } else {
                    view.showMessage(CommonUtility.getLocalizedString("default_error", context.getResources().getString(R.string.default_error), stringProvider), SnackbarHelper.MessageType.ERROR);
                    String LogDate = DateUtils2.formatTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                    String APILog = LogDate + " "+_tag+"BranchOTP Access " + accessLabel + " shipmentDetailsId ==> " + shipmentId +
                            " orderLeg ==> " + orderLeg +" SendResponseStatus ==> " + branchOTPSendResponse.getStatus();
                    NorvaLiaLocationService.Companion.writeLog(context,APILog,"APICallLogs.txt");
                }
            }

            @Override
            public void onError(ApiError error) {
                try {
                    String data= error.getErrorMessage();
                    String LogDate = DateUtils2.formatTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                    String APILog = LogDate + " "+_tag+"BranchOTP Access " + accessLabel + " shipmentDetailsId ==> " + shipmentId +
                            " orderLeg ==> " + orderLeg +" SendResponseStatus ==> " + data;
                    NorvaLiaLocationService.Companion.writeLog(context,APILog,"APICallLogs.txt");
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Joins the three parts with underscores: 42, "AB" and "L1" give "42_AB_L1". Both OTP send
     * methods pass the source code as the second part, so they read the same key for a given
     * shipment, source and label.
     */
    public final String buildOtpKey(long shipmentDetailsId, String orderNumber, String label) {
        return shipmentDetailsId + "_" + orderNumber + "_" + label;
    }

    /**
     * Unlike the branch variant, sends its parameters as query values with an empty body, and the
     * resend count goes under customerResendCount.
     */
    @Override
    public void sendOtp(long shipmentId, String orderLeg, String accessLabel, String orderState, String sourceCode, boolean isResend) {
        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.showMessage(CommonUtility.getLocalizedString("network_error", context.getResources().getString(R.string.network_error), stringProvider), SnackbarHelper.MessageType.ERROR);
            return;
        }
        Uri.Builder uriBuilder = Uri.parse(ApiUrls.SEND_OTP_URL).buildUpon();
        uriBuilder.appendQueryParameter("shipmentId", "" + shipmentId);
        uriBuilder.appendQueryParameter("orderLeg", orderLeg);
        uriBuilder.appendQueryParameter("orderState", orderState);
        if (isResend)
            uriBuilder.appendQueryParameter("customerResendCount", "" + preferences.getLong(buildOtpKey(shipmentId, sourceCode, accessLabel)));
        String logDate = DateUtils2.formatTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
        String APICallLog = logDate + " "+_tag+" sendOTP Access " + accessLabel + " shipmentDetailsId ==> " + shipmentId +
                " orderLeg ==> " + orderLeg+ " Request URL : "+uriBuilder.toString();
        NorvaLiaLocationService.Companion.writeLog(context,APICallLog,"APICallLogs.txt");
        // All data travels in the URL, and that full URL is also what the log line above records.
        httpClient.request(2, true, uriBuilder.toString(), "", new ApiResponseListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                int status;
                gsonBuilder = new GsonBuilder();
                gson = gsonBuilder.create();
                OTPSendResponse otpSendResponse = gson.fromJson(jsonObject.toString(), OTPSendResponse.class);
                status = otpSendResponse.getStatus();
                if (status == 200) {
                    // the OTP itself is kept out of the log file
                    String LogDate = DateUtils2.formatTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                    String APILog = LogDate + " "+_tag+" sendOTP Access " + accessLabel + " shipmentDetailsId ==> " + shipmentId +
                            " orderLeg ==> " + orderLeg +" SendResponseStatus ==> " + otpSendResponse.getStatus();
                    NorvaLiaLocationService.Companion.writeLog(context,APILog,"APICallLogs.txt");
                    // The returned value is stored under "otpString" before the view is told; an
                    // empty data string gives the view no callback and no message.
                    if (!otpSendResponse.getData().isEmpty()) {
                        preferences.putString("otpString", otpSendResponse.getData());
                        view.onOtpSent(shipmentId, sourceCode, accessLabel, isResend);
                    }

                } else {
                    view.showMessage(CommonUtility.getLocalizedString("default_error", context.getResources().getString(R.string.default_error), stringProvider), SnackbarHelper.MessageType.ERROR);
                    String LogDate = DateUtils2.formatTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                    String APILog = LogDate + " "+_tag+" sendOTP Access " + accessLabel + " shipmentDetailsId ==> " + shipmentId +
                            " orderLeg ==> " + orderLeg +" SendResponseStatus ==> " + otpSendResponse.getStatus();
                    NorvaLiaLocationService.Companion.writeLog(context,APILog,"APICallLogs.txt");
                }
            }
            @Override
            public void onError(ApiError error) {
                try {
                    String data= error.getErrorMessage();
                    String LogDate = DateUtils2.formatTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                    String APILog = LogDate + " "+_tag+" sendOTP Access " + accessLabel + " shipmentDetailsId ==> " + shipmentId +
                            " orderLeg ==> " + orderLeg +" SendResponseStatus ==> " + data;
                    NorvaLiaLocationService.Companion.writeLog(context,APILog,"APICallLogs.txt");
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the entered OTP with the shipment details in a JSON body. A 200 status with a true
     * flag hands verificationKey and the listener to onBranchOtpVerified; a false flag calls
     * onBranchOtpNotVerified with an empty string and the same listener; another status shows the
     * default error; transport errors are only written to the log file.
     */
    @Override
    public void verifyBranchOtp(String otp, long shipmentId, String orderState, String shipmentOrderTypeCd, String label, String verificationKey, String orderLeg, StatusChangeListener statusChangeListener) {
        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.showMessage(CommonUtility.getLocalizedString("network_error", context.getResources().getString(R.string.network_error), stringProvider), SnackbarHelper.MessageType.ERROR);
            return;
        }
        Uri.Builder uriBuilder = Uri.parse(ApiUrls.VERIFY_BRANCH_OTP_URL).buildUpon();

        JSONObject requestBody = new JSONObject();
        try {

            requestBody.put("shipmentId", shipmentId);
            requestBody.put("otp", otp);
            requestBody.put("orderState", orderState);
            requestBody.put("shipmentOrderTypeCd", shipmentOrderTypeCd);
            requestBody.put("orderLeg", orderLeg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String logDate = DateUtils2.formatTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
        String APICallLog = logDate + " "+_tag+"verifyBranchOTP Access " + label + " shipmentDetailsId ==> " + shipmentId +
                " orderLeg ==> " + orderLeg+ " Request URL : "+uriBuilder.toString();
        NorvaLiaLocationService.Companion.writeLog(context,APICallLog,"APICallLogs.txt");
        httpClient.request(2, true, uriBuilder.toString(), requestBody.toString(), new ApiResponseListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                int status;
                gsonBuilder = new GsonBuilder();
                gson = gsonBuilder.create();
                BranchOTPVerifyResponse branchOTPVerifyResponse = gson.fromJson(jsonObject.toString(), BranchOTPVerifyResponse.class);
                status = branchOTPVerifyResponse.getStatus();
                if (status == 200) {
                    if (branchOTPVerifyResponse.getData()) {
                        view.onBranchOtpVerified(verificationKey, statusChangeListener);
                        String LogDate = DateUtils2.formatTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                        String APILog = LogDate + " "+_tag+"verifyBranchOTP Access " + label + " shipmentDetailsId ==> " + shipmentId +
                                " orderLeg ==> " + orderLeg +" SendResponseStatus ==> " + branchOTPVerifyResponse.getData();
                        NorvaLiaLocationService.Companion.writeLog(context,APILog,"APICallLogs.txt");
                    }
                    else {
                        view.onBranchOtpNotVerified("", statusChangeListener);
                        String LogDate = DateUtils2.formatTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                        String APILog = LogDate + " "+_tag+"verifyBranchOTP Access " + label + " shipmentDetailsId ==> " + shipmentId +
                                " orderLeg ==> " + orderLeg +" SendResponseStatus ==> " + branchOTPVerifyResponse.getData();
                        NorvaLiaLocationService.Companion.writeLog(context,APILog,"APICallLogs.txt");
                    }
                } else {
                    view.showMessage(CommonUtility.getLocalizedString("default_error", context.getResources().getString(R.string.default_error), stringProvider), SnackbarHelper.MessageType.ERROR);
                    String LogDate = DateUtils2.formatTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                    String APILog = LogDate + " "+_tag+"verifyBranchOTP Access " + label + " shipmentDetailsId ==> " + shipmentId +
                            " orderLeg ==> " + orderLeg +" SendResponseStatus ==> " + branchOTPVerifyResponse.getData();
                    NorvaLiaLocationService.Companion.writeLog(context,APILog,"APICallLogs.txt");
                }
            }

            @Override
            public void onError(ApiError error) {
                try {
                    String data= error.getErrorMessage();
                    String LogDate = DateUtils2.formatTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                    String APILog = LogDate + " "+_tag+"verifyBranchOTP Access " + label + " shipmentDetailsId ==> " + shipmentId +
                            " orderLeg ==> " + orderLeg +" SendResponseStatus ==> " + data;
                    NorvaLiaLocationService.Companion.writeLog(context,APILog,"APICallLogs.txt");
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Entry point that fixes the current location and both id sets. Multi-select works from the
     * chosen ids together with the current order type; otherwise the club is looked up by clubbing
     * id and order type. The working set becomes the whole group only when more than one matching
     * location is found, e.g. one matching bean out of three chosen ids leaves just the current id
     * and its shipment id.
     */
    @Override
    public void setShipmentData(long shipmentLocationId, long[] shipmentLocationIdArray, boolean isClubbed, boolean isMultiSelected) {

        // Flags and id are stored before loading, since loadShipmentLocation reads the id field.
        this.isMultiSelected = isMultiSelected;
        this.isOrderClubbed = isClubbed;
        setShipmentLocationId(shipmentLocationId);
        shipmentLocation = loadShipmentLocation();
        List<ShipmentLocationBean> shipmentLocationDTOList;
        if (isMultiSelected) {
            shipmentLocationDTOList = this.shipmentLocationRepo.getShipmentLocationsByType(shipmentLocationIdArray, shipmentLocation.getOrderType());
            overallShipmentIdArray = shipmentLocationRepo.getShipmentIds(shipmentLocationIdArray, shipmentLocation.getOrderType());
            overallShipmentLocationIdArray = shipmentLocationRepo.getShipmentLocationIds(shipmentLocationIdArray, shipmentLocation.getOrderType());

            if (!shipmentLocationDTOList.isEmpty() && shipmentLocationDTOList.size() > 1) {
                this.shipmentIdArray = shipmentLocationRepo.getShipmentIds(shipmentLocationIdArray, shipmentLocation.getOrderType());
                this.shipmentLocationIdArray = shipmentLocationRepo.getShipmentLocationIds(shipmentLocationIdArray, shipmentLocation.getOrderType());
            } else {
                this.shipmentLocationIdArray = new long[] {shipmentLocationId};
                this.shipmentIdArray = new long[] {shipmentLocation.getShipmentId()};
            }
            // the chosen orders with no shipment status in the DB get theirs, as a single order does below
            for (long chosenLocationId : shipmentLocationIdArray) {
                ShipmentStatus status = shipmentStatusRepo.findById(chosenLocationId);
                if (status != null && status.getLocationStatusCd() == null) {
                    setShipmentLocationId(chosenLocationId);
                    saveShipmentStatus();
                }
            }
            setShipmentLocationId(shipmentLocationId);
            shipmentLocation = loadShipmentLocation();
        }
        else if (shipmentLocation != null) {
            shipmentLocationDTOList = new LinkedList<>();
            if (isClubbed)
                shipmentLocationDTOList = this.shipmentLocationRepo.getClubbedShipmentLocations(shipmentLocation.getClubbingId(), shipmentLocation.getOrderType());
            else shipmentLocationDTOList.add(shipmentLocation);
            // The overall arrays come from the club even when isClubbed is false.
            overallShipmentIdArray = shipmentLocationRepo.getClubbedShipmentIds(shipmentLocation.getClubbingId(), shipmentLocation.getOrderType());
            overallShipmentLocationIdArray = shipmentLocationRepo.getClubbedShipmentLocationIds(shipmentLocation.getClubbingId(), shipmentLocation.getOrderType());
            if (!shipmentLocationDTOList.isEmpty() && shipmentLocationDTOList.size() > 1 && isClubbed) {

                this.shipmentIdArray = shipmentLocationRepo.getClubbedShipmentIds(shipmentLocation.getClubbingId(), shipmentLocation.getOrderType());
                this.shipmentLocationIdArray = shipmentLocationRepo.getClubbedShipmentLocationIds(shipmentLocation.getClubbingId(), shipmentLocation.getOrderType());
                // When the lookup for this club and order type returns a positive id, that
                // location becomes the current one and its bean is reloaded, so later calls act on
                // a different member than the one passed in.
                long shipmentId = shipmentStatusRepo.findCheckInId(shipmentLocation.getClubbingId(), 0, shipmentLocation.getOrderType());
                if (shipmentId > 0) {
                    setShipmentLocationId(shipmentId);
                    shipmentLocation = loadShipmentLocation();
                }
            } else {
                // A single or unclubbed location works on itself alone.
                this.shipmentLocationIdArray = new long[] {shipmentLocationId};
                this.shipmentIdArray = new long[] {shipmentLocation.getShipmentId()};

                /**
                 *checking for the condition where there are no shipment status in the DB
                 */
                ShipmentStatus status = shipmentStatusRepo.findById(shipmentLocationId);
                // A status row that exists but has no location status code is filled from the bean
                // and logged; when findById returns null nothing is saved.
                if(status!=null && status.getLocationStatusCd()==null) {
                    String logDate = DateUtils2.formatTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                    String APICallLog = logDate + " : " + _tag + " Shipment Status check ShipmentLocationId : " + shipmentLocationId + " Empty : " + status.toString();
                    NorvaLiaLocationService.Companion.writeLog(context, APICallLog, "APICallLogs.txt");
                    saveShipmentStatus();
                }
            }
        }
    }


}
