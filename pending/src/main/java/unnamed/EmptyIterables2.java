/*
 * Hands out one shared iterator and one shared iterable, created once at class load, so each call
 * returns the same instance.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterables2
{
  private static final Iterator emptyIterator = new EmptyIterator2();
  private static final Iterable emptyIterable = new EmptyIterable2();
  
  public static Iterable getEmptyIterable()
  {
    return emptyIterable;
  }
  
  public static Iterator getEmptyIterator()
  {
    return emptyIterator;
  }
}
