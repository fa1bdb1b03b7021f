package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The data block of a payment request or payment-status response. paymentStatus is the gateway's
 * word for the payment (FAILED, In Progress, Pending, success); each field stays null when the
 * JSON omits it.
 */
public class PaymentResponse extends PaymentLinkResponse {
   @Expose
   @SerializedName("paymentStatus")
   private String paymentStatus;
   @Expose
   @SerializedName("paymentGateway")
   private String paymentGateway;
   @Expose
   @SerializedName("paymentType")
   private String paymentType;
   @Expose
   @SerializedName("transactionId")
   private String transactionId;
   @Expose
   @SerializedName("requestAmount")
   private String requestAmount;
   @Expose
   @SerializedName("message")
   private String message;
   @Expose
   @SerializedName("statusMessage")
   private String statusMessage;
   @Expose
   @SerializedName("errorMessage")
   private String errorMessage;

   public String getPaymentStatus() {
      return this.paymentStatus;
   }

   public String getPaymentGateway() {
      return this.paymentGateway;
   }

   public String getPaymentType() {
      return this.paymentType;
   }

   public String getTransactionId() {
      return this.transactionId;
   }

   public String getRequestAmount() {
      return this.requestAmount;
   }

   public String getMessage() {
      return this.message;
   }

   public String getStatusMessage() {
      return this.statusMessage;
   }

   public String getErrorMessage() {
      return this.errorMessage;
   }
}
