/*
 * SplitterStrategy that keeps an EmptyHolder and returns a new SplitIterator for each split call.
 */
package unnamed;

import java.util.Iterator;

public final class Splitter3 implements SplitterStrategy {
    public final EmptyHolder strategy;

    public Splitter3(EmptyHolder extractOnOffStrategy) {
        this.strategy = extractOnOffStrategy;
    }

    @Override
    public final Iterator split(Splitter4 instance1, CharSequence instance2) {
        return new SplitIterator(this, instance1, instance2);
    }
}
