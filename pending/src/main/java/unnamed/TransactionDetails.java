/*
 * Mutable holder for the outcome of one payment transaction: card details, QR and
 * recurring-payment identifiers, reference and trace numbers, status, and third-party app data.
 * Every accessor reads or writes one field directly, with no checks, defaults or copies, so a
 * field never set stays null. The action, QR and NFC kinds use enums nested in PaymentRequest,
 * while codes and identifiers stay as Strings.
 */
package unnamed;

import java.util.LinkedHashMap;

public class TransactionDetails {
    /**
     * Kind of action this transaction records, typed by PaymentRequest.ActionType; it stays null
     * until setActionType is called.
     */
    private PaymentRequest.ActionType actionType;
    private String approvalCode;
    private String cardHolderName;
    /**
     * The card number is kept as text, so leading zeros and any masking characters survive as
     * given.
     */
    private String cardNo;
    private String cardType;
    /**
     * LinkedHashMap keeps entries in insertion order, so code iterating the map sees keys in the
     * order they were put.
     */
    private LinkedHashMap<String, String> customField;
    private PaymentRequest.NfcType nfcType;
    private String qrID;
    private String qrOriID;
    private PaymentRequest.QrType qrType;
    private String referenceNo;
    private String refundReferenceNo;
    private String rppID;
    private String rppOriID;
    /**
     * The status code is held as a String, so callers compare text rather than numbers.
     */
    private String statusCode;
    private String statusMessage;
    private String thirdPartyAppIntentName;
    /**
     * Recurring-payment details for a third-party caller, stored by reference exactly as passed to
     * the setter.
     */
    private RecurringPaymentInfo thirdPartyRecurringPaymentVO;
    private String thirdPartyUrl;
    private String traceNo;
    private String transactionID;
    private String transactionReaderSN;
    private String transactionUniqueID;
    /**
     * Deprecated together with its setter setUuid.
     */
    @Deprecated
    private String uuid;

    public void setQrOriID(String qrOriID) {
        this.qrOriID = qrOriID;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public void setRefundReferenceNo(String refundReferenceNo) {
        this.refundReferenceNo = refundReferenceNo;
    }

    public void setRppID(String rppID) {
        this.rppID = rppID;
    }

    public void setRppOriID(String rppOriID) {
        this.rppOriID = rppOriID;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setThirdPartyRecurringPaymentVO(RecurringPaymentInfo thirdPartyRecurringPaymentVO) {
        this.thirdPartyRecurringPaymentVO = thirdPartyRecurringPaymentVO;
    }

    public void setTraceNo(String traceNo) {
        this.traceNo = traceNo;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public void setTransactionReaderSN(String transactionReaderSN) {
        this.transactionReaderSN = transactionReaderSN;
    }

    public void setTransactionUniqueID(String transactionUniqueID) {
        this.transactionUniqueID = transactionUniqueID;
    }

    @Deprecated
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public PaymentRequest.ActionType getActionType() {
        return this.actionType;
    }

    public String getApprovalCode() {
        return this.approvalCode;
    }

    public String getCardHolderName() {
        return this.cardHolderName;
    }

    public String getCardNo() {
        return this.cardNo;
    }

    public String getCardType() {
        return this.cardType;
    }

    /**
     * Returns the stored map itself, so changes made through it show up in this object.
     */
    public LinkedHashMap<String, String> getCustomField() {
        return this.customField;
    }

    public PaymentRequest.QrType getQrType() {
        return this.qrType;
    }

    public String getQrID() {
        return this.qrID;
    }

    public String getQrOriID() {
        return this.qrOriID;
    }

    public String getReferenceNo() {
        return this.referenceNo;
    }

    public String getRefundReferenceNo() {
        return this.refundReferenceNo;
    }

    public String getRppID() {
        return this.rppID;
    }

    public String getRppOriID() {
        return this.rppOriID;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public String getStatusMessage() {
        return this.statusMessage;
    }

    public RecurringPaymentInfo getThirdPartyRecurringPaymentVO() {
        return this.thirdPartyRecurringPaymentVO;
    }

    public String getTransactionID() {
        return this.transactionID;
    }

    public void setActionType(PaymentRequest.ActionType actionType) {
        this.actionType = actionType;
    }

    public void setApprovalCode(String approvalCode) {
        this.approvalCode = approvalCode;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * Keeps the caller's map reference rather than copying it, so later changes by the caller are
     * visible here.
     */
    public void setCustomField(LinkedHashMap<String, String> customField) {
        this.customField = customField;
    }

    public void setNfcType(PaymentRequest.NfcType nfcType) {
        this.nfcType = nfcType;
    }

    public void setQrType(PaymentRequest.QrType qrType) {
        this.qrType = qrType;
    }

    public void setQrID(String qrID) {
        this.qrID = qrID;
    }
}
