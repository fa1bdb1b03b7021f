/*
 * Converts a response body into a Character, accepting only bodies whose string form is exactly
 * one char long.
 */
package unnamed;

import java.io.IOException;

/** Decodes single-character bodies. */
public final class CharacterConverter implements BodyConverter<ErrorBody, Character> {
  public static final CharacterConverter INSTANCE = new CharacterConverter();
  @Override public Character convert(ErrorBody value) throws IOException {
    String s = value.string();
    // Empty or longer strings fail: "ab" throws with "was 2", and a supplementary character fails
    // too because it counts as two UTF-16 units.
    if (s.length() != 1) {
      throw new IOException("Expected body of length 1 for Character conversion but was " + s.length());
    }
    return s.charAt(0);
  }
}
