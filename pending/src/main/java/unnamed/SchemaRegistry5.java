/*
 * Process-wide cache that maps a message class to its schema handler. getSchema looks up the
 * class, and on a miss it builds a schema with a reflective factory and stores it with
 * putIfAbsent. When two threads race, both end up using whichever schema was stored first, and the
 * other one is discarded. mergeFrom uses this lookup on a message's runtime class to parse reader
 * input into the message. Because the cache is a ConcurrentHashMap, lookups and stores need no
 * extra locking.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry5 {

    private final ConcurrentMap<Class<?>, SchemaHandler<?>> schemaCache = new ConcurrentHashMap<Class<?>, SchemaHandler<?>>();

    private final SchemaCreator schemaFactory = new ReflectiveSchemaFactory();

    private SchemaRegistry5() {
    }

    public SchemaHandler<?> putSchemaIfAbsent(Class<?> messageType, SchemaHandler<?> schema){
        com.google.protobuf.t.b(messageType, "messageType");
        com.google.protobuf.t.b(schema, "schema");
        // Returns the schema already stored for this class, or null if this call stored it.
        return schemaCache.putIfAbsent(messageType, schema);
    }

    public <T> SchemaHandler<T> getSchema(Class<T> messageType) {
        com.google.protobuf.t.b(messageType, "messageType");
        @SuppressWarnings("unchecked")
        SchemaHandler<T> schema = (SchemaHandler<T>) schemaCache.get(messageType);
        if (schema == null) {
            schema = schemaFactory.createSchema(messageType);
            // Creation happens outside any lock, so this check makes every caller return the same
            // stored instance.
            SchemaHandler<T> previous = (SchemaHandler<T>) putSchemaIfAbsent(messageType, schema);
            if (previous != null) {
                schema = previous;
            }
        }
        return schema;
    }

    public static SchemaRegistry5 getInstance(){
        return INSTANCE;
    }

    private static final SchemaRegistry5 INSTANCE = new SchemaRegistry5();

    public <T> void mergeFrom(T message, com.google.protobuf.j0 reader, com.google.protobuf.l extensionRegistry) throws InvalidProtocolBufferException {
        getSchemaFor(message).parseInto(message, reader, extensionRegistry);
    }

    public <T> SchemaHandler<T> getSchemaFor(T message) {
        // Keyed by the runtime class, so a subclass instance gets its own schema, not its declared
        // type's.
        return (SchemaHandler<T>) getSchema(message.getClass());
    }

}
