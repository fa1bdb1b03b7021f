/*
 * Walks a ByteStringList through its list view and hands back each element as a String; removal is
 * refused.
 */
package unnamed;

import java.util.Iterator;

public final class StringSetIterator implements Iterator {
  public final Iterator delegate;
  public final ByteStringList source;

  public StringSetIterator(ByteStringList source) {
    this.source = source;
    this.delegate = ByteStringList.asList(source).iterator();
  }

  @Override
  public final boolean hasNext() {
    return this.delegate.hasNext();
  }

  @Override
  public final Object next() {
    // The cast throws ClassCastException if an element is not a String.
    return (String)this.delegate.next();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
