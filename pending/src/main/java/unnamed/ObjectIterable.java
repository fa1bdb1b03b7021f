/*
 * Iterable whose every iterator comes from EmptyIterables.emptyIterator().
 */
package unnamed;

import java.util.Iterator;

public final class ObjectIterable implements Iterable<Object> {
    @Override
    public final Iterator<Object> iterator() {
        Iterator emptyIterator = EmptyIterables.emptyIterator();
        return emptyIterator;
    }
}
