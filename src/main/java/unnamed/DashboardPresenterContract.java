/*
 * Calls the dashboard activity makes on its presenter, covering attendance and breaks, trips and
 * odometer readings, sync, consent, logout and the push token.
 */
package unnamed;

import com.norvalia.tracknext.dataSource.domain.response.UserResponse;

import java.util.List;

/**
 * The dashboard's presenter as DashboardActivity holds it (DashboardPresenter implements it).
 */
public interface DashboardPresenterContract {
    void cancelPeriodicUpdate();

    void checkNetwork();

    /**
     * Along with isPresent, hasPendingOrders, isLmModel, getShipments and getUserId, this is one
     * of six methods returning a value; the rest are void commands.
     */
    UserResponse getUserResponse();

    boolean isPresent();

    boolean hasPendingOrders();

    boolean isLmModel();

    void logoutUser(String requestType);

    void loadHelpVideo(String instructionKey, String fieldKey);

    void getOdometerLiveStatus();

    void stopTripIfRequested(String requestType);

    void setupDashboard();

    void setOnBreak(boolean onBreak);

    void markPresent();

    void markAbsent();

    void showOdometerMenu(String visibleFragment, long shipmentId, String status);

    void clearCacheData();

    void startTrip(long shipmentId);

    void signOutAfterOdometer(String statusKey);

    void sendFcmToken(String token);

    List<ShipmentLocationBean> getShipments();

    long getUserId();

    void saveTripFormStatuses();

    void callConsentForm(String consent, String actionName);

    void updateWidget2();
}
