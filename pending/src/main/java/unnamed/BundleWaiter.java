/*
 * Passes one Bundle from a producer thread to a waiting consumer. setBundle stores the bundle and
 * wakes a thread blocked in awaitBundle, which waits up to a timeout and then returns whatever is
 * stored. Both sides lock the AtomicReference, which also serves as the monitor, and bundleReady
 * lets a caller that arrives after setBundle return without waiting. awaitString reads the entry
 * under key "r" and casts it to String.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleWaiter extends BundleReceiver
{
    private final AtomicReference bundleHolder;
    /**
     * Read and written only under bundleHolder's monitor; once set to true nothing resets it.
     */
    private boolean bundleReady;
    
    public BundleWaiter() {
        super();
        this.bundleHolder = new AtomicReference();
    }
    
    /**
     * Returns null for a null bundle or a missing "r" entry; a value of another type rethrows the
     * ClassCastException.
     */
    public static final Object extractValue(final Bundle obj, final Class<? extends Object> cls) {
        if (obj == null) {
            return null;
        }
        final Object value = obj.get("r");
        if (value == null) {
            return null;
        }
        try {
            return cls.cast(value);
        }
        catch (ClassCastException ex) {
            String.format("Unexpected object type. Expected, Received: %s, %s", cls.getCanonicalName(), value.getClass().getCanonicalName());
            throw ex;
        }
    }
    
    public final Bundle awaitBundle(final long timeout) {
        final AtomicReference bundleHolder = this.bundleHolder;
        synchronized (bundleHolder) {
            if (!this.bundleReady) {
                try {
                    // Following Object.wait, a timeout of 0 waits with no limit; when the wait
                    // times out, the stored value, possibly null, is returned.
                    bundleHolder.wait(timeout);
                }
                catch (InterruptedException ex) {
                    // An interrupted wait gives null, the same result as no bundle arriving.
                    return null;
                }
            }
            return (Bundle)this.bundleHolder.get();
        }
    }
    
    @Override
    public final void setBundle(final Bundle value) {
        synchronized (this.bundleHolder) {
            try {
                this.bundleHolder.set(value);
                this.bundleReady = true;
            }
            finally {
                // notify runs in finally so a waiter is woken even if the set fails; it wakes at
                // most one waiting thread.
                this.bundleHolder.notify();
            }
        }
    }
    
    public final String awaitString(final long timeout) {
        return (String)extractValue(this.awaitBundle(timeout), String.class);
    }
}
