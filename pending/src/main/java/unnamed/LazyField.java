/*
 * Holds a message value that may exist as the object, as serialized bytes, or both, and serializes
 * it on demand, caching the bytes. The volatile fields are read outside the lock. getBytes and
 * setValueIfAbsent check, lock on this object and check again before writing. equals compares
 * values when both sides have one and bytes when neither does. Otherwise it first fills the empty
 * side with a default instance. replaceValue swaps in a value and drops the cache.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;

public class LazyField
{

    private volatile ByteString cachedBytes;
    private static final DefaultRegistry DEFAULT_REGISTRY = DefaultRegistry.INSTANCE;
    public volatile MessageLite2 value;

    public LazyField()
    {
    }

    public final int size()
    {
        // With bytes cached, the size is their array length. Without them it is the value's
        // serialized size, and 0 when no value is set.
        if(cachedBytes != null)
        {
            return ((ArrayByteString)cachedBytes).bytes.length;
        } else
        {
            return value == null ? 0 : value.getSerializedSize();
        }
    }

    public final ByteString getBytes()
    {
        if(cachedBytes != null)
            return cachedBytes;
        // The second check inside the lock stops two threads that both saw null from serializing
        // twice. With no value, the cache becomes ByteString.EMPTY.
        synchronized(this)
        {
            if(cachedBytes != null)
                return cachedBytes;
            if(value == null)
            {
                cachedBytes = ByteString.EMPTY;
            } else
            {
                cachedBytes = value.toByteString();
            }
            return cachedBytes;
        }
    }

    public final void setValueIfAbsent(MessageLite2 messagelite)
    {
        if(value == null)
        {
            // The recheck under the lock stores only the first caller's value. Any later call
            // leaves it unchanged.
            synchronized(this)
            {
                if(value == null)
                {
                    try
                    {
                        // never taken; only makes the checked exception legal for the catch below
                        if(false)
                            throw (zzeo)null;
                        value = messagelite;
                        cachedBytes = ByteString.EMPTY;
                    }
                    catch(zzeo e)
                    {
                        value = messagelite;
                        cachedBytes = ByteString.EMPTY;
                    }
                }
            }
            return;
        } else
        {
            return;
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof LazyField))
            return false;
        LazyField lazyfield = (LazyField)obj;
        MessageLite3 checkedVal1 = this.value;
        MessageLite3 checkedVal2 = lazyfield.value;
        if(checkedVal1 == null && checkedVal2 == null)
            return getBytes().equals(lazyfield.getBytes());
        if(checkedVal1 != null && checkedVal2 != null)
            return checkedVal1.equals(checkedVal2);
        if(checkedVal1 != null)
        {
            // This mutates the other field: it gains a default instance of this value's type, so
            // an empty field compares equal only to a default value.
            lazyfield.setValueIfAbsent(checkedVal1.getDefaultInstanceForType());
            return checkedVal1.equals(lazyfield.value);
        } else
        {
            setValueIfAbsent(checkedVal2.getDefaultInstanceForType());
            return value.equals(checkedVal2);
        }
    }

    public final MessageLite2 replaceValue(MessageLite2 messagelite)
    {
        MessageLite2 messagelite1 = value;
        // Clearing the cache makes the next getBytes serialize the new value instead of returning
        // the old bytes.
        cachedBytes = null;
        value = messagelite;
        return messagelite1;
    }

    @Override
    public int hashCode()
    {
        // A constant hash stays consistent with equals, which may match two fields by their bytes
        // in one case and by their values in another.
        return 1;
    }
}
