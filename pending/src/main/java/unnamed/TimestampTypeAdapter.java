/*
 * Serializes java.sql.Timestamp by delegating to a Date adapter. The factory returns this adapter
 * only for the raw Timestamp type, wrapping the Date adapter fetched with gson.m(Date.class).
 * Reading turns the parsed Date into a Timestamp with the same millisecond time. Writing passes
 * the Timestamp straight to the Date adapter, which accepts it because Timestamp is a Date.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampTypeAdapter extends ValueAdapter<Timestamp> {
    public static final ValueAdapterFactory FACTORY = new ValueAdapterFactory() {

        @Override
        public <T> ValueAdapter<T> create(kx1 gson, TypeDescriptor<T> type) {
            if (type.getRawType() == Timestamp.class) {
                ValueAdapter dateAdapter = gson.m(Date.class);
                return (ValueAdapter<T>) new TimestampTypeAdapter(dateAdapter);
            }
            // Returning null tells the caller that this factory does not handle the type.
            return null;
        }
    };
    private final ValueAdapter<Date> dateTypeAdapter;

    public TimestampTypeAdapter(ValueAdapter<Date> dateTypeAdapter) {
        this.dateTypeAdapter = dateTypeAdapter;
    }

    @Override
    public Timestamp read(JsonTokenReader jsonTokenReader) {
        Date date = this.dateTypeAdapter.read(jsonTokenReader);
        if (date != null) {
            return new Timestamp(date.getTime());
        }
        // A null Date from the delegate gives a null Timestamp.
        return null;
    }

    @Override
    public void write(JsonTokenWriter writer, Timestamp timestamp) {
        this.dateTypeAdapter.write(writer, timestamp);
    }
}
