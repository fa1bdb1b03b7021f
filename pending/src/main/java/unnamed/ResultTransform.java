/*
 * b maps one result to a ResultTask of another result type; a returns its status unchanged.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class ResultTransform<R extends Result3, S extends Result3> {
    public abstract ResultTask<S> b(R result);

    public Status a(Status status) {
        return status;
    }
}
