package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The data block of a payment-link request's response: the link fields of PaymentLinkData plus
 * the server's result text.
 */
public class PaymentLinkResponse extends PaymentLinkData {
   @Expose
   @SerializedName("result")
   private String result;

   public String getResult() {
      return this.result;
   }
}
