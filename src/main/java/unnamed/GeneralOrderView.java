package unnamed;

/**
 * What GeneralOrderPresenter shows on GeneralDetailsFragment.
 */
public interface GeneralOrderView {
    void showMessage(String message, SnackbarHelper.MessageType type);

    /**
     * The customer notification for this order was sent.
     */
    void onNotificationSent(String orderNo, long shipmentId);

    /**
     * An OTP was sent (customer or branch); the fragment opens the OTP entry.
     */
    void onOtpSent(long shipmentId, String sourceCode, String accessLabel, boolean isResend);

    void onBranchOtpVerified(String verificationKey, StatusChangeListener statusChangeListener);

    void onBranchOtpNotVerified(String verificationKey, StatusChangeListener statusChangeListener);
}
