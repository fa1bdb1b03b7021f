/*
 * Declares the asynchronous operations an authentication back end must supply, each as an abstract
 * method taking a request object and an AuthCallback typed to the expected result. None returns a
 * value, so results reach the caller only through the callback. A concrete subclass must implement
 * every method before it can be instantiated, and five of the operations also take an Android
 * Context alongside the request.
 */
package unnamed;

import android.content.Context;

public abstract class ApiService2 {
    public abstract void deleteAccount(DeleteAccountRequest request, AuthCallback<Void> callback);

    /**
     * Unlike most operations, user deletion is keyed by a bare mobile string rather than a request
     * object, and like deleteAccount its callback carries Void, so success comes without a
     * payload.
     */
    public abstract void deleteUser(String mobile, AuthCallback<Void> callback);

    public abstract void fetchAccountDetails(Context context, AccountDetailsRequest request, AuthCallback<AccountDetailsResponse> callback);

    public abstract void fetchSession(SessionRequest request, AuthCallback<SessionResponse> callback);

    public abstract void fetchTagger(TaggerRequest request, AuthCallback<NoOpTagger> callback);

    public abstract void getAccessToken(AccessTokenRequest request, AuthCallback<AccessToken> callback);

    public abstract void getAuthTokenResponse(Context context, AuthTokenRequest request, AuthCallback<AuthTokenResponse> callback);

    public abstract void getOwnerDetails(OwnerDetailsRequest request, AuthCallback<OwnerDetailsResponse> callback);

    public abstract void getSessionDetails(SessionDetailsRequest request, AuthCallback<SessionDetailsResponse> callback);

    public abstract void getSessionToken(SessionTokenRequest request, AuthCallback<SessionTokenResponse> callback);

    public abstract void getTokenParser(TokenParserRequest request, AuthCallback<TokenParser> callback);

    public abstract void getTokenResponse(TokenRequest request, AuthCallback<TokenResponse> callback);

    public abstract void getTokenState(Context context, TokenStateRequest request, AuthCallback<TokenStateResponse> callback);

    /**
     * The argument here is a UserPreferences value itself rather than a separately named request
     * type.
     */
    public abstract void getUserPreferences(UserPreferences request, AuthCallback<UserPreferencesResponse> callback);

    public abstract void getUsersResponse(UsersRequest request, AuthCallback<UsersResponse> callback);

    public abstract void getVerificationResult(Context context, VerificationRequest request, AuthCallback<VerificationResult> callback);

    public abstract void refreshToken(RefreshTokenRequest request, AuthCallback<RefreshTokenResponse> callback);

    public abstract void refreshTokenResult(Context context, ParcelItem request, AuthCallback<TokenRefreshResult> callback);

    public abstract void requestSignIn(SignInRequest request, AuthCallback<SignInResponse> callback);

    public abstract void updateProfile(UpdateProfileRequest request, AuthCallback<UpdateProfileResponse> callback);
}
