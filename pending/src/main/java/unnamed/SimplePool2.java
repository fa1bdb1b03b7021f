/*
 * Fixed-capacity pool that stacks released objects in an array, so acquire returns the most
 * recently released one, or null when empty. It has no locking.
 */
package unnamed;

public class SimplePool2<T> implements Pool<T> {
   private final Object[] mPool;
   private int mPoolSize;

   public SimplePool2(int maxPoolSize) {
      if (maxPoolSize <= 0) {
         throw new IllegalArgumentException("The max pool size must be > 0");
      } else {
         this.mPool = new Object[maxPoolSize];
      }
   }

   @Override
   public boolean release(T instance) {
      // When full, the instance is not stored and false is returned.
      if (this.mPoolSize < this.mPool.length) {
         this.mPool[this.mPoolSize] = instance;
         ++this.mPoolSize;
         return true;
      } else {
         return false;
      }
   }

   @Override
   public T acquire() {
      if (this.mPoolSize > 0) {
         int lastIndex = this.mPoolSize - 1;
         T instance = (T)this.mPool[lastIndex];
         // Clearing the slot stops the pool holding a reference to an object it has handed out.
         this.mPool[lastIndex] = null;
         --this.mPoolSize;
         return instance;
      } else {
         return null;
      }
   }

   @Override
   public void releaseAll(T[] elements, int count) {
      if (count > elements.length) {
         // Example: count 5 with a 3-element array releases at most 3.
         count = elements.length;
      }

      // Elements that no longer fit are skipped
      for (int i = 0; i < count; i++) {
         T element = elements[i];
         if (this.mPoolSize < this.mPool.length) {
            this.mPool[this.mPoolSize] = element;
            ++this.mPoolSize;
         }
      }
   }
}
