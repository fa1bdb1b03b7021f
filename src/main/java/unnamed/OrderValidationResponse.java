/*
 * Jackson-bound reply to an order validation request: a status, message, error flag, loosely typed
 * data and reference id, and nested field errors. Unknown JSON properties are ignored at every
 * level, so extra fields from the server do not fail binding.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(
   ignoreUnknown = true
)
public class OrderValidationResponse {
   /**
    * Typed Object so any JSON shape (object, array, scalar or null) can bind here.
    */
   private Object data;
   private String message;
   private Object referenceId;
   private OrderValidationResponse.ValidationErrors error;
   private int status;
   private boolean hasError;

   public OrderValidationResponse() {
   }

   public OrderValidationResponse(
      @JsonProperty("data") Object data,
      @JsonProperty("message") String message,
      @JsonProperty("referenceId") Object referenceId,
      @JsonProperty("error") OrderValidationResponse.ValidationErrors error,
      @JsonProperty("status") int status,
      @JsonProperty("hasError") boolean hasError) {
      this.data = data;
      this.message = message;
      this.referenceId = referenceId;
      this.error = error;
      this.status = status;
      this.hasError = hasError;
   }

   public OrderValidationResponse.ValidationErrors getError() {
      return this.error;
   }

   public String getMessage() {
      return this.message;
   }

   public int getStatus() {
      return this.status;
   }

   public boolean getHasError() {
      return this.hasError;
   }

   @JsonIgnoreProperties(
      ignoreUnknown = true
   )
   public static class ValidationErrors {
      /**
       * Only the errors under the JSON key order_0 are kept; errors listed under any other key are
       * dropped by ignoreUnknown.
       */
      private List<FieldError> order_0;

      public ValidationErrors() {
      }

      public ValidationErrors(@JsonProperty("order_0") List<FieldError> order_0) {
         this.order_0 = order_0;
      }

      public List<FieldError> getOrders() {
         return this.order_0;
      }

      @JsonIgnoreProperties(
         ignoreUnknown = true
      )
      public static class FieldError {
         private String key;
         /**
          * Object so the code binds whatever JSON type it arrives as.
          */
         private Object code;
         /**
          * One key can carry several messages, e.g. ["required", "too long"]; only this list is
          * exposed through a getter.
          */
         private List<String> message;

         public FieldError() {
         }

         public FieldError(@JsonProperty("key") String key, @JsonProperty("code") Object code, @JsonProperty("message") List<String> message) {
            this.key = key;
            this.code = code;
            this.message = message;
         }

         public List<String> getMessages() {
            return this.message;
         }
      }
   }
}
