/*
 * Serves the map screen's shipment data. getShipmentLocations passes the repository's list
 * through, while getAttendedOrders reads completed orders and rebuilds each one as a
 * ShipmentLocationBean, so the caller receives both lists in the same type. Each method reads its
 * repository on every call and keeps no result between calls. The injected fields are filled after
 * construction, so neither method may run before injection finishes.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentMap;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ApiDataSource;
import com.google.android.gms.maps.model.Marker;
import unnamed.ShipmentLocationBean;
import unnamed.MapPresenterContract;
import unnamed.PreferencesManager;
import unnamed.MapViewContract;
import unnamed.CompletedOrderRepository;
import unnamed.ShipmentLocationRepository2;
import unnamed.ClientPropertyRepository;
import unnamed.Logger5;
import unnamed.ShipmentDataBean;

public class MapPresenter implements MapPresenterContract {

    @Inject
    MapViewContract mapView;

    @Inject
    ShipmentLocationRepository2 shipmentLocationRepository;

    @Inject
    CompletedOrderRepository completedOrderRepository;

    @Inject
    ApiDataSource apiDataSource;

    @Inject
    PreferencesManager preferencesManager;

    @Inject
    ClientPropertyRepository clientPropertyRepository;

    private String TAG = MapPresenter.class.getSimpleName();

    @Inject
    public MapPresenter() {
    }

    @Override
    public List<ShipmentLocationBean> getAttendedOrders() {
        // A null result from the repository is replaced by an empty list, so the method never
        // returns null; with no completed orders it returns an empty list.
        List<ShipmentDataBean> attendedOrdersList = completedOrderRepository.getCompletedOrders();
        if (attendedOrdersList != null) {
            Logger5.log(TAG,"attendedOrdersList: " + attendedOrdersList.size());
        } else {
            attendedOrdersList = new ArrayList<ShipmentDataBean>();
        }
        List<ShipmentLocationBean> shipmentLocationDTOsBeans = new ArrayList<ShipmentLocationBean>();
        // One bean is built per completed order, in the same order. For example, three orders in
        // give three beans out. Each order's end date is stored as the bean's calculated end date,
        // and the other eleven fields are copied under the same names.
        for (ShipmentDataBean shipmentLocationDto : attendedOrdersList) {
            ShipmentLocationBean shipmentLocation =new ShipmentLocationBean();
            shipmentLocation.setShipmentDetailsId(shipmentLocationDto.getShipmentDetailsId());
            shipmentLocation.setShipmentLocationId(shipmentLocationDto.getShipmentLocationId());
            shipmentLocation.setCalculatedEndDt(shipmentLocationDto.getEndDt());
            shipmentLocation.setClientShipmentId(shipmentLocationDto.getClientShipmentId());
            shipmentLocation.setClientNodeName(shipmentLocationDto.getClientNodeName());
            shipmentLocation.setAddress(shipmentLocationDto.getAddress());
            shipmentLocation.setDeliveryTypeCd(shipmentLocationDto.getDeliveryTypeCd());
            shipmentLocation.setLatitude(shipmentLocationDto.getLatitude());
            shipmentLocation.setLongitude(shipmentLocationDto.getLongitude());
            shipmentLocation.setDeliveryOrder(shipmentLocationDto.getDeliveryOrder());
            shipmentLocation.setPackageStatusCd(shipmentLocationDto.getPackageStatusCd());
            shipmentLocation.setLocationStatusCd(shipmentLocationDto.getLocationStatusCd());
            shipmentLocationDTOsBeans.add(shipmentLocation);
        }
        // Logs the whole converted list through its toString, so the log line grows with the
        // number of orders.
        Logger5.log(TAG,"attendedOrdersList shipmentLocationDTOsBeans : " + shipmentLocationDTOsBeans.toString());
        return shipmentLocationDTOsBeans;
    }
    @Override
    public List<ShipmentLocationBean> getShipmentLocations() {
        // Returns whatever the repository returns, including null, without the empty-list fallback
        // that getAttendedOrders applies.
        return  shipmentLocationRepository.getShipmentLocations();
    }

    @Override
    public void updateShipmentLocation(Marker requestWrapper, ShipmentLocationBean shipmentLocation) {

    }

    @Override
    public void drawRoute(LatLng startLatLng, LatLng endLatLng, String routeTag, List<LatLng> steps) {

    }
}
