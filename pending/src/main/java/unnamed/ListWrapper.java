/*
 * Presents a ProtoList as a java.util.List: size, raw and typed reads and conversion forward to
 * the wrapped list, while iteration uses wrapper iterators built over this object. Mutators come
 * from AbstractList, which rejects them.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * A wrapper for ProtoLists that does not allow modifications.
 */
@Deprecated
public final class ListWrapper extends AbstractList implements RandomAccess, ProtoList {
  private final ProtoList delegate;

  public ListWrapper(ProtoList delegate) {
    this.delegate = delegate;
  }

  /** @return the ProtoList that is wrapped by the given wrapper */
  public static ProtoList unwrap(ListWrapper wrapper){
    // Hands back the wrapped instance itself, not a copy.
    return wrapper.delegate;
  }

  @Override public ProtoList asProtoList() {
    // Returns the wrapper, not the delegate, so callers keep the view without modifications.
    return this;
  }

  @Override public Object getRaw(int position) {
    return delegate.getRaw(position);
  }

  @Override public int size() {
    return delegate.size();
  }

  @Override
  public Iterator iterator() {
    return new WrapperIterator(this);
  }

  @Override public ListIterator listIterator(int index) {
    return new WrapperListIterator(this, index);
  }

  @Override public Object get(int position) {
    // Requires the delegate to implement IndexedList; any other delegate fails here with
    // ClassCastException.
    return ((IndexedList) delegate).get(position);
  }

  @Override public List toJavaList() {
    return delegate.toJavaList();
  }
}
