package com.norvalia.tracknext.ui.dlc.payment;

import android.content.Context;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ApiResponse5;
import unnamed.ApiResponseListener;
import unnamed.ApiDataSource;
import unnamed.ApiError;
import unnamed.ApiUrls;
import unnamed.BulkShipmentStatus;
import unnamed.ClientPropertyRepository;
import unnamed.CommonUtility;
import unnamed.DateUtils2;
import unnamed.IPaymentCondition;
import unnamed.LabelsRepository;
import unnamed.NorvaLiaConstants;
import unnamed.Logger3;
import unnamed.MenuAccessRepository;
import unnamed.OfflineRepository;
import unnamed.PaymentView;
import unnamed.PreferencesManager;
import unnamed.ReasonsRepository;
import unnamed.ShipmentCrateDao;
import unnamed.ShipmentCrateMobileDto;
import unnamed.ShipmentLineItemRepository;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;
import unnamed.SnackbarHelper;
import unnamed.UserRepository;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Works out the cash to collect per shipment location after crates or line items are loaded or
 * unloaded. It records per-location amounts in finalcollectedAmountMap, which callTrueMoneyApi
 * later sends to the payment gateway. The maps live on this instance, so their contents carry over
 * between calls.
 */
public class PaymentCondition implements IPaymentCondition {

  private static final String TAG = "b";
  private static Map<Long, String> paymentTypeMap = null;


  @Inject
  PreferencesManager appSession;


  @Inject
  PaymentView paymentView;

  @Inject
  LabelsRepository errorHandler;

  private Timer timer;
  private TimerTask task;
  private long[] shipmentLocationIds;
  private String shipmentId = "";
  private String cashCollectionUrl = "";
  private BulkShipmentStatus bulkShipmentStatus;


  @Inject
  ApiDataSource apiClient;
  private Gson gson;
  private GsonBuilder gsonBuilder;
  @Inject
  Context context;
  /**
   * The amount maps and partialLoadingStatusMap are keyed by shipment location id. A location
   * takes part in the partial-loading calculation only while it has an entry in
   * partialLoadingStatusMap.
   */
  private Map<Long, Double> collectedAmountMap = new HashMap<>();
  private Map<Long, Double> finalcollectedAmountMap = new HashMap<>();
  private Map<Long, Boolean> partialLoadingStatusMap = new HashMap<>();

  @Inject
  MenuAccessRepository featureFlags;

  @Inject
  ClientPropertyRepository featureFlags2;


  @Inject
  UserRepository paymentTypeProvider;

  @Inject
  OfflineRepository errorReporter;

  @Inject
  ReasonsRepository analyticsTracker;

  private String LABEL_PAYMENT = "";
  private static final String IS_ANY_ITEM_LOADED = "IS_ANY_ITEM_LOADED";
  private static final String IS_ANY_ITEM_UNLOADED = "IS_ANY_ITEM_UNLOADED";
  private static final String TOTAL = "TOTAL";
  private static final String LOAD = "LOAD";
  private static final String UNLOAD = "UNLOAD";
  private static final DecimalFormat df = new DecimalFormat("0.00");
  private boolean isAPIVersionTwo = false;

  @Inject
  ShipmentLocationRepository2 shipmentRepository;
  @Inject
  ShipmentLocationDao2 lineItemService;
  @Inject
  ShipmentCrateDao itemRepository;
  @Inject
  ShipmentLineItemRepository crateRepository;
  /**
   * These extra amounts are added to a location's own amount only while isNewCrateadded or
   * isNewItemAdded is set.
   */
  private Map<Long, Double> newCreatedCrateMap = new HashMap<>();
  private Map<Long, Double> newCreatedLineItemMap = new HashMap<>();
  private boolean isNewCrateadded = false;
  private boolean isNewItemAdded = false;

  @Inject
  public PaymentCondition() {
    Logger3.info(TAG, "Initializing Payment View");
    if(paymentView == null) {
      Logger3.info(TAG, "Payment View is null");
    } else {
      Logger3.info(TAG, "Payment View is initialized");
    }
  }


