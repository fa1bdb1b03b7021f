/*
 * Builds the ordered list of steps to work through at a pickup or delivery location and finds the
 * next step still pending. loadShipmentLocation must run first: it stores the location and its id,
 * which buildLifeCycleModels, the form helpers and the status lookups all read.
 * buildLifeCycleModels fills the shared lifeCycleModelList with check-in forms, a load or unload
 * step, sign, proof and payment steps with their trailing forms, and a closing check-out step,
 * numbering them with one running position counter. getNextLifeCycleIndex reads that same list, so
 * it needs a prior build.
 */
package com.norvalia.tracknext.ui.dlc;

import android.content.Context;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.FormStatusModel;
import com.norvalia.tracknext.dataSource.domain.response.MenuAccessResponseData;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import unnamed.ApiDataSource;
import unnamed.CommonUtility;
import unnamed.DateUtils2;
import unnamed.DlcPresenterContract;
import unnamed.LabelsRepository;
import unnamed.LifeCycleModel;
import unnamed.NorvaLiaConstants;
import unnamed.Logger5;
import unnamed.ClientPropertyRepository;
import unnamed.FormStatusRepository;
import unnamed.MenuAccessRepository;
import unnamed.MvpView;
import unnamed.PreferencesManager;
import unnamed.ShipmentImageDao2;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;
import unnamed.ShipmentStatus;

public class DlcPresenter implements DlcPresenterContract {

    /**
     * Tag passed to the logger and prefixed to several of the file-log messages below.
     */
    private static final String TAG = "b";
    @Inject
    Context context;
    @Inject
    MenuAccessRepository menuAccessRepository;
    @Inject
    FormStatusRepository formStatusRepository;
    @Inject
    LabelsRepository labelsRepository;
    @Inject
    ApiDataSource apiDataSource;
    @Inject
    ShipmentLocationRepository2 shipmentLocationRepository;
    @Inject
    ShipmentLocationDao2 shipmentStatusRepository;
    @Inject
    PreferencesManager preferencesManager;
    @Inject
    MvpView view;
    @Inject
    ShipmentImageDao2 shipmentImageMapRepository;
    @Inject
    ClientPropertyRepository clientPropertyRepository;

    /**
     * Replaced with a new list by each buildLifeCycleModels call and appended to by the form and
     * payment helpers; getNextLifeCycleIndex reads it, so calling that before any build throws a
     * NullPointerException.
     */
    private List<LifeCycleModel> lifeCycleModelList;
    /**
     * Reset to false at the start of every buildLifeCycleModels call and set to true once a
     * payment step qualifies. It ends the multi-shipment payment loop.
     */
    private boolean showPaymentTab = false;
    /**
     * Set by loadShipmentLocation and used as the key for shipment status, form status and image
     * lookups during a build.
     */
    private long shipmentLocationId;
    /**
     * Stays null until a load succeeds; while it is null, buildLifeCycleModels adds no steps and
     * returns an empty list.
     */
    private ShipmentLocationBean shipmentLocation;

    @Inject
    public DlcPresenter() {
    }

