/*
 * Builds a new list from counted items. Input order is kept, and the same item references are
 * repeated, not copies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListExpanderKt {
    // Repeats each item as many times as its count says.
    public static final List<CountedItems.Group.Item> expandByCount(List<CountedItems.Group.Item> list) {
        NullChecks.requireParameterNotNull(list, "<this>");
        ArrayList<CountedItems.Group.Item> arrayList = new ArrayList<>();
        // Capacity starts at the input size. Example: counts 2, 0, 1 for A, B, C give [A, A, C]; a
        // zero or negative count adds nothing.
        arrayList.ensureCapacity(list.size());
        for (CountedItems.Group.Item item : list) {
            int count = item.getCount();
            for (int i = 0; i < count; i++) {
                arrayList.add(item);
            }
        }
        arrayList.trimToSize();
        return arrayList;
    }
}
