/*
 * Turns a Status into a Firebase exception built from zza(): FirebaseException when Z1() returns
 * 8, FirebaseApiNotAvailableException for every other value.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseApiNotAvailableException;
import com.google.firebase.FirebaseException;

public class StatusExceptionConverter implements ExceptionFactory {

    @Override
    public final Exception toException(Status status) {
        if (status.Z1() == 8)
            return new FirebaseException(status.zza());
        return new FirebaseApiNotAvailableException(status.zza());
    }
}
