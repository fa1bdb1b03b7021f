/*
 * Throws NullPointerException when an entry's key or value is null, checking the key first and
 * showing the other half in the message.
 */
package unnamed;

public final class EntryChecks {
    public static final void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
