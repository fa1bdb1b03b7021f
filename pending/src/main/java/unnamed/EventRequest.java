/*
 * Describes one event to send: its transport name, event, payload encoding, priority and a
 * transformer to bytes. Instances come from the EventRequestBuilder returned by create().
 */
package unnamed;

public abstract class EventRequest {
    public static EventRequestBuilder create() {
        return new AutoValue_EventRequest.Builder();
    }

    public abstract PayloadEncoding getEncoding();

    public abstract TransportEvent<?> getEvent();

    public byte[] encodePayload() {
        // The transformer's input type is a wildcard, so it is applied through a raw Mapper cast.
        // A payload of the wrong type fails only at runtime, and the result is cast to byte[].
        return (byte[]) ((Mapper) getTransformer()).apply(getEvent().getPayload());
    }

    public abstract Mapper<?, byte[]> getTransformer();

    public abstract EventPriority getPriority();

    public abstract String getTransportName();

    public static abstract class EventRequestBuilder {
        public abstract EventRequest build();

        public abstract EventRequestBuilder setEncoding(PayloadEncoding encoding);

        public abstract EventRequestBuilder setEvent(TransportEvent<?> event);

        public abstract EventRequestBuilder setTransformer(Mapper<?, byte[]> transformer);

        public abstract EventRequestBuilder setPriority(EventPriority priority);

        public abstract EventRequestBuilder setTransportName(String transportName);
    }
}
