/*
 * API call that, when executed, gives the client a handler wrapping this call, so results are sent
 * back to it.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ClientApiCall extends ApiCall {
   public ClientApiCall(ApiOptions options, GoogleApiClient apiClient) {
      super(apiClient);
   }

   @Override
   public final void doExecute(Api.AnyClient client) {
      // The cast requires the client passed in to be a GmsClient.
      GmsClient gmsClient = (GmsClient) client;
      ResultCallbackHandler handler = new ResultCallbackHandler(this);
      gmsClient.request(handler);
   }
}
