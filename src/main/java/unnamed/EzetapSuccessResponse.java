/*
 * A Jackson data-binding model of a payment success response. It holds a status, an error string
 * and a result made of transaction, merchant, customer, receipt, card and reference sections, each
 * in its own nested class. Every class ignores unknown JSON properties, and every value is kept as
 * a String, including amounts and dates. The toString methods chain together, so printing the top
 * object prints the whole tree.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * ignoreUnknown tells Jackson to drop any JSON property that has no matching field instead of
 * throwing, so extra fields in the response do not fail parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EzetapSuccessResponse {
    private String status;
    private String error;
    /**
     * Stays null when the response has no result section.
     */
    private ResultBean result;

    @Override
    public String toString() {
        // Null strings print inside quotes, so a status of success with no error or result prints
        // as EzetapSuccessResponse{error='null', status='success', result=null}.
        return "EzetapSuccessResponse{"
                + "error='" + error + '\''
                + ", status='" + status + '\''
                + ", result=" + result
                + '}';
    }

    /**
     * Returns the bound result, or null if none was set, so callers must check it before they
     * drill into the transaction.
     */
    public ResultBean getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Groups the six sections of the response, and only the transaction section has a getter here.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultBean {
        private TxnBean txn;
        private MerchantBean merchant;
        private CustomerBean customer;
        private ReceiptBean receipt;
        private CardDetailsBean cardDetails;
        private ReferencesBean references;

        @Override
        public String toString() {
            // Each section prints through its own toString, and a missing section prints as null
            // without quotes.
            return "ResultBean{"
                    + "txn=" + txn
                    + ", merchant=" + merchant
                    + ", customer=" + customer
                    + ", receipt=" + receipt
                    + ", cardDetails=" + cardDetails
                    + ", references=" + references
                    + '}';
        }

        public TxnBean getTxn() {
            return txn;
        }

        /**
         * Three reference strings, which are readable only through toString.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ReferencesBean {
            private String reference1;
            private String reference2;
            private String reference3;

            @Override
            public String toString() {
                return "ReferencesBean{"
                        + "reference1='" + reference1 + '\''
                        + ", reference2='" + reference2 + '\''
                        + ", reference3='" + reference3 + '\''
                        + '}';
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CardDetailsBean {
            /**
             * Holds the card number in whatever masked form the response gives, and nothing in
             * this class changes it.
             */
            private String maskedCardNo;
            private String cardBrand;
            private String cardType;
            private String cardIssuer;

            @Override
            public String toString() {
                return "CardDetailsBean{"
                        + "maskedCardNo='" + maskedCardNo + '\''
                        + ", cardBrand='" + cardBrand + '\''
                        + ", cardType='" + cardType + '\''
                        + ", cardIssuer='" + cardIssuer + '\''
                        + '}';
            }
        }


        /**
         * The date and URL of the receipt, both kept as plain strings without parsing.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ReceiptBean {
            private String receiptDate;
            private String receiptUrl;

            @Override
            public String toString() {
                return "ReceiptBean{"
                        + "receiptDate='" + receiptDate + '\''
                        + ", receiptUrl='" + receiptUrl + '\''
                        + '}';
            }
        }

        /**
         * The customer's contact details, and toString includes the email, mobile number and name
         * in its output.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CustomerBean {
            private String email;
            private String mobileNo;
            private String name;

            @Override
            public String toString() {
                return "CustomerBean{"
                        + "email='" + email + '\''
                        + ", mobileNo='" + mobileNo + '\''
                        + ", name='" + name + '\''
                        + '}';
            }
        }

        /**
         * The merchant's name and code, readable only through toString.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class MerchantBean {
            private String merchantName;
            private String merchantCode;

            @Override
            public String toString() {
                return "MerchantBean{"
                        + "merchantName='" + merchantName + '\''
                        + ", merchantCode='" + merchantCode + '\''
                        + '}';
            }
        }

        /**
         * Transaction details. Every amount, date and flag is a String, so any numeric or date use
         * must parse it and handle null.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class TxnBean {
            private String currencyCode;
            private String signReqd;
            private String paymentMode;
            /**
             * The original, cashback and additional amounts are separate strings, and nothing here
             * checks how they relate to amount.
             */
            private String amountOriginal;
            private String amountCashBack;
            private String amountAdditional;
            private String pgInvoiceNumber;
            private String deviceSerial;
            private String mid;
            private String tid;
            private String batchNumber;
            private String amount;
            private String txnId;

            private String emiId;
            private String authCode;

            private String status;
            private String txnDate;
            private String txnType;
            private String settlementStatus;
            private String postingDate;
            private String rrNumber;
            private String invoiceNumber;

            @Override
            public String toString() {
                // Prints the fields in a different order from their declarations, with the id,
                // date and amounts first and the invoice and batch numbers last.
                return "TxnBean{"
                        + "txnId='" + txnId + '\''
                        + ", txnDate='" + txnDate + '\''
                        + ", amount='" + amount + '\''
                        + ", amountOriginal='" + amountOriginal + '\''
                        + ", amountCashBack='" + amountCashBack + '\''
                        + ", amountAdditional='" + amountAdditional + '\''
                        + ", currencyCode='" + currencyCode + '\''
                        + ", paymentMode='" + paymentMode + '\''
                        + ", authCode='" + authCode + '\''
                        + ", deviceSerial='" + deviceSerial + '\''
                        + ", mid='" + mid + '\''
                        + ", tid='" + tid + '\''
                        + ", emiId='" + emiId + '\''
                        + ", signReqd='" + signReqd + '\''
                        + ", status='" + status + '\''
                        + ", txnType='" + txnType + '\''
                        + ", settlementStatus='" + settlementStatus + '\''
                        + ", postingDate='" + postingDate + '\''
                        + ", rrNumber='" + rrNumber + '\''
                        + ", invoiceNumber='" + invoiceNumber + '\''
                        + ", pgInvoiceNumber='" + pgInvoiceNumber + '\''
                        + ", batchNumber='" + batchNumber + '\''
                        + '}';
            }

            /**
             * Returns the amount string exactly as it was received, or null if it was absent.
             */
            public String getAmount() {
                return amount;
            }

            public String getAuthCode() {
                return authCode;
            }

            public String getDeviceSerial() {
                return deviceSerial;
            }

            public String getRrNumber() {
                return rrNumber;
            }

            /**
             * Returns the transaction id, or null if the response had none.
             */
            public String getTxnId() {
                return txnId;
            }
        }
    }

}
