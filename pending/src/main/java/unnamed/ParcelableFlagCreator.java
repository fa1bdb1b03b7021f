/*
 * Rebuilds ServiceRequestParams from a safe-parcel. It checks the object header, decodes each
 * field by its id until it reaches the end position, and then builds the result from the decoded
 * values.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableFlagCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ServiceRequestParams[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the end position of this object, and that position bounds
        // the read loop.
        int size = SafeParcelReader.validateObjectHeader(parcel);
        // A field that is absent from the parcel keeps its default here: null for the string and
        // the binder, false for the three booleans.
        String signalName = null;
        IBinder callback = null;
        boolean flag1 = false;
        boolean flag2 = false;
        boolean enable = false;
        while (parcel.dataPosition() < size) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: signalName = SafeParcelReader.createString(parcel, header);
                    break;
                case 2: flag1 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3: flag2 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4: callback = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 5: enable = SafeParcelReader.readBoolean(parcel, header);
                    break;
                // Unknown field ids are skipped, so a parcel that carries extra fields still
                // decodes.
                default: SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position of the object.
        SafeParcelReader.ensureAtEnd(parcel, size);
        return new ServiceRequestParams(signalName, flag1, flag2, callback, enable);
    }
}
