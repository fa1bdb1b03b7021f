/*
 * Hashes a string to the decimal text of String.hashCode, so "a" becomes "97".
 */
package unnamed;

public class HashCodeHasher implements StringHasher {
    @Override
    public String hash(String message) {
        return String.valueOf(message.hashCode());
    }
}