    @Override
    public ShipmentLocationBean loadShipmentLocation(long shipmentLocationId) {
        try {
            // The id is stored before the lookup, so it stays set even when the lookup throws and
            // null is returned.
            this.shipmentLocationId = shipmentLocationId;

            shipmentLocation = shipmentLocationRepository.findShipmentLocationById(shipmentLocationId);

            return shipmentLocation;

        } catch (Exception e) {
            // Any failure is printed and the method falls through to return null, leaving
            // shipmentLocation as it was before the call.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Fetch next index of life cycle
     *
     * @param currentSequenceId
     * @param locationType
     * @return int lifeCycleModel index
     */

    @Override
    public int getNextLifeCycleIndex(long currentSequenceId, String locationType) {

        // -1 means no pending step has been found yet; the check after the loop turns it into the
        // last index.
        int sequenceId = -1;

        // Status is looked up by the id passed in, which is also the key for the form status lists
        // below; when no row exists, none of the named steps can qualify and only FORM steps are
        // checked.
        ShipmentStatus shipmentStatus = shipmentStatusRepository.findById(currentSequenceId);

        // Steps are checked in list order and the first pending visible one wins, so its position
        // is returned even if later steps are also pending.
        for (LifeCycleModel mLifeCycleModel : lifeCycleModelList) {

            if (!mLifeCycleModel.isVisible()) continue;

            // At a pickup location only the pickup step names are matched; every other location
            // type goes through the delivery names in the else-if chain below.
            if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(locationType)) {
                if ("CASH_COLLECTED_PICKUP".equalsIgnoreCase(mLifeCycleModel.getName())) {
                    // Payment is pending at pickup when cash is not yet paid and the location is
                    // not PREPAID, so a PREPAID location never stops on this step.
                    if (shipmentStatus != null
                            && shipmentStatus.getCashPaidStatus() == 0
                            && !"PREPAID".equalsIgnoreCase(shipmentLocation.getPaymentType())) {
                        sequenceId = mLifeCycleModel.getPosition();
                        break;
                    }
                } else if ("ESIGN_PICKUP".equalsIgnoreCase(mLifeCycleModel.getName())) {
                    if (shipmentStatus != null && shipmentStatus.getNumberOfEsigns() == 0) {
                        sequenceId = mLifeCycleModel.getPosition();
                        break;
                    }
                } else if ("EPOP".equalsIgnoreCase(mLifeCycleModel.getName())) {
                    if (shipmentStatus != null && shipmentStatus.getNumberOfEpods() == 0) {
                        sequenceId = mLifeCycleModel.getPosition();
                        break;
                    }
                } else if ("LOAD".equalsIgnoreCase(mLifeCycleModel.getName())) {
                    if (shipmentStatus != null && shipmentStatus.getLoadedStatus() == 0) {
                        sequenceId = mLifeCycleModel.getPosition();
                        break;
                    }
                }
            } else if ("CASH_COLLECTED".equalsIgnoreCase(mLifeCycleModel.getName())
                    && !"PREPAID".equalsIgnoreCase(shipmentLocation.getPaymentType())) {
                // The PREPAID test sits in the else-if condition, so a PREPAID CASH_COLLECTED step
                // falls past the other names to the FORM check, where it does not match, and the
                // loop moves on.
                if (shipmentStatus != null && shipmentStatus.getCashCollectedStatus() == 0) {
                    sequenceId = mLifeCycleModel.getPosition();
                    break;
                }
            } else if ("ESIGN".equalsIgnoreCase(mLifeCycleModel.getName())) {
                if (shipmentStatus != null && shipmentStatus.getNumberOfEsigns() == 0) {
                    sequenceId = mLifeCycleModel.getPosition();
                    break;
                }
            } else if ("EPOD".equalsIgnoreCase(mLifeCycleModel.getName())) {
                if (shipmentStatus != null && shipmentStatus.getNumberOfEpods() == 0) {
                    sequenceId = mLifeCycleModel.getPosition();
                    break;
                }
            } else if ("UNLOAD".equalsIgnoreCase(mLifeCycleModel.getName())) {
                if (shipmentStatus != null && shipmentStatus.getUnloadedStatus() == 0) {
                    sequenceId = mLifeCycleModel.getPosition();
                    break;
                }
            }

            // Checked for every location type, after the type-specific names. A form is pending
            // only when its status row exists with status 0. The lookup is by section name and
            // form id.
            if ("FORM".equalsIgnoreCase(mLifeCycleModel.getName())) {
                FormStatusModel formStatusModel = null;
                List<FormStatusModel> formStatusModels = formStatusRepository
                        .getFormStatusList(currentSequenceId, mLifeCycleModel.getSectionName());
                // A null list leaves formStatusModel null, so that form counts as not pending.
                if (formStatusModels != null) {
                    for (FormStatusModel model : formStatusModels) {
                        // Objects.equals lets a null form id on both sides count as a match.
                        if (model != null && Objects.equals(model.getFormId(), mLifeCycleModel.getFormId())) {
                            formStatusModel = model;
                            break;
                        }
                    }
                }

                if (formStatusModel != null && formStatusModel.getFormStatus() == 0) {
                    sequenceId = mLifeCycleModel.getPosition();
                    break;
                }
            }
        }

        // Falls back to the last index, which after a build with a loaded location is the
        // Check_Out step; for example, with five steps and none pending it returns 4, and an empty
        // list gives -1.
        if (sequenceId == -1) {
            return lifeCycleModelList.size() - 1;
        }

        return sequenceId;
    }

    /**
     * Fills a fresh list in a fixed order: CHECKIN_AFTER forms, one load or unload step with its
     * forms, steps from the menu access rows with their trailing forms, then Check_Out. Each added
     * step takes the next value of position, starting at 0. For example, with one check-in form,
     * an UNLOAD step, then ESIGN and EPOD rows and no other forms, positions run 0 to 3 and
     * Check_Out gets 4.
     */
    @Override
    public List<LifeCycleModel> buildLifeCycleModels(String locationType, boolean isBulk, boolean isGrouped,
                                                     String shipmentLocationTypeCd, String shipmentTypeCd,
                                                     String orderTypeCd, String shipmentOrderPaymentType,
                                                     List<ShipmentLocationBean> shipmentLocationBeanList) {
        lifeCycleModelList = new LinkedList<>();
        showPaymentTab = false;
        int position = 0;
        ShipmentStatus mShipmentStatus = null;
        // Collects step labels for the log; it stays a single space when no location is loaded.
        String str = " ";

        if (shipmentLocation != null) {
            List<MenuAccessResponseData> menuAccessResponseList = getMenuAccessResponses(locationType);
            // Status for the loaded location, used by the load, unload, sign and payment checks
            // below; when no row exists every one of those steps is left not done.
            mShipmentStatus = getShipmentStatus(shipmentLocationId);
            // When this is on, bulk or grouped payment is decided per shipment further down, and
            // the FMLM shortcut for payment is skipped.
            boolean isMultiShipmentEnabled = clientPropertyRepository.isMiddleMileEnabled();

            /* Start for CHECKIN_AFTER form*/
            if (hasFormStatus("CHECKIN_AFTER")) {
                // The helper returns how many form rows it fetched, which moves the counter past
                // the forms it added.
                int count = addFormLifeCycleModels(lifeCycleModelList, "CHECKIN_AFTER", position);
                position += count;
            }
            /* End */

            if (!isBulk) {
                // A single shipment gets a LOAD step only with LOAD access at a PICKUPLOCATION, or
                // an UNLOAD step only with UNLOAD access at a DELIVERYLOCATION; any other
                // combination adds neither.
                if (menuAccessRepository.hasAccess("LOAD") && "PICKUPLOCATION".equalsIgnoreCase(locationType)) {
                    MenuAccessResponseData loadMenuAccess = menuAccessRepository.getMenuAccessByName("LOAD");
                    // Without a menu row the step still appears, with sequence 0 and not
                    // mandatory.
                    if (loadMenuAccess == null) {
                        loadMenuAccess = new MenuAccessResponseData();
                        loadMenuAccess.setAccessSequence(0);
                        loadMenuAccess.setAccessName("LOAD");
                        loadMenuAccess.setMandatoryFl("N");
                    }

                    LifeCycleModel lifeCycleModel = new LifeCycleModel();
                    // The step is marked done with a tick only when the loaded status is exactly
                    // 1; otherwise its status is not set and the load icon shows.
                    if (mShipmentStatus != null && mShipmentStatus.getLoadedStatus() == 1) {
                        lifeCycleModel.setStatus(1);
                        lifeCycleModel.setIconRes(R.drawable.ic_complete_tick);
                    } else {
                        lifeCycleModel.setIconRes(R.drawable.ic_load);
                    }
                    String lifeCycleLabel = context.getString(R.string.Load);
                    lifeCycleModel.setTitle(CommonUtility.getLocalizedString("Load", lifeCycleLabel, labelsRepository));
                    lifeCycleModel.setAccessName(loadMenuAccess.getAccessName());
                    // isMandatoryFl must be non-null; only Y, in any letter case, makes the step
                    // mandatory.
                    lifeCycleModel.setMandatory(loadMenuAccess.isMandatoryFl().equalsIgnoreCase("Y") ? true : false);
                    lifeCycleModel.setSequence(loadMenuAccess.getAccessSequence());
                    // The step takes the current counter value, and the increment reserves the
                    // next value for whatever follows.
                    lifeCycleModel.setPosition(position);
                    position++;
                    lifeCycleModelList.add(lifeCycleModel);

                    /* Start for LOAD_AFTER form*/
                    if (hasFormStatus("LOAD_AFTER")) {
                        int count = addFormLifeCycleModels(lifeCycleModelList, "LOAD_AFTER", position);
                        position += count;
                    }
                    /* End */
                } else if (menuAccessRepository.hasAccess("UNLOAD")
                        && "DELIVERYLOCATION".equalsIgnoreCase(locationType)) {

                    MenuAccessResponseData loadMenuAccess = menuAccessRepository.getMenuAccessByName("UNLOAD");
                    if (loadMenuAccess == null) {
                        loadMenuAccess = new MenuAccessResponseData();
                        loadMenuAccess.setAccessSequence(0);
                        loadMenuAccess.setAccessName("UNLOAD");
                        loadMenuAccess.setMandatoryFl("N");
                    }

                    LifeCycleModel lifeCycleModel = new LifeCycleModel();
                    if (mShipmentStatus != null && mShipmentStatus.getUnloadedStatus() == 1) {
                        lifeCycleModel.setStatus(1);
                        lifeCycleModel.setIconRes(R.drawable.ic_complete_tick);
                    } else {
                        lifeCycleModel.setIconRes(R.drawable.ic_unload);
                    }
                    String lifeCycleLabel = context.getString(R.string.UNLOAD);
                    lifeCycleModel.setTitle(CommonUtility.getLocalizedString("Unload", lifeCycleLabel, labelsRepository));
                    lifeCycleModel.setAccessName(loadMenuAccess.getAccessName());
                    lifeCycleModel.setMandatory(loadMenuAccess.isMandatoryFl().equalsIgnoreCase("Y") ? true : false);
                    lifeCycleModel.setSequence(loadMenuAccess.getAccessSequence());
                    lifeCycleModel.setPosition(position);
                    position++;
                    lifeCycleModelList.add(lifeCycleModel);

                    /* Start for UNLOAD_AFTER form*/
                    if (hasFormStatus("UNLOAD_AFTER")) {
                        int count = addFormLifeCycleModels(lifeCycleModelList, "UNLOAD_AFTER", position);
                        position += count;
                    }
                    /* End */
                }
            } else {
                // In bulk mode menu access is not checked: a pickup location always gets LOAD and
                // every other location type gets UNLOAD.
                if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(locationType)) {
                    MenuAccessResponseData loadMenuAccess = menuAccessRepository.getMenuAccessByName("LOAD");
                    if (loadMenuAccess == null) {
                        loadMenuAccess = new MenuAccessResponseData();
                        loadMenuAccess.setAccessSequence(0);
                        loadMenuAccess.setAccessName("LOAD");
                        loadMenuAccess.setMandatoryFl("N");
                    }

                    LifeCycleModel lifeCycleModel = new LifeCycleModel();
                    if (mShipmentStatus != null && mShipmentStatus.getLoadedStatus() == 1) {
                        lifeCycleModel.setStatus(1);
                        lifeCycleModel.setIconRes(R.drawable.ic_complete_tick);
                    } else {
                        lifeCycleModel.setIconRes(R.drawable.ic_load);
                    }
                    String lifeCycleLabel = context.getString(R.string.LOAD);
                    lifeCycleModel.setTitle(CommonUtility.getLocalizedString("Load", lifeCycleLabel, labelsRepository));
                    lifeCycleModel.setAccessName(loadMenuAccess.getAccessName());
                    lifeCycleModel.setMandatory(loadMenuAccess.isMandatoryFl().equalsIgnoreCase("Y") ? true : false);
                    lifeCycleModel.setSequence(loadMenuAccess.getAccessSequence());
                    lifeCycleModel.setPosition(position);
                    position++;
                    lifeCycleModelList.add(lifeCycleModel);

                    /* Start for LOAD_AFTER form*/
                    if (hasFormStatus("LOAD_AFTER")) {
                        int count = addFormLifeCycleModels(lifeCycleModelList, "LOAD_AFTER", position);
                        position += count;
                    }
                    /* End */
                } else {
                    MenuAccessResponseData loadMenuAccess = menuAccessRepository.getMenuAccessByName("UNLOAD");
                    if (loadMenuAccess == null) {
                        loadMenuAccess = new MenuAccessResponseData();
                        loadMenuAccess.setAccessSequence(0);
                        loadMenuAccess.setAccessName("UNLOAD");
                        loadMenuAccess.setMandatoryFl("N");
                    }

                    LifeCycleModel lifeCycleModel = new LifeCycleModel();
                    if (mShipmentStatus != null && mShipmentStatus.getUnloadedStatus() == 1) {
                        lifeCycleModel.setStatus(1);
                        lifeCycleModel.setIconRes(R.drawable.ic_complete_tick);
                    } else {
                        lifeCycleModel.setIconRes(R.drawable.ic_unload);
                    }
                    String lifeCycleLabel = context.getString(R.string.UNLOAD);
                    lifeCycleModel.setTitle(CommonUtility.getLocalizedString("Unload", lifeCycleLabel, labelsRepository));
                    lifeCycleModel.setAccessName(loadMenuAccess.getAccessName());
                    lifeCycleModel.setMandatory(loadMenuAccess.isMandatoryFl().equalsIgnoreCase("Y") ? true : false);
                    lifeCycleModel.setSequence(loadMenuAccess.getAccessSequence());
                    lifeCycleModel.setPosition(position);
                    position++;
                    lifeCycleModelList.add(lifeCycleModel);

                    /* Start for UNLOAD_AFTER form*/
                    if (hasFormStatus("UNLOAD_AFTER")) {
                        int count = addFormLifeCycleModels(lifeCycleModelList, "UNLOAD_AFTER", position);
                        position += count;
                    }
                    /* End */
                }
            }

            // Rows come in the order the repository returns them. LOAD and UNLOAD rows match no
            // branch here, since those steps were added above, so the model created for them is
            // dropped.
            for (MenuAccessResponseData menuAccessResponse : menuAccessResponseList) {
                LifeCycleModel lifeCycleModel = new LifeCycleModel();

                if ("ESIGN".equalsIgnoreCase(menuAccessResponse.getAccessName())
                        || "ESIGN_PICKUP".equalsIgnoreCase(menuAccessResponse.getAccessName())) {
                    String lifeCycleLabel = context.getString(R.string.ESIGN);
                    lifeCycleModel.setTitle(CommonUtility.getLocalizedString("ESIGN", lifeCycleLabel, labelsRepository));
                    lifeCycleModel.setMandatory(menuAccessResponse.isMandatoryFl().equalsIgnoreCase("Y") ? true : false);
                    lifeCycleModel.setSequence(menuAccessResponse.getAccessSequence());
                    lifeCycleModel.setPosition(position);
                    position++;
                    lifeCycleModel.setAccessName(menuAccessResponse.getAccessName());

                    // Signing counts as done once at least one e-sign is recorded; for example,
                    // two signatures give a tick.
                    if (mShipmentStatus != null && mShipmentStatus.getNumberOfEsigns() > 0) {
                        lifeCycleModel.setStatus(1);
                        lifeCycleModel.setIconRes(R.drawable.ic_complete_tick);
                    } else {
                        lifeCycleModel.setIconRes(R.drawable.ic_esign);
                    }
                    lifeCycleModelList.add(lifeCycleModel);

                    /* Start for ESIGN_AFTER form*/
                    if (hasFormStatus("ESIGN_AFTER")) {
                        position += addFormLifeCycleModels(lifeCycleModelList, "ESIGN_AFTER", position);
                    }
                    /* End */
                } else if ("EPOD".equalsIgnoreCase(menuAccessResponse.getAccessName())
                        || "EPOP".equalsIgnoreCase(menuAccessResponse.getAccessName())) {
                    //epod checking and displaying from image map table
                    if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(locationType)) {
                        // The title follows the location type, not the access name, so an EPOD row
                        // at a pickup location is shown as EPOP.
                        String lifeCycleLabel = context.getString(R.string.EPOP);
                        lifeCycleModel.setTitle(CommonUtility.getLocalizedString("EPOP", lifeCycleLabel, labelsRepository));
                    } else {
                        String lifeCycleLabel = context.getString(R.string.EPOD);
                        lifeCycleModel.setTitle(CommonUtility.getLocalizedString("EPOD", lifeCycleLabel, labelsRepository));
                    }

                    // Marked done when countPendingImages for this location returns more than
                    // zero; otherwise status is set to 0 explicitly.
                    if (shipmentImageMapRepository.countPendingImages(shipmentLocationId) > 0) {
                        lifeCycleModel.setStatus(1);
                        lifeCycleModel.setIconRes(R.drawable.ic_complete_tick);
                    } else {
                        lifeCycleModel.setStatus(0);
                        lifeCycleModel.setIconRes(R.drawable.ic_epod);
                    }

                    lifeCycleModel.setAccessName(menuAccessResponse.getAccessName());
                    lifeCycleModel.setMandatory(menuAccessResponse.isMandatoryFl().equalsIgnoreCase("Y") ? true : false);
                    lifeCycleModel.setSequence(menuAccessResponse.getAccessSequence());
                    lifeCycleModel.setPosition(position);
                    position++;
                    lifeCycleModelList.add(lifeCycleModel);

                    /* Start for EPOD/EPOP form*/
                    if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(locationType)) {
                        // The trailing form section follows the location type in the same way as
                        // the title.
                        if (hasFormStatus("EPOP_AFTER")) {
                            position += addFormLifeCycleModels(lifeCycleModelList, "EPOP_AFTER", position);
                        }
                    } else {
                        if (hasFormStatus("EPOD_AFTER")) {
                            position += addFormLifeCycleModels(lifeCycleModelList, "EPOD_AFTER", position);
                        }
                    }
                } else if ("CASH_COLLECTED".equalsIgnoreCase(menuAccessResponse.getAccessName())
                        || "CASH_COLLECTED_PICKUP".equalsIgnoreCase(menuAccessResponse.getAccessName())) {
                    // Cash steps are left out entirely for RTM or RETURN order states;
                    // getOrderState must be non-null here.
                    if (shipmentLocation.getOrderState().equalsIgnoreCase("RTM") || shipmentLocation.getOrderState().equalsIgnoreCase("RETURN")) {
                        continue;
                    }
                    // With model type FMLM and multi-shipment off, the payment step is built here
                    // for the loaded location alone, without the location type, shipment type and
                    // order type checks that addPaymentLifeCycleModel applies. The MODEL_TYPE
                    // preference must be non-null.
                    if (preferencesManager.getStringPreference("MODEL_TYPE").equalsIgnoreCase("FMLM")
                            && !isMultiShipmentEnabled) {
                        if (mShipmentStatus != null) {
                            // The collected status decides a CASH_COLLECTED step and the paid
                            // status a CASH_COLLECTED_PICKUP step; only the value 1 marks either
                            // done.
                            if ("CASH_COLLECTED".equalsIgnoreCase(menuAccessResponse.getAccessName())) {
                                if (mShipmentStatus.getCashCollectedStatus() == 1)
                                    lifeCycleModel.setStatus(1);
                            } else {
                                if (mShipmentStatus.getCashPaidStatus() == 1)
                                    lifeCycleModel.setStatus(1);
                            }
                        }

                        // PREPAID overrides both statuses, so a prepaid location always shows the
                        // payment step as done.
                        if ("PREPAID".equalsIgnoreCase(shipmentLocation.getPaymentType())) {
                            lifeCycleModel.setStatus(1);
                        }

                        // A status of 0 shows the payment icon; any other value, including the 1
                        // set above, shows the tick.
                        if (lifeCycleModel.getStatus() == 0) {
                            lifeCycleModel.setIconRes(R.drawable.ic_payment);
                        } else {
                            lifeCycleModel.setIconRes(R.drawable.ic_complete_tick);
                        }
                        String lifeCycleLabel = context.getString(R.string.Payment);
                        lifeCycleModel.setTitle(CommonUtility.getLocalizedString("Payment", lifeCycleLabel, labelsRepository));
                        lifeCycleModel.setMandatory(menuAccessResponse.isMandatoryFl().equalsIgnoreCase("Y") ? true : false);
                        lifeCycleModel.setSequence(menuAccessResponse.getAccessSequence());
                        lifeCycleModel.setPosition(position);
                        position++;
                        lifeCycleModel.setAccessName(menuAccessResponse.getAccessName());
                        lifeCycleModelList.add(lifeCycleModel);

                        /* Start for PAYMENT_AFTER form*/
                        if (hasFormStatus("PAYMENT_AFTER")) {
                            position += addFormLifeCycleModels(lifeCycleModelList, "PAYMENT_AFTER", position);
                        }
                        /* End */
                    } else {
                        // A null or empty location type code passes; a set code must equal one of
                        // the two payment location types, or the cash step is skipped.
                        if (shipmentLocationTypeCd != null && !shipmentLocationTypeCd.isEmpty()
                                && !NorvaLiaConstants.PAYMENT_LOCATION_TYPE.equalsIgnoreCase(shipmentLocationTypeCd)
                                && !NorvaLiaConstants.PAYMENT_LOCATION_TYPE_ALTERNATE.equalsIgnoreCase(shipmentLocationTypeCd)) {
                            continue;
                        }

                        // The helper adds the step and its forms itself and returns nothing, so
                        // the growth of the list is measured to advance position.
                        int sizeBefore = lifeCycleModelList.size();
                        // A single ungrouped shipment is judged with the method's own type codes
                        // and the loaded location's status.
                        if (!isBulk && !isGrouped) {
                            addPaymentLifeCycleModel(lifeCycleModel, position, menuAccessResponse, mShipmentStatus, shipmentOrderPaymentType, orderTypeCd, shipmentTypeCd, locationType);
                        } else {
                            if (isMultiShipmentEnabled) {
                                // Each shipment is checked with its own status and codes until one
                                // qualifies, which sets showPaymentTab and ends the loop, so at
                                // most one payment step is added for the group.
                                for (ShipmentLocationBean shipmentLocationBean : shipmentLocationBeanList) {
                                    if (showPaymentTab) {
                                        break;
                                    }

                                    mShipmentStatus = getShipmentStatus(shipmentLocationBean.getShipmentLocationId());
                                    // The bean's shipment order type code takes the place of
                                    // shipmentTypeCd and its delivery type code the place of
                                    // locationType.
                                    addPaymentLifeCycleModel(lifeCycleModel, position, menuAccessResponse, mShipmentStatus,
                                            shipmentLocationBean.getShipmentOrderPaymentType(), shipmentLocationBean.getOrderTypeCd(),
                                            shipmentLocationBean.getShipmentOrderTypeCd(), shipmentLocationBean.getDeliveryTypeCd());
                                }
                            } else {
                                // Without multi-shipment, a bulk or grouped stop is judged once
                                // with the method's parameters and the loaded location's status.
                                addPaymentLifeCycleModel(lifeCycleModel, position, menuAccessResponse, mShipmentStatus, shipmentOrderPaymentType,
                                        orderTypeCd, shipmentTypeCd, locationType);
                            }
                        }
                        // For example, a payment step followed by two PAYMENT_AFTER forms grows
                        // the list by 3, so position moves by 3; if nothing qualified it moves by
                        // 0.
                        position += lifeCycleModelList.size() - sizeBefore;
                    }
                }
            }

