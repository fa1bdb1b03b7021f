package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Parcelable creator that rebuilds a Results.Result from a safe-parcel stream. It reads field 2 as
 * the status code and field 3 as the denied-permissions array, and skips any other field id.
 */
public final class ResultCreator implements Parcelable.Creator
{

    @Override
    public final Object createFromParcel(final Parcel in) {
        // The returned value is the end position of the object; the loop reads field headers until
        // dataPosition reaches it.
        final int validateObjectHeader = SafeParcelReader.validateObjectHeader(in);
        // A field that never appears keeps its default: a status code of 0 and a null permissions
        // array.
        int statusCode = 0;
        String[] deniedPermissions = null;

        while(in.dataPosition() < validateObjectHeader) {
            final int tag = SafeParcelReader.readHeader(in);

            // If a field id repeats, the later value overwrites the earlier one.
            switch (SafeParcelReader.getFieldId(tag)) {
                case 2: {
                    statusCode = SafeParcelReader.readInt(in, tag);
                    break;
                }
                case 3: {
                    deniedPermissions = SafeParcelReader.createStringArray(in, tag);
                    break;
                }
                default: {
                    // Skipping unknown ids keeps the stream aligned, so fields added by a newer
                    // writer don't break reading.
                    SafeParcelReader.skipUnknownField(in, tag);
                    break;
                }
            }
        }

        // Confirms the read position matches the end from the header before the Result is built.
        SafeParcelReader.ensureAtEnd(in, validateObjectHeader);
        return new Results.Result(statusCode, deniedPermissions);
    }

    @Override
    public final Object[] newArray(final int size) {
        // The new array holds only nulls.
        return new Results.Result[size];
    }
}
