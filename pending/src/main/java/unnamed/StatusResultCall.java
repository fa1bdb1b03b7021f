/*
 * Base call whose failed result is the given Status itself, so no separate failure object is
 * built.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.zzbr;

public abstract class StatusResultCall extends zzbr {
   public StatusResultCall(com.google.android.gms.common.api.c googleClient) {
      super(googleClient);
   }

   @Override
   public final Result3 createFailedResult(Status status) {
      return status;
   }
}
