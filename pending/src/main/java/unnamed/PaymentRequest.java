package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Mutable holder for the settings of one payment call: action, integration type, amount, currency,
 * URLs, tokens, identifiers and item or custom data. Only part of the fields have setters here;
 * every field has a getter, except isThirdPartyVoidPayment, which has its boolean accessor.
 * getValueSeparator returns "|" whenever the separator is null and otherwise the stored value,
 * which starts as "|". ActionType and IntegrationType carry integer codes and map them back
 * through static lookup tables that are filled when each enum class initializes. NfcType and
 * QrType carry no codes.
 */
public class PaymentRequest
{

    // ENUM
    public enum NfcType {
        NFCTypePhoneFront,
        NFCTypePhoneBack,
        NFCTypeTabletFront,
        NFCTypeTabletBack
    }

    /**
     * As with NfcType, there is no integer mapping here; the constants are looked up only by name.
     */
    public enum QrType {
        QRTypeAliPay,
        QRTypeWechat,
        QRTypeCIMBPay,
        QRTypeTouchNGo,
        QRTypePromptPay,
        QRTypeFasspay,
        QRTypeBoost,
        QRTypeMaybank,
        QRTypeUnionPay,
        QRTypeMCash,
        QRTypeGrabPay,
        QRTypeWeChatPayCN,
        QRTypeShopeePay,
        QRTypeNETSPay,
        QRTypeAeon,
        QRTypeJoyWallet
    }

    /**
     * Each constant carries an integer code equal to its position, 0 through 15. getInt returns
     * the code, and valueOf(int) maps a code back to its constant.
     */
    public enum ActionType {
        ActionTypeUndefined (0),
        ActionTypeGetToken (1),
        ActionTypePayment (2),
        ActionTypeSalesHistory (3),
        ActionTypeGetTransactionStatus (4),
        ActionTypeVoidPayment (5),
        ActionTypeCreditSettlement (6),
        ActionTypeRefund (7),
        ActionTypeRecurringPayment (8),
        ActionTypeSuperks (9),
        ActionTypePaymentOption (10),
        ActionTypeQRPayment (11),
        ActionTypeQRPaymentOption (12),
        ActionTypeQRRefund (13),
        ActionTypeQRCheckStatus (14),
        ActionTypeRegistration (15);


        /**
         * A raw map from autoboxed Integer codes to constants. Java creates enum constants before
         * other static fields and static blocks, so values() is complete when the block below
         * fills this map.
         */
        private static Map map = new HashMap<>();

        static {
            for (ActionType actionType : ActionType.values()) {
                // Codes act as map keys, so two constants sharing a code would leave only the
                // later one reachable through valueOf(int). The current codes are all distinct.
                map.put(actionType.value, actionType);
            }
        }

        private final int value;

        ActionType(int value) {
            this.value = value;
        }

        /**
         * Overloads the generated valueOf(String). The int is boxed to match the Integer keys, so
         * valueOf(2) gives ActionTypePayment, while an unmapped code such as 16 or -1 gives null
         * rather than throwing.
         */
        public static ActionType valueOf(int actionType) {
            return (ActionType)map.get(actionType);
        }

        public int getInt() {
            return value;
        }

    };

    /**
     * Same pattern as ActionType, with two codes: 0 for SSO and 1 for Normal.
     */
    public enum IntegrationType {
        IntegrationTypeSSO (0),
        IntegrationTypeNormal (1);

        private static Map map = new HashMap<>();

        static {
            for (IntegrationType actionType : IntegrationType.values()) {
                // Fills the table once during class initialization; the loop variable is named
                // actionType but holds IntegrationType constants.
                map.put(actionType.value, actionType);
            }
        }

        private final int value;

        IntegrationType(int value) {
            this.value = value;
        }

        public static IntegrationType valueOf(int integrationType) {
            // valueOf(1) gives IntegrationTypeNormal; any code other than 0 or 1 gives null.
            return (IntegrationType)map.get(integrationType);
        }

        public int getInt() {
            return value;
        }
    };

    // Common
    /** IntegrationTypeNormal: 1 */
    private IntegrationType integrationType;
    /**
     * False until setMposAutoLogout is called.
     */
    private boolean isMposAutoLogout;
    /** Value separator. Default is | . */
    private String valueSeparator = "|";

    /**
     * No setter exists here; isThirdPartyVoidPayment reads this value, which starts as false.
     */
    private boolean isThirdPartyVoidPayment;

    // Developer ID
    private String developerId;
    // Developer Authentication Token
    private String authToken;
    // Action Type (Payment (2), Void (5), Settlement (6), Refund (7), Recurring (8))
    private ActionType actionType;
    // Return Intent Name
    private String returnIntentName;
    // Return URL
    private String returnUrl;

    /**
     * Deprecated along with its getter getStatusUrl; no setter is shown.
     */
    @Deprecated
    private String statusUrl;
    private boolean isHTTPS;
    @Deprecated
    private String uuid;
    /**
     * These transaction identifiers have getters only in this class and are null until assigned.
     */
    private String transactionToken;
    private String thirdPartyUserID;
    private String transactionReaderSN;
    private String refundReferenceNo;
    private String transactionUniqueID;

