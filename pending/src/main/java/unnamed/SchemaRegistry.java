package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Creates and caches message schemas.
 */
public final class SchemaRegistry {

    private final SchemaFactory schemaFactory;

    // Cache of message schemas.
    private final ConcurrentMap schemaCache = new ConcurrentHashMap();

    /**
     * Single shared registry, so every caller sees one cache.
     */
    private static final SchemaRegistry DEFAULT = new SchemaRegistry();

    private SchemaRegistry() {
        this.schemaFactory = new ReflectionSchemaFactory();
    }

    /**
     * Returns the cached schema for the message type, creating and caching it if absent.
     *
     * @param messageType for the Message type
     * @return Schema for the messageType.
     */
    public final MessageSchema2 getSchema(Class messageType) {
        Validation.checkNotNull(messageType, "messageType");

        // The cache is keyed by the Class object itself.
        MessageSchema2 schema = (MessageSchema2) schemaCache.get(messageType);
        if (schema == null) {
            // Two threads may both create a schema for the same type. putIfAbsent keeps the first
            // one stored, and the other thread returns that one, so all callers share one
            // instance.
            schema = this.schemaFactory.createSchema(messageType);
            Validation.checkNotNull(messageType, "messageType");
            Validation.checkNotNull(schema, "schema");
            MessageSchema2 previous = (MessageSchema2) schemaCache.putIfAbsent(messageType, schema);
            if (previous != null) {
                return previous;
            }
        }
        return schema;
    }

    public static SchemaRegistry getInstance() {
        return DEFAULT;
    }
}
