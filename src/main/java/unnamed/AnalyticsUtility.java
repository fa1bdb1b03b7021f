package unnamed;

import android.content.Context;
import android.os.Bundle;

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

    /** Logs one event carrying a single "value" parameter. */
    public void logEventWithValue(String eventName, String value) {
        Bundle params = new Bundle();
        params.putString("value", value);
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params);
    }

    public void trackEvent(String eventName) {
        logEvent(eventName);
    }

    public void track(String eventName) {
        logEvent(eventName);
    }
}