    /**
     * The only URL field besides returnUrl that has both a setter and a getter.
     */
    private String mposUrl;
    // Common Parameters
    private String referenceNo;
    /**
     * Kept as text, so this class does no numeric parsing, rounding or validation of the amount.
     */
    private String amount;
    private String currency;
    private String qrID;

    private String customerEmail;
    private String customerMobileNo;
    /**
     * setItemDescriptionArray stores the caller's list reference and the getter returns that same
     * reference, so later changes through either side are visible to both.
     */
    private List<ItemDescription> itemDescriptionArray;
    /**
     * Deprecated with its getter; no setter is shown.
     */
    @Deprecated
    private LinkedHashMap<String, String> itemDescriptionHashMap;
    /**
     * LinkedHashMap keeps entries in insertion order; the getter hands out the map itself.
     */
    private LinkedHashMap<String, String> customField;
    private ThirdPartyRecurringPaymentVO thirdPartyRecurringPaymentVO;
    /**
     * nfcType and qrType are read through getters only and are null until assigned.
     */
    private NfcType nfcType;
    private QrType qrType;

    // Getters
    public String getValueSeparator() { if( this.valueSeparator == null ) { return "|";} else { return this.valueSeparator; } }
    /**
     * Each boolean accessor returns false until its field is set.
     */
    public boolean isHTTPS() { return this.isHTTPS; }
    public boolean isMposAutoLogout() { return this.isMposAutoLogout; }
    public boolean isThirdPartyVoidPayment() { return this.isThirdPartyVoidPayment; }

    // Setters
    public void setActionType(ActionType actionType) {
        // No null check; passing null clears the action, and getActionType then returns null.
        this.actionType = actionType;
    }
    public void setAmount(String amount) {
        this.amount = amount;
    }
    public void setCurrency(String currency) { this.currency = currency; }
    public void setIntegrationType(IntegrationType integrationType) { this.integrationType = integrationType; }
    /**
     * Stores the reference as given; a null list is accepted.
     */
    public void setItemDescriptionArray(List<ItemDescription> itemDescriptionArray) {
        this.itemDescriptionArray = itemDescriptionArray;
    }
    public void setMposAutoLogout(boolean mposAutoLogout) { isMposAutoLogout = mposAutoLogout; }
    public void setMposUrl(String mposUrl) { this.mposUrl = mposUrl; }
    public void setReferenceNo(String referenceNo) { this.referenceNo = referenceNo; }
    public void setReturnIntentName(String returnIntentName) {
        this.returnIntentName = returnIntentName;
    }
    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    /**
     * Returns the enum itself; callers needing the wire code call getInt on it, which fails if the
     * action was never set.
     */
    public ActionType getActionType() { return actionType; }
    public String getAmount() {
        return amount;
    }
    public String getAuthToken() { return authToken; }
    public String getCurrency() { return currency; }
    /**
     * Returns the internal map, not a copy, so callers can modify the request's custom fields
     * through it.
     */
    public LinkedHashMap<String, String> getCustomField() { return customField; }
    public String getCustomerEmail() { return customerEmail; }
    public String getCustomerMobileNo() {
        return customerMobileNo;
    }
    public String getDeveloperId() { return developerId; }
    public IntegrationType getIntegrationType() { return integrationType; }
    /**
     * Returns the same list reference passed to setItemDescriptionArray.
     */
    public List<ItemDescription> getItemDescriptionArray() { return itemDescriptionArray; }
    /**
     * Deprecated accessor for the ordered map form of item descriptions.
     */
    @Deprecated
    public LinkedHashMap<String, String> getItemDescriptionHashMap() { return itemDescriptionHashMap; }
    public String getMposUrl() { return mposUrl; }
    public NfcType getNfcType() { return nfcType; }
    public QrType getQrType() { return qrType; }
    public String getQrID() { return qrID; }
    public String getReferenceNo() {
        return referenceNo;
    }
    public String getRefundReferenceNo() { return refundReferenceNo; }
    public String getReturnIntentName() { return returnIntentName; }
    public String getReturnUrl() {
        return returnUrl;
    }

    /**
     * Deprecated accessor kept alongside the deprecated field.
     */
    @Deprecated
    public String getStatusUrl() { return statusUrl; }
    public ThirdPartyRecurringPaymentVO getThirdPartyRecurringPaymentVO() {
        return thirdPartyRecurringPaymentVO;
    }
    public String getThirdPartyUserID() { return thirdPartyUserID; }
    public String getTransactionReaderSN() { return transactionReaderSN; }
    public String getTransactionToken() { return transactionToken; }
    public String getTransactionUniqueID() { return transactionUniqueID; }

    /**
     * Deprecated accessor for the uuid field, which has no setter.
     */
    @Deprecated
    public String getUuid() { return uuid; }
}
