/*
 * Static casts that read the description and queue id from an object that must be a framework
 * MediaSession.QueueItem, or a ClassCastException is thrown.
 */
package unnamed;

public class QueueItemCompat {
    private QueueItemCompat() {
    }

    public static Object getDescription2(Object item) {
        return ((android.media.session.MediaSession.QueueItem) item).getDescription();
    }

    public static long getQueueId2(Object item) {
        return ((android.media.session.MediaSession.QueueItem) item).getQueueId();
    }
}
