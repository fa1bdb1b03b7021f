/*
 * Gson-mapped payment link details: the link, its reference id, a redirect URL and a forceCreate
 * flag, read-only after binding.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PaymentLinkData implements Serializable {
   private static final long serialVersionUID = -3239321532099616630L;
   /**
    * Boxed Boolean, so it is null when the JSON omits it; unboxing without a check would throw.
    */
   @Expose
   @SerializedName("forceCreate")
   private Boolean forceCreate;
   @Expose
   @SerializedName("paymentLink")
   private String paymentLink;
   @Expose
   @SerializedName("paymentReferenceId")
   private String paymentReferenceId;
   @Expose
   @SerializedName("redirectUrl")
   private String redirectUrl;

   public Boolean getForceCreate() {
      return this.forceCreate;
   }

   public String getPaymentLink() {
      return this.paymentLink;
   }

   public String getPaymentReferenceId() {
      return this.paymentReferenceId;
   }

   public String getRedirectUrl() {
      return this.redirectUrl;
   }
}
