/*
 * Rebuilds a PayloadHolder from a safe-parcel by walking field headers up to the object's end
 * offset, keeping field 2 as the payload and skipping every other field id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PayloadHolderCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel )
    {
        int end = SafeParcelReader.validateObjectHeader( parcel );
        ParcelablePayload payload = null;
        // If field 2 never appears, the holder gets a null payload; if it appears twice, the later
        // one wins.
        while ( parcel.dataPosition() < end ) {
            int header = SafeParcelReader.readHeader( parcel );
            if ( SafeParcelReader.getFieldId( header ) != 2 )
                SafeParcelReader.skipUnknownField( parcel, header );
            else
                payload = SafeParcelReader.createParcelable( parcel, header, ParcelablePayload.CREATOR);
        }
        // Checks that reading stopped at the end offset taken from the object header.
        SafeParcelReader.ensureAtEnd( parcel, end );
        return new PayloadHolder( payload);
    }

    @Override
    public final Object[] newArray(int i )
    {
        return new PayloadHolder[i];
    }
}
