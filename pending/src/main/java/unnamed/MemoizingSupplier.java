/*
 * Wraps a Supplier so that its get runs once per instance and later calls return the stored
 * result, null included; toString shows whether that has happened yet.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier implements Supplier, Serializable {
    
    public final Supplier delegate;
    public transient volatile boolean initialized;
    
    // "value" does not need to be volatile; visibility piggy-backs
    // on volatile read of "initialized".
    public transient Object value;

    public MemoizingSupplier(Supplier delegate)
    {
        // fails fast on a null delegate
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final Object get()
    {
        if (!initialized)
        {
            synchronized (this)
            {
                // The second check under the lock keeps two threads that both saw false from
                // calling the delegate twice.
                if (!initialized)
                {
                    Object t = delegate.get();
                    // value is written before the flag so that no reader sees true while value is
                    // still unset.
                    value = t;
                    initialized = true;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = (new StringBuilder("Suppliers.memoize("));
        Object s;
        if (initialized)
            s = (new StringBuilder("<supplier that returned ")).append(value).append(">").toString();
        else
            s = delegate;
        return stringbuilder.append(s).append(")").toString();
    }
}
