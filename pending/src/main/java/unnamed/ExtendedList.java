/*
 * Raw List that adds listener registration, lookup of an item by index, a read-only List form and
 * an ExtendedList copy.
 */
package unnamed;

import java.util.List;

public interface ExtendedList extends List {
  void registerListener(BinaryPayload payload);

  Object getItem(int index);

  List<?> asReadOnlyList();

  ExtendedList copyMutable();
}
