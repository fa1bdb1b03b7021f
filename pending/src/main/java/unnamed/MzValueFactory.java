/*
 * Wraps a string in an mz9, passing null as the second constructor argument.
 */
package unnamed;

public final class MzValueFactory {
  public static mz9 fromString(String value) {
    return new mz9(value, null);
  }
}
