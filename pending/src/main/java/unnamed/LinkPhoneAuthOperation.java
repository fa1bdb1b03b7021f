/*
 * Auth operation that links a phone credential to the signed-in user. buildApiCall returns a call
 * that first binds an OperationCallback to the completer, then sends the current user's access
 * token and the credential to the service. On success, handleSuccess builds an AuthUser from the
 * account info, reports it with the token response, and sets it as the result.
 */
package unnamed;

public final class LinkPhoneAuthOperation extends AuthOperation<AuthResultData, UserUpdateCallback> {

   private final PhoneAuthCredential credential;

   public LinkPhoneAuthOperation(PhoneAuthCredential credential) {
      super(2);
      this.credential = Checks.checkNotNull(credential, "credential cannot be null");
   }

   @Override
   public final void handleSuccess() {
      AuthUser user = AuthUsers.fromAccountInfo(super.firebaseApp, super.accountInfo);
      super.callback.onUserUpdated(super.tokenResponse, user);
      this.setResult(new PaymentResponseParcel(user));
   }

   @Override
   public final ApiCall<AuthClient, AuthResultData> buildApiCall() {
      return ApiCall.builder().run((client, completer) -> {
         operationCallback = new OperationCallback<>(this, completer);
         client.getService().linkPhoneCredential(new LinkPhoneCredentialRequest(currentUser.getAccessToken(), credential), serviceCallback);
      }).build();
   }

   @Override
   public final String getOperationName() {
      return "linkPhoneAuthCredential";
   }
}
