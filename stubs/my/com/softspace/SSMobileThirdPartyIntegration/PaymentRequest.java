// Stand-in for the SoftSpace mPOS third-party integration SDK (my.com.softspace), which Maven Central
// does not serve; class and member names follow the app's callers. What the app asks the mPOS app to do.
package my.com.softspace.SSMobileThirdPartyIntegration;

/**
 * Keeps each value the caller sets for an mPOS request in a plain field, with no checks; only the
 * URL, return intent name, amount, action type and reference number have getters.
 */
public class PaymentRequest {
    public enum ActionType {
        ActionTypePayment,
        ActionTypeSalesHistory
    }

    public enum IntegrationType {
        IntegrationTypeNormal,
        IntegrationTypeSSO
    }

    private String mposUrl;
    private String returnUrl;
    private String currency;
    private String amount;
    private boolean mposAutoLogout;
    private String returnIntentName;
    private ActionType actionType;
    private IntegrationType integrationType;
    private String referenceNo;

    public void setMposUrl(String value) {
        mposUrl = value;
    }

    public String getMposUrl() {
        return mposUrl;
    }

    public void setReturnUrl(String value) {
        returnUrl = value;
    }

    public void setCurrency(String value) {
        currency = value;
    }

    public void setAmount(String value) {
        amount = value;
    }

    public void setMposAutoLogout(boolean value) {
        mposAutoLogout = value;
    }

    public void setReturnIntentName(String value) {
        returnIntentName = value;
    }

    public String getReturnIntentName() {
        return returnIntentName;
    }

    public void setActionType(ActionType value) {
        actionType = value;
    }

    public void setIntegrationType(IntegrationType value) {
        integrationType = value;
    }

    public void setReferenceNo(String value) {
        referenceNo = value;
    }

    public String getAmount() {
        return amount;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public String getReferenceNo() {
        return referenceNo;
    }
}
