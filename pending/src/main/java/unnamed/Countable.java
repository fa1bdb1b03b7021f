/*
 * An EntryCollection over DataEntry subtypes that also reports its size through count().
 */
package unnamed;

public interface Countable<T extends DataEntry> extends EntryCollection<T> {
    int count();
}
