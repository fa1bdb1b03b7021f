package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Data side of the load/unload list (LoadDLCFragment): the stop, its rows for loading or
 * unloading, and the type-of-delivery status. Implemented by LoadUnloadDataSource.
 */
public interface LoadDLCPresenter {

    ShipmentLocationBean getShipmentLocation(long shipmentLocationId);

    void saveTypeOfDelivery(String mode, String typeOfDelivery, int isSkipUnloadUpdateClick, long shipmentLocationId, Context context, boolean isUpdated);

    void updateShipmentLocationStatus(int isSkipUnloadUpdateClick, String mode, long shipmentLocationId);

    List<ShipmentLocationBean> getManifestCrateList(boolean isLoadUnloadLocationOrder, long shipmentId, long[] shipmentLocationIds, String mode, String subMode, ShipmentLocationBean currentLocation);

    List<ShipmentLocationBean> getCrateList(boolean isLoadUnloadLocationOrder, boolean isSearchEnabled, long shipmentLocationId, long[] shipmentLocationIds, String mode, String subMode);

    boolean isLoadUnloadDone(long shipmentLocationId, String subMode);
}
