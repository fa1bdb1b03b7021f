/*
 * Models a transaction verification response for Jackson. The top object carries error, status and
 * a Result, whose data list holds DataBean entries that each wrap one TxnBean of transaction
 * fields kept as strings. Each nested class is static and carries its own ignoreUnknown marker, so
 * extra JSON keys at any level are dropped rather than failing the read. Only result and some
 * transaction fields have getters, and the toString methods nest into one another to print the
 * whole tree.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Applies to this level only; the nested classes repeat the annotation for their own keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VerifyResponse {
    /**
     * Read from the JSON; null when absent, and with no getter it is seen only through toString.
     */
    private String error;
    private String status;
    /**
     * Holds the nested payload; null when the JSON has no result object, so callers must check it
     * before calling getData.
     */
    private VerifyResponse.Result result;

    /**
     * Prints every top-level field and, through result's own toString, the whole nested tree; a
     * null result prints as null.
     */
    @Override
    public String toString() {
        return (new StringBuffer("EzetapVerifyResponse{")).append("error='")
                .append(this.error).append('\'').append(", status='").append(this.status)
                .append('\'').append(", result=").append(this.result).append('}').toString();
    }

    public Result getResult() {
        return this.result;
    }

    /**
     * Static, so Jackson can build it without an outer instance.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Result {
        /**
         * Holds one entry per element of the JSON data array; null if the array is missing, and an
         * empty list for [].
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return this.data;
        }

        @Override
        public String toString() {
            // The list's own toString prints each DataBean in brackets, for example
            // data=[DataBean{txn=...}].
            return (new StringBuffer("ResultBean{")).append("data=")
                    .append(this.data).append('}').toString();
        }

        /**
         * Also static and ignoring unknown keys; each array element maps to one DataBean.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DataBean {
            /**
             * The single transaction this entry describes; null if the entry has no txn object.
             */
            private TxnBean txn;

            public TxnBean getTxn() {
                return this.txn;
            }

            @Override
            public String toString() {
                return (new StringBuffer("DataBean{")).append("txn=")
                        .append(this.txn).append('}').toString();
            }

            /**
             * Flat set of transaction attributes, all held as strings exactly as read, so amounts
             * and dates need parsing by the caller.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class TxnBean {
                private String txnId;
                private String txnDate;
                private String amount;
                private String amountOriginal;
                private String amountCashBack;
                private String amountAdditional;
                private String currencyCode;
                private String paymentMode;
                private String authCode;
                private String deviceSerial;
                private String mid;
                private String tid;
                private String emiId;
                private String signReqd;
                /**
                 * Transaction-level status, separate from the top-level status field of
                 * VerifyResponse.
                 */
                private String status;
                private String txnType;
                private String settlementStatus;
                private String postingDate;
                private String rrNumber;
                private String invoiceNumber;
                private String pgInvoiceNumber;
                private String batchNumber;

                /**
                 * Only some fields have getters; txnDate, the amount breakdown, currencyCode, mid,
                 * tid, emiId, signReqd, txnType, settlementStatus, postingDate, invoiceNumber,
                 * pgInvoiceNumber and batchNumber are seen only through toString.
                 */
                public String getTxnId() {
                    return this.txnId;
                }

                public String getAmount() {
                    return this.amount;
                }

                public String getPaymentMode() {
                    return this.paymentMode;
                }

                public String getStatus() {
                    return this.status;
                }

                public String getDeviceSerial() {
                    return this.deviceSerial;
                }

                @Override
                public String toString() {
                    // Lists all twenty-two fields in declaration order, quoting each value; a null
                    // field prints as null inside the quotes.
                    return (new StringBuffer("TxnBean{")).append("txnId='")
                            .append(this.txnId).append('\'').append(", txnDate='").append(this.txnDate)
                            .append('\'').append(", amount='").append(this.amount).append('\'')
                            .append(", amountOriginal='").append(this.amountOriginal).append('\'')
                            .append(", amountCashBack='").append(this.amountCashBack).append('\'')
                            .append(", amountAdditional='").append(this.amountAdditional).append('\'')
                            .append(", currencyCode='").append(this.currencyCode).append('\'')
                            .append(", paymentMode='").append(this.paymentMode).append('\'')
                            .append(", authCode='").append(this.authCode).append('\'')
                            .append(", deviceSerial='").append(this.deviceSerial).append('\'')
                            .append(", mid='").append(this.mid).append('\'')
                            .append(", tid='").append(this.tid).append('\'')
                            .append(", emiId='").append(this.emiId).append('\'')
                            .append(", signReqd='").append(this.signReqd).append('\'')
                            .append(", status='").append(this.status).append('\'')
                            .append(", txnType='").append(this.txnType).append('\'')
                            .append(", settlementStatus='").append(this.settlementStatus).append('\'')
                            .append(", postingDate='").append(this.postingDate).append('\'')
                            .append(", rrNumber='").append(this.rrNumber).append('\'')
                            .append(", invoiceNumber='").append(this.invoiceNumber).append('\'')
                            .append(", pgInvoiceNumber='").append(this.pgInvoiceNumber)
                            .append('\'').append(", batchNumber='").append(this.batchNumber)
                            .append('\'').append('}').toString();
                }

                public String getRrNumber() {
                    return this.rrNumber;
                }

                public String getAuthCode() {
                    return this.authCode;
                }

                /** The payment screen's names for txnId and paymentMode. */
                public String getTransactionId() {
                    return this.txnId;
                }

                public String getPaymentType() {
                    return this.paymentMode;
                }
            }
        }
    }
}
