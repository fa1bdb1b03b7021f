/*
 * Each iterator() call returns whatever IteratorProvider.newIterator() produces; no state is kept
 * here.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable<Object> {

    @Override // java.lang.Iterable
    public final Iterator<Object> iterator() {
        return IteratorProvider.newIterator();
    }
}
