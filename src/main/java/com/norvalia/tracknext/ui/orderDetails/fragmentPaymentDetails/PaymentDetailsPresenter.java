/*
 * Works out the payment figures for one or more shipments: the cash to collect and the estimated
 * delivery fee summed over shipment locations, whether every location is prepaid, and bulk cash
 * collected and paid. Both sums read the location beans through shipmentLocationRepository and
 * apply the same filter. Prepaid locations are skipped. All-mile orders count only as a delivery
 * with COD or a pickup with COP. Every other order type counts in full. The bulk figures come from
 * a BulkShipmentStatus built over shipmentStatusRepository, so initBulkShipmentStatus must run
 * before getBulkCashCollected or getBulkCashPaid.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentPaymentDetails;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.NorvaLiaConstants;
import unnamed.BulkShipmentStatus;
import unnamed.Logger;
import unnamed.PaymentDetailsPresenterContract;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;
import unnamed.ShipmentStatus;

public class PaymentDetailsPresenter  implements PaymentDetailsPresenterContract {

    /**
     * Both repositories are set by field injection after the no-argument constructor has run, so
     * they are still null inside that constructor.
     */
    @Inject
    ShipmentLocationRepository2 shipmentLocationRepository;
    @Inject
    ShipmentLocationDao2 shipmentStatusRepository;

    /**
     * Stays null until initBulkShipmentStatus is called. Each call replaces it, so the bulk
     * getters always reflect the most recent id array.
     */
    private BulkShipmentStatus bulkShipmentStatus;

    @Inject
    public PaymentDetailsPresenter(){

    }

    @Override
    public ShipmentLocationBean getShipmentLocation(long shipmentLocation) {
        return shipmentLocationRepository.getShipmentLocationById(shipmentLocation);
    }

    @Override
    public ShipmentStatus getShipmentStatus(long shipmentId) {
        return shipmentStatusRepository.findById(shipmentId);
    }

    @Override
    public double getBulkCashCollected() {
        return bulkShipmentStatus.getCashCollected();
    }

    @Override
    public void initBulkShipmentStatus(long[] shipmentIdList) {
        bulkShipmentStatus = new BulkShipmentStatus(shipmentIdList, this.shipmentStatusRepository);
    }

    @Override
    public double getBulkCashPaid() {
        return bulkShipmentStatus.getCashPaid();
    }

    @Override
    public double calculateCashAmount(String paymentStatus, long[] shipmentIds, long[] shipmentLocations, String paymentType) {
        double cashAmount = 0;
        // Any exception, such as a null payment type or a null order type code on a location, ends
        // the loop. It is logged, and the sum reached so far is returned.
        try {
            List<ShipmentLocationBean> shipmentLocationsList = shipmentLocationRepository.getShipmentLocationsByIds(shipmentLocations);
            for (ShipmentLocationBean location : shipmentLocationsList) {
                // PREPAID locations add nothing to the cash amount
                if (location.getPaymentType().equalsIgnoreCase("PREPAID")) {
                    continue;
                }
                // The constants are the receivers here, so a null delivery type code just fails
                // the match. Example: a PREPAID location of 50 is skipped, an all-mile delivery
                // COD location of 30 adds 30, an all-mile pickup COD location of 40 adds nothing,
                // and a non-all-mile location of 20 adds 20, for a total of 50.
                if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(location.getDeliveryTypeCd())
                        && location.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)
                        && location.getShipmentOrderPaymentType().equalsIgnoreCase("COD")) {
                    cashAmount += location.getCashAmount();
                } else if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(location.getDeliveryTypeCd())
                        && location.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)
                        && location.getShipmentOrderPaymentType().equalsIgnoreCase("COP")) {
                    cashAmount += location.getCashAmount();
                } else if (!location.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)) {
                    cashAmount += location.getCashAmount();
                }
            }
        } catch (Exception ignored) {
            Logger.e("PaymentDetPresenter", ignored.getMessage());
        }
        return cashAmount;
    }

    @Override
    public double calculateEstimatedFee(long[] shipmentLocations) {
        double estimatedFee = 0;
        try {
            List<ShipmentLocationBean> shipmentLocationsList = shipmentLocationRepository.getShipmentLocationsByIds(shipmentLocations);
            for (ShipmentLocationBean location : shipmentLocationsList) {
                // A location with a null or negative estimated fee is skipped before any of its
                // codes is read, so its null codes cannot throw.
                if (location.getEstimatedDeliveryFee() != null && location.getEstimatedDeliveryFee() >= 0.0) {
                    // PREPAID locations add nothing to the estimated delivery fee
                    if (location.getPaymentType().equalsIgnoreCase("PREPAID")) {
                        continue;
                    }
                    if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(location.getDeliveryTypeCd())
                            && location.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)
                            && location.getShipmentOrderPaymentType().equalsIgnoreCase("COD")) {
                        estimatedFee += location.getEstimatedDeliveryFee();
                    } else if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(location.getDeliveryTypeCd())
                            && location.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)
                            && location.getShipmentOrderPaymentType().equalsIgnoreCase("COP")) {
                        estimatedFee += location.getEstimatedDeliveryFee();
                    } else if (!location.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE)) {
                        estimatedFee += location.getEstimatedDeliveryFee();
                    }
                }
            }
        } catch (Exception e) {
            Logger.e("PaymentDetPresenter", e.getMessage());
        }

        return estimatedFee;
    }

    @Override
    public boolean isAllPrepaid(long[] shipmentLocations) {

        // An empty map skips the loop and returns true. A null value becomes the text "null"
        // through String.valueOf, so it counts as not prepaid.
        Map<Long, String> getPaymentTypesByIds = shipmentLocationRepository.getPaymentTypesByIds(shipmentLocations);
        for (Map.Entry locationEntry : getPaymentTypesByIds.entrySet()) {
            String paymentType = String.valueOf(locationEntry.getValue());
            if(!"PREPAID".equalsIgnoreCase(paymentType)){
                // Returns at the first entry that is not prepaid, without reading the rest.
                return false;
            }
        }
        return true;
    }
}
