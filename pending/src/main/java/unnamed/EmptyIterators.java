/*
 * Hands out two shared static instances, an iterator and an iterable, so every call returns the
 * same object.
 */
package unnamed;

import java.util.Iterator;

@SuppressWarnings("rawtypes")
public final class EmptyIterators {
  private static final Iterator<Object> emptyIteratorInstance = new EmptyIterator2();
  private static final Iterable<Object> emptyIterableInstance = new EmptyIterable3();

  /**
   * The cast only retypes the shared instance.
   */
  @SuppressWarnings("unchecked")
  public static <T> Iterable<T> emptyIterable() {
    return (Iterable<T>) emptyIterableInstance;
  }

  public static Iterator emptyIterator() {
    return emptyIteratorInstance;
  }

}
