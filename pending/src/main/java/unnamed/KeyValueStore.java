/*
 * String-keyed store contract: connection check, lookup, existence test, and writes that carry a
 * time and a callback.
 */
package unnamed;

public interface KeyValueStore {
   boolean isConnected();

   StoreEntry lookup(String key);

   void store(String key, String value, long time, StoreCallback callback);
   boolean contains(String key);

}
