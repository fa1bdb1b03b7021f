// Stand-in for the SoftSpace mPOS third-party integration SDK (my.com.softspace), which Maven Central
// does not serve; class and member names follow the app's callers. The result the mPOS app returns for a request. The setters are for tests that stand in for the mPOS app.
package my.com.softspace.SSMobileThirdPartyIntegration;

import java.util.HashMap;
import java.util.Map;

public class TransactionDetails {
    private String statusCode;
    private String statusMessage;
    private String approvalCode;
    private String cardType;
    private String cardNo;
    private String cardHolderName;
    private String actionType;
    private String transactionID;
    private String qrID;
    private String qrType;
    private String qrOriID;
    private String rppID;
    private String rppOriID;
    private String refundReferenceNo;
    private RecurringPaymentVO thirdPartyRecurringPaymentVO;
    private Map<String, Object> customField = new HashMap<>();
    private String referenceNo;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String value) {
        statusCode = value;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String value) {
        statusMessage = value;
    }

    public String getApprovalCode() {
        return approvalCode;
    }

    public void setApprovalCode(String value) {
        approvalCode = value;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getActionType() {
        return actionType;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String value) {
        transactionID = value;
    }

    public String getQrID() {
        return qrID;
    }

    public String getQrType() {
        return qrType;
    }

    public String getQrOriID() {
        return qrOriID;
    }

    public String getRppID() {
        return rppID;
    }

    public String getRppOriID() {
        return rppOriID;
    }

    public String getRefundReferenceNo() {
        return refundReferenceNo;
    }

    public RecurringPaymentVO getThirdPartyRecurringPaymentVO() {
        return thirdPartyRecurringPaymentVO;
    }

    public Map<String, Object> getCustomField() {
        return customField;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String value) {
        referenceNo = value;
    }
}
