/*
 * Abstract holder of items whose factory always builds an ItemListImpl.
 */
package unnamed;

import java.util.List;

public abstract class ItemList {
  public static ItemList of(List<Item> items) {
    return new ItemListImpl(items);
  }

  public abstract List<Item> getItems();
}
