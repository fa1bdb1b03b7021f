/*
 * Rebuilds FormData from a SafeParcel-encoded Parcel: fields are read by id in any order up to the
 * object's end position, then passed to the FormData constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class FormDataCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end position of this object's payload; reading stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstText = null;
        FormSection section = null;
        String secondText = null;
        ArrayList<String> values = null;
        // Absent fields keep these defaults, so FormData can receive null strings, section or list
        // and false flags.
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    firstText = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    secondText = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    section = (FormSection) SafeParcelReader.createParcelable(
                            parcel, header, FormSection.CREATOR);
                    break;
                case 7:
                    values = SafeParcelReader.createStringList(
                        parcel, header);
                    break;
                // Unknown ids are skipped so parcels written with extra fields still read.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if reading did not stop exactly at the declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FormData(firstText, firstFlag, secondText, secondFlag, section, values);
    }

    @Override
    public final Object[] newArray(int size) {
        // Used by Parcel to allocate typed arrays of FormData.
        return new FormData[size];
    }
}
