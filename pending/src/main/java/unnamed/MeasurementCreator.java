/*
 * Rebuilds a BarcodeRequest from a Parcel in the safe-parcel format. It reads the end position of
 * the object, then loops over field headers until that position and stores each known field id in
 * a local. Fields absent from the parcel keep 0. newArray supplies the typed array that Parcelable
 * requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MeasurementCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.D(parcel);
        int field1 = 0;
        int field4 = 0;
        int field2 = 0;
        int field3 = 0;
        long field5 = 0L;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.t(parcel);
            // Field ids line up with constructor positions: ids 1 to 4 are read as ints and id 5
            // as a long.
            switch (SafeParcelReader.l(header)) {
                default: {
                    // Unknown ids are skipped, so a parcel carrying extra fields still parses.
                    SafeParcelReader.C(parcel, header);
                    break;
                }
                case 1: {
                    field1 = SafeParcelReader.v(parcel, header);
                    break;
                }
                case 2: {
                    field2 = SafeParcelReader.v(parcel, header);
                    break;
                }
                case 3: {
                    field3 = SafeParcelReader.v(parcel, header);
                    break;
                }
                case 4: {
                    field4 = SafeParcelReader.v(parcel, header);
                    break;
                }
                case 5: {
                    field5 = SafeParcelReader.y(parcel, header);
                    break;
                }
            }
        }
        SafeParcelReader.k(parcel, end);
        return new BarcodeRequest(field1, field2, field3, field4, field5);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new BarcodeRequest[n];
    }
}
