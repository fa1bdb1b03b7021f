/*
 * Parcelable carrier of a Status, a SessionInfo result, a session id and a token, all set once in
 * the constructor and read through getters. writeToParcel writes the four values under ids 1 to 4
 * inside an object header. The CREATOR field supplies a StatusPayloadCreator to rebuild instances
 * from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResponse extends AbstractSafeParcelable
{
     public static final Parcelable.Creator<StatusResponse> CREATOR = new StatusPayloadCreator();
    
    private final Status status;
    
    private final SessionInfo result;
    
    private final String sessionId;
    
    private final String token;
    
    @Override
    public final void writeToParcel(final Parcel dest, int flags) {
        // The position returned by beginObjectHeader is handed to finishObjectHeader, so those two
        // calls must bracket every field write.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, this.status, flags, false);
        SafeParcelWriter.writeParcelable(dest, 2, this.result, flags, false);
        SafeParcelWriter.writeString(dest, 3, this.sessionId, false);
        SafeParcelWriter.writeString(dest, 4, this.token, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
    
    public StatusResponse(final Status status, final SessionInfo result, final String sessionId, final String token) {
        super();
        this.status = status;
        this.result = result;
        this.sessionId = sessionId;
        this.token = token;
    }
    
    public final Status getStatus() {
        return this.status;
    }
    
    public final SessionInfo getResult() {
        return this.result;
    }
    
    public final String getSessionId() {
        return this.sessionId;
    }
    
    public final String getToken() {
        return this.token;
    }
    
    
}