            // Check_Out is added last and marked mandatory whenever a location is loaded.
            LifeCycleModel lifeCycleModel = new LifeCycleModel();
            String lifeCycleLabel = context.getString(R.string.Check_Out);
            lifeCycleModel.setTitle(CommonUtility.getLocalizedString("Check_Out", lifeCycleLabel, labelsRepository));
            lifeCycleModel.setIconRes(R.drawable.ic_checkout);
            // Its sequence is the count of steps before it, for example 4 when four steps precede
            // it, rather than a menu access sequence.
            lifeCycleModel.setSequence(lifeCycleModelList.size());
            lifeCycleModel.setPosition(position);
            lifeCycleModel.setMandatory(true);
            lifeCycleModel.setAccessName("Check_Out");
            lifeCycleModelList.add(lifeCycleModel);

            // With labels Load and Payment the text becomes " Load , Payment , ".
            for (LifeCycleModel lifeCycleModel1 : lifeCycleModelList) {
                str = str + lifeCycleModel1.getLabel() + " , ";
            }
        }

        // Both logs run even when no location was loaded, reporting the single-space text.
        Logger5.log(TAG, "DLC Sequence lifeCycleName: " + str);

        String message = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + ": DLC Sequence lifeCycleName:- " + str;
        NorvaLiaLocationService.Companion.logToFile(context, message, "APICallLogs.txt");

        // Returns the same list object held in the field, so changes made by the caller are seen
        // by later getNextLifeCycleIndex calls.
        return lifeCycleModelList;
    }

    /**
     * Takes the delivery type from the first form row of the section; a null or empty list gives
     * an empty string.
     */
    @Override
    public String getFormDeliveryType(long shipmentLocationId, String sectionName) {
        List<FormStatusModel> formStatusModelList = formStatusRepository.getFormStatusList(shipmentLocationId, sectionName);
        if (formStatusModelList != null && formStatusModelList.size() > 0) {
            return formStatusModelList.get(0).getDeliveryType();
        }
        return "";
    }

    /**
     * Appends one FORM step per non-null form row of the section for the loaded location,
     * numbering from the given position, with the pending icon for form status 0 and a tick
     * otherwise. Returns the size of the fetched list, which callers add to their running
     * position. The repository result must be non-null, since its size is read for logging before
     * any check.
     */
    public final int addFormLifeCycleModels(List<LifeCycleModel> lifeCycleModelList, String sectionName, int position) {
        List<FormStatusModel> formStatusModelList = (List) formStatusRepository.findFormStatusModels(shipmentLocationId, sectionName);

        String message = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + TAG
                + " checkForForm shipmentLocationId-: " + shipmentLocationId + ", sectionName: " + sectionName
                + ", formStatusModels size -: " + formStatusModelList.size();
        NorvaLiaLocationService.Companion.logToFile(context, message, "APICallLogs.txt");

        if (formStatusModelList.size() > 0) {
            for (int index = 0; index < formStatusModelList.size(); index++) {
                FormStatusModel formStatusModel = formStatusModelList.get(index);
                if (formStatusModel != null) {
                    LifeCycleModel lifeCycleModel = new LifeCycleModel();
                    lifeCycleModel.setTitle(formStatusModel.getDisplayName());
                    lifeCycleModel.setMandatory(formStatusModel.isMandatory());
                    if (formStatusModel.getFormStatus() == 0) {
                        lifeCycleModel.setIconRes(R.drawable.ic_custom_form_selected);
                    } else {
                        lifeCycleModel.setIconRes(R.drawable.ic_complete_tick);
                    }
                    lifeCycleModel.setPosition(position);
                    position++;
                    lifeCycleModel.setAccessName("FORM");
                    // Section name and form id are stored so getNextLifeCycleIndex can find this
                    // form's status row again.
                    lifeCycleModel.setSectionName(sectionName);
                    lifeCycleModel.setFormId(formStatusModel.getFormId());
                    lifeCycleModelList.add(lifeCycleModel);

                    message = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " checkForForm  lifeCycleModel" + lifeCycleModel.toString() + " and lifeCycleModelList size -: " + lifeCycleModelList.size();
                    NorvaLiaLocationService.Companion.logToFile(context, message, "APICallLogs.txt");
                }
            }
        }
        return formStatusModelList.size();
    }

    /**
     * True when a form status row exists for the section and the loaded location; callers use it
     * to decide whether to fetch and add that section's forms. Each call also writes a file log
     * line.
     */
    public final boolean hasFormStatus(String sectionName) {
        FormStatusModel formStatusModel = formStatusRepository.findFormStatus(shipmentLocationId, sectionName);
        String message = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + TAG + " checkForFormStatus :  shipmentLocationId -: " + shipmentLocationId + ", sectionName -: " + sectionName + ", formStatusModel != null :  " + (formStatusModel != null);
        NorvaLiaLocationService.Companion.logToFile(context, message, "APICallLogs.txt");
        return formStatusModel != null;
    }

    /**
     * Picks the four access names for a pickup or delivery location type; for any other type the
     * array holds four nulls and the repository is queried with those.
     */
    public final List<MenuAccessResponseData> getMenuAccessResponses(String locationType) {
        String[] accessNameList = new String[4];
        if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(locationType)) {
            accessNameList[0] = "ESIGN_PICKUP";
            accessNameList[1] = "CASH_COLLECTED_PICKUP";
            accessNameList[2] = "EPOP";
            accessNameList[3] = "LOAD";
        } else if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(locationType)) {
            accessNameList[0] = "ESIGN";
            accessNameList[1] = "CASH_COLLECTED";
            accessNameList[2] = "EPOD";
            accessNameList[3] = "UNLOAD";
        }
        return menuAccessRepository.getMenuAccessList(accessNameList);
    }

    /**
     * Adds a payment step, and any PAYMENT_AFTER forms, to the shared list only for a pickup
     * shipment at a pickup location or a delivery shipment at a delivery location, where the order
     * type is missing, is not ALL_MILE_TYPE, or is ALL_MILE_TYPE paid COP at pickup or COD at
     * delivery. For example, a delivery shipment at a delivery location with an ALL_MILE_TYPE
     * order paid COP is skipped and only logged.
     */
    public final void addPaymentLifeCycleModel(LifeCycleModel lifeCycleModel, int position,
                                               MenuAccessResponseData menuAccessResponse,
                                               ShipmentStatus mShipmentStatus,
                                               String shipmentOrderPaymentType, String orderTypeCd,
                                               String shipmentTypeCd, String locationType) {
        try {
            if ((NorvaLiaConstants.PICKUP_TYPE.equalsIgnoreCase(shipmentTypeCd))
                    && (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(locationType))
                    && (orderTypeCd == null || orderTypeCd.isEmpty()
                    || !orderTypeCd.equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)
                    || (orderTypeCd.equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)
                    && shipmentOrderPaymentType.equalsIgnoreCase("COP")))
                    || (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(locationType)
                    && NorvaLiaConstants.DELIVER_TYPE.equalsIgnoreCase(shipmentTypeCd)
                    && (orderTypeCd == null || orderTypeCd.isEmpty()
                    || !orderTypeCd.equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)
                    || (orderTypeCd.equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)
                    && shipmentOrderPaymentType.equalsIgnoreCase("COD")))
            )) {
                // Set before the step is built so the multi-shipment loop in buildLifeCycleModels
                // stops after this shipment.
                showPaymentTab = true;

                if (mShipmentStatus != null) {
                    if ("CASH_COLLECTED".equalsIgnoreCase(menuAccessResponse.getAccessName())) {
                        if (mShipmentStatus.getCashCollectedStatus() == 1)
                            lifeCycleModel.setStatus(1);
                    } else {
                        if (mShipmentStatus.getCashPaidStatus() == 1)
                            lifeCycleModel.setStatus(1);
                    }
                }
                // The location is reloaded by the status row's own shipment location id, so in the
                // multi-shipment loop PREPAID is read from that shipment rather than from the
                // loaded one.
                if (mShipmentStatus != null) {
                    ShipmentLocationBean shipmentLocationBean = getShipmentLocationById(mShipmentStatus.getShipmentLocationId());
                    if ("PREPAID".equalsIgnoreCase(shipmentLocationBean.getPaymentType())) {
                        lifeCycleModel.setStatus(1);
                    }
                }
                if (lifeCycleModel.getStatus() == 0) {
                    lifeCycleModel.setIconRes(R.drawable.ic_payment);
                } else {
                    lifeCycleModel.setIconRes(R.drawable.ic_complete_tick);
                }
                String lifeCycleLabel = context.getString(R.string.Payment);
                lifeCycleModel.setTitle(CommonUtility.getLocalizedString("Payment", lifeCycleLabel, labelsRepository));
                lifeCycleModel.setMandatory(menuAccessResponse.isMandatoryFl().equalsIgnoreCase("Y") ? true : false);
                lifeCycleModel.setSequence(menuAccessResponse.getAccessSequence());
                lifeCycleModel.setPosition(position);
                // This increment only numbers the forms below; the caller moves its own counter by
                // the growth of the list.
                position++;
                lifeCycleModel.setAccessName(menuAccessResponse.getAccessName());
                lifeCycleModelList.add(lifeCycleModel);

                /* Start for PAYMENT_AFTER form*/
                if (hasFormStatus("PAYMENT_AFTER")) {
                    // The count returned here is ignored for the same reason.
                    addFormLifeCycleModels(lifeCycleModelList, "PAYMENT_AFTER", position);
                }
                /* End */
            } else {
                // A shipment that does not qualify adds nothing and only logs its inputs, leaving
                // showPaymentTab unchanged.
                String message = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + TAG + " : showPaymentScreen :-" +
                        " showPaymentTab = " + showPaymentTab +
                        ", lifeCycleModel = " + lifeCycleModel.toString() +
                        ", shipmentStatus = " + mShipmentStatus +
                        ", shipmentOrderTypeCd = " + shipmentTypeCd +
                        ", shipmentOrderPaymentType = " + shipmentOrderPaymentType +
                        ", orderTypeCd = " + orderTypeCd + ", shipmentType = " + locationType;
                NorvaLiaLocationService.Companion.logToFile(context, message, "APICallLogs.txt");
            }
        } catch (Exception e) {
            // Any failure, such as a null payment type with an ALL_MILE_TYPE order, is printed and
            // logged; whatever was added to the list before the failure stays there.
            e.printStackTrace();
            String message = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + TAG + " : Payment Screen Exception : " + e.getMessage();
            NorvaLiaLocationService.Companion.logToFile(context, message, "APICallLogs.txt");
        }
    }

    /**
     * Plain lookup, used to read the payment type of each shipment in the multi-shipment case.
     */
    public ShipmentLocationBean getShipmentLocationById(long shipmentLocationId) {
        return shipmentLocationRepository.findShipmentLocationById(shipmentLocationId);
    }

    /**
     * Status rows are looked up by shipment location id; callers treat a null result as no
     * progress recorded.
     */
    public ShipmentStatus getShipmentStatus(long shipmentLocationId) {
        return shipmentStatusRepository.findById(shipmentLocationId);
    }
}
