/*
 * Wraps a single EntrySet as a DataCollection: get answers only index 0, and weightOf and total
 * both read entries of that first set.
 */
package unnamed;

public class SingleItemList extends DataCollection<EntrySet> {
    public SingleItemList() {
    }

    public SingleItemList(EntrySet value) {
        super(new EntrySet[]{value});
    }

    @Override
    public DataEntry weightOf(Selection factor) {
        return first().entryAt((int) factor.position());
    }

    @Override
    public EntrySet get(int index) {
        return index == 0 ? first() : null;
    }

    public EntrySet first() {
        return dataSets.get(0);
    }

    /**
     * Adds value() over every entry of the first set, so an empty set gives 0.
     */
    public float total() {
        float sum = 0;
        for (int i = 0; i < first().entryCount(); i++)
            sum += first().entryAt(i).value();
        return sum;
    }
}
