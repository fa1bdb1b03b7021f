/*
 * Holds a LazyValue and an initialized flag, starting as null and false.
 */
package unnamed;

public final class LazyState {

    private LazyValue lazyObject;

    private boolean initialized;


    public LazyState() {
        this.initialized = false;
        lazyObject = null;
    }

}
