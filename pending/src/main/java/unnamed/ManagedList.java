/*
 * A random-access raw List that can be made immutable and reports whether it is still mutable.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ManagedList extends List, RandomAccess {
    ManagedList getImmutable(int index);

    void makeImmutable();

    boolean isMutable();
}
