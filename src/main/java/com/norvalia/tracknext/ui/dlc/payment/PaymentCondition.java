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
import unnamed.PaymentApiResponse;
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
import android.net.Uri;
import org.json.JSONArray;
import unnamed.ApiArrayCallback;
import unnamed.StatusMessageResponse;
import unnamed.Logger5;
import unnamed.OfflineData;
import unnamed.PaymentDetails;
import unnamed.ShipmentLineItemDto;
import android.text.TextUtils;
import unnamed.ApiEndpoints;
import unnamed.ShipmentStatus;





public class PaymentCondition implements IPaymentCondition {

  /**
   * Log tag for every message of this class. The anonymous callbacks read it through the static
   * getTag() accessor.
   */
  private static final String TAG = "b";
  private static Map<Long, String> paymentTypeMap = null;


  /**
   * Source of the latest latitude and longitude that CommonUtility.putLatitude and putLongitude
   * write into every cash-collection payload, online and offline, under the keys latestLatitude
   * and latestLongitude.
   */
  @Inject
  PreferencesManager appSession;


  /**
   * Receives every user-facing result: warning snackbars, the payment-status dialog, the gateway
   * success data, and the transaction id, collected amount and payment mode after a verified
   * payment. Four methods take a String parameter also named paymentView, and inside those methods
   * the parameter hides this field.
   */
  @Inject
  PaymentView paymentView;

  /**
   * Used only to localise texts: the network_error and Payment labels through
   * CommonUtility.getLocalizedString, and the error toasts through CommonUtility.showErrorToast.
   */
  @Inject
  LabelsRepository errorHandler;

  private Timer timer;
  private TimerTask task;
  /**
   * Location ids stored by setShipmentLocationIds and read by getTotalAmount, getPaidAmount, both
   * paid-amount sums and countItemsOrLocations. It stays null until that setter runs, so those
   * methods depend on it being called first.
   */
  private long[] shipmentLocationIds;
  private String shipmentId = "";
  /**
   * Written by onlineCollectedCashCall just before each send. The reply callbacks read it back
   * through getCashCollectionUrl only for their log lines, so a later call on the same instance
   * changes what an earlier reply logs.
   */
  private String cashCollectionUrl = "";
  private BulkShipmentStatus bulkShipmentStatus;


  /**
   * Sends every request of this class. sendRequest is used for the gateway, verify and link calls,
   * sendObjectRequest for the V2 cash collection, and sendArrayRequest for V1, whose reply is
   * expected as a JSON array.
   */
  @Inject
  ApiDataSource apiClient;
  /**
   * Both Gson fields are replaced in each cash-collection success callback just before that
   * callback parses the reply. Nothing else reads them.
   */
  private Gson gson;
  private GsonBuilder gsonBuilder;
  /**
   * Android context used for network checks, string resources and the API call log file.
   */
  @Inject
  Context context;
  /**
   * Amount per shipmentLocationId, summed from loaded or unloaded units times price. Each
   * loaded/unloaded helper replaces it with a new map. The cash-collection paths refill it from
   * stored location amounts when it is empty, and point it at finalcollectedAmountMap when that
   * map has entries. The local payment records and the success callbacks read it as it is at their
   * own time.
   */
  private Map<Long, Double> collectedAmountMap = new HashMap<>();
  /**
   * Amount chosen per location by the total methods. This class only puts or overwrites entries
   * and never removes one, so entries from locations handled in earlier calls stay. The gateway
   * requests send this map as orderAmountMap, and the cash-collection paths prefer it over
   * collectedAmountMap whenever it is not empty.
   */
  private Map<Long, Double> finalcollectedAmountMap = new HashMap<>();
  /**
   * Per location, true once any counted crate or item there is PACKED, is short of its full
   * quantity, or was loaded at a delivery location. It is false only when every counted crate or
   * item matched its quantity. A location that no crate or item flagged has no entry, and the
   * total methods then skip it.
   */
  private Map<Long, Boolean> partialLoadingStatusMap = new HashMap<>();

  /**
   * Client properties. The API version property chooses between the V1 array payload and the V2
   * object payload for the cash-collection requests.
   */
  @Inject
  ClientPropertyRepository featureFlags;

  /**
   * Menu access. The ITEM_TYPE_ACCESS, SINGLE_ITEM_CRATES and MULTIPLE_ITEM_CRATES rights decide
   * whether all-mile payments depend on crate counts, and the LOAD and UNLOAD entries decide the
   * mandatory checks.
   */
  @Inject
  MenuAccessRepository featureFlags2;


  @Inject
  UserRepository paymentTypeProvider;

  /**
   * Offline store. requestOfflineCollectedCash saves the payment row here and reads it back. The
   * same repository is handed, together with that row, to CommonUtility.handleHttpStatus and
   * handleSyncFailure when the online reply or error comes in.
   */
  @Inject
  OfflineRepository errorReporter;

  @Inject
  ReasonsRepository analyticsTracker;

  /**
   * Localised Payment label, set before each cash-collection request and passed to the reply
   * handlers. It is an empty string until the first such request is built.
   */
  private String LABEL_PAYMENT = "";
  /**
   * Keys of the map that both loaded/unloaded helpers return. The two flag keys hold 1.0 or 0.0,
   * and the helpers write the same strings as literals, so a rename must change both places.
   */
  private static final String IS_ANY_ITEM_LOADED = "IS_ANY_ITEM_LOADED";
  private static final String IS_ANY_ITEM_UNLOADED = "IS_ANY_ITEM_UNLOADED";
  /**
   * TOTAL sums the full quantity times price of every counted crate or item. LOAD and UNLOAD sum
   * only the loaded or unloaded units. The total methods compare TOTAL with their per-location
   * sum.
   */
  private static final String TOTAL = "TOTAL";
  private static final String LOAD = "LOAD";
  private static final String UNLOAD = "UNLOAD";
  private static final DecimalFormat df = new DecimalFormat("0.00");
  /**
   * Set at the start of both cash-collection methods from the API version property.
   * onlineCollectedCashCall sets it again after requestOfflineCollectedCash has already set it.
   */
  private boolean isAPIVersionTwo = false;

  /**
   * Source of location beans, looked up by location id, by shipment details id and by id list. It
   * also supplies the amount maps used to refill collectedAmountMap and the per-shipment payment
   * types for isAllPrepaid2.
   */
  @Inject
  ShipmentLocationRepository2 shipmentRepository;
  /**
   * Gives each location's status row, with its loaded and unloaded flags and the cash paid or
   * collected. It also stores collected payments, for one location or as a map of amounts.
   */
  @Inject
  ShipmentLocationDao2 lineItemService;
  /**
   * Crate store. It returns the crates of one or several shipments and counts crates per shipment
   * details id in given statuses. The all-mile payment rules and the private PACKED/LOADED checks
   * rely on these counts.
   */
  @Inject
  ShipmentCrateDao itemRepository;
  @Inject
  ShipmentLineItemRepository crateRepository;
  /**
   * Per location, the loaded-units value of crates flagged as new. Only non-all-mile locations
   * fill it. A total method adds it to a location's stored amount when that location was fully
   * loaded or unloaded.
   */
  private Map<Long, Double> newCreatedCrateMap = new HashMap<>();
  /**
   * The same for line items flagged as new. Every location counted by the line-item helper gets an
   * entry, which is 0.0 when none of its items is new.
   */
  private Map<Long, Double> newCreatedLineItemMap = new HashMap<>();
  /**
   * Gate for newCreatedCrateMap: the total methods look in the map only while this is true.
   * getCrateLoadedUnloadedAmount clears it and sets it again when it counts a new crate.
   */
  private boolean isNewCrateadded = false;
  /**
   * Gate for newCreatedLineItemMap. getLineItemLoadedUnloadedAmount sets it to true whenever it
   * counts a line item flagged as new.
   */
  private boolean isNewItemAdded = false;

  /**
   * Injected constructor that only writes log lines about the paymentView field.
   */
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
   * Amount to collect at one location after crates of its shipment were loaded. The helper call
   * refills the maps first, so the partial checks below see only this shipment's crates. Example
   * at a pickup: one crate of 5 units at 10.0 with 3 loaded gives a collected value of 30.0 and a
   * true partial flag, so 30.0 is stored and returned. With all 5 loaded the flag is false, and a
   * location amount of 60.0 is stored and returned.
   */
  @Override
  public double getTotalAmountAfterCrateLoad(long shipmentId, long locationId, String paymentView) {
    Logger3.info(TAG, "PaymentCondition_getTotalAmountAfterCrateLoad");

    // Crates of this shipment. Each crate is later tied to its location by its shipment details
    // id.
    ArrayList<ShipmentCrateMobileDto> crates = itemRepository.findByShipmentId(1, shipmentId);
    final ShipmentLocationBean shipmentLocationBean =
            shipmentRepository.getShipmentLocationById(locationId);
    // Becomes true only when the stored location amount was used, and that is the only case in
    // which the location total is returned in place of LOAD.
    boolean isPartialLoadedShipmentAdded= false;
    double totalAmountAfterPartialAndFullyLoadedCrates = 0.00;
    double totalAmountAfterCratesIncludingAllShipmentStatus = 0.00;
    // Here paymentView is the String parameter, not the view field. It goes to the helper as the
    // second argument of each crate's location lookup.
    Map<String, Double> loadedUnloadedAmount = getCrateLoadedUnloadedAmount(crates, paymentView);

    // Only a location that the helper flagged takes part. Otherwise the location total stays 0.0
    // and the LOAD value or the status fallback below decides the result.
    if (partialLoadingStatusMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
      // A partly loaded location is owed exactly what its loaded units are worth, as summed by the
      // helper.
      if (partialLoadingStatusMap.get(shipmentLocationBean.getShipmentLocationId())) {
        final double cashCollected = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
        totalAmountAfterPartialAndFullyLoadedCrates = totalAmountAfterPartialAndFullyLoadedCrates + cashCollected;
        Logger3.error(TAG, "partial_and_fullUnload_totalCashAmount_01_if_if: " + totalAmountAfterPartialAndFullyLoadedCrates);
      } else {
          // A fully loaded location with a positive stored amount takes that amount, plus any new
          // crates, and enables the early return below.
          if(shipmentLocationBean.getAmount() > 0.00 ){
          isPartialLoadedShipmentAdded = true;
          // New crates come on top of the stored amount. For example, stored 60.0 and a new crate
          // loaded at 2 units of 5.0 give 70.0.
          if(isNewCrateadded && newCreatedCrateMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
              double newCrateAmt = newCreatedCrateMap.get(shipmentLocationBean.getShipmentLocationId());
              double shipmentAMT = shipmentLocationBean.getAmount();
              totalAmountAfterPartialAndFullyLoadedCrates = totalAmountAfterPartialAndFullyLoadedCrates + newCrateAmt + shipmentAMT;
              Logger3.error(TAG, "partial_and_fullUnload_totalCashAmount_01_if_ : " + totalAmountAfterPartialAndFullyLoadedCrates+  ",   newCrateMapAmt: " + newCreatedCrateMap.get(shipmentLocationBean.getShipmentLocationId()) +
                      ",  shipmentAMT: " + shipmentAMT);
          } else {
            // No new crate at this location, so the stored amount alone is used.
            final double cashCollected = shipmentLocationBean.getAmount();
            totalAmountAfterPartialAndFullyLoadedCrates = totalAmountAfterPartialAndFullyLoadedCrates + cashCollected;
            Logger3.error(TAG, "partial_and_fullUnload_totalCashAmount_01_else_if_else: " + totalAmountAfterPartialAndFullyLoadedCrates);
          }
        } else {
          // No positive stored amount, so the location falls back to the summed value of its
          // loaded units.
          final double cashCollected = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
          totalAmountAfterPartialAndFullyLoadedCrates = totalAmountAfterPartialAndFullyLoadedCrates + cashCollected;
          Logger3.error(TAG, "partial_and_fullUnload_totalCashAmount_01_else_else_else: " + totalAmountAfterPartialAndFullyLoadedCrates);
        }
      }

      // Both branches put the same value, so the location's entry is always overwritten with this
      // call's total.
      if (finalcollectedAmountMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
        finalcollectedAmountMap.put(shipmentLocationBean.getShipmentLocationId(), totalAmountAfterPartialAndFullyLoadedCrates);
      } else {
        finalcollectedAmountMap.put(shipmentLocationBean.getShipmentLocationId(), totalAmountAfterPartialAndFullyLoadedCrates);
      }
      Logger3.error(TAG, "partial_and_fullLoad_Final_totalCashAmount_06: " + totalAmountAfterPartialAndFullyLoadedCrates);
      Logger3.error(TAG, "partial_and_fullLoad_Final_finalcollectedAmountMap_06: " + finalcollectedAmountMap.toString());
    }

    // When any crate was loaded, the total is returned only if it came from the stored amount and
    // is positive. Otherwise LOAD, the loaded value of every counted crate, is returned.
    if (loadedUnloadedAmount.get(IS_ANY_ITEM_LOADED) == 1) {
      // With the stored amount unused, for example for a partly loaded location, LOAD is returned
      // even though the location total was computed and stored.
      if(isPartialLoadedShipmentAdded && totalAmountAfterPartialAndFullyLoadedCrates > 0) {
        Logger3.error(TAG, "partial_and_fullUnload_Final_IF_IF_totalCashAmount: " + totalAmountAfterPartialAndFullyLoadedCrates);
         return  totalAmountAfterPartialAndFullyLoadedCrates;
      } else {
         return  loadedUnloadedAmount.get("LOAD");
      }
    }

    // Nothing was loaded. The full location amount is owed only if no crate of the shipment is
    // PACKED or LOADED and the location's status row says loaded; otherwise the result stays 0.0.
    if (!isPackedOrLoaded(shipmentId, paymentView)
        && lineItemService.findById(shipmentLocationBean.getShipmentLocationId()).getLoadedStatus() == 1) {
      totalAmountAfterCratesIncludingAllShipmentStatus =
          (shipmentLocationBean.getAmount());
    }

    // 0.0 when neither the loaded branch nor the status fallback applied.
    return totalAmountAfterCratesIncludingAllShipmentStatus;
  }

