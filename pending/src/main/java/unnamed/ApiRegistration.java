/*
 * An ApiCall whose execution takes the remote call from its builder and passes it the client and
 * the completion source. The constructor forwards the feature array, the may-return-null setting
 * and the minimum version code to ApiCall.
 */
package unnamed;

public final class ApiRegistration extends ApiCall {

  public final ApiCall.Builder registrationHolder;

  public ApiRegistration(
      ApiCall.Builder registrationHolder,
      Feature[] availableFeatures,
      boolean mayReturnNull,
      int presentGmsCoreMinVersionCode) {
    super(availableFeatures, mayReturnNull, presentGmsCoreMinVersionCode);
    this.registrationHolder = registrationHolder;
  }

  @Override
  public final void doExecute(com.google.android.gms.common.api.a.b client, TaskCompletionSource completionSource) {
    ApiCall.Builder.getRemoteCall(registrationHolder).accept(client, completionSource);
  }
}
