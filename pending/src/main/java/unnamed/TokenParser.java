/*
 * Parses a JSON string into an ID token and a refresh token, which the getters return once
 * fromString has run. Each call overwrites both fields on the same instance and returns it.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzpp;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenParser implements StringParser {
    private static final String TAG = "cx9";
    private String idToken;
    private String refreshToken;

    public final String getIdToken() {
        return this.idToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    @Override
    public final StringParser fromString(String str) throws zzpp {
        try {
            JSONObject jSONObject = new JSONObject(str);
            // A missing key yields null through optString's default, and the result then passes
            // through StringChecks.emptyToNull.
            this.idToken = StringChecks.emptyToNull(jSONObject.optString("idToken", null));
            this.refreshToken = StringChecks.emptyToNull(jSONObject.optString("refreshToken", null));
            return this;
        } catch (JSONException | NullPointerException e) {
            throw ParseErrors.wrap(e, TAG, str);
        }
    }
}
