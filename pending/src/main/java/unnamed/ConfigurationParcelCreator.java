/*
 * Rebuilds a ConfigurationParcel from a Parcel in the safe-parcel format. It reads the object
 * header to learn where the object ends, then reads field headers up to that point and assigns
 * each known field by its id. A field missing from the parcel keeps its default of null, 0 or
 * false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigurationParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned end offset bounds the loop, so data after this object in the parcel is
        // never consumed.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int number = 0;
        int[] firstValues = null;
        int[] secondValues = null;
        ConnectionOptions connectionOptions = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Ids 1 to 6 map to options, two flags, two int arrays and an int. The constructor
            // order differs from the id order: the id 5 int goes between the id 4 and id 6 arrays.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    connectionOptions = SafeParcelReader.createParcelable(parcel, header, ConnectionOptions.CREATOR);
                    break;
                case 2:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    firstValues = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 5:
                    number = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    secondValues = SafeParcelReader.createIntArray(parcel, header);
                    break;
                default:
                    // An unknown id is skipped by its declared length, so a parcel with extra
                    // fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConfigurationParcel(connectionOptions, firstFlag, secondFlag, firstValues, number, secondValues);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConfigurationParcel[size];
    }
}
