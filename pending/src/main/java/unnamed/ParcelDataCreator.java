/*
 * Rebuilds a ParcelData from a SafeParcel-formatted Parcel. It reads the object header to learn
 * where this object's payload ends, then reads tagged fields until that position, storing each
 * known field id into a local and skipping unknown ones. Fields absent from the parcel keep their
 * defaults: null strings, false flags and 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned end position bounds the loop, so fields that belong to data after this
        // object are never consumed.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        String third = null;
        String fourth = null;
        String fifth = null;
        String sixth = null;
        String seventh = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int number = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // The field id inside the header picks the target variable; if an id appears twice,
            // the later value overwrites the earlier one.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    first = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    third = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    fourth = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    fifth = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    sixth = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    number = SafeParcelReader.readInt(parcel, header);
                    break;
                case 10:
                    seventh = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Skipping uses the size recorded in the header, so an unrecognized id does
                    // not misalign the fields read after it.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading ended anywhere other than exactly at end, which catches a payload that
        // was overrun or cut short.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field id order 1 through 10, with the flags and the int placed at their
        // ids 5, 7 and 9.
        return new ParcelData(first, second, third, fourth, firstFlag, fifth, secondFlag, sixth, number, seventh);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returned elements are null; only the array type and length are set here.
        return new ParcelData[size];
    }
}
