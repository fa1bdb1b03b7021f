package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the payment gateway calls: the body's own status code and its data block.
 */
public class PaymentApiResponse {
   @Expose
   @SerializedName("status")
   private int status;
   @Expose
   @SerializedName("data")
   private PaymentResponse data;

   public int getStatus() {
      return this.status;
   }

   public PaymentResponse getData() {
      return this.data;
   }
}