  /**
   * Amount to collect across several locations after unloading. A non-PREPAID location takes part
   * if it is an all-mile COD delivery (after an unload, and only if both maps hold it) or if it is
   * not all-mile and has a partial flag. Each counted location gets its own amount in
   * finalcollectedAmountMap, and those amounts are summed.
   */
  @Override
  public double getBulkTotalAmountAfterCrateUnload(
          long[] shipmentIds, long[] locationIds, String paymentView) {
    Logger3.info(TAG, "PaymentCondition_getBulkTotalAmountAfterCrateUnload");
    // The crates of all given shipments are pooled, so TOTAL, LOAD and UNLOAD cover all of them,
    // not one location.
    ArrayList<ShipmentCrateMobileDto> crates =  itemRepository.findByShipmentIds(2, shipmentIds);
    // The beans are taken in whatever order the repository returns. The order does not matter,
    // because the loop only adds amounts and writes per-location entries.
    List<ShipmentLocationBean> shipmentLocBeanList =  shipmentRepository.findByIds(locationIds);
    boolean isPartialFullyUnLoadedCratesAdded= false;
    double totalAmountAfterPartialAndFullyUnLoadedCrates = 0.00;
    double totalAmountAfterOnlyCrates = 0.00;
    // A single helper run for all crates. Its maps decide which locations below have a partial
    // flag and a collected value.
    Map<String, Double> loadedUnloadedAmount = getCrateLoadedUnloadedAmount(crates, paymentView);
    for (ShipmentLocationBean shipmentLocationBean : shipmentLocBeanList) {
      // Here PREPAID is read from getPaymentMode, whereas the helper skips crates by the
      // location's getPaymentType.
      if (!shipmentLocationBean.getPaymentMode().equalsIgnoreCase("PREPAID")) {
        // All-mile locations count only as delivery locations with COD payment. Every other
        // all-mile combination falls through and adds nothing.
        if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocationBean.getLocationType())
            && (shipmentLocationBean
            .getMileType()
            .equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE))
            && (shipmentLocationBean.getPaymentMethod().equalsIgnoreCase("COD"))) {
          // All three conditions must hold, so a location that the helper did not reach, or that
          // had nothing unloaded, is skipped before any map value is read.
          if (loadedUnloadedAmount.get(IS_ANY_ITEM_UNLOADED) == 1
              && collectedAmountMap.containsKey(shipmentLocationBean.getShipmentLocationId())
              && partialLoadingStatusMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
            double mCollectedAmount;
            // A partly unloaded location is owed the value of the units actually unloaded.
            if (partialLoadingStatusMap.get(shipmentLocationBean.getShipmentLocationId())) {

              mCollectedAmount = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
              totalAmountAfterPartialAndFullyUnLoadedCrates =
                      totalAmountAfterPartialAndFullyUnLoadedCrates + mCollectedAmount;
            } else {
              // A fully unloaded location with a positive stored amount takes that amount and
              // marks that a stored amount was used, which allows the early return below.
              if(shipmentLocationBean.getAmount() > 0.00 ){
                isPartialFullyUnLoadedCratesAdded = true;
                // New crates add their value on top. For example, amount 50.0 plus new crates
                // worth 8.0 gives 58.0 for this location.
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
                // No positive stored amount, so the collected value summed from unloaded units is
                // used.
                mCollectedAmount = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
                totalAmountAfterPartialAndFullyUnLoadedCrates = totalAmountAfterPartialAndFullyUnLoadedCrates + mCollectedAmount;
              }
            }

            // Stores this location's own amount, not the running sum, so each map entry stays one
            // location's share.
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

          // Locations that are not all-mile need only a partial flag. Unlike the COD branch, they
          // do not require that something was unloaded.
          if (partialLoadingStatusMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {

            double mCollectedAmount;
            if (partialLoadingStatusMap.get(shipmentLocationBean.getShipmentLocationId())) {

              mCollectedAmount = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
              totalAmountAfterPartialAndFullyUnLoadedCrates =
                      totalAmountAfterPartialAndFullyUnLoadedCrates + mCollectedAmount;
            } else {
              // The same choice as in the COD branch: a positive stored amount, plus new crates,
              // wins over the collected value.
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
            // Same write as above: this location's own amount.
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
    // With any crate unloaded, one of three results is returned. Example of the middle one: TOTAL
    // 100.0, UNLOAD 40.0 and a summed location amount of 120.0 give 40.0 - 100.0 + 120.0 = 60.0,
    // that is the unloaded value plus the amount by which the locations exceed the crate value.
    if (loadedUnloadedAmount.get(IS_ANY_ITEM_UNLOADED) == 1) {
      // When some location used its stored amount, the summed location amounts are trusted as they
      // are.
      if(isPartialFullyUnLoadedCratesAdded && totalAmountAfterPartialAndFullyUnLoadedCrates > 0) {
        return totalAmountAfterPartialAndFullyUnLoadedCrates;
      }
      else if(totalAmountAfterPartialAndFullyUnLoadedCrates > 0
              && totalAmountAfterPartialAndFullyUnLoadedCrates > loadedUnloadedAmount.get(TOTAL)) {
        // Reached only when the summed amount exceeds the value of all crates. The excess is added
        // to UNLOAD.
        totalAmountAfterOnlyCrates = totalAmountAfterOnlyCrates+ (loadedUnloadedAmount.get("UNLOAD")
                - loadedUnloadedAmount.get(TOTAL) + totalAmountAfterPartialAndFullyUnLoadedCrates);
        return totalAmountAfterOnlyCrates;
      } else {
        // Otherwise the plain unloaded value of the crates is the answer.
        return loadedUnloadedAmount.get("UNLOAD");
      }
    } else {


      // Nothing was unloaded. The full amounts of the qualifying locations are summed,
      // independently of the maps.
      double mamount = 0.00;

      for (ShipmentLocationBean shipmentLocationBean : shipmentLocBeanList) {
        // Checked against each location's own shipment id. Any PACKED or LOADED crate there
        // excludes the location.
        if (!isPackedOrLoaded(shipmentLocationBean.getShipmentId(), paymentView)) {
          // The location's status row must say unloaded; otherwise it adds nothing.
          if (lineItemService.findById(shipmentLocationBean.getShipmentLocationId()).getUnloadedStatus() == 1) {
            // The same location filter as the first loop: all-mile COD deliveries, or locations
            // that are not all-mile.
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
   * Line-item form of getTotalAmountAfterCrateLoad: the helper sums item quantity times item price
   * instead of crate units. It stores the total under the locationId argument. When something was
   * loaded, it also has a middle case that adjusts LOAD when the location total exceeds TOTAL.
   * paymentCode plays no part.
   */
  @Override
  public double getTotalAmountAfterLineItemLoad(
      String paymentCode, long shipmentId, long locationId, String paymentView) {
    Logger3.info(TAG, "PaymentCondition_getTotalAmountAfterLineItemLoad");

    // The crates of the shipment carry the line item lists that the helper walks.
    ArrayList<ShipmentCrateMobileDto> crates = itemRepository.findByShipmentId(1, shipmentId);
    final ShipmentLocationBean shipmentLocationBean =
            shipmentRepository.getShipmentLocationById(locationId);
    boolean isPartialLoadedShipmentAdded= false;
    double totalAmountAfterPartialAndFullyLoadedCrates = 0.00;
    double totalAmountAfterCratesIncludingAllShipmentStatus = 0.00;
    double totalAmountAfterOnlyCrates = 0.00;
    double mCollectedAmount = 0.00;
    // Here paymentView is the String parameter, passed as the status that the helper's
    // findShipmentLocation lookup uses.
    Map<String, Double> loadedUnloadedAmount = getLineItemLoadedUnloadedAmount(crates, paymentView);

    // Same per-location choice as the crate version. Only a location flagged by the helper is
    // considered.
    if (partialLoadingStatusMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
      if (partialLoadingStatusMap.get(shipmentLocationBean.getShipmentLocationId())) {

        mCollectedAmount = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
        totalAmountAfterPartialAndFullyLoadedCrates =
                totalAmountAfterPartialAndFullyLoadedCrates + mCollectedAmount;
      } else {
        // A positive stored amount is used when the location was fully loaded, and it enables the
        // early return below.
        if(shipmentLocationBean.getAmount() > 0.00 ){
          isPartialLoadedShipmentAdded = true;
          // New line items add on top. For example, stored 80.0 plus new items loaded worth 12.0
          // gives 92.0.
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

          // No positive stored amount, so the value of the loaded quantities is used.
          mCollectedAmount = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
          totalAmountAfterPartialAndFullyLoadedCrates = totalAmountAfterPartialAndFullyLoadedCrates + mCollectedAmount;
        }
      }

      // Both branches overwrite the entry for the locationId argument with this call's total.
      if (finalcollectedAmountMap.containsKey(locationId)) {
        finalcollectedAmountMap.put(locationId, totalAmountAfterPartialAndFullyLoadedCrates);
      } else {
        finalcollectedAmountMap.put(locationId, totalAmountAfterPartialAndFullyLoadedCrates);
      }
      Logger3.error(TAG, "partial_and_fullLoad_Final_totalCashAmount_01: " + totalAmountAfterPartialAndFullyLoadedCrates);
      Logger3.error(TAG, "partial_and_fullLoad_Final_finalcollectedAmountMap: " + finalcollectedAmountMap.toString());
    }

    // Example of the middle case: TOTAL 50.0, LOAD 30.0 and a location total of 70.0 without a
    // stored amount give 30.0 - 50.0 + 70.0 = 50.0. A stored amount that was used, if positive, is
    // returned directly.
    if (loadedUnloadedAmount.get(IS_ANY_ITEM_LOADED) == 1) {
      if(isPartialLoadedShipmentAdded && totalAmountAfterPartialAndFullyLoadedCrates > 0) {
        return totalAmountAfterPartialAndFullyLoadedCrates;
      }
      else if(totalAmountAfterPartialAndFullyLoadedCrates > 0
              && totalAmountAfterPartialAndFullyLoadedCrates > loadedUnloadedAmount.get(TOTAL)) {
        // Adds to LOAD the amount by which the location total exceeds the full item value.
        totalAmountAfterOnlyCrates = totalAmountAfterOnlyCrates+ (loadedUnloadedAmount.get("LOAD")
                - loadedUnloadedAmount.get(TOTAL) + totalAmountAfterPartialAndFullyLoadedCrates);
        return totalAmountAfterOnlyCrates;
      } else {
        return loadedUnloadedAmount.get("LOAD");
      }

    }



    // Nothing was loaded. The location amount is owed only when no crate is PACKED or LOADED, the
    // crate count is not above the LOADED count, and the status row says loaded.
    if (!isPackedOrLoaded(shipmentId, paymentView)
        && !isAnyCrateNotLoaded(shipmentId, paymentView)
        && lineItemService.findById(shipmentLocationBean.getShipmentLocationId()).getLoadedStatus() == 1) {
      totalAmountAfterCratesIncludingAllShipmentStatus =
          (shipmentLocationBean.getAmount());
    }

      return totalAmountAfterCratesIncludingAllShipmentStatus;
  }

  /**
   * Sums getAmount over every location in shipmentLocationIds whose payment mode is not PREPAID.
   * paymentCode, shipmentIds and paymentView play no part, which is why hasPrepaidAmount can pass
   * null and empty strings. An empty list gives 0.0.
   */
  @Override
  public double getTotalCashAmountForAll(
      String paymentCode, long[] shipmentIds, long[] shipmentLocationIds, String paymentView) {
    Logger3.info(TAG, "PaymentCondition_getTotalCashAmountForAll");

    List<ShipmentLocationBean> shipmentLocationBeanList =
        shipmentRepository.findByIds(shipmentLocationIds);
    double amount = 0.0;
    for (ShipmentLocationBean bean : shipmentLocationBeanList) {
      // PREPAID is compared without regard to case, so prepaid and PREPAID are both left out.
      if(!bean.getPaymentMode().equalsIgnoreCase("PREPAID")) {
        amount += bean.getAmount();
      }
    }

    return amount;
  }

  /**
   * Posts a scan payment of amountCalculated. The per-location split comes from
   * finalcollectedAmountMap, so a total method must run first; with that map empty, orderAmountMap
   * is an empty object. A reply with a result goes to the view, and a failure picks a status
   * dialog from the error text.
   */
  @Override
  public void callTrueMoneyApi(
      String paymentCode, String scanKey, String shipmentIds, double amountCalculated) {
    Logger3.info(TAG, "trueMoneyApiCall_Process_call");
    // Without a network the user gets a localised warning snackbar and no request or log entry is
    // made.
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

    // Built up step by step. A JSONException part way through leaves the fields put so far, and
    // the request is still sent.
    JSONObject jsonBody = new JSONObject();
    Map<String, String> finalPaymentEntry = new HashMap<>();
        /*
         *   "orderAmountMap" : {
         * "<shipmentLocationId>": "<amount>",
         * ...
  }
         * */
    try {

      // JSONObject gets string keys and string values here. For example, the entry 11 with amount
      // 250.0 becomes "11":"250.0".
      for (Map.Entry<Long, Double> entry : finalcollectedAmountMap.entrySet()) {
        finalPaymentEntry.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
      }

      JSONObject finalPaymentObject = new JSONObject(finalPaymentEntry);
      // The gateway and the method are fixed strings. Only the amounts, the code and the metadata
      // change from call to call.
      jsonBody.put("paymentGateway", "TRUE_MONEY");
      jsonBody.put("paymentMethod", "SCAN");
      jsonBody.put("orderAmountMap", finalPaymentObject);
      // The caller's amount goes as a number, separately from the per-location strings, so the two
      // can differ.
      jsonBody.put("requestAmount", amountCalculated);

      // paymentCode and an empty description, plus the metadata built below.
      JSONObject jObjPaymentData = new JSONObject();
      jObjPaymentData.put("paymentCode", paymentCode);
      jObjPaymentData.put("description", "");

      JSONObject jObjMetaData = new JSONObject();
      // scanKey and the shipmentIds string travel as partnerShopId and partnerShopName inside the
      // metadata.
      jObjMetaData.put("partnerShopId", scanKey);
      jObjMetaData.put("partnerShopName", shipmentIds);

      Logger3.info(TAG, "trueMoneyApiCall_jObjMetaData: " + jObjMetaData);

      jObjPaymentData.put("metadata", jObjMetaData);
      // paymentData is sent as the string form of the object, not as a nested object, so the
      // server receives JSON text inside a string field.
      jsonBody.put("paymentData", String.valueOf(jObjPaymentData));
      Logger3.info(TAG, "trueMoneyApiCall_jObjPaymentData: " + jObjPaymentData);

    } catch (JSONException e) {
      // A JSON error only writes the partial body to the log. The request below still goes out
      // with that partial body.
      Logger3.info(TAG, "trueMoney_bodyCatch_jsonBody: " + jsonBody.toString());
    }

    Logger3.info(
        TAG,
        "trueMoneyApiCall_Process_bodyData_PaymentURL: "
            + ApiUrls.TRUE_MONEY_PAYMENT_URL
            + ",     jsonBody: "
            + jsonBody.toString());

    // The request is appended to APICallLogs.txt with a dd MMM, yyyy HH:mm:ss stamp. Any failure
    // while logging is caught so it cannot stop the request.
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

    // Asynchronous: the listener runs later, when the reply or an error arrives.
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


            PaymentApiResponse apiResponse;
            // Lenient Gson parsing also accepts JSON that strict parsing would reject.
            apiResponse = new GsonBuilder().setLenient().create().fromJson(response.toString(), PaymentApiResponse.class);

            // Only a 200 status with data and a non-null result reaches the view. Any other reply
            // is logged and otherwise ignored, so the user sees nothing.
            if (apiResponse.getStatus() == 200
                    && apiResponse.getData() != null
                    && apiResponse.getData().getResult() != null) {

              Logger3.info(
                      getTag(),
                      "trueMoneyApiCall_Process_baseResponse: "
                              + apiResponse.getData().getResult());

              String localizedString = apiResponse.getData().getResult();
              // The whole data block goes to the view.
              paymentView.onPaymentRequestSuccess(apiResponse.getData());
            }
          }

          @Override
          public void onError(ApiError error) {
            Logger3.info(getTag(), "trueMoneyApiCall_Process_error: " + error.toString());
            Logger3.info(
                getTag(), "trueMoneyApiCall_Process_errorMessage: " + error.getErrorMessage().toString());
            // The toast shows for every error. The dialog chosen below comes on top of it.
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

            // Matching is done on error.toString(), so it depends on how ApiError renders itself.
            // TimeoutError is tested before ResourceForbidden.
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


              // The timeout dialog carries no message and no data.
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


              // Only the forbidden case passes the server's error message into the dialog.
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

              // Every other error shows the FAILED dialog without a message.
              paymentView.showPaymentStatusDialog(null, "FAILED", "", "", null);
            }
          }
        });
  }




    /**
     * Records and sends a collected payment. It first queues the payment offline through
     * requestOfflineCollectedCash, keeping the returned row for the reply handlers, then builds
     * the V2 object or V1 array payload and sends it. isOrderClubbed wins over isBulkCollection
     * when both are true. Either flag sends one entry per location of the amount map; with
     * neither, one entry is sent for shipmentLocation with paymentDetails.getAmount().
     */
    @Override
    public void onlineCollectedCashCall(boolean isOrderClubbed, boolean isBulkCollection, String paymentSubType, String updatedOnDt, int action, ShipmentLocationBean shipmentLocation, long[] shipmentLocationIds, long mismatchReasonId, String mismatchReason, JSONObject jsonExtra, PaymentDetails paymentDetails, boolean isDeliveryFeeAvailable, Map<Long, Double> totalEstimatedDeliveryFeeMap) {
        final OfflineData offlineData;

        Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall");
        shipmentLocation.getShipmentDetailsId();
        long shipmentLocationId = shipmentLocation.getShipmentLocationId();
        JSONArray jsonArray = new JSONArray();

        // Must run first. Besides saving the offline row, it refills and links the amount maps and
        // adds delivery fees to them, and the payloads below are built from those maps.
        offlineData = requestOfflineCollectedCash(isOrderClubbed, isBulkCollection, paymentSubType, updatedOnDt, action, shipmentLocation, shipmentLocationIds, mismatchReasonId, mismatchReason, jsonExtra, paymentDetails, isDeliveryFeeAvailable, totalEstimatedDeliveryFeeMap);

        // Chooses the payload shape and the endpoint for the online request.
        isAPIVersionTwo = featureFlags.isPropertyValue(NorvaLiaConstants.MOBILE_API_VERSION_KEY, NorvaLiaConstants.API_VERSION);
        if (isAPIVersionTwo) {
            Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_isAPIVersionTwo: Yes");
            JSONObject jsonObject = new JSONObject();
            try {
                // Clubbed and bulk collections send one entry per location taken from the amount
                // map.
                if (isOrderClubbed || isBulkCollection) {
                    Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_isOrderClubbed: Yess");
                    // requestOfflineCollectedCash, run above with the same ids, performs the same
                    // refill, so this normally finds the map filled already.
                    if (collectedAmountMap == null || collectedAmountMap.isEmpty()) {
                        Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_collectedAmountMap: OK");
                        collectedAmountMap = shipmentRepository.getAmountMapByIds(shipmentLocationIds);
                    }
                    // Only a null map is replaced. An empty final map stays empty, and
                    // collectedAmountMap is then used below.
                    if (finalcollectedAmountMap == null) {
                        Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_finalcollectedAmountMap: OK");
                        finalcollectedAmountMap = shipmentRepository.getAmountMapByIds(shipmentLocationIds);
                    }
                    Map<Long, Double> shipmentLocationAmountMap;
                    // A non-empty final map wins, and collectedAmountMap is pointed at it, so the
                    // success callback saves the same amounts that were sent.
                    if (finalcollectedAmountMap.isEmpty()) {
                        shipmentLocationAmountMap = collectedAmountMap;
                    } else {
                        shipmentLocationAmountMap = finalcollectedAmountMap;
                        collectedAmountMap = shipmentLocationAmountMap;
                        Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_collectedAmountMap after_update01" + collectedAmountMap.toString() + ",  shipmentLocationAmountMap: " + shipmentLocationAmountMap.toString());
                    }
                    // Without a map, only the empty object is sent.
                    if (shipmentLocationAmountMap != null) {
                        JSONArray shipmentPaymentArray = new JSONArray();
                        // Each entry is shaped by the order type and delivery type of the passed
                        // shipmentLocation and by the entry bean's own order payment type. Entries
                        // that match no branch are left out of the array.
                        for (Map.Entry<Long, Double> entry : shipmentLocationAmountMap.entrySet()) {
                            JSONObject shipmentPaymentObj = new JSONObject();
                            // Fetched per entry, so each id in the map costs one repository
                            // lookup.
                            ShipmentLocationBean shipmentLocationBean = shipmentRepository.getShipmentLocationById(entry.getKey());

                            // All-mile orders: a COP pickup or a COD delivery sends its amount,
                            // while a COD pickup or a COP delivery sends 0.0.
                            if (shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)) {
                                // The LOADED count is taken before the access check, and it
                                // decides only when one of the three rights is granted.
                                if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) && shipmentLocationBean.getShipmentOrderPaymentType().equalsIgnoreCase("COP")) {
                                    long itemsLoadedCount = itemRepository.countByShipmentDetails(new long[]{shipmentLocationBean.getShipmentDetailsId()}, new String[]{"LOADED"});
                                    // With item or crate rights, the entry is sent only if some
                                    // crate of that shipment is LOADED. Without them, the entry is
                                    // always sent.
                                    if (featureFlags2.hasAccess("ITEM_TYPE_ACCESS") || featureFlags2.hasAccess("SINGLE_ITEM_CRATES") || featureFlags2.hasAccess("MULTIPLE_ITEM_CRATES")) {
                                        if (itemsLoadedCount > 0) {
                                            shipmentPaymentObj.put("shipmentLocationId", entry.getKey());
                                            // A zero or negative amount falls back to the
                                            // location's package value. For example, 0.0 with a
                                            // package value of 45.0 sends 45.0.
                                            if (entry.getValue() <= 0) {
                                                shipmentPaymentObj.put("actualCashAmount", shipmentLocationBean.getPackageValue());
                                            } else {
                                                shipmentPaymentObj.put("actualCashAmount", entry.getValue());
                                            }
                                            shipmentPaymentArray.put(shipmentPaymentObj);
                                        }
                                    } else {
                                        shipmentPaymentObj.put("shipmentLocationId", entry.getKey());
                                        if (entry.getValue() <= 0) {
                                            shipmentPaymentObj.put("actualCashAmount", shipmentLocationBean.getPackageValue());
                                        } else {
                                            shipmentPaymentObj.put("actualCashAmount", entry.getValue());
                                        }
                                        shipmentPaymentArray.put(shipmentPaymentObj);
                                    }
                                } else if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) && shipmentLocationBean.getShipmentOrderPaymentType().equalsIgnoreCase("COD")) {
                                    // A COD pickup is recorded with a zero amount. The cash for it
                                    // is collected at delivery.
                                    shipmentPaymentObj.put("shipmentLocationId", entry.getKey());
                                    shipmentPaymentObj.put("actualCashAmount", 0.0);
                                    shipmentPaymentArray.put(shipmentPaymentObj);
                                } else if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) && shipmentLocationBean.getShipmentOrderPaymentType().equalsIgnoreCase("COP")) {
                                    shipmentPaymentObj.put("shipmentLocationId", entry.getKey());
                                    shipmentPaymentObj.put("actualCashAmount", 0.0);
                                    shipmentPaymentArray.put(shipmentPaymentObj);
                                } else if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) && shipmentLocationBean.getShipmentOrderPaymentType().equalsIgnoreCase("COD")) {
                                    // COD delivery: the same rule as the pickup branch, but
                                    // counting UNLOADED crates.
                                    long itemsUnloadedCount = itemRepository.countByShipmentDetails(new long[]{shipmentLocationBean.getShipmentDetailsId()}, new String[]{"UNLOADED"});
                                    if (featureFlags2.hasAccess("ITEM_TYPE_ACCESS") || featureFlags2.hasAccess("SINGLE_ITEM_CRATES") || featureFlags2.hasAccess("MULTIPLE_ITEM_CRATES")) {
                                        if (itemsUnloadedCount > 0) {
                                            shipmentPaymentObj.put("shipmentLocationId", entry.getKey());
                                            if (entry.getValue() <= 0) {
                                                shipmentPaymentObj.put("actualCashAmount", shipmentLocationBean.getPackageValue());
                                            } else {
                                                shipmentPaymentObj.put("actualCashAmount", entry.getValue());
                                            }
                                            shipmentPaymentArray.put(shipmentPaymentObj);
                                        }
                                    } else {
                                        shipmentPaymentObj.put("shipmentLocationId", entry.getKey());
                                        if (entry.getValue() <= 0) {
                                            shipmentPaymentObj.put("actualCashAmount", shipmentLocationBean.getPackageValue());
                                        } else {
                                            shipmentPaymentObj.put("actualCashAmount", entry.getValue());
                                        }
                                        shipmentPaymentArray.put(shipmentPaymentObj);
                                    }
                                }
                            } else {
                                // Non-all-mile orders always send an entry, with the same
                                // package-value fallback for a zero or negative amount.
                                shipmentPaymentObj.put("shipmentLocationId", entry.getKey());
                                if (entry.getValue() <= 0) {
                                    shipmentPaymentObj.put("actualCashAmount", shipmentLocationBean.getPackageValue());
                                } else {
                                    shipmentPaymentObj.put("actualCashAmount", entry.getValue());
                                }
                                shipmentPaymentArray.put(shipmentPaymentObj);
                            }
                        }
                        // The entries, then the shared fields follow on the outer object, once per
                        // request.
                        jsonObject.put("shipmentPaymentDTOs", shipmentPaymentArray);
                        // The mismatch reason is sent only with a positive reason id.
                        if (mismatchReasonId > 0) {
                            jsonObject.put("mismatchReasonId", mismatchReasonId);
                            jsonObject.put("mismatchReason", mismatchReason);
                        }
                        jsonObject.put("paymentSubType", paymentSubType);
                        // The coordinates come from the stored session through CommonUtility.
                        // Their key names are fixed.
                        CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, appSession);
                        CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, appSession);

                        // The transaction id and time from the caller close the V2 object.
                        jsonObject.put("transactionId", paymentDetails.getTransactionId());
                        jsonObject.put("latestTime", updatedOnDt);
                    }
                } else {
                    Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_isOrderClubbed: Noo");
                    // A single order: one entry for the passed location.
                    JSONArray shipmentPaymentArray = new JSONArray();
                    JSONObject shipmentPaymentObj = new JSONObject();
                    shipmentPaymentObj.put("shipmentLocationId", shipmentLocationId);
                    // The amount comes from paymentDetails, not from any map.
                    shipmentPaymentObj.put("actualCashAmount", paymentDetails.getAmount());
                    shipmentPaymentArray.put(shipmentPaymentObj);
                    jsonObject.put("shipmentPaymentDTOs", shipmentPaymentArray);

                    if (mismatchReasonId > 0) {
                        jsonObject.put("mismatchReasonId", mismatchReasonId);
                        jsonObject.put("mismatchReason", mismatchReason);
                    }
                    jsonObject.put("paymentSubType", paymentSubType);
                    CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, appSession);
                    CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, appSession);

                    jsonObject.put("transactionId", paymentDetails.getTransactionId());
                    jsonObject.put("latestTime", updatedOnDt);
                }

                // The V2 endpoint has no query parameter, unlike the V1 endpoint below.
                cashCollectionUrl = Uri.parse(ApiUrls.CASH_COLLECTION_V2).buildUpon().build().toString();
                // Set before the request, so that the reply handlers, which read it later, have
                // the localised label.
                LABEL_PAYMENT = CommonUtility.getLocalizedString("Payment", context.getResources().getString(R.string.Payment), errorHandler);

                // Records the payment locally again, with the same arguments that
                // requestOfflineCollectedCash has already used.
                updateCashCollectedStatus(isOrderClubbed, shipmentLocation, paymentDetails, shipmentLocationId, jsonExtra);

                // The debug log shows the URL and body before the file log and the send.
                Logger5.debug(TAG, "onlineCollectedCashCall_URL: " + cashCollectionUrl + ",  Data: " + jsonObject.toString());
            } catch (JSONException e) {
                Logger5.error(e);
            }

            // The request is sent even when building its body failed part way
            try {
                String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + TAG + " : onlineCollectedCashCall - Before API Call V2: " + cashCollectionUrl + ",  Request : " + jsonObject.toString();
                NorvaLiaLocationService.Companion.appendToLogFile(context, logMessage, "APICallLogs.txt");
            } catch (Exception e) {
                e.printStackTrace();
                Logger5.error(e);
            }

            // Kept for the callbacks, which log the request text next to the reply or the error.
            final JSONObject requestObject = jsonObject;
            // Asynchronous; the listener below runs on the reply or on an error.
            apiClient.sendObjectRequest(3, true, cashCollectionUrl, jsonObject.toString(), new ApiResponseListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    // A null reply is only written to the log file. No message is shown, and the
                    // offline row is not passed on.
                    if (response != null) {
                        try {

                            String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + PaymentCondition.getTag() + " : onlineCollectedCashCall - API Call_V2 : " + PaymentCondition.getCashCollectionUrl(PaymentCondition.this) + ",  Request : " + String.valueOf(requestObject) + ",  Response : " + response;
                            NorvaLiaLocationService.Companion.appendToLogFile(context, logMessage, "APICallLogs.txt");

                            // A new Gson per reply; the fields only keep the last one.
                            PaymentCondition.setGsonBuilder(PaymentCondition.this, new GsonBuilder());
                            PaymentCondition.setGson(PaymentCondition.this, PaymentCondition.getGsonBuilder(PaymentCondition.this).create());
                            // The reply is expected to carry a status and a message.
                            final StatusMessageResponse response2 = PaymentCondition.getGson(PaymentCondition.this).fromJson(response.toString(), StatusMessageResponse.class);
                            Logger5.debug(PaymentCondition.getTag(), "onSuccess: " + response.toString());
                            // Runs for every parsed reply, before the status branches, with the
                            // row queued above and the localised label.
                            CommonUtility.handleHttpStatus(offlineData, response2.getStatus(), response2.getMessage(), PaymentCondition.getLabelPayment(PaymentCondition.this), errorReporter);
                            // Only 200 stores the payment locally.
                            if (response2.getStatus() == 200) {

                                // The local record is written from the amount map as it is now. If
                                // a total method ran after sending, collectedAmountMap may hold
                                // other amounts by then.
                                if (isOrderClubbed) {
                                    // The delivery and pickup calls are identical. Any other
                                    // delivery type stores nothing.
                                    if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                        lineItemService.saveAmounts(PaymentCondition.getCollectedAmountMap(PaymentCondition.this), true,
                                            shipmentLocation.getDeliveryTypeCd(), paymentDetails.getTransactionId(), paymentDetails.getPaymentInfo(), jsonExtra);
                                    } else if ("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                        lineItemService.saveAmounts(PaymentCondition.getCollectedAmountMap(PaymentCondition.this), true,
                                            shipmentLocation.getDeliveryTypeCd(), paymentDetails.getTransactionId(), paymentDetails.getPaymentInfo(), jsonExtra);
                                    }
                                } else if (isBulkCollection){
                                    // Bulk collection uses savePaymentAmounts, which also takes
                                    // the location ids of the request.
                                    if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                        lineItemService.savePaymentAmounts(PaymentCondition.getCollectedAmountMap(PaymentCondition.this), true,
                                            shipmentLocation.getDeliveryTypeCd(), shipmentLocationIds, paymentDetails.getTransactionId(), paymentDetails.getPaymentInfo(), jsonExtra);
                                    } else if ("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                        lineItemService.savePaymentAmounts(PaymentCondition.getCollectedAmountMap(PaymentCondition.this), true,
                                            shipmentLocation.getDeliveryTypeCd(), shipmentLocationIds, paymentDetails.getTransactionId(), paymentDetails.getPaymentInfo(), jsonExtra);
                                    }
                                } else {
                                    // A single order updates just this location with
                                    // paymentDetails' amount.
                                    if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                        lineItemService.updatePayment(shipmentLocationId, paymentDetails.getAmount(), true,
                                            shipmentLocation.getDeliveryTypeCd(), paymentDetails.getTransactionId(), paymentDetails.getPaymentInfo(), jsonExtra);
                                    } else if ("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                        lineItemService.updatePayment(shipmentLocationId, paymentDetails.getAmount(), true,
                                            shipmentLocation.getDeliveryTypeCd(), paymentDetails.getTransactionId(), paymentDetails.getPaymentInfo(), jsonExtra);
                                    }
                                }

                            } else if (response2.getStatus() == 500) {
                                // A 500 status and any other non-200 status both show the server's
                                // message in a warning snackbar.
                                String errorMessage = response2.getMessage();
                                paymentView.showSnackbar(errorMessage, SnackbarHelper.MessageType.WARNING,
                                    SnackbarHelper.MessagePosition.TOP, 0);

                            } else {
                                paymentView.showSnackbar(response2.getMessage(), SnackbarHelper.MessageType.WARNING,
                                    SnackbarHelper.MessagePosition.TOP, 0);
                            }
                        } catch (Exception e) {
                            // Parse or save failures are logged with the URL, the request and the
                            // exception. The user sees nothing.
                            Logger5.error(e);
                            String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + PaymentCondition.getTag() + " : URL : " + PaymentCondition.getCashCollectionUrl(PaymentCondition.this) + " : request data : " + requestObject.toString() + " : Error : " + e.toString();
                            NorvaLiaLocationService.Companion.appendToLogFile(context, logMessage, "APICallLogs.txt");
                            Logger5.error(e);
                        }
                    } else {
                        // The only trace of a null reply is this log entry.
                        try {
                            String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + PaymentCondition.getTag() + " : onlineCollectedCashCall - After API Call V2 Else : " + String.valueOf(response);
                            NorvaLiaLocationService.Companion.appendToLogFile(context, logMessage, "APICallLogs.txt");
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger5.error(e);
                        }
                    }
                }

                @Override
                public void onError(ApiError error) {

                    try {
                        String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + PaymentCondition.getTag() + " : onlineCollectedCashCall onError - API Call V2 : " + error.getMessage();
                        NorvaLiaLocationService.Companion.appendToLogFile(context, logMessage, "APICallLogs.txt");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger5.error(e);
                    }

                    // Hands the failure and the queued row to the sync-failure handler, then shows
                    // the error toast.
                    CommonUtility.handleSyncFailure(error, offlineData, PaymentCondition.getLabelPayment(PaymentCondition.this), errorReporter);
                    CommonUtility.showErrorToast(PaymentCondition.getTag(), context, error, errorHandler);
                }
            });
        } else {
            // V1: the payload is a JSON array of flat entries, each with its own reason, position
            // and time fields, sent to CASH_COLLECTION with a path_param_url query parameter.
            Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_isAPIVersionTwo: No");
            try {
                // Clubbed or bulk: one array entry per map entry that matches a branch below.
                if (isOrderClubbed || isBulkCollection) {
                    Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_isOrderClubbed: Yes");
                    // The same refill as in the V2 path, from stored amounts when no total method
                    // filled the map.
                    if (collectedAmountMap == null || collectedAmountMap.isEmpty()) {
                        Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_Check_collectedAmountMap_If");
                        collectedAmountMap = shipmentRepository.getAmountMapByIds(shipmentLocationIds);
                    }
                    // Only a null final map is replaced from the repository.
                    if (finalcollectedAmountMap == null) {
                        Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_Check_finalcollectedAmountMap_If");
                        finalcollectedAmountMap = shipmentRepository.getAmountMapByIds(shipmentLocationIds);
                    }
                    // An empty final map keeps the current collectedAmountMap as the source of the
                    // entries.
                    if (finalcollectedAmountMap.isEmpty()) {
                        Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_collectedAmountMap after_update_before_api_callOOlk " + collectedAmountMap.toString());
                    } else {
                        // From here on both fields point at the same map, so the fees that
                        // requestOfflineCollectedCash added are in finalcollectedAmountMap as well.
                        // The success callback then stores these amounts, fees included.
                        collectedAmountMap = finalcollectedAmountMap;
                        Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_collectedAmountMap after_update_before_api_callOO " + collectedAmountMap.toString());
                    }
                    // requestOfflineCollectedCash, called above, has already added each delivery
                    // fee to collectedAmountMap in place, and only for ids already in it with a
                    // non-null amount; fee ids missing from the map are ignored. For example,
                    // amounts {11→250.0} and fees {11→30.0, 99→10.0} give {11→280.0}. Here the
                    // fees are only logged.
                    if (isDeliveryFeeAvailable) {
                        // Only a log line; the fees are not added here.
                        Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_isDeliveryFeeAvailable: True");
                        if (totalEstimatedDeliveryFeeMap != null) {
                            Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_isDeliveryFeeAvailable_totalEstimatedDeliveryFeeMap: True");
                            for (Map.Entry<Long, Double> entryDeliveryFee : totalEstimatedDeliveryFeeMap.entrySet()) {
                                // Only fees that were added to an amount in the map are logged.
                                if (collectedAmountMap.containsKey(entryDeliveryFee.getKey()) && collectedAmountMap.get(entryDeliveryFee.getKey()) != null) {
                                    Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_deliveryFeeIncluded: " + entryDeliveryFee.getKey() + " = " + collectedAmountMap.get(entryDeliveryFee.getKey()));
                                }
                            }
                        }
                    }
                    // One array entry per map entry that matches a branch. Entries matching none
                    // are dropped, even though their id was put first.
                    for (Map.Entry<Long, Double> entry : collectedAmountMap.entrySet()) {
                        JSONObject jsonObject = new JSONObject();
                        // The branches below put the same id again, so this early put changes
                        // nothing in a sent entry.
                        jsonObject.put("shipmentLocationId", entry.getKey());
                        ShipmentLocationBean shipmentLocationBean = shipmentRepository.getShipmentLocationById(entry.getKey());
                        // The same all-mile shaping as in V2: a COP pickup or a COD delivery sends
                        // its amount, a COD pickup or a COP delivery sends 0.0.
                        if (shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)) {
                            if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) && shipmentLocationBean.getShipmentOrderPaymentType().equalsIgnoreCase("COP")) {
                                // The count decides only when an item or crate right is granted;
                                // without those rights the entry is always sent.
                                long itemsLoadedCount = itemRepository.countByShipmentDetails(new long[]{shipmentLocationBean.getShipmentDetailsId()}, new String[]{"LOADED"});
                                if (featureFlags2.hasAccess("ITEM_TYPE_ACCESS") || featureFlags2.hasAccess("SINGLE_ITEM_CRATES") || featureFlags2.hasAccess("MULTIPLE_ITEM_CRATES")) {
                                    if (itemsLoadedCount > 0) {
                                        jsonObject.put("shipmentLocationId", entry.getKey());
                                        if (entry.getValue() <= 0) {
                                            jsonObject.put("actualCashAmount", shipmentLocationBean.getPackageValue());
                                        } else {
                                            jsonObject.put("actualCashAmount", entry.getValue());
                                        }
                                        // The same fixed path_param_url value is repeated in every
                                        // entry and in the URL query.
                                        jsonObject.put("path_param_url", "1729");
                                        if (mismatchReasonId > 0) {
                                            jsonObject.put("mismatchReasonId", mismatchReasonId);
                                            jsonObject.put("mismatchReason", mismatchReason);
                                        }
                                        jsonObject.put("paymentSubType", paymentSubType);
                                        CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, appSession);
                                        CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, appSession);
                                        jsonObject.put("updatedOnDt", updatedOnDt);
                                        jsonArray.put(jsonObject);
                                    }
                                } else {
                                    jsonObject.put("shipmentLocationId", entry.getKey());
                                    if (entry.getValue() <= 0) {
                                        jsonObject.put("actualCashAmount", shipmentLocationBean.getPackageValue());
                                    } else {
                                        jsonObject.put("actualCashAmount", entry.getValue());
                                    }
                                    jsonObject.put("path_param_url", "1729");
                                    if (mismatchReasonId > 0) {
                                        jsonObject.put("mismatchReasonId", mismatchReasonId);
                                        jsonObject.put("mismatchReason", mismatchReason);
                                    }
                                    jsonObject.put("paymentSubType", paymentSubType);
                                    CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, appSession);
                                    CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, appSession);
                                    jsonObject.put("updatedOnDt", updatedOnDt);
                                    jsonArray.put(jsonObject);
                                }
                            } else if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) && shipmentLocationBean.getShipmentOrderPaymentType().equalsIgnoreCase("COD")) {
                                // A COD pickup sends a zero amount, with the usual reason,
                                // position and time fields.
                                jsonObject.put("shipmentLocationId", entry.getKey());
                                jsonObject.put("actualCashAmount", 0.0);
                                jsonObject.put("path_param_url", "1729");
                                if (mismatchReasonId > 0) {
                                    jsonObject.put("mismatchReasonId", mismatchReasonId);
                                    jsonObject.put("mismatchReason", mismatchReason);
                                }
                                jsonObject.put("paymentSubType", paymentSubType);
                                CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, appSession);
                                CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, appSession);
                                jsonObject.put("updatedOnDt", updatedOnDt);
                                jsonArray.put(jsonObject);
                            } else if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) && shipmentLocationBean.getShipmentOrderPaymentType().equalsIgnoreCase("COP")) {
                                jsonObject.put("shipmentLocationId", entry.getKey());
                                jsonObject.put("actualCashAmount", 0.0);
                                jsonObject.put("path_param_url", "1729");
                                if (mismatchReasonId > 0) {
                                    jsonObject.put("mismatchReasonId", mismatchReasonId);
                                    jsonObject.put("mismatchReason", mismatchReason);
                                }
                                jsonObject.put("paymentSubType", paymentSubType);
                                CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, appSession);
                                CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, appSession);
                                jsonObject.put("updatedOnDt", updatedOnDt);
                                jsonArray.put(jsonObject);
                            } else if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) && shipmentLocationBean.getShipmentOrderPaymentType().equalsIgnoreCase("COD")) {
                                // COD delivery: as with the pickup, but the crate count uses the
                                // UNLOADED status.
                                long itemsUnloadedCount = itemRepository.countByShipmentDetails(new long[]{shipmentLocationBean.getShipmentDetailsId()}, new String[]{"UNLOADED"});
                                if (featureFlags2.hasAccess("ITEM_TYPE_ACCESS") || featureFlags2.hasAccess("SINGLE_ITEM_CRATES") || featureFlags2.hasAccess("MULTIPLE_ITEM_CRATES")) {
                                    if (itemsUnloadedCount > 0) {
                                        jsonObject.put("shipmentLocationId", entry.getKey());
                                        if (entry.getValue() <= 0) {
                                            jsonObject.put("actualCashAmount", shipmentLocationBean.getPackageValue());
                                        } else {
                                            jsonObject.put("actualCashAmount", entry.getValue());
                                        }
                                        jsonObject.put("path_param_url", "1729");
                                        if (mismatchReasonId > 0) {
                                            jsonObject.put("mismatchReasonId", mismatchReasonId);
                                            jsonObject.put("mismatchReason", mismatchReason);
                                        }
                                        jsonObject.put("paymentSubType", paymentSubType);
                                        CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, appSession);
                                        CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, appSession);
                                        jsonObject.put("updatedOnDt", updatedOnDt);
                                        jsonArray.put(jsonObject);
                                    }
                                } else {
                                    jsonObject.put("shipmentLocationId", entry.getKey());
                                    if (entry.getValue() <= 0) {
                                        jsonObject.put("actualCashAmount", shipmentLocationBean.getPackageValue());
                                    } else {
                                        jsonObject.put("actualCashAmount", entry.getValue());
                                    }
                                    jsonObject.put("path_param_url", "1729");
                                    if (mismatchReasonId > 0) {
                                        jsonObject.put("mismatchReasonId", mismatchReasonId);
                                        jsonObject.put("mismatchReason", mismatchReason);
                                    }
                                    jsonObject.put("paymentSubType", paymentSubType);
                                    CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, appSession);
                                    CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, appSession);
                                    jsonObject.put("updatedOnDt", updatedOnDt);
                                    jsonArray.put(jsonObject);
                                }
                            }
                        } else {
                            jsonObject.put("shipmentLocationId", entry.getKey());
                            // Non-all-mile entries send the map value as it is, without the
                            // package-value fallback that the V2 payload applies.
                            jsonObject.put("actualCashAmount", entry.getValue());
                            jsonObject.put("path_param_url", "1729");
                            if (mismatchReasonId > 0) {
                                jsonObject.put("mismatchReasonId", mismatchReasonId);
                                jsonObject.put("mismatchReason", mismatchReason);
                            }
                            jsonObject.put("paymentSubType", paymentSubType);
                            CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, appSession);
                            CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, appSession);
                            jsonObject.put("updatedOnDt", updatedOnDt);
                            jsonArray.put(jsonObject);
                        }
                    }
                } else {
                    Logger5.info(TAG, "PaymentCondition_onlineCollectedCashCall_isOrderClubbed: No");
                    // Single order: one flat entry for the passed location.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("shipmentLocationId", shipmentLocationId);
                    jsonObject.put("actualCashAmount", paymentDetails.getAmount());
                    jsonObject.put("path_param_url", "1729");
                    // Here the mismatch fields are always sent, even with reason id 0, unlike the
                    // clubbed entries.
                    jsonObject.put("mismatchReasonId", mismatchReasonId);
                    jsonObject.put("mismatchReason", mismatchReason);
                    jsonObject.put("paymentSubType", paymentSubType);
                    CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, appSession);
                    CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, appSession);
                    jsonObject.put("updatedOnDt", updatedOnDt);
                    jsonArray.put(jsonObject);
                }

                // V1 appends path_param_url as a query parameter to the endpoint.
                Uri.Builder builder = Uri.parse(ApiUrls.CASH_COLLECTION).buildUpon();
                builder.appendQueryParameter("path_param_url", "1729");
                // Stored in the field so the callbacks can log it.
                cashCollectionUrl = builder.build().toString();
                LABEL_PAYMENT = CommonUtility.getLocalizedString("Payment", context.getResources().getString(R.string.Payment), errorHandler);

                // The same local record as in the V2 path, already made once inside
                // requestOfflineCollectedCash.
                updateCashCollectedStatus(isOrderClubbed, shipmentLocation, paymentDetails, shipmentLocationId, jsonExtra);

                Logger5.debug(TAG, "onlineCollectedCashCall_0101_URL: " + cashCollectionUrl + ",  Data: " + jsonArray.toString());
            } catch (JSONException e) {
                Logger5.error(e);
            }

            // The request is sent even when building its body failed part way
            try {
                String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + TAG + " : onlineCollectedCashCall - Before API Call V1 : " + cashCollectionUrl + ",  Request : " + jsonArray;
                NorvaLiaLocationService.Companion.appendToLogFile(context, logMessage, "APICallLogs.txt");
            } catch (Exception e) {
                e.printStackTrace();
                Logger5.error(e);
            }

            // Kept for the callbacks' logs of the request.
            final JSONArray requestArray = jsonArray;
            // sendArrayRequest posts the array text and delivers the reply as a JSONArray.
            apiClient.sendArrayRequest(3, true, cashCollectionUrl, jsonArray.toString(), new ApiArrayCallback() {
                @Override
                public void onSuccess(JSONArray jsonArray) {
                    // A null or empty array is only logged.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        try {
                            String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + PaymentCondition.getTag() + " : onlineCollectedCashCall - API Call_V1 : " + PaymentCondition.getCashCollectionUrl(PaymentCondition.this) + ",  Request : " + String.valueOf(requestArray) + ",  Response : " + jsonArray;
                            NorvaLiaLocationService.Companion.appendToLogFile(context, logMessage, "APICallLogs.txt");

                            PaymentCondition.setGsonBuilder(PaymentCondition.this, new GsonBuilder());
                            PaymentCondition.setGson(PaymentCondition.this, PaymentCondition.getGsonBuilder(PaymentCondition.this).create());
                            // Only the first element's status and message decide the outcome.
                            JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                            StatusMessageResponse response2 = PaymentCondition.getGson(PaymentCondition.this).fromJson(jsonObject.toString(), StatusMessageResponse.class);

                            // Runs before the status branches with the queued row, as in V2.
                            CommonUtility.handleHttpStatus(offlineData, response2.getStatus(), response2.getMessage(), PaymentCondition.getLabelPayment(PaymentCondition.this), errorReporter);
                            // On 200 the local record is written from the amount map as it is at
                            // reply time.
                            if (response2.getStatus() == 200) {
                                // Clubbed wins over bulk, and bulk over single, exactly as in the
                                // V2 callback.
                                if (isOrderClubbed) {
                                    if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                        Logger5.info(PaymentCondition.getTag(), "PaymentCondition_onlineCollectedCashCall_collectedAmountMap after_update - api_call " + PaymentCondition.getCollectedAmountMap(PaymentCondition.this).toString());
                                        lineItemService.saveAmounts(PaymentCondition.getCollectedAmountMap(PaymentCondition.this), true, shipmentLocation.getDeliveryTypeCd(), paymentDetails.getTransactionId(), paymentDetails.getPaymentInfo(), jsonExtra);
                                    } else if ("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                        Logger5.info(PaymentCondition.getTag(), "PaymentCondition_onlineCollectedCashCall_collectedAmountMap after_update - api_callpp " + PaymentCondition.getCollectedAmountMap(PaymentCondition.this).toString());
                                        lineItemService.saveAmounts(PaymentCondition.getCollectedAmountMap(PaymentCondition.this), true, shipmentLocation.getDeliveryTypeCd(), paymentDetails.getTransactionId(), paymentDetails.getPaymentInfo(), jsonExtra);
                                    }
                                } else if (isBulkCollection) {
                                    if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                        lineItemService.savePaymentAmounts(PaymentCondition.getCollectedAmountMap(PaymentCondition.this), true,
                                            shipmentLocation.getDeliveryTypeCd(), shipmentLocationIds, paymentDetails.getTransactionId(), paymentDetails.getPaymentInfo(), jsonExtra);
                                    } else if ("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                        lineItemService.savePaymentAmounts(PaymentCondition.getCollectedAmountMap(PaymentCondition.this), true,
                                            shipmentLocation.getDeliveryTypeCd(), shipmentLocationIds, paymentDetails.getTransactionId(), paymentDetails.getPaymentInfo(), jsonExtra);
                                    }
                                } else {
                                    if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                        lineItemService.updatePayment(shipmentLocationId, paymentDetails.getAmount(), true,
                                            shipmentLocation.getDeliveryTypeCd(), paymentDetails.getTransactionId(), paymentDetails.getPaymentInfo(), jsonExtra);
                                    } else if ("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                        lineItemService.updatePayment(shipmentLocationId, paymentDetails.getAmount(), true,
                                                shipmentLocation.getDeliveryTypeCd(), paymentDetails.getTransactionId(), paymentDetails.getPaymentInfo(), jsonExtra);
                                    }
                                }
                            } else if (response2.getStatus() == 500) {
                                // A 500 status and all other non-200 statuses show the message as
                                // a warning.
                                String errorMessage = response2.getMessage();
                                paymentView.showSnackbar(errorMessage, SnackbarHelper.MessageType.WARNING,
                                    SnackbarHelper.MessagePosition.TOP, 0);
                            } else {
                                paymentView.showSnackbar(response2.getMessage(), SnackbarHelper.MessageType.WARNING,
                                    SnackbarHelper.MessagePosition.TOP, 0);
                            }
                        } catch (Exception e) {
                            // A parse or save failure is logged with the URL, the request array
                            // and the exception text.
                            String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + PaymentCondition.getTag() + " : URL : " + PaymentCondition.getCashCollectionUrl(PaymentCondition.this) + " : request data : " + requestArray.toString() + " : Error : " + e.toString();
                            NorvaLiaLocationService.Companion.appendToLogFile(context, logMessage, "APICallLogs.txt");
                            Logger5.error(e);
                        }
                    } else {
                        // The only trace of an empty or null reply.
                        try {
                            String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + PaymentCondition.getTag() + " : onlineCollectedCashCall - After API Call V1 Else : " + String.valueOf(jsonArray);
                            NorvaLiaLocationService.Companion.appendToLogFile(context, logMessage, "APICallLogs.txt");
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger5.error(e);
                        }
                    }
                }

                @Override
                public void onError(ApiError error) {

                    try {
                        String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + PaymentCondition.getTag() + " : onlineCollectedCashCall onError - API Call V1  : " + error.getMessage();
                        NorvaLiaLocationService.Companion.appendToLogFile(context, logMessage, "APICallLogs.txt");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger5.error(e);
                    }

                    // The same failure handling as in V2: sync-failure handler, then toast.
                    CommonUtility.handleSyncFailure(error, offlineData, PaymentCondition.getLabelPayment(PaymentCondition.this), errorReporter);
                    CommonUtility.showErrorToast(PaymentCondition.getTag(), context, error, errorHandler);
                }
            });
        }
    }



    /**
     * Amount to collect at one location after unloading crates. It reads the location's
     * getCashAmount where the crate-load method reads getAmount. The second argument is the
     * location id, and the third goes to the helper as its lookup argument.
     */
    @Override
    public double getTotalAmountAfterCrateUnload(long shipmentDvrId, long shipmentLocId, String shipmentOrderPaymentType) {
        double totalCashAmount = 0d;
        // True only when the positive cash amount was used, which is the only case in which the
        // location total is returned directly.
        boolean isCashAmountApplied = false;
        double finalCollectedAmt = 0d;
        Logger5.log(TAG,"PaymentCondition_getTotalAmountAfterCraterUnload" );
        // Crates of the shipment, walked by the helper below.
        ArrayList<ShipmentCrateMobileDto> itemArrayList = itemRepository.findByShipmentId(2, shipmentDvrId);
        ShipmentLocationBean shipmentLocationBean = shipmentRepository.getShipmentLocationById(shipmentLocId);
        // The helper replaces all maps, so the checks below see only this shipment's crates.
        Map<String, Double> totalCrateAmountBetween = getCrateLoadedUnloadedAmount(itemArrayList, shipmentOrderPaymentType);

        // Only a location that the helper flagged gets a location total.
        if (partialLoadingStatusMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
            boolean isPartialLoaded = partialLoadingStatusMap.get(shipmentLocationBean.getShipmentLocationId());
            // A partly unloaded location is owed what its unloaded units are worth.
            if (isPartialLoaded) {
                totalCashAmount = totalCashAmount + collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
                finalCollectedAmt = totalCashAmount;
                isCashAmountApplied = false;
            } else {
                // A fully unloaded location with a positive cash amount takes that amount, plus
                // any new crates.
                if (shipmentLocationBean.getCashAmount() > 0) {
                    // For unloaded new crates the stored value is their loaded units times price.
                    // For example, cash 60.0 plus a new crate worth 10.0 gives 70.0.
                    if(isNewCrateadded && newCreatedCrateMap.containsKey(shipmentLocationBean.getShipmentLocationId())){
                        totalCashAmount = totalCashAmount + shipmentLocationBean.getCashAmount() + newCreatedCrateMap.get(shipmentLocationBean.getShipmentLocationId());
                        Logger5.e(TAG, "partial_and_fullUnload_totalCashAmount: " + totalCashAmount + ",   newCrateMapAmt: " + newCreatedCrateMap.get(shipmentLocationBean.getShipmentLocationId()) + ",  shipmentAMT: " + shipmentLocationBean.getCashAmount() );
                    }else{
                        totalCashAmount = totalCashAmount + shipmentLocationBean.getCashAmount();
                    }
                    finalCollectedAmt = totalCashAmount;
                    isCashAmountApplied = true;
                } else {
                    // No positive cash amount, so the value of the unloaded units is used.
                    totalCashAmount = totalCashAmount + collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
                    finalCollectedAmt = totalCashAmount;
                    isCashAmountApplied = false;
                }
            }
            // Both branches put the same value, overwriting the location's entry with this call's
            // total.
            if (finalcollectedAmountMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
                finalcollectedAmountMap.put(shipmentLocationBean.getShipmentLocationId(), totalCashAmount);
            } else {
                finalcollectedAmountMap.put(shipmentLocationBean.getShipmentLocationId(), totalCashAmount);
            }
            Logger5.e(TAG, "partial_and_fullLoad_Final_totalCashAmount_09: " + totalCashAmount);
            Logger5.e(TAG, "partial_and_fullLoad_Final_finalcollectedAmountMap_09: " + finalcollectedAmountMap.toString());
        }

        // With something unloaded, the result is the cash-amount total if it was used, else UNLOAD
        // adjusted by the excess over TOTAL, else UNLOAD.
        if (totalCrateAmountBetween.get("IS_ANY_ITEM_UNLOADED") == 1.0) {
            Logger5.e(TAG, "partial_and_fullUnload_Final_totalCashAmount_Parent__: " + isCashAmountApplied);
            // A used cash amount must also be positive to be returned.
            if(isCashAmountApplied && finalCollectedAmt > 0){
                Logger5.e(TAG, "partial_and_fullUnload_Final_totalCashAmount_IF__: " + finalCollectedAmt);
                return finalCollectedAmt;
            }else {
                // The access check here only changes the logged text, not the result.
                Logger5.e(TAG, "partial_and_fullUnload_Final_totalCashAmount_ConditionPO: " + ((featureFlags2.hasAccess("ADD_CRATES_ITEMS") && !(finalCollectedAmt > totalCrateAmountBetween.get("TOTAL")))?false:true));
                // Example: TOTAL 80.0, UNLOAD 50.0 and a location total of 100.0 give 50.0 - 80.0
                // + 100.0 = 70.0.
                if (finalCollectedAmt > 0 && finalCollectedAmt > totalCrateAmountBetween.get("TOTAL")) {
                    Logger5.e(TAG, "partial_and_fullUnload_Final_totalCashAmount_PO: " + ((totalCrateAmountBetween.get("UNLOAD") - totalCrateAmountBetween.get("TOTAL")) + finalCollectedAmt));
                    return (totalCrateAmountBetween.get("UNLOAD") - totalCrateAmountBetween.get("TOTAL")) + finalCollectedAmt;
                } else {
                    Logger5.e(TAG, "partial_and_fullUnload_Final_totalCashAmount_ReturnELsePO: " + totalCrateAmountBetween.get("UNLOAD"));
                    // With the total not above TOTAL, only the unloaded crate value is returned.
                    return totalCrateAmountBetween.get("UNLOAD");

                }
            }
        } else {
            // Nothing was unloaded. The full cash amount is owed only when no crate is PACKED or
            // LOADED and the status row says unloaded.
            if (!isPackedOrLoaded(shipmentDvrId, shipmentOrderPaymentType)
                    && lineItemService.findById(shipmentLocationBean.getShipmentLocationId()).getUnloadedStatus() == 1) {
                return shipmentLocationBean.getCashAmount();
            }
        }
        // 0.0 when nothing was unloaded and the status fallback did not apply.
        return 0d;
    }

    // Returns the crate amounts under the keys TOTAL, LOAD and UNLOAD, and 1 or 0 under
    // IS_ANY_ITEM_LOADED and IS_ANY_ITEM_UNLOADED; also refills the per-location maps.
    public final Map<String, Double> getCrateLoadedUnloadedAmount(ArrayList<ShipmentCrateMobileDto> itemArrayList, String shipmentOrderPaymentType) {
        // Called at the start of every crate total method, so it decides which locations those
        // methods consider.
        Logger5.log(TAG,"PaymentCondition_getCrateLoadedUnloadedAmount" );
        Map<String, Double> crateLoadedUnloadedAmountMap = new HashMap<>();
        double totalCrateAmount = 0.0d;
        double loadedAmount = 0.0d;
        double unloadedAmount = 0.0d;
        double is_anyItems_loaded = 0;
        double is_anyItems_unloaded = 0;
        // All per-call state is replaced up front, so results never mix with an earlier call.
        // Callers read these maps right after this returns.
        collectedAmountMap = new HashMap<>();
        partialLoadingStatusMap = new HashMap<>();
        newCreatedCrateMap = new HashMap<>();
        isNewCrateadded = false;
        // Running value of new crates for the current location, read back from the map before each
        // addition.
        double newCrateAmount = 0.0d;

        for (ShipmentCrateMobileDto crateMaster : itemArrayList) {
            // Each crate's location is looked up by its shipment details id and the caller's
            // second argument.
            ShipmentLocationBean shipmentLocationBean = shipmentRepository.getShipmentLocationByDetailsId(crateMaster.getShipmentDetailsId(), shipmentOrderPaymentType);
            // Crates of PREPAID locations are skipped entirely. They count nowhere, not even in
            // TOTAL.
            if(!shipmentLocationBean.getPaymentType().equalsIgnoreCase("PREPAID")){
                // All-mile: only COP pickups and COD deliveries are counted. Any other combination
                // adds nothing and sets no flag.
                if (shipmentLocationBean.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)) {
                    Logger5.e(TAG, "partial_Crate_AllMile");
                    // The pickup's own payment type must be COP for its crates to count here.
                    if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocationBean.getDeliveryTypeCd()) && shipmentLocationBean.getShipmentOrderPaymentType().equalsIgnoreCase("COP")) {
                        Logger5.e(TAG, "partial_Crate_AllMile");
                        double collectedAmount = 0.0d;
                        // TOTAL uses the full unit count, whatever the crate's status.
                        totalCrateAmount += crateMaster.getNoOfUnits() * crateMaster.getCrateAmount();
                        long shipmentLocationId = shipmentLocationBean.getShipmentLocationId();

                        // Statuses other than LOADED, UNLOADED and PACKED add only to TOTAL.
                        if ("LOADED".equalsIgnoreCase(crateMaster.getStatusCd())) {
                            loadedAmount += (crateMaster.getLoadedUnits() * crateMaster.getCrateAmount());
                            Logger5.e(TAG, "partial_Crate_AllMile_Loaded");
                            // At a delivery location loaded units are not collected, and the
                            // location is always marked partial.
                            if (!"DELIVERYLOCATION".equalsIgnoreCase(shipmentLocationBean.getDeliveryTypeCd())) {
                                collectedAmount = collectedAmount + (crateMaster.getLoadedUnits() * crateMaster.getCrateAmount());
                                // The flag is sticky: a match writes false only where no true is
                                // stored, and a mismatch writes true. For example, crates of 5 of
                                // 5 and then 5 of 3 give false and then true. In the other order
                                // the true stays.
                                if (crateMaster.getNoOfUnits() >= 0) {
                                    if (crateMaster.getNoOfUnits() == crateMaster.getLoadedUnits()) {
                                        if (partialLoadingStatusMap.containsKey(shipmentLocationId)) {
                                            boolean isPartialLoaded = partialLoadingStatusMap.get(shipmentLocationId);
                                            if (!isPartialLoaded) {
                                                partialLoadingStatusMap.put(shipmentLocationId, false);
                                            }
                                        } else {
                                            partialLoadingStatusMap.put(shipmentLocationId, false);
                                        }
                                        Logger5.log(TAG,"partial_Crate_AllMile_Loaded_00: False , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                                    } else {
                                        partialLoadingStatusMap.put(shipmentLocationId, true);
                                        Logger5.log(TAG,"partial_Crate_AllMile_Loaded_00: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                                    }
                                }
                                is_anyItems_loaded = 1;
                            } else {
                                // Loaded at a delivery location: partial, with nothing collected.
                                partialLoadingStatusMap.put(shipmentLocationId, true);
                                is_anyItems_loaded = 1;
                                Logger5.log(TAG,"partial_Crate_AllMile_Loaded_deliveryLocation: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                            }
                        } else if ("UNLOADED".equalsIgnoreCase(crateMaster.getStatusCd())) {
                            // Unloaded units are always collected, whatever the location type.
                            unloadedAmount += (crateMaster.getUnloadedUnits() * crateMaster.getCrateAmount());
                            collectedAmount = collectedAmount + (crateMaster.getUnloadedUnits() * crateMaster.getCrateAmount());

                            // The same sticky rule, comparing the unloaded units with the unit
                            // count.
                            if (crateMaster.getNoOfUnits() >= 0) {
                                if (crateMaster.getNoOfUnits() == crateMaster.getUnloadedUnits()) {
                                    if (partialLoadingStatusMap.containsKey(shipmentLocationId)) {
                                        boolean isPartialLoaded = partialLoadingStatusMap.get(shipmentLocationId);
                                        if (!isPartialLoaded) {
                                            partialLoadingStatusMap.put(shipmentLocationId, false);
                                        }
                                    } else {
                                        partialLoadingStatusMap.put(shipmentLocationId, false);
                                    }
                                    Logger5.log(TAG,"partial_Unload_Crate_02: False , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);

                                } else {
                                    partialLoadingStatusMap.put(shipmentLocationId, true);
                                    Logger5.log(TAG,"partial_Unload_Crate_02: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                                }
                            } else {
                                // A negative unit count marks the location partial.
                                partialLoadingStatusMap.put(shipmentLocationId, true);
                                Logger5.log(TAG,"partial_Unload_Crate_05: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                            }
                            is_anyItems_unloaded = 1;
                        } else if("PACKED".equalsIgnoreCase(crateMaster.getStatusCd())){
                            // PACKED crates add no value but mark the location partial.
                            partialLoadingStatusMap.put(shipmentLocationId, true);
                            Logger5.log(TAG,"partial_Crate: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);

                        }

                        // Every crate of a counted COP pickup writes an entry, 0.0 for a PACKED
                        // crate, so containsKey is true for that location afterwards.
                        if (collectedAmountMap.containsKey(shipmentLocationId)) {
                            collectedAmount = collectedAmountMap.get(shipmentLocationId) + collectedAmount;
                            collectedAmountMap.put(shipmentLocationId, collectedAmount);
                        } else {
                            collectedAmountMap.put(shipmentLocationId, collectedAmount);
                        }
                        Logger5.log(TAG,"partial_Crate_partialLoadingStatusMap: " + partialLoadingStatusMap.toString());

                    } else if(NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocationBean.getDeliveryTypeCd()) && shipmentLocationBean.getShipmentOrderPaymentType().equalsIgnoreCase("COD")){
                        Logger5.e(TAG, "partial_Crate_AllMile_COD");
                        // A COD delivery counts TOTAL and LOAD the same way as a COP pickup.
                        double collectedAmount = 0.0d;
                        totalCrateAmount += crateMaster.getNoOfUnits() * crateMaster.getCrateAmount();
                        long shipmentLocationId = shipmentLocationBean.getShipmentLocationId();
                        // The loaded branch mirrors the pickup branch. Only the collected write
                        // below differs.
                        if ("LOADED".equalsIgnoreCase(crateMaster.getStatusCd())) {
                            loadedAmount += (crateMaster.getLoadedUnits() * crateMaster.getCrateAmount());
                            Logger5.e(TAG, "partial_Crate_AllMile_CODLoaded");
                            if (!"DELIVERYLOCATION".equalsIgnoreCase(shipmentLocationBean.getDeliveryTypeCd())) {
                                collectedAmount = collectedAmount + (crateMaster.getLoadedUnits() * crateMaster.getCrateAmount());
                                if (crateMaster.getNoOfUnits() >= 0) {
                                    if (crateMaster.getNoOfUnits() == crateMaster.getLoadedUnits()) {
                                        if (partialLoadingStatusMap.containsKey(shipmentLocationId)) {
                                            boolean isPartialLoaded = partialLoadingStatusMap.get(shipmentLocationId);
                                            if (!isPartialLoaded) {
                                                partialLoadingStatusMap.put(shipmentLocationId, false);
                                            }
                                        } else {
                                            partialLoadingStatusMap.put(shipmentLocationId, false);
                                        }
                                        Logger5.log(TAG,"partial_Crate_AllMile_CODLoaded_00: False , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                                    } else {
                                        partialLoadingStatusMap.put(shipmentLocationId, true);
                                        Logger5.log(TAG,"partial_Crate_AllMile_CODLoaded_00: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                                    }
                                }
                                is_anyItems_loaded = 1;
                            } else {
                                partialLoadingStatusMap.put(shipmentLocationId, true);
                                is_anyItems_loaded = 1;
                                Logger5.log(TAG,"partial_Crate_AllMile_CODLoaded_deliveryLocation: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                            }
                        } else if ("UNLOADED".equalsIgnoreCase(crateMaster.getStatusCd())) {
                            Logger5.e(TAG, "partial_Crate_AllMile_COD_Unloaded");
                            // Unloaded units feed both UNLOAD and this crate's collected value.
                            unloadedAmount += (crateMaster.getUnloadedUnits() * crateMaster.getCrateAmount());
                            collectedAmount = collectedAmount + (crateMaster.getUnloadedUnits() * crateMaster.getCrateAmount());

                            if (crateMaster.getNoOfUnits() >= 0) {
                                if (crateMaster.getNoOfUnits() == crateMaster.getUnloadedUnits()) {
                                    if (partialLoadingStatusMap.containsKey(shipmentLocationId)) {
                                        boolean isPartialLoaded = partialLoadingStatusMap.get(shipmentLocationId);
                                        if (!isPartialLoaded) {
                                            partialLoadingStatusMap.put(shipmentLocationId, false);
                                        }
                                    } else {
                                        partialLoadingStatusMap.put(shipmentLocationId, false);
                                    }
                                    Logger5.log(TAG,"partial_Crate_AllMile_COD_Unloaded_011: False , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);

                                } else {
                                    partialLoadingStatusMap.put(shipmentLocationId, true);
                                    Logger5.log(TAG,"partial_Crate_AllMile_COD_Unloaded_011: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                                }
                            } else {
                                partialLoadingStatusMap.put(shipmentLocationId, true);
                                Logger5.log(TAG,"partial_Crate_AllMile_COD_Unloaded_011: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                            }
                            is_anyItems_unloaded = 1;
                        } else if("PACKED".equalsIgnoreCase(crateMaster.getStatusCd())){
                            partialLoadingStatusMap.put(shipmentLocationId, true);
                            Logger5.log(TAG,"partial_Crate: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);

                        }

                        // For COD only unloaded crates count towards the collected amount
                        if ("UNLOADED".equalsIgnoreCase(crateMaster.getStatusCd())) {
                            if (collectedAmountMap.containsKey(shipmentLocationId)) {
                                collectedAmount = collectedAmountMap.get(shipmentLocationId) + collectedAmount;
                                collectedAmountMap.put(shipmentLocationId, collectedAmount);
                            } else {
                                collectedAmountMap.put(shipmentLocationId, collectedAmount);
                            }
                        }
                    }
                }else{
                    // Not all-mile: every non-PREPAID payment type counts the same way.
                    double collectedAmount = 0.0d;
                    // Every status counts towards TOTAL, and every crate writes a
                    // collectedAmountMap entry below.
                    totalCrateAmount = totalCrateAmount + (crateMaster.getNoOfUnits() * crateMaster.getCrateAmount());
                    long shipmentLocationId = shipmentLocationBean.getShipmentLocationId();
                    if ("LOADED".equalsIgnoreCase(crateMaster.getStatusCd())) {
                        // New crates only feed newCreatedCrateMap here. For example, two new
                        // crates loaded at 2 times 5.0 and 1 times 8.0 give 18.0 for the location.
                        if(crateMaster.getIsNewCrate() == 1){
                            isNewCrateadded = true;
                            // Adds to what earlier new crates of the same location left in the
                            // map.
                            newCrateAmount = (newCreatedCrateMap.containsKey(shipmentLocationId) ? newCreatedCrateMap.get(shipmentLocationId) : 0.0) + (crateMaster.getLoadedUnits() * crateMaster.getCrateAmount());
                            newCreatedCrateMap.put(shipmentLocationId,newCrateAmount);
                        }
                        loadedAmount = loadedAmount + (crateMaster.getLoadedUnits() * crateMaster.getCrateAmount());
                        // Loaded at a non-delivery location: collected, with the full-quantity
                        // check below.
                        if (!"DELIVERYLOCATION".equalsIgnoreCase(shipmentLocationBean.getDeliveryTypeCd())) {
                            collectedAmount = collectedAmount + (crateMaster.getLoadedUnits() * crateMaster.getCrateAmount());
                            // Unlike the all-mile branches, the unit count must be above zero. A
                            // loaded crate with 0 units sets no flag at all.
                            if (crateMaster.getNoOfUnits() > 0) {
                                if (crateMaster.getNoOfUnits() == crateMaster.getLoadedUnits()) {
                                    if (partialLoadingStatusMap.containsKey(shipmentLocationId)) {
                                        boolean isPartialLoaded = partialLoadingStatusMap.get(shipmentLocationId);
                                        if (!isPartialLoaded) {
                                            partialLoadingStatusMap.put(shipmentLocationId, false);
                                        }
                                    } else {
                                        partialLoadingStatusMap.put(shipmentLocationId, false);
                                    }
                                    Logger5.log(TAG,"partial_Crate_02: False , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);

                                } else {
                                    partialLoadingStatusMap.put(shipmentLocationId, true);
                                    Logger5.log(TAG,"partial_Crate_03: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                                }
                            }
                            is_anyItems_loaded = 1;
                        } else {
                            // Loaded at a delivery location: not collected, and marked partial.
                            partialLoadingStatusMap.put(shipmentLocationId, true);
                            Logger5.log(TAG,"partial_Crate: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                            is_anyItems_loaded = 1;
                        }
                    } else if ("UNLOADED".equalsIgnoreCase(crateMaster.getStatusCd())) {
                        // Unloaded units feed UNLOAD and the collected value, whatever the
                        // location type.
                        unloadedAmount = unloadedAmount + (crateMaster.getUnloadedUnits() * crateMaster.getCrateAmount());
                        collectedAmount = collectedAmount + (crateMaster.getUnloadedUnits() * crateMaster.getCrateAmount());

                        // For unloaded new crates, the loaded units, not the unloaded ones, are
                        // added.
                        if(crateMaster.getIsNewCrate() == 1){
                            isNewCrateadded = true;
                            newCrateAmount = (newCreatedCrateMap.containsKey(shipmentLocationId) ? newCreatedCrateMap.get(shipmentLocationId) : 0.0) + (crateMaster.getLoadedUnits() * crateMaster.getCrateAmount());
                            newCreatedCrateMap.put(shipmentLocationId,newCrateAmount);
                        }

                        // A full match keeps the sticky false. A mismatch, or zero or negative
                        // units, marks the location partial.
                        if (crateMaster.getNoOfUnits() > 0) {
                            if (crateMaster.getNoOfUnits() == crateMaster.getUnloadedUnits()) {
                                if (partialLoadingStatusMap.containsKey(shipmentLocationId)) {
                                    boolean isPartialLoaded = partialLoadingStatusMap.get(shipmentLocationId);
                                    if (!isPartialLoaded) {
                                        partialLoadingStatusMap.put(shipmentLocationId, false);
                                    }
                                } else {
                                    partialLoadingStatusMap.put(shipmentLocationId, false);
                                }
                                Logger5.log(TAG,"partial_Unload_Crate_02: False , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);

                            } else {
                                partialLoadingStatusMap.put(shipmentLocationId, true);
                                Logger5.log(TAG,"partial_Unload_Crate_02: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                            }
                        } else {
                            // Zero or negative units mark the location partial when unloaded.
                            partialLoadingStatusMap.put(shipmentLocationId, true);
                            Logger5.log(TAG,"partial_Unload_Crate_05: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);
                        }
                        is_anyItems_unloaded = 1;
                    } else if("PACKED".equalsIgnoreCase(crateMaster.getStatusCd())){
                        // PACKED: partial, with a 0.0 collected entry written below.
                        partialLoadingStatusMap.put(shipmentLocationId, true);
                        Logger5.log(TAG,"partial_Crate: True , ShipmentDetailsId: " + crateMaster.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId + ", ItemQTY: " + crateMaster.getNoOfUnits() + ",  loadedQuantity: " + crateMaster.getLoadedUnits() + ",  loadedAmount: " + loadedAmount);

                    }
                    // Summed per location across its crates. For example, two crates collected at
                    // 20.0 and 15.0 leave 35.0.
                    if (collectedAmountMap.containsKey(shipmentLocationId)) {
                        collectedAmount = collectedAmountMap.get(shipmentLocationId) + collectedAmount;
                        collectedAmountMap.put(shipmentLocationId, collectedAmount);
                    } else {
                        collectedAmountMap.put(shipmentLocationId, collectedAmount);
                    }
                    Logger5.log(TAG,"partial_Crate_partialLoadingStatusMap: " + partialLoadingStatusMap.toString() );
                    Logger5.log(TAG,"partial_Crate_newCreatedCrateMap: " + newCreatedCrateMap.toString() );
                }
            }
        }

        // These log lines show the final state that the calling total method will read.
        Logger5.log(TAG,"partial_LoadingStatusMap_Final_Crate: " + partialLoadingStatusMap.toString() );
        Logger5.log(TAG,"partial_collectedAmountMap_Final_Crate: " + collectedAmountMap.toString());
        Logger5.log(TAG,"partial_totalAmount_Final_Crate: " + totalCrateAmount);
        Logger5.log(TAG,"partial_loadedAmount_Final_Crate: " + loadedAmount);
        Logger5.log(TAG,"partial_unloadedAmount_Final_Crate: " + unloadedAmount);

        crateLoadedUnloadedAmountMap.put("TOTAL", totalCrateAmount);
        crateLoadedUnloadedAmountMap.put("LOAD", loadedAmount);
        crateLoadedUnloadedAmountMap.put("UNLOAD", unloadedAmount);
        crateLoadedUnloadedAmountMap.put("IS_ANY_ITEM_LOADED", is_anyItems_loaded);
        crateLoadedUnloadedAmountMap.put("IS_ANY_ITEM_UNLOADED", is_anyItems_unloaded);

        return crateLoadedUnloadedAmountMap;
    }



    /**
     * Line-item counterpart of getCrateLoadedUnloadedAmount, returning the same five keys: each
     * crate's line items add quantity times item price. It replaces partialLoadingStatusMap,
     * collectedAmountMap and newCreatedLineItemMap. Unlike the crate version, its COD branch also
     * collects loaded items at non-delivery locations and always writes the entry.
     */
    public final Map<String, Double> getLineItemLoadedUnloadedAmount(ArrayList<ShipmentCrateMobileDto> crateItemLists, String status) {
        Logger5.debug(TAG, "PaymentCondition_getLineItemLoadedUnloadedAmount");
        Map<String, Double> resultMap = new HashMap<>();
        double totalAmount = 0.0, loadedAmount = 0.0, unloadedAmount = 0.0, isAnyItemLoaded = 0.0, isAnyItemUnloaded = 0.0;
        // The maps are replaced before the loop so that no earlier call leaks into this result.
        partialLoadingStatusMap = new HashMap<>();
        collectedAmountMap = new HashMap<>();
        newCreatedLineItemMap = new HashMap<>();
        // Crates only group the items here. Their own units and prices are not used.
        for (ShipmentCrateMobileDto crateItem : crateItemLists) {
            Logger5.info(TAG, "partial_LineItem_crateItem: " + crateItem.toString());
            // Each crate's items are walked for quantities, prices and statuses.
            List<ShipmentLineItemDto> lineItems = crateItem.getLineItemListArray();
            Logger5.info(TAG, "partial_LineItem_lineItems: " + lineItems.toString());
            // The location is found by details id and the status argument through
            // findShipmentLocation, not through the lookup that the crate helper uses.
            ShipmentLocationBean shipmentLocation = shipmentRepository.findShipmentLocation(crateItem.getShipmentDetailsId(), status);
            long shipmentLocationId = shipmentLocation.getShipmentLocationId();
            // Items of PREPAID locations are skipped entirely.
            if (!shipmentLocation.getPaymentType().equalsIgnoreCase("PREPAID")) {
                // All-mile: only COP pickups and COD deliveries are counted.
                if (shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)) {
                    Logger5.info(TAG, "partial_LineItem_AllMile");
                    // Per crate, the new-item and collected values start at 0.0 and are written to
                    // the maps once the crate's items are done.
                    if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) && shipmentLocation.getShipmentOrderPaymentType().equalsIgnoreCase("COP")) {
                        Logger5.info(TAG, "partial_LineItem_AllMile_PAYMENT_COP");
                        double newItemAmount = 0.0, collectedAmount = 0.0;
                        for (ShipmentLineItemDto lineItem : lineItems) {
                            Logger5.debug(TAG, "lineItems_StatusCd_PAYMENT_COP: " + lineItem.getStatusCd());
                            // TOTAL uses the ordered quantity, whatever the item's status.
                            totalAmount += lineItem.getItemQuantity() * lineItem.getItemPrice();

                            // Items in a status other than LOADED, UNLOADED or PACKED add only to
                            // TOTAL.
                            if ("LOADED".equalsIgnoreCase(lineItem.getStatusCd())) {
                                loadedAmount += lineItem.getLoadedQuantity() * lineItem.getItemPrice();
                                // New items add their loaded value to this crate's running
                                // new-item amount.
                                if (lineItem.getIsNewItem() == 1) {
                                    isNewItemAdded = true;
                                    newItemAmount += lineItem.getLoadedQuantity() * lineItem.getItemPrice();
                                }
                                // Loaded at a delivery location: marked partial, with nothing
                                // collected.
                                if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                    partialLoadingStatusMap.put(shipmentLocationId, true);
                                    Logger5.debug(TAG, "partial_Loaded_02_F_PAYMENT_COP: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                            + ",  shipmentLocationId: " + shipmentLocationId
                                            + ", ItemQTY: " + lineItem.getItemQuantity()
                                            + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                            + ",  loadedAmount: " + loadedAmount
                                            + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                            + ",  crateItemListsSize: " + crateItemLists.size()
                                            + ", lineItemsSize: " + lineItems.size());
                                } else {
                                    // Loaded at a non-delivery location: the loaded value is
                                    // collected.
                                    collectedAmount += lineItem.getLoadedQuantity() * lineItem.getItemPrice();
                                    // A negative ordered quantity marks the location partial.
                                    // Otherwise the boxed quantities are compared with equals, so
                                    // 3.0 loaded of 3.0 keeps the flag false and 2.0 of 3.0 sets
                                    // it true.
                                    if (lineItem.getItemQuantity() >= 0.0) {
                                        // Sticky as in the crate helper: a match never turns a
                                        // stored true back to false.
                                        if (lineItem.getItemQuantity().equals(lineItem.getLoadedQuantity())) {
                                            if (partialLoadingStatusMap.containsKey(shipmentLocationId)) {
                                                if (!partialLoadingStatusMap.get(shipmentLocationId)) {
                                                    partialLoadingStatusMap.put(shipmentLocationId, false);
                                                }
                                            } else {
                                                partialLoadingStatusMap.put(shipmentLocationId, false);
                                            }
                                            Logger5.debug(TAG, "partial_Loaded_02_PAYMENT_COP: False , ShipmentDetailsId: " + lineItem.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId
                                                    + ", ItemQTY: " + lineItem.getItemQuantity()
                                                    + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                                    + ",  loadedAmount: " + loadedAmount
                                                    + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                                    + ",  crateItemListsSize: " + crateItemLists.size()
                                                    + ", lineItemsSize: " + lineItems.size());
                                        } else {
                                            partialLoadingStatusMap.put(shipmentLocationId, true);
                                            Logger5.debug(TAG, "partial_Loaded_02_PAYMENT_COP: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                                    + ",  shipmentLocationId: " + shipmentLocationId
                                                    + ", ItemQTY: " + lineItem.getItemQuantity()
                                                    + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                                    + ",  loadedAmount: " + loadedAmount
                                                    + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                                    + ",  crateItemListsSize: " + crateItemLists.size()
                                                    + ", lineItemsSize: " + lineItems.size());
                                        }
                                    } else {
                                        // A negative quantity marks the location partial.
                                        partialLoadingStatusMap.put(shipmentLocationId, true);
                                        Logger5.debug(TAG, "partial_Loaded_02_B_PAYMENT_COP: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                                + ",  shipmentLocationId: " + shipmentLocationId
                                                + ", ItemQTY: " + lineItem.getItemQuantity()
                                                + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                                + ",  loadedAmount: " + loadedAmount
                                                + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                                + ",  crateItemListsSize: " + crateItemLists.size()
                                                + ", lineItemsSize: " + lineItems.size());
                                    }
                                }
                                isAnyItemLoaded = 1.0;
                            } else if ("UNLOADED".equalsIgnoreCase(lineItem.getStatusCd())) {
                                // Unloaded items add their unloaded value to UNLOAD and to the
                                // collected value.
                                unloadedAmount += lineItem.getUnloadedQuantity() * lineItem.getItemPrice();
                                // For new items the loaded quantity, not the unloaded one, is
                                // added.
                                if (lineItem.getIsNewItem() == 1) {
                                    isNewItemAdded = true;
                                    newItemAmount += lineItem.getLoadedQuantity() * lineItem.getItemPrice();
                                }
                                collectedAmount += lineItem.getUnloadedQuantity() * lineItem.getItemPrice();
                                // The same sticky rule, comparing the unloaded quantity with the
                                // ordered one.
                                if (lineItem.getItemQuantity() >= 0.0) {
                                    if (lineItem.getItemQuantity().equals(lineItem.getUnloadedQuantity())) {
                                        if (partialLoadingStatusMap.containsKey(shipmentLocationId)) {
                                            if (!partialLoadingStatusMap.get(shipmentLocationId)) {
                                                partialLoadingStatusMap.put(shipmentLocationId, false);
                                            }
                                        } else {
                                            partialLoadingStatusMap.put(shipmentLocationId, false);
                                        }
                                        Logger5.debug(TAG, "partial_Unloaded_02_PAYMENT_COP: False , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                                + ",  shipmentLocationId: " + shipmentLocationId
                                                + ", ItemQTY: " + lineItem.getItemQuantity()
                                                + ",  getUnloadedQuantity: " + lineItem.getUnloadedQuantity()
                                                + ",  unloadedAmount: " + unloadedAmount
                                                + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                                + ",  crateItemListsSize: " + crateItemLists.size()
                                                + ", lineItemsSize: " + lineItems.size());
                                    } else {
                                        partialLoadingStatusMap.put(shipmentLocationId, true);
                                        Logger5.debug(TAG, "partial_Unloaded_02_PAYMENT_COP: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                                + ",  shipmentLocationId: " + shipmentLocationId
                                                + ", ItemQTY: " + lineItem.getItemQuantity()
                                                + ",  getUnloadedQuantity: " + lineItem.getUnloadedQuantity()
                                                + ",  unloadedAmount: " + unloadedAmount
                                                + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                                + ",  crateItemListsSize: " + crateItemLists.size()
                                                + ", lineItemsSize: " + lineItems.size());
                                    }
                                } else {
                                    // A negative ordered quantity marks the location partial.
                                    partialLoadingStatusMap.put(shipmentLocationId, true);
                                    Logger5.debug(TAG, "partial_Unloaded_02_C_PAYMENT_COP: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                            + ",  shipmentLocationId: " + shipmentLocationId
                                            + ", ItemQTY: " + lineItem.getItemQuantity()
                                            + ",  getUnloadedQuantity: " + lineItem.getUnloadedQuantity()
                                            + ",  unloadedAmount: " + unloadedAmount
                                            + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                            + ",  crateItemListsSize: " + crateItemLists.size()
                                            + ", lineItemsSize: " + lineItems.size());
                                }
                                isAnyItemUnloaded = 1.0;
                            } else if ("PACKED".equalsIgnoreCase(lineItem.getStatusCd())) {
                                // PACKED items add nothing but mark the location partial.
                                partialLoadingStatusMap.put(shipmentLocationId, true);
                                Logger5.debug(TAG, "partial_Loaded_02_C_PAYMENT_COP: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                        + ",  shipmentLocationId: " + shipmentLocationId
                                        + ", ItemQTY: " + lineItem.getItemQuantity()
                                        + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                        + ",  loadedAmount: " + loadedAmount
                                        + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                        + ",  crateItemListsSize: " + crateItemLists.size()
                                        + ", lineItemsSize: " + lineItems.size());
                            }
                        }
                        // Written once per crate after its items, adding to what earlier crates of
                        // the same location left.
                        if (collectedAmountMap.containsKey(shipmentLocationId)) {
                            double val = collectedAmountMap.get(shipmentLocationId) + collectedAmount;
                            collectedAmountMap.put(shipmentLocationId, val);
                        } else {
                            collectedAmountMap.put(shipmentLocationId, collectedAmount);
                        }
                        // Entries are written even when no item is new, so a counted location
                        // always has a value, possibly 0.0.
                        if (newCreatedLineItemMap.containsKey(shipmentLocationId)) {
                            double val = newCreatedLineItemMap.get(shipmentLocationId) + newItemAmount;
                            newCreatedLineItemMap.put(shipmentLocationId, val);
                        } else {
                            newCreatedLineItemMap.put(shipmentLocationId, newItemAmount);
                        }
                        Logger5.debug(TAG, "partial_LoadingStatusMap_02_A_PAYMENT_COP: " + partialLoadingStatusMap.toString());
                        Logger5.debug(TAG, "partial_collectedAmountMap_02_A_PAYMENT_COP: " + collectedAmountMap.toString());
                        Logger5.debug(TAG, "partial_totalAmount_02_A_PAYMENT_COP: " + totalAmount);
                        Logger5.debug(TAG, "partial_loadedAmount_02_A_PAYMENT_COP: " + loadedAmount);
                        Logger5.debug(TAG, "partial_unloadedAmount_02_A_PAYMENT_COP: " + unloadedAmount);
                    } else if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) && shipmentLocation.getShipmentOrderPaymentType().equalsIgnoreCase("COD")) {
                        // COD delivery: the same per-item rules as the COP pickup.
                        double newItemAmount = 0.0, collectedAmount = 0.0;
                        for (ShipmentLineItemDto lineItem : lineItems) {
                            Logger5.debug(TAG, "lineItems_StatusCdPAYMENT_COD: " + lineItem.getStatusCd());
                            totalAmount += lineItem.getItemQuantity() * lineItem.getItemPrice();
                            if ("LOADED".equalsIgnoreCase(lineItem.getStatusCd())) {
                                loadedAmount += lineItem.getLoadedQuantity() * lineItem.getItemPrice();
                                if (lineItem.getIsNewItem() == 1) {
                                    isNewItemAdded = true;
                                    newItemAmount += lineItem.getLoadedQuantity() * lineItem.getItemPrice();
                                }
                                // Loaded at a delivery location: partial, with nothing collected,
                                // but it still counts as loaded.
                                if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                    partialLoadingStatusMap.put(shipmentLocationId, true);
                                    Logger5.debug(TAG, "partial_Loaded_02_F_PAYMENT_COD: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                            + ",  shipmentLocationId: " + shipmentLocationId
                                            + ", ItemQTY: " + lineItem.getItemQuantity()
                                            + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                            + ",  loadedAmount: " + loadedAmount
                                            + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                            + ",  crateItemListsSize: " + crateItemLists.size()
                                            + ", lineItemsSize: " + lineItems.size());
                                    // Here the loaded flag is set inside each sub-branch rather
                                    // than after them. The outcome is the same.
                                    isAnyItemLoaded = 1.0;
                                } else {
                                    // Loaded at a non-delivery location: collected. This differs
                                    // from the crate helper's COD branch.
                                    collectedAmount += lineItem.getLoadedQuantity() * lineItem.getItemPrice();
                                    if (lineItem.getItemQuantity() >= 0.0) {
                                        if (lineItem.getItemQuantity().equals(lineItem.getLoadedQuantity())) {
                                            if (partialLoadingStatusMap.containsKey(shipmentLocationId)) {
                                                if (!partialLoadingStatusMap.get(shipmentLocationId)) {
                                                    partialLoadingStatusMap.put(shipmentLocationId, false);
                                                }
                                            } else {
                                                partialLoadingStatusMap.put(shipmentLocationId, false);
                                            }
                                            Logger5.debug(TAG, "partial_Loaded_02_PAYMENT_COD: False , ShipmentDetailsId: " + lineItem.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId
                                                    + ", ItemQTY: " + lineItem.getItemQuantity()
                                                    + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                                    + ",  loadedAmount: " + loadedAmount
                                                    + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                                    + ",  crateItemListsSize: " + crateItemLists.size()
                                                    + ", lineItemsSize: " + lineItems.size());
                                        } else {
                                            partialLoadingStatusMap.put(shipmentLocationId, true);
                                            Logger5.debug(TAG, "partial_Loaded_02_PAYMENT_COD: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                                    + ",  shipmentLocationId: " + shipmentLocationId
                                                    + ", ItemQTY: " + lineItem.getItemQuantity()
                                                    + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                                    + ",  loadedAmount: " + loadedAmount
                                                    + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                                    + ",  crateItemListsSize: " + crateItemLists.size()
                                                    + ", lineItemsSize: " + lineItems.size());
                                        }
                                    } else {
                                        partialLoadingStatusMap.put(shipmentLocationId, true);
                                        Logger5.debug(TAG, "partial_Loaded_02_B_PAYMENT_COD: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                                + ",  shipmentLocationId: " + shipmentLocationId
                                                + ", ItemQTY: " + lineItem.getItemQuantity()
                                                + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                                + ",  loadedAmount: " + loadedAmount
                                                + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                                + ",  crateItemListsSize: " + crateItemLists.size()
                                                + ", lineItemsSize: " + lineItems.size());
                                    }
                                    // Any loaded item sets the flag, partial or not.
                                    isAnyItemLoaded = 1.0;
                                }
                            } else if ("UNLOADED".equalsIgnoreCase(lineItem.getStatusCd())) {
                                // Unloaded items feed UNLOAD and the collected value.
                                unloadedAmount += lineItem.getUnloadedQuantity() * lineItem.getItemPrice();
                                if (lineItem.getIsNewItem() == 1) {
                                    isNewItemAdded = true;
                                    newItemAmount += lineItem.getLoadedQuantity() * lineItem.getItemPrice();
                                }
                                collectedAmount += lineItem.getUnloadedQuantity() * lineItem.getItemPrice();
                                if (lineItem.getItemQuantity() >= 0.0) {
                                    if (lineItem.getItemQuantity().equals(lineItem.getUnloadedQuantity())) {
                                        if (partialLoadingStatusMap.containsKey(shipmentLocationId)) {
                                            if (!partialLoadingStatusMap.get(shipmentLocationId)) {
                                                partialLoadingStatusMap.put(shipmentLocationId, false);
                                            }
                                        } else {
                                            partialLoadingStatusMap.put(shipmentLocationId, false);
                                        }
                                        Logger5.debug(TAG, "partial_Unloaded_02_PAYMENT_COD: False , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                                + ",  shipmentLocationId: " + shipmentLocationId
                                                + ", ItemQTY: " + lineItem.getItemQuantity()
                                                + ",  getUnloadedQuantity: " + lineItem.getUnloadedQuantity()
                                                + ",  unloadedAmount: " + unloadedAmount
                                                + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                                + ",  crateItemListsSize: " + crateItemLists.size()
                                                + ", lineItemsSize: " + lineItems.size());
                                    } else {
                                        partialLoadingStatusMap.put(shipmentLocationId, true);
                                        Logger5.debug(TAG, "partial_Unloaded_02_PAYMENT_COD: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                                + ",  shipmentLocationId: " + shipmentLocationId
                                                + ", ItemQTY: " + lineItem.getItemQuantity()
                                                + ",  getUnloadedQuantity: " + lineItem.getUnloadedQuantity()
                                                + ",  unloadedAmount: " + unloadedAmount
                                                + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                                + ",  crateItemListsSize: " + crateItemLists.size()
                                                + ", lineItemsSize: " + lineItems.size());
                                    }
                                } else {
                                    partialLoadingStatusMap.put(shipmentLocationId, true);
                                    Logger5.debug(TAG, "partial_Unloaded_02_C_PAYMENT_COD: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                            + ",  shipmentLocationId: " + shipmentLocationId
                                            + ", ItemQTY: " + lineItem.getItemQuantity()
                                            + ",  getUnloadedQuantity: " + lineItem.getUnloadedQuantity()
                                            + ",  unloadedAmount: " + unloadedAmount
                                            + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                            + ",  crateItemListsSize: " + crateItemLists.size()
                                            + ", lineItemsSize: " + lineItems.size());
                                }
                                isAnyItemUnloaded = 1.0;
                            } else if ("PACKED".equalsIgnoreCase(lineItem.getStatusCd())) {
                                partialLoadingStatusMap.put(shipmentLocationId, true);
                                Logger5.debug(TAG, "partial_Loaded_02_C_PAYMENT_COD: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                        + ",  shipmentLocationId: " + shipmentLocationId
                                        + ", ItemQTY: " + lineItem.getItemQuantity()
                                        + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                        + ",  loadedAmount: " + loadedAmount
                                        + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                        + ",  crateItemListsSize: " + crateItemLists.size()
                                        + ", lineItemsSize: " + lineItems.size());
                            }
                        }
                        // Unlike the crate helper's COD branch, the entry is written for every
                        // status.
                        if (collectedAmountMap.containsKey(shipmentLocationId)) {
                            double val = collectedAmountMap.get(shipmentLocationId) + collectedAmount;
                            collectedAmountMap.put(shipmentLocationId, val);
                        } else {
                            collectedAmountMap.put(shipmentLocationId, collectedAmount);
                        }


                        // The new-item value is accumulated per location, 0.0 when the crate had
                        // no new item.
                        if (newCreatedLineItemMap.containsKey(shipmentLocationId)) {
                            newCreatedLineItemMap.put(shipmentLocationId, newCreatedLineItemMap.get(shipmentLocationId) + newItemAmount);

                        } else {
                            newCreatedLineItemMap.put(shipmentLocationId, newItemAmount);
                        }

                        Logger5.debug(TAG, "partial_LoadingStatusMap_02_A_PAYMENT_COD: " + partialLoadingStatusMap.toString());
                        Logger5.debug(TAG, "partial_collectedAmountMap_02_A_PAYMENT_COD: " + collectedAmountMap.toString());
                        Logger5.debug(TAG, "partial_totalAmount_02_A_PAYMENT_COD: " + totalAmount);
                        Logger5.debug(TAG, "partial_loadedAmount_02_A_PAYMENT_COD: " + loadedAmount);
                        Logger5.debug(TAG, "partial_unloadedAmount_02_A_PAYMENT_COD: " + unloadedAmount);
                    }
                    // The All-Mile log lines run for every all-mile crate, including those that
                    // matched neither branch.
                    Logger5.debug(TAG, "partial_AllMile_LoadingStatusMap: " + partialLoadingStatusMap.toString());
                    Logger5.debug(TAG, "partial_AllMile_collectedAmountMap: " + collectedAmountMap.toString());
                    Logger5.debug(TAG, "partial_AllMile_totalAmount: " + totalAmount);
                    Logger5.debug(TAG, "partial_AllMile_loadedAmount: " + loadedAmount);
                    Logger5.debug(TAG, "partial_AllMile_unloadedAmount: " + unloadedAmount);

                } else {
                    // Not all-mile: the same rules for every payment type except PREPAID.
                    double newItemAmount = 0.0, collectedAmount = 0.0;
                    for (ShipmentLineItemDto lineItem : lineItems) {
                        Logger5.debug(TAG, "lineItems_StatusCd: " + lineItem.getStatusCd());
                        totalAmount += lineItem.getItemQuantity() * lineItem.getItemPrice();
                        // LOADED items add to LOAD and, when flagged new, to the new-item value.
                        if ("LOADED".equalsIgnoreCase(lineItem.getStatusCd())) {
                            loadedAmount += lineItem.getLoadedQuantity() * lineItem.getItemPrice();
                            if (lineItem.getIsNewItem() == 1) {
                                isNewItemAdded = true;
                                newItemAmount += lineItem.getLoadedQuantity() * lineItem.getItemPrice();
                                Logger5.debug(TAG, "partial_newCreatedLineItemMap_LOADED_A_amountByNewLineItem_New: " + newItemAmount + ",      newCreatedLineItemMap:  " + newCreatedLineItemMap.toString());
                            }
                            // Loaded at a delivery location: partial, with nothing collected.
                            if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                                partialLoadingStatusMap.put(shipmentLocationId, true);
                                Logger5.debug(TAG, "partial_Loaded_02_F: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                        + ",  shipmentLocationId: " + shipmentLocationId
                                        + ", ItemQTY: " + lineItem.getItemQuantity()
                                        + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                        + ",  loadedAmount: " + loadedAmount
                                        + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                        + ",  crateItemListsSize: " + crateItemLists.size()
                                        + ", lineItemsSize: " + lineItems.size());
                                isAnyItemLoaded = 1.0;
                            } else {
                                // Loaded at a non-delivery location: the loaded value is
                                // collected.
                                collectedAmount += lineItem.getLoadedQuantity() * lineItem.getItemPrice();

                                // A negative ordered quantity marks the location partial.
                                // Otherwise full quantities keep the sticky false.
                                if (lineItem.getItemQuantity() >= 0.0) {
                                    if (lineItem.getItemQuantity().equals(lineItem.getLoadedQuantity())) {
                                        if (partialLoadingStatusMap.containsKey(shipmentLocationId)) {
                                            if (!partialLoadingStatusMap.get(shipmentLocationId)) {
                                                partialLoadingStatusMap.put(shipmentLocationId, false);
                                            }
                                        } else {
                                            partialLoadingStatusMap.put(shipmentLocationId, false);
                                        }
                                        Logger5.debug(TAG, "partial_Loaded_02: False , ShipmentDetailsId: " + lineItem.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId
                                                + ", ItemQTY: " + lineItem.getItemQuantity()
                                                + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                                + ",  loadedAmount: " + loadedAmount
                                                + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                                + ",  crateItemListsSize: " + crateItemLists.size()
                                                + ", lineItemsSize: " + lineItems.size());
                                    } else {
                                        partialLoadingStatusMap.put(shipmentLocationId, true);
                                        Logger5.debug(TAG, "partial_Loaded_02: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                                + ",  shipmentLocationId: " + shipmentLocationId
                                                + ", ItemQTY: " + lineItem.getItemQuantity()
                                                + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                                + ",  loadedAmount: " + loadedAmount
                                                + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                                + ",  crateItemListsSize: " + crateItemLists.size()
                                                + ", lineItemsSize: " + lineItems.size());
                                    }
                                } else {
                                    partialLoadingStatusMap.put(shipmentLocationId, true);
                                    Logger5.debug(TAG, "partial_Loaded_02_B: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                            + ",  shipmentLocationId: " + shipmentLocationId
                                            + ", ItemQTY: " + lineItem.getItemQuantity()
                                            + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                            + ",  loadedAmount: " + loadedAmount
                                            + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                            + ",  crateItemListsSize: " + crateItemLists.size()
                                            + ", lineItemsSize: " + lineItems.size());
                                }
                                isAnyItemLoaded = 1.0;
                            }
                        } else if ("UNLOADED".equalsIgnoreCase(lineItem.getStatusCd())) {
                            // Unloaded items add their unloaded value, and new ones add their
                            // loaded value.
                            unloadedAmount += lineItem.getUnloadedQuantity() * lineItem.getItemPrice();
                            if (lineItem.getIsNewItem() == 1) {
                                isNewItemAdded = true;
                                Logger5.debug(TAG, "partial_newCreatedLineItemMap_02_A_amountByNewLineItem_old: " + newItemAmount);
                                newItemAmount += lineItem.getLoadedQuantity() * lineItem.getItemPrice();
                                Logger5.debug(TAG, "partial_newCreatedLineItemMap_02_A_amountByNewLineItem_New: " + newItemAmount + ",      newCreatedLineItemMap:  " + newCreatedLineItemMap.toString());
                            }
                            // Unloaded value is collected at every location type.
                            collectedAmount += lineItem.getUnloadedQuantity() * lineItem.getItemPrice();

                            if (lineItem.getItemQuantity() >= 0.0) {
                                if (lineItem.getItemQuantity().equals(lineItem.getUnloadedQuantity())) {
                                    if (partialLoadingStatusMap.containsKey(shipmentLocationId)) {
                                        if (!partialLoadingStatusMap.get(shipmentLocationId)) {
                                            partialLoadingStatusMap.put(shipmentLocationId, false);
                                        }
                                    } else {
                                        partialLoadingStatusMap.put(shipmentLocationId, false);
                                    }
                                    Logger5.debug(TAG, "partial_Unloaded_02: False , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                            + ",  shipmentLocationId: " + shipmentLocationId
                                            + ", ItemQTY: " + lineItem.getItemQuantity()
                                            + ",  getUnloadedQuantity: " + lineItem.getUnloadedQuantity()
                                            + ",  unloadedAmount: " + unloadedAmount
                                            + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                            + ",  crateItemListsSize: " + crateItemLists.size()
                                            + ", lineItemsSize: " + lineItems.size());
                                } else {
                                    partialLoadingStatusMap.put(shipmentLocationId, true);
                                    Logger5.debug(TAG, "partial_Unloaded_02: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId() + ",  shipmentLocationId: " + shipmentLocationId
                                            + ", ItemQTY: " + lineItem.getItemQuantity()
                                            + ",  getUnloadedQuantity: " + lineItem.getUnloadedQuantity()
                                            + ",  unloadedAmount: " + unloadedAmount
                                            + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                            + ",  crateItemListsSize: " + crateItemLists.size()
                                            + ", lineItemsSize: " + lineItems.size());
                                }
                            } else {
                                partialLoadingStatusMap.put(shipmentLocationId, true);
                                Logger5.debug(TAG, "partial_Unloaded_02_C: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                        + ",  shipmentLocationId: " + shipmentLocationId
                                        + ", ItemQTY: " + lineItem.getItemQuantity()
                                        + ",  getUnloadedQuantity: " + lineItem.getUnloadedQuantity()
                                        + ",  unloadedAmount: " + unloadedAmount
                                        + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                        + ",  crateItemListsSize: " + crateItemLists.size()
                                        + ", lineItemsSize: " + lineItems.size());
                            }
                            isAnyItemUnloaded = 1.0;
                        } else if ("PACKED".equalsIgnoreCase(lineItem.getStatusCd())) {
                            // PACKED items mark the location partial.
                            partialLoadingStatusMap.put(shipmentLocationId, true);
                            Logger5.debug(TAG, "partial_Loaded_02_C: True , ShipmentDetailsId: " + lineItem.getShipmentDetailsId()
                                    + ",  shipmentLocationId: " + shipmentLocationId
                                    + ", ItemQTY: " + lineItem.getItemQuantity()
                                    + ",  loadedQuantity: " + lineItem.getLoadedQuantity()
                                    + ",  loadedAmount: " + loadedAmount
                                    + ",  totalItemAmount: " + lineItem.getItemQuantity() * lineItem.getItemPrice()
                                    + ",  crateItemListsSize: " + crateItemLists.size()
                                    + ", lineItemsSize: " + lineItems.size());
                        }
                    }
                    // Summed per location across crates. For example, 12.0 from one crate and 8.0
                    // from the next leave 20.0.
                    if (collectedAmountMap.containsKey(shipmentLocationId)) {
                        double val = collectedAmountMap.get(shipmentLocationId) + collectedAmount;
                        collectedAmountMap.put(shipmentLocationId, val);
                    } else {
                        collectedAmountMap.put(shipmentLocationId, collectedAmount);
                    }


                    // Accumulated per location like the collected value.
                    if (newCreatedLineItemMap.containsKey(shipmentLocationId)) {
                        double val = newCreatedLineItemMap.get(shipmentLocationId) + newItemAmount;
                        newCreatedLineItemMap.put(shipmentLocationId, val);

                        Logger5.debug(TAG, "partial_newCreatedLineItemMap_02_A_IF: " + newCreatedLineItemMap.toString());
                        Logger5.debug(TAG, "partial_newCreatedLineItemMap_02_A_IF_amountByNewLineItem: " + newItemAmount);
                    } else {
                        newCreatedLineItemMap.put(shipmentLocationId, newItemAmount);
                        Logger5.debug(TAG, "partial_newCreatedLineItemMap_02_A_ELSE: " + newCreatedLineItemMap.toString());

                    }

                    Logger5.debug(TAG, "partial_LoadingStatusMap_02_A: " + partialLoadingStatusMap.toString());
                    Logger5.debug(TAG, "partial_collectedAmountMap_02_A: " + collectedAmountMap.toString());
                    Logger5.debug(TAG, "partial_newCreatedLineItemMap_02_A: " + newCreatedLineItemMap.toString());
                    Logger5.debug(TAG, "partial_totalAmount_02_A: " + totalAmount);
                    Logger5.debug(TAG, "partial_loadedAmount_02_A: " + loadedAmount);
                    Logger5.debug(TAG, "partial_unloadedAmount_02_A: " + unloadedAmount);

                }
            }
        }
        Logger5.debug(TAG, "partial_LoadingStatusMap_Final: " + partialLoadingStatusMap.toString());
        Logger5.debug(TAG, "partial_collectedAmountMap_Final: " + collectedAmountMap.toString());
        Logger5.debug(TAG, "partial_newCreatedLineItemMap_Final: " + newCreatedLineItemMap.toString());
        Logger5.debug(TAG, "partial_totalAmount_Final: " + totalAmount);
        Logger5.debug(TAG, "partial_loadedAmount_Final: " + loadedAmount);
        Logger5.debug(TAG, "partial_unloadedAmount_Final_A: " + unloadedAmount);
        // The five keys that every line-item total method reads.
        resultMap.put("TOTAL", totalAmount);
        resultMap.put("LOAD", loadedAmount);
        resultMap.put("UNLOAD", unloadedAmount);

        resultMap.put("IS_ANY_ITEM_LOADED", isAnyItemLoaded);
        resultMap.put("IS_ANY_ITEM_UNLOADED", isAnyItemUnloaded);
        return resultMap;
    }



    /**
     * Builds the same payment as the online request, saves it as a NEW row in the offline store
     * and returns that row. The callers pass the clubbed flag as isLoad and the bulk flag as
     * isUnload. Either flag sends one entry per location of the amount map, and isLoad alone
     * decides how updateCashCollectedStatus records the payment locally.
     */
    @Override
    public OfflineData requestOfflineCollectedCash(boolean isLoad, boolean isUnload, String paymentSubType,
                                                   String latestTime, int actionId,
                                                   ShipmentLocationBean shipmentLocation,
                                                   long[] shipmentLocationList, long reasonId, String reasonText, JSONObject reposeJsonObject,
                                                   PaymentDetails paymentDetails, boolean isDeliveryFeeAvailable, Map<Long, Double> totalEstimatedDeliveryFeeMap) {

        // Every call ends by saving a row, in both API versions.
        Logger5.log(TAG, "PaymentCondition_offlineCollectedCashCall");

        // Used only by the V1 path, which stores an array of flat entries.
        JSONArray shipmentPaymentDTOsArray = new JSONArray();
        // Filled with the action id, the shipment id, the payload text, the status and the
        // location id before it is saved.
        OfflineData offlineData = new OfflineData();
        // The row is filed under this shipment details id and looked up again with it.
        long shipmentDetailsId = shipmentLocation.getShipmentDetailsId();
        long shipmentLocationId = shipmentLocation.getShipmentLocationId();
        // Starts as the caller's action id. V2 replaces it with a fixed id, which the lookup at
        // the end also uses.
        int storedActionId = actionId;
        // The request payload differs between API versions.
        this.isAPIVersionTwo = featureFlags.hasPropertyValue(NorvaLiaConstants.MOBILE_API_VERSION_KEY, NorvaLiaConstants.API_VERSION);
        try {
            // V2 stores one object that holds the array of payment entries.
            if (isAPIVersionTwo) {
                Logger5.log(TAG, "PaymentCondition_offlineCollectedCashCall_isAPIVersionTwo: Yes");

                JSONObject jsonObject;
                // Clubbed or bulk: entries come from the amount map.
                if (isLoad || isUnload) {

                    // Falls back to the stored amounts of the given locations when no total method
                    // has filled the map.
                    if (collectedAmountMap == null || collectedAmountMap.isEmpty()) {
                        collectedAmountMap = shipmentRepository.getAmountMapByIds(shipmentLocationList);
                    }

                    // Only a null final map is replaced.
                    if (finalcollectedAmountMap == null)
                        finalcollectedAmountMap = shipmentRepository.getAmountMapByIds(shipmentLocationList);


                    // Once the final map has entries it becomes the collected map, so the fee
                    // additions below change both.
                    if (!finalcollectedAmountMap.isEmpty()) {
                        collectedAmountMap = finalcollectedAmountMap;
                        Logger5.log(TAG, "PaymentCondition_offlineCollectedCashCall_collectedAmountMap" + " after_update_02" + collectedAmountMap.toString());

                    }


                    // Fees are added only when the caller says they are available and a fee map is
                    // given.
                    if (isDeliveryFeeAvailable == true) {
                        Logger5.log(TAG, "PaymentCondition_offlineCollectedCashCall_isDeliveryFeeAvailable: " + true);
                        if (totalEstimatedDeliveryFeeMap != null) {
                            Logger5.log(TAG, "PaymentCondition_offlineCollectedCashCall_totalEstimatedDeliveryFeeMap: Yesb");
                            for (Map.Entry<Long, Double> entry : totalEstimatedDeliveryFeeMap.entrySet()) {
                                if (collectedAmountMap.containsKey(entry.getKey()) && collectedAmountMap.get(entry.getKey()) != null) {
                                    collectedAmountMap.put(entry.getKey(), collectedAmountMap.get(entry.getKey()) + entry.getValue());
                                    Logger5.log(TAG, "PaymentCondition_offlineCollectedCashCall_DeliveryFeeMap: " + collectedAmountMap.toString());
                                }
                            }
                        } else {
                            Logger5.log(TAG, "PaymentCondition_offlineCollectedCashCall_totalEstimatedDeliveryFeeMap: Nob");
                        }
                    } else {
                        Logger5.log(TAG, "PaymentCondition_offlineCollectedCashCall_isDeliveryFeeAvailable: " + false);
                    }

                    // The outer object stays empty if the map is null.
                    jsonObject = new JSONObject();
                    // This payload reads mile type, location type, payment mode and cash amount,
                    // where the online one reads order type, delivery type, order payment type and
                    // package value.
                    if (collectedAmountMap != null) {
                        JSONArray jsonArray = new JSONArray();
                        for (Map.Entry<Long, Double> my : collectedAmountMap.entrySet()) {
                            JSONObject jsonObject1 = new JSONObject();
                            // Fetched per map entry.
                            ShipmentLocationBean shipmentLocationBean = shipmentRepository.getShipmentLocation(my.getKey());
                            // All-mile orders: a COP pickup or a COD delivery sends its amount,
                            // the other two combinations send 0.0.
                            if (shipmentLocation.getMileType().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)) {
                                // The bean's own payment mode decides between COP and COD.
                                if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType()) && shipmentLocationBean.getPaymentMode().equalsIgnoreCase("COP")) {
                                    long loadedCount = itemRepository.countByShipmentDetails(new long[]{shipmentLocationBean.getShipmentDetailsId()}, new String[]{"LOADED"});
                                    // The same rule as the online payload, written the other way
                                    // round: without item or crate rights the entry is always
                                    // sent, and with them only when some crate is LOADED.
                                    if (!featureFlags2.hasAccess("ITEM_TYPE_ACCESS") && (!featureFlags2.hasAccess("SINGLE_ITEM_CRATES") && !featureFlags2.hasAccess("MULTIPLE_ITEM_CRATES"))) {

                                        jsonObject1.put("shipmentLocationId", my.getKey());
                                        // A zero or negative amount falls back to the location's
                                        // cash amount. For example, 0.0 with a cash amount of 30.0
                                        // sends 30.0.
                                        if (my.getValue() <= 0) {
                                            jsonObject1.put("actualCashAmount", shipmentLocationBean.getCashAmount());
                                        } else {

                                            jsonObject1.put("actualCashAmount", my.getValue());

                                        }
                                        jsonArray.put(jsonObject1);
                                    } else if (loadedCount > 0L) {
                                        jsonObject1.put("shipmentLocationId", my.getKey());
                                        if (my.getValue() <= 0) {
                                            jsonObject1.put("actualCashAmount", shipmentLocationBean.getCashAmount());
                                        } else {

                                            jsonObject1.put("actualCashAmount", my.getValue());

                                        }
                                        jsonArray.put(jsonObject1);
                                    }
                                } else if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType()) && shipmentLocationBean.getPaymentMode().equalsIgnoreCase("COD")) {
                                    // A COD pickup is recorded with a zero amount.
                                    jsonObject1.put("shipmentLocationId", my.getKey());
                                    jsonObject1.put("actualCashAmount", 0.0);
                                    jsonArray.put(jsonObject1);
                                } else if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType()) && shipmentLocationBean.getPaymentMode().equalsIgnoreCase("COP")) {

                                    jsonObject1.put("shipmentLocationId", my.getKey());
                                    jsonObject1.put("actualCashAmount", 0.0);
                                    jsonArray.put(jsonObject1);
                                } else if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType()) && shipmentLocationBean.getPaymentMode().equalsIgnoreCase("COD")) {
                                    // COD delivery: the same rule, counting UNLOADED crates.
                                    long unloadedCount = itemRepository.countByShipmentDetails(new long[]{shipmentLocationBean.getShipmentDetailsId()}, new String[]{"UNLOADED"});
                                    if (!featureFlags2.hasAccess("ITEM_TYPE_ACCESS") && (!featureFlags2.hasAccess("SINGLE_ITEM_CRATES") && !featureFlags2.hasAccess("MULTIPLE_ITEM_CRATES"))) {

                                        jsonObject1.put("shipmentLocationId", my.getKey());
                                        if (my.getValue() <= 0) {
                                            jsonObject1.put("actualCashAmount", shipmentLocationBean.getCashAmount());
                                        } else {

                                            jsonObject1.put("actualCashAmount", my.getValue());

                                        }
                                        jsonArray.put(jsonObject1);
                                    } else if (unloadedCount > 0L) {
                                        jsonObject1.put("shipmentLocationId", my.getKey());
                                        if (my.getValue() <= 0) {
                                            jsonObject1.put("actualCashAmount", shipmentLocationBean.getCashAmount());
                                        } else {

                                            jsonObject1.put("actualCashAmount", my.getValue());

                                        }
                                        jsonArray.put(jsonObject1);
                                    }
                                }
                            } else {
                                // Not all-mile: always one entry, with the cash-amount fallback
                                // for a zero or negative amount.
                                jsonObject1.put("shipmentLocationId", my.getKey());

                                if (my.getValue() <= 0) {
                                    jsonObject1.put("actualCashAmount", shipmentLocationBean.getCashAmount());
                                } else {

                                    jsonObject1.put("actualCashAmount", my.getValue());

                                }
                                jsonArray.put(jsonObject1);
                            }

                        }
                        // The shared fields are put once on the outer object after the array.
                        jsonObject.put("shipmentPaymentDTOs", jsonArray);


                        // The mismatch reason is sent only with a positive id.
                        if (reasonId > 0) {
                            jsonObject.put("mismatchReasonId", reasonId);
                            jsonObject.put("mismatchReason", reasonText);
                        }
                        jsonObject.put("paymentSubType", paymentSubType);
                        CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, appSession);
                        CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, appSession);
                        // The transaction id and latest time close the V2 object.
                        jsonObject.put("transactionId", paymentDetails.getTransactionId());
                        jsonObject.put("latestTime", latestTime);
                    }
                } else {
                    // Single order: one entry for the passed location, with paymentDetails'
                    // amount.
                    jsonObject = new JSONObject();
                    shipmentDetailsId = shipmentLocation.getShipmentDetailsId();
                    shipmentLocationId = shipmentLocation.getShipmentLocationId();
                    JSONArray jsonArray = new JSONArray();
                    jsonObject.put("shipmentLocationId", shipmentLocationId);
                    // The entry uses paymentDetails' amount, not a map value.
                    jsonObject.put("actualCashAmount", paymentDetails.getAmount());
                    jsonArray.put(jsonObject);
                    // The entry is wrapped in a new outer object, which then gets the shared
                    // fields.
                    jsonObject = new JSONObject();
                    jsonObject.put("shipmentPaymentDTOs", jsonArray);

                    if (reasonId > 0) {
                        jsonObject.put("mismatchReasonId", reasonId);
                        jsonObject.put("mismatchReason", reasonText);
                    }
                    jsonObject.put("paymentSubType", paymentSubType);
                    CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, appSession);
                    CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, appSession);
                    jsonObject.put("transactionId", paymentDetails.getTransactionId());
                    jsonObject.put("latestTime", latestTime);
                }

                // The action id depends on whether the cash is collected at pickup or at delivery.
                if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType())) {
                    // The fixed value set here, not the caller's actionId, is also used to read
                    // the row back.
                    storedActionId = 181;
                    offlineData.setActionId(storedActionId);
                } else {
                    storedActionId = 502;
                    offlineData.setActionId(storedActionId);
                }
                // The row is filed under the shipment details id and carries the payload as JSON
                // text.
                offlineData.setShipmentId(shipmentDetailsId);
                // The stored text is the whole V2 object.
                offlineData.setOfflineData(jsonObject.toString());
                // Records the payment locally after the fees were added, so clubbed orders store
                // amounts that include the fees.
                updateCashCollectedStatus(isLoad, shipmentLocation, paymentDetails, shipmentLocationId, reposeJsonObject);
            } else {
                Logger5.log(TAG, "PaymentCondition_offlineCollectedCashCall_isAPIVersionTwo: No");


                // V1 single order: unlike the clubbed entries, the mismatch fields are always
                // present.
                if (!isLoad && !isUnload) {
                    shipmentDetailsId = shipmentLocation.getShipmentDetailsId();
                    shipmentLocationId = shipmentLocation.getShipmentLocationId();
                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put("shipmentLocationId", shipmentLocationId);
                    jsonObject.put("actualCashAmount", paymentDetails.getAmount());

                    jsonObject.put("path_param_url", "1729");

                    // Sent even when the reason id is 0 or negative.
                    jsonObject.put("mismatchReasonId", reasonId);
                    jsonObject.put("mismatchReason", reasonText);

                    jsonObject.put("paymentSubType", paymentSubType);
                    CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject, appSession);
                    CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject, appSession);
                    jsonObject.put("updatedOnDt", latestTime);
                    shipmentPaymentDTOsArray.put(jsonObject);
                } else {
                    // The same refill and linking as in V2.
                    if (collectedAmountMap == null || collectedAmountMap.isEmpty()) {
                        collectedAmountMap = shipmentRepository.getAmountMapByIds(shipmentLocationList);
                    }

                    if (finalcollectedAmountMap == null)
                        finalcollectedAmountMap = shipmentRepository.getAmountMapByIds(shipmentLocationList);



                    // A non-empty final map replaces the collected map, so both hold the same
                    // amounts.
                    if (finalcollectedAmountMap.isEmpty() == false) {

                        collectedAmountMap = finalcollectedAmountMap;
                        Logger5.log(TAG, "PaymentCondition_onlineCollectedCashCall_collectedAmountMap" + " after_update_03" +  collectedAmountMap.toString());

                    }


                    // The same in-place fee addition as in V2, without the log lines.
                    if (isDeliveryFeeAvailable == true) {
                        if (totalEstimatedDeliveryFeeMap != null) {
                            for (Map.Entry<Long, Double> entry : totalEstimatedDeliveryFeeMap.entrySet()) {
                                if (collectedAmountMap.containsKey(entry.getKey()) && collectedAmountMap.get(entry.getKey()) != null) {
                                    collectedAmountMap.put(entry.getKey(), collectedAmountMap.get(entry.getKey()) + entry.getValue());
                                }
                            }
                        }
                    }

                    // Flat entries, each with its own reason, position and time fields.
                    if (collectedAmountMap != null) {
                        for (Map.Entry<Long, Double> my : collectedAmountMap.entrySet()) {
                            JSONObject jsonObject1 = new JSONObject();
                            ShipmentLocationBean shipmentLocationBean = shipmentRepository.getShipmentLocation(my.getKey());
                            // The same all-mile rules as V2, plus the fixed path_param_url field
                            // per entry.
                            if (shipmentLocation.getMileType().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)) {
                                if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType()) && shipmentLocationBean.getPaymentMode().equalsIgnoreCase("COP")) {
                                    long loadedCount = itemRepository.countByShipmentDetails(new long[]{shipmentLocationBean.getShipmentDetailsId()}, new String[]{"LOADED"});
                                    if (!featureFlags2.hasAccess("ITEM_TYPE_ACCESS") && (!featureFlags2.hasAccess("SINGLE_ITEM_CRATES") && !featureFlags2.hasAccess("MULTIPLE_ITEM_CRATES"))) {

                                        jsonObject1.put("shipmentLocationId", my.getKey());
                                        if (my.getValue() <= 0) {
                                            jsonObject1.put("actualCashAmount", shipmentLocationBean.getCashAmount());
                                        } else {

                                            jsonObject1.put("actualCashAmount", my.getValue());

                                        }
                                        // Every V1 entry carries the same fixed path_param_url
                                        // value.
                                        jsonObject1.put("path_param_url", "1729");

                                        if (reasonId > 0) {
                                            jsonObject1.put("mismatchReasonId", reasonId);
                                            jsonObject1.put("mismatchReason", reasonText);
                                        }

                                        jsonObject1.put("paymentSubType", paymentSubType);
                                        CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject1, appSession);
                                        CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject1, appSession);
                                        jsonObject1.put("updatedOnDt", latestTime);
                                        shipmentPaymentDTOsArray.put(jsonObject1);
                                    } else if (loadedCount > 0L) {
                                        jsonObject1.put("shipmentLocationId", my.getKey());
                                        if (my.getValue() <= 0) {
                                            jsonObject1.put("actualCashAmount", shipmentLocationBean.getCashAmount());
                                        } else {

                                            jsonObject1.put("actualCashAmount", my.getValue());

                                        }

                                        jsonObject1.put("path_param_url", "1729");

                                        if (reasonId > 0) {
                                            jsonObject1.put("mismatchReasonId", reasonId);
                                            jsonObject1.put("mismatchReason", reasonText);
                                        }

                                        jsonObject1.put("paymentSubType", paymentSubType);
                                        CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject1, appSession);
                                        CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject1, appSession);
                                        jsonObject1.put("updatedOnDt", latestTime);
                                        shipmentPaymentDTOsArray.put(jsonObject1);
                                    }
                                } else if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType()) && shipmentLocationBean.getPaymentMode().equalsIgnoreCase("COD")) {
                                    jsonObject1.put("shipmentLocationId", my.getKey());
                                    jsonObject1.put("actualCashAmount", 0.0);

                                    jsonObject1.put("path_param_url", "1729");

                                    if (reasonId > 0) {
                                        jsonObject1.put("mismatchReasonId", reasonId);
                                        jsonObject1.put("mismatchReason", reasonText);
                                    }

                                    jsonObject1.put("paymentSubType", paymentSubType);
                                    CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject1, appSession);
                                    CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject1, appSession);
                                    jsonObject1.put("updatedOnDt", latestTime);
                                    shipmentPaymentDTOsArray.put(jsonObject1);

                                } else if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType()) && shipmentLocationBean.getPaymentMode().equalsIgnoreCase("COP")) {
                                    jsonObject1.put("shipmentLocationId", my.getKey());
                                    jsonObject1.put("actualCashAmount", 0.0);

                                    jsonObject1.put("path_param_url", "1729");

                                    if (reasonId > 0) {
                                        jsonObject1.put("mismatchReasonId", reasonId);
                                        jsonObject1.put("mismatchReason", reasonText);
                                    }

                                    jsonObject1.put("paymentSubType", paymentSubType);
                                    CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject1, appSession);
                                    CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject1, appSession);
                                    jsonObject1.put("updatedOnDt", latestTime);
                                    shipmentPaymentDTOsArray.put(jsonObject1);
                                } else if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType()) && shipmentLocationBean.getPaymentMode().equalsIgnoreCase("COD")) {
                                    long unloadedCount = itemRepository.countByShipmentDetails(new long[]{shipmentLocationBean.getShipmentDetailsId()}, new String[]{"UNLOADED"});
                                    if (!featureFlags2.hasAccess("ITEM_TYPE_ACCESS") && (!featureFlags2.hasAccess("SINGLE_ITEM_CRATES") && !featureFlags2.hasAccess("MULTIPLE_ITEM_CRATES"))) {

                                        jsonObject1.put("shipmentLocationId", my.getKey());
                                        if (my.getValue() <= 0) {
                                            jsonObject1.put("actualCashAmount", shipmentLocationBean.getCashAmount());
                                        } else {

                                            jsonObject1.put("actualCashAmount", my.getValue());

                                        }
                                        jsonObject1.put("path_param_url", "1729");

                                        if (reasonId > 0) {
                                            jsonObject1.put("mismatchReasonId", reasonId);
                                            jsonObject1.put("mismatchReason", reasonText);
                                        }

                                        jsonObject1.put("paymentSubType", paymentSubType);
                                        CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject1, appSession);
                                        CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject1, appSession);
                                        jsonObject1.put("updatedOnDt", latestTime);
                                        shipmentPaymentDTOsArray.put(jsonObject1);
                                    } else if (unloadedCount > 0L) {
                                        jsonObject1.put("shipmentLocationId", my.getKey());
                                        if (my.getValue() <= 0) {
                                            jsonObject1.put("actualCashAmount", shipmentLocationBean.getCashAmount());
                                        } else {

                                            jsonObject1.put("actualCashAmount", my.getValue());

                                        }

                                        jsonObject1.put("path_param_url", "1729");

                                        if (reasonId > 0) {
                                            jsonObject1.put("mismatchReasonId", reasonId);
                                            jsonObject1.put("mismatchReason", reasonText);
                                        }

                                        jsonObject1.put("paymentSubType", paymentSubType);
                                        CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject1, appSession);
                                        CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject1, appSession);
                                        jsonObject1.put("updatedOnDt", latestTime);
                                        shipmentPaymentDTOsArray.put(jsonObject1);
                                    }
                                }
                            } else {
                                // Not all-mile: the map value is sent as it is.
                                jsonObject1.put("shipmentLocationId", my.getKey());
                                jsonObject1.put("actualCashAmount", my.getValue());

                                jsonObject1.put("path_param_url", "1729");

                                if (reasonId > 0) {
                                    jsonObject1.put("mismatchReasonId", reasonId);
                                    jsonObject1.put("mismatchReason", reasonText);
                                }

                                jsonObject1.put("paymentSubType", paymentSubType);
                                CommonUtility.putLatitude(TAG, "latestLatitude", jsonObject1, appSession);
                                CommonUtility.putLongitude(TAG, "latestLongitude", jsonObject1, appSession);
                                jsonObject1.put("updatedOnDt", latestTime);
                                shipmentPaymentDTOsArray.put(jsonObject1);
                            }

                        }
                    }
                }
                // V1 keeps the caller's action id, so storedActionId stays equal to it.
                offlineData.setActionId(actionId);
                offlineData.setShipmentId(shipmentDetailsId);
                // The stored text is the array of flat entries.
                offlineData.setOfflineData(shipmentPaymentDTOsArray.toString());
                updateCashCollectedStatus(isLoad, shipmentLocation, paymentDetails, shipmentLocationId, reposeJsonObject);
            }
            // Every saved row starts as NEW with the location id, which getOfflineData below
            // matches on.
            offlineData.setDataStatus(OfflineData.STATUS_NEW);
            offlineData.setShipmentLocationId(shipmentLocationId);
            // The log line is written only when the save reports success. The lookup below runs
            // either way.
            if (errorReporter.saveOfflineData(offlineData)) {
                Logger5.log(TAG, "PaymentCondition_offlineCollectedCashCall_offlineData_True: ");
                String tagName = "PaymentPresenter : offline CollectedCashCall - for actionId :  " + actionId + " : shipmentLocationId : " + shipmentLocationId;

                String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + tagName;
                NorvaLiaLocationService.Companion.appendToLogFile(context, logMessage, "APICallLogs.txt");
            }
            // The saved row is looked up again with the action id it was saved under and the
            // status NEW. The in-memory object is returned only when a JSONException skips this
            // line.
            return errorReporter.getOfflineData(storedActionId, shipmentDetailsId, OfflineData.STATUS_NEW, shipmentLocationId);
        } catch (JSONException e) {
            // After a JSON error the row is neither saved nor looked up.
            Logger5.logException(e);
        }
        // The in-memory row, without status or location id if the error came before they were set.
        return offlineData;
    }


    /**
     * Bulk line-item counterpart of the crate-load bulk total. Of the non-PREPAID locations, COP
     * all-mile pickups count once any item is loaded and both maps hold them, and locations that
     * are not all-mile count when flagged. shipmentStatus plays no part.
     */
    @Override
    public double getBulkTotalAmountAfterLineItemLoad(String shipmentStatus, long[] shipmentIds, long[] shipmentLocationIds, String loadedStatus) {
        Logger5.info(TAG, "PaymentCondition_getBulkTotalAmountAfterLineItemLoad");
        // The items of all given shipments are pooled, so TOTAL and LOAD cover them all.
        ArrayList<ShipmentCrateMobileDto> itemsToLoad = itemRepository.findByShipmentIds(1, shipmentIds);
        List<ShipmentLocationBean> shipmentLocationBeans = shipmentRepository.getShipmentLocationsByIds(shipmentLocationIds);
        // One helper run; its maps decide which locations count below.
        Map<String, Double> totalAmount = getLineItemLoadedUnloadedAmount(itemsToLoad, loadedStatus);

        double totalCashAmount = 0.0;
        double finalCashAmountForShipment = 0.0;
        boolean anyItemHasAmount = false;
        for (ShipmentLocationBean shipmentLocationBean : shipmentLocationBeans) {
            // PREPAID is read from getPaymentType here.
            if (!shipmentLocationBean.getPaymentType().equalsIgnoreCase("PREPAID")) {
                // All-mile locations count only as COP pickups; every other all-mile location adds
                // nothing.
                if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocationBean.getDeliveryTypeCd()) &&
                        shipmentLocationBean.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE) &&
                        shipmentLocationBean.getShipmentOrderPaymentType().equalsIgnoreCase("COP")) {
                    // All three conditions must hold, so missing map values are never read.
                    if (totalAmount.get("IS_ANY_ITEM_LOADED") == 1 && collectedAmountMap.containsKey(shipmentLocationBean.getShipmentLocationId())
                            && partialLoadingStatusMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {


                        // A partly loaded location takes the collected value.
                        if (partialLoadingStatusMap.get(shipmentLocationBean.getShipmentLocationId())) {
                            finalCashAmountForShipment = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
                            // The leading + is unary and has no effect; this is a plain sum.
                            totalCashAmount = +totalCashAmount + finalCashAmountForShipment;
                        } else if (shipmentLocationBean.getCashAmount() > 0) {
                            // A positive cash amount is used, plus new items. For example, 40.0
                            // plus new items worth 6.0 gives 46.0.
                            if (isNewItemAdded && newCreatedLineItemMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
                                finalCashAmountForShipment = shipmentLocationBean.getCashAmount() + newCreatedLineItemMap.get(shipmentLocationBean.getShipmentLocationId());
                                totalCashAmount = +totalCashAmount + finalCashAmountForShipment;
                                Logger5.debug(TAG, "partial_and_fullUnload_totalCashAmountItem: " + totalCashAmount + ",   newCreatedLineItemMap: " + newCreatedLineItemMap.get(shipmentLocationBean.getShipmentLocationId()) + ",  shipmentItemAMT: " + shipmentLocationBean.getCashAmount());
                                Logger5.debug(TAG, "partial_and_fullUnload_finalCashAmountForShipment_OPT: " + finalCashAmountForShipment);
                            } else {
                                finalCashAmountForShipment = shipmentLocationBean.getCashAmount();
                                totalCashAmount = +totalCashAmount + finalCashAmountForShipment;

                            }
                            // Marks that some location used its cash amount, which allows the
                            // early return below.
                            anyItemHasAmount=true;
                        } else {
                            // No positive cash amount, so the collected value is used.
                            finalCashAmountForShipment = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
                            totalCashAmount = +totalCashAmount + finalCashAmountForShipment;
                        }
                        // Stores this location's own amount.
                        if (finalcollectedAmountMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
                            finalcollectedAmountMap.put(shipmentLocationBean.getShipmentLocationId(), finalCashAmountForShipment);
                        } else {
                            finalcollectedAmountMap.put(shipmentLocationBean.getShipmentLocationId(), finalCashAmountForShipment);
                        }
                        Logger5.debug(TAG, "partial_and_fullLoad_Final_totalCashAmount_02: " + totalCashAmount);
                        Logger5.debug(TAG, "partial_and_fullLoad_Final_finalCashAmountForShipment_07_OPT: " + finalCashAmountForShipment);
                        Logger5.debug(TAG, "partial_and_fullLoad_Final_finalcollectedAmountMap_07_OPT: " + finalcollectedAmountMap.toString());
                    }

                } else {
                    // Locations that are not all-mile need only a partial flag.
                    if (!shipmentLocationBean.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE) && partialLoadingStatusMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {

                        if (partialLoadingStatusMap.get(shipmentLocationBean.getShipmentLocationId())) {
                            finalCashAmountForShipment = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
                            totalCashAmount = +totalCashAmount + finalCashAmountForShipment;
                        } else if (shipmentLocationBean.getCashAmount() > 0) {
                            if (isNewItemAdded && newCreatedLineItemMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
                                finalCashAmountForShipment = shipmentLocationBean.getCashAmount() + newCreatedLineItemMap.get(shipmentLocationBean.getShipmentLocationId());
                                totalCashAmount = +totalCashAmount + finalCashAmountForShipment;
                                Logger5.debug(TAG, "partial_and_fullUnload_totalCashAmountItem: " + totalCashAmount + ",   newCreatedLineItemMap: " + newCreatedLineItemMap.get(shipmentLocationBean.getShipmentLocationId()) + ",  shipmentItemAMTS: " + shipmentLocationBean.getCashAmount());
                                Logger5.debug(TAG, "partial_and_fullUnload_finalCashAmountForShipment_STP: " + finalCashAmountForShipment);
                            } else {
                                finalCashAmountForShipment = shipmentLocationBean.getCashAmount();
                                totalCashAmount = +totalCashAmount + finalCashAmountForShipment;
                            }
                            anyItemHasAmount=true;
                        } else {
                            finalCashAmountForShipment = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
                            totalCashAmount = +totalCashAmount + finalCashAmountForShipment;
                        }
                        if (finalcollectedAmountMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
                            finalcollectedAmountMap.put(shipmentLocationBean.getShipmentLocationId(), finalCashAmountForShipment);
                        } else {
                            finalcollectedAmountMap.put(shipmentLocationBean.getShipmentLocationId(), finalCashAmountForShipment);
                        }
                        Logger5.debug(TAG, "partial_and_fullLoad_Final_totalCashAmount_03: " + totalCashAmount);
                        Logger5.debug(TAG, "partial_and_fullLoad_Final_finalCashAmountForShipment_07_STP: " + finalCashAmountForShipment);
                        Logger5.debug(TAG, "partial_and_fullLoad_Final_finalcollectedAmountMap_07_STP: " + finalcollectedAmountMap.toString());
                    }
                }
            }
        }

        // Example of the middle case: TOTAL 120.0, LOAD 90.0 and a summed 150.0 without a cash
        // amount used give 90.0 - 120.0 + 150.0 = 120.0.
        if (totalAmount.get("IS_ANY_ITEM_LOADED") == 1) {
            // A used cash amount wins if the sum is positive.
            if(anyItemHasAmount && totalCashAmount>0.0)
                return totalCashAmount;
            else if(totalCashAmount>0.0 && totalCashAmount > totalAmount.get("TOTAL"))
                return (totalAmount.get("LOAD") - totalAmount.get("TOTAL") + totalCashAmount);
            else
                return totalAmount.get("LOAD");

        } else {
            // Nothing loaded: the sum is rebuilt from the status rows only.
            double temp = 0.0;
            for (ShipmentLocationBean shipmentLocationBean : shipmentLocationBeans) {
                // A location counts only with no crate that is PACKED, LOADED, UNLOADED or
                // DELIVERED, and with a loaded status row.
                if (!isPackedOrLoaded(shipmentLocationBean.getShipmentDetailsId(), loadedStatus) &&
                        !isUnloadedOrDelivered(shipmentLocationBean.getShipmentDetailsId(), loadedStatus) &&
                        lineItemService.findById(shipmentLocationBean.getShipmentLocationId()).getLoadedStatus() == 1) {


                    // COP all-mile pickups add their cash amount.
                    if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocationBean.getDeliveryTypeCd()) &&
                            shipmentLocationBean.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE) &&
                            shipmentLocationBean.getShipmentOrderPaymentType().equalsIgnoreCase("COP")) {
                        finalCashAmountForShipment = shipmentLocationBean.getCashAmount();
                        temp += finalCashAmountForShipment;
                    } else {
                        // Locations that are not all-mile add their cash amount; other all-mile
                        // locations add nothing.
                        if (!shipmentLocationBean.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)) {
                            finalCashAmountForShipment = shipmentLocationBean.getCashAmount();
                            temp += finalCashAmountForShipment;
                        }
                    }
                } else {
                    temp += 0;
                }
            }
            return temp;
        }
    }



    /**
     * True only when every payment type found for the locations' shipment details is PREPAID, in
     * any case. No details ids gives false.
     */
    @Override
    public boolean isAllPrepaid2(long[] shipmentLocationIds) {

        // Shipment details ids of the given locations.
        List<Long> shipmentDetailsIds = lineItemService.findIds(shipmentLocationIds);
        // Nothing found counts as not prepaid.
        if (shipmentDetailsIds.size() == 0)
            return false;

        // This local map hides the static field of the same name.
        final Map<Long, String> paymentTypeMap = shipmentRepository.getPaymentTypeMap(CommonUtility.toPrimitiveLongArray(shipmentDetailsIds));
        // A null type reads as the string "null" and gives false. A map without entries gives
        // true.
        for (Map.Entry<Long, String> entry : paymentTypeMap.entrySet()) {
            if (!"PREPAID".equalsIgnoreCase(String.valueOf(entry.getValue())))
                return false;
        }
        return true;
    }


    /**
     * Line-item counterpart of the one-location crate-unload total. shipmentLineItemIds is used as
     * the shipment id and shipmentLinesId as the location id. shipmentStatus plays no part.
     */
    @Override
    public double getTotalAmountAfterLineItemUnload(String shipmentStatus, long shipmentLineItemIds, long shipmentLinesId, String loadedStatus) {
        Logger5.info(TAG, "PaymentCondition_getTotalAmountAfterLineItemUnload");
        // Crates of the shipment, whose line items the helper walks.
        ArrayList<ShipmentCrateMobileDto> itemsToUnload = itemRepository.findByShipmentId(2, shipmentLineItemIds);
        ShipmentLocationBean shipmentLocationBean = shipmentRepository.getShipmentLocationById(shipmentLinesId);
        // Refills the maps for this shipment's items only.
        Map<String, Double> totalAmount = getLineItemLoadedUnloadedAmount(itemsToUnload, loadedStatus);
        double totalCashAmount = 0.0;
        double finalCashAmountForShipment = 0.0;
        boolean anyItemHasAmount = false;

        // Only a location that the helper flagged gets a location total.
        if (partialLoadingStatusMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {

            // A partly unloaded location takes the value of its unloaded items.
            if (partialLoadingStatusMap.get(shipmentLocationBean.getShipmentLocationId())) {
                finalCashAmountForShipment = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
                totalCashAmount = +totalCashAmount + finalCashAmountForShipment;
                Logger5.debug(TAG, "partial_and_fullUnload_totalCashAmountItem_If_shu: " + totalCashAmount + ",   newCreatedLineItemMap: " + newCreatedLineItemMap.get(shipmentLocationBean.getShipmentLocationId()) + ",  shipmentItemAMT: " + shipmentLocationBean.getCashAmount());
            } else if (shipmentLocationBean.getCashAmount() > 0) {
                // A positive cash amount is used, plus new items, and marks that it was applied.
                if (isNewItemAdded && newCreatedLineItemMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
                    finalCashAmountForShipment = shipmentLocationBean.getCashAmount() + newCreatedLineItemMap.get(shipmentLocationBean.getShipmentLocationId());
                    totalCashAmount = +totalCashAmount + finalCashAmountForShipment;
                    anyItemHasAmount = true;
                    Logger5.debug(TAG, "partial_and_fullUnload_totalCashAmountItem_OKOKOK: " + totalCashAmount + ",   newCreatedLineItemMap: " + newCreatedLineItemMap.get(shipmentLocationBean.getShipmentLocationId()) + ",  shipmentItemAMT: " + shipmentLocationBean.getCashAmount());
                } else {
                    finalCashAmountForShipment = shipmentLocationBean.getCashAmount();
                    totalCashAmount = +totalCashAmount + finalCashAmountForShipment;
                    anyItemHasAmount = true;
                }

            } else {
                // No positive cash amount, so the collected value is used.
                finalCashAmountForShipment = collectedAmountMap.get(shipmentLocationBean.getShipmentLocationId());
                totalCashAmount = +totalCashAmount + finalCashAmountForShipment;
            }
            if (finalcollectedAmountMap.containsKey(shipmentLocationBean.getShipmentLocationId())) {
                finalcollectedAmountMap.put(shipmentLocationBean.getShipmentLocationId(), finalCashAmountForShipment);
            } else {
                finalcollectedAmountMap.put(shipmentLocationBean.getShipmentLocationId(), finalCashAmountForShipment);
            }
            Logger5.debug(TAG, "partial_and_fullLoad_Final_totalCashAmount_04: " + totalCashAmount);
            Logger5.debug(TAG, "partial_and_fullLoad_Final_finalcollectedAmountMap_04: " + finalcollectedAmountMap.toString());
        }
        // With something unloaded, the same three-way result as the crate version.
        if (totalAmount.get("IS_ANY_ITEM_UNLOADED") == 1) {
            Logger5.debug(TAG, "partial_and_fullUnload_Final_totalCashAmount_Parent: " + anyItemHasAmount);


            // A used cash amount is returned if positive.
            if (anyItemHasAmount && totalCashAmount > 0.0) {
                Logger5.debug(TAG, "partial_and_fullUnload_Final_totalCashAmount_IF_A: " + totalCashAmount);
                return totalCashAmount;
            }
            // Only logged; the menu check does not change the result.
            Logger5.debug(TAG, "partial_and_fullUnload_Final_totalCashAmount_Condition: " + (!featureFlags2.hasMenuAccess("ADD_CRATES_ITEMS") || totalCashAmount > totalAmount.get("TOTAL")));
            // Example: TOTAL 40.0, UNLOAD 25.0 and a total of 55.0 give 25.0 - 40.0 + 55.0 = 40.0.
            if (totalCashAmount > 0.0 && totalCashAmount > totalAmount.get("TOTAL")) {
                Logger5.debug(TAG, "partial_and_fullUnload_Final_totalCashAmount_P: " + (totalAmount.get("UNLOAD") - totalAmount.get("TOTAL") + totalCashAmount));
                return (totalAmount.get("UNLOAD") - totalAmount.get("TOTAL") + totalCashAmount);
            } else {
                Logger5.debug(TAG, "partial_and_fullUnload_Final_totalCashAmount_ReturnELse: " + totalAmount.get("UNLOAD"));
                return totalAmount.get("UNLOAD");
            }
        } else {
            // Nothing unloaded: the cash amount only with no crate PACKED, LOADED, UNLOADED or
            // DELIVERED and an unloaded status row.
            if (!isPackedOrLoaded(shipmentLineItemIds, loadedStatus) && !isUnloadedOrDelivered(shipmentLineItemIds, loadedStatus) && lineItemService.findById(shipmentLocationBean.getShipmentLocationId()).getUnloadedStatus() == 1) {
                return shipmentLocationBean.getCashAmount();
            } else {
                return 0.0;
            }
        }

    }


    /**
     * True only when the UNLOAD menu entry is granted and its mandatory flag is Y, in any case.
     */
    @Override
    public boolean isUnloadMandatory() {
        Logger5.info(TAG, "PaymentCondition_isUnloadMandatory");
        // The second lookup runs only after the access check passes, through short-circuit
        // evaluation.
        return featureFlags2.hasMenuAccess("UNLOAD") &&
                featureFlags2.getMenuAccessByName("UNLOAD").isMandatoryFl().equalsIgnoreCase("Y");
    }





    /**
     * Asks the server for the state of a location's payment and maps the answer to the status
     * dialog. On success from the gateway named in the body of the scan-payment request, it first
     * hands the transaction id, amount and mode to the view. The shipmentId argument is sent as
     * the shipmentLocationId query parameter.
     */
    @Override
    public void verifyTrueMoneyPayment(long shipmentId) {
        Logger5.info(TAG, "trueMoneyApiCall_Verify_call");
        // Without a network: a warning snackbar and no request.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            paymentView.showSnackbar(CommonUtility.getLocalizedString("network_error", context.getString(R.string.network_error), errorHandler),
                    SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0);
            return;
        }


        // The location id goes only in the query string; the body is empty.
        Uri.Builder builders = Uri.parse(ApiEndpoints.PAYMENT_VERIFY_URL).buildUpon();
        builders.appendQueryParameter("shipmentLocationId", String.valueOf(shipmentId));
        String urlFinal = builders.build().toString();
        Logger5.info(TAG, "trueMoneyApiCall_Verify_bodyData_PaymentVerfyURL: " + urlFinal);

        // Logged to APICallLogs.txt; logging failures are caught.
        try {
            String message = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : ApiCall_Verify: shipmentId = " + shipmentId+ ",  SEND_shipmentId = " + urlFinal;
            NorvaLiaLocationService.Companion companion = NorvaLiaLocationService.Companion;
            companion.appendToLogFile(context, message, "APICallLogs.txt");
        } catch (Exception ex) {
            Logger5.exception(ex);
        }

        // Asynchronous; the listener handles the reply or the error.
        apiClient.sendRequest(2, true, urlFinal, "", new ApiResponseListener() {

            @Override
            public void onSuccess(JSONObject response) {
                Logger5.info(TAG, "trueMoneyApiCall_Verify_onSuccess: " + response.toString());
                try {
                    String message = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : apiCallTrueMoney_verify_onSuccess: JSONObject= " + response.toString();
                    NorvaLiaLocationService.Companion companion = NorvaLiaLocationService.Companion;
                    companion.appendToLogFile(context, message, "APICallLogs.txt");
                } catch (Exception ex) {
                    Logger5.exception(ex);
                }
                // Lenient parsing, as in the scan-payment request.
                PaymentApiResponse data = new GsonBuilder()
                        .setLenient()
                        .create()
                        .fromJson(response.toString(), PaymentApiResponse.class);
                // A status other than 200 shows the generic failure dialog.
                if (data.getStatus() == 200) {
                    // Missing data shows the generic failure dialog.
                    if (data.getData() != null) {
                        // An empty or null payment status shows the generic failure dialog.
                        if (!TextUtils.isEmpty(data.getData().getPaymentStatus()) && !(data.getData().getPaymentStatus().equalsIgnoreCase(""))) {
                            Logger5.info(TAG, "trueMoneyApiCall_Verify_onSuccess_PaymentStatus: " + data.getData().getPaymentStatus());
                            // Compared without regard to case: FAILED, In Progress, Pending and
                            // success. Any other text shows nothing.
                            if (data.getData().getPaymentStatus().equalsIgnoreCase("FAILED")) {
                                paymentView.showPaymentStatusDialog(data.getData(), "FAILED", "", "", null);
                            } else if (data.getData().getPaymentStatus().equalsIgnoreCase("In Progress")) {
                                paymentView.showPaymentStatusDialog(data.getData(), "In Progress", data.getData().getMessage(), "", null);
                            } else if (data.getData().getPaymentStatus().equalsIgnoreCase("Pending")) {
                                paymentView.showPaymentStatusDialog(data.getData(), "Pending", data.getData().getMessage(), "", null);
                            } else if (data.getData().getPaymentStatus().equalsIgnoreCase("success")) {
                                try {
                                    // The view fields are set only for that gateway. The success
                                    // dialog below shows for any gateway.
                                    if (data.getData().getPaymentGateway() != null && data.getData().getPaymentGateway().equalsIgnoreCase("TRUE_MONEY")) {
                                        // An empty transaction id leaves the view unchanged and
                                        // writes a log line instead.
                                        if (!TextUtils.isEmpty(data.getData().getTransactionId()) && !(data.getData().getTransactionId().equalsIgnoreCase(""))) {
                                            paymentView.setTransactionId(data.getData().getTransactionId());
                                            Logger5.info(TAG, " If case - setTransactionId is executed sent value = " + data.getData().getTransactionId());
                                        } else {
                                            String message = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + TAG + " : getTransactionId is null or Empty";
                                            NorvaLiaLocationService.Companion companion = NorvaLiaLocationService.Companion;
                                            companion.appendToLogFile(context, message, "APICallLogs.txt");
                                        }
                                        // The same for the request amount.
                                        if (!TextUtils.isEmpty(data.getData().getRequestAmount()) && !(data.getData().getRequestAmount().equalsIgnoreCase(""))) {
                                            paymentView.setCollectedAmount(data.getData().getRequestAmount());
                                            Logger5.info(TAG, " If case - setCollectedAmount is executed sent value = " + data.getData().getRequestAmount());
                                        } else {
                                            String message = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + TAG + ": getRequestAmount is null or Empty";
                                            NorvaLiaLocationService.Companion companion = NorvaLiaLocationService.Companion;
                                            companion.appendToLogFile(context, message, "APICallLogs.txt");
                                        }


                                        // The payment mode is set whenever the gateway matches,
                                        // even if the id or amount was empty.
                                        paymentView.setPaymentMode("TrueMoney");
                                    }
                                } catch (Exception e) {
                                    Logger5.exception(e);
                                }

                                // Shown after the field updates, with the request amount as the
                                // dialog's amount text.
                                paymentView.showPaymentStatusDialog(data.getData(), "success", data.getData().getMessage(), data.getData().getRequestAmount(), null);
                            }
                        } else {
                            // Logged before the dialog; logging failures are caught.
                            try {
                                String message = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : ApiCall_Verify: getPaymentStatus not found ";
                                NorvaLiaLocationService.Companion companion = NorvaLiaLocationService.Companion;
                                companion.appendToLogFile(context, message, "APICallLogs.txt");
                            } catch (Exception ex) {
                                Logger5.exception(ex);
                            }
                            Logger5.info(TAG, "trueMoneyApiCall_Verify_error: getPaymentStatus not found ");
                            // A missing status, missing data and a non-200 status all show the
                            // same generic failure dialog.
                            paymentView.showPaymentStatusDialog(null, "ErrorFailed", "Something went wrong", "", null);
                        }
                    } else {
                        try {
                            String message = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : ApiCall_Verify: {Data}_not_found";
                            NorvaLiaLocationService.Companion companion = NorvaLiaLocationService.Companion;
                            companion.appendToLogFile(context, message, "APICallLogs.txt");
                        } catch (Exception ex) {
                            Logger5.exception(ex);
                        }
                        Logger5.info(TAG, "trueMoneyApiCall_Verify_error: Data_not_found ");
                        paymentView.showPaymentStatusDialog(null, "ErrorFailed", "Something went wrong", "", null);
                    }
                } else {
                    try {
                        String message = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : ApiCall_Verify: getStatus_is_not_200";
                        NorvaLiaLocationService.Companion companion = NorvaLiaLocationService.Companion;
                        companion.appendToLogFile(context, message, "APICallLogs.txt");
                    } catch (Exception ex) {
                        Logger5.exception(ex);
                    }
                    Logger5.info(TAG, "trueMoneyApiCall_Verify_error: getStatus_is_not_200 ");
                    // The same generic dialog for a non-200 status.
                    paymentView.showPaymentStatusDialog(null, "ErrorFailed", "Something went wrong", "", null);
                }
            }

            @Override
            public void onError(ApiError error) {
                Logger5.info(TAG, "trueMoneyApiCall_Verify_error: " + error.toString());
                Logger5.info(TAG, "trueMoneyApiCall_Verify_errorMessage: " + (error.getErrorMessage()).toString());
                String message = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : apiCallTrueMoney_verify_APIError: msg= " + (error.getErrorMessage()).toString();
                NorvaLiaLocationService.Companion companion = NorvaLiaLocationService.Companion;
                companion.appendToLogFile(context, message, "APICallLogs.txt");
                // The toast shows for every error, before the dialog.
                CommonUtility.showErrorToast(TAG, context, error, errorHandler);

                // Matched on error.toString(); a timeout gets its own dialog.
                if (error.toString().contains("TimeoutError")) {
                    Logger5.info(TAG, "trueMoneyApiCall_DialogForTimeOut");
                    try {
                         String message1 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : apiCallTrueMoney_verify_APIError: show timeout TimeoutError";
                        companion.appendToLogFile(context, message1, "APICallLogs.txt");
                    } catch (Exception ex) {
                        Logger5.exception(ex);
                    }
                    paymentView.showPaymentStatusDialog(null, "TimeoutError", "", "", null);
                } else {
                    Logger5.info(TAG, "trueMoneyApiCall_DialogForFailed");
                    try {
                        String message1 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : apiCallTrueMoney_verify_APIError: show error failed ErrorFailed";
                        companion.appendToLogFile(context, message1, "APICallLogs.txt");
                    } catch (Exception ex) {
                        Logger5.exception(ex);
                    }
                    // Every other error shows its message in the failure dialog.
                    paymentView.showPaymentStatusDialog(null, "ErrorFailed", error.getErrorMessage().toString(), "", null);
                }
            }
        });
    }


    /**
     * Injected alongside errorHandler with the same type.
     */
    @Inject
    LabelsRepository labelsRepository;

    /**
     * Read only for pending offline rows by isOfflineMode and isShipmentCollected. The payment
     * rows themselves go through errorReporter.
     */
    @Inject
    OfflineRepository offlineRepository;

    @Inject
    ReasonsRepository reasonsRepository;

    /**
     * Bulk crate-load total. For non-PREPAID locations returned by findByIds with the given status
     * list, COP all-mile pickups count once any crate is loaded and both maps hold them, and
     * locations that are not all-mile count when flagged. Each counted location's amount goes to
     * finalcollectedAmountMap, and the LOAD/TOTAL rule of the other load totals picks the result.
     */
    @Override
    public double getBulkTotalAmountAfterCrateLoad(long[] shipmentLocationIds, long[] shipmentOrderIds, String loginId) {
        Logger5.trace(TAG, "PaymentCondition_getBulkTotalAmountAfterCrateLoad");
        double totalShipmentAmount = 0;
        ArrayList<ShipmentCrateMobileDto> shipmentCrateSimpleEntities;
        Map<String, Double> mapData;
        // Crates are looked up with the shipmentLocationIds array.
        shipmentCrateSimpleEntities = itemRepository.findByShipmentIds(1, shipmentLocationIds);
        // The status list string and the two flags are passed to the repository as they are.
        List<ShipmentLocationBean> mobileShipmentDtoList = shipmentRepository.findByIds(shipmentLocationIds, "('PACKED','LOADED','UNLOADED')", true, false, loginId);
        // loginId is the helper's lookup argument and, later, the unused argument of
        // isPackedOrLoaded.
        mapData = getCrateLoadedUnloadedAmount(shipmentCrateSimpleEntities, loginId);
        // True once some location used its cash amount.
        boolean isTotalForShipUpdated = false;
        // The current location's own amount, stored in finalcollectedAmountMap.
        double finalShipTotForUnload = 0.0;
        for (ShipmentLocationBean mobileShipmentDto : mobileShipmentDtoList) {
            // PREPAID is read from getPaymentType.
            if (!mobileShipmentDto.getPaymentType().equalsIgnoreCase("PREPAID")) {
                // All-mile locations count only as COP pickups.
                if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(mobileShipmentDto.getDeliveryTypeCd()) &&
                        mobileShipmentDto.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE) &&
                        mobileShipmentDto.getShipmentOrderPaymentType().equalsIgnoreCase("COP")) {
                    // The pickup branch needs something loaded and both map entries.
                    if (mapData.get("IS_ANY_ITEM_LOADED") == 1) {
                        if (collectedAmountMap.containsKey(mobileShipmentDto.getShipmentLocationId())) {
                            if (partialLoadingStatusMap.containsKey(mobileShipmentDto.getShipmentLocationId())) { //condition need for partial loading in PICKUP

                                // A partly loaded location takes the collected value.
                                if (partialLoadingStatusMap.get(mobileShipmentDto.getShipmentLocationId())) {
                                    totalShipmentAmount += collectedAmountMap.get(mobileShipmentDto.getShipmentLocationId());
                                    finalShipTotForUnload = collectedAmountMap.get(mobileShipmentDto.getShipmentLocationId());
                                } else {
                                    // A positive cash amount is used, plus new crates. For
                                    // example, 70.0 plus a new crate worth 15.0 gives 85.0.
                                    if (mobileShipmentDto.getCashAmount() > 0) {

                                        // to check if new crate is added in partial loading condition then add new crate amount with shipment amount
                                        if (isNewCrateadded && newCreatedCrateMap.containsKey(mobileShipmentDto.getShipmentLocationId())) {
                                            finalShipTotForUnload = mobileShipmentDto.getCashAmount() + newCreatedCrateMap.get(mobileShipmentDto.getShipmentLocationId());
                                            totalShipmentAmount += finalShipTotForUnload;
                                            Logger5.e(TAG, "partial_and_fullUnload_totalCashAmount: " + totalShipmentAmount + ",   newCrateMapAmt: " + newCreatedCrateMap.get(mobileShipmentDto.getShipmentLocationId()) + ",  shipmentAMT: " + mobileShipmentDto.getCashAmount());
                                            Logger5.e(TAG, "partial_and_fullUnload_finalCashAmountForShipment: " + finalShipTotForUnload);

                                        } else {
                                            totalShipmentAmount += mobileShipmentDto.getCashAmount();
                                            finalShipTotForUnload = mobileShipmentDto.getCashAmount();
                                        }

                                        // Allows the early return of the summed amount below.
                                        isTotalForShipUpdated = true;
                                    } else {
                                        totalShipmentAmount += collectedAmountMap.get(mobileShipmentDto.getShipmentLocationId());
                                        finalShipTotForUnload = collectedAmountMap.get(mobileShipmentDto.getShipmentLocationId());
                                    }
                                }
                                // Stores this location's own amount.
                                if (finalcollectedAmountMap.containsKey(mobileShipmentDto.getShipmentLocationId())) {
                                    finalcollectedAmountMap.put(mobileShipmentDto.getShipmentLocationId(), finalShipTotForUnload);
                                } else {
                                    finalcollectedAmountMap.put(mobileShipmentDto.getShipmentLocationId(), finalShipTotForUnload);
                                }
                                Logger5.e(TAG, "partial_and_fullLoad_Final_totalCashAmount_07: " + totalShipmentAmount);
                                Logger5.e(TAG, "partial_and_fullLoad_Final_finalCashAmountForShipment_07: " + finalShipTotForUnload);
                                Logger5.e(TAG, "partial_and_fullLoad_Final_finalcollectedAmountMap_07: " + finalcollectedAmountMap.toString());
                            }
                        }
                    }
                } else if (!mobileShipmentDto.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)) {
                    // Locations that are not all-mile need only a partial flag.
                    if (partialLoadingStatusMap.containsKey(mobileShipmentDto.getShipmentLocationId())) {
                        if (partialLoadingStatusMap.get(mobileShipmentDto.getShipmentLocationId())) {
                            finalShipTotForUnload = collectedAmountMap.get(mobileShipmentDto.getShipmentLocationId());
                            totalShipmentAmount += finalShipTotForUnload;

                        } else {
                            // The same cash-amount choice as the pickup branch.
                            if (mobileShipmentDto.getCashAmount() > 0) {
                                // to check if new crate is added in partial loading condition then add new crate amount with shipment amount
                                if (isNewCrateadded && newCreatedCrateMap.containsKey(mobileShipmentDto.getShipmentLocationId())) {
                                    finalShipTotForUnload = mobileShipmentDto.getCashAmount() + newCreatedCrateMap.get(mobileShipmentDto.getShipmentLocationId());
                                    totalShipmentAmount += finalShipTotForUnload;
                                    Logger5.e(TAG, "partial_and_fullUnload_totalCashAmount: " + totalShipmentAmount + ",   newCrateMapAmt: " + newCreatedCrateMap.get(mobileShipmentDto.getShipmentLocationId()) + ",  shipmentAMT: " + mobileShipmentDto.getCashAmount());


                                } else {
                                    finalShipTotForUnload = mobileShipmentDto.getCashAmount();
                                    totalShipmentAmount += finalShipTotForUnload;

                                }

                                isTotalForShipUpdated = true;
                            } else {
                                // No positive cash amount, so the collected value is used.
                                finalShipTotForUnload = collectedAmountMap.get(mobileShipmentDto.getShipmentLocationId());
                                totalShipmentAmount += finalShipTotForUnload;

                            }
                        }

                        if (finalcollectedAmountMap.containsKey(mobileShipmentDto.getShipmentLocationId())) {
                            // Like the pickup branch, this stores this shipment's own amount.
                            finalcollectedAmountMap.put(mobileShipmentDto.getShipmentLocationId(), finalShipTotForUnload);
                        } else {
                            finalcollectedAmountMap.put(mobileShipmentDto.getShipmentLocationId(), finalShipTotForUnload);
                        }
                        Logger5.e(TAG, "partial_and_fullLoad_Final_totalCashAmount_08: " + totalShipmentAmount);
                        Logger5.e(TAG, "partial_and_fullLoad_Final_finalcollectedAmountMap_08: " + finalcollectedAmountMap.toString());
                    }
                }
            }
        }
        // Example of the middle case: TOTAL 200.0, LOAD 150.0 and a summed 260.0 give 150.0 -
        // 200.0 + 260.0 = 210.0.
        if (mapData.get("IS_ANY_ITEM_LOADED") == 1) {
            // A used cash amount wins when the sum is positive.
            if (isTotalForShipUpdated && totalShipmentAmount > 0) {
                return totalShipmentAmount;
            }
            // The sum exceeds the crate value: LOAD plus the excess.
            if (totalShipmentAmount > 0 && totalShipmentAmount > mapData.get("TOTAL")) {
                double tempAmount = mapData.get("LOAD") - mapData.get("TOTAL");
                totalShipmentAmount = tempAmount + totalShipmentAmount;
                return totalShipmentAmount;
            } else {
                return mapData.get("LOAD");
            }

        } else {
            // Nothing loaded: the sum is reset and rebuilt from the status rows.
            totalShipmentAmount = 0;
            for (ShipmentLocationBean mobileShipmentDto : mobileShipmentDtoList) {
                // Any PACKED or LOADED crate of the shipment excludes the location.
                if (!isPackedOrLoaded(mobileShipmentDto.getShipmentDetailsId(), loginId)) {
                    ShipmentStatus dbShipment = lineItemService.findById(mobileShipmentDto.getShipmentLocationId());
                    if (dbShipment.getLoadedStatus() == 1) {
                        if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(mobileShipmentDto.getDeliveryTypeCd()) && mobileShipmentDto.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE) &&
                                mobileShipmentDto.getShipmentOrderPaymentType().equalsIgnoreCase("COP")) {
                            totalShipmentAmount += mobileShipmentDto.getCashAmount();
                        } else if (!mobileShipmentDto.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)) {
                            totalShipmentAmount += mobileShipmentDto.getCashAmount();
                        }
                    }
                } else totalShipmentAmount += 0;

            }
        }
        // 0 when nothing qualified.
        return totalShipmentAmount;
    }

    @Override
    public int getShipmentCount() {
        return bulkShipmentStatus.getShipmentCount();
    }

    /**
     * The same repository call as getShipmentLocation.
     */
    @Override
    public ShipmentLocationBean getShipmentLocationById(long shipmentLocationId) {
        return shipmentRepository.getShipmentLocationById(shipmentLocationId);
    }

    @Override
    public int getStatusCode() {
        return bulkShipmentStatus.getStatusCode();
    }

    @Override
    public void updateBulkPaymentForShipments(boolean status, String paymentMode, long[] shipmentLocationIds, String reference, String comment, JSONObject extraData) {
        lineItemService.updateBulkPaymentForShipments(bulkShipmentStatus.getShipmentsFor(shipmentLocationIds), status, paymentMode, shipmentLocationIds, reference, comment, extraData);
    }

    /**
     * The same repository call as getShipmentLocationById.
     */
    @Override
    public ShipmentLocationBean getShipmentLocation(long shipmentLocationId) {
        return shipmentRepository.getShipmentLocationById(shipmentLocationId);
    }

    /**
     * The status row with the loaded and unloaded flags that the fallback branches of the totals
     * read.
     */
    @Override
    public ShipmentStatus getShipmentStatus(long shipmentLocationId) {
        return lineItemService.findById(shipmentLocationId);
    }

    /**
     * Either condition is enough. This uses isNetworkAvailable, while isShipmentCollected uses
     * isConnectedToNetwork.
     */
    @Override
    public boolean isOfflineMode(long shipmentLocationId) {
        return offlineRepository.hasPendingSync(shipmentLocationId) || !CommonUtility.isNetworkAvailable(context);
    }

    /**
     * Sums over the ids set by setShipmentLocationIds, so that setter must run first.
     */
    @Override
    public double getTotalAmount() {
        return lineItemService.sumAmount(shipmentLocationIds);
    }

    /**
     * Passes straight to the location DAO. Here the fourth argument is a payment mode, where
     * collectSingleShipmentPayment passes a delivery type.
     */
    @Override
    public void updatePayment(long shipmentLocationId, double amount, boolean status, String paymentMode, String reference, String comment, JSONObject extraData) {
        lineItemService.updatePayment(shipmentLocationId, amount, status, paymentMode, reference, comment, extraData);
    }

    /**
     * Over the ids set by setShipmentLocationIds.
     */
    @Override
    public double getPaidAmount() {
        return lineItemService.sumAmountByIds(shipmentLocationIds);
    }

    @Override
    public void updateBulkPayment(boolean status, String paymentMode, String reference, String comment, JSONObject extraData) {
        lineItemService.updateBulkPayment(bulkShipmentStatus.getAllShipments(), status, paymentMode, reference, comment, extraData);
    }

    // Static accessors the callbacks above use for this class's private members.
    static String getTag() {
        // Package-private accessors, so the anonymous callbacks can reach private state through a
        // PaymentCondition reference.
        return TAG;
    }

    /**
     * Returns the URL as it is now, which may belong to a later request.
     */
    static String getCashCollectionUrl(PaymentCondition paymentCondition) {
        return paymentCondition.cashCollectionUrl;
    }

    /**
     * Returns the current map, which a total method may have replaced since sending.
     */
    static Map<Long, Double> getCollectedAmountMap(PaymentCondition paymentCondition) {
        return paymentCondition.collectedAmountMap;
    }

    static String getLabelPayment(PaymentCondition paymentCondition) {
        return paymentCondition.LABEL_PAYMENT;
    }

    /**
     * Set just before the read, in the same callback.
     */
    static Gson getGson(PaymentCondition paymentCondition) {
        return paymentCondition.gson;
    }

    static void setGson(PaymentCondition paymentCondition, Gson gson) {
        paymentCondition.gson = gson;
    }

    static GsonBuilder getGsonBuilder(PaymentCondition paymentCondition) {
        return paymentCondition.gsonBuilder;
    }

    static void setGsonBuilder(PaymentCondition paymentCondition, GsonBuilder gsonBuilder) {
        paymentCondition.gsonBuilder = gsonBuilder;
    }

    /** Like isUnloadMandatory, for the LOAD step. */
    public boolean isLoadMandatory() {
        // Short-circuit: the LOAD entry is fetched only if access is granted.
        Logger5.info(TAG, "PaymentCondition_isLoadMandatory");
        return featureFlags2.hasMenuAccess("LOAD") &&
                featureFlags2.getMenuAccessByName("LOAD").isMandatoryFl().equalsIgnoreCase("Y");
    }

    // The names the payment screen calls for the load/unload gates before a payment.
    public boolean isLoadRequired() {
        // Each of these three names gives the same answer as isLoadMandatory.
        return isLoadMandatory();
    }

    public boolean isLoadEnabled() {
        return isLoadMandatory();
    }

    public boolean isLoadRequiredBeforePayment() {
        return isLoadMandatory();
    }

    /**
     * Each of these three names gives the same answer as isUnloadMandatory.
     */
    public boolean isUnloadRequired() {
        return isUnloadMandatory();
    }

    public boolean isUnloadEnabled() {
        return isUnloadMandatory();
    }

    public boolean isUnloadRequiredBeforePayment() {
        return isUnloadMandatory();
    }

    /**
     * Same lookup as getShipmentLocation.
     */
    public ShipmentLocationBean findShipmentLocation(long shipmentLocationId) {
        return getShipmentLocation(shipmentLocationId);
    }

    /**
     * The argument is the location id, sent as the query parameter.
     */
    public void verifyPayment(long shipmentLocationId) {
        verifyTrueMoneyPayment(shipmentLocationId);
    }

    /**
     * Same request as the scan-payment method, with the same arguments.
     */
    public void processTrueMoneyPayment(String paymentCode, String scanKey, String shipmentIds, double amountCalculated) {
        callTrueMoneyApi(paymentCode, scanKey, shipmentIds, amountCalculated);
    }

    /**
     * Same as onlineCollectedCashCall, which also queues the payment offline before sending.
     */
    public void processCollectedPayment(boolean isOrderClubbed, boolean isBulkCollection, String paymentSubType, String updatedOnDt,
                                        int action, ShipmentLocationBean shipmentLocation, long[] shipmentLocationIds, long mismatchReasonId,
                                        String mismatchReason, JSONObject jsonExtra, PaymentDetails paymentDetails,
                                        boolean isDeliveryFeeAvailable, Map<Long, Double> totalEstimatedDeliveryFeeMap) {
        onlineCollectedCashCall(isOrderClubbed, isBulkCollection, paymentSubType, updatedOnDt, action, shipmentLocation, shipmentLocationIds,
                mismatchReasonId, mismatchReason, jsonExtra, paymentDetails, isDeliveryFeeAvailable, totalEstimatedDeliveryFeeMap);
    }

    /**
     * The estimated delivery fee of each given location (by shipmentLocationId) that pays one: a
     * fee that is present and not negative, on a location that is not PREPAID, counted for an
     * all-mile order only at a COD delivery or a COP pickup.
     */
    public Map<Long, Double> getEstimatedDeliveryFees(long[] shipmentLocationIds) {
        // Only paying locations get an entry; others are absent, not 0.0.
        Map<Long, Double> estimatedFees = new HashMap<>();
        // One bean per id found by the repository.
        List<ShipmentLocationBean> shipmentLocations = shipmentRepository.getShipmentLocationsByIds(shipmentLocationIds);
        for (ShipmentLocationBean location : shipmentLocations) {
            // A null or negative fee, or a PREPAID location, is skipped. A fee of 0.0 is kept.
            if (location.getEstimatedDeliveryFee() == null || location.getEstimatedDeliveryFee() < 0.0
                    || "PREPAID".equalsIgnoreCase(location.getPaymentType())) {
                continue;
            }
            // Compared without regard to case.
            boolean allMile = NorvaLiaConstants.ALL_MILE_TYPE.equalsIgnoreCase(location.getOrderTypeCd());
            // For example, a non-all-mile location with fee 12.0 is kept, while an all-mile COD
            // pickup or COP delivery is dropped.
            if (!allMile
                    || (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(location.getDeliveryTypeCd())
                    && "COD".equalsIgnoreCase(location.getShipmentOrderPaymentType()))
                    || (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(location.getDeliveryTypeCd())
                    && "COP".equalsIgnoreCase(location.getShipmentOrderPaymentType()))) {
                // Keyed by location id, matching the amount maps that the cash-collection paths
                // add fees to.
                estimatedFees.put(location.getShipmentLocationId(), location.getEstimatedDeliveryFee());
            }
        }
        return estimatedFees;
    }

    /**
     * The array is stored as given, so later changes to it by the caller are seen here.
     */
    public void setShipmentLocationIds(long[] shipmentLocationIds) {
        this.shipmentLocationIds = shipmentLocationIds;
    }

    /**
     * Same as isAllPrepaid2.
     */
    public boolean isPrepaid(long[] shipmentLocationIds) {
        return isAllPrepaid2(shipmentLocationIds);
    }

    /** The given locations whose load/unload status is loadedUnloadedStatus (LOADED, UNLOADED). */
    public List<ShipmentLocationBean> getShipmentLocationsByStatus(long[] shipmentLocationIds, String loadedUnloadedStatus) {
        // A new list; the repository's list is only read.
        List<ShipmentLocationBean> result = new ArrayList<>();
        for (ShipmentLocationBean location : shipmentRepository.getShipmentLocationsByIds(shipmentLocationIds)) {
            // The status argument is the receiver of equalsIgnoreCase, so a location with a null
            // status never matches.
            if (loadedUnloadedStatus.equalsIgnoreCase(location.getLoadedUnloadedStatus())) {
                result.add(location);
            }
        }
        return result;
    }

    /**
     * Same as getShipmentLocationsByStatus.
     */
    public List<ShipmentLocationBean> getShipmentsByStatus(long[] shipmentLocationIds, String loadedUnloadedStatus) {
        return getShipmentLocationsByStatus(shipmentLocationIds, loadedUnloadedStatus);
    }

    // Local records of a collected payment; the amounts of clubbed and multi-select orders come
    // from collectedAmountMap.
    public void collectSingleShipmentPayment(long shipmentLocationId, double amount, boolean displayFlag, String deliveryTypeCd,
                                             String transactionId, String paymentType, JSONObject otherPaymentDetails) {
        // One location with an explicit amount.
        lineItemService.updatePayment(shipmentLocationId, amount, displayFlag, deliveryTypeCd, transactionId, paymentType, otherPaymentDetails);
    }

    public void collectClubbedOrderPayment(boolean displayFlag, String deliveryTypeCd, String transactionId, String paymentType,
                                           JSONObject otherPaymentDetails) {
        // Saves the whole collectedAmountMap as it is at call time.
        lineItemService.saveAmounts(collectedAmountMap, displayFlag, deliveryTypeCd, transactionId, paymentType, otherPaymentDetails);
    }

    public void collectMultiShipmentPayment(boolean displayFlag, String deliveryTypeCd, long[] shipmentLocationIds, String transactionId,
                                            String paymentType, JSONObject otherPaymentDetails) {
        // The same map, with the location ids also passed to the DAO.
        lineItemService.savePaymentAmounts(collectedAmountMap, displayFlag, deliveryTypeCd, shipmentLocationIds, transactionId, paymentType,
                otherPaymentDetails);
    }

    /**
     * Same as collectClubbedOrderPayment.
     */
    public void updateClubbedPayment(boolean displayFlag, String deliveryTypeCd, String transactionId, String paymentType,
                                     JSONObject otherPaymentDetails) {
        collectClubbedOrderPayment(displayFlag, deliveryTypeCd, transactionId, paymentType, otherPaymentDetails);
    }

    /**
     * paymentMode becomes the payment-type argument, and transactionId and paymentMode are
     * reordered to match collectSingleShipmentPayment's parameters.
     */
    public void updateOrderPayment(long shipmentLocationId, double amount, boolean displayFlag, String deliveryTypeCd,
                                   String paymentMode, String transactionId, JSONObject otherPaymentDetails) {
        collectSingleShipmentPayment(shipmentLocationId, amount, displayFlag, deliveryTypeCd, transactionId, paymentMode, otherPaymentDetails);
    }

    /**
     * paymentMode and transactionId are reordered to match collectClubbedOrderPayment.
     */
    public void updateClubbedOrderPayment(boolean displayFlag, String deliveryTypeCd, String paymentMode, String transactionId,
                                          JSONObject otherPaymentDetails) {
        collectClubbedOrderPayment(displayFlag, deliveryTypeCd, transactionId, paymentMode, otherPaymentDetails);
    }

    /**
     * paymentMode and transactionId are reordered to match collectMultiShipmentPayment.
     */
    public void updateMultipleOrderPayment(boolean displayFlag, String deliveryTypeCd, long[] shipmentLocationIds, String paymentMode,
                                           String transactionId, JSONObject otherPaymentDetails) {
        collectMultiShipmentPayment(displayFlag, deliveryTypeCd, shipmentLocationIds, transactionId, paymentMode, otherPaymentDetails);
    }

    /** The cash already paid at the pickup locations set by setShipmentLocationIds. */
    public double getPaidAmountForPickups() {
        // Starts at 0, so no status rows give 0.
        double paidAmount = 0;
        // Sums getCashPaid over the status rows of the stored ids.
        for (ShipmentStatus status : lineItemService.findByIds(shipmentLocationIds)) {
            paidAmount += status.getCashPaid();
        }
        return paidAmount;
    }

    /** The cash already collected at the delivery locations set by setShipmentLocationIds. */
    public double getPaidAmountForDeliveries() {
        // Starts at 0, so no status rows give 0.
        double paidAmount = 0;
        // Sums getCashCollectedAmount over the same rows.
        for (ShipmentStatus status : lineItemService.findByIds(shipmentLocationIds)) {
            paidAmount += status.getCashCollectedAmount();
        }
        return paidAmount;
    }

    // Crate checks of the amount calculations. Their second argument, which the callers fill with
    // differing values, plays no part in the answer.
    /** Whether any crate of the shipment is PACKED or LOADED. */
    private boolean isPackedOrLoaded(long shipmentDetailsId, String unused) {
        // Any crate in either status makes it true. For example, one PACKED crate among unloaded
        // ones is enough.
        return itemRepository.countByShipmentDetails(new long[]{shipmentDetailsId}, new String[]{"PACKED", "LOADED"}) > 0;
    }

    /** Whether any crate of the shipment is UNLOADED or DELIVERED. */
    private boolean isUnloadedOrDelivered(long shipmentDetailsId, String unused) {
        // Any crate in either status makes it true.
        return itemRepository.countByShipmentDetails(new long[]{shipmentDetailsId}, new String[]{"UNLOADED", "DELIVERED"}) > 0;
    }

    /** Whether the shipment has a crate that is not LOADED. */
    private boolean isAnyCrateNotLoaded(long shipmentDetailsId, String unused) {
        // The same one-id array serves both counts.
        long[] ids = new long[]{shipmentDetailsId};
        // True when the total crate count exceeds the LOADED count. For example, 4 crates with 3
        // LOADED give true, and 3 with 3 LOADED give false.
        return itemRepository.countByDetailIds(ids) > itemRepository.countByShipmentDetails(ids, new String[]{"LOADED"});
    }

    /**
     * Records the collected payment locally before it is sent: the clubbed orders with their
     * amounts in collectedAmountMap, a single order with the amount of paymentDetails.
     */
    private void updateCashCollectedStatus(boolean isOrderClubbed, ShipmentLocationBean shipmentLocation, PaymentDetails paymentDetails,
                                           long shipmentLocationId, JSONObject jsonExtra) {
        // A bulk collection that is not clubbed takes the single-location path with
        // paymentDetails' amount.
        if (isOrderClubbed) {
            collectClubbedOrderPayment(true, shipmentLocation.getDeliveryTypeCd(), paymentDetails.getTransactionId(),
                    paymentDetails.getPaymentType(), jsonExtra);
        } else {
            // paymentDetails' payment type is stored as the payment type.
            collectSingleShipmentPayment(shipmentLocationId, paymentDetails.getAmount(), true, shipmentLocation.getDeliveryTypeCd(),
                    paymentDetails.getTransactionId(), paymentDetails.getPaymentType(), jsonExtra);
        }
    }

    /**
     * Bulk form of getTotalAmountAfterLineItemUnload, counting locations by the rules of
     * getBulkTotalAmountAfterCrateUnload: PREPAID locations never add to the sum, and an all-mile
     * location counts only as a COD delivery, once an item is unloaded and collectedAmountMap holds
     * it. Without any item unloaded, the cash amounts of the counted locations whose line item has
     * unloadFl 1 and whose crates are neither packed/loaded nor unloaded/delivered are summed.
     */
    public double getBulkTotalAmountAfterLineItemUnload(String shipmentStatus, long[] shipmentIds, long[] shipmentLocationIds, String loadedStatus) {
        // Logged on every call.
        Logger5.info(TAG, "PaymentCondition_getBulkTotalAmountAfterLineItemUnload");
        // The crates of all given shipments are pooled.
        ArrayList<ShipmentCrateMobileDto> itemsToUnload = itemRepository.findByShipmentIds(2, shipmentIds);
        List<ShipmentLocationBean> shipmentLocationBeans = shipmentRepository.getShipmentLocationsByIds(shipmentLocationIds);
        // One helper run; its maps decide which locations count.
        Map<String, Double> totalAmount = getLineItemLoadedUnloadedAmount(itemsToUnload, loadedStatus);
        // Worked out once, so both passes below share it.
        boolean anyItemUnloaded = totalAmount.get(IS_ANY_ITEM_UNLOADED) == 1;
        double totalCashAmount = 0.0;
        boolean anyItemHasAmount = false;

        // Each location is either skipped or adds its own amount.
        for (ShipmentLocationBean shipmentLocationBean : shipmentLocationBeans) {
            long locationId = shipmentLocationBean.getShipmentLocationId();
            // Compared without regard to case.
            boolean allMile = shipmentLocationBean.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE);
            // A COD delivery needs both the delivery type and the payment type.
            boolean codDelivery = NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocationBean.getDeliveryTypeCd())
                    && shipmentLocationBean.getShipmentOrderPaymentType().equalsIgnoreCase("COD");
            // Skipped when PREPAID, when all-mile without being a COD delivery that is already
            // counted after an unload, or when the helper set no flag for it.
            if (shipmentLocationBean.getPaymentType().equalsIgnoreCase("PREPAID")
                    || (allMile && !(codDelivery && anyItemUnloaded && collectedAmountMap.containsKey(locationId)))
                    || !partialLoadingStatusMap.containsKey(locationId)) {
                continue;
            }
            // Same choice as the other line-item totals: a true partial flag takes the collected
            // amount, else a positive cash amount (plus a new line item's amount), else the
            // collected amount.
            double finalCashAmountForShipment;
            if (partialLoadingStatusMap.get(locationId)) {
                finalCashAmountForShipment = collectedAmountMap.get(locationId);
            } else if (shipmentLocationBean.getCashAmount() > 0) {
                finalCashAmountForShipment = shipmentLocationBean.getCashAmount();
                if (isNewItemAdded && newCreatedLineItemMap.containsKey(locationId)) {
                    finalCashAmountForShipment += newCreatedLineItemMap.get(locationId);
                }
                // Marks that a cash amount was used, which allows the early return below.
                anyItemHasAmount = true;
            } else {
                finalCashAmountForShipment = collectedAmountMap.get(locationId);
            }
            // Running sum of the per-location amounts.
            totalCashAmount += finalCashAmountForShipment;
            // Stores this location's own amount; entries from earlier calls stay.
            finalcollectedAmountMap.put(locationId, finalCashAmountForShipment);
            Logger5.debug(TAG, "partial_and_fullUnload_Bulk_totalCashAmount: " + totalCashAmount + ",  finalcollectedAmountMap: " + finalcollectedAmountMap);
        }

        // Example of the middle case: TOTAL 100.0, UNLOAD 30.0 and a total of 130.0 give 30.0 -
        // 100.0 + 130.0 = 60.0.
        if (anyItemUnloaded) {
            // A used cash amount wins when the sum is positive.
            if (anyItemHasAmount && totalCashAmount > 0.0) {
                return totalCashAmount;
            } else if (totalCashAmount > 0.0 && totalCashAmount > totalAmount.get(TOTAL)) {
                // UNLOAD plus the excess over the full value.
                return totalAmount.get(UNLOAD) - totalAmount.get(TOTAL) + totalCashAmount;
            }
            // Otherwise the unloaded value alone.
            return totalAmount.get(UNLOAD);
        }
        // Nothing unloaded: the sum is rebuilt from status rows and crate counts.
        double amount = 0.0;
        for (ShipmentLocationBean shipmentLocationBean : shipmentLocationBeans) {
            boolean allMile = shipmentLocationBean.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE);
            boolean codDelivery = NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocationBean.getDeliveryTypeCd())
                    && shipmentLocationBean.getShipmentOrderPaymentType().equalsIgnoreCase("COD");
            // Unlike the first pass, membership in the maps does not matter here.
            if (!shipmentLocationBean.getPaymentType().equalsIgnoreCase("PREPAID")
                    && (!allMile || codDelivery)
                    && !isPackedOrLoaded(shipmentLocationBean.getShipmentDetailsId(), loadedStatus)
                    && !isUnloadedOrDelivered(shipmentLocationBean.getShipmentDetailsId(), loadedStatus)
                    && lineItemService.findById(shipmentLocationBean.getShipmentLocationId()).getUnloadedStatus() == 1) {
                amount += shipmentLocationBean.getCashAmount();
            }
        }
        // 0.0 when no location qualified.
        return amount;
    }

    /**
     * What the delivery side has handed over for the locations set by setShipmentLocationIds: with
     * item or crate access the items UNLOADED, otherwise (no items to count) the UNLOADED locations.
     */
    public int getDeliveryCount() {
        // Counts UNLOADED through the shared helper.
        return countItemsOrLocations("UNLOADED");
    }

    /** The pickup side's counterpart of getDeliveryCount, counting LOADED items or locations. */
    public int getPickupCount() {
        // Counts LOADED through the shared helper.
        return countItemsOrLocations("LOADED");
    }

    /**
     * Uses the ids set by setShipmentLocationIds.
     */
    private int countItemsOrLocations(String status) {
        // With any item or crate right, crates are counted by status across the locations'
        // shipments.
        if (featureFlags2.hasAccess("ITEM_TYPE_ACCESS") || featureFlags2.hasAccess("SINGLE_ITEM_CRATES") || featureFlags2.hasAccess("MULTIPLE_ITEM_CRATES")) {
            List<ShipmentLocationBean> locations = shipmentRepository.getShipmentLocationsByIds(shipmentLocationIds);
            // One details id per location, in the repository's order.
            long[] shipmentDetailsIds = new long[locations.size()];
            for (int i = 0; i < locations.size(); i++) {
                shipmentDetailsIds[i] = locations.get(i).getShipmentDetailsId();
            }
            // The long count is cast to int. For example, shipments with 2, 0 and 5 crates in the
            // status give 7.
            return (int) itemRepository.countByShipmentDetails(shipmentDetailsIds, new String[]{status});
        }
        // Without those rights it counts the locations whose own status matches.
        return getShipmentLocationsByStatus(shipmentLocationIds, status).size();
    }

    /** Whether the given locations leave no cash to collect: their non-PREPAID amounts sum to 0 or less. */
    public boolean hasPrepaidAmount(long[] shipmentLocationIds) {
        // For example, non-PREPAID amounts of 0.0 and -5.0, or all locations PREPAID, give true;
        // one location with 10.0 gives false.
        return getTotalCashAmountForAll("", null, shipmentLocationIds, "") <= 0.0;
    }

    /**
     * Asks the server for a Touch 'n Go payment link for requestAmount. The response's data block
     * (link, redirect URL, reference id) goes to PaymentView.onPaymentRequestSuccess; a failed
     * request shows the status dialog as TimeoutError or FAILED. forceCreate asks for a new link
     * even when one was made before for the location.
     */
    public void generatePaymentLink(String currency, String branchId, String customerName, String customerMobile,
                                    String requestAmount, long shipmentLocationId, boolean forceCreate, String toBeCollectedAmount) {
        // Logged on every call.
        Logger5.info(TAG, "touchNGoApiCall_PaymentLink_call");
        // Without a network: a warning snackbar and no request.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            paymentView.showSnackbar(CommonUtility.getLocalizedString("network_error", context.getString(R.string.network_error), errorHandler),
                    SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0);
            return;
        }
        // A JSON error leaves the fields put so far, and the body is still sent.
        JSONObject jsonBody = new JSONObject();
        try {
            // Per-location amounts as in the TrueMoney request, keys and values as strings.
            Map<String, String> orderAmounts = new HashMap<>();
            // The per-location amounts come from the last total methods.
            for (Map.Entry<Long, Double> entry : finalcollectedAmountMap.entrySet()) {
                orderAmounts.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
            // A fixed payment type. forceCreate goes as a JSON boolean, and the two amounts as the
            // strings given.
            jsonBody.put("paymentType", "TouchNGo");
            jsonBody.put("shipmentLocationId", shipmentLocationId);
            jsonBody.put("orderAmountMap", new JSONObject(orderAmounts));
            jsonBody.put("currency", currency);
            jsonBody.put("branchId", branchId);
            jsonBody.put("customerName", customerName);
            jsonBody.put("customerMobile", customerMobile);
            // Sent as the caller's string, not as a number.
            jsonBody.put("requestAmount", requestAmount);
            jsonBody.put("toBeCollectedAmount", toBeCollectedAmount);
            // A JSON boolean.
            jsonBody.put("forceCreate", forceCreate);
        } catch (JSONException e) {
            // The body is sent anyway.
            Logger5.logException(e);
        }
        Logger5.info(TAG, "touchNGoApiCall_PaymentLink_body: " + jsonBody);
        // Asynchronous; the listener handles the reply.
        apiClient.sendRequest(2, true, ApiEndpoints.PAYMENT_LINK_URL, jsonBody.toString(), new ApiResponseListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Logger5.info(getTag(), "touchNGoApiCall_PaymentLink_onSuccess: " + response);
                // Lenient parsing, as in the other gateway calls.
                PaymentApiResponse apiResponse = new GsonBuilder().setLenient().create().fromJson(response.toString(), PaymentApiResponse.class);
                // Unlike the scan-payment request, no result field is required: any 200 with data
                // reaches the view.
                if (apiResponse.getStatus() == 200 && apiResponse.getData() != null) {
                    paymentView.onPaymentRequestSuccess(apiResponse.getData());
                }
            }

            @Override
            public void onError(ApiError error) {
                Logger5.info(getTag(), "touchNGoApiCall_PaymentLink_error: " + error);
                CommonUtility.showErrorToast(getTag(), context, error, errorHandler);
                // Only two outcomes: TimeoutError when the error text contains it, FAILED
                // otherwise.
                paymentView.showPaymentStatusDialog(null, error.toString().contains("TimeoutError") ? "TimeoutError" : "FAILED", "", "", null);
            }
        });
    }

    /**
     * Whether a payment for this shipment (shipment details id) must only be queued, not sent now:
     * earlier changes of the shipment still wait in the offline queue, or there is no network.
     */
    public boolean isShipmentCollected(long shipmentDetailsId) {
        // Uses isConnectedToNetwork, the same check that guards the gateway requests.
        return offlineRepository.hasPendingSync(shipmentDetailsId) || !CommonUtility.isConnectedToNetwork(context);
    }

    /** Queues the collected payment in the offline table only; the data sync sends it later. */
    public void recordCollectedPayment(boolean isOrderClubbed, boolean isBulkCollection, String paymentSubType, String updatedOnDt,
                                       int action, ShipmentLocationBean shipmentLocation, long[] shipmentLocationIds, long mismatchReasonId,
                                       String mismatchReason, JSONObject jsonExtra, PaymentDetails paymentDetails,
                                       boolean isDeliveryFeeAvailable, Map<Long, Double> totalEstimatedDeliveryFeeMap) {
        // The returned row is not used. Queueing also records the payment locally through
        // updateCashCollectedStatus.
        requestOfflineCollectedCash(isOrderClubbed, isBulkCollection, paymentSubType, updatedOnDt, action, shipmentLocation, shipmentLocationIds,
                mismatchReasonId, mismatchReason, jsonExtra, paymentDetails, isDeliveryFeeAvailable, totalEstimatedDeliveryFeeMap);
    }
}
