/*
 * Backs the checkout step of a pickup or delivery stop: it sorts the selected shipment locations
 * into completed, partial and incomplete groups, decides which pending processes still block
 * checkout, and records the chosen outcome. splitShipmentIds fills six id arrays that
 * buildDeliveryRequest, getPendingProcesses, sendDeliveryStatus, sendNotPickedUpStatus and
 * processShipmentCompletion read later, so it has to run before them. getPendingProcesses caches
 * the stop's location and status and sets isAPIVersionTwo, which picks between one summary request
 * and a per-location JSON array in every send method. Outcomes are not posted directly: each
 * request is built as JSON, stored through saveOfflineData with an action id, and the local
 * location status changes only when that insert succeeds. The OTP methods call networkClient and
 * report back through checkoutView callbacks.
 */
package com.norvalia.tracknext.ui.dlc.checkout;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.FormStatusModel;
import com.norvalia.tracknext.dataSource.domain.response.BranchOTPSendResponse;
import com.norvalia.tracknext.dataSource.domain.response.BranchOTPVerifyResponse;
import com.norvalia.tracknext.dataSource.domain.response.OTPSendResponse;
import com.norvalia.tracknext.dataSource.domain.response.ReasonsResponseData;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.ApiDataSource;
import unnamed.ApiUrls;
import unnamed.CheckoutContract;
import unnamed.CheckoutJoinedModel;
import unnamed.ClientPropertyRepository;
import unnamed.CommonUtility;
import unnamed.CompletedOrderRepository;
import unnamed.CrashReporter;
import unnamed.DateUtils2;
import unnamed.Feedback;
import unnamed.FeedbackRepository;
import unnamed.FormStatusRepository;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import unnamed.LabelsRepository;
import unnamed.NorvaLiaConstants;
import unnamed.Logger5;
import unnamed.MenuAccessRepository;
import unnamed.OfflineData;
import unnamed.OfflineRepository;
import unnamed.PendingProcess;
import unnamed.PlaybackListener;
import unnamed.PreferencesManager;
import unnamed.ReasonsRepository;
import unnamed.ShipmentCrateDao;
import unnamed.ShipmentDataBean;
import unnamed.ShipmentLineItemRepository;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;
import unnamed.ShipmentStatus;
import unnamed.SnackbarHelper;
import unnamed.StatusChangeListener;
import unnamed.UserRepository;
import unnamed.ApiError;

public class CheckoutPresenter implements CheckoutContract {

    /**
     * Used as the Logger5 tag and as a prefix inside the lines appended to APICallLogs.txt, so
     * renaming the class changes those log lines.
     */
    private final String TAG = CheckoutPresenter.class.getSimpleName();

    /**
     * Answers feature-access checks such as ITEM_TYPE_ACCESS, GROUP_SHIPMENT, NOT_DELIVER and
     * NOT_PICKED_UP, which choose branches in splitShipmentIds, getPendingProcesses and
     * processShipmentCompletion.
     */
    @Inject
    MenuAccessRepository configManager;

    /**
     * JSON keys under which buildDeliveryRequest puts the matching detail-id array for a
     * delivered, not-delivered or partially delivered request.
     */
    private final String DeliverShipmentId = "deliveredShipmentId";
    private final String NotDeliverShipmentId = "notDeliveredUpShipmentId";
    private final String PartialDeliverShipmentId = "partialDeliveredShipmentId";
    /**
     * Localized status labels filled by loadLabels, each falling back to the bundled string
     * resource; they stay null until loadLabels has run.
     */
    private String LABEL_DELIVERED, LABEL_PARTIAL_DELIVERED, LABEL_PICKEDUP;

    @Inject
    Context context;
    @Inject
    UserRepository authManager;
    @Inject
    CompletedOrderRepository localDataStore;
    @Inject
    LabelsRepository stringTranslator;
    @Inject
    OfflineRepository offlineDataManager;
    @Inject
    PreferencesManager preferenceManager;
    @Inject
    ClientPropertyRepository appSettings;
    @Inject
    FormStatusRepository formRepository;
    @Inject
    ReasonsRepository reasonRepository;
    @Inject
    FeedbackRepository customerInfoRepository;
    @Inject
    ShipmentLineItemRepository shipmentDataSource;
    @Inject
    ShipmentCrateDao shipmentDetailRepository;
    /**
     * Receives every UI callback from this presenter: error snackbars, dashboard redirect,
     * geocoding permission, OTP session start and the follow-up seek or position events after
     * completion.
     */
    @Inject
    PlaybackListener checkoutView;
    @Inject
    ShipmentLocationDao2 shipmentStatusRepository;
    /**
     * Cached by getPendingProcesses and by isCorrectLocation; processShipmentCompletion and
     * sendLocationUpdate read this field instead of loading the location again, so one of those
     * two calls must come first.
     */
    private ShipmentLocationBean shipmentLocation;
    /**
     * Cached by getPendingProcesses and read only inside its loop to test cash, e-sign, EPOD, load
     * and unload state.
     */
    private ShipmentStatus shipmentStatus;
    @Inject
    ApiDataSource networkClient;
    @Inject
    ShipmentLocationRepository2 shipmentLocationRepository;
    /**
     * Rebuilt in every successful OTP callback before parsing the response.
     */
    private GsonBuilder gsonBuilder;
    private Gson gson;
    /**
     * Results of splitShipmentIds. Each Loc array holds shipment location ids and the Detail array
     * of the same status holds the matching shipment details ids at the same index. All six are
     * null until splitShipmentIds runs, and several readers take their length directly.
     */
    private long[] mCompletedShipmentLocIds;
    private long[] mInCompletedShipmentLocIds;
    private long[] mPartialShipmentLocIds;
    private long[] mCompletedShipmentDetailIds;
    private long[] mInCompletedShipmentDetailIds;
    private long[] mPartialShipmentDetailIds;
    /**
     * Both flags are reset at the start of every getPendingProcesses call and reflect only its
     * latest result; hasPendingMandatoryProcess and isLoadUnloadProcessPending expose them.
     */
    private boolean isAnyMandatoryProcessPending = false;
    private boolean isLoadUnloadProcessPending = false;
    /**
     * Set to true by getPendingProcesses from the MODEL_TYPE preference (OD, FMLM, anything else);
     * within this class only isFMLM is read, in the delivery cash branch.
     */
    private boolean isP2P = false;
    private boolean isFMLM = false;
    private boolean isServiceModule = false;
    private boolean isOrderClubbed = false;
    /**
     * Read from client properties by getPendingProcesses. When true the send methods build one
     * request for the first location with id arrays inside; when false they build one JSON object
     * per location and store them as an array.
     */
    private boolean isAPIVersionTwo = false;

    @Inject
    public CheckoutPresenter() {
    }

    /*
     * Split selected shipment to Status IDs
     */
    @Override
    public void splitShipmentIds(long[] shipmentLocIdArray, String type) {
        // Per-call accumulators. A location list and its detail list of the same status always
        // grow together, so index k of one matches index k of the other.
        List<Long> inCompletedShipments = new ArrayList<>();
        List<Long> completedShipments = new ArrayList<>();
        List<Long> partialDeliveryShipments = new ArrayList<>();
        List<Long> inCompletedShipmentDetails = new ArrayList<>();
        List<Long> completedShipmentDetails = new ArrayList<>();
        List<Long> partialDeliveredShipmentDetails = new ArrayList<>();
        List<CheckoutJoinedModel> checkoutJoinedModels = new ArrayList<>();
        Map<Long, Boolean> pickeupIdsMap = new HashMap<>();

        // Every result array is emptied before classifying. The early-return paths below set only
        // the completed and incomplete pairs, so the partial arrays end up empty there rather than
        // keeping values from an earlier call.
        mInCompletedShipmentLocIds = CommonUtility.toPrimitiveLongArray(inCompletedShipments);
        mCompletedShipmentLocIds = CommonUtility.toPrimitiveLongArray(completedShipments);
        mPartialShipmentLocIds = CommonUtility.toPrimitiveLongArray(partialDeliveryShipments);
        mInCompletedShipmentDetailIds = CommonUtility.toPrimitiveLongArray(inCompletedShipmentDetails);
        mCompletedShipmentDetailIds = CommonUtility.toPrimitiveLongArray(completedShipmentDetails);
        mPartialShipmentDetailIds = CommonUtility.toPrimitiveLongArray(partialDeliveredShipmentDetails);

        /** if item access is available, these below conditions need to be considered */
        boolean isItemAccessAvailable = configManager.hasAccess("ITEM_TYPE_ACCESS");
        // Item statuses that count a detail into the joined rows for a delivery stop.
        // pickedUpArray marks detail ids that still have an item in those statuses; a detail in
        // that set is treated as only partly handled in the legacy pickup branch below.
        String[] statusArray = new String[]{"PACKED", "LOADED", "UNLOADED"};
        String[] pickedUpArray = new String[]{"", "LOADED"};

        // A pickup stop ignores UNLOADED items, and a detail that still has a PACKED item is the
        // one marked as only partly picked up.
        if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(type)) {
            statusArray = new String[]{"PACKED", "LOADED"};
            pickedUpArray = new String[]{"PACKED"};
        }

        // The ids go into pickeupIdsMap as a lookup set, so the loop can test membership by
        // details id instead of searching the array again.
        long[] pickedUpShipmentDetailId = shipmentDetailRepository.findIdsByStatus(pickedUpArray);

        for (long detail : pickedUpShipmentDetailId) pickeupIdsMap.put(detail, true);

        // With item access the repository joins locations to item counts; without it the code
        // first checks whether the selected ids have any items at all.
        if (isItemAccessAvailable) {

            checkoutJoinedModels = shipmentLocationRepository.getJoinedModels(shipmentLocIdArray, statusArray, type);

            // No joined rows means the stop carries no item-level data, so the groups come from
            // the location's processed state: STATE_ONE for a pickup, STATE_TWO for a delivery, 0
            // for any other type. The partial arrays stay empty on this path.
            if (checkoutJoinedModels.size() == 0) {
                int currentLocationState = 0;
                if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(type)) {
                    currentLocationState = ShipmentLocationBean.STATE_ONE;
                } else if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(type)) {
                    currentLocationState = ShipmentLocationBean.STATE_TWO;
                }

                mCompletedShipmentLocIds = shipmentLocationRepository.findCompletedLocationIds(shipmentLocIdArray, type, currentLocationState);
                mCompletedShipmentDetailIds = shipmentLocationRepository.findCompletedDetailIds(shipmentLocIdArray, type, currentLocationState);

                mInCompletedShipmentLocIds = shipmentLocationRepository.findInCompletedLocationIds(shipmentLocIdArray, type, currentLocationState);
                mInCompletedShipmentDetailIds = shipmentLocationRepository.findInCompletedDetailIds(shipmentLocIdArray, type, currentLocationState);

