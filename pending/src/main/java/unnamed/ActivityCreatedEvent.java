/*
 * Wraps an activity-created callback as a Task and, when executed, forwards it to the service
 * looked up from the session's owner. The constructor only stores its inputs. execute builds a
 * reduced copy of the saved state and passes it on with the wrapped activity and the timestamp
 * inherited from Task.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedEvent extends Task
{

    public final Activity activity;

    public final ServiceHolder3 session;

    public final Bundle savedInstanceState;

    public ActivityCreatedEvent(final ServiceHolder3 applicationInfo,
            final Bundle savedInstanceState,
            final Activity activity) {
        // The session's owner goes to the Task constructor with a true flag, and execute uses the
        // same owner again to look up the service.
        super(applicationInfo.owner, true);
        this.session = applicationInfo;
        this.savedInstanceState = savedInstanceState;
        this.activity = activity;
    }

    @Override
    public final void execute() {

        // Only the screen service entry of the saved state is passed on
        Bundle data = null;

        // A null saved state stays null. A non-null one always becomes a new Bundle, which stays
        // empty unless the key is present and holds a Bundle.
        if (savedInstanceState != null) {
            data = new Bundle();
            final String dataKey = "com.google.app_measurement.screen_service";
            if (savedInstanceState.containsKey(dataKey)) {
                final Object dataValue = savedInstanceState.get(dataKey);
                if (dataValue instanceof Bundle) {
                    data.putBundle(dataKey, (Bundle)dataValue);
                }
            }
        }

        // timestamp is not set here; it comes from the Task superclass.
        Checks.checkNotNull(Session.getService(session.owner)).onActivityCreated(
                ObjectWrapper.wrap(activity),
                data,
                timestamp);

    }
}