  /**
   * The partial-loading total is used only if the shipment's own positive amount was taken and the
   * result is above zero. Otherwise, with any crate item loaded, the LOAD sum is returned. With
   * none loaded, the status-based fallback applies.
   */
  @Override
  public double getTotalAmountAfterCrateLoad(long shipmentId, long locationId, String paymentView) {
    Logger3.info(TAG, "PaymentCondition_getTotalAmountAfterCrateLoad");

    ArrayList<ShipmentCrateMobileDto> crates = itemRepository.findCratesByShipmentId(1, shipmentId);
    // The result is dereferenced without a check, so locationId must match a stored location.
    final ShipmentLocationBean shipmentLocationBean =
            shipmentRepository.findById(locationId);
    boolean isPartialLoadedShipmentAdded= false;
    double totalAmountAfterPartialAndFullyLoadedCrates = 0.00;
    double totalAmountAfterCratesIncludingAllShipmentStatus = 0.00;
    Map<String, Double> loadedUnloadedAmount = getCrateLoadedUnloadedAmount(crates, paymentView);

    if (partialLoadingStatusMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
      if (partialLoadingStatusMap.get(shipmentLocationBean.getShipmentLocationId())) {
        // Whenever partialLoadingStatusMap marks a location true, collectedAmountMap must also
        // hold that location. Otherwise unboxing the missing Double throws.
        final double cashCollected = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
        totalAmountAfterPartialAndFullyLoadedCrates = totalAmountAfterPartialAndFullyLoadedCrates + cashCollected;
        Logger3.error(TAG, "partial_and_fullUnload_totalCashAmount_01_if_if: " + totalAmountAfterPartialAndFullyLoadedCrates);
      } else {
          // A false status with a positive shipment amount uses that amount, plus the new-crate
          // amount when isNewCrateadded is set and the location is in newCreatedCrateMap. For
          // example, 120.00 + 30.00 = 150.00. Setting isPartialLoadedShipmentAdded makes this
          // total win over the crate LOAD sum below. A zero or negative amount falls back to
          // collectedAmountMap.
          if(shipmentLocationBean.getAmount() > 0.00 ){
          isPartialLoadedShipmentAdded = true;
          if(isNewCrateadded && newCreatedCrateMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
              double newCrateAmt = newCreatedCrateMap.get(shipmentLocationBean.getShipmentLocationId());
              double shipmentAMT = shipmentLocationBean.getAmount();
              totalAmountAfterPartialAndFullyLoadedCrates = totalAmountAfterPartialAndFullyLoadedCrates + newCrateAmt + shipmentAMT;
              Logger3.error(TAG, "partial_and_fullUnload_totalCashAmount_01_if_ : " + totalAmountAfterPartialAndFullyLoadedCrates+  ",   newCrateMapAmt: " + newCreatedCrateMap.get(shipmentLocationBean.getShipmentLocationId()) +
                      ",  shipmentAMT: " + shipmentAMT);
          } else {
            final double cashCollected = shipmentLocationBean.getAmount();
            totalAmountAfterPartialAndFullyLoadedCrates = totalAmountAfterPartialAndFullyLoadedCrates + cashCollected;
            Logger3.error(TAG, "partial_and_fullUnload_totalCashAmount_01_else_if_else: " + totalAmountAfterPartialAndFullyLoadedCrates);
          }
        } else {
          final double cashCollected = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
          totalAmountAfterPartialAndFullyLoadedCrates = totalAmountAfterPartialAndFullyLoadedCrates + cashCollected;
          Logger3.error(TAG, "partial_and_fullUnload_totalCashAmount_01_else_else_else: " + totalAmountAfterPartialAndFullyLoadedCrates);
        }
      }

      if (finalcollectedAmountMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
        finalcollectedAmountMap.put(shipmentLocationBean.getShipmentLocationId(), totalAmountAfterPartialAndFullyLoadedCrates);
      } else {
        finalcollectedAmountMap.put(shipmentLocationBean.getShipmentLocationId(), totalAmountAfterPartialAndFullyLoadedCrates);
      }
      Logger3.error(TAG, "partial_and_fullLoad_Final_totalCashAmount_06: " + totalAmountAfterPartialAndFullyLoadedCrates);
      Logger3.error(TAG, "partial_and_fullLoad_Final_finalcollectedAmountMap_06: " + finalcollectedAmountMap.toString());
    }

    // IS_ANY_ITEM_LOADED is read as a 1/0 flag from the same Double map as the amounts. The key
    // must be present, or unboxing fails.
    if (loadedUnloadedAmount.get(IS_ANY_ITEM_LOADED) == 1) {
      if(isPartialLoadedShipmentAdded && totalAmountAfterPartialAndFullyLoadedCrates > 0) {
        Logger3.error(TAG, "partial_and_fullUnload_Final_IF_IF_totalCashAmount: " + totalAmountAfterPartialAndFullyLoadedCrates);
         return  totalAmountAfterPartialAndFullyLoadedCrates;
      } else {
         return  loadedUnloadedAmount.get("LOAD");
      }
    }

    // This is reached only when no crate item counts as loaded. The full location amount is
    // returned only when isPackedOrLoaded is false and the location's load flag is 1. Otherwise
    // the result is 0.00.
    if (!isPackedOrLoaded(shipmentId, paymentView)
        && lineItemService.findById(shipmentLocationBean.getShipmentLocationId()).getLoadFlag() == 1) {
      totalAmountAfterCratesIncludingAllShipmentStatus =
          (shipmentLocationBean.getAmount());
    }

    return totalAmountAfterCratesIncludingAllShipmentStatus;
  }

