/*
 * Appends built entries to the instance held by MeasurementBase and reads them back by index; the
 * public constructor only delegates to the private one, which seeds the instance from s.x().
 */
package unnamed;

import com.google.android.gms.internal.measurement.s;
import com.google.android.gms.internal.measurement.t;

public final class EntryListBuilder extends MeasurementBase implements ValueHolder {
    private EntryListBuilder() {
        super(s.x());
    }

    public final EntryListBuilder addEntry(EntryBuilder entryBuilder) {
        // Once isBuilt is set, copyOnWrite runs and the flag is cleared before the append, so each
        // later addition after a build passes through that step first.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        s.A((s) this.instance, (t) entryBuilder.build());
        return this;
    }

    public final t getEntry(int i) {
        return ((s) this.instance).y(i);
    }

    public EntryListBuilder(ConstructorMarker marker) {
        this();
    }
}
