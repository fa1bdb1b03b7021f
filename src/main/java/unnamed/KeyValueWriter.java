/*
 * Writes a string value under a string key; storage is left to implementations.
 */
package unnamed;

public interface KeyValueWriter {
   void putString(String key, String value);
}
