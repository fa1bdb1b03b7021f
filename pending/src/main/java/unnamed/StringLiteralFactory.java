/*
 * Wraps an API key string in ApiKeyOptions, passing null as the second argument.
 */
package unnamed;

public final class StringLiteralFactory {
  public static final ApiKeyOptions create(String apiKey) { return new ApiKeyOptions(apiKey, null); }
}
