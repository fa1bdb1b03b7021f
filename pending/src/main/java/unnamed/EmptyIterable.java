/*
 * Iterable whose iterator() always returns EmptyIterators2.emptyIterator().
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {

    @Override
    public final Iterator iterator() {
        return EmptyIterators2.emptyIterator();
    }
}
