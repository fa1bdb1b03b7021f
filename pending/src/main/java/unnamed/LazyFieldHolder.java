/*
 * Holds an rf3 value that may start as stored bytes, parsed with an extension registry the first
 * time setValue runs. replaceValue swaps in a value directly and drops the bytes, and the size
 * then comes from the value.
 */
package unnamed;

import java.io.IOException;

public class LazyFieldHolder {
    private wx bytes;
    private ie1 extensionRegistry;
    /**
     * True once replaceValue has run. While it is false, getSerializedSize reads bytes, which must
     * then be set.
     */
    private volatile boolean isDirty;
    public volatile rf3 value;

    public void setValue(rf3 rf3Var) {
        // Double-checked locking: value is volatile, so this unlocked read sees a fully set value.
        // Once a value is set, later calls keep it and ignore rf3Var.
        if (this.value != null) {
            return;
        }
        synchronized (this) {
            if (this.value != null) {
                return;
            }
            try {
                if (this.bytes != null) {
                    this.value = (rf3) rf3Var.h().b(this.bytes, this.extensionRegistry);
                } else {
                    this.value = rf3Var;
                }
            } catch (IOException unused) {
                // If the stored bytes cannot be read, the given rf3Var becomes the value instead.
                this.value = rf3Var;
            }
        }
    }

    public int getSerializedSize() {
        if (this.isDirty) {
            return this.value.d();
        }
        return this.bytes.size();
    }

    public rf3 getValueOrSet(rf3 rf3Var) {
        setValue(rf3Var);
        return this.value;
    }

    public rf3 replaceValue(rf3 rf3Var) {
        rf3 rf3Var2 = this.value;
        this.value = rf3Var;
        // Clearing bytes stops any later parse from replacing the new value. The previous value is
        // returned and may be null.
        this.bytes = null;
        this.isDirty = true;
        return rf3Var2;
    }
}
