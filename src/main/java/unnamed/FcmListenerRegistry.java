package unnamed;

import com.norvalia.tracknext.service.fcmService.TrackNextFCMListener;

/**
 * Interface for global FCM notifications listener
 */

public interface FcmListenerRegistry {
    /**
     * Adds one listener that is told of incoming FCM notifications.
     */
    void registerListener(TrackNextFCMListener listener);
}
