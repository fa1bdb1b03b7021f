/*
 * ArrayList of ListItem whose Object-typed lookups and removal first reject anything that is not a
 * ListItem. They then delegate through plain* helpers that call the ArrayList versions directly,
 * and size goes through plainSize the same way.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemArrayList extends ArrayList<ListItem> implements ItemList {
    public ItemArrayList(int i) {
        super(i);
    }

    public boolean plainContains(ListItem item) {
        return super.contains(item);
    }

    @Override
    public final boolean contains(Object obj) {
        // A null argument also fails the instanceof test, so contains(null) is false even if a
        // null element was added.
        if (!(obj instanceof ListItem)) {
            return false;
        }
        return plainContains((ListItem) obj);
    }

    public int plainSize() {
        return super.size();
    }

    public int plainIndexOf(ListItem item) {
        return super.indexOf(item);
    }

    public int plainLastIndexOf(ListItem item) {
        return super.lastIndexOf(item);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof ListItem)) {
            return -1;
        }
        return plainIndexOf((ListItem) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ListItem)) {
            return -1;
        }
        return plainLastIndexOf((ListItem) obj);
    }

    public boolean plainRemove(ListItem item) {
        return super.remove(item);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof ListItem)) {
            return false;
        }
        return plainRemove((ListItem) obj);
    }

    @Override
    public final int size() {
        return plainSize();
    }
}
