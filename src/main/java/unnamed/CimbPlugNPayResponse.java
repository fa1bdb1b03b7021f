package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The result the CIMB plug-n-pay screen hands back as JSON: its status code ("100" is the only
 * success), the status message and the bank's reference number.
 */
public class CimbPlugNPayResponse {
   @Expose
   @SerializedName("statusCode")
   private String statusCode;
   @Expose
   @SerializedName("statusMessage")
   private String statusMessage;
   @Expose
   @SerializedName("referenceNo")
   private String referenceNo;

   public String getStatusCode() {
      return this.statusCode;
   }

   public String getStatusMessage() {
      return this.statusMessage;
   }

   public String getReferenceNo() {
      return this.referenceNo;
   }
}
