/*
 * Parses a JSON token response into idToken and refreshToken. fromString fills both fields and
 * returns this, so the getters read null until a parse succeeds.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzpp;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthTokenResponse implements StringParser {
    private static final String TAG = "tt9";
    private String idToken;
    private String refreshToken;

    public final String getIdToken() { return this.idToken; }

    public final String getRefreshToken() { return this.refreshToken; }

    @Override
    public final StringParser fromString(String str) throws zzpp {
        try {
            JSONObject jSONObject = new JSONObject(str);
            // The null fallback makes a missing key come back as null rather than an empty string.
            this.idToken = jSONObject.optString("idToken", null);
            this.refreshToken = jSONObject.optString("refreshToken", null);
            return this;
        } catch (JSONException | NullPointerException e) {
            throw ParseErrors.toException(e, TAG, str);
        }
    }
}
