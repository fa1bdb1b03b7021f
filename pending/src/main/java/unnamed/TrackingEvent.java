/*
 * Abstract timestamped event holding a source and a payload; create returns a TrackingEventImpl
 * built from the three given values.
 */
package unnamed;

public abstract class TrackingEvent {
    public abstract EventPayload getPayload();

    public abstract EventSource getSource();

    public abstract long getTimestamp();

    public static TrackingEvent create(long timestamp, EventSource source, EventPayload eventPayload) {
        return new TrackingEventImpl(timestamp, source, eventPayload);
    }
}
