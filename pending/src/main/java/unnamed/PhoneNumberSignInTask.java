/*
 * Packs a phone credential and SMS code into one request that the built API call sends through the
 * auth service. The response is turned into a UserCredential, which goes both to the callback
 * along with the user and to the delivered result.
 */
package unnamed;

public final class PhoneNumberSignInTask extends AuthApiTask<SignInResult, SignInCallback> {

    private final PhoneSignInRequest request;

    public PhoneNumberSignInTask(PhoneCredential credential, String smsCode) {
        super(2);
        Checks.checkNotNull(credential);
        request = new PhoneSignInRequest(credential, smsCode);
    }

    @Override
    public final void handleResponse() {
        UserCredential credential = ResponseConverter.toCredential(this.response, this.accountInfo);
        callback.onResult(this.user, credential);
        deliverResult(new PaymentResponseParcel(credential));
    }

    @Override
    public final ApiCall<AuthClient, SignInResult> buildApiCall() {
        return ApiCall.<AuthClient, SignInResult>builder()
                .setOperation((client, taskCompletionSource) -> {
                    // Binds this task to the call's completion source before the request is sent
                    // with the task's result receiver.
                    resultHandler = new TaskResultHandler<>(this, taskCompletionSource);
                    client.getService().signInWithPhoneNumber(request, resultReceiver);
                })
                .build();
    }

    @Override
    public final String getApiName() {
        return "signInWithPhoneNumber";
    }
}