                return;
            }

        } else {

            // Legacy path without item access: when none of the selected ids has items, the same
            // state-based split is used and the method returns early.
            int itemCount = shipmentDetailRepository.countByDetailIds(shipmentLocIdArray);

            if (itemCount <= 0) {
                int currentLocationState = 0;
                if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(type)) {
                    currentLocationState = ShipmentLocationBean.STATE_ONE;
                } else if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(type)) {
                    currentLocationState = ShipmentLocationBean.STATE_TWO;
                }

                mCompletedShipmentLocIds = shipmentLocationRepository.findCompletedLocationIds(shipmentLocIdArray, type, currentLocationState);
                mCompletedShipmentDetailIds = shipmentLocationRepository.findCompletedDetailIds(shipmentLocIdArray, type, currentLocationState);

                mInCompletedShipmentLocIds = shipmentLocationRepository.findInCompletedLocationIds(shipmentLocIdArray, type, currentLocationState);
                mInCompletedShipmentDetailIds = shipmentLocationRepository.findInCompletedDetailIds(shipmentLocIdArray, type, currentLocationState);

                return;
            }


            // Joined rows come from the legacy query here, and then take the count-based branch
            // inside the loop.
            checkoutJoinedModels = shipmentLocationRepository.getJoinedModelsLegacy(shipmentLocIdArray, statusArray, type);

        }

        // Each joined row lands in at most one of the three groups; a row that matches no test is
        // left out of all of them.
        for (CheckoutJoinedModel checkoutJoinedModel : checkoutJoinedModels) {

            long shipmentLocId = checkoutJoinedModel.getShipmentLocationId();
            long shipmentDetailId = checkoutJoinedModel.getShipmentDetailsId();
            long totalItemCount = 0;
            long expectedItemCount = 0;

            // Rows with items are classified by comparing item counts; rows without items fall
            // through to the processed-state check below.
            if (checkoutJoinedModel.getTotalEntities() > 0) {
                // Without item access the counts are compared directly here and the row then skips
                // the common classification at the end of the loop.
                if (!isItemAccessAvailable) {

                    if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(type)) {

                        /** In pickup, a picked up item count of zero means the shipment is not picked up.
                         * Packed items are not counted, since they are always present
                         * when the pickup is not completed and the user wants to do partial loading.
                         */
                        if (checkoutJoinedModel.getLoadedEntities() > 0) {

                            if (!pickeupIdsMap.isEmpty() && pickeupIdsMap.get(checkoutJoinedModel.getShipmentDetailsId()) != null) {
                                partialDeliveryShipments.add(checkoutJoinedModel.getShipmentLocationId());
                                partialDeliveredShipmentDetails.add(checkoutJoinedModel.getShipmentDetailsId());
                            } else {
                                completedShipments.add(checkoutJoinedModel.getShipmentLocationId());
                                completedShipmentDetails.add(checkoutJoinedModel.getShipmentDetailsId());
                            }

                        } else if (checkoutJoinedModel.getLoadedEntities() == 0) {
                            inCompletedShipments.add(checkoutJoinedModel.getShipmentLocationId());
                            inCompletedShipmentDetails.add(checkoutJoinedModel.getShipmentDetailsId());
                        }

                    } else {
                        // Delivery compares unloaded with loaded items. Example: 4 loaded and 4
                        // unloaded gives completed, 4 and 0 gives incomplete, 4 and 2 gives
                        // partial. With 0 loaded and 0 unloaded the first test already matches, so
                        // the row counts as completed.
                        if (checkoutJoinedModel.getLoadedEntities() == checkoutJoinedModel.getUnloadedEntities()) {
                            completedShipments.add(checkoutJoinedModel.getShipmentLocationId());
                            completedShipmentDetails.add(checkoutJoinedModel.getShipmentDetailsId());
                        } else if (checkoutJoinedModel.getUnloadedEntities() == 0) {
                            inCompletedShipments.add(checkoutJoinedModel.getShipmentLocationId());
                            inCompletedShipmentDetails.add(checkoutJoinedModel.getShipmentDetailsId());
                        } else {
                            partialDeliveryShipments.add(checkoutJoinedModel.getShipmentLocationId());
                            partialDeliveredShipmentDetails.add(checkoutJoinedModel.getShipmentDetailsId());
                        }
                    }
                    // Skips the common expected-versus-done comparison, which would otherwise
                    // classify this row a second time.
                    continue;
                } else {

                    // With item access a pickup expects every item to be loaded, while a delivery
                    // expects every loaded item to be unloaded; the shared block below then
                    // compares the two numbers.
                    if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(type)) {
                        expectedItemCount = checkoutJoinedModel.getTotalEntities();
                        totalItemCount = checkoutJoinedModel.getLoadedEntities();
                    } else {
                        expectedItemCount = checkoutJoinedModel.getLoadedEntities();
                        totalItemCount = checkoutJoinedModel.getUnloadedEntities();
                    }
                }
            } else {

                // A row without items counts as one expected and one done when its processed state
                // matches the stop type: STATE_ONE for pickup, STATE_TWO for delivery.
                if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(type) && checkoutJoinedModel.isOrderProcessed() == ShipmentLocationBean.STATE_ONE)
                        || (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(type) && checkoutJoinedModel.isOrderProcessed() == ShipmentLocationBean.STATE_TWO)) {
                    expectedItemCount = 1;
                    totalItemCount = 1;
                }
            }

            // Rows whose location id is -1 are dropped from all groups.
            if (checkoutJoinedModel.getShipmentLocationId() != -1) {
                // Example: expected 5, done 5 gives completed; done 0 gives incomplete; done 3
                // gives partial. Done greater than expected matches none of the tests, and
                // expected 0 with done 0 hits the first test and counts as completed.
                if (expectedItemCount == totalItemCount) {
                    completedShipments.add(shipmentLocId);
                    completedShipmentDetails.add(shipmentDetailId);
                } else if (totalItemCount == 0) {
                    inCompletedShipments.add(shipmentLocId);
                    inCompletedShipmentDetails.add(shipmentDetailId);
                } else if (totalItemCount < expectedItemCount) {
                    partialDeliveryShipments.add(shipmentLocId);
                    partialDeliveredShipmentDetails.add(shipmentDetailId);
                }
            }

        }

        // Publishes the lists as primitive arrays; getPendingProcesses, the send methods and
        // processShipmentCompletion read them through these fields.
        mInCompletedShipmentLocIds = CommonUtility.toPrimitiveLongArray(inCompletedShipments);
        mCompletedShipmentLocIds = CommonUtility.toPrimitiveLongArray(completedShipments);
        mPartialShipmentLocIds = CommonUtility.toPrimitiveLongArray(partialDeliveryShipments);

        mInCompletedShipmentDetailIds = CommonUtility.toPrimitiveLongArray(inCompletedShipmentDetails);
        mCompletedShipmentDetailIds = CommonUtility.toPrimitiveLongArray(completedShipmentDetails);
        mPartialShipmentDetailIds = CommonUtility.toPrimitiveLongArray(partialDeliveredShipmentDetails);

    }

    /**
     * Send partial status in a bulk
     */
    @Override
    public void sendPartialDelivery(long[] shipmentLocIdArray, String reasonCode, String otherPaymentInfo) {

        // Any exception, including JSON parsing of reasonCode or indexing an empty array, is
        // recorded with CrashReporter and stops the method without rethrowing, so nothing is
        // stored and no status changes.
        try {

            // Version-two format: one request is built for the first selected location, and its
            // status update is applied to the whole input array.
            if (isAPIVersionTwo) {
                JSONObject deliverJsonObject = new JSONObject();

                // Only the first id is used to find the status, payment fields and reason; an
                // empty array throws here and ends up in the catch.
                long shipmentLocId = shipmentLocIdArray[0];

                ShipmentStatus shipmentStatus = shipmentStatusRepository.findById(shipmentLocId);
                if (shipmentLocIdArray.length > 0) {
                    shipmentStatusRepository.findIdsByStatusCodes(shipmentLocIdArray, new String[]{"DELIVERED"});
                } else {
                    shipmentStatus.getShipmentId();
                }

                // Nothing is sent when the status row or its status code is missing, or when the
                // location is already DELIVERED.
                if (shipmentStatus != null && shipmentStatus.getLocationStatusCd() != null && !"DELIVERED".equalsIgnoreCase(shipmentStatus.getLocationStatusCd())) {

                    long shipmentId = shipmentStatus.getShipmentId();
                    String transactionId = "";
                    String paymentCardType = "";
                    String paymentAdditionalInfo = "";

                    // Payment fields default to empty strings so the request always carries
                    // transactionId and paymentCardType keys.
                    if (!TextUtils.isEmpty(shipmentStatus.getTransactionId())) {
                        transactionId = shipmentStatus.getTransactionId();
                    }

                    if (!TextUtils.isEmpty(shipmentStatus.getPaymentType())) {
                        paymentCardType = shipmentStatus.getPaymentType();
                    }

                    if (!TextUtils.isEmpty(shipmentStatus.getOtherPaymentDetails())) {
                        paymentAdditionalInfo = shipmentStatus.getOtherPaymentDetails();
                    }

                    // reasonCode is a JSON object keyed by client shipment id with the chosen
                    // reason text as value; getString throws when this shipment has no entry,
                    // which abandons the whole call.
                    JSONObject jsonObject = new JSONObject(reasonCode);

                    ReasonsResponseData reason;
                    ShipmentLocationBean shipmentLocation = shipmentLocationRepository.findShipmentLocation(shipmentLocId);

                    if (shipmentLocation != null) {

                        // The reason text is matched against the PARTIALDELIVERY reason list to
                        // obtain its display name and id.
                        reason = reasonRepository.getReason(jsonObject.getString(shipmentLocation.getClientShipmentId()), "PARTIALDELIVERY");

                        // An unmatched reason has an empty name, so the fallback swaps in a reason
                        // that carries the id of the entry matching the whole reasonCode value.
                        if (TextUtils.isEmpty(reason.getName())) {
                            reason = getPartialDeliveryFallbackReason(reason, reasonCode, shipmentLocation);
                        }
                        // With PARTIALDELIVERED, buildDeliveryRequest puts
                        // mPartialShipmentDetailIds into the body, so splitShipmentIds must
                        // already have filled it.
                        deliverJsonObject = buildDeliveryRequest(shipmentId, shipmentStatus.getShipmentLocationId(), transactionId, paymentCardType, reason.getName(), reason.getClientRefMasterId(),
                                "PARTIALDELIVERED", paymentAdditionalInfo);

                        if (deliverJsonObject != null) {
                            // The builders put androidTime as their last step inside the try
                            // block, so its presence shows the body was completed without an
                            // exception.
                            if (deliverJsonObject.has("androidTime") && !deliverJsonObject.isNull("androidTime")) {

                                // Stored as action 711; the local status changes only when the
                                // offline insert returns true.
                                if (saveOfflineData(711, shipmentId, shipmentLocId, deliverJsonObject.toString())) {
                                    shipmentLocationRepository.updateStatus("PARTIALDELIVERED", shipmentLocIdArray);
                                }
                            }
                        }
                    }
                }

                return;
            }

            // Legacy format: one object per location, all collected into a single JSON array and
            // stored as one offline row.
            ShipmentLocationBean shipmentLocation;
            JSONObject partialJsonObject;
            JSONArray partialJsonArray = new JSONArray();
            ShipmentStatus shipmentStatus;
            // Sized to the input; only locations whose request was built get their id written at
            // their loop index.
            long[] shipmentLocArray = new long[shipmentLocIdArray.length];
            if (shipmentLocIdArray.length > 0) {
                int i = 0;
                for (long shipmentLocId : shipmentLocIdArray) {

                    // reasonCode is parsed again for each location; a missing key for any one
                    // shipment throws and stops the whole batch.
                    JSONObject jsonObject = new JSONObject(reasonCode);

                    String transactionId = "";
                    String paymentCardType = "";
                    String paymentAdditionalInfo = "";
                    // Payment fields come from the status row of each location and stay empty
                    // strings when the row or the field is missing.
                    shipmentStatus = shipmentStatusRepository.findById(shipmentLocId);
                    if (shipmentStatus != null) {
                        if (!TextUtils.isEmpty(shipmentStatus.getTransactionId())) {
                            transactionId = shipmentStatus.getTransactionId();
                        }
                        if (!TextUtils.isEmpty(shipmentStatus.getPaymentType())) {
                            paymentCardType = shipmentStatus.getPaymentType();
                        }

                        if (!TextUtils.isEmpty(shipmentStatus.getOtherPaymentDetails())) {
                            paymentAdditionalInfo = shipmentStatus.getOtherPaymentDetails();
                        }
                    }

                    ReasonsResponseData reason;
                    shipmentLocation = shipmentLocationRepository.findShipmentLocation(shipmentLocId);

                    if (shipmentLocation != null) {

                        reason = reasonRepository.getReason(jsonObject.getString(shipmentLocation.getClientShipmentId()), "PARTIALDELIVERY");

                        // A matched reason supplies its name and id. Otherwise the raw text from
                        // reasonCode is sent with the id of the PARTIALDELIVERY reason matched by
                        // the whole reasonCode string.
                        if (!TextUtils.isEmpty(reason.getName())) {
                            partialJsonObject = buildPartialDeliveryRequest(shipmentLocation.getShipmentDetailsId(), shipmentLocation.getShipmentLocationId(), transactionId, paymentCardType,
                                    reason.getName(), reason.getClientRefMasterId(), "PARTIALDELIVERED", paymentAdditionalInfo);
                        } else {
                            partialJsonObject = buildPartialDeliveryRequest(shipmentLocation.getShipmentDetailsId(), shipmentLocation.getShipmentLocationId(), transactionId,
                                    paymentCardType, jsonObject.getString(shipmentLocation.getClientShipmentId()),
                                    reasonRepository.getReasonByValue(reasonCode, "PARTIALDELIVERY").getId(), "PARTIALDELIVERED",
                                    paymentAdditionalInfo);
                        }

                        // Only complete objects, with androidTime present, are added and have
                        // their location id recorded.
                        if (partialJsonObject != null) {
                            if (partialJsonObject.has("androidTime") && !partialJsonObject.isNull("androidTime")) {
                                shipmentLocArray[i] = shipmentLocId;
                                partialJsonArray.put(partialJsonObject);
                            }
                        }
                        i++;
                    }
                }

                // The batch row is keyed by the first recorded location's details id and location
                // id.
                shipmentLocation = shipmentLocationRepository.findShipmentLocation(shipmentLocArray[0]);

                if (shipmentLocation != null) {
                    if (saveOfflineData(701, shipmentLocation.getShipmentDetailsId(), shipmentLocArray[0],
                            partialJsonArray.toString())) {
                        shipmentLocationRepository.updateStatus("PARTIALDELIVERED", shipmentLocArray);
                    }
                }
            }

        } catch (Exception e) {
            e.getMessage();
            CrashReporter.getInstance().recordException(e);
        }

    }

    /**
     * Send Not pickup to server
     */
    @Override
    public void sendNotPickedUp(long shipmentId, long shipmentLocationId, String reason, long pickupReasonCode) {

        // Both formats build a body stamped with checkOutTime, which is put last, so a missing
        // checkOutTime means the builder failed.
        JSONObject pickUpObject;

        // Legacy format posts a not-picked-up body with reason text and id as action 201; version
        // two posts a pickup body listing shipmentId under notPickedUpShipmentId as action 205.
        if (!isAPIVersionTwo) {
            pickUpObject = buildNotPickedUpRequest(shipmentId, shipmentLocationId, reason, String.valueOf(pickupReasonCode));

            if (pickUpObject != null) {
                if (pickUpObject.has("checkOutTime") && !pickUpObject.isNull("checkOutTime")) {

                    if (saveOfflineData(201, shipmentId, shipmentLocationId, pickUpObject.toString())) {
                        // Local status becomes NOTPICKEDUP only for this one location and only
                        // after the row is stored.
                        shipmentLocationRepository.updateStatus("NOTPICKEDUP", new long[]{shipmentLocationId});
                    }
                }
            }
        } else {
            pickUpObject = buildPickupRequest(shipmentId, shipmentLocationId, pickupReasonCode, reason, "",
                    new long[]{shipmentId}, false);

            if (pickUpObject != null) {
                if (pickUpObject.has("checkOutTime") && !pickUpObject.isNull("checkOutTime")) {

                    if (saveOfflineData(205, shipmentId, shipmentLocationId, pickUpObject.toString())) {
                        shipmentLocationRepository.updateStatus("NOTPICKEDUP", new long[]{shipmentLocationId});
                    }
                }
            }
        }
        // The dashboard redirect happens even when building or storing the request failed.
        checkoutView.redirectToDashboard();
    }

    /*
     * Calculate number of selected orders in the specified
     * position
     */
    public long countShipmentsInStatus(long[] shipmentLocIdArray, String type) {

        long shipmentsInStatusCount = 0;
        if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(type)) {
            shipmentsInStatusCount = shipmentDetailRepository
                    .countByShipmentDetails(shipmentLocIdArray, new String[]{"PACKED", "LOADED", "UNLOADED"});
        } else {
            shipmentsInStatusCount = shipmentDetailRepository
                    .countByShipmentDetails(shipmentLocIdArray, new String[]{"LOADED", "UNLOADED"});
        }
        return shipmentsInStatusCount;
    }

    /**
     * Builds the preference key for a resend counter from the id, tracking id and type joined by
     * underscores; for example 42, "TRK1" and "pickup" give "42_TRK1_pickup". sendBranchOtp and
     * sendOtp both read counters through this key.
     */
    public final String buildBranchOtpKey(long shipmentDetailsId, String trackingId, String type) {
        return shipmentDetailsId + "" + "_" + trackingId + "_" + type;
    }

    /**
     * Get the fallback not delivered reason from the repository
     *
     * @param reason
     * @param reasonCode
     * @param shipmentLocation
     * @return ReasonsResponseData
     */
    public final ReasonsResponseData getNotDeliveredFallbackReason(ReasonsResponseData reason, String reasonCode, ShipmentLocationBean shipmentLocation) {

        // Builds a replacement reason with an empty name around the id of the NOTDELIVERED reason
        // matched by the whole reasonCode string. The getString call only checks that this
        // shipment has an entry: if it throws, the original reason is returned unchanged.
        try {
            JSONObject jsonObject = new JSONObject(reasonCode);
            jsonObject.getString(shipmentLocation.getClientShipmentId());
            long id = reasonRepository.getReasonByValue(reasonCode, "NOTDELIVERED").getId();
            reason = new ReasonsResponseData(0, "", "", id, "", 0, "", "", "", -1);
        } catch (Exception e) {
            e.getMessage();
            CrashReporter.getInstance().recordException(e);
        }
        return reason;
    }

    /**
     * Get the fallback partial delivery reason from the repository
     *
     * @param reason
     * @param reasonCode
     * @param shipmentLocation
     * @return ReasonsResponseData
     */
    public final ReasonsResponseData getPartialDeliveryFallbackReason(ReasonsResponseData reason, String reasonCode, ShipmentLocationBean shipmentLocation) {

        // Same replacement as the not-delivered fallback, but the id comes from the
        // PARTIALDELIVERY reason list. The returned reason has an empty name, so callers send an
        // empty reason text with the looked-up id.
        try {
            JSONObject jsonObject = new JSONObject(reasonCode);
            jsonObject.getString(shipmentLocation.getClientShipmentId());
            long id = reasonRepository.getReasonByValue(reasonCode, "PARTIALDELIVERY")
                    .getId();
            reason = new ReasonsResponseData(0, "", "", id, "", 0, "", "", "", -1);
        } catch (Exception e) {
            e.getMessage();
            CrashReporter.getInstance().recordException(e);
        }
        return reason;
    }

    /**
     * Replaces the cached shipmentLocation field as a side effect, which processShipmentCompletion
     * later relies on.
     */
    public boolean isCorrectLocation(long shipmentLocationId) {
        shipmentLocation = getShipmentLocation(shipmentLocationId);
        // True only when the CHECKISCORRECTLOCATION client property is "Y" in any case and the
        // device position is outside the customer's range around the stop's coordinates; otherwise
        // false.
        return ((CommonUtility.getClientPropertyValue("CHECKISCORRECTLOCATION", appSettings).
                equalsIgnoreCase("Y") && (CommonUtility.isOutOfCustomerRange(shipmentLocation.getLatitude(),
                shipmentLocation.getLongitude(), preferenceManager, appSettings, context))));
    }

    /*
     * Build delivery/partial delivery/not delivered request
     * as JSONObject
     */
    public final JSONObject buildDeliveryRequest(long shipmentId, long locId, String transactionId,
                                                 String paymentCardType, String comments, long reasonID, String deliveryType, String paymentAdditionalInfo) {

        // One summary request for the version-two delivery flow: the detail-id array chosen by
        // deliveryType, check-out position, payment data, reason and customer feedback.
        JSONObject jProduct = new JSONObject();

        // Feedback collected for this location; recipient name, comments and rating are copied
        // into the body when present.
        Feedback customerInfo = customerInfoRepository.getFeedback(locId);

        /**
         * The ShipmentDetails objects need to be consistent with customer
         * info values. This involves updating ShipmentDetails on certain scenarios
         */
        if ("DELIVERED".equalsIgnoreCase(deliveryType)) {
            ShipmentLocationBean shipmentLocation = shipmentLocationRepository.findShipmentLocation(locId);
            if (shipmentLocation != null) {
                if (comments == null && reasonID == 0) {
                    setShipmentStatusFields(shipmentLocation);
                }
            }
        }

        try {
            // The status decides which split result goes into the body; a deliveryType other than
            // these three adds no id array.
            if ("PARTIALDELIVERED".equalsIgnoreCase(deliveryType)) {
                jProduct.put(PartialDeliverShipmentId, CommonUtility.toJsonArray(mPartialShipmentDetailIds));
            } else if ("DELIVERED".equalsIgnoreCase(deliveryType)) {
                jProduct.put(DeliverShipmentId, CommonUtility.toJsonArray(mCompletedShipmentDetailIds));
            } else if ("NOTDELIVERED".equalsIgnoreCase(deliveryType)) {

                // When the split found no incomplete shipments but exactly one completed, the
                // completed arrays are reused as the incomplete ones. Example: completed [77] and
                // incomplete [] give a not-delivered body for 77, and sendDeliveryStatus then
                // updates location 77.
                if (mInCompletedShipmentDetailIds.length == 0) {
                    if (mCompletedShipmentDetailIds.length == 1) {
                        mInCompletedShipmentDetailIds = mCompletedShipmentDetailIds;
                        mInCompletedShipmentLocIds = mCompletedShipmentLocIds;
                    }
                }

                jProduct.put(NotDeliverShipmentId,
                        CommonUtility.toJsonArray(mInCompletedShipmentDetailIds));
            }

            // Device time formatted with a literal Z suffix; it is only put into the body at the
            // very end.
            String androidTime = DateUtils2.formatCurrentTime("yyyy-MM-dd'T'HH:mm:ss'Z'");

            // Latitude and longitude are read from stored preferences, not from a fresh location
            // fix.
            CommonUtility.putLatitude(TAG, "checkOutLatitude", jProduct, preferenceManager);
            CommonUtility.putLongitude(TAG, "checkOutLongitude", jProduct, preferenceManager);

            jProduct.put("transactionId", transactionId);
            jProduct.put("paymentCardType", paymentCardType);
            jProduct.put("status", deliveryType);

            // Delivered requests carry no reason. An empty comment leaves out the reason key, and
            // -1 as reasonID leaves out reasonId.
            if (!"DELIVERED".equalsIgnoreCase(deliveryType)) {
                if (!TextUtils.isEmpty(comments)) {
                    jProduct.put("reason", comments);
                }

                if (reasonID != -1) {
                    jProduct.put("reasonId", reasonID);
                }

            }

            // Null leaves the key out, an empty string puts null (which org.json treats as
            // removing the key), and any other value must parse as a JSON object or the
            // JSONException skips the rest of the body.
            if (paymentAdditionalInfo != null) {
                if (TextUtils.isEmpty(paymentAdditionalInfo))
                    jProduct.put("otherTransactionDetails", null);
                else
                    jProduct.put("otherTransactionDetails", new JSONObject(paymentAdditionalInfo));
            }

            // Name and comments are added only when non-empty, while the rating is always added
            // once a feedback record exists.
            if (customerInfo != null) {
                if (customerInfo.getCustomerName() != null && !TextUtils.isEmpty(customerInfo.getCustomerName())) {
                    jProduct.put("recipientName", customerInfo.getCustomerName());
                }
                if (customerInfo.getCustomerComments() != null && !TextUtils.isEmpty(customerInfo.getCustomerComments())) {
                    jProduct.put("comments", customerInfo.getCustomerComments());
                }
                jProduct.put("customerRatings", customerInfo.getRating());
            }

            new StringBuilder().append("deliver request").append(" : ").append("type - ").append(deliveryType).
                    append("deliverJsonObject  ").append(jProduct.toString());

            // Put last so callers can test for androidTime to know the body finished without an
            // exception.
            jProduct.put("androidTime", androidTime);

        } catch (Exception e) {
            e.getMessage();
            CrashReporter.getInstance().recordException(e);
        }

        return jProduct;
    }

    /*
     * Make picked up / not picked up request as JSon Object
     */
    public final JSONObject buildPickupRequest(long shipmentId, long shipmentLocationId, long pickReasonId,
                                               String comments, String transactionId, long[] shipmentDetailId, boolean shouldPutPickIds) {

        // Version-two pickup or not-picked-up summary request; shouldPutPickIds picks the key
        // under which the detail-id array goes.
        JSONObject jProduct = new JSONObject();

        Feedback customerInfo = customerInfoRepository.getFeedback(shipmentLocationId);

        // When no comment is given and the reason id is 0 or -1, a completed-order record is saved
        // locally first.
        ShipmentLocationBean shipmentLocation = shipmentLocationRepository.findShipmentLocation(shipmentLocationId);

        /**
         * The ShipmentDetails objects need to be consistent with customer
         * info values. This involves updating ShipmentDetails on certain scenarios
         */
        if (shipmentLocation != null) {
            if (comments == null && (pickReasonId == 0 || pickReasonId == -1)) {
                setShipmentStatusFields(shipmentLocation);
            }
        }

        try {

            String androidTime = DateUtils2.formatCurrentTime("yyyy-MM-dd'T'HH:mm:ss'Z'");

            // The same id array goes under pickedUpShipmentId for a pickup and under
            // notPickedUpShipmentId otherwise.
            if (shouldPutPickIds) {
                jProduct.put("pickedUpShipmentId",
                        new JSONArray(shipmentDetailId));
            } else {
                jProduct.put("notPickedUpShipmentId",
                        new JSONArray(shipmentDetailId));
            }

            jProduct.put("transactionId", transactionId);

            CommonUtility.putLatitude(TAG, "checkOutLatitude", jProduct, preferenceManager);
            CommonUtility.putLongitude(TAG, "checkOutLongitude", jProduct, preferenceManager);

            // checkOutTime is put before the feedback and reason fields, so it can be present even
            // when a later put fails.
            jProduct.put("checkOutTime", androidTime);

            if (customerInfo != null) {
                if (customerInfo.getCustomerName() != null) {
                    jProduct.put("recipientName", customerInfo.getCustomerName());
                }

                jProduct.put("customerRatings", customerInfo.getRating());

                if (customerInfo.getCustomerComments() != null) {
                    jProduct.put("comments", customerInfo.getCustomerComments());
                }

            }

            // -1 is the no-reason marker and leaves out reasonId; an empty comment leaves out
            // reason.
            if (pickReasonId != -1) {
                jProduct.put("reasonId", pickReasonId);
            }

            if (!TextUtils.isEmpty(comments)) {
                jProduct.put("reason", comments);
            }

        } catch (Exception e) {
            // Failures are also appended to APICallLogs.txt with a timestamp, in addition to the
            // crash report.
            String msg = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") +
                    " : Empty Shipment DTO : makePickupRequest Exception : " + e.getMessage();
            NorvaLiaLocationService.Companion.appendToLogFile(CheckoutPresenter.this.context,
                    msg, "APICallLogs.txt");
            e.getMessage();
            CrashReporter.getInstance().recordException(e);
        }
        return jProduct;
    }

    /**
     * Builds one element of the legacy batched delivery array, with explicit shipmentId and
     * shipmentLocationId keys in place of the id arrays the version-two body uses.
     */
    public final JSONObject buildPartialDeliveryRequest(long shipmentId, long shipmentLocationId, String transactionId,
                                                        String paymentCardType, String comments, long reasonID, String deliveryType, String paymentAdditionalInfo) {

        JSONObject jProduct = new JSONObject();

        Feedback customerInfo = customerInfoRepository.getFeedback(shipmentLocationId);

        if ("DELIVERED".equalsIgnoreCase(deliveryType)) {
            ShipmentLocationBean shipmentLocation = shipmentLocationRepository.findShipmentLocation(shipmentLocationId);
            if (shipmentLocation != null) {
                // Here an empty comment as well as null counts as no comment, so a plain delivered
                // call with "" and 0 saves the local completed-order record.
                if ((comments == null || comments.equals("")) && reasonID == 0) {
                    setShipmentStatusFields(shipmentLocation);
                }
            }
        }

        try {

            String androidTime = DateUtils2.formatCurrentTime("yyyy-MM-dd'T'HH:mm:ss'Z'");

            CommonUtility.putLatitude(TAG, "checkOutLatitude", jProduct, preferenceManager);
            CommonUtility.putLongitude(TAG, "checkOutLongitude", jProduct, preferenceManager);

            jProduct.put("shipmentId", shipmentId);
            jProduct.put("shipmentLocationId", shipmentLocationId);
            jProduct.put("transactionId", transactionId);
            jProduct.put("paymentCardType", paymentCardType);
            jProduct.put("status", deliveryType);
            // reason and reasonId are always put; a null comment removes the reason key under
            // org.json, and reasonId may be sent as 0 or -1.
            jProduct.put("reason", comments);
            jProduct.put("reasonId", reasonID);

            if (paymentAdditionalInfo != null) {
                if (TextUtils.isEmpty(paymentAdditionalInfo))
                    jProduct.put("otherTransactionDetails", null);
                else
                    jProduct.put("otherTransactionDetails", new JSONObject(paymentAdditionalInfo));
            }

            if (customerInfo != null) {

                if (customerInfo.getCustomerName() != null && !TextUtils.isEmpty(customerInfo.getCustomerName())) {
                    jProduct.put("recipientName", customerInfo.getCustomerName());
                }

                if (customerInfo.getCustomerComments() != null && !TextUtils.isEmpty(customerInfo.getCustomerComments())) {
                    jProduct.put("comments", customerInfo.getCustomerComments());
                }

                // The rating goes under customerRating in this body.
                jProduct.put("customerRating", customerInfo.getRating());
            }

            // Put last, and the callers check for it before adding the object to the batch.
            jProduct.put("androidTime", androidTime);

        } catch (Exception e) {
            e.getMessage();
            CrashReporter.getInstance().recordException(e);
        }
        return jProduct;
    }

    /*
     * Build not delivered request as Json object
     */
    public final JSONObject buildNotDeliveredRequest(long shipmentId, long shipmentLocationId,
                                                     String reason, String resultCode) {
        // Legacy not-delivered body for one location; reasonId is sent as the string form of the
        // reason's id.
        Feedback customerInfo = customerInfoRepository.getFeedback(shipmentLocationId);

        JSONObject jProduct = new JSONObject();
        try {
            String androidTime = DateUtils2.formatCurrentTime("yyyy-MM-dd'T'HH:mm:ss'Z'");

            jProduct.put("shipmentId", shipmentId);

            jProduct.put("shipmentLocationId",
                    shipmentLocationId);

            // A fixed path_param_url value is added to the body along with the ids.
            jProduct.put("path_param_url", "1729");

            CommonUtility.putLatitude(TAG, "checkOutLatitude", jProduct, preferenceManager);
            CommonUtility.putLongitude(TAG, "checkOutLongitude", jProduct, preferenceManager);

            jProduct.put("reasonId", resultCode);
            jProduct.put("reason", reason);
            jProduct.put("status", "NOTDELIVERED");

            if (customerInfo != null) {
                if (customerInfo.getCustomerName() != null) {
                    jProduct.put("recipientName", customerInfo.getCustomerName());
                }

                jProduct.put("customerRatings", customerInfo.getRating());

                if (customerInfo.getCustomerComments() != null) {
                    jProduct.put("comments", customerInfo.getCustomerComments());
                }
            }

            // Put last so callers can tell a finished body by its presence.
            jProduct.put("androidTime", androidTime);
        } catch (Exception e) {
            e.getMessage();
            CrashReporter.getInstance().recordException(e);
        }
        return jProduct;
    }

    /*
     * Make not picked up requet as Json object
     */
    public final JSONObject buildNotPickedUpRequest(long shipmentId, long shipmentLocationId, String comments,
                                                    String resultCode) {

        // Legacy not-picked-up body for one location, matching the not-delivered layout but with
        // status NOTPICKEDUP and checkOutTime instead of androidTime.
        Feedback customerInfo = customerInfoRepository.getFeedback(shipmentLocationId);
        JSONObject jsonObject = new JSONObject();

        try {

            String androidTime = DateUtils2.formatCurrentTime("yyyy-MM-dd'T'HH:mm:ss'Z'");

            jsonObject.put("shipmentId", shipmentId);

            jsonObject.put("shipmentLocationId", shipmentLocationId);

            jsonObject.put("path_param_url", "1729");

            CommonUtility.putLatitude(TAG, "checkOutLatitude", jsonObject, preferenceManager);
            CommonUtility.putLongitude(TAG, "checkOutLongitude", jsonObject, preferenceManager);

            jsonObject.put("reasonId", resultCode);
            jsonObject.put("reason", comments);
            jsonObject.put("status", "NOTPICKEDUP");

            if (customerInfo != null) {
                if (customerInfo.getCustomerName() != null) {
                    jsonObject.put("recipientName", customerInfo.getCustomerName());
                }

                jsonObject.put("customerRatings", customerInfo.getRating());

                if (customerInfo.getCustomerComments() != null) {
                    jsonObject.put("comments", customerInfo.getCustomerComments());
                }
            }

            // Put last so callers can tell a finished body by its presence.
            jsonObject.put("checkOutTime", androidTime);

        } catch (Exception e) {
            e.getMessage();
            CrashReporter.getInstance().recordException(e);
        }
        return jsonObject;
    }

    /*
     * Make picked up request as JSon Object
     */
    public final JSONObject buildPickedUpRequest(long shipmentId, long shipmentLocationId, long pickReasonId,
                                                 String comments, String transactionId) {

        // Legacy picked-up body for one location; sendPickedUp calls it with reason -1 and null
        // comments.
        JSONObject jsonObject = new JSONObject();

        Feedback customerInfo = customerInfoRepository.getFeedback(shipmentLocationId);

        ShipmentLocationBean shipmentLocation = shipmentLocationRepository.findShipmentLocation(shipmentLocationId);

        /**
         * The ShipmentDetails objects need to be consistent with customer
         * info values. This involves updating ShipmentDetails on certain scenarios
         */
        if (shipmentLocation != null) {
            // With sendPickedUp's arguments, -1 and null, this branch always runs when the
            // location exists, so each picked-up location also gets a local completed-order
            // record.
            if (comments == null && pickReasonId == -1) {
                setShipmentStatusFields(shipmentLocation);
            }
        }

        try {

            String androidTime = DateUtils2.formatCurrentTime("yyyy-MM-dd'T'HH:mm:ss'Z'");

            jsonObject.put("shipmentId", shipmentId);

            jsonObject.put("shipmentLocationId", shipmentLocationId);

            jsonObject.put("path_param_url", "1729");

            jsonObject.put("transactionId", transactionId);

            CommonUtility.putLatitude(TAG, "checkOutLatitude", jsonObject, preferenceManager);
            CommonUtility.putLongitude(TAG, "checkOutLongitude", jsonObject, preferenceManager);

            if (customerInfo != null) {
                if (customerInfo.getCustomerName() != null) {
                    jsonObject.put("recipientName", customerInfo.getCustomerName());
                }

                jsonObject.put("customerRatings", customerInfo.getRating());

                if (customerInfo.getCustomerComments() != null) {
                    jsonObject.put("comments", customerInfo.getCustomerComments());
                }

            }

            // sendPickedUp passes -1, so its bodies carry neither reasonId nor reason.
            if (pickReasonId != -1) {
                jsonObject.put("reasonId", pickReasonId);
            }

            if (!TextUtils.isEmpty(comments)) {
                jsonObject.put("reason", comments);
            }

            // Put last so callers can tell a finished body by its presence.
            jsonObject.put("checkOutTime", androidTime);

        } catch (Exception e) {
            String msg = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : Empty " +
                    "Shipment DTO : makePickupRequest Exception : " + e.getMessage();
            NorvaLiaLocationService.Companion.appendToLogFile(CheckoutPresenter.this.context, msg,
                    "APICallLogs.txt");
            e.getMessage();
            CrashReporter.getInstance().recordException(e);
        }
        return jsonObject;
    }

    /*
     * Update picked order status in a bulk
     */
    public void sendPickedUp(long shipmentId, long shipmentLocationId, long[] shipmentLocIdArray, long[] shipmentLocArray, boolean isPartialOrder) {

        // Exceptions are recorded and end the method, which then skips the geocoding callback and
        // the dashboard redirect.
        try {

            JSONArray jsonArray = new JSONArray();
            JSONObject pickedUpObject;
            ShipmentStatus currentStatus = null;
            // Picked-up ids are packed from index 0 as requests succeed; slots left over keep the
            // default 0.
            long[] pickedUpShipmentArray = new long[shipmentLocArray.length];

            if (!isAPIVersionTwo) {
                int i = 0;
                // Legacy format: each location not already PICKEDUP gets its own body; skipped
                // locations are logged with their status to APICallLogs.txt.
                for (long shipmentLocId : shipmentLocArray) {
                    currentStatus = getShipmentStatus(shipmentLocId);
                    if (currentStatus != null && currentStatus.getLocationStatusCd() != null
                            && !"PICKEDUP".equalsIgnoreCase(currentStatus.getLocationStatusCd())) {

                        pickedUpObject = buildPickedUpRequest(currentStatus.getShipmentId(),
                                shipmentLocId, -1, null, currentStatus.getTransactionId());

                        if (pickedUpObject != null) {
                            if (pickedUpObject.has("checkOutTime") && !pickedUpObject.isNull("checkOutTime")) {
                                pickedUpShipmentArray[i] = shipmentLocId;
                                jsonArray.put(pickedUpObject);
                                i++;
                            }
                        }

                    } else {
                        String msg = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : Empty " +
                                "Shipment DTO :  shipmentLocationId : " + shipmentLocId + " shipmentLocationIdArray size : " + shipmentLocArray.length + " currentStatus failed : " + String.valueOf(currentStatus);
                        NorvaLiaLocationService.Companion.appendToLogFile(CheckoutPresenter.this.context, msg,
                                "APICallLogs.txt");
                    }
                }

                // An empty array stores nothing, and the batch is stored as action 202 under the
                // caller's shipment and location ids.
                if (jsonArray.length() > 0) {

                    if (saveOfflineData(202, shipmentId, shipmentLocationId, jsonArray.toString())) {
                        shipmentLocationRepository.updateStatus("PICKEDUP", pickedUpShipmentArray);
                    }
                }

            } else {

                // Version two: the ids among shipmentLocArray whose status is not PICKEDUP become
                // the picked-up list of one request built from the first location's status.
                long[] statusIds = shipmentStatusRepository.findIdsByStatusNotIn(shipmentLocArray, "PICKEDUP");

                JSONObject jObj = new JSONObject();

                new StringBuilder().append("CompletedShipmentDetailId").
                        append(" - size - ").append(mCompletedShipmentDetailIds.length);

                // When every location is already PICKEDUP, jObj stays an empty object with no
                // checkOutTime, so nothing is stored.
                if (statusIds.length > 0) {

                    long statusId = shipmentLocArray[0];
                    ShipmentStatus status = shipmentStatusRepository.findById(statusId);

                    jObj = buildPickupRequest(status.getShipmentId(), statusId, -1, null, status.getTransactionId(),
                            statusIds, true);
                }

                if (jObj != null) {
                    if (jObj.has("checkOutTime") && !jObj.isNull("checkOutTime")) {

                        // Stored as action 204; on success the whole shipmentLocArray is marked
                        // PICKEDUP, including ids that were already picked up.
                        if (saveOfflineData(204, shipmentId, shipmentLocationId, jObj.toString())) {
                            shipmentLocationRepository.updateStatus("PICKEDUP", shipmentLocArray);
                        }
                    }
                }
            }

            // Geocoding is allowed after every pickup attempt, while the redirect is skipped for a
            // partial order so the caller can go on with the remaining shipments.
            checkoutView.onGeocodingAllowed();

            if (!isPartialOrder)
                checkoutView.redirectToDashboard();

        } catch (Exception e) {
            e.getMessage();
            CrashReporter.getInstance().recordException(e);
        }

    }

    /*
     * Save the network request as blob JSON in the local database
     * for network availability timing
     */
    public final boolean saveOfflineData(int type, long shipmentId, long shipmentLocationId, String data) {
        // Every stored request starts with STATUS_NEW and the caller's action id; the return value
        // is the insert result.
        OfflineData offlineData = new OfflineData();

        try {

            offlineData.setActionId(type);
            offlineData.setShipmentId(shipmentId);
            offlineData.setOfflineData(data);
            offlineData.setShipmentLocationId(shipmentLocationId);
            offlineData.setDataStatus(OfflineData.STATUS_NEW);
            return offlineDataManager.insert(offlineData);
        } catch (Exception e) {

            // On any exception the method logs it, records it and returns false, so callers leave
            // the local status unchanged.
            Logger5.error(TAG, "saveOfflineData in error catch");
            Logger5.error(TAG, "saveOfflineData" + " - " + e.getMessage());
            CrashReporter.getInstance().recordException(e);
        }
        return false;
    }

    /*
     * Set the shipment status related fields
     *
     * @param shipmentLocation contains the details about shipment Location
     */
    public final void setShipmentStatusFields(ShipmentLocationBean shipmentLocation) {
        // Writes a completed-order record built from the location, stamped with the current device
        // time in milliseconds and the calculated end date.
        ShipmentDataBean shipmentData = new ShipmentDataBean();

        shipmentData.setShipmentDetailsId(shipmentLocation.getShipmentDetailsId());
        shipmentData.setShipmentLocationId(shipmentLocation.getShipmentLocationId());

        String deviceTime = String.valueOf(System.currentTimeMillis());
        shipmentData.setEndDt(deviceTime);
        shipmentData.setClientShipmentId(shipmentLocation.getClientShipmentId());
        shipmentData.setClientNodeName(shipmentLocation.getClientNodeName());
        shipmentData.setAddress(shipmentLocation.getAddress());
        shipmentData.setDeliveryTypeCd(shipmentLocation.getDeliveryTypeCd());
        shipmentData.setCalculatedEndDt(DateUtils2.getEndDateMillis());
        shipmentData.setLatitude(shipmentLocation.getLatitude());
        shipmentData.setLongitude(shipmentLocation.getLongitude());
        shipmentData.setLocationStatusCd(shipmentLocation.getLocationStatusCd());

        shipmentData.setOrderType(shipmentLocation.getOrderType());
        shipmentData.setShipmentOrderTypeCd(shipmentLocation.getShipmentOrderTypeCd());

        // Only a delivery type code of PICKUPLOCATION (any case) gets PICKEDUP as package status;
        // any other code, including null, gets DELIVERED.
        if ("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
            shipmentData.setPackageStatusCd("PICKEDUP");
        } else {
            shipmentData.setPackageStatusCd("DELIVERED");
        }
        localDataStore.saveOrder(shipmentData);
    }


    @Override
    public void sendBranchOtp(long shipmentDetailsId, String trackingKey, String orderState, String shipmentOrderTypeCd,
                              String orderNo, String orderLeg, String type, boolean resend) {

        // Without a network connection the user sees the network error and no request is made.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            checkoutView.onErrorEvent(CommonUtility.getLocalizedString("network_error", context.getResources().getString(R.string.network_error), stringTranslator), SnackbarHelper.MessageType.ERROR);
            return;
        }
        Uri.Builder builder = Uri.parse(ApiUrls.SEND_BRANCH_OTP_URL).buildUpon();
        JSONObject postData = new JSONObject();
        try {
            // The branch OTP request goes as a JSON body, unlike sendOtp, which uses query
            // parameters.
            postData.put("shipmentId", shipmentDetailsId);
            postData.put("orderLeg", orderLeg);
            postData.put("orderState", orderState);
            postData.put("shipmentOrderTypeCd", shipmentOrderTypeCd);
            postData.put("orderNo", orderNo);

            // A resend includes the counter stored under buildBranchOtpKey for this shipment,
            // tracking key and type.
            if (resend) {
                int resendCount = preferenceManager.getInt(buildBranchOtpKey(shipmentDetailsId, trackingKey, type));
                postData.put("branchResendCount", resendCount);
            }
        } catch (JSONException e) {
            // A JSON failure only prints the stack trace; the request still goes out with whatever
            // fields were set.
            e.printStackTrace();
        }

        String msg = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + "BranchOTP Access " + type + " shipmentDetailsId ==> " + shipmentDetailsId + " orderLeg ==> " + orderLeg + " " + "Request URL : " + builder.toString();
        NorvaLiaLocationService.Companion.appendToLogFile(context, msg, "APICallLogs.txt");

        // The URL is logged to APICallLogs.txt before the call.
        networkClient.sendRequest(2, true, builder.toString(), postData.toString(), new ApiCallback() {
            @Override
            public void onError(ApiError error) {

                try {
                    String msg1 = error.getErrorMessage();
                    String msg2 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + "BranchOTP Access " + type + " shipmentDetailsId ==> " + shipmentDetailsId + " orderLeg ==> " + orderLeg + " " +
                            "onError ==> " + msg1;
                    NorvaLiaLocationService.Companion.appendToLogFile(context, msg2, "APICallLogs.txt");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onSuccess(JSONObject result) {
                gsonBuilder = new GsonBuilder();
                gson = gsonBuilder.create();
                BranchOTPSendResponse resp = gson.fromJson(result.toString(), BranchOTPSendResponse.class);
                // Status 200 with data true opens the OTP entry through onSession; 200 with false
                // shows the otp_not_sent_to_branch error; any other status shows the default
                // error. Each case is logged.
                if (resp.getStatus() == 200) {
                    if (resp.getData()) {
                        checkoutView.onSession(shipmentDetailsId, trackingKey, type, resend);
                        String msg1 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + "BranchOTP Access " + type + " shipmentDetailsId ==> " + shipmentDetailsId + " orderLeg ==> " + orderLeg + " " +
                                "SendResponseStatus ==> " + resp.getData();
                        NorvaLiaLocationService.Companion.appendToLogFile(context, msg1, "APICallLogs.txt");
                    } else {
                        checkoutView.onErrorEvent(CommonUtility.getLocalizedString("otp_not_sent_to_branch", context.getResources().getString(R.string.otp_not_sent_to_branch), stringTranslator), SnackbarHelper.MessageType.ERROR);

                        String msg1 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + "BranchOTP Access " + type + " shipmentDetailsId ==> " + shipmentDetailsId + " orderLeg ==> " + orderLeg + " " +
                                "SendResponseStatus ==> " + resp.getData();
                        NorvaLiaLocationService.Companion.appendToLogFile(context, msg1, "APICallLogs.txt");

                    }

                } else {
                    checkoutView.onErrorEvent(CommonUtility.getLocalizedString("default_error", context.getResources().getString(R.string.default_error), stringTranslator), SnackbarHelper.MessageType.ERROR);
                    String msg1 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + "BranchOTP Access " + type + " shipmentDetailsId ==> " + shipmentDetailsId + " orderLeg ==> " + orderLeg + " " +
                            "SendResponseStatus ==> " + resp.getStatus();
                    NorvaLiaLocationService.Companion.appendToLogFile(context, msg1, "APICallLogs.txt");
                }


            }


        });
    }

    @Override
    public void sendOtp(long shipmentLocationId, String trackingKey, String orderNumber, String type, String currentResultCode, boolean resend) {
        if (!CommonUtility.isConnectedToNetwork(context)) {
            checkoutView.onErrorEvent(CommonUtility.getLocalizedString("network_error", context.getResources().getString(R.string.network_error), stringTranslator), SnackbarHelper.MessageType.ERROR);
            return;
        }

        // The shipment id, order leg and state travel as query parameters, and the request body is
        // empty.
        Uri.Builder builder = Uri.parse(ApiUrls.SEND_OTP_URL).buildUpon();
        builder.appendQueryParameter("shipmentId", shipmentLocationId + "");
        builder.appendQueryParameter("orderLeg", orderNumber);
        builder.appendQueryParameter("orderState", currentResultCode);
        // A resend adds customerResendCount read from the same preference key scheme as the branch
        // OTP.
        if (resend) {
            int resendCount = preferenceManager.getInt(buildBranchOtpKey(shipmentLocationId, trackingKey, type));
            builder.appendQueryParameter("customerResendCount", resendCount + "");
        }

        // The log line includes the full request URL with its query parameters.
        String msg = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + "sendOTP Access " + type + " shipmentDetailsId ==> " + shipmentLocationId + " orderLeg ==> " + orderNumber + " " +
                "Request URL ==> " + builder;
        NorvaLiaLocationService.Companion.appendToLogFile(context, msg, "APICallLogs.txt");

        networkClient.sendRequest(2, true, builder.toString(), "", new ApiCallback() {
            @Override
            public void onError(ApiError error) {
                // A network error is only logged; no UI callback runs.
                try {
                    String msg = error.getErrorMessage();
                    msg = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + "sendOTP Access " + type + " shipmentDetailsId ==> " + shipmentLocationId + " orderLeg ==> " + orderNumber + " " +
                            "SendResponseStatus ==> " + msg;
                    NorvaLiaLocationService.Companion.appendToLogFile(context, msg, "APICallLogs.txt");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(JSONObject result) {
                gsonBuilder = new GsonBuilder();
                gson = gsonBuilder.create();
                OTPSendResponse resp = gson.fromJson(result.toString(), OTPSendResponse.class);
                if (resp.getStatus() == 200) {
                    // the response data is the OTP itself, so only the status is logged
                    String msg = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + "sendOTP Access " + type + " shipmentDetailsId ==> " + shipmentLocationId + " orderLeg ==> " + orderNumber + " " +
                            "SendResponseStatus ==> " + resp.getStatus();
                    NorvaLiaLocationService.Companion.appendToLogFile(context, msg, "APICallLogs.txt");

                    // The OTP is kept in preferences under otpString for later comparison, and the
                    // entry screen opens only when the data is non-empty; an empty value shows
                    // nothing.
                    if (!resp.getData().isEmpty()) {
                        preferenceManager.putString("otpString", resp.getData());
                        checkoutView.onSession(shipmentLocationId, trackingKey, type, resend);
                    }
                } else {
                    // A non-200 status shows the default error and logs the status code.
                    checkoutView.onErrorEvent(CommonUtility.getLocalizedString("default_error", context.getResources().getString(R.string.default_error), stringTranslator), SnackbarHelper.MessageType.ERROR);
                    String msg2 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + "sendOTP Access " + type + " shipmentDetailsId ==> " + shipmentLocationId + " orderLeg ==> " + orderNumber + " " +
                            "SendResponseStatus ==> " + resp.getStatus();
                    NorvaLiaLocationService.Companion.appendToLogFile(context, msg2, "APICallLogs.txt");
                }
            }
        });
    }

    /**
     * Get the list of processes that are set for showing in the panel for the given shipment
     *
     * @param locationId
     * @param pendingProcessesList
     * @param type
     * @param shipmentTypeCd
     * @param orderType
     * @param orderTypeCd
     * @param currentP2PCode
     * @param isFMLMOrderClubbed
     * @param isLoadUnloadAllowed
     * @return List<PendingProcess> pendingProcessList
     */

    @Override
    public List<PendingProcess> getPendingProcesses(long locationId, List<? extends PendingProcess> pendingProcessesList,
                                                    String type, String shipmentTypeCd, String orderType, String orderTypeCd,
                                                    String currentP2PCode, boolean isFMLMOrderClubbed, boolean isLoadUnloadAllowed) {
        // Both flags are cleared first, so hasPendingMandatoryProcess and
        // isLoadUnloadProcessPending always describe the latest call.
        isAnyMandatoryProcessPending = false;
        isLoadUnloadProcessPending = false;

        List<PendingProcess> pendingProcessList = new ArrayList<>();
        // Caches status and location for this stop; the loop reads them and
        // processShipmentCompletion later reuses the location.
        shipmentStatus = getShipmentStatus(locationId);
        shipmentLocation = getShipmentLocation(locationId);
        // The request format for every later send is decided here, so the send methods depend on
        // this call having run.
        isAPIVersionTwo = appSettings.isVersionMatched(NorvaLiaConstants.MOBILE_API_VERSION_KEY, NorvaLiaConstants.API_VERSION);

        // MODEL_TYPE OD sets isP2P, FMLM sets isFMLM, and any other value sets isServiceModule.
        if (preferenceManager.getString("MODEL_TYPE").equalsIgnoreCase("OD")) {
            isP2P = true;
        } else if (preferenceManager.getString("MODEL_TYPE").equalsIgnoreCase("FMLM")) {
            isFMLM = true;
        } else {
            isServiceModule = true;
        }

        boolean multiOrder = appSettings.isMultiOrderEnabled();

        // Each candidate process is kept only when its evidence is still missing for this stop.
        // The order of the list matters, because the mandatory test for cash and forms depends on
        // whether a load or unload process was found earlier.
        for (PendingProcess pendingProcess : pendingProcessesList) {

            if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(type)) {

                // Pickup cash is needed only while unpaid and the payment type is not PREPAID.
                if ("CASH_COLLECTED_PICKUP".equalsIgnoreCase(pendingProcess.getCode())) {
                    // cash need to collect or not
                    if (shipmentStatus != null && shipmentStatus.getCashPaidStatus() == 0
                            && !"PREPAID".equalsIgnoreCase(shipmentLocation.getPaymentType())) {

                        // FMLM without multi-order shows the cash step unconditionally.
                        if (preferenceManager.getString("MODEL_TYPE").equalsIgnoreCase("FMLM")
                                && !multiOrder) {

                            pendingProcessList.add(pendingProcess);

                            if (!isAnyMandatoryProcessPending && pendingProcess.isMandatory()) {
                                isAnyMandatoryProcessPending = true;
                            }

                        } else if (shipmentTypeCd == null || shipmentTypeCd.isEmpty()
                                || NorvaLiaConstants.FMOH_CODE.equalsIgnoreCase(shipmentTypeCd) || NorvaLiaConstants.DHLM_CODE.equalsIgnoreCase(shipmentTypeCd)) {

                            // The order has to be a pickup order, and an all-mile order needs COP
                            // as current code. Example: orderTypeCd ALL_MILE_TYPE with
                            // currentP2PCode "COD" leaves the step out.
                            if (NorvaLiaConstants.PICKUP_TYPE.equalsIgnoreCase(orderType)
                                    && (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(type))
                                    && (orderTypeCd == null || orderTypeCd.isEmpty()
                                    || !orderTypeCd.equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)
                                    || (orderTypeCd.equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE) && currentP2PCode.equalsIgnoreCase("COP")))) {


                                pendingProcessList.add(pendingProcess);

                                // The step marks a mandatory process pending only if none was
                                // found and no load is pending yet, or when the order is not
                                // clubbed.
                                if ((!isAnyMandatoryProcessPending && !isLoadUnloadProcessPending)
                                        || !isFMLMOrderClubbed) {
                                    if (pendingProcess.isMandatory()) {
                                        isAnyMandatoryProcessPending = true;
                                    }
                                }
                            } else {
                                pendingProcessList.remove(pendingProcess);
                            }
                        }
                    }
                } else if ("ESIGN_PICKUP".equalsIgnoreCase(pendingProcess.getCode())) {
                    // E-sign is pending while no signature is stored; this branch tests isRequired
                    // rather than isMandatory for the mandatory flag.
                    if (shipmentStatus != null && shipmentStatus.getNumberOfEsigns() == 0) {
                        // e-sign collect or not
                        pendingProcessList.add(pendingProcess);

                        if (!isAnyMandatoryProcessPending && pendingProcess.isRequired()) {
                            isAnyMandatoryProcessPending = true;
                        }
                    }
                } else if ("EPOP".equalsIgnoreCase(pendingProcess.getCode())) {
                    // EPOP is pending while the EPOD count is 0.
                    if (shipmentStatus != null && shipmentStatus.getNumberOfEpods() == 0) {

                        pendingProcessList.add(pendingProcess);

                        if (!isAnyMandatoryProcessPending && pendingProcess.isMandatory()) {
                            isAnyMandatoryProcessPending = true;
                        }

                    }
                } else if ("LOAD".equalsIgnoreCase(pendingProcess.getCode())) {
                    // For clubbed or load-allowed flows with an optional load step, loading counts
                    // as pending only when splitShipmentIds found neither completed nor partial
                    // shipments, so the split must run first.
                    if ((isFMLMOrderClubbed || isLoadUnloadAllowed) && !pendingProcess.isRequired()) {

                        if (mCompletedShipmentLocIds.length > 0 || mPartialShipmentLocIds.length > 0) {
                            isLoadUnloadProcessPending = false;
                        } else {
                            pendingProcessList.add(pendingProcess);
                            isLoadUnloadProcessPending = true;
                        }

                    } else {
                        // Otherwise the load step is pending while the status shows loadedStatus
                        // 0, and the status is logged.
                        if (shipmentStatus != null && shipmentStatus.getLoadedStatus() == 0) {
                            pendingProcessList.add(pendingProcess);
                            isLoadUnloadProcessPending = true;

                            String msg = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " :  " +
                                    "Shipment Status : " + shipmentStatus.toString();
                            NorvaLiaLocationService.Companion.appendToLogFile(context, msg,
                                    "APICallLogs.txt");

                        }

                    }
                }

            } else {


                // Delivery cash is needed when the location is not PREPAID, cash is not collected,
                // and the status is INTRANSIT or NOTDELIVERED.
                if ("CASH_COLLECTED".equalsIgnoreCase(pendingProcess.getCode())) {
                    if ((shipmentLocation != null && !"PREPAID".equalsIgnoreCase(shipmentLocation.getPaymentType())
                            && shipmentStatus != null && shipmentStatus.getCashCollectedStatus() == 0) &&
                            (shipmentStatus.getLocationStatusCd().equalsIgnoreCase("INTRANSIT") || shipmentStatus.getLocationStatusCd().
                                    equalsIgnoreCase("NOTDELIVERED"))) {

                        // Single-order FMLM: with IS_PAYMENT_NOT_APPLICABLE_FOR_RETURN access only
                        // DELIVER_TYPE orders need cash; without it the step is always shown and
                        // the mandatory flag follows isRequired.
                        if (isFMLM && !multiOrder) {

                            if ((configManager.hasAccess("IS_PAYMENT_NOT_APPLICABLE_FOR_RETURN"))) {

                                if (NorvaLiaConstants.DELIVER_TYPE.equalsIgnoreCase(shipmentLocation.getShipmentOrderTypeCd())) {
                                    pendingProcessList.add(pendingProcess);
                                    if (!isAnyMandatoryProcessPending && pendingProcess.isMandatory()) {
                                        isAnyMandatoryProcessPending = true;
                                    }
                                }
                            } else {
                                pendingProcessList.add(pendingProcess);
                                if (!isAnyMandatoryProcessPending && pendingProcess.isRequired()) {
                                    isAnyMandatoryProcessPending = true;
                                }
                            }

                        } else {
                            // Typed shipments other than FMOH and DHLM never show the cash step.
                            if ((shipmentTypeCd != null && !shipmentTypeCd.isEmpty()) && !(NorvaLiaConstants.FMOH_CODE.equalsIgnoreCase(shipmentTypeCd)
                                    || NorvaLiaConstants.DHLM_CODE.equalsIgnoreCase(shipmentTypeCd))) {

                                pendingProcessList.remove(pendingProcess);

                            } else {
                                // Mirrors the pickup rule: a delivery order, and for all-mile
                                // orders the current code must be COD.
                                if ((NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(type))
                                        && (NorvaLiaConstants.DELIVER_TYPE.equalsIgnoreCase(orderType))
                                        && (orderTypeCd == null || orderTypeCd.isEmpty() || !orderTypeCd.equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)
                                        || (orderTypeCd.equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE) && currentP2PCode.equalsIgnoreCase("COD")))) {

                                    pendingProcessList.add(pendingProcess);

                                    if ((!isAnyMandatoryProcessPending && !isLoadUnloadProcessPending) || !isFMLMOrderClubbed) {
                                        if (pendingProcess.isMandatory()) {
                                            isAnyMandatoryProcessPending = true;
                                        }
                                    }

                                }
                            }
                        }
                    }
                } else if ("ESIGN".equalsIgnoreCase(pendingProcess.getCode())) {
                    // E-sign on delivery is pending while no signature is stored.
                    if (shipmentStatus != null && shipmentStatus.getNumberOfEsigns() == 0) {
                        pendingProcessList.add(pendingProcess);
                        if (!isAnyMandatoryProcessPending && pendingProcess.isMandatory()) {
                            isAnyMandatoryProcessPending = true;
                        }
                    }
                } else if ("EPOD".equalsIgnoreCase(pendingProcess.getCode())) {
                    if (shipmentStatus != null && shipmentStatus.getNumberOfEpods() == 0) {

                        pendingProcessList.add(pendingProcess);

                        if (!isAnyMandatoryProcessPending && pendingProcess.isMandatory()) {
                            isAnyMandatoryProcessPending = true;
                        }

                    }
                } else if ("UNLOAD".equalsIgnoreCase(pendingProcess.getCode())) {
                    // Same rule as LOAD: an optional unload step in a clubbed or unload-allowed
                    // flow is pending only when the split found no completed or partial shipments.
                    if ((isFMLMOrderClubbed || isLoadUnloadAllowed) && !pendingProcess.isRequired()) {

                        if (mCompletedShipmentLocIds.length > 0 || mPartialShipmentLocIds.length > 0) {
                            isLoadUnloadProcessPending = false;
                        } else {
                            pendingProcessList.add(pendingProcess);
                            isLoadUnloadProcessPending = true;
                        }

                    } else {
                        // Otherwise unloadedStatus -1 or 0 counts as not unloaded.
                        if (shipmentStatus != null && (shipmentStatus.getUnloadedStatus() == -1 ||
                                shipmentStatus.getUnloadedStatus() == 0)) {

                            pendingProcessList.add(pendingProcess);

                            isLoadUnloadProcessPending = true;

                            String msg = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " :  " +
                                    "Shipment Status : " + shipmentStatus.toString();
                            NorvaLiaLocationService.Companion.appendToLogFile(context, msg,
                                    "APICallLogs.txt");
                        }
                    }
                }
            }

            // Forms apply to both stop types and are pending while the stored form status for this
            // location, form type and form id is 0; no stored status hides the form.
            if ("FORM".equalsIgnoreCase(pendingProcess.getCode())) {
                FormStatusModel formStatusModel = formRepository.getFormStatusWithFormId(locationId, pendingProcess.getFormType(), pendingProcess.getFormId());
                if (formStatusModel != null && formStatusModel.getFormStatus() == 0) {
                    pendingProcessList.add(pendingProcess);

                    if (!isAnyMandatoryProcessPending) {

                        Logger5.error(TAG, TAG + " isAnyMandatoryProcessPending isOrderClubbed 01 " + !isFMLMOrderClubbed);
                        Logger5.error(TAG, TAG + " isAnyMandatoryProcessPending idLoadUnload 02 " + !isLoadUnloadProcessPending);

                        Logger5.error(TAG, TAG + " isAnyMandatoryProcessPending lifeCycleModel 03 " + pendingProcess.isMandatory());

                        Logger5.error(TAG, TAG + " isAnyMandatoryProcessPending full cond 04 " + (pendingProcess.isMandatory()
                                && !isLoadUnloadProcessPending || !isFMLMOrderClubbed));

                        // Example: a mandatory form in a clubbed order with a load pending does
                        // not set the flag, while in an order that is not clubbed the flag is set
                        // even for a non-mandatory form.
                        if ((pendingProcess.isMandatory()
                                && !isLoadUnloadProcessPending) || !isFMLMOrderClubbed) {
                            isAnyMandatoryProcessPending = true;
                        }
                    }


                }
            }
        }


        // The visible tab names and their mandatory flags are logged only when at least one
        // process is pending.
        StringBuilder DLCNames = new StringBuilder();
        for (int i = 0; i < pendingProcessList.size(); i++) {
            DLCNames.append(" Tab Name = ").append(pendingProcessList.get(i).getTabName()).append(" , ").append(" isMandatory = ").append(pendingProcessList.get(i).isMandatory());
        }

        if (pendingProcessList.size() > 0) {
            String msg = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + TAG + " getPendingProcessList() pendingProcessesList" +
                    " size = " + pendingProcessList.size() + " DLC " + DLCNames.toString() + " for shipmentLocationId = " + locationId;
            NorvaLiaLocationService.Companion.appendToLogFile(context, msg,
                    "APICallLogs.txt");
        }

        return pendingProcessList;
    }

    @Override
    public ShipmentLocationBean getShipmentLocation(long shipmentLocId) {
        return shipmentLocationRepository.findShipmentLocation(shipmentLocId);
    }

    @Override
    public ShipmentStatus getShipmentStatus(long shipmentLocId) {
        return shipmentStatusRepository.findById(shipmentLocId);
    }

    /**
     * Stores the flag only; processShipmentCompletion uses its own isOrderClubbed parameter.
     */
    public void setOrderClubbed(boolean orderClubbed) {
        isOrderClubbed = orderClubbed;
    }

    @Override
    public String getConfigValue(String key) {
        // Reads a client property through the shared helper used for CHECKISCORRECTLOCATION.
        return CommonUtility.getClientPropertyValue(key, appSettings);
    }

    @Override
    public boolean sendLocationUpdate(long shipmentDetailsId, long shipmentLocationId) {

        // The payload is the cached location's shipment id printed as a set, e.g. "[123]", stored
        // as action 720 under the given ids.
        Set uniqueShipmentIds = new HashSet<>();

        uniqueShipmentIds.add(shipmentLocation.getShipmentId());

        return saveOfflineData(720, shipmentDetailsId,
                shipmentLocationId, uniqueShipmentIds.toString());
    }

    /**
     * Return the arrays held by this presenter, so callers share the same objects that later calls
     * replace.
     */
    @Override
    public long[] getCompletedShipmentLocIds() {
        return mCompletedShipmentLocIds;
    }

    @Override
    public long[] getInCompletedShipmentLocIds() {
        return mInCompletedShipmentLocIds;
    }

    @Override
    public long[] getPartialShipmentLocIds() {
        return mPartialShipmentLocIds;
    }

    @Override
    public boolean isLoadUnloadProcessPending() {
        return isLoadUnloadProcessPending;
    }

    @Override
    public void sendDeliveryStatus(long shipmentId, long shipmentLocationId,
                                   long[] shipmentLocIdArray, long[] shipmentLocArray, String resultCode,
                                   long pickReasonId, String status, boolean isPartialOrder) {

        // Exceptions are recorded and end the method without the geocoding callback or redirect.
        try {

            JSONObject deliverJsonObject;
            ShipmentStatus shipmentStatus;

            // Version two: one body for shipmentLocationId; the status picks the action id and
            // which split group is updated (NOTDELIVERED: 712 and incomplete ids; DELIVERED: 711
            // and completed ids; PARTIALDELIVERED: 711 and partial ids). Any other status sends
            // nothing.
            if (isAPIVersionTwo) {

                shipmentStatus = shipmentStatusRepository.findById(shipmentLocationId);
                if (shipmentStatus != null && shipmentStatus.getLocationStatusCd() != null && !"DELIVERED".equalsIgnoreCase(shipmentStatus.getLocationStatusCd())) {

                    String transactionId = "";
                    String paymentCardType = "";
                    String paymentAdditionalInfo = "";

                    if (!TextUtils.isEmpty(shipmentStatus.getTransactionId())) {
                        transactionId = shipmentStatus.getTransactionId();
                    }

                    if (!TextUtils.isEmpty(shipmentStatus.getPaymentType())) {
                        paymentCardType = shipmentStatus.getPaymentType();
                    }

                    if (!TextUtils.isEmpty(shipmentStatus.getOtherPaymentDetails())) {
                        paymentAdditionalInfo = shipmentStatus.getOtherPaymentDetails();
                    }

                    if ("NOTDELIVERED".equalsIgnoreCase(status)) {

                        deliverJsonObject = buildDeliveryRequest(shipmentStatus.getShipmentId(), shipmentStatus.getShipmentLocationId(),
                                transactionId, paymentCardType, resultCode, pickReasonId, status,
                                paymentAdditionalInfo);

                        if (deliverJsonObject != null) {
                            if (deliverJsonObject.has("androidTime") && !deliverJsonObject.isNull("androidTime")) {

                                if (saveOfflineData(712, shipmentId, shipmentLocationId, deliverJsonObject.toString()))
                                    shipmentLocationRepository.updateStatus(status, mInCompletedShipmentLocIds);
                            }
                        }

                    } else if ("DELIVERED".equalsIgnoreCase(status)) {
                        deliverJsonObject = buildDeliveryRequest(shipmentStatus.getShipmentId(), shipmentStatus.getShipmentLocationId(),
                                transactionId, paymentCardType, resultCode, pickReasonId, status,
                                paymentAdditionalInfo);

                        if (deliverJsonObject != null) {
                            if (deliverJsonObject.has("androidTime") && !deliverJsonObject.isNull("androidTime")) {

                                if (saveOfflineData(711, shipmentId, shipmentLocationId, deliverJsonObject.toString())) {
                                    shipmentLocationRepository.updateStatus(status, mCompletedShipmentLocIds);
                                }
                            }
                        }
                    } else if ("PARTIALDELIVERED".equalsIgnoreCase(status)) {
                        deliverJsonObject = buildDeliveryRequest(shipmentStatus.getShipmentId(), shipmentStatus.getShipmentLocationId(),
                                transactionId, paymentCardType, resultCode, pickReasonId, status,
                                paymentAdditionalInfo);

                        if (deliverJsonObject != null) {
                            if (deliverJsonObject.has("androidTime") && !deliverJsonObject.isNull("androidTime")) {

                                if (saveOfflineData(711, shipmentId, shipmentLocationId, deliverJsonObject.toString())) {
                                    shipmentLocationRepository.updateStatus(status, mPartialShipmentLocIds);
                                }
                            }
                        }
                    }
                }

                // Geocoding is allowed for any result except not delivered, and a partial order
                // stays on screen.
                if (!"NOTDELIVERED".equalsIgnoreCase(status))
                    checkoutView.onGeocodingAllowed();

                if (!isPartialOrder)
                    checkoutView.redirectToDashboard();

                return;
            }

            // Legacy format: a body per location in shipmentLocArray, or a single body for
            // shipmentLocationId when that array is empty, stored as action 701.
            JSONArray deliverJsonArray = new JSONArray();

            String transactionId = "";
            // Successfully built ids are packed from index 0 in step with the JSON array.
            long[] shipmentLocationIdArray = new long[shipmentLocArray.length];

            int i = 0;

            if (shipmentLocArray.length > 0) {
                for (long shipmentLocId : shipmentLocArray) {

                    transactionId = "";
                    String paymentCardType = "";
                    String paymentAdditionalInfo = "";
                    shipmentStatus = shipmentStatusRepository.findById(shipmentLocId);
                    // Locations with no status, no status code, or already DELIVERED are skipped
                    // and logged.
                    if (shipmentStatus != null && shipmentStatus.getLocationStatusCd() != null
                            && !"DELIVERED".equalsIgnoreCase(shipmentStatus.getLocationStatusCd())) {

                        if (!TextUtils.isEmpty(shipmentStatus.getTransactionId())) {
                            transactionId = shipmentStatus.getTransactionId();
                        }

                        if (!TextUtils.isEmpty(shipmentStatus.getPaymentType())) {
                            paymentCardType = shipmentStatus.getPaymentType();
                        }

                        if (!TextUtils.isEmpty(shipmentStatus.getOtherPaymentDetails())) {
                            paymentAdditionalInfo = shipmentStatus.getOtherPaymentDetails();
                        }

                        deliverJsonObject = buildPartialDeliveryRequest(shipmentStatus.getShipmentId(), shipmentLocId,
                                transactionId, paymentCardType, resultCode, pickReasonId, status,
                                paymentAdditionalInfo);

                        if (deliverJsonObject != null) {
                            if (deliverJsonObject.has("androidTime") && !deliverJsonObject.isNull("androidTime")) {
                                shipmentLocationIdArray[i] = shipmentLocId;
                                deliverJsonArray.put(deliverJsonObject);
                                i++;
                            }
                        }

                    } else {
                        String msg = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : Empty " +
                                "Shipment DTO :  shipmentLocationId : " + shipmentLocId + " shipmentLocationIdArray size : " + shipmentLocArray.length + " currentStatus failed : " + String.valueOf(shipmentStatus);
                        NorvaLiaLocationService.Companion.appendToLogFile(CheckoutPresenter.this.context, msg,
                                "APICallLogs.txt");

                    }
                }

                if (deliverJsonArray.length() > 0) {
                    if (saveOfflineData(701, shipmentId, shipmentLocationId,
                            deliverJsonArray.toString())) {
                        shipmentLocationRepository.updateStatus(status, shipmentLocationIdArray);
                    }
                }

            } else {

                // The single-location case builds its body even without a status row, leaving the
                // payment fields empty.
                String paymentCardType = "";
                String paymentAdditionalInfo = "";
                shipmentStatus = shipmentStatusRepository.findById(shipmentLocationId);
                if (shipmentStatus != null) {
                    if (!TextUtils.isEmpty(shipmentStatus.getTransactionId())) {
                        transactionId = shipmentStatus.getTransactionId();
                    }

                    if (!TextUtils.isEmpty(shipmentStatus.getPaymentType())) {
                        paymentCardType = shipmentStatus.getPaymentType();
                    }

                    if (!TextUtils.isEmpty(shipmentStatus.getOtherPaymentDetails())) {
                        paymentAdditionalInfo = shipmentStatus.getOtherPaymentDetails();
                    }
                }

                deliverJsonObject = buildPartialDeliveryRequest(shipmentId, shipmentLocationId,
                        transactionId, paymentCardType, resultCode, pickReasonId, status,
                        paymentAdditionalInfo);

                if (deliverJsonObject != null) {
                    if (deliverJsonObject.has("androidTime") && !deliverJsonObject.isNull("androidTime")) {
                        deliverJsonArray.put(deliverJsonObject);
                    }
                }

                if (deliverJsonArray.length() > 0) {
                    if (saveOfflineData(701, shipmentId, shipmentLocationId,
                            deliverJsonArray.toString())) {
                        shipmentLocationRepository.updateStatus(status, new long[]{shipmentLocationId});
                    }

                }
            }

            if (!"NOTDELIVERED".equalsIgnoreCase(status))
                checkoutView.onGeocodingAllowed();

            if (!isPartialOrder)
                checkoutView.redirectToDashboard();

        } catch (Exception e) {
            e.getMessage();
            CrashReporter.getInstance().recordException(e);
        }
    }

    @Override
    public boolean isLoadingDone(long[] shipmentLocIdArray, String type) {

        // Pickup counts LOADED items and delivery counts UNLOADED items; the method returns true
        // only when that count is 0 or less.
        long loadedCount;
        if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(type)) {
            loadedCount = shipmentDetailRepository.countByStatuses(shipmentLocIdArray, new
                    String[]{"LOADED"});
        } else {
            loadedCount = shipmentDetailRepository.countByStatusAndShipment(shipmentLocIdArray, new
                    String[]{"UNLOADED"});
        }
        return loadedCount <= 0;
    }

    @Override
    public void sendNotDelivered(long[] shipmentLocIdArray, String resultCode) {

        JSONArray notDeliverJsonArray;

        JSONObject notDeliverJsonObj;

        JSONObject requestJsonObject = new JSONObject();

        ShipmentStatus shipmentStatus;

        ShipmentLocationBean shipmentLocation;
        long[] shipmentLocArray = new long[shipmentLocIdArray.length];

        try {

            // Version two: the first location's status and reason drive one request, and its
            // status update covers the whole input array.
            if (isAPIVersionTwo) {

                // An empty array throws here and is caught, so nothing is stored.
                long shipmentLocId = shipmentLocIdArray[0];

                shipmentStatus = shipmentStatusRepository.findById(shipmentLocId);

                if (shipmentStatus != null && shipmentStatus.getLocationStatusCd() != null && !"DELIVERED".equalsIgnoreCase(shipmentStatus.getLocationStatusCd())) {

                    long shipmentId = shipmentStatus.getShipmentId();
                    String transactionId = "";
                    String paymentCardType = "";
                    String paymentAdditionalInfo = "";

                    if (!TextUtils.isEmpty(shipmentStatus.getTransactionId())) {
                        transactionId = shipmentStatus.getTransactionId();
                    }

                    if (!TextUtils.isEmpty(shipmentStatus.getPaymentType())) {
                        paymentCardType = shipmentStatus.getPaymentType();
                    }

                    if (!TextUtils.isEmpty(shipmentStatus.getOtherPaymentDetails())) {
                        paymentAdditionalInfo = shipmentStatus.getOtherPaymentDetails();
                    }

                    JSONObject jsonObject = new JSONObject(resultCode);

                    ReasonsResponseData reason;
                    shipmentLocation = shipmentLocationRepository.findShipmentLocation(shipmentLocId);

                    if (shipmentLocation != null) {

                        // resultCode maps client shipment ids to reason texts, and the text is
                        // looked up among NOTDELIVERED reasons.
                        reason = reasonRepository.getReason(jsonObject.getString(shipmentLocation.getClientShipmentId()), "NOTDELIVERED");

                        String updatedResultCode = reason.getName();
                        // For a Reschedule or Other reason the free text is read from resultCode
                        // under the reason's id as a key. Example: {"C1":"Reschedule","15":"next
                        // week"} with reason id 15 sends "next week"; a missing key throws and
                        // stops the call.
                        if (reason.getName().contains(CommonUtility.getLocalizedString("Reschedule", context.getString(R.string.Reschedule), stringTranslator)) || reason.getName().equalsIgnoreCase(CommonUtility.getLocalizedString("OTHER", context.getString(R.string.other), stringTranslator))) {
                            updatedResultCode = jsonObject.getString(String.valueOf(reason.getClientRefMasterId()));
                        }

                        // A missing name or text switches to the fallback reason, whose empty name
                        // means the body carries no reason key, only the looked-up id.
                        if (TextUtils.isEmpty(reason.getName()) || TextUtils.isEmpty(updatedResultCode)) {
                            reason = getNotDeliveredFallbackReason(reason, resultCode, shipmentLocation);
                            updatedResultCode = reason.getName();
                        }
                        Logger5.error(TAG, "4 reasonCode 1.1 : " + updatedResultCode + " reasonId: " + reason.getClientRefMasterId());
                        notDeliverJsonObj = buildDeliveryRequest(shipmentId, shipmentStatus.getShipmentLocationId(), transactionId, paymentCardType, updatedResultCode, reason.getClientRefMasterId(), "NOTDELIVERED", paymentAdditionalInfo);
                        if (notDeliverJsonObj != null) {
                            if (notDeliverJsonObj.has("androidTime") && !notDeliverJsonObj.isNull("androidTime")) {
                                // Stored as action 712; the local status changes only after a
                                // successful insert.
                                if (saveOfflineData(712, shipmentId, shipmentLocId,
                                        notDeliverJsonObj.toString())) {
                                    shipmentLocationRepository.updateStatus("NOTDELIVERED", shipmentLocIdArray);
                                }
                            }
                        }
                    }
                }
                return;
            }

            // Legacy format: one not-delivered body per location, stored together as action 702.
            notDeliverJsonArray = new JSONArray();

            int i = 0;
            if (shipmentLocIdArray.length > 0) {
                for (long shipmentLocId : shipmentLocIdArray) {

                    JSONObject jsonObject = new JSONObject(resultCode);

                    ReasonsResponseData reason;
                    shipmentLocation = shipmentLocationRepository.findShipmentLocation(shipmentLocId);

                    if (shipmentLocation != null) {

                        reason = reasonRepository.getReason(jsonObject.getString(shipmentLocation.getClientShipmentId()), "NOTDELIVERED");

                        // A matched reason supplies its name and id; otherwise the raw text is
                        // sent with the id of the NOTDELIVERED reason named "Other".
                        if (!TextUtils.isEmpty(reason.getName())) {

                            notDeliverJsonObj = buildNotDeliveredRequest(shipmentLocation.getShipmentDetailsId(), shipmentLocation.getShipmentLocationId(),
                                    reason.getName(), String.valueOf(reason.getClientRefMasterId()));

                            if (notDeliverJsonObj != null) {
                                if (notDeliverJsonObj.has("androidTime") && !notDeliverJsonObj.isNull("androidTime")) {
                                    notDeliverJsonArray.put(notDeliverJsonObj);
                                    shipmentLocArray[i] = shipmentLocId;
                                }
                            }

                        } else {
                            notDeliverJsonObj = buildNotDeliveredRequest(shipmentLocation.getShipmentDetailsId(), shipmentLocation.getShipmentLocationId(), jsonObject.getString(shipmentLocation.getClientShipmentId()), String.valueOf(reasonRepository.getReasonByValue("Other", "NOTDELIVERED").getId()));
                            if (notDeliverJsonObj != null) {
                                if (notDeliverJsonObj.has("androidTime") && !notDeliverJsonObj.isNull("androidTime")) {
                                    notDeliverJsonArray.put(notDeliverJsonObj);
                                    shipmentLocArray[i] = shipmentLocId;
                                }
                            }
                        }
                        i++;
                    }
                }

                // The offline row is keyed by the first input location, not the first one that
                // produced a body.
                shipmentLocation = shipmentLocationRepository.findShipmentLocation(shipmentLocIdArray[0]);

                if (shipmentLocation != null) {
                    if (saveOfflineData(702, shipmentLocation.getShipmentDetailsId(), shipmentLocIdArray[0],
                            notDeliverJsonArray.toString())) {
                        shipmentLocationRepository.updateStatus("NOTDELIVERED", shipmentLocArray);
                    }
                }
            }

        } catch (Exception e) {
            e.getMessage();
            CrashReporter.getInstance().recordException(e);
        }
    }

    @Override
    public boolean isUnloadingAllowed(long[] shipmentLocIdArray, String type) {

        // The total comes from countShipmentsInStatus; pickup then counts LOADED items and
        // delivery counts UNLOADED items.
        long countOfItems = countShipmentsInStatus(shipmentLocIdArray, type);
        long countOfItemsInUnloadedStatus = 0;

        if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(type)) {
            countOfItemsInUnloadedStatus = shipmentDetailRepository
                    .countByStatuses(shipmentLocIdArray, new String[]{"LOADED"});
        } else {
            countOfItemsInUnloadedStatus = shipmentDetailRepository
                    .countByStatusAndShipment(shipmentLocIdArray, new String[]{"UNLOADED"});
        }

        // True when there are no items, or when items exist and at least one is in the checked
        // status. Example: 5 items with 0 checked gives false; 5 with 2 gives true; 0 items gives
        // true.
        return (!(countOfItems > 0 && countOfItemsInUnloadedStatus == 0)
                && (countOfItems == 0 || (countOfItems > 0 && countOfItemsInUnloadedStatus > 0)));
    }

    @Override
    public boolean sendShipmentLocationStatus(long[] shipmentLocIdArray,
                                              long[] shipmentDetailIdArray) {

        // Arrays of different lengths throw IllegalArgumentException; equal empty arrays throw
        // ArrayIndexOutOfBoundsException at the save below, since neither is caught.
        Set uniqueShipmentIds = new HashSet<>();
        int shipmentLocIdArraySize = shipmentDetailIdArray.length;
        if (shipmentLocIdArray.length != shipmentLocIdArraySize) {
            throw new IllegalArgumentException("The number of shipment IDs must match the " +
                    "number of shipment location IDs.");
        }

        // CheckoutFragment passes the shipment ids first and the location ids second.
        for (int i = 0; i < shipmentLocIdArraySize; i++) {
            uniqueShipmentIds.add(shipmentLocIdArray[i]);
        }

        // The payload lists the distinct values of the first array as a HashSet string, e.g. [10,
        // 10, 11] becomes "[10, 11]" in set order, stored as action 720 keyed by the first element
        // of each array.
        return saveOfflineData(720, shipmentLocIdArray[0],
                shipmentDetailIdArray[0], uniqueShipmentIds.toString());
    }

    @Override
    public boolean hasPendingMandatoryProcess() {

        // Logs and returns the flag computed by the last getPendingProcesses call.
        String msg = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + TAG + " " +
                "isAnyMandatoryProcessesPending()" + " isAnyMandatoryProcessPending = " + isAnyMandatoryProcessPending;

        NorvaLiaLocationService.Companion.appendToLogFile(context, msg,
                "APICallLogs.txt");

        return isAnyMandatoryProcessPending;
    }

    @Override
    public void loadLabels() {
        // Each label uses the translated value when available and falls back to the bundled
        // resource string.
        LABEL_DELIVERED = CommonUtility.getLocalizedString("DELIVERED", context.getResources().getString(R.string.DELIVERED), stringTranslator);
        LABEL_PARTIAL_DELIVERED = CommonUtility.getLocalizedString("Partial_Delivery", context.getResources().getString(R.string.Partial_Delivery), stringTranslator);
        LABEL_PICKEDUP = CommonUtility.getLocalizedString("PICKEDUP", context.getResources().getString(R.string.PICKEDUP), stringTranslator);
    }

    @Override
    public void processShipmentCompletion(boolean isOrderClubbed, long[] shipmentLocIdArray, long[] shipmentLocArray, boolean isOrderSeek) {

        // isPartialDelivery keeps the delivery decision for the legacy follow-up callback; a
        // pickup stop leaves it false.
        boolean callPartial = false;
        boolean isPartialDelivery = false;
        // The cached shipmentLocation decides the stop type; if it is null nothing is sent and no
        // follow-up callback runs.
        if (shipmentLocation != null && NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {

            // With group or bulk access, a seek or clubbed order sends DELIVERED only for the
            // completed group, and callPartial flags that incomplete or partial shipments remain
            // for a second step.
            if (configManager.hasAccess("GROUP_SHIPMENT") || configManager.hasAccess("BULK_PICKUP_DELIVERY")) {
                if (isOrderSeek || isOrderClubbed) {
                    // Incomplete shipments trigger the follow-up only with NOT_DELIVER access;
                    // otherwise partial shipments do.
                    if (mInCompletedShipmentLocIds != null && mInCompletedShipmentLocIds.length > 0 && configManager.hasAccess("NOT_DELIVER")) {
                        callPartial = true;
                    } else {
                        if (mPartialShipmentLocIds != null && mPartialShipmentLocIds.length > 0) {
                            callPartial = true;
                        }
                    }
                    isPartialDelivery = callPartial;
                    // When no shipment is completed no delivered request is sent at this point,
                    // and only the follow-up can act.
                    if (mCompletedShipmentLocIds.length > 0) {
                        sendDeliveryStatus(shipmentLocation.getShipmentDetailsId(), shipmentLocation.getShipmentLocationId(), shipmentLocIdArray, mCompletedShipmentLocIds, "", 0, "DELIVERED", callPartial);
                    }
                } else
                    sendDeliveryStatus(shipmentLocation.getShipmentDetailsId(), shipmentLocation.getShipmentLocationId(), shipmentLocIdArray, shipmentLocArray, "", 0, "DELIVERED", false);
            } else {
                // Without group or bulk access the whole shipmentLocArray is delivered in one go
                // and the view redirects.
                sendDeliveryStatus(shipmentLocation.getShipmentDetailsId(), shipmentLocation.getShipmentLocationId(), shipmentLocIdArray, shipmentLocArray, "", 0, "DELIVERED", false);

            }

        } else if (shipmentLocation != null && NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {

            if (configManager.hasAccess("GROUP_SHIPMENT") || configManager.hasAccess("BULK_PICKUP_DELIVERY")) {

                // Pickup follow-up is flagged only for incomplete shipments with NOT_PICKED_UP
                // access.
                if (isOrderSeek || isOrderClubbed) {
                    if (mInCompletedShipmentLocIds != null && mInCompletedShipmentLocIds.length > 0 && configManager.hasAccess("NOT_PICKED_UP")) {
                        callPartial = true;
                    }

                    if (mCompletedShipmentLocIds.length > 0 || (mPartialShipmentLocIds != null && mPartialShipmentLocIds.length > 0)) {
                        // Partial pickups count as picked up. Example: completed [1, 2] and
                        // partial [5] are sent together as [1, 2, 5].
                        if (mPartialShipmentLocIds != null && mPartialShipmentLocIds.length > 0) {
                            long[] combinedIds = Arrays.copyOf(mCompletedShipmentLocIds, mCompletedShipmentLocIds.length + mPartialShipmentLocIds.length);
                            System.arraycopy(mPartialShipmentLocIds, 0, combinedIds, mCompletedShipmentLocIds.length, mPartialShipmentLocIds.length);
                            sendPickedUp(shipmentLocation.getShipmentDetailsId(), shipmentLocation.getShipmentLocationId(), shipmentLocIdArray, combinedIds, callPartial);
                        } else {
                            sendPickedUp(shipmentLocation.getShipmentDetailsId(), shipmentLocation.getShipmentLocationId(), shipmentLocIdArray, mCompletedShipmentLocIds, callPartial);
                        }
                    }
                } else {
                    sendPickedUp(shipmentLocation.getShipmentDetailsId(), shipmentLocation.getShipmentLocationId(), shipmentLocIdArray, shipmentLocArray, false);
                }
            } else {
                sendPickedUp(shipmentLocation.getShipmentDetailsId(), shipmentLocation.getShipmentLocationId(), shipmentLocIdArray, shipmentLocArray, false);
            }
        }

        // The view is pointed at the shipments that still need a result after the main status was
        // sent.
        if (callPartial) {
            if (isAPIVersionTwo) {

                boolean isPartial = false;
                boolean hasEndPos = false;
                long startPos = 0;
                long endPos = 0;
                // Version two starts at the first partial id for a delivery with partial
                // shipments, otherwise at the first incomplete id, and at the stop's own location
                // when the incomplete array is null.
                if (shipmentLocation != null && NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) && (mPartialShipmentLocIds != null && mPartialShipmentLocIds.length > 0)) {
                    isPartial = true;
                    startPos = mPartialShipmentLocIds[0];
                } else if (mInCompletedShipmentLocIds != null) {
                    startPos = mInCompletedShipmentLocIds[0];
                } else {
                    startPos = shipmentLocation.getShipmentLocationId();
                }

                if (isPartial && mInCompletedShipmentLocIds != null && mInCompletedShipmentLocIds.length > 0) {
                    endPos = mInCompletedShipmentLocIds[0];
                    hasEndPos = true;
                }

                // Partial plus incomplete shipments report both positions through
                // onPositionChanged; any other case reports one start through onSeekComplete.
                if (isPartial && hasEndPos)
                    checkoutView.onPositionChanged(startPos, endPos);
                else
                    checkoutView.onSeekComplete(isPartial, startPos);

            } else {
                // The legacy flow only reports whether the remaining step is a partial delivery.
                checkoutView.onPlayingChanged(isPartialDelivery);
            }
        }
    }

    @Override
    public void sendNotPickedUpStatus(long[] shipmentLocIdArray, String reasonCode) {

        // Exceptions, such as a shipment missing from reasonCode, are recorded and stop the method
        // without changing any status.
        try {
            JSONArray notPickedUpJsonArray = new JSONArray();
            JSONObject notPickedUpJsonObject = new JSONObject();

            ShipmentLocationBean shipmentLocation;
            long[] shipmentLocArray = new long[shipmentLocIdArray.length];
            // Legacy format: one not-picked-up body per location, stored together as action 203
            // keyed by the first recorded location.
            if (!isAPIVersionTwo) {

                if (shipmentLocIdArray.length > 0) {
                    int i = 0;
                    for (long shipmentLocId : shipmentLocIdArray) {

                        JSONObject jsonObject = new JSONObject(reasonCode);

                        ReasonsResponseData reason;
                        shipmentLocation = shipmentLocationRepository.findShipmentLocation(shipmentLocId);

                        if (shipmentLocation != null) {

                            reason = reasonRepository.getReason(jsonObject.getString(shipmentLocation.getClientShipmentId()), "NOTPICKEDUP");

                            // A matched reason supplies its name and id; otherwise the raw text is
                            // sent with the id of the NOTPICKEDUP reason named "Other".
                            if (!TextUtils.isEmpty(reason.getName())) {

                                notPickedUpJsonObject = buildNotPickedUpRequest(shipmentLocation.getShipmentDetailsId(), shipmentLocation.getShipmentLocationId(), reason.getName(), String.valueOf(reason.getId()));

                                if (notPickedUpJsonObject != null) {
                                    if (notPickedUpJsonObject.has("checkOutTime") && !notPickedUpJsonObject.isNull("checkOutTime")) {
                                        notPickedUpJsonArray.put(notPickedUpJsonObject);
                                        shipmentLocArray[i] = shipmentLocId;
                                    }
                                }

                            } else {
                                notPickedUpJsonObject = buildNotPickedUpRequest(shipmentLocation.getShipmentDetailsId(), shipmentLocation.getShipmentLocationId(), jsonObject.getString(shipmentLocation.getClientShipmentId()), String.valueOf(reasonRepository.getReasonByValue("Other", "NOTPICKEDUP").getId()));

                                if (notPickedUpJsonObject != null) {
                                    if (notPickedUpJsonObject.has("checkOutTime") && !notPickedUpJsonObject.isNull("checkOutTime")) {
                                        notPickedUpJsonArray.put(notPickedUpJsonObject);
                                        shipmentLocArray[i] = shipmentLocId;
                                    }
                                }
                            }
                            i++;
                        }
                    }

                    shipmentLocation = shipmentLocationRepository.findShipmentLocation(shipmentLocArray[0]);
                    if (shipmentLocation != null) {
                        if (saveOfflineData(203, shipmentLocation.getShipmentDetailsId(), shipmentLocation.getShipmentLocationId(),
                                notPickedUpJsonArray.toString())) {
                            shipmentLocationRepository.updateStatus("NOTPICKEDUP", shipmentLocArray);
                        }
                    }
                }

            } else {

                // Version two: one pickup body lists mInCompletedShipmentDetailIds under
                // notPickedUpShipmentId, so splitShipmentIds must have run.
                long shipmentDetailId = 0;
                long shipmentLocId = 0;
                long pickReasonId = -1;
                String sReason = "";

                // With no incomplete ids the body stays the empty object created above, which has
                // no checkOutTime, so nothing is stored.
                if (mInCompletedShipmentDetailIds.length > 0) {
                    shipmentLocId = shipmentLocIdArray[0];
                    shipmentLocation = shipmentLocationRepository.findShipmentLocation(shipmentLocId);

                    JSONObject jsonObject = new JSONObject(reasonCode);
                    ReasonsResponseData reason = new ReasonsResponseData();

                    if (shipmentLocation != null) {

                        // If the first key of reasonCode is this shipment's client id its reason
                        // is used; otherwise the reason under the first key is used.
                        if (shipmentLocation.getClientShipmentId().equals(jsonObject.keys().next())) {
                            reason = reasonRepository.getReason(jsonObject.getString(shipmentLocation.getClientShipmentId()), "NOTPICKEDUP");
                        } else {
                            reason = reasonRepository.getReason(jsonObject.getString(jsonObject.keys().next()), "NOTPICKEDUP");
                        }

                        // An unmatched reason sends the shipment's raw text with the id of the
                        // "Other" reason.
                        if (!TextUtils.isEmpty(reason.getName())) {
                            sReason = reason.getName();
                            pickReasonId = reason.getId();
                        } else {
                            sReason = jsonObject.getString(shipmentLocation.getClientShipmentId());
                            pickReasonId = reasonRepository.getReasonByValue("Other", "NOTPICKEDUP").getId();
                        }
                    }

                    ShipmentStatus shipmentStatus = shipmentStatusRepository.findById(shipmentLocId);
                    shipmentDetailId = shipmentStatus.getShipmentId();
                    notPickedUpJsonObject = buildPickupRequest(shipmentDetailId, shipmentLocId, pickReasonId, sReason,
                            shipmentStatus.getTransactionId(), mInCompletedShipmentDetailIds, false);
                }

                if (notPickedUpJsonObject != null) {
                    if (notPickedUpJsonObject.has("checkOutTime") && !notPickedUpJsonObject.isNull("checkOutTime")) {

                        // Stored as action 205; on success the whole input array is marked
                        // NOTPICKEDUP.
                        if (saveOfflineData(205, shipmentDetailId, shipmentLocId,
                                notPickedUpJsonObject.toString())) {
                            shipmentLocationRepository.updateStatus("NOTPICKEDUP", shipmentLocIdArray);
                        }
                    }
                }

            }

        } catch (Exception e) {
            e.getMessage();
            CrashReporter.getInstance().recordException(e);
        }
    }

    @Override
    public void sendOtpVerification(String trackingKey, long shipmentDetailsId, String result, String currentP2PCode, String name, String trackingId, String userKey, String orderNo, StatusChangeListener listener) {
        // Without a network connection the user sees the network error and no verification is
        // attempted.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            checkoutView.onErrorEvent(CommonUtility.getLocalizedString("network_error", context.getResources().getString(R.string.network_error), stringTranslator), SnackbarHelper.MessageType.ERROR);
            return;
        }

        Uri.Builder builder = Uri.parse(ApiUrls.VERIFY_BRANCH_OTP_URL).buildUpon();

        JSONObject postData = new JSONObject();
        try {
            // The OTP the user typed travels in the JSON body together with shipment, order state,
            // order type code and leg.
            postData.put("shipmentId", shipmentDetailsId);
            postData.put("otp", userKey);
            postData.put("orderState", result);
            postData.put("shipmentOrderTypeCd", currentP2PCode);
            postData.put("orderLeg", orderNo);
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        // the request body carries the OTP, so it is not logged
        Logger5.debug(TAG, "verifyBranchOTP ==> shipmentId " + shipmentDetailsId + " orderLeg " + orderNo);
        String msg = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + "verifyBranchOTP Access " + name + " shipmentDetailsId ==> " + shipmentDetailsId + " orderLeg ==> " + orderNo + " " +
                "Request URL : " + builder.toString();
        NorvaLiaLocationService.Companion.appendToLogFile(context, msg, "APICallLogs.txt");

        // Only the URL, name, shipment and leg are logged before the call.
        networkClient.sendRequest(2, true, builder.toString(), postData.toString(), new ApiCallback() {
            @Override
            public void onError(ApiError error) {
                // A network error is only logged; the listener is not called.
                try {
                    String msg1 = error.getErrorMessage();
                    String msg2 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + "verifyBranchOTP Access " + name + " shipmentDetailsId ==> " + shipmentDetailsId + " orderLeg ==> " + orderNo + " " +
                            "SendResponseStatus ==> " + msg1;
                    NorvaLiaLocationService.Companion.appendToLogFile(context, msg2, "APICallLogs.txt");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(JSONObject result) {
                gsonBuilder = new GsonBuilder();
                gson = gsonBuilder.create();
                BranchOTPVerifyResponse resp = gson.fromJson(result.toString(), BranchOTPVerifyResponse.class);
                // Status 200 with data true reports success through onTrackEvent with the tracking
                // id; 200 with false reports a failed code through onEvent with an empty string;
                // any other status shows the default error.
                if (resp.getStatus() == 200) {
                    if (resp.getData()) {
                        checkoutView.onTrackEvent(trackingId, listener);
                        String msg1 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + "verifyBranchOTP Access " + name + " shipmentDetailsId ==> " + shipmentDetailsId + " orderLeg ==> " + orderNo + " " +
                                "SendResponseStatus ==> " + resp.getData();
                        NorvaLiaLocationService.Companion.appendToLogFile(context, msg1, "APICallLogs.txt");
                    } else {
                        checkoutView.onEvent("", listener);
                        String msg1 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + "verifyBranchOTP Access " + name + " shipmentDetailsId ==> " + shipmentDetailsId + " orderLeg ==> " + orderNo + " " +
                                "SendResponseStatus ==> " + resp.getData();
                        NorvaLiaLocationService.Companion.appendToLogFile(context, msg1, "APICallLogs.txt");
                    }
                } else {
                    checkoutView.onErrorEvent(CommonUtility.getLocalizedString("default_error", context.getResources().getString(R.string.default_error), stringTranslator), SnackbarHelper.MessageType.ERROR);
                    String msg1 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + "verifyBranchOTP Access " + name + " shipmentDetailsId ==> " + shipmentDetailsId + " orderLeg ==> " + orderNo + " " +
                            "SendResponseStatus ==> " + resp.getData();
                    NorvaLiaLocationService.Companion.appendToLogFile(context, msg1, "APICallLogs.txt");
                }
            }
        });
    }

}
