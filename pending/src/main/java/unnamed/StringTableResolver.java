/*
 * Prepares a StringTypes message and a string array for NameResolverBase. The strings go through
 * nm2.h. The name-index list becomes a set through e90.G0. The record list is expanded by
 * StringTableRecords.expandByCount before super runs, and the message is also kept in a field.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class StringTableResolver extends NameResolverBase {
    private final MetadataProtos.StringTypes types;

    // The arguments are checked and prepared in static helpers because they must be ready before the superclass is constructed.
    public StringTableResolver(MetadataProtos.StringTypes types, String[] strings) {
        super(checkedStrings(types, strings), typeSet(types), StringTableRecords.expandByCount(recordList(types)));
        this.types = types;
    }

    /**
     * Runs nm2.h on both arguments before anything reads them, then returns the strings unchanged.
     */
    private static final String[] checkedStrings(MetadataProtos.StringTypes types, String[] strings) {
        nm2.h(types, "types");
        nm2.h(strings, "strings");
        return strings;
    }

    private static final Set<Integer> typeSet(MetadataProtos.StringTypes types) {
        List<Integer> x = types.getNameIndexList();
        // An empty index list returns SetsKt2.emptySetInstance() without calling nm2.g or e90.G0.
        if (x.isEmpty()) {
            return SetsKt2.emptySetInstance();
        }
        nm2.g(x, "");
        return e90.G0((Iterable) x);
    }

    /**
     * Passes getRecordList through nm2.g with its label and returns the same list.
     */
    private static final List<MetadataProtos.StringTypes.Record> recordList(MetadataProtos.StringTypes types) {
        List<MetadataProtos.StringTypes.Record> recordList = types.getRecordList();
        nm2.g(recordList, "types.recordList");
        return recordList;
    }
}
