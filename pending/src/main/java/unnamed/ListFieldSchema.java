/*
 * Manipulates repeated list fields stored directly inside message objects, reading and writing
 * them by memory offset. mergeListsAt relies on mutableListAt to make the target field hold a list
 * it can append to. makeImmutableList freezes a field by flagging a managed list in place or by
 * storing a read-only view back at the offset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One implementation of the {@link ListSchema} class. Provides the ability to manipulate lists inside
 * Java type fields.
 */
public final class ListFieldSchema extends ListSchema {

  /**
   * Runtime class of the JDK unmodifiable wrapper, checked with isAssignableFrom to recognise
   * lists that are already wrapped.
   */
  private static final Class<?> UNMODIFIABLE_LIST_CLASS =
      Collections.unmodifiableList(Collections.emptyList()).getClass();

  private ListFieldSchema() {
    super(null);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final void mergeListsAt(Object msg, Object otherMsg, long offset) {
    List other = (List) MemoryUnsafeHelper.getObject(otherMsg, offset);
    // Reserves room for the other list's elements so the addAll below needs no further growth;
    // this call may replace the field's list.
    List mine = mutableListAt(msg, offset, other.size());

    int size = mine.size();
    int otherSize = other.size();
    // Appends only when both sides have elements; if this message's list was empty the other list
    // is adopted, e.g. mine [] and other [a, b] leaves the field holding the other list object
    // itself.
    if (size > 0 && otherSize > 0) {
      mine.addAll(other);
    }
    List merged = size > 0 ? mine : other;
    MemoryUnsafeHelper.putObject(msg, offset, merged);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final void makeImmutableList(Object msg, long offset) {
    // LazyStringList supplies its own read-only view; other lists are left alone if already
    // wrapped, frozen in place if managed, or wrapped otherwise.
    List list = (List) MemoryUnsafeHelper.getObject(msg, offset);
    List immutable;
    if (list instanceof LazyStringList) {
      immutable = ((LazyStringList) list).getUnmodifiableView();
    } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
      // already-immutable, so nothing to do
      return;
    } else if ((list instanceof ImmutableList) && (list instanceof ManagedList)) {
      ManagedList managedList = (ManagedList) list;
      // Only a list that is still mutable is frozen, so a second call does no work.
      if (managedList.isMutable()) {
        managedList.makeImmutable();
      }
      return;
    } else { // List is mutable use unmodifiableList to make it immutable.
      immutable = Collections.unmodifiableList(list);
    }
    MemoryUnsafeHelper.putObject(msg, offset, immutable);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static List mutableListAt(Object msg, long offset, int additionalCapacity) {
    List current = (List) MemoryUnsafeHelper.getObject(msg, offset);
    if (current.isEmpty()) {
      if (current instanceof LazyStringList) {
        current = new ArrayListCopy(additionalCapacity);
      } else if ((current instanceof ImmutableList) && (current instanceof ManagedList)) {
        current = ((ManagedList) current).getImmutable(additionalCapacity);
      } else {
        current = new ArrayList(additionalCapacity);
      }
      // Each replacement is stored back at the offset so the message and the caller share the same
      // list.
      MemoryUnsafeHelper.putObject(msg, offset, current);
    } else {
      if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(current.getClass())) {
        List newList = new ArrayList(current.size() + additionalCapacity);
        newList.addAll(current);
        current = newList;
        MemoryUnsafeHelper.putObject(msg, offset, current);
      } else if (current instanceof ByteStringList) {
        ArrayListCopy newList = new ArrayListCopy(current.size() + additionalCapacity);
        newList.addAll(newList.size(), (ByteStringList) current);
        current = newList;
        MemoryUnsafeHelper.putObject(msg, offset, current);
      } else if ((current instanceof ImmutableList) && (current instanceof ManagedList)) {
        ManagedList managedList = (ManagedList) current;
        if (!managedList.isMutable()) {
          current = managedList.getImmutable(current.size() + additionalCapacity);
          MemoryUnsafeHelper.putObject(msg, offset, current);
        }
      }
    }
    return current;
  }
}
