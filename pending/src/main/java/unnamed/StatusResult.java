/*
 * Holds one Status and exposes it through getStatus; writeToParcel writes it to a Parcel, and
 * CREATOR, a StatusCreator, serves as the Parcelable creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends z1 implements Result3
{

    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusCreator();
    public static final StatusResult DEFAULT = new StatusResult(Status.c);
    private final Status status;

    public StatusResult(Status status)
    {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        int start = qv4.a(parcel);
        qv4.t(parcel, 1, status, i, false);
        // The start value returned by qv4.a is passed back here, so these two calls must enclose
        // the status write.
        qv4.b(parcel, start);
    }

    @Override
    public final Status getStatus()
    {
        return status;
    }

}
