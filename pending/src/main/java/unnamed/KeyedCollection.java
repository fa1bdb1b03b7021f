/*
 * Gives read access to an ordered list of values plus a key lookup, and makes the collection
 * iterable over its values; isEmpty and iterator both read getValues.
 */
package unnamed;

import java.util.Iterator;

public abstract class KeyedCollection<K, V> implements Iterable<V>, AnnotatedSupertype {

   public abstract ReadOnlyList<V> getValues();

   public abstract KeyMap<K, V> getLookup();

   public final boolean isEmpty() {
      return this.getValues().size() == 0;
   }

   @Override
   public final Iterator<V> iterator() {
      return this.getValues().iterator();
   }

   // Reads the value stored at a fixed index of the owning collection.
   public abstract static class IndexedDelegate<K, V, T extends V> {
      private final hu2<? extends K> key;
      private final int id;

      public IndexedDelegate(hu2<? extends K> key, int id) {
         super();
         this.key = key;
         this.id = id;
      }

      /**
       * The cast to T is unchecked, so a value of the wrong type fails only where the caller uses
       * the result, not here; the index is the id passed at construction.
       */
      public final T getValue(KeyedCollection<K, V> thisRef) {
         return (T) thisRef.getValues().get(this.id);
      }
   }
}
