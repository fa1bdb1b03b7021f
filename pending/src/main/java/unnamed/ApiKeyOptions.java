/*
 * Options object that holds a required API key plus the enabled flag it inherits, and compares
 * equal by both values.
 */
package unnamed;

public final class ApiKeyOptions extends ApiOptionsBase {
    private final String apiKey;

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ApiKeyOptions)) {
            return false;
        }
        ApiKeyOptions apiKeyOptions = (ApiKeyOptions) other;
        return ObjectHelper.equal(this.apiKey, apiKeyOptions.apiKey) && this.enabled == apiKeyOptions.enabled;
    }

    /**
     * Builds a fresh instance from the key through the constructor instead of calling
     * Object.clone.
     */
    @Override
    public final ApiKeyOptions clone() {
        String str = Preconditions3.checkNotEmpty(this.apiKey);
        return new ApiKeyOptions(str, null);
    }

    @Override
    public final int hashCode() {
        // Adds 0 when enabled and 1 when not, since 1 ^ 1 is 0 and 1 ^ 0 is 1, so objects that are
        // equal by key and flag hash alike.
        return ObjectHelper.hash(this.apiKey) + (1 ^ (this.enabled ? 1 : 0));
    }

    /**
     * The key goes through Preconditions3.checkNotEmptyWithMessage with the message shown; the
     * second argument is ignored.
     */
    public ApiKeyOptions(String apiKey, ApiKeyOptionsAccess unused) {
        this.apiKey = Preconditions3.checkNotEmptyWithMessage(apiKey, "A valid API key must be provided");
    }

    public final String getApiKey() {
        return apiKey;
    }
}
