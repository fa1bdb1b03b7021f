package unnamed;

import org.json.JSONObject;

/**
 * What DashboardPresenter tells the dashboard screen (DashboardActivity implements it).
 */
public interface DashboardView {
    void startLocationTracking();

    void logout();

    void openTripForm(String requestType, long shipmentDetailsId);

    /**
     * Opens the odometer dialog; listener hears when the reading is saved.
     */
    void showAlertFragment(String tag, String title, String odometerStatus, OdometerCompletedListener listener,
                           String fragmentName, long shipmentId, String status, Long tripId);

    void onNotificationChanged(String notificationType, String message);

    /**
     * Reloads the tab fragment with this tag; a tag from findFragmentTagByType.
     */
    void refreshTabFragment(String tag);

    String findFragmentTagByType(String type);

    void showPleaseWaitDialog();

    void hideLoader();

    void hideProgress();

    void openTrips();

    void onConsentNotified();

    void showStopTripDialog(String message);

    void showTripStopMessage();

    void showConsentForm(String consent, JSONObject response, String actionName);

    void onSyncProgress(Integer progress, Integer total);

    void showOfflineStopError();

    void showSyncDone(String requestType);

    void setIncompleteOrdersState(NorvaLiaConstants.OrderStatus orderStatus, Boolean hasOrders);

    void showBannerMessage(String message, SnackbarHelper.MessageType type, int duration);

    void updateOnBreakState(boolean onBreak, String message);

    void onAttendanceChanged(boolean success, String message);

    void onAbsenceMarked(boolean success, String message);
}
