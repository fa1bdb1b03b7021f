/*
 * Bounded pool where acquire reuses a queued object or calls create when the queue is empty, and
 * release keeps at most 20 objects.
 */
package unnamed;

import java.util.Queue;

public abstract class ObjectPool<T extends PoolableObject> {
  private static final int MAX_SIZE = 20;
  private final Queue<T> keyPool = QueueFactory.createQueue(20);

  public T acquire() {
    PoolableObject obj = this.keyPool.poll();
    return obj == null ? create() : (T) obj;
  }

  public void release(T obj) {
    int currentSize = this.keyPool.size();
    // An object released while 20 are already held is dropped.
    if (currentSize < 20) {
      this.keyPool.offer(obj);
    }

  }

  public abstract T create();
}
