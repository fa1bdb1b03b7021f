/*
 * Holds one process-wide instance, built eagerly in the static initializer, that owns a StateStore
 * and a LazyState. getInstance reads that instance under the class lock, and getStore reaches the
 * StateStore through it.
 */
package unnamed;

public final class ServiceHolder2 {
    private static ServiceHolder2 instance;

    static {
        ServiceHolder2 holder = new ServiceHolder2();
        synchronized (ServiceHolder2.class) {
            instance = holder;
        }
    }

    private final StateStore store;
    private final LazyState otherStore;

    private ServiceHolder2() {
        this.store = new StateStore();
        this.otherStore = new LazyState();
    }

    public static ServiceHolder2 getInstance() {
        synchronized (ServiceHolder2.class) {
            return instance;
        }
    }

    public static StateStore getStore() {
        return getInstance().store;
    }
}
