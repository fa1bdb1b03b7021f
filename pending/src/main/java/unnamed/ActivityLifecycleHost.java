package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Host that keeps LifecycleCallback objects by tag and can start activities for a result.
 */
public interface ActivityLifecycleHost {

    /**
     * Called to add callback of LifecycleCallback object.
     */
    void registerCallback(
            String tag,
            LifecycleCallback callback);

    /**
     * Called to fetch callback of LifecycleCallback object.
     */
    <T extends LifecycleCallback> T getCallback(String tag, Class<T> clazz);

    /**
     * Called to return the current activity.
     */
    Activity getActivity();

    /**
     * Starts Activity with Intent for Result
     */
    void startActivityForResult(
            Intent intent,
            int requestCode);

}
