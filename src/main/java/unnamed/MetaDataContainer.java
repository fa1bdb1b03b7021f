/*
 * Holds a list of metadata entries, each with a type, a field name and a long value. getMetaData
 * returns the stored list itself, which is null if it was never set.
 */
package unnamed;

import java.util.List;

public class MetaDataContainer {
    private List<MetaDataEntry> metaData;


    public List<MetaDataEntry> getMetaData() {
        return metaData;
    }

    public static class MetaDataEntry {
        private String type;
        private String field;
        /**
         * A long, so it stays 0 when it is never set.
         */
        private long value;

        public String getField() {
            return field;
        }

        public long getValue() {
            return value;
        }
    }
}
