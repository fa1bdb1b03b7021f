/*
 * Wraps an already known Status in a pending result tied to the given client, so callers get a
 * result that is complete as soon as it is returned.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResults {
    public static PendingResult<Status> immediatePendingResult(Status status,com.google.android.gms.common.api.c client) {
        Preconditions3.checkNotNull(status, "Result must not be null");
        BasePendingResult<Status> result = new ImmediateStatusResult(client);
        result.setResult(status);
        return result;
    }
    private PendingResults() {
    }
}
