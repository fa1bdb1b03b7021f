package unnamed;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Sends the app's named user-action events to Firebase Analytics. */
@Singleton
public class AnalyticsUtility {

    private final Context context;

    @Inject
    public AnalyticsUtility(Context context) {
        this.context = context;
    }

    /** Logs one event with the given name and no parameters. */
    public void logEvent(String eventName) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, null);
    }

    public void trackEvent(String eventName) {
        logEvent(eventName);
    }

    public void track(String eventName) {
        logEvent(eventName);
    }
}
