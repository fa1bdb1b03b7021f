/*
 * Defines, once at class load, the API object named InternalFirebaseAuth.FIREBASE_AUTH_API
 * together with the client key and AuthClientBuilder it is built from, and exposes the key and API
 * object as constants. createAuthImpl returns a new AuthApiImpl on each call.
 */
package unnamed;

import android.content.Context;

public final class FirebaseAuthApi {
	private static final com.google.android.gms.common.api.a.a_2<AuthApiClient, ApiKeyOptions> CLIENT_BUILDER;
	public static final com.google.android.gms.common.api.a.g<AuthApiClient> CLIENT_KEY;
	public static final com.google.android.gms.common.api.a<ApiKeyOptions> FIREBASE_AUTH_API;

	static {
		com.google.android.gms.common.api.a.g<AuthApiClient> clientKey = new com.google.android.gms.common.api.a.g<>();
		CLIENT_KEY = clientKey;
		com.google.android.gms.common.api.a.a_2<AuthApiClient, ApiKeyOptions> clientBuilder = new AuthClientBuilder();
		CLIENT_BUILDER = clientBuilder;
		// The key and builder are created first because this constructor takes both of them.
		FIREBASE_AUTH_API = new com.google.android.gms.common.api.a<>("InternalFirebaseAuth.FIREBASE_AUTH_API", clientBuilder, clientKey);
	}

	public static AuthApiImpl createAuthImpl(Context context, ApiKeyOptions apiKeyOptions) {
		return new AuthApiImpl(context, apiKeyOptions);
	}
}
