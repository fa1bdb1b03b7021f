package unnamed;

/**
 * Pool whose acquire and release calls are guarded by a lock.
 */
public class SynchronizedPool<T> extends SimplePool<T> {
    /**
     * This is a private lock rather than this, so outside code that synchronizes on the pool
     * cannot stall acquire or release.
     */
    private final Object mLock = new Object();

    /**
     * Creates a new instance.
     *
     * @param maxPoolSize The max pool size.
     */
    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public boolean release(T element) {
        synchronized (mLock) {
            return super.release(element);
        }
    }

    @Override
    public T acquire() {
        synchronized (mLock) {
            return super.acquire();
        }
    }
}
