package unnamed;

/**
 * Failures go straight to delegate. Successes start a refresh with the delegate as the next
 * callback.
 */
public final class TokenResultForwarder implements AuthCallback {
    public final TokenRefresher tokenConfig;
    public final AuthCallback delegate;

    @Override
    public final void onFailure(String s) {
        delegate.onFailure(s);
    }

    public TokenResultForwarder(TokenRefresher tokenConfig, AuthCallback delegate) {
        this.tokenConfig = tokenConfig;
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(Object obj) {
        TokenRefreshResult refreshResult = (TokenRefreshResult) obj;
        TokenRefresher refresher = tokenConfig;
        AuthRepository.refreshToken(refresher.authRepository, refreshResult, refresher.config, delegate);
    }
}
