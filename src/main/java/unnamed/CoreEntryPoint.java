package unnamed;

import com.norvalia.tracknext.TrackNextApplication;

/**
 * Injects the application's fields; InjectableApplication calls it before TrackNextApplication.onCreate runs.
 */
public interface CoreEntryPoint {
    void injectTrackNextApplication(TrackNextApplication application);
}