  /**
   * Bulk form of the unload calculation. PREPAID locations never add to the partial total.
   * All-mile locations count only for delivery with COD, and only when an item was unloaded and
   * both maps hold the location. Locations that are not all-mile count whatever their payment
   * method.
   */
  @Override
  public double getBulkTotalAmountAfterCrateUnload(
          long[] shipmentIds, long[] locationIds, String paymentView) {
    Logger3.info(TAG, "PaymentCondition_getBulkTotalAmountAfterCrateUnload");
    ArrayList<ShipmentCrateMobileDto> crates =  itemRepository.findCratesByShipmentIds(2, shipmentIds);
    List<ShipmentLocationBean> shipmentLocBeanList =  shipmentRepository.findByIds(locationIds);
    boolean isPartialFullyUnLoadedCratesAdded= false;
    double totalAmountAfterPartialAndFullyUnLoadedCrates = 0.00;
    double totalAmountAfterOnlyCrates = 0.00;
    Map<String, Double> loadedUnloadedAmount = getCrateLoadedUnloadedAmount(crates, paymentView);
    for (ShipmentLocationBean shipmentLocationBean : shipmentLocBeanList) {
      // The payment mode comparison ignores case, so "prepaid" and "PREPAID" are treated alike.
      if (!shipmentLocationBean.getPaymentMode().equalsIgnoreCase("PREPAID")) {
        if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocationBean.getLocationType())
            && (shipmentLocationBean
            .getMileType()
            .equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE))
            && (shipmentLocationBean.getPaymentMethod().equalsIgnoreCase("COD"))) {
          if (loadedUnloadedAmount.get(IS_ANY_ITEM_UNLOADED) == 1
              && collectedAmountMap.containsKey(shipmentLocationBean.getShipmentLocationId())
              && partialLoadingStatusMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
            double mCollectedAmount;
            if (partialLoadingStatusMap.get(shipmentLocationBean.getShipmentLocationId())) {

              mCollectedAmount = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
              totalAmountAfterPartialAndFullyUnLoadedCrates =
                      totalAmountAfterPartialAndFullyUnLoadedCrates + mCollectedAmount;
            } else {
              if(shipmentLocationBean.getAmount() > 0.00 ){
                isPartialFullyUnLoadedCratesAdded = true;
                if(isNewCrateadded && newCreatedCrateMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
                  mCollectedAmount = shipmentLocationBean.getAmount() + newCreatedCrateMap.get(shipmentLocationBean.getShipmentLocationId());
                  totalAmountAfterPartialAndFullyUnLoadedCrates = totalAmountAfterPartialAndFullyUnLoadedCrates + mCollectedAmount;
                  Logger3.error(TAG, "partial_and_fullUnload_totalCashAmount: " + totalAmountAfterPartialAndFullyUnLoadedCrates+ ",   newCrateMapAmt: " + newCreatedCrateMap.get(shipmentLocationBean.getShipmentLocationId()) +
                          ",  shipmentAMT: " + shipmentLocationBean.getAmount());
                  Logger3.error(TAG, "partial_and_fullUnload_finalCashAmountForShipment_APT: " + mCollectedAmount);
                } else {
                  mCollectedAmount = shipmentLocationBean.getAmount();
                  totalAmountAfterPartialAndFullyUnLoadedCrates = totalAmountAfterPartialAndFullyUnLoadedCrates + mCollectedAmount;
                }
              } else {
                mCollectedAmount = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
                totalAmountAfterPartialAndFullyUnLoadedCrates = totalAmountAfterPartialAndFullyUnLoadedCrates + mCollectedAmount;
              }
            }

            // Unlike the running total, each location's entry holds only its own amount. The map
            // therefore sums to the total of the locations that reached this point, and any
            // earlier value for the location is replaced.
            if (finalcollectedAmountMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
              finalcollectedAmountMap.put(
                      shipmentLocationBean.getShipmentLocationId(), mCollectedAmount);
            } else {
              finalcollectedAmountMap.put(
                      shipmentLocationBean.getShipmentLocationId(), mCollectedAmount);
            }
            Logger3.error(TAG, "partial_and_fullLoad_Final_totalCashAmount_10: " + totalAmountAfterPartialAndFullyUnLoadedCrates);
            Logger3.error(TAG, "partial_and_fullLoad_Final_finalCashAmountForShipment_07_APT: " + mCollectedAmount);
            Logger3.error(TAG, "partial_and_fullLoad_Final_finalcollectedAmountMap_07_APT_: " + finalcollectedAmountMap.toString());
          }
        } else if (!shipmentLocationBean
                .getMileType()
                .equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)) {

          // This branch reads collectedAmountMap without first checking that it contains the
          // location. Any location marked here must therefore already be in that map.
          if (partialLoadingStatusMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {

            double mCollectedAmount;
            if (partialLoadingStatusMap.get(shipmentLocationBean.getShipmentLocationId())) {

              mCollectedAmount = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
              totalAmountAfterPartialAndFullyUnLoadedCrates =
                      totalAmountAfterPartialAndFullyUnLoadedCrates + mCollectedAmount;
            } else {
              if(shipmentLocationBean.getAmount() > 0.00 ){
                isPartialFullyUnLoadedCratesAdded = true;
                if(isNewCrateadded && newCreatedCrateMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
                  mCollectedAmount = shipmentLocationBean.getAmount() + newCreatedCrateMap.get(shipmentLocationBean.getShipmentLocationId());
                  totalAmountAfterPartialAndFullyUnLoadedCrates = totalAmountAfterPartialAndFullyUnLoadedCrates + mCollectedAmount;
                  Logger3.error(TAG, "partial_and_fullUnload_totalCashAmount: " + totalAmountAfterPartialAndFullyUnLoadedCrates+ ",   newCrateMapAmt: " + newCreatedCrateMap.get(shipmentLocationBean.getShipmentLocationId()) +
                          ",  shipmentAMT: " + shipmentLocationBean.getAmount());
                  Logger3.error(TAG, "partial_and_fullUnload_finalCashAmountForShipment_NPT: " + mCollectedAmount);
                } else {

                  mCollectedAmount = shipmentLocationBean.getAmount();
                  totalAmountAfterPartialAndFullyUnLoadedCrates = totalAmountAfterPartialAndFullyUnLoadedCrates + mCollectedAmount;

                }
              } else {
                mCollectedAmount = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
                totalAmountAfterPartialAndFullyUnLoadedCrates = totalAmountAfterPartialAndFullyUnLoadedCrates + mCollectedAmount;
              }
            }
            if (finalcollectedAmountMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
              finalcollectedAmountMap.put(shipmentLocationBean.getShipmentLocationId(), mCollectedAmount);
            } else {
              finalcollectedAmountMap.put(shipmentLocationBean.getShipmentLocationId(), mCollectedAmount);
            }
            Logger3.error(TAG, "partial_and_fullLoad_Final_totalCashAmount_11: " + totalAmountAfterPartialAndFullyUnLoadedCrates);
            Logger3.error(TAG, "partial_and_fullLoad_Final_finalCashAmountForShipment_07_APT: " + mCollectedAmount);
            Logger3.error(TAG, "partial_and_fullLoad_Final_finalcollectedAmountMap_07_APT: " + finalcollectedAmountMap.toString());

          }
        }
      }
    }
    if (loadedUnloadedAmount.get(IS_ANY_ITEM_UNLOADED) == 1) {
      if(isPartialFullyUnLoadedCratesAdded && totalAmountAfterPartialAndFullyUnLoadedCrates > 0) {
        return totalAmountAfterPartialAndFullyUnLoadedCrates;
      }
      else if(totalAmountAfterPartialAndFullyUnLoadedCrates > 0
              && totalAmountAfterPartialAndFullyUnLoadedCrates > loadedUnloadedAmount.get(TOTAL)) {
        // Replaces the TOTAL share of the unloaded sum with the partial-loading total. For
        // example, UNLOAD 500.00, TOTAL 400.00 and a partial total of 450.00 give 500.00 - 400.00
        // + 450.00 = 550.00. This branch is reached only when the partial total is positive and
        // above TOTAL.
        totalAmountAfterOnlyCrates = totalAmountAfterOnlyCrates+ (loadedUnloadedAmount.get("UNLOAD")
                - loadedUnloadedAmount.get(TOTAL) + totalAmountAfterPartialAndFullyUnLoadedCrates);
        return totalAmountAfterOnlyCrates;
      } else {
        return loadedUnloadedAmount.get("UNLOAD");
      }
    } else {


      // With no unloaded item, the result is a plain sum of location amounts. A location counts
      // only if isPackedOrLoaded is false, its unload flag is 1, and it passes the same
      // delivery/COD/mile filter as above.
      double mamount = 0.00;

      for (ShipmentLocationBean shipmentLocationBean : shipmentLocBeanList) {
        if (!isPackedOrLoaded(shipmentLocationBean.getShipmentId(), paymentView)) {
          if (lineItemService.findById(shipmentLocationBean.getShipmentLocationId()).getUnloadFlag() == 1) {
            if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(
                    shipmentLocationBean.getLocationType())
                    && (shipmentLocationBean
                    .getMileType()
                    .equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE))
                    && (shipmentLocationBean.getPaymentMethod().equalsIgnoreCase("COD"))) {

              mamount += shipmentLocationBean.getAmount();
            } else if (!shipmentLocationBean
                    .getMileType()
                    .equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)) {
              mamount += shipmentLocationBean.getAmount();
            }
          } else {
            mamount += 0.0;
          }
        } else {
          mamount += 0.0;
        }
      }

      return mamount;

    }
  }

  /**
   * Same flow as the crate-load calculation, with three differences. It uses line-item amounts and
   * newCreatedLineItemMap. It adds the TOTAL adjustment branch. Its fallback also requires that
   * isAnyCrateNotLoaded be false.
   */
  @Override
  public double getTotalAmountAfterLineItemLoad(
      String paymentCode, long shipmentId, long locationId, String paymentView) {
    Logger3.info(TAG, "PaymentCondition_getTotalAmountAfterLineItemLoad");

    ArrayList<ShipmentCrateMobileDto> crates = itemRepository.findCratesByShipmentId(1, shipmentId);
    final ShipmentLocationBean shipmentLocationBean =
            shipmentRepository.findById(locationId);
    boolean isPartialLoadedShipmentAdded= false;
    double totalAmountAfterPartialAndFullyLoadedCrates = 0.00;
    double totalAmountAfterCratesIncludingAllShipmentStatus = 0.00;
    double totalAmountAfterOnlyCrates = 0.00;
    double mCollectedAmount = 0.00;
    Map<String, Double> loadedUnloadedAmount = getLineItemLoadedUnloadedAmount(crates, paymentView);

    if (partialLoadingStatusMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
      if (partialLoadingStatusMap.get(shipmentLocationBean.getShipmentLocationId())) {

        mCollectedAmount = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
        totalAmountAfterPartialAndFullyLoadedCrates =
                totalAmountAfterPartialAndFullyLoadedCrates + mCollectedAmount;
      } else {
        if(shipmentLocationBean.getAmount() > 0.00 ){
          isPartialLoadedShipmentAdded = true;
          if(isNewItemAdded && newCreatedLineItemMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
              double newLineItemAmt = newCreatedLineItemMap.get(shipmentLocationBean.getShipmentLocationId());
              double shipmentItemAMT = shipmentLocationBean.getAmount();
              totalAmountAfterPartialAndFullyLoadedCrates = totalAmountAfterPartialAndFullyLoadedCrates + newLineItemAmt + shipmentItemAMT;
              Logger3.error(TAG, "partial_and_fullUnload_totalCashAmountItemOK: " + totalAmountAfterPartialAndFullyLoadedCrates+  ",   newCreatedLineItemMap: " + newCreatedLineItemMap.get(shipmentLocationBean.getShipmentLocationId()) +
                      ",  shipmentItemAMT: " + shipmentItemAMT);
          } else {



            mCollectedAmount = shipmentLocationBean.getAmount();
            totalAmountAfterPartialAndFullyLoadedCrates = totalAmountAfterPartialAndFullyLoadedCrates + mCollectedAmount;

          }
        } else {

          mCollectedAmount = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
          totalAmountAfterPartialAndFullyLoadedCrates = totalAmountAfterPartialAndFullyLoadedCrates + mCollectedAmount;
        }
      }

      if (finalcollectedAmountMap.containsKey(locationId)) {
        finalcollectedAmountMap.put(locationId, totalAmountAfterPartialAndFullyLoadedCrates);
      } else {
        finalcollectedAmountMap.put(locationId, totalAmountAfterPartialAndFullyLoadedCrates);
      }
      Logger3.error(TAG, "partial_and_fullLoad_Final_totalCashAmount_01: " + totalAmountAfterPartialAndFullyLoadedCrates);
      Logger3.error(TAG, "partial_and_fullLoad_Final_finalcollectedAmountMap: " + finalcollectedAmountMap.toString());
    }

    if (loadedUnloadedAmount.get(IS_ANY_ITEM_LOADED) == 1) {
      if(isPartialLoadedShipmentAdded && totalAmountAfterPartialAndFullyLoadedCrates > 0) {
        return totalAmountAfterPartialAndFullyLoadedCrates;
      }
      else if(totalAmountAfterPartialAndFullyLoadedCrates > 0
              && totalAmountAfterPartialAndFullyLoadedCrates > loadedUnloadedAmount.get(TOTAL)) {
        totalAmountAfterOnlyCrates = totalAmountAfterOnlyCrates+ (loadedUnloadedAmount.get("LOAD")
                - loadedUnloadedAmount.get(TOTAL) + totalAmountAfterPartialAndFullyLoadedCrates);
        return totalAmountAfterOnlyCrates;
      } else {
        return loadedUnloadedAmount.get("LOAD");
      }

    }



    if (!isPackedOrLoaded(shipmentId, paymentView)
        && !isAnyCrateNotLoaded(shipmentId, paymentView)
        && lineItemService.findById(shipmentLocationBean.getShipmentLocationId()).getLoadFlag() == 1) {
      totalAmountAfterCratesIncludingAllShipmentStatus =
          (shipmentLocationBean.getAmount());
    }

      return totalAmountAfterCratesIncludingAllShipmentStatus;
  }

  /**
   * Sums the amounts of every non-PREPAID location, regardless of loading state. An empty list
   * gives 0.0.
   */
  @Override
  public double getTotalCashAmountForAll(
      String paymentCode, long[] shipmentIds, long[] shipmentLocationIds, String paymentView) {
    Logger3.info(TAG, "PaymentCondition_getTotalCashAmountForAll");

    List<ShipmentLocationBean> shipmentLocationBeanList =
        shipmentRepository.findByIds(shipmentLocationIds);
    double amount = 0.0;
    for (ShipmentLocationBean bean : shipmentLocationBeanList) {
      if(!bean.getPaymentMode().equalsIgnoreCase("PREPAID")) {
        amount += bean.getAmount();
      }
    }

    return amount;
  }

  @Override
  public void callTrueMoneyApi(
      String paymentCode, String scanKey, String shipmentIds, double amountCalculated) {
    Logger3.info(TAG, "trueMoneyApiCall_Process_call");
    // Without a network connection only a warning snackbar is shown, and no request is built or
    // sent.
    if (!CommonUtility.isConnectedToNetwork(context)) {
      paymentView.showSnackbar(
          CommonUtility.getLocalizedString(
              "network_error",
              context.getString(R.string.network_error),
              errorHandler),
          SnackbarHelper.MessageType.WARNING,
          SnackbarHelper.MessagePosition.TOP, 0);
      return;
    }

    JSONObject jsonBody = new JSONObject();
    Map<String, String> finalPaymentEntry = new HashMap<>();
        /*
         *   "orderAmountMap" : {
         * "<shipmentLocationId>": "<amount>",
         * ...
  }
         * */
    try {

      // orderAmountMap is built only from finalcollectedAmountMap, which only the amount methods
      // above fill. If none of them recorded a location, an empty object is sent. Keys and values
      // both become strings, so location 42 with 150.0 is sent as "42": "150.0", not in
      // two-decimal form.
      for (Map.Entry<Long, Double> entry : finalcollectedAmountMap.entrySet()) {
        finalPaymentEntry.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
      }

      JSONObject finalPaymentObject = new JSONObject(finalPaymentEntry);
      jsonBody.put("paymentGateway", "TRUE_MONEY");
      jsonBody.put("paymentMethod", "SCAN");
      jsonBody.put("orderAmountMap", finalPaymentObject);
      // requestAmount is the caller's figure. It is sent as a number and is not compared with the
      // sum of orderAmountMap.
      jsonBody.put("requestAmount", amountCalculated);

      JSONObject jObjPaymentData = new JSONObject();
      jObjPaymentData.put("paymentCode", paymentCode);
      jObjPaymentData.put("description", "");

      JSONObject jObjMetaData = new JSONObject();
      jObjMetaData.put("partnerShopId", scanKey);
      jObjMetaData.put("partnerShopName", shipmentIds);

      Logger3.info(TAG, "trueMoneyApiCall_jObjMetaData: " + jObjMetaData);

      jObjPaymentData.put("metadata", jObjMetaData);
      // paymentData is stored as the string form of jObjPaymentData, so the server receives it as
      // an escaped JSON string inside jsonBody, not as a nested object. Putting the JSONObject
      // itself here would change the request format.
      jsonBody.put("paymentData", String.valueOf(jObjPaymentData));
      Logger3.info(TAG, "trueMoneyApiCall_jObjPaymentData: " + jObjPaymentData);

    } catch (JSONException e) {
      Logger3.info(TAG, "trueMoney_bodyCatch_jsonBody: " + jsonBody.toString());
    }

    Logger3.info(
        TAG,
        "trueMoneyApiCall_Process_bodyData_PaymentURL: "
            + ApiUrls.TRUE_MONEY_PAYMENT_URL
            + ",     jsonBody: "
            + jsonBody.toString());

    // File logging is wrapped so that a logging failure never stops the request from being sent.
    try {
      String currentDateTime =
          DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
      String apiCallPackList =
          currentDateTime
              + " : "
              + "apiCallTrueMoney_process"
              + ": URL = "
              + ApiUrls.TRUE_MONEY_PAYMENT_URL
              + ",  Body = "
              + jsonBody.toString();
      NorvaLiaLocationService.Companion.writeLogToFile(
          context, apiCallPackList, "APICallLogs.txt");
    } catch (Exception e) {
      Logger3.logException(e);
    }

    apiClient.sendRequest(
        2,
        true,
        ApiUrls.TRUE_MONEY_PAYMENT_URL,
        jsonBody.toString(),
        new ApiResponseListener() {
          @Override
          public void onSuccess(JSONObject response) {

            Logger3.info(
                getTag(),
                "trueMoneyApiCall_Process_onSuccess: " + response.toString());


            try {
              String currentDateTime =
                      DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
              String apiCallPackList =
                      currentDateTime
                              + " : "
                              + "apiCallTrueMoney_process"
                              + ": onSuccess JSONObject = "
                              + response.toString();

              NorvaLiaLocationService.Companion.writeLogToFile(
                      context, apiCallPackList, "APICallLogs.txt");
            } catch (Exception e) {
              Logger3.logException(e);
            }


            ApiResponse5 apiResponse;
            apiResponse = new GsonBuilder().setLenient().create().fromJson(response.toString(), ApiResponse5.class);

            // The success callback is made only for status 200 with a non-null data and result.
            // Any other success response shows nothing to the user.
            if (apiResponse.getStatus() == 200
                    && apiResponse.getData() != null
                    && apiResponse.getData().getResult() != null) {

              Logger3.info(
                      getTag(),
                      "trueMoneyApiCall_Process_baseResponse: "
                              + apiResponse.getData().getResult());

              String localizedString = apiResponse.getData().getResult();
              paymentView.onPaymentRequestSuccess(apiResponse.getData());
            }
          }

          @Override
          public void onError(ApiError error) {
            Logger3.info(getTag(), "trueMoneyApiCall_Process_error: " + error.toString());
            Logger3.info(
                getTag(), "trueMoneyApiCall_Process_errorMessage: " + error.getErrorMessage().toString());
            CommonUtility.showErrorToast(getTag(), context, error, errorHandler);

            try {
              String currentDateTime =
                      DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
              String apiCallPackList =
                      currentDateTime
                              + " : "
                              + "apiCallTrueMoney_process"
                              + ": APIError JSONObject = "
                              + error.getErrorMessage().toString();

              NorvaLiaLocationService.Companion.writeLogToFile(
                      context, apiCallPackList, "APICallLogs.txt");
            } catch (Exception e) {
              Logger3.logException(e);
            }

            // Errors are classified by substrings of error.toString(). TimeoutError is tested
            // before ResourceForbidden, and anything else is reported as FAILED. Only the
            // ResourceForbidden dialog carries the server's message.
            if (error.toString().contains("TimeoutError")) {
              Logger3.info(getTag(), "trueMoneyApiCall_DialogForTimeOut");

              try {
                String currentDateTime =
                        DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                String apiCallPackList =
                        currentDateTime
                                + " : "
                                + "apiCallTrueMoney_process"
                                + ": APIError show timeout TimeoutError";

                NorvaLiaLocationService.Companion.writeLogToFile(
                        context, apiCallPackList, "APICallLogs.txt");
              } catch (Exception e) {
                Logger3.logException(e);
              }


              paymentView.showPaymentStatusDialog(null, "TimeoutError", "", "", null);

            } else if (error.toString().contains("ResourceForbidden")) {
              Logger3.info(getTag(), "trueMoneyApiCall_OnlyToastMessage");

              try {
                String currentDateTime =
                        DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                String apiCallPackList =
                        currentDateTime
                                + " : "
                                + "apiCallTrueMoney_process"
                                + ": APIError show timeout RESOURCE_FORBIDDEN ResourceForbidden";

                NorvaLiaLocationService.Companion.writeLogToFile(
                        context, apiCallPackList, "APICallLogs.txt");
              } catch (Exception e) {
                Logger3.logException(e);
              }


              paymentView.showPaymentStatusDialog(null, "ResourceForbidden", error.getErrorMessage().toString(), "", null);


            } else {
              Logger3.info(getTag(), "trueMoneyApiCall_DialogForFailed");

              try {
                String currentDateTime =
                        DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                String apiCallPackList =
                        currentDateTime
                                + " : "
                                + "apiCallTrueMoney_process"
                                + ": APIError show FAILED FAILED";

                NorvaLiaLocationService.Companion.writeLogToFile(
                        context, apiCallPackList, "APICallLogs.txt");
              } catch (Exception e) {
                Logger3.logException(e);
              }

              paymentView.showPaymentStatusDialog(null, "FAILED", "", "", null);
            }
          }
        });
  }


}
